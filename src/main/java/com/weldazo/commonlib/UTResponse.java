package com.weldazo.commonlib;

/**
 * The answer of a function handler: either the parsed response of the UT or
 * an error (a message code or the error text of the UT).
 */
public class UTResponse {

	private Object m_response;

	private String m_strError;

	public UTResponse(Object response, String error) {
		m_response = response;
		m_strError = error;
	}

	public boolean hasErrors() {
		return m_strError != null;
	}

	public Object getError() {
		return m_strError;
	}

	public Object getResponse() {
		return m_response;
	}
}
