/*
 * Handles the buttons and checkboxes of the interface status tab. Apply and Save walk the tab's
 * list of InterfaceConfig entries and send each one through the service handler, while
 * CurrentValues reads the unit's current settings. Each response goes to updateUI, which refreshes
 * the tab or shows the error. The bluetooth, isdn and disableAll commands only set change flags or
 * enable and disable controls. Two fields link the calls: m_bApplySaveFlag lets a Save right after
 * Apply skip sending again, and m_bMessageFlag limits the success dialog to one per batch.
 */
package com.weldazo.telephony.ui;

import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.service.NeraInterfaceServiceHandler;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class is the Event handler class for the Nera interface status tab.
 */

public class NeraInterfaceStatusEventHandler implements ActionListener {

	/**
	 * It holds the reference of NeraInterfaceServiceHandler class
	 */
	private NeraInterfaceServiceHandler m_neraInterfaceSH;

	/**
	 * It holds the reference of NeraInterfaceStatusTab class
	 */
	private NeraInterfaceStatusTab m_neraInterfaceStatusTab;

	/**
	 * The LogController which logging will be done.
	 */
	private static LogController s_LogController = getLogger();

	/**
	 * Screen labels loaded for "neraInterface"; the keys read here are enableISDN, disableISDN,
	 * enableBT, disableBT, success and info.
	 */
	private Map m_screenLabelsHashMap;

	/**
	 * While false, the next successful updateUI shows the success dialog and then sets it true. It
	 * is cleared before each Apply or Save batch, so three configs sent produce one dialog.
	 */
	private boolean m_bMessageFlag;

	/**
	 * Set by Apply so a following Save only closes the window. Cleared by Save and by the
	 * bluetooth, isdn and disableAll commands, so any change made after Apply is sent again on
	 * Save.
	 */
	private boolean m_bApplySaveFlag;

	/**
	 * Constructor.
	 * 
	 * It initializes the NeraInterfaceStatusTab object and creates the
	 * NeraInterfaceServiceHandler object. It also loads the screen labels
	 * through the ScreenResourceManager class.
	 * 
	 * @param m_neraInterfaceStatusTab
	 *            NeraInterfaceStatusTab object
	 * 
	 */

	public NeraInterfaceStatusEventHandler(
			NeraInterfaceStatusTab m_neraInterfaceStatusTab) {

		this.m_neraInterfaceStatusTab = m_neraInterfaceStatusTab;
		m_neraInterfaceSH = new NeraInterfaceServiceHandler();

		// If the labels fail to load, the exception text is shown and construction still
		// completes.
		try {

			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("neraInterface");
		} catch (FileNotFoundException fileNotFoundException) {

			MessageHandler.displayMessage(fileNotFoundException.getMessage());
		}

		catch (MissingResourceException missingResourceException) {

			MessageHandler.displayMessage(missingResourceException.getMessage());
		}

	}

	/**
	 * Invoked when an action occurs.
	 * 
	 * @param evt
	 *            the action event fired by the NeraInterfaceStatusTab.
	 */

