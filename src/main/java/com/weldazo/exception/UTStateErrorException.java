package com.weldazo.exception;

/**
 * Thrown when the UT is asleep or in an error state and can not take a
 * command now.
 */
public class UTStateErrorException extends BusinessException {

	public UTStateErrorException(String msgKey) {
		super(msgKey);
	}
}
