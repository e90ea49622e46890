package com.weldazo.telephony.bo;

/** 
 * Business Object for Call Forwarding Service
 *
 */

public class CCFCInfo {

	/**
	 * Reason, number, type and time default to "". Mode, class, sub-address, sa type and status
	 * stay null unless a constructor or setter fills them.
	 */
	private String m_strReason = ""; 
	private String m_strMode;	
	private String m_strClass;
	private String m_strNumber = ""; 
	private String m_strType = ""; 
	private String m_strSubAddress;
	private String m_strSaType; 
	private String m_strTime = "";
	private String m_strStatus; 
	
	/**
	 * This constructor leaves class, sub-address, sa type and status null, and type stays "".
	 */
	public CCFCInfo(String strReason, String strMode, String strNumber, String strTime) 
	{
		m_strReason = strReason;
		m_strMode = strMode;
		m_strNumber = strNumber;
		m_strTime = strTime;		
	}
	//For CCFC class and type of adds
	public CCFCInfo(String strReason, String strMode, String strNumber, String Ton, String Class, String strTime) 
	{
		// Ton is stored as the type. Sub-address, sa type and status stay null.
		m_strReason = strReason;
		m_strMode = strMode;
		m_strClass = Class;
		m_strNumber = strNumber;
		m_strTime = strTime;		
		m_strType = Ton;
	}

	/**
	 * Response constructor. Reason and mode are not taken from the arguments, so reason stays ""
	 * and mode stays null until setReason or setM_strMode is called.
	 */
	public CCFCInfo(String strStatus, String classX, String strNumber, String Ton, String subaddr,
			String satype, String strTime) 
	{
		m_strReason = m_strReason;
		m_strMode = m_strMode;
		m_strClass = classX;
		m_strNumber = strNumber;
		m_strTime = strTime;
		m_strSubAddress =  subaddr;
		m_strStatus = strStatus;
		m_strSaType = satype;
		m_strType  = Ton;
		// Prints to standard output on every construction.
		System.out.println("in callforwardinfo constructor:status "+m_strStatus+" classX:"+m_strClass+" m_strNumber "+m_strNumber+" m_strType "+m_strType );
	}
	
	/**
	 * @return the m_strReason
	 */
	public String getReason() {
		return m_strReason;
	}
	/**
	 * @param m_strReason the m_strReason to set
	 */
	public void setReason(String m_strReason) {
		this.m_strReason = m_strReason;
	}
	/**
	 * @return the m_strMode
	 */
	public String getMode() {
		return m_strMode;
	}
	
	/**
	 * @return the m_strNumber
	 */
	public String getNumber() {
		return m_strNumber;
	}
	/**
	 * @return the m_strType
	 */
	public String getType() {
		return m_strType;
	}
	/**
	 * @return the m_strTime
	 */
	public String getTime() {
		return m_strTime;
	}
	/**
	 * @return the m_strClass
	 */
	public String getClassX() {
		return m_strClass;
	}
	/**
	 * @return the m_strSubAddress
	 */
	public String getSubAddress() {
		return m_strSubAddress;
	}
	/**
	 * @return the m_strSaType
	 */
	public String getSaType() {
		return m_strSaType;
	}
	/**
	 * @return the m_strStatus
	 */
	public String getStatus() {		
		return m_strStatus;
	}
	/**
	 * @param m_strStatus the m_strStatus to set
	 */
	public void setStatus(String m_strStatus) {
		this.m_strStatus = m_strStatus;
	}
	/**
	 * @param m_strClass the m_strClass to set
	 */
	public void setM_strClass(String m_strClass) {
		this.m_strClass = m_strClass;
	}
	/**
	 * @param m_strMode the m_strMode to set
	 */
	public void setM_strMode(String m_strMode) {
		this.m_strMode = m_strMode;
	}
	/**
	 * @param m_strNumber the m_strNumber to set
	 */
	public void setM_strNumber(String m_strNumber) {
		this.m_strNumber = m_strNumber;
	}
	/**
	 * @param m_strType the m_strType to set
	 */
	public void setM_strType(String m_strType) {
		this.m_strType = m_strType;
	}
	/**
	 * @param m_strSubAddress the m_strSubAddress to set
	 */
	public void setM_strSubAddress(String m_strSubAddress) {
		this.m_strSubAddress = m_strSubAddress;
	}
	/**
	 * @param m_strSaType the m_strSaType to set
	 */
	public void setM_strSaType(String m_strSaType) {
		this.m_strSaType = m_strSaType;
	}
	/**
	 * @param m_strTime the m_strTime to set
	 */
	public void setM_strTime(String m_strTime) {
		this.m_strTime = m_strTime;
	}
	/**
	 * @param m_strStatus the m_strStatus to set
	 */
	public void setM_strStatus(String m_strStatus) {
		// Writes the same field as setStatus.
		this.m_strStatus = m_strStatus;
	}




}