	public void actionPerformed(ActionEvent evt) {

		LogController
				.getLogController()
				.addLogMsg(
						"debug",
						"info",
						getClass().getName() + ":"
								+ "In NeraInterfaceStatusEventHandler ");
		// Apply is its own if, not part of the else-if chain that starts at Save; the command
		// strings differ, so each event matches at most one branch.
		if (evt.getActionCommand().equals("Apply")) {

			m_bApplySaveFlag = true;
			UTResponse response = null;
			Iterator iterator;
			List list = m_neraInterfaceStatusTab.getData();
			InterfaceConfig inisInfo = null;
			iterator = list.iterator();
			// Reset before the loop so only the first successful response of this batch shows the
			// success dialog.
			m_bMessageFlag = false;
			while (iterator.hasNext()) {

				inisInfo = (InterfaceConfig) iterator.next();
				// Each config is sent on its own. A failed send returns null, which updateUI
				// skips, and the rest of the list is still sent.
				response = sendRequest(inisInfo);

				updateUI(response);
			}
		}

		if (evt.getActionCommand().equals("Save")) {

			// If Apply ran and nothing changed since, the same data is not sent a second time.
			if (!m_bApplySaveFlag) {
				UTResponse response = null;
				Iterator iterator;
				List list = m_neraInterfaceStatusTab.getData();
				InterfaceConfig inisInfo = null;
				iterator = list.iterator();
				m_bMessageFlag = false;
				while (iterator.hasNext()) {

					inisInfo = (InterfaceConfig) iterator.next();
					response = sendRequest(inisInfo);

					updateUI(response);
				}
			} else {
				m_bApplySaveFlag = false;
			}
			// The window closes whether or not the requests succeeded.
			m_neraInterfaceStatusTab.getTelephonyWindow().close();
		}

		else if (evt.getActionCommand().equals("Cancel")) {

			m_neraInterfaceStatusTab.getTelephonyWindow().close();

		} else if (evt.getActionCommand().equals("CurrentValues")) {

			// A wait cursor is shown during the blocking read; setCursor(null) afterwards makes
			// the tab use its parent's cursor again.
			m_neraInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			UTResponse response = sendRequest();
			// Set before updateUI so that reading the current values shows no success dialog.
			m_bMessageFlag = true;
			updateUI(response);
			m_neraInterfaceStatusTab.setCursor(null);
		}

		if (evt.getActionCommand().equals("bluetooth")) {

			m_neraInterfaceStatusTab.m_bBluetoothFlag = true;
			m_bApplySaveFlag = false;
		}
		if (evt.getActionCommand().equals("isdn")) {

			m_neraInterfaceStatusTab.m_bIsdnFlag = true;
			m_bApplySaveFlag = false;
		}

		if (evt.getActionCommand().equals("disableAll")) {

			m_bApplySaveFlag = false;

			// The checkbox is a static field of the tab class. When it is selected, the tab
			// deselects and disables its interface controls; when it is cleared, they are enabled
			// again.
			if (NeraInterfaceStatusTab.s_stDisableTelInterfaceCheckBox
					.isSelected()) {

				m_neraInterfaceStatusTab.setSelected(false);
				m_neraInterfaceStatusTab.enableDisable(false);
			} else {
				m_neraInterfaceStatusTab.enableDisable(true);
			}
		}
	}

	/**
	 * This method logs the requested interface change and sends it to the
	 * service handler.
	 * 
	 * @param inisInfo
	 *            Reference of the InterfaceConfig object
	 * @return UTResponse response of the service, or null on failure
	 */

	private UTResponse sendRequest(InterfaceConfig inisInfo) {

		UTResponse utResponse = null;

		try {

			// A log line is written only for interface "isdn" or "bt" with status "1" or "0". Any
			// other value writes no log but is still sent below.
			if (inisInfo.getInterface().equals("isdn")) {

				if (inisInfo.getStatus().equals("1")) {

					s_LogController.addLogMsg("network",
							"info", (String) m_screenLabelsHashMap
									.get("enableISDN"));

				}

				else if (inisInfo.getStatus().equals("0")) {

					s_LogController.addLogMsg("network",
							"info", (String) m_screenLabelsHashMap
									.get("disableISDN"));

				}
			}

			else if (inisInfo.getInterface().equals("bt")) {

				if (inisInfo.getStatus().equals("1")) {

					s_LogController.addLogMsg("network",
							"info", (String) m_screenLabelsHashMap
									.get("enableBT"));

				}

				else if (inisInfo.getStatus().equals("0")) {

					s_LogController.addLogMsg("network",
							"info", (String) m_screenLabelsHashMap
									.get("disableBT"));

				}
			}

			// Any of the four exceptions shows its message and leaves the result null, so the
			// caller never sees the exception.
			utResponse = m_neraInterfaceSH.processService(inisInfo);
		} catch (UTStateFatalException _utStateFatalException) {

			MessageHandler.displayMessage(_utStateFatalException.getMessage());
		}

		catch (TimeOutException _timeOutException) {

			MessageHandler.displayMessage(_timeOutException.getMessage());
		}

		catch (ConnectionException _connectionException) {

			MessageHandler.displayMessage(_connectionException.getMessage());
		}

		catch (BusinessException _businessException) {

			MessageHandler.displayMessage(_businessException.getMessage());
		}

		return utResponse;
	}

