/*
 * Starts the program: logs the UT name, host and port from the settings, sets the look and feel,
 * checks once whether the UT can be reached, then shows a LaunchPad built with that result on the
 * Swing event thread.
 */
package com.weldazo.bootstrap;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;

/**
 * Starts the LaunchPad: reads the settings, connects to the UT and shows the
 * main window.
 */
public class LaunchPadMain {

	public static void main(String[] args) {
		InterfaceManager settings = InterfaceManager.getInstance();
		LogController.addLogMsg("debug", "info", LaunchPadMain.class.getName()
				+ ":" + "Starting the LaunchPad for the " + settings.getSetting("ut.name")
				+ " UT at " + settings.getSetting("ut.host") + ":"
				+ settings.getSetting("ut.port"));
		try {
			UIManager.setLookAndFeel(StartupManager.LAUNCHPAD_LOOKANDFEEL);
		} catch (UnsupportedLookAndFeelException e) {
			// A look and feel that can not be used is only logged, and start-up goes on with the
			// current one.
			LogController.addLogMsg("debug", "error", LaunchPadMain.class
					.getName() + ":" + e.getMessage());
		}
		final boolean connected = StartupManager.isConnectionAvailable();
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new LaunchPad(connected).setVisible(true);
			}
		});
	}
}
