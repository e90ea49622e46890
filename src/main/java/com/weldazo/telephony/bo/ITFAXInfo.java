package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

import java.util.List;

/**
 * This object contains all the relevant data to support ITFAX facility,
 * One can store info regarding IT and FAX facility
 */
public class ITFAXInfo {

	/**
	 * Holds Interface of telephony service, possible values
	 * are ITFAXService.FAX_DISCRETE or ITFAXService.FAX_AUTOMATIC
	 */
	private String m_strFaxServiceDestination;

	/**
	 * Holds CODING incoming,  possible values
	 * are ITFAXService.CODING_TYPE_6 or ITFAXService.CODING_TYPE_8
	 * or ITFAXService.CODING_TYPE_8_1 or ITFAXService.CODING_TYPE_PRODEF
	 */
	private String incomingCoding1;
	
	/**
	 * Holds CODING incoming,  possible values are ITFAXService.CODING_TYPE_6
	 * or ITFAXService.CODING_TYPE_8 or ITFAXService.CODING_TYPE_8_1
	 * or ITFAXService.CODING_TYPE_PRODEF
	 */
	private String incomingCoding2;
	
	/**
	 * Holds CODING incoming,  possible values are ITFAXService.CODING_TYPE_6
	 * or ITFAXService.CODING_TYPE_8 or ITFAXService.CODING_TYPE_8_1
	 * or ITFAXService.CODING_TYPE_PRODEF
	 */
	private String incomingCoding3;
	
	/**
	 * Holds CODING incoming,  possible values
	 * are ITFAXService.CODING_TYPE_6 or ITFAXService.CODING_TYPE_8
	 * or ITFAXService.CODING_TYPE_8_1 or ITFAXService.CODING_TYPE_PRODEF
	 */
	private String incomingCoding4;
	
	/**
	 * Holds CODING outgoing,  possible values
	 * are ITFAXService.CODING_TYPE_6 or ITFAXService.CODING_TYPE_8 or
	 * ITFAXService.CODING_TYPE_8_1 or ITFAXService.CODING_TYPE_PRODEF
	 */
	private String m_strOutgoingCoding;
	
	/**
	 * holds the List of ITFaxservice type supported by telephony service
	 * ITFAXService.FAX_DISCRETE or ITFAXService.FAX_AUTOMATIC
	 */
	private List m_interfacList;
	
	/**
	 * holds the List of codings supported by telephony service
	 */
	private List m_codingList;

	/**
	 * Parameterized constructor of this class
	 * @param strDestination formal parameter
	 * @param incomingCoding1 formal parameter
	 * @param incomingCoding2 formal parameter
	 */
	public ITFAXInfo(String strDestination, String incomingCoding1,String incomingCoding2) {
		// Only this constructor logs. The message is built before any field is assigned.
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				" " + "1: " + strDestination+ " " + "2: " + incomingCoding1+ " "
						+ "3: " + incomingCoding2+ " " + "4: "+ m_strOutgoingCoding);
		m_strFaxServiceDestination = strDestination;
		this.incomingCoding1 = incomingCoding1;
		this.incomingCoding2 = incomingCoding2;
	}

	/**
	 * Parameterized constructor of this class
	 * @param strDestination formal parameter
	 * @param incomingCoding1 formal parameter
	 */
	public ITFAXInfo(String strDestination, String incomingCoding1) {
		// Third and fourth incoming codings, and both lists, stay null.
		m_strFaxServiceDestination = strDestination;
		this.incomingCoding1 = incomingCoding1;
	}
	
	/**
	 * A literal null argument here does not compile, because it matches both this constructor and
	 * ITFAXInfo(List).
	 */
	public ITFAXInfo(String incomingCoding1) {
		this.incomingCoding1 = incomingCoding1;
	}
	
	/**
	 * Parameterized constructor of this class
	 * @param strDestination formal parameter
	 * @param incomingCoding1 formal parameter
	 * @param incomingCoding2 formal parameter
	 * @param incomingCoding3 formal parameter
	 * @param incomingCoding4 formal parameter
	 */
	public ITFAXInfo(String strDestination, String incomingCoding1,String incomingCoding2,String incomingCoding3,String incomingCoding4) {
		m_strFaxServiceDestination = strDestination;
		this.incomingCoding1 = incomingCoding1;
		this.incomingCoding2 = incomingCoding2;
		this.incomingCoding3 = incomingCoding3;
		this.incomingCoding4 = incomingCoding4;
	}
	
	/**
	 * Both lists are stored by reference and raw. The destination and every coding string stay
	 * null.
	 */
	public ITFAXInfo(List interfaceList, List codingList) {
		m_interfacList = interfaceList;
		m_codingList = codingList;		
	}
	
	/**
	 * With a literal null second argument, the call is ambiguous with ITFAXInfo(String, String)
	 * and does not compile.
	 */
	public ITFAXInfo(String strDestination, List codingList) {
		m_strFaxServiceDestination = strDestination;
		m_codingList = codingList;		
	}
	public ITFAXInfo(List codingList) {
		
		m_codingList = codingList;		
	}

	/**
	 * Returns the fax service destination, not an entry of the supported-interface list.
	 */
	public String getInterface() {
		return m_strFaxServiceDestination;
	}
	
	/**
	 * Returns the first incoming coding only; the others have their own getters.
	 */
	public String getCoding() {
		return incomingCoding1;
	}
	
	public String getIncomingCoding2() {
		return incomingCoding2;
	}
	
	public String getIncomingCoding3() {
		return incomingCoding3;
	}
	
	public String getIncomingCoding4() {
		return incomingCoding4;
	}
	
	public String getOutgoingCoding() {
		return m_strOutgoingCoding;
	}
	
	/**
	 * Set only by ITFAXInfo(List, List); null for every other constructor.
	 */
	public List getSupportedInterfaces(){
		return m_interfacList;
	}

	/**
	 * Set only by the three list-taking constructors; null otherwise.
	 */
	public List getSupportedCodings(){
		return m_codingList;
	}

}
