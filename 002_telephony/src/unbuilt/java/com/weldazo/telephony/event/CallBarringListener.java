/*
 * Handles the buttons of the call barring tab: each of the four barring commands and "CancelBarr"
 * turns one facility on or off at the terminal, "CurrentValues" reads all five facilities back,
 * and "Cancel" closes the window. For a change, the handler clears the stored CLCK BO in
 * TelephonyServiceManager and builds a CLCKInfo from the facility code, a mode taken from the
 * tab's check box, the PIN and the selected class x. It gives SecurityManager the same facility
 * and values, stores the CLCKInfo and calls TelephonyCommandManager.applyCLCK. Only when that
 * returns true are the settings saved in memory and a dialog shown. Reads run later on the event
 * thread through updateUI, which uses the same shared objects with mode "2".
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallBarringTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

/**
 * This class implements the functionality of the action/events occurring on the
 * "Call Barring" tab
 */
public class CallBarringListener implements ActionListener {
	/**
	 * Created once when the class loads; getLogger returns null when
	 * LogController.getLogController throws IOException, and every log call in actionPerformed
	 * goes through this field.
	 */
	private static LogController s_LogController = getLogger();

	/** The call barring tab. */
	public CallBarringTab m_callBarringTab;
	/**
	 * Reloaded from the Info.gif resource at the start of every actionPerformed, before the
	 * connection check, and passed to each dialog this listener shows.
	 */
	private ImageIcon icon=null;

	/**
	 * Labels of the "callbarring" screen, read for the "success", "failure" and "info" dialog
	 * texts; it stays null when loading fails, because the constructor only displays the
	 * exception's message.
	 */
	private Map<String, String> m_screenLabelsHashMap;

	/**
	 * Instantiates a new Call Barring Event handler.
	 *
	 * @param _callBarringTab the _call barring tab
	 */
	public CallBarringListener(CallBarringTab _callBarringTab) {

		m_callBarringTab = _callBarringTab;
		try {
			// Loading errors are shown to the user and not rethrown, so the listener is still
			// created even without its labels.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callbarring");
		} catch (MissingResourceException missingResourceException) {
			MessageHandler.displayMessage(missingResourceException.getMessage());
		} catch (FileNotFoundException filenotFoundException) {
			MessageHandler.displayMessage(filenotFoundException.getMessage());
		}
	}

