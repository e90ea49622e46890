/*
 * Handles the call barring tab's button and checkbox commands. For each enable or disable command
 * it builds a CLCKInfo from a facility code, a mode, the PIN and the selected class, and sends it
 * through CallBarringServiceHandler. It reports errors through MessageHandler and records the
 * request in one of the tab's per-class settings maps. "CurrentValues" queries four facilities on
 * a worker thread and passes each reply to updateUI, which moves onto the Swing event thread
 * before it writes the maps and refreshes the tab. sendRequest turns the service's checked
 * exceptions into a shown message and a null result, and every caller treats that null as the end
 * of the action.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.CallBarringServiceHandler;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * User Telephony Services Component
 */
public class CallBarringEventHandler implements ActionListener {
	/**
	 * Call Barring Tab reference.
	 */
	public CallBarringTab m_callBarringTab;

	/**
	 * Object of Call barring Service handler.
	 */
	private CallBarringServiceHandler m_callBarringSH;

	/**
	 * <pre>
	 *  Contains labels mapped to its keys.
	 * </pre>
	 */
	private Map m_screenLabelsHashMap;

	/**
	 * Object of LogController
	 */
	private static LogController s_LogController = getLogger();
	
	JFrame launchPadFrame = LaunchPad.getLaunchPadFrame();


	/**
	 * Initialize to the call Barring Service Handler Object and call barring
	 * Tab Object.
	 * 
	 * @param callBarringTab
	 *            CallBarringTab reference.
	 */
	public CallBarringEventHandler(CallBarringTab callBarringTab) {
		// One service handler is created per event handler and reused for every request, including
		// those sent from the CurrentValues worker thread.
		m_callBarringSH = new CallBarringServiceHandler();
		m_callBarringTab = callBarringTab;
		try {
			// If the "callbarring" screen resources are missing or unreadable, the message is
			// shown and the label map stays null; the dialogs below read their texts from this
			// map.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callbarring");
		} catch (MissingResourceException mre) {
			MessageHandler.displayMessage(mre.getMessage());
		} catch (FileNotFoundException fne) {
			MessageHandler.displayMessage(fne.getMessage());
		}
	}

