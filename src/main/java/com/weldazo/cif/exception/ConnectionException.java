package com.weldazo.cif.exception;

/**
 * Thrown when the link to the UT can not be opened or a command can not be
 * written to it.
 */
public class ConnectionException extends Exception {

	public ConnectionException(String msgKey) {
		super(msgKey);
	}
}
