package com.weldazo.exception;

/**
 * Thrown when the UT did not take a command or did not answer it within the
 * command's time out.
 */
public class TimeOutException extends BusinessException {

	public TimeOutException(String msgKey) {
		super(msgKey);
	}
}
