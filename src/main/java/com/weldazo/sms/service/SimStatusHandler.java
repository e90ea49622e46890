package com.weldazo.sms.service;

import com.weldazo.startup.service.StartupManager;

/**
 * The state of the terminal's SIM and phone book.
 */
public class SimStatusHandler {

	/**
	 * @return true when the terminal's phone book is ready, which is once
	 *         the terminal is connected
	 */
	public static boolean getPBStatus() {
		return StartupManager.isConnectionAvailable();
	}
}
