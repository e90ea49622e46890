package com.weldazo.telephony.exception;

import com.weldazo.exception.BusinessException;

/**
 * The CurrentCallsException carries the message code of a current calls problem. 
 */

public class CurrentCallsException extends BusinessException {
	 
	private String m_strErrorCode;
	/**
	 * Contstructor
	 * 
	 * @param msgCode
	 */
	public CurrentCallsException(String msgCode) {
		super(msgCode);
		m_strErrorCode = msgCode;
	}

	/**
	 * This method returns the errorcode for now
	 * 
	 */
	public String getMessage() {
		// Returns the message code given to the constructor rather than a separate text, so
		// callers can match on it.
		return m_strErrorCode;
	}
}
