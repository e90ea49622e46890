package com.weldazo.startup.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.event.CCWAEventHandler;
import com.weldazo.telephony.event.CLIPEventHandler;
import com.weldazo.telephony.service.CONNECTEventHandler;
import com.weldazo.telephony.service.NOCARRIEREventHandler;
import com.weldazo.telephony.ui.TelephonySettingsListener;
import com.weldazo.telephony.ui.TelephonyUIHandler;
import com.weldazo.telephony.ui.TelephonyUIManager;

/**
 * The main window of the LaunchPad: the telephony module in its middle panel
 * and the telephony settings in its menu. It registers the module's handlers
 * of the UT's events and tells the module when the UT gets connected or
 * disconnected.
 */
public class LaunchPad extends JFrame {

	/** Time between two looks at the link to the UT, in milliseconds. */
	private static final int CONNECTION_CHECK_PERIOD = 3000;

	private static LaunchPad s_launchPad;

	private JPanel m_middlePanel;

	private TelephonyUIHandler m_telephonyUIHandler;

	private boolean m_bUTConnected;

	/**
	 * @param bUTConnected true when the UT is connected
	 */
	public LaunchPad(boolean bUTConnected) {
		// Set before anything else, so getLaunchPadFrame returns this window from here on, even
		// while the constructor is still running.
		s_launchPad = this;
		// If the screen resources cannot be loaded, the message is shown and this empty map stays,
		// so the title and menu texts come out null.
		Map labels = new HashMap();
		try {
			labels = ScreenResourceManager.getScreenElements("launchPad");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
		setTitle((String) labels.get("title"));
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		JMenuItem telephonyItem = new JMenuItem((String) labels.get("telephony"));
		final MenuItemListener telephonySettings = new TelephonySettingsListener();
		telephonyItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				telephonySettings.init(evt);
			}
		});
		JMenu settingsMenu = new JMenu((String) labels.get("settings"));
		settingsMenu.add(telephonyItem);
		JMenuBar menuBar = new JMenuBar();
		menuBar.add(settingsMenu);
		setJMenuBar(menuBar);

		m_middlePanel = new JPanel();
		m_middlePanel.setBackground(Color.white);
		m_telephonyUIHandler = new TelephonyUIHandler();
		TelephonyUIManager.getInstance().setTelephonyUIHandler(m_telephonyUIHandler);
		// the in-call screen follows the incoming and waiting calls, the
		// telephony tab the end of a call
		if (InterfaceManager.getInstance().getUTGeneral()
				.IsTelephonyInCallSupplimentarySupported()) {
			ResponseProcessor.registerEventHandler("+CLIP", CLIPEventHandler.class);
			ResponseProcessor.registerEventHandler("+CCWA", CCWAEventHandler.class);
		} else {
			ResponseProcessor.registerEventHandler("NO CARRIER",
					NOCARRIEREventHandler.class);
		}
		// CONNECT is handled whether or not in-call supplementary services are supported.
		ResponseProcessor.registerEventHandler("CONNECT", CONNECTEventHandler.class);
		// Stored before the watch starts, so the first check compares against the state given by
		// the caller.
		m_bUTConnected = bUTConnected;
		m_telephonyUIHandler.createCompUI(m_middlePanel, bUTConnected);
		getContentPane().add(m_middlePanel);
		pack();
		setLocationRelativeTo(null);
		// Started last, since the watch thread uses the middle panel and the UI handler built
		// above.
		watchConnection();
	}

	/**
	 * @return the main window, the owner of the LaunchPad dialogs (null
	 *         before the window is made)
	 */
	public static JFrame getLaunchPadFrame() {
		return s_launchPad;
	}

	/**
	 * Looks at the link to the UT now and then, and tells the telephony
	 * module when the UT gets connected or disconnected.
	 */
	private void watchConnection() {
		Thread watch = new Thread("UT connection watch") {
			public void run() {
				while (true) {
					try {
						// Sleeps before looking, so no change is seen sooner than 3000 ms after
						// start. An interrupt ends the watch.
						Thread.sleep(CONNECTION_CHECK_PERIOD);
					} catch (InterruptedException e) {
						return;
					}
					final boolean connected = StartupManager.isConnectionAvailable();
					// Only a change of state is reported; repeated readings of the same state do
					// nothing.
					if (connected != m_bUTConnected) {
						m_bUTConnected = connected;
						LogController.addLogMsg("network", "info", LaunchPad.class
								.getName() + ":" + "UT connected: " + connected);
						// Swing components are touched only on the event dispatch thread.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								if (connected) {
									m_telephonyUIHandler.notifyUTConnect();
								} else {
									m_telephonyUIHandler.notifyUTDisconnect();
								}
								m_middlePanel.revalidate();
								m_middlePanel.repaint();
							}
						});
					}
				}
			}
		};
		// Daemon, so this endless loop never keeps the JVM running.
		watch.setDaemon(true);
		watch.start();
	}
}