	/**
	 * Action performed method defines the operations to be performed on an action occurs to the form
	 *
	 * @param evt the evt
	 */
	public void actionPerformed(ActionEvent evt) {

		// Result of applyCLCK; it decides whether a change is saved in memory and confirmed by a
		// dialog.
		boolean flag = false;
		System.out.println("In CallBarringEventHandler " + evt.getActionCommand());
		// The selected number's class x goes into every CLCKInfo this event builds, including the
		// five status reads of CurrentValues; the PIN is read from the password field as
		// characters and turned into a String.
		TELClassX classXObj = (TELClassX) m_callBarringTab.getTelNumSelectedItem();
		String classX = classXObj.getClassX();
		String barrPin = new String(m_callBarringTab.getBarrPinPassword());
		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

		// Mode stays "0" unless the branch's check box is ticked, which sets it to "1"; for
		// example, an unticked "Barr All Outgoing" box with PIN "0000" and class x "1" sends
		// CLCKInfo("AO", "0", "0000", "1").
		String mode = "0";

		// Every command except "Cancel", including "CurrentValues", needs the link to the
		// terminal; without it the CIF_0002 message is shown and nothing is sent, while "Cancel"
		// still closes the window.
		if (!evt.getActionCommand().equals("Cancel") && !LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
			MessageHandler.displayMessage("CIF_0002");
			return;
		}

		if (evt.getActionCommand().equals("BarrAllOut")) {
			// Clear the local CLCK and get the values from the selected class x
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			// The wait cursor is set after the old BO is cleared and removed again once applyCLCK
			// has returned, whatever its result.
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			if (m_callBarringTab.isBarrAllCB()) {
				mode = "1";
				// Each request is written twice, once to the "event" log and once to the "network"
				// log.
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr All Outgoing Calls\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr All Outgoing Calls\" facility");
			} else {
				s_LogController.addLogMsg("event", "info", "User has requested to disable the \"Barr All Outgoing Calls\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to disable the \"Barr All Outgoing Calls\" facility");
			}

			CLCKInfo clckInfo = new CLCKInfo("AO", mode, barrPin, classX);

			// SecurityManager receives the same facility code and the list [mode, PIN, class x],
			// in that order, before applyCLCK is called; the later branches repeat this.
			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("AO");
			ArrayList<String> list = new ArrayList<String>();
			list.add(mode);
			list.add(barrPin);
			list.add(classX);
			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(list);
			// applyCLCK takes no arguments, so the CLCKInfo must be stored here before it is
			// called.
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			flag = TelephonyCommandManager.getInstance().applyCLCK();

			// On a false result nothing is saved and no dialog appears; only the cursor is reset.
			if (flag) {
				// Call Barring options are applied to memory
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "AO");
				// showMessageDialog picks its text from the mode alone, "success" for "1" and
				// "failure" for anything else.
				showMessageDialog(mode);
			}
			m_callBarringTab.setCursor(null);
		} else if (evt.getActionCommand().equals("BarrAllOutIntrn")) {
			// Clear the local CLCK and get the values from the selected class
			// x
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			if (m_callBarringTab.isBarrALLIntern()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr Outgoing International Calls except to Home Country\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr Outgoing International Calls except to Home Country\" facility");
			} else {
				s_LogController.addLogMsg("event", "info", "User has requested to disable the \"Barr Outgoing International Calls except to Home Country\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to disable the \"Barr Outgoing International Calls except to Home Country\" facility");
			}

			CLCKInfo clckInfo = new CLCKInfo("OX", mode, barrPin, classX);

			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("OX");
			ArrayList<String> list = new ArrayList<String>();
			list.add(mode);
			list.add(barrPin);
			list.add(classX);

			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(list);
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			flag = TelephonyCommandManager.getInstance().applyCLCK();

			if (flag) {
				// Call Barring options are applied to memory
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "OX");
				showMessageDialog(mode);
			}
			m_callBarringTab.setCursor(null);
		} else if (evt.getActionCommand().equals("BarrAllInRoam")) {
			// Clear the local CLCK and get the values from the selected class
			// x
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			if (m_callBarringTab.isBarrIncomRoam()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
			} else {
				s_LogController.addLogMsg("event", "info", "User has requested to disable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to disable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
			}

			CLCKInfo clckInfo = new CLCKInfo("IR", mode, barrPin, classX);

			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("IR");
			ArrayList<String> list = new ArrayList<String>();
			list.add(mode);
			list.add(barrPin);
			list.add(classX);

			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(list);
			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			flag = TelephonyCommandManager.getInstance().applyCLCK();

			if (flag) {
				// Call Barring options are applied to memory
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "IR");
				showMessageDialog(mode);
			}
			m_callBarringTab.setCursor(null);
		} else if (evt.getActionCommand().equals("BarrAllIn")) {
			// Clear the local CLCK and get the values from the selected class x
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			if (m_callBarringTab.isBarrIncomCB()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info", "User has requested to enable the \"Barr All Incoming Calls\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to enable the \"Barr All Incoming Calls\" facility");
			} else {
				s_LogController.addLogMsg("event", "info", "User has requested to disable the \"Barr All Incoming Calls\" facility");
				s_LogController.addLogMsg("network", "info", "User has requested to disable the \"Barr All Incoming Calls\" facility");
			}

			CLCKInfo clckInfo = new CLCKInfo("AI", mode, barrPin, classX);
			com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("AI");
			ArrayList<String> list = new ArrayList<String>();
			list.add(mode);
			list.add(barrPin);
			list.add(classX);
			com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(list);

			TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
			flag = TelephonyCommandManager.getInstance().applyCLCK();

			if (flag) {
				// Call Barring options are applied to memory
				TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "AI");
				showMessageDialog(mode);
			}
			m_callBarringTab.setCursor(null);
		} else if (evt.getActionCommand().equals("CancelBarr")) {
			// Clear the local CLCK and get the values from the selected class
			// x
			TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
			if (m_callBarringTab.isCancelBarrAll()) {
				m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				mode = "0";
				s_LogController.addLogMsg("event", "info", "User has requested to disable All Barring services ");
				s_LogController.addLogMsg("network", "info", "User has requested to disable All Barring services ");

				CLCKInfo clckInfo = new CLCKInfo("AB", mode, barrPin, classX);
				TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

				com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility("AB");
				ArrayList<String> list = new ArrayList<String>();
				list.add(mode);
				list.add(barrPin);
				list.add(classX);
				com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(list);
				flag = TelephonyCommandManager.getInstance().applyCLCK();

				if (flag) {
					// Call Barring options are applied to memory
					TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "AB");

					if (mode.equals("1")) {
						JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), m_screenLabelsHashMap.get("cancelBarrLog "), m_screenLabelsHashMap.get("info"), 1,
								icon);
					}
				}
				m_callBarringTab.setCursor(null);
			}
		} else if (evt.getActionCommand().equals("Cancel")) {
			// Closes the telephony window without touching the terminal, which is why it is exempt
			// from the connection check above.
			m_callBarringTab.getTelephonyWindow().close();
		}
		// A separate if, not part of the chain above; clearCallBarringSettings empties the saved
		// settings before the reads refill them.
		if (evt.getActionCommand().equals("CurrentValues")) {

			TelephonyServiceManager.getTelephonyServiceManager().clearCallBarringSettings();
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// Read the current values of all facilities on the event thread, after this event:
			// the reads share the command data and the screen with the Apply buttons
			Runnable readCLCKStatus = new Runnable() {
				@Override
				public void run() {
					updateUI("AB", classX);
					updateUI("AO", classX);
					updateUI("OX", classX);
					updateUI("IR", classX);
					updateUI("AI", classX);

					// The cursor is reset inside the Runnable, so it stays as the wait cursor
					// until the last of the five reads has updated the tab.
					m_callBarringTab.setCursor(null);
				}
			};
			// actionPerformed returns before any read is sent.
			SwingUtilities.invokeLater(readCLCKStatus);
		}

	}

	/**
	 * updateUI method queries the status of the given facility and updates the UI
	 */
	private void updateUI(String strFaciltiy, String strClassX) {

		CLCKInfo clckInfo = null;
		TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
		// Mode "2" with an empty PIN and the caller's class x; the list handed to SecurityManager
		// mirrors these three values as in the Apply branches.
		clckInfo = new CLCKInfo(strFaciltiy, "2", "", strClassX);
		com.weldazo.security.service.SecurityManager.getSecurityManager().setFacility(strFaciltiy);
		ArrayList<String> list = new ArrayList<String>();
		list.add("2");
		list.add("");
		list.add(strClassX);
		com.weldazo.security.service.SecurityManager.getSecurityManager().setInputData(list);
		TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
		TelephonyCommandManager.getInstance().applyCLCK();
		// Called once per facility, so the five reads of CurrentValues refresh the tab five times,
		// each after that facility's command.
		m_callBarringTab.updateUIDataFromUT();

	}

	/**
	 * Shows the message dialog
	 * 
	 * @param strMode CALL BARRING mode to be shown the message accordingly
	 */
	private void showMessageDialog(String strMode) {
		// Compares with "1" only; "0" and any other value show the "failure" label, both titled by
		// the "info" label and shown with the Info icon over the telephony window.
		if (strMode.equals("1")) {
			JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), m_screenLabelsHashMap.get("success"), m_screenLabelsHashMap.get("info"), 1, icon);
		} else {
			JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), m_screenLabelsHashMap.get("failure"), m_screenLabelsHashMap.get("info"), 1, icon);
		}
	}

	/**
	 * Gets the log controller
	 * 
	 * @return LogController
	 */
	private static LogController getLogger() {
		// IOException is swallowed and null returned, leaving s_LogController null for the life of
		// the class.
		LogController logController = null;
		try {
			logController = LogController.getLogController();
		} catch (IOException exception) {
		}
		return logController;
	}

}