	/**
	 * Reads the current interface values from the UT.
	 * 
	 * @return UTResponse response of the service, or null on failure
	 */

	private UTResponse sendRequest() {

		UTResponse utResponse = null;

		try {

			s_LogController.addLogMsg("network",
					"info",
					"Reading UT current interfaces ");
			// Reads without a config argument; failures are handled the same way as in the
			// one-argument overload.
			utResponse = m_neraInterfaceSH.processService();
		} catch (UTStateFatalException _utStateFatalException) {

			MessageHandler.displayMessage(_utStateFatalException.getMessage());
		}

		catch (TimeOutException _timeOutException) {

			MessageHandler.displayMessage(_timeOutException.getMessage());
		}

		catch (ConnectionException _connectionException) {

			MessageHandler.displayMessage(_connectionException.getMessage());
		}

		catch (BusinessException _businessException) {

			MessageHandler.displayMessage(_businessException.getMessage());
		}

		return utResponse;
	}

	/**
	 * This method refreshes the NeraInterfaceStatusTab with the received
	 * interface values and shows a success message when required.
	 * 
	 * @param response
	 *            UTResponse object
	 */

	private void updateUI(UTResponse response) {
		System.out
				.println("In updateUI of NeraInterfaceStatusEventHandler****** : "
						+ response);
		// Null means sendRequest already showed a failure message, so the tab is not refreshed and
		// no dialog appears.
		if (response == null) {
			return;
		}
		
		// An error response is displayed instead of refreshing the tab. The change flags are left
		// set and no success dialog is shown.
		if (response.hasErrors()) {

			MessageHandler.displayMessage((String) response.getError());
		} else {

			Object responseObject = response.getResponse();

			// Each element is cast to InterfaceConfig and passed to refresh. A response that is
			// not a List is only logged.
			if (responseObject instanceof List) {
				List list = (List) responseObject;

				Iterator it = list.iterator();
				while (it.hasNext()) {

					InterfaceConfig ic = (InterfaceConfig) it.next();
					m_neraInterfaceStatusTab.refresh(ic);
				}
			} else {
				LogController
						.getLogController()
						.addLogMsg(
								"debug",
								"info",
								getClass().getName() + ":"
										+ "response for INIS is in EH"
										+ responseObject);
			}
			// The tab's change flags are cleared after any response without errors, whether or not
			// it held a list.
			m_neraInterfaceStatusTab.m_bBluetoothFlag = false;
			m_neraInterfaceStatusTab.m_bIsdnFlag = false;
			if (!m_bMessageFlag) {

				// The icon is loaded from the classpath through the system class loader.
				ImageIcon icon = new ImageIcon(ClassLoader
						.getSystemClassLoader().getResource(
								"com/weldazo/startup/resource/images/Info.gif"));

				JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
						(String) m_screenLabelsHashMap
								.get("success"),
						(String) m_screenLabelsHashMap
								.get("info"),
						JOptionPane.INFORMATION_MESSAGE, icon);

				m_bMessageFlag = true;
			}

		}
	}

	/**
	 * The method returns the instance of the logger
	 * 
	 * @return LogController reference of the logger
	 */

	private static LogController getLogger() {

		return LogController.getLogController();

	}
}
