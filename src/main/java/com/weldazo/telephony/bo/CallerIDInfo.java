package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

/**
 * The object as a wrapper of all Configuration related objects of Caller ID, holds CLIP and CLIR info 
 */
public class CallerIDInfo {

	/**
	 * Holds all the info of CLIP service as status of mode of CLIP
	 * @see com.weldazo.telephony.bo.CLIPInfo
	 */
	private CLIPInfo m_clipInfo;
	/**
	 * Holds all the info of CLIR service as status of mode of CLIR
	 * @see com.weldazo.telephony.bo.CLIRInfo
	 */
	private CLIRInfo m_clirInfo;
	
	/**
	 * Constructor of this class without parameters
	 */
	public CallerIDInfo() {
		// The returned controller is not kept; logging goes through the static addLogMsg. Both
		// CLIP and CLIR info stay null.
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				"Empty constructor");
	}
	
	/**
	 * Provide listener with the status of CLIP and CLIR
	 * @param clipInfo formal parameter
	 * @param clirInfo formal parameter
	 */
	public CallerIDInfo(CLIPInfo clipInfo,CLIRInfo clirInfo) {
		// The two objects are stored by reference. Either may be null, and the getters then return
		// null.
		m_clipInfo = clipInfo;
		m_clirInfo = clirInfo;
	}
	
	/**
	 * To get status of CLIP facility
	 * @return CLIPInfo m_clipInfo
	 */
	public CLIPInfo getCLIPInfo(){
		return m_clipInfo;
	}
	
	/**
	 * To get status of CLIR facility
	 * @return CLIRInfo m_clirInfo
	 */
	public CLIRInfo getCLIRInfo(){
		return m_clirInfo;
	}
}
