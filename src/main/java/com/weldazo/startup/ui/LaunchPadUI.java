package com.weldazo.startup.ui;

import javax.swing.JFrame;

/**
 * Gives the modules the main window of the LaunchPad.
 */
public class LaunchPadUI {

	private static LaunchPadUI s_launchPadUI = new LaunchPadUI();

	private LaunchPadUI() {
	}

	public static LaunchPadUI getLaunchPadUI() {
		return s_launchPadUI;
	}

	/**
	 * @return the main window (the LaunchPad frame)
	 */
	public JFrame getMainFrame() {
		return LaunchPad.getLaunchPadFrame();
	}
}