	/**
	 * <pre>
	 *    Action performed method for the CallBarringEventHandler.
	 *    Sends the enable/disable request for the selected barring facility,
	 *    or reads the current barring values.
	 * </pre>
	 * 
	 * @param evt
	 *            ActionEvent
	 * 
	 */
	public void actionPerformed(ActionEvent evt) {

		LogController.getLogController().addLogMsg("debug", "info",
				getClass().getName() + ":" + "In CallBarringEventHandler " + evt.getActionCommand());

		// The selected entry in the number combo box supplies the class string, and
		// saveCallBarringSettingsInMemory later uses that string to choose which settings map is
		// written.
		TELClassX classXObj = (TELClassX) m_callBarringTab.s_stTelNumComboBox.getSelectedItem();
		String classX = classXObj.getClassX();
		// The password field's characters become the barring PIN for enable and disable requests;
		// status queries send an empty PIN instead.
		String barrPin = new String(m_callBarringTab.s_stBarringPinPasswordField.getPassword());

		// The icon is loaded through the system class loader, so the image must be on that
		// loader's classpath for every dialog shown below.
		ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
				"com/weldazo/startup/resource/images/Info.gif"));

		/** Mode 0 stands for 'disable' and 1 stands for 'enable' */
		String mode = "0";

		CLCKInfo clckInfo;
		UTResponse response;

		// Every command except "Cancel" needs a live connection; "Cancel" is exempt so the window
		// can still be closed while offline.
		if (!evt.getActionCommand().equals("Cancel") && !(StartupManager.isConnectionAvailable())) {
			MessageHandler.displayMessage("CIF_0002");
			return;
		}

		if (evt.getActionCommand().equals("BarrAllOut")) {
			// The wait cursor is cleared on every exit from this branch: on a null response at 132
			// and after the reply is handled at 158.
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The checkbox state has already toggled when the event fires, so a selected box means
			// the user asked to enable, giving mode "1"; otherwise mode stays "0".
			if (m_callBarringTab.s_stBarrAllOutCB.isSelected()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info",
						"User has requested to enable the" + " \"Barr All Outgoing Calls\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to enable the" + " \"Barr All Outgoing Calls\" facility");
			} else {
				s_LogController.addLogMsg("event", "info",
						"User has requested to disable the" + " \"Barr All Outgoing Calls\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to disable the" + " \"Barr All Outgoing Calls\" facility");
			}

			// Facility "AO" is the code this handler pairs with the "Barr All Outgoing Calls" log
			// text; its arguments are facility, mode, PIN and class.
			clckInfo = new CLCKInfo("AO", mode, barrPin, classX);
			response = sendRequest(clckInfo);
			// A null response means sendRequest caught an exception and has already shown its
			// message, so only the cursor is reset.
			if (response == null) {
				m_callBarringTab.setCursor(null);
				return;
			}

			if (response.hasErrors()) {
				MessageHandler.displayMessage((String) response.getError());
			} else {
				Object obj = response.getResponse();

				if (obj instanceof String) {
					final String okResponse = (String) obj;
					// The request is stored as the current setting for any String reply, before
					// the reply is compared with "ok".
					saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "AO");
					if (okResponse.trim().equalsIgnoreCase("ok")) {
						// After an "ok" reply, an enable shows the "success" label and a disable
						// shows the "failure" label, both titled with the "info" label.
						if (mode.equals("1")) {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);

						} else {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("failure"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						}
					}
				}
			}// else
			m_callBarringTab.setCursor(null);
		} /**************************************************************************
		 * End of Barr All Outgoing Check Box.
		 *  
		 */

		else if (evt.getActionCommand().equals("BarrAllOutIntrn")) {
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			if (m_callBarringTab.s_stBarrAllOutInternCB.isSelected()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info",
						"User has requested to enable the" + " \"Barr Outgoing International Calls except to Home"
								+ " Country\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to enable the" + " \"Barr Outgoing International Calls except to Home"
								+ " Country\" facility");
			}// if
			else {
				s_LogController.addLogMsg("event", "info",
						"User has requested to disable the" + " \"Barr Outgoing International Calls except to Home"
								+ " Country\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to disable the" + " \"Barr Outgoing International Calls except to Home"
								+ " Country\" facility");
			}// else
			// Same flow as the "AO" branch, using facility "OX" and the
			// international-except-home-country checkbox.
			clckInfo = new CLCKInfo("OX", mode, barrPin, classX);
			response = sendRequest(clckInfo);
			if (response == null) {
				m_callBarringTab.setCursor(null);
				return;
			}

			if (response.hasErrors()) {
				MessageHandler.displayMessage((String) response.getError());
			} else {
				Object obj = response.getResponse();

				if (obj instanceof String) {
					saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "OX");
					final String okResponse = (String) obj;
					if (okResponse.trim().equalsIgnoreCase("ok")) {
						if (mode.equals("1")) {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						} else {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("failure"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						}
					}
				}
			}// else
			m_callBarringTab.setCursor(null);
		}

		/**************************************************************************
		 * End of Barr Out International Except Home Country Check Box.
		 *  
		 */
		else if (evt.getActionCommand().equals("BarrAllInRoam")) {
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			if (m_callBarringTab.s_stBarrIncomingRoamingCB.isSelected()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info",
						"User has requested to enable the" + " \"Barr Incoming Calls when "
								+ "Roaming outside the home country\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to enable the" + " \"Barr Incoming Calls when "
								+ "Roaming outside the home country\" facility");
			}// if
			else {
				s_LogController.addLogMsg("event", "info",
						"User has requested to disable the" + " \"Barr Incoming Calls when"
								+ " Roaming outside the home country\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to disable the" + " \"Barr Incoming Calls when"
								+ " Roaming outside the home country\" facility");
			}// else

			// Same flow, using facility "IR" and the incoming-while-roaming checkbox.
			clckInfo = new CLCKInfo("IR", mode, barrPin, classX);
			response = sendRequest(clckInfo);
			if (response == null) {
				m_callBarringTab.setCursor(null);
				return;
			}

			if (response.hasErrors()) {
				MessageHandler.displayMessage((String) response.getError());
			} else {
				Object obj = response.getResponse();

				if (obj instanceof String) {
					saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "IR");
					final String okResponse = (String) obj;
					if (okResponse.trim().equalsIgnoreCase("ok")) {
						if (mode.equals("1")) {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						} else {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("failure"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						}
					}
				}
			}
			m_callBarringTab.setCursor(null);
		}

		else if (evt.getActionCommand().equals("BarrAllIn")) {
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			if (m_callBarringTab.s_stBarrIncomingCB.isSelected()) {
				mode = "1";
				s_LogController.addLogMsg("event", "info",
						"User has requested to enable the" + " \"Barr All Incoming Calls\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to enable the" + " \"Barr All Incoming Calls\" facility");
			}// if
			else {
				s_LogController.addLogMsg("event", "info",
						"User has requested to disable the" + " \"Barr All Incoming Calls\" facility");
				s_LogController.addLogMsg("network", "info",
						"User has requested to disable the" + " \"Barr All Incoming Calls\" facility");
			}// else

			// Same flow, using facility "AI" and the all-incoming checkbox.
			clckInfo = new CLCKInfo("AI", mode, barrPin, classX);
			response = sendRequest(clckInfo);
			if (response == null) {
				m_callBarringTab.setCursor(null);
				return;
			}

			if (response.hasErrors()) {
				MessageHandler.displayMessage((String) response.getError());
			} else {
				Object obj = response.getResponse();

				if (obj instanceof String) {
					saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "AI");
					final String okResponse = (String) obj;
					if (okResponse.trim().equalsIgnoreCase("ok")) {
						if (mode.equals("1")) {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						} else {
							JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
									(String) m_screenLabelsHashMap.get("failure"), (String) m_screenLabelsHashMap
											.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
						}
					}
				}
			}
			m_callBarringTab.setCursor(null);
		}

		else if (evt.getActionCommand().equals("CancelBarr")) {
			// Only ticking this box sends a request; unticking it does nothing. Facility "AB" is
			// always sent with mode "0" (disable).
			if (m_callBarringTab.s_stCancelBarrCB.isSelected()) {
				m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				mode = "0";

				s_LogController.addLogMsg("event", "info",
						"User has requested to disable All Barring services ");
				s_LogController.addLogMsg("network", "info",
						"User has requested to disable All Barring services ");

				clckInfo = new CLCKInfo("AB", mode, barrPin, classX);
				response = sendRequest(clckInfo);
				if (response == null) {
					m_callBarringTab.setCursor(null);
					return;
				}

				if (response.hasErrors()) {
					MessageHandler.displayMessage((String) response.getError());
				} else {
					Object obj = response.getResponse();

					if (obj instanceof String) {
						saveCallBarringSettingsInMemory(clckInfo, clckInfo.getClassX(), "AB");
						final String okResponse = (String) obj;
						if (okResponse.trim().equalsIgnoreCase("ok")) {
							if (mode.equals("1")) {
								JOptionPane.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
										(String) m_screenLabelsHashMap.get("cancelBarrLog "), (String) m_screenLabelsHashMap
												.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
							}
						}
					}
				}
				m_callBarringTab.setCursor(null);

			}// if
		}// elseif CANCEL BARRING EVENT
		else if (evt.getActionCommand().equals("Cancel")) {
			// Closing goes through the telephony window obtained from the tab; no request is sent.
			m_callBarringTab.getTelephonyWindow().close();
		}

		// This test stands outside the else-if chain, but "CurrentValues" matches none of the
		// chain's commands, so only this block runs for it.
		if (evt.getActionCommand().equals("CurrentValues")) {
			if (!(StartupManager.isConnectionAvailable())) {
				MessageHandler.displayMessage("CIF_0002");
				return;
			}

			// The cursor is set on the event thread here and cleared by the worker thread through
			// invokeLater at 386.
			m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// Query the status ("2") of each barring facility off the event thread
			Thread readCLCKStatuThread = new Thread() {
				@Override
				public void run() {
					// The four queries run one after another with mode "2". Each waits for its
					// reply before the next is sent, and each reply is handed to updateUI.
					CLCKInfo clckInfo = null;
					UTResponse res = null;
					clckInfo = new CLCKInfo("AO", "2", "", classX);
					res = sendRequest(clckInfo);
					updateUI(res, clckInfo);

					clckInfo = new CLCKInfo("OX", "2", "", classX);
					res = sendRequest(clckInfo);
					updateUI(res, clckInfo);

					clckInfo = new CLCKInfo("IR", "2", "", classX);
					res = sendRequest(clckInfo);
					updateUI(res, clckInfo);

					clckInfo = new CLCKInfo("AI", "2", "", classX);
					res = sendRequest(clckInfo);
					updateUI(res, clckInfo);
					// updateUI queued its four updates with invokeLater before this point, and
					// invokeLater runs tasks in order, so the cursor is reset only after all four
					// queued updates have run.
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							m_callBarringTab.setCursor(null);
						}
					});
				}
			};
			readCLCKStatuThread.start();
		}// CurrentValuesEvent
	}// actionPerformed

	/**
	 * Returns the service response, or null when UTStateFatalException, TimeOutException,
	 * ConnectionException or BusinessException was caught; in that case the exception message has
	 * already been displayed.
	 */
	private UTResponse sendRequest(CLCKInfo clckInfo) {
		UTResponse utResponse = null;
		try {
			utResponse = m_callBarringSH.processService(clckInfo);
		} catch (UTStateFatalException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (TimeOutException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (ConnectionException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (BusinessException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
		return utResponse;
	}

	/**
	 * Handles one facility query reply. A String reply stores the request itself, while any other
	 * reply is cast to a List of CLCKInfo. Each list entry is tagged with the requested facility,
	 * stored by its own class and passed to the tab's refresh.
	 */
	private void updateUI(final UTResponse response, final CLCKInfo reqCLCKInfo) {
		// The screen and its settings maps are changed on the event thread only
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					updateUI(response, reqCLCKInfo);
				}
			});
			return;
		}
		String facility = reqCLCKInfo.getFacility();
		CLCKInfo info = null;
		// A null response was already reported by sendRequest, so there is nothing to store or
		// refresh.
		if (response == null) {
			return;
		}
		if (response.hasErrors()) {
			MessageHandler.displayMessage((String) response.getError());
		} else {
			Object obj = response.getResponse();

			if (obj instanceof String) {

				LogController.getLogController().addLogMsg("debug", "info",
						getClass().getName() + ":" + "RESPONSE IS OKKKKKKKKK");
				saveCallBarringSettingsInMemory(reqCLCKInfo, reqCLCKInfo.getClassX(), facility);

			} else {
				// Example: an "AO" query whose list holds entries with class "1" and "4" stores
				// one entry under key "AO" in the voice map and the other under "AO" in the fax
				// map, refreshing the tab once for each.
				final List clckInfoList = (List) response.getResponse();
				for (final Iterator it = clckInfoList.iterator(); it.hasNext();) {
					info = (CLCKInfo) it.next();
					// Entries from the reply have the requested facility set on them before
					// storage, so the stored object and the map key carry the same facility code.
					info.setFacility(facility);
					saveCallBarringSettingsInMemory(info, info.getClassX(), facility);
					m_callBarringTab.refresh(info, facility);
				}
			}

		}
	}

	/**
	 * Description:This method is used for getting the instance of
	 * <CODE>LogController</CODE> class
	 * 
	 * @return Returns the object of the <CODE>LogController</CODE> class
	 * @see com.weldazo.log.service.LogController
	 */

	private static LogController getLogger() {
		return LogController.getLogController();
	}

	/**
	 * Maps class strings to the tab's settings maps: "1" to voice, "2" to data, "4" to fax and "8"
	 * to SMS, compared ignoring case. Any other class is stored nowhere. A later save for the same
	 * class and facility replaces the earlier entry.
	 */
	private void saveCallBarringSettingsInMemory(CLCKInfo info, String classX, String facility) {
		if (classX.equalsIgnoreCase("1")) {
			m_callBarringTab.m_voiceSettingsMap.put(facility, info);
		} else if (classX.equalsIgnoreCase("2")) {
			m_callBarringTab.m_dataSettingsMap.put(facility, info);
		} else if (classX.equalsIgnoreCase("4")) {
			m_callBarringTab.m_FAXSettingsMap.put(facility, info);
		} else if (classX.equalsIgnoreCase("8")) {
			m_callBarringTab.m_SMSSettingsMap.put(facility, info);
		}
	}

}// CallBarringEventHandler
