/*
 * Handles the tab's action commands by calling TelephonyServiceProcessor with the
 * "ITCSIFunctionHandler" name and passing each reply back into the tab. "CurrentValues" sends one
 * request per name from TT700ITCSIInterfaceList, while "Apply" and "Save" send each ITFAXInfo from
 * the tab's getData. "Save" and "Cancel" also close the telephony window. Every reply goes through
 * updateUI, which shows errors, logs text replies and hands ITFAXInfo replies to the tab's
 * refresh. Four service exception types are caught and shown as messages instead of propagating.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.TT700ITCSIInterfaceList;
import com.weldazo.telephony.service.TelephonyServiceProcessor;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;

public class TT700InterfaceStatusEventHandler implements ActionListener {
	private TT700InterfaceStatusTab m_ttInterfaceStatusTab;
	/**
	 * Apply resets this to false; when Save finds it true, it skips sending and clears it instead.
	 */
	private boolean m_bApplySaveFlag;
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
			.getResource("com/weldazo/startup/resource/images/Info.gif"));

	public TT700InterfaceStatusEventHandler(
			TT700InterfaceStatusTab p_ttInterfaceStatusTab) {
		m_ttInterfaceStatusTab = p_ttInterfaceStatusTab;
	}

	/**
	 * Commands are matched exactly and case-sensitively; a command matching none of the branches
	 * only produces the debug log line below.
	 */
	public void actionPerformed(ActionEvent evt) {

		LogController.getLogController().addLogMsg(
				"debug",
				"info",
				getClass().getName() + ":"
						+ "In TTInterfaceStatusEventHandler ");

		try {

			if ((evt.getActionCommand()).equals("CurrentValues")) {
				// The wait cursor is cleared only after the loop, so it stays visible through one
				// blocking service call per interface name.
				m_ttInterfaceStatusTab.setCursor(new Cursor(
						Cursor.WAIT_CURSOR));
				List interfaceList = TT700ITCSIInterfaceList
						.getITCSIInterfaceList();
				String interfaceName = "";

				for (int i = 0; i < interfaceList.size(); i++) {
					interfaceName = (String) interfaceList.get(i);
					LogController.getLogController().addLogMsg(
							"debug",
							"info",
							getClass().getName()
									+ ":"
									+ "In the TTInterfaceStatusEventHandler :"
									+ interfaceName);

					// A new processor is created for each interface. Here the handler name comes
					// first and the interface name second, the reverse of the argument order in
					// the Apply and Save calls.
					UTResponse response = new TelephonyServiceProcessor()
							.processService("ITCSIFunctionHandler",
									interfaceName);
					updateUI(response);

				}
				m_ttInterfaceStatusTab.setCursor(null);
			}
			// This is a plain if rather than else-if, but the command strings differ, so at most
			// one of these blocks runs per event.
			if ((evt.getActionCommand()).equals("Apply")) {

				m_bApplySaveFlag = false;
				m_ttInterfaceStatusTab.setCursor(new Cursor(
						Cursor.WAIT_CURSOR));
				// The tab supplies the rows to send, and each element must be an ITFAXInfo because
				// of the cast below.
				List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();
				for (int i = 0; i < itcsiInterfaceList.size(); i++) {
					ITFAXInfo info = (ITFAXInfo) itcsiInterfaceList.get(i);
					UTResponse response = new TelephonyServiceProcessor()
							.processService(info, "ITCSIFunctionHandler");
					updateUI(response);
			}
				m_ttInterfaceStatusTab.setCursor(null);

			}

			else if ((evt.getActionCommand()).equals("Save")) {
				// Unless the flag is set, Save sends the same data as Apply; either way the window
				// is closed afterwards.
				if (!m_bApplySaveFlag) {
					m_ttInterfaceStatusTab.setCursor(new Cursor(
							Cursor.WAIT_CURSOR));
					List itcsiInterfaceList = m_ttInterfaceStatusTab
							.getData();
					for (int i = 0; i < itcsiInterfaceList.size(); i++) {
						ITFAXInfo info = (ITFAXInfo) itcsiInterfaceList.get(i);
						UTResponse response = new TelephonyServiceProcessor()
								.processService(info, "ITCSIFunctionHandler");
						updateUI(response);
				}
					m_ttInterfaceStatusTab.setCursor(null);

				} 
				else {
					m_bApplySaveFlag = false;

				}
				// Reached only if no caught exception was thrown earlier in this branch, because
				// the catch blocks jump past it.
				m_ttInterfaceStatusTab.getTelephonyWindow().close();

			}
		} catch (UTStateFatalException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (TimeOutException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (ConnectionException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (BusinessException e) {
			MessageHandler.displayMessage(e.getMessage());
		}

		// Checked after the try block; Cancel only closes the window and makes no service call.
		if ((evt.getActionCommand()).equals("Cancel"))
		{
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		}
	}
	/**
	 * Routes one service reply. Null is ignored and errors take priority over the payload. A
	 * payload that is neither a String nor an ITFAXInfo is dropped without notice.
	 */
	private void updateUI(UTResponse response) {

		if (response == null) {
			return;
		}

		if (response.hasErrors()) {

			// The error object is cast to String, so it must be text for the message to be shown.
			String errMsg = (String) response.getError();
			MessageHandler.displayMessage(errMsg);

		}

		else if ((response.getResponse()) instanceof String) {

			LogController.getLogController()
					.addLogMsg("debug", "info",
							getClass().getName() + ":" + "respose is:" +
									response.getResponse());
		}

		else if (response.getResponse() instanceof ITFAXInfo) {

			ITFAXInfo info = (ITFAXInfo) response.getResponse();
			// The tab updates its display from the returned record.
			m_ttInterfaceStatusTab.refresh(info);

		} 
	}
}
