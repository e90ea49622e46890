package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

/**
 * This object contains all info about CLCK class (Barring facilities)
 */
public class CLCKInfo  {
	
	/**
	 * Mode of Lock belongs to CLCKService.LOCK, CLCKService.UNLOCK, CLCKService.INTERROGATE
	 */
	private String m_strMode;
	
	/**
	 * Status of Class X (x belongs to properties of barring service)
	 */
	private String m_strStatus="";
	/**
	 * Facility to identify type of Barring facility
	 * ->BAR_ALL_OUTGOING_CALLS ->BAR_OUTGOING_INTERNATIONAL_CALLS
	 * ->BAR_OUTGOING_INTERNATIONAL_CALLS_NOT_TO_HOISTCTRYHSUBSCRID ->BAR_ALL_INCOMING_CALLS ->BAR_INCOMING_CALLS_ROAMING_OUT_OF_COUNTRY ->BAR_ALL_CALLS ->BAR_OUTGOING_SERVICE_CALLS(These properties are defined in CLCKService interface)
	 */
	private String m_strFacility;
	
	/**
	 * Password of barring service. This facility is sent by calling party to make sure that he is a legal requester 
	 */
	private String m_strPwd;
	
	/**
	 * CLass Property of barring service.   
	 */
	private String m_strClass;
	
	/**
	 * Constructor of this class without parameters
	 */
	public CLCKInfo() {
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				"Empty constructor");
	}
	
	/**
	 * User This constructor to get status of required class lock(defined in CLCKService interface)
	 * @param status
	 * @param classx
	 */
	public CLCKInfo(String status,String classx) {
		// Facility, mode and password stay null; only status and class are set.
		m_strStatus = status;
		m_strClass = classx;
		
	}
	
	/**
	 * Use this constructor to lock class
	 * @param facility
	 * @param mode
	 * @param pwd
	 * @param classx
	 */
	public CLCKInfo(String facility,String mode,String pwd,String classx) {
		// Status keeps its empty-string initial value, not null, because this constructor does not
		// touch it.
		m_strFacility = facility;
		m_strMode = mode;
		m_strPwd = pwd;
		m_strClass = classx;
	}
	
	public String getClassX(){
		return m_strClass;
	}
	
	/**
	 * Returns an empty string, not null, for objects built by the no-argument or four-argument
	 * constructor.
	 */
	public String getStatus(){
		return m_strStatus;
	}

	public void setStatus(String status){
		m_strStatus = status;
	}
	
	public String getFacility(){
		return m_strFacility;
	}

	public void setFacility(String strFacility){
		m_strFacility = strFacility;
	}
	
	public String getMode(){
		return m_strMode;
	}
	/**
	 * Returns the password exactly as passed in, or null when the four-argument constructor was
	 * not used.
	 */
	public String getPassword(){
		return m_strPwd;
	}
	
	
}
