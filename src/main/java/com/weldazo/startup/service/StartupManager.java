package com.weldazo.startup.service;

import javax.swing.LookAndFeel;
import javax.swing.plaf.metal.MetalLookAndFeel;

import com.weldazo.cif.service.UTContext;

/**
 * Start-up state of the LaunchPad: its look and feel and whether the UT is
 * connected.
 */
public class StartupManager {

	/** The look and feel of the LaunchPad windows. */
	public static LookAndFeel LAUNCHPAD_LOOKANDFEEL = new MetalLookAndFeel();

	/** true when the link to the UT was up at the last look. */
	public static boolean s_stbConnectionAvailable = false;

	/**
	 * Looks whether the link to the UT is up, and opens it when it is not.
	 *
	 * @return true when the UT is connected
	 */
	public static boolean isConnectionAvailable() {
		s_stbConnectionAvailable = UTContext.connect();
		return s_stbConnectionAvailable;
	}
}
