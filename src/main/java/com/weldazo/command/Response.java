package com.weldazo.command;

/**
 * The parsed response of a UT command: its data, or its error.
 */
public class Response {

	private Object m_response;

	private Object m_error;

	public Response(Object response, Object error) {
		m_response = response;
		m_error = error;
	}

	public boolean hasErrors() {
		return m_error != null;
	}

	/**
	 * @return the error text of the UT, for example "+CME ERROR: 16"
	 */
	public Object getError() {
		return m_error;
	}

	public Object getResponse() {
		return m_response;
	}
}
