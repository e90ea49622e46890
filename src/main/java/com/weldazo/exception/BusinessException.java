package com.weldazo.exception;

/**
 * Base of the checked errors of the LaunchPad services. The message is a
 * message code of the message catalog (see MessageHandler).
 */
public class BusinessException extends Exception {

	public BusinessException(String msgKey) {
		super(msgKey);
	}
}
