/*
 * Handles the call waiting tab's Apply, Save, Cancel and CurrentValues commands by sending a
 * CCWAInfo request through CallWaitingServiceHandler and showing the outcome. sendRequest logs the
 * requested mode, and turns the four service exceptions into a displayed message and a null
 * response. updateUI pushes returned CCWAInfo entries into the tab and can show one success
 * dialog. m_bMessageFlag is shared state between actionPerformed and updateUI: Apply and Save
 * clear it so success is reported, while CurrentValues sets it so a plain read shows no dialog.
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
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.CallWaitingServiceHandler;
import com.weldazo.telephony.service.utility.TelClassHelper;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * class for handling events in call waiting panel
 * 
 */
public class CallWaitingEventHandler implements ActionListener
{
	/**
	 * The tab this handler serves; it supplies the request through getData, takes replies through
	 * refresh, and gives access to the window to close.
	 */
	private CallWaitingTab m_callWaitingTab;

	private CallWaitingServiceHandler m_callWaitingSH;

	private Map m_screenLabelsHashMap;

	/**
	 * When false, updateUI shows the success dialog and then sets it to true.
	 */
	private boolean m_bMessageFlag;

	/**
	 * Static logger created once through getLogger and shared by every handler instance.
	 */
	private static LogController s_LogController = getLogger();
	
	private boolean m_bApplySaveFlag;

	/**
	 * constructor
	 */
	public CallWaitingEventHandler(CallWaitingTab callWaitingTab)
	{
		m_callWaitingTab = callWaitingTab;
		m_callWaitingSH = new CallWaitingServiceHandler();
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("callWait");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (MissingResourceException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Event Handling from Buttons in Telephony Window
	 */
	public void actionPerformed(ActionEvent evt)
	{
		String classX = "";
		if (evt.getActionCommand().equals("Apply"))
		{
			// Wait cursor during the request; it is cleared before updateUI can show any message
			// or dialog.
			m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			m_bApplySaveFlag = false;
			LogController.getLogController();
			LogController.addLogMsg("debug",
					"info", getClass().getName() + ":"
							+ "In CallWaitingEventHandler ");
			CCWAInfo info = m_callWaitingTab.getData();
			UTResponse res = sendRequest(info);
			// Cleared after the request so a successful Apply shows the success dialog.
			m_bMessageFlag = false;
			m_callWaitingTab.setCursor(null);
			updateUI(res);
		}
		else if (evt.getActionCommand().equals("Save"))
		{
			if(!m_bApplySaveFlag)
			{
				m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				CCWAInfo info = m_callWaitingTab.getData();
				UTResponse res = sendRequest(info);
				m_bMessageFlag = false;
				m_callWaitingTab.setCursor(null);
				updateUI(res);
			}
			else
			m_bApplySaveFlag = false;
			// The window closes after Save whatever the response was; any error has already been
			// shown by sendRequest or updateUI.
			m_callWaitingTab.getTelephonyWindow().close();
		}
		else if (evt.getActionCommand().equals("Cancel"))
		{
			m_callWaitingTab.getTelephonyWindow().close();
		}
		else if (evt.getActionCommand().equals("CurrentValues"))
		{
			m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			m_bMessageFlag = true;
			classX = TelClassHelper.getClassX("Voice");
			// Mode "2" is the case sendRequest logs as reading the present setting; here the
			// cursor is reset only after updateUI has run.
			UTResponse res = sendRequest(new CCWAInfo("1", "2", classX));
			updateUI(res);
			m_callWaitingTab.setCursor(null);
		}
	}

	
	/**
	 * sending request to service
	 */
	private UTResponse sendRequest(CCWAInfo ccwaInfo)
	{
		// Stays null when any of the four caught exceptions occurs, and updateUI then returns
		// without changing the tab; other runtime exceptions propagate to the caller.
		UTResponse utResponse = null;
		try
		{
			// Modes "1" and "0" log the resource texts for enabling and disabling; any other mode
			// besides "2" logs nothing.
			if (ccwaInfo.getMode().equals("1"))
				s_LogController.addLogMsg("network", "info",
						(String) m_screenLabelsHashMap.get("enable"));
			else if (ccwaInfo.getMode().equals("0"))
				s_LogController.addLogMsg("network", "info",
						(String) m_screenLabelsHashMap.get("disable"));
			else if (ccwaInfo.getMode().equals("2"))
				s_LogController.addLogMsg("network", "info",
						"Reading present state of Call waiting setting");
			
			utResponse = m_callWaitingSH.processService(ccwaInfo);
		}
		catch (UTStateFatalException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (TimeOutException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (ConnectionException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (BusinessException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}

		return utResponse;
	}

	/**
	 * displays information received on GUI
	 */
	private void updateUI(UTResponse response)
	{
		// A null response means the request already failed and its message was shown.
		if (response == null)
			return;
		if (response.hasErrors())
		{
			String errMsg = (String) response.getError();
			MessageHandler.displayMessage(errMsg);
		}
		else
		{
			Object obj = response.getResponse();
			// Entries are applied in order until one has class "1". Each refresh first clears the
			// check box, so the last entry applied decides it. Example: entries [class "7" status
			// "1", class "1" status "0"] leave the box unchecked.
			if (obj instanceof List)
			{
				List ccwaInfoList = (List) obj;
				CCWAInfo ccwaInfo;
				for (int i = 0; i < ccwaInfoList.size(); i++)
				{
					ccwaInfo = (CCWAInfo) ccwaInfoList.get(i);
					m_callWaitingTab.refresh(ccwaInfo);
					if (ccwaInfo.getClassX().equals("1"))
						break;
				}
			}
			else
			{
				// A response that is not a list is only logged; the tab is left unchanged, but the
				// success dialog below can still appear.
				LogController.getLogController();
				LogController.addLogMsg("debug",
						"info", getClass().getName() + ":"
								+ "response in CallWaitingEventHandler si  "
								+ obj);
			}
			if(!m_bMessageFlag){
				ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
						.getResource("com/weldazo/startup/resource/images/Info.gif"));
			JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
					(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap.get("info"),
					JOptionPane.INFORMATION_MESSAGE,icon);
				// Set after the dialog so a later updateUI shows none until an Apply or Save
				// clears the flag again.
				m_bMessageFlag = true;
			}
		}
	}

	/**
	 * Static so it can initialise s_LogController when the class loads.
	 */
	private static LogController getLogger()
	{
		return LogController.getLogController();
	}

}
