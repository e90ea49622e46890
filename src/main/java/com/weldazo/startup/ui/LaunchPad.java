package com.weldazo.startup.ui;

import javax.swing.JFrame;

/**
 * The main window of the LaunchPad.
 */
public class LaunchPad extends JFrame {

	private static LaunchPad s_launchPad;

	public LaunchPad() {
		super("LaunchPad");
		s_launchPad = this;
	}

	/**
	 * @return the main window, the owner of the LaunchPad dialogs (null
	 *         before the window is made)
	 */
	public static JFrame getLaunchPadFrame() {
		return s_launchPad;
	}
}
