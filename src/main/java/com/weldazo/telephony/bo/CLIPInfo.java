package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

/**
 * This object contains all the relevant data to support CLIP facility,
 * One can store info of Show CLIP facility
 */
public class CLIPInfo  {
	
	/**
	 * a string representing state of CLIP facility after getting request correspond to listener's callCLIPRequested() method's component1
	 * holds possible values are: CCWAService.STATUS_ACTIVATED, CCWAService.STATUS_DEACTIVATED, CCWAService.STATUS_QUERIED
	 */
	private String m_strMode;
	
	/**
	 * a string representing status of CLIP facility for getter method
	 * possible values are CCWAService.STATUS_ACTIVATED CCWAService.STATUS_DEACTIVATED
	 */
	private String m_strStatus;
	
	/**
	 * Constructor of this class without parameters
	 */
	public CLIPInfo() {
		// The returned controller is not kept; logging goes through the static addLogMsg. Mode and
		// status stay null.
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				"Empty constructor");
	}
	
	/**
	 * Parameterized constructor of this class
	 * @param mode formal parameter
	 */
	public CLIPInfo(String mode) {
		// Status stays null, so getStatus returns null for objects built here.
		m_strMode = mode;
	}
	
	/**
	 * Parameterized constructor of this class
	 * @param strMode formal parameter
	 * @param strStatus formal parameter
	 */
	public CLIPInfo(String strMode, String strStatus) {
		m_strMode = strMode;
		m_strStatus = strStatus;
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
}
