package com.weldazo.telephony.bo;

/**
 * This object is wrapper of all the relevant data during an event for call.
 * CallEventBO holds all the information of a call are generated as an event
 */
public class CallEventBO {

	/** 
	 * String representing a number from which the call is generated or to which
	 * call to be generated.
	 */
	private String m_strNumber = "";

	/**
	 * a String representing number type by which call is incoming, applicable
	 * for incoming call event
	 */
	private String m_strNumberType = "";

	/**
	 * a String representing class type of the call
	 */
	private String m_strClassType = "";

	/**
	 * Constructor of this class without parameter
	 */
	public CallEventBO() {
	}

	/**
	 * Constructor of class
	 * @param number
	 *            represents destination number to be dialed
	 * @param numberType
	 *            represent type of call , applicable for incoming call
	 * @param classType
	 *            represent type of number
	 */
	public CallEventBO(String number, String numberType, String classType) {
		// Values are stored as given, so null arguments make the getters return null instead of an
		// empty string.
		m_strNumber = number;
		m_strNumberType = numberType;
		m_strClassType = classType;
	}

	/**
	 * Return desintantion number of the call
	 * @return String representing number 
	 */
	public String getNumber() {
		return m_strNumber;
	}

	/**
	 * Return number type of the call
	 * @return String representing number type 
	 */
	public String getNumberType() {
		return m_strNumberType;
	}
	
	/**
	 * Use to get class type of the call
	 * @return String representing class type 
	 */
	public String getClassType() {
		return m_strClassType;
	}

}
