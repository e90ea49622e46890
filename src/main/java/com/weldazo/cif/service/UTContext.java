package com.weldazo.cif.service;

import java.io.IOException;

import com.weldazo.log.service.LogController;

/**
 * The state of the UT. The UT takes one command at a time: requestToSend()
 * hands the link to one caller, and the link is free again once the response
 * of its command is taken (or the command timed out).
 */
public class UTContext {

	private static String s_strState = "IDLE";

	private static UTConnection s_connection;

	/**
	 * Asks for the link to send a command. Opens the link when it is not open.
	 *
	 * @return an idle state, which holds the link for the caller, or the
	 *         state that keeps the caller from sending now
	 */
	public static synchronized UTState requestToSend() {
		if (!connect()) {
			return new UTState("ERROR", null);
		}
		if (!"IDLE".equals(s_strState)) {
			return new UTState(s_strState, null);
		}
		s_strState = "BUSY";
		return new UTState("IDLE", s_connection);
	}

	/**
	 * Sets the state of the UT.
	 *
	 * @param state the new state ("IDLE" frees the link)
	 */
	public static synchronized void notify(String state) {
		s_strState = state;
	}

	/**
	 * Opens the link to the UT at the host and port of the settings, unless
	 * it is open.
	 *
	 * @return true when the link is open
	 */
	public static synchronized boolean connect() {
		if (s_connection != null && s_connection.isOpen()) {
			return true;
		}
		InterfaceManager settings = InterfaceManager.getInstance();
		try {
			s_connection = new UTConnection(settings.getSetting("ut.host"),
					Integer.parseInt(settings.getSetting("ut.port")));
			s_strState = "IDLE";
			return true;
		} catch (IOException e) {
			LogController.addLogMsg("network", "error", UTContext.class.getName()
					+ ":" + "No link to the UT: " + e.getMessage());
			return false;
		}
	}
}
