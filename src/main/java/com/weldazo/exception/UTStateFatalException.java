package com.weldazo.exception;

/**
 * Thrown when the UT is in a fatal state.
 */
public class UTStateFatalException extends BusinessException {

	public UTStateFatalException(String msgKey) {
		super(msgKey);
	}
}
