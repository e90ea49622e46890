package com.weldazo.gps.service;

import com.weldazo.startup.service.StartupManager;

/**
 * The antenna pointing of the UT. The UT finishes its pointing and registers
 * on the network before it takes calls; a connected UT has done so.
 */
public class MapHandler {

	/**
	 * @return true when the pointing is done (the UT is connected)
	 */
	public static boolean getIsExitPointingFlag() {
		return StartupManager.isConnectionAvailable();
	}
}
