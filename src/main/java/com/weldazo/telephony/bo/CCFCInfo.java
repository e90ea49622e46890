package com.weldazo.telephony.bo;

import com.weldazo.log.service.LogController;

/**
 * This object contains all the relevant data to support CCFC facility, One can
 * store info of call forwarding facility
 */
public class CCFCInfo {

	/**
	 * reason of call forwarding, possible values are CCFCService.FORWARD_ALL,
	 * CCFCService.FORWARD_IF_BUSY, CCFCService.FORWARD_IF_NO_REPLY,
	 * CCFCService.FORWARD_IF_NOT_REACH,CCFCService.FORWARD_IF_OUT_OF_RANGE
	 * possible values are also CCFCService.FORWARD_ALL_CONDITIONAL which will
	 * light on registration of all above facilities.
	 */
	private String m_strReason = "";

	/**
	 * mode of call forwarding, possible values are CCFCService.ACTIVATE
	 * CCFCService.DEACTIVATE CCFCService.REGISTER CCFCService.ERASE
	 * CCFCService.GET
	 */
	private String m_strMode;

	/**
	 * status of call forwarding(getter), possible values are
	 * CCFCService.STATUS_QUERIED CCFCService.STATUS_ACTIVATED
	 * CCFCService.STATUS_NOT_ACTIVATED CCFCService.STATUS_REGISTERED
	 * CCFCService.STATUS_NOT_REGISTERED
	 */
	private String m_strStatus;

	/**
	 * a string represents number to which the call is forwarded
	 */
	private String m_strNumber = "";

	/**
	 * a string represents the type of the number CCFCService.NUMBER_TYPE_ISDN
	 * CCFCService.NUMBER_TYPE_INTERNATIONAL
	 */
	private String m_strType = "";

	/**
	 * Class application of call forwarding, possible values are
	 * CCFCService.CLASS_NONE, CCFCService.CLASS_VOICE, CCFCService.CLASS_DATA,
	 * CCFCService.CLASS_FAX, CCFCService.CLASS_SMS, CCFCService.CLASS_SYNC,
	 * CCFCService.CLASS_ASYNC, CCFCService.CLASS_PAD,
	 * CCFCService.CLASS_PACKET, CCFCService.CLASS_DEFAULT, so forth
	 */
	private String m_strClass;

	/** a string represents the sub address on which the call is redirected */
	private String m_strSubAddress;

	/**
	 * a string represents the type of the sub-address number by following the
	 * CAMEL Service definition. This is coded according to the rules specified
	 * for the information element "called party sub-address" in ITU-T
	 * Recommendation Q.931 (also specified in 3GPP 24.008)
	 */
	private String m_strSaType;

	/** a string represents the number of seconds to wait before call is forwarded */
	private String m_strTime = "";

	/**
	 * Parameterized constructor of this class
	 * 
	 * @param strReason
	 *            a String representing reason of Call Forwarding
	 * @param strMode
	 *            a String representing Mode of registration
	 * @param strNumber
	 *            a String representing number which supposed to receive all
	 *            calls
	 * @param strTime
	 *            a String representing time for which the number is ready to
	 *            wait
	 */
	public CCFCInfo(String strReason, String strMode, String strNumber,
			String strTime) {
		// Only reason, mode, number and time are set here. Type stays an empty string; class,
		// status, sub-address and sub-address type stay null.
		m_strReason = strReason;
		m_strMode = strMode;
		m_strNumber = strNumber;
		m_strTime = strTime;
		

	}

	/**
	 * Parameterized constructor of this class
	 * 
	 * @param strReason
	 *            a String representing reason of Call Forwarding
	 * @param strMode
	 *            a String representing Mode of registration
	 * @param strNumber
	 *            a String representing number which supposed to receive all
	 *            calls
	 * @param strType
	 *            a String representing type of number
	 * @param strClassX
	 *            a String representing Class of Call forwarding
	 * @param strTime
	 *            a String representing time for which the number is ready to
	 *            wait
	 */
	public CCFCInfo(String strReason, String strMode, String strNumber,
			String strType, String strClassX, String strTime) {
		// The parameters come in the order number, type, class, but class is assigned first. Order
		// does not matter because each line sets a different field. Sub-address, sub-address type
		// and status stay null.
		m_strReason = strReason;
		m_strMode = strMode;
		m_strClass = strClassX;
		m_strNumber = strNumber;
		m_strTime = strTime;
		m_strType = strType;
	}

	/**
	 * Parameterized constructor of this class
	 * 
	 * @param status_code
	 *            formal parameter
	 * @param classx
	 *            a String representing Class of Call forwarding
	 * @param number
	 *            a String representing number which supposed to receive all
	 *            calls
	 * @param number_type
	 *            a String representing type of number
	 * @param strSubAddr
	 *            a string represents the sub address on which the call is
	 *            redirected
	 * @param strSatype
	 *            a string represents the type of the sub-address number by
	 *            following the CAMEL Service definition. This is coded
	 *            according to the rules specified for the information element
	 *            "called party sub-address" in ITU-T Recommendation Q.931 (also
	 *            specified in 3GPP 24.008)
	 * @param time
	 *            a String representing time for which the number is ready to
	 *            wait
	 */
	public CCFCInfo(String status_code, String classx, String number,
			String number_type, String strSubAddr, String strSatype,
			String time) {
		// The first argument here is a status code, not a reason, even though the leading String
		// parameters look like those of the other constructors. Reason keeps its empty-string
		// initial value and mode stays null.
		m_strReason = m_strReason;
		m_strMode = m_strMode;
		m_strClass = classx;
		m_strNumber = number;
		m_strTime = time;
		m_strSubAddress = strSubAddr;
		m_strStatus = status_code;
		m_strSaType = strSatype;
		m_strType = number_type;
		// The returned controller is not kept; the message is written through the static
		// addLogMsg. The logged text includes the forwarding number.
		LogController.getLogController();
		LogController.addLogMsg("debug", "info",getClass().getName()+":"+
				"in callforwardinfo constructor:status " + m_strStatus 
				+ " classX:"+ m_strClass
				+ " m_strNumber "+ m_strNumber +" m_strType "+ m_strType);
	}

	/**
	 * Returns an empty string, not null, when built by the seven-argument constructor.
	 */
	public String getReason() {
		return m_strReason;
	}

	/**
	 * Reason and status are the only fields that can change after construction; all others are
	 * fixed by the constructor used.
	 */
	public void setReason(String strReason) {
		m_strReason = strReason;
	}

	/**
	 * Null when built by the seven-argument constructor.
	 */
	public String getMode() {
		return m_strMode;
	}

	public String getNumber() {
		return m_strNumber;
	}

	/**
	 * An empty string when built by the four-argument constructor.
	 */
	public String getType() {
		return m_strType;
	}

	public String getTime() {
		return m_strTime;
	}

	/**
	 * Null unless built by the six- or seven-argument constructor.
	 */
	public String getClassX() {
		return m_strClass;
	}

	/**
	 * Set only by the seven-argument constructor; null otherwise.
	 */
	public String getSubAddress() {
		return m_strSubAddress;
	}

	public String getSaType() {
		return m_strSaType;
	}

	/**
	 * Null unless built by the seven-argument constructor or set through setStatus.
	 */
	public String getStatus() {
		return m_strStatus;
	}

	/**
	 * Setter method to set status of forwarding of call
	 * 
	 * @param status
	 *            formal parameter
	 */
	public void setStatus(String status) {
		// The value is stored as given. Null and values outside the CCFCService status constants
		// are accepted.
		m_strStatus = status;
	}

}
