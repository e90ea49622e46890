package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

/**
 * This object contains all the relevant data to support CLIR facility, One can
 * store info of Show CLIR facility
 */
public class CLIRInfo {

	/**
	 * a string representing state of CLIR facility after getting request
	 * correspond to listener's callCLIRRequested() method's component1 holds
	 * possible values are: CLIRService.DEFAULT, CLIRService.INVOCATION,
	 * CLIRService.SUPRESSION.
	 */
	private String m_strMode;

	/**
	 * a string representing status of CLIR facility for getter method possible
	 * values are CLIRService.STATUS_ACTIVATED,
	 * CLIRService.STATUS_DEACTIVATED, CLIRService.STATUS_PROVISIONED,
	 * CLIRService.STATUS_PERMANENT.
	 */
	private String m_strStatus;

	/**
	 * Constructor of this class without parameters
	 */
	public CLIRInfo() {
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
	public CLIRInfo(String mode) {
		// Status stays null, so getStatus returns null for objects built here.
		m_strMode = mode;
	}
	
	/**
	 * Parameterized constructor of this class
	 * @param strMode formal parameter
	 * @param strStatus formal parameter
	 */
	public CLIRInfo(String strMode, String strStatus) {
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
