package com.weldazo.telephony.bo;

/**
 * This object contains all the relevant data of any current call in system,
 * One can store info of call.
 */
public class CurrentCallInfo {
	
	/** Call index */
	private int m_nIndex = 0;
	
	/** Origin */
	private int m_nOrigin = 0;
	
	/** State */
	private int m_nState = 0;
	
	/** Mode */
	private int m_nMode = 0;
	
	/** Identifies whether call is multiparty or not */
	private int m_nParty = 0;
	
	/** Number */
	private String m_strNumber = "";
	
	/** Number Type */
	private int m_nType = 0;
	
	/** Alphanumeric representation */
	private String m_strAlpha = "";
	
	/** Priority */
	private String m_strPriority = "";
	
	/**
	 * Parameterized Constructor representing Current Call Reference
	 * @param index formal parameter
	 * @param origin formal parameter
	 * @param state formal parameter
	 * @param mode formal parameter
	 * @param party formal parameter
	 * @param strNumber formal parameter
	 * @param nType formal parameter
	 * @param alpha formal parameter
	 * @param priority formal parameter
	 */
	public CurrentCallInfo(int index, int origin, int state, int mode, int party,
										String strNumber, int nType, String alpha, String priority) {	
		// Every field is fixed here; the class has no setters.
		m_nIndex = index;
		m_nOrigin = origin;
		m_nState=state;
		this.m_nMode=mode;
		m_nParty=party;
		m_strNumber = strNumber;
		m_nType = nType;	
		m_strAlpha = alpha;
		m_strPriority = priority;
	}
	
	/**
	 * Parameter Constructor for Current Call
	 * @param index call index
	 * @param origin origin
	 * @param state state
	 * @param mode mode
	 * @param party party
	 */
	public CurrentCallInfo(int index, int origin,int state,int mode,int party) {
		// Number, alpha and priority stay empty strings and type stays zero. The five int
		// parameters can be swapped without a compile error.
		m_nIndex = index;
		m_nOrigin = origin;
		m_nState=state;
		this.m_nMode=mode;
		m_nParty=party;
	}

	/**
	 * Getter method of Class
	 * @return final int m_nIndex
	 */
	public int getIndex() {
		return m_nIndex;
	}

	/**
	 * Getter method for class
	 * @return final int m_nMode
	 */
	public int getMode() {
		return m_nMode;
	}

	public int getOrigin() {
		return m_nOrigin;
	}

	/**
	 * Holds whatever int the caller passed; no values are checked.
	 */
	public int getParty() {
		return m_nParty;
	}

	/**
	 * Getter method for class
	 * @return final int m_nState
	 */
	public int getState() {
		return m_nState;
	}

	/**
	 * Getter method for class
	 * @return final int m_nType
	 */
	public int getType() {
		return m_nType;
	}

	/**
	 * Getter method for class
	 * @return final Sring value of m_strAlpha
	 */
	public String getAlpha() {
		return m_strAlpha;
	}

	/**
	 * Getter method for class
	 * @return final String value m_strNumber
	 */
	public String getNumber() {
		return m_strNumber;
	}

	/**
	 * Getter method for class
	 * @return final String value m_strPriority
	 */
	public String getPriority() {
		return m_strPriority;
	}
}
