package com.weldazo.commonlib;

import javax.swing.JPanel;

/**
 * A module of the LaunchPad (telephony, ...): it builds its screen in the
 * middle panel of the main window and follows the connection to the UT.
 */
public interface ComponentUIHandler {

	/**
	 * Builds the screen of the module.
	 *
	 * @param controlPanel the middle panel of the main window
	 * @param bUTConnected true when the UT is connected
	 */
	public void createCompUI(JPanel controlPanel, boolean bUTConnected);

	/** The UT got connected. */
	public void notifyUTConnect();

	/** The UT got disconnected. */
	public void notifyUTDisconnect();
}
