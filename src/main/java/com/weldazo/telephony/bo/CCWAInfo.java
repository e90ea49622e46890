package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

/**
 * This object contains all the relevant data to support CCWA facility, One can
 * store info of call waiting facility
 */
public class CCWAInfo  {

	/**
	 * a string representing state of CCWA facility after getting request
	 * correspond to listener's callCallWaitingRequested() method's coponent1
	 * holds possible values are: CCWAService.STATUS_ACTIVATED,
	 * CCWAService.STATUS_DEACTIVATED, CCWAService.STATUS_QUERIED
	 */
	private String m_strShow;
	/**
	 * a string representing mode of activation CCWAService.ACTIVATE
	 * CCWAService.DEACTIVATE CCWAService.ENABLE CCWAService.DISABLE CCWAService.GET
	 */
	private String m_strMode;
	/**
	 * a string representing class application of CCWA facility, possible values
	 * are CCWAService.CLASS_NONE, CCWAService.CLASS_VOICE,
	 * CCWAService.CLASS_DATA, CCWAService.CLASS_FAX, CCWAService.CLASS_SMS,
	 * CCWAService.CLASS_SYNC, CCWAService.CLASS_ASYNC, CCWAService.CLASS_PAD,
	 * CCWAService.CLASS_PACKET, CCWAService.CLASS_DEFAULT
	 */
	private String m_strClass;
	
	/**
	 * a string representing status of CCWA facility for getter method
	 * possible values are CCWAService.STATUS_ACTIVATED
	 * CCWAService.STATUS_DEACTIVATED
	 */
	private String m_strStatus;
	
	/**
	 * Constructor of this class without parameters
	 */
	public CCWAInfo() {
		// The returned controller is not kept; logging goes through the static addLogMsg. Every
		// field stays null.
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				"Empty constructor");
	}
	
	/**
	 * Parameterized constructor of this class
	 * @param show formal parameter
	 * @param mode formal parameter
	 * @param classx formal parameter
	 */
	public CCWAInfo(String show,String mode,String classx) {
		// Status stays null, so getStatus returns null for objects built here.
		m_strShow = show;
		m_strMode = mode;
		m_strClass = classx;
	}
	
	/**
	 * Show and mode stay null; only status and class are set.
	 */
	public  CCWAInfo(String strStatus,String classx) {
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				"constructor");
		m_strStatus = strStatus;
		m_strClass = classx;
	}
	
	public String getClassX(){
		return m_strClass;
	}
	
	/**
	 * Null unless built by the two-argument constructor.
	 */
	public String getStatus(){
		return m_strStatus;
	}

	public String getMode(){
		return m_strMode;
	}
	/**
	 * Null unless built by the three-argument constructor.
	 */
	public String getShow(){
		return m_strShow;
	}
}
