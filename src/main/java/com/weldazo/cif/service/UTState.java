package com.weldazo.cif.service;

import com.weldazo.cif.exception.ConnectionException;

/**
 * The state of the UT as UTContext.requestToSend() found it. The caller that
 * gets an idle state holds the link and sends its command through it.
 */
public class UTState {

	private String m_strState;

	private UTConnection m_connection;

	UTState(String state, UTConnection connection) {
		m_strState = state;
		m_connection = connection;
	}

	public boolean isIdle() {
		return "IDLE".equals(m_strState);
	}

	public boolean isBusy() {
		return "BUSY".equals(m_strState);
	}

	public boolean isAsleep() {
		return "ASLEEP".equals(m_strState);
	}

	public boolean isError() {
		return "ERROR".equals(m_strState);
	}

	public boolean isFatal() {
		return "FATAL".equals(m_strState);
	}

	/**
	 * Sends a command line to the UT.
	 *
	 * @param command the AT command, without its end of line
	 * @throws ConnectionException when the link to the UT is lost
	 */
	public void send(String command) throws ConnectionException {
		m_connection.send(command);
	}
}
