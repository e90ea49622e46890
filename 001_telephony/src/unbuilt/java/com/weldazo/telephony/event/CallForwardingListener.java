/*
 * Handles the action events of the call forwarding tab. Four Apply commands each send a forwarding
 * change for one condition: all calls, busy, not answered or not reachable. CurrValues reads back
 * the settings for all four conditions, Cancel closes the window, and the remaining commands keep
 * each pair of enable and disable radio buttons exclusive and switch their input fields on or off.
 * Every request uses the TelephonyServiceManager singleton in the same order: clear the previous
 * CCFC data, store a new CCFCInfo with setInputData, run a TelephonyCommandManager command, then
 * read getCommandResponse. An Apply acts on the response only when it is a String: it logs, shows
 * a dialog and saves the info in memory.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallForwardingTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * The action command string, not the event source, picks the branch. Only the radio-button
 * branches also cast the source to JRadioButton.
 */
public class CallForwardingListener implements ActionListener 
{
    /**
     * The tab whose text fields, radio buttons, combo boxes and cursor every branch reads or
     * changes. It is set once in the constructor.
     */
    private CallForwardingTab m_callForwardingTab;
    /**
     * Label texts looked up by keys such as enter_phone, callfor_updated and info for every
     * dialog. The field stays null if loading throws in the constructor.
     */
    private Map m_screenLabelsHashMap;
    /**
     * Shared by all instances and created once when the class loads. getLogger leaves it null when
     * the logger cannot be created.
     */
    private static LogController s_LogController = getLogger();
    
    /**
     * Last response read from the service manager. It is a field rather than a local because the
     * CurrValues runnable assigns it, and an anonymous class may only capture effectively final
     * locals.
     */
    private Object commandResponse;   
    
    /**
     * Icon passed to every information dialog this listener shows. Each instance loads it from the
     * classpath resource.
     */
    ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
			.getResourceURL(
			"com/weldazo/startup/resource/images/Info.gif"));

    /**
     * Keeps the tab and loads the callForward screen labels. Either load failure is shown through
     * MessageHandler and the constructor still completes, with the label map left unset.
     */
    public CallForwardingListener (CallForwardingTab customerServiceTab)
    {
        m_callForwardingTab = customerServiceTab;
		
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("callForward");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
    }
   
    public void actionPerformed (ActionEvent evt) 
    {
		// Every command except Cancel, radio toggles included, needs isConnectedToUT to be true.
		// Otherwise the key CIF_0002 is shown and the event ends, so Cancel is the only command
		// that works while offline.
		if (!evt.getActionCommand().equals("Cancel") && !LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage("CIF_0002");
			return;
		}
        //Common parameters for each call forward option
        String type = "129";
        // The divert-all number is read here as the default. The busy, not-answered and
        // not-reachable branches overwrite it with their own field before building a request.
        String phoneNumber = m_callForwardingTab.getM_divertAllTextField().getText().trim();
        // The service class is read from the combo box selection before any branch, so every
        // command casts and reads it. The same classX value is used by all four Apply branches and
        // by the CurrValues reads.
        TELClassX serviceType =(TELClassX)m_callForwardingTab.getClassX().getSelectedItem();
        String classX = serviceType.getClassX(); 
        
		// Apply for forwarding all calls, sent with reason 0. The enable and disable blocks are
		// separate ifs; the radio handlers keep at most one button of a pair selected, so normally
		// one block runs. If neither button is selected, no request is sent.
		if (evt.getActionCommand().equals("divertAllApply")) 
		{
			// Clears earlier command data so this apply starts from empty input.
			TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();
			String reason = "0";
			if( m_callForwardingTab.getS_stDivertAllEnableRadioBtn().isSelected() )
			{
				// An empty or blank number stops the apply with a prompt. This return comes before
				// the wait cursor is set, so no cursor reset is needed.
				if(m_callForwardingTab.getM_divertAllTextField().getText().trim().equals(""))
				{
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("enter_phone"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					return;
				}

				// Example: a number typed as +44207 starts with + and is sent with type 145, while
				// 0207 is sent with 129.
				if(m_callForwardingTab.getM_divertAllTextField().getText().trim().startsWith("+"))
				{
					type = "145"; // Set type of number to international
				}
				else
				{
					type = "129"; // Set type of number to national
				}				
				
				// The wait cursor covers the synchronous command call and is reset after both
				// blocks.
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				
				// Enable request: the reason, the value 3, the trimmed number, its type, the
				// service class and an empty time. Only the not-answered branch fills the time.
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", phoneNumber, type, classX, "");
				// The input is stored first, then the command runs on the same singleton, and only
				// then is the response read.
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				// Any non-String response ends the block with no log, no dialog and no in-memory
				// save. The cursor is still reset after the blocks.
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert all calls telepohny service has been enabled and all calls will be diverted to ");
					s_LogController.addLogMsg("event", "info", "Divert all calls telephony service has been enabled and all calls will be diverted to ");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					// Status 1 is set only after a String response. The info carrying it is then
					// saved under the class and reason.
					ccfcInfo.setM_strStatus("1");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);
				}
			}

			if( m_callForwardingTab.getS_stDivertAllDisableRadioBtn().isSelected() )
			{
				type = "";
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

				// Disable request: the value 0 with an empty number, type and time. On a String
				// response the info is saved with status 0.
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert all calls telephony service has been disabled ");
					s_LogController.addLogMsg("event", "info", "Divert all calls telephony service has been disabled ");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("0");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);
				}
			}
			// This reset runs whether the apply succeeded, got another response or sent nothing.
			m_callForwardingTab.setCursor(null);
		} 
		
		else if (evt.getActionCommand().equals("divertBusyApply")) 
		{
			// Busy Apply follows the same steps as divert all, with reason 1 and the busy number
			// field.
			TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();

			String reason = "1";
			// Replaces the default divert-all number with the busy field, so the request below
			// carries the right number.
			phoneNumber = m_callForwardingTab.getM_divertBusyTextField().getText().trim();

			if( m_callForwardingTab.getS_stDivertBusyEnableRadioBtn().isSelected() )
			{
				if(m_callForwardingTab.getM_divertBusyTextField().getText().trim().equals(""))
				{
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("enter_phone"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					return;
				}

				if(m_callForwardingTab.getM_divertBusyTextField().getText().trim().startsWith("+"))
				{
					type = "145"; // Set type of number to international
				}
				else
				{
					type = "129"; // Set type of number to national
				}		
				
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

				CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", phoneNumber, type, classX, "");
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert call if mobile is busy telephony service has been enabled ");
					s_LogController.addLogMsg("event", "info", "Divert call if mobile busy telephony service has been enabled ");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("1");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);
				}
			}
			
			if( m_callForwardingTab.getS_stDivertBusyDisableRadioBtn().isSelected() )
			{
				// Here the info is built before the wait cursor is set. Only the cursor timing
				// differs from the divert-all block; the request is the same.
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert call if mobile busy telephony service has been disabled");
					s_LogController.addLogMsg("event", "info", "Divert call if mobile busy telephony service has been disabled");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("0");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);
				}
			}
			m_callForwardingTab.setCursor(null);
		} 
		
		else if (evt.getActionCommand().equals("divertNotAnsApply")) 
		{
			// Not-answered Apply uses reason 2 and its own number field.
			TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();

			String reason = "2";
			phoneNumber = m_callForwardingTab.getM_divertNotAnsTextField().getText().trim();
			if( m_callForwardingTab.getS_stDivertNotAnsEnableRadioBtn().isSelected() )
			{
				if(m_callForwardingTab.getM_divertNotAnsTextField().getText().trim().equals(""))
				{
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("enter_phone"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					return;
				}

				if(m_callForwardingTab.getM_divertNotAnsTextField().getText().trim().startsWith("+"))
				{
					type = "145"; // Set type of number to international
				}
				else
				{
					type = "129"; // Set type of number to national
				}		
				
				// The delay comes from the tab's getter as text and is the only time argument that
				// is not empty. The getter must return a non-null value for toString to work.
				String time = m_callForwardingTab.getm_secondsUnans().toString();
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", phoneNumber, type, classX, time);
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert a call if not answered telephony service  has been enabled.");
					s_LogController.addLogMsg("event", "info", "Divert a call if not answered telephony service  has been enabled.");
				
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("1");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);	
				}
			}
			
			if( m_callForwardingTab.getS_stDivertNotAnsDisableRadioBtn().isSelected() )
			{
				// Disabling sends an empty time, just like the other disable requests.
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();		
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert call if not answered telephony service has been disabled");
					s_LogController.addLogMsg("event", "info", "Divert call if not answered telephony service has been disabled");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("0");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);	
				}
			}
			m_callForwardingTab.setCursor(null);
		} 
		
		else if (evt.getActionCommand().equals("divertNotReachApply")) 
		{
			// Not-reachable Apply uses reason 3 and its own number field, with the same steps as
			// the other three.
			TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();

			String reason = "3";
			phoneNumber = m_callForwardingTab.getM_divertNotReachTextField().getText().trim();

            if( m_callForwardingTab.getS_stDivertNotReachEnableRadioBtn().isSelected() )
            {
                if(m_callForwardingTab.getM_divertNotReachTextField().getText().trim().equals(""))
                {
                    JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("enter_phone"),(String)m_screenLabelsHashMap.get("info"),1,icon);
                    return;
                }

                if(m_callForwardingTab.getM_divertNotReachTextField().getText().trim().startsWith("+"))
                {
                    type = "145"; // Set type of number to international
                }
                else
                {
                    type = "129"; // Set type of number to national
                }		

				// Enable request for not reachable. Like busy and divert all, it carries no time.
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", phoneNumber, type, classX, "");

				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert call if out of reach telephony service has been enabled");
					s_LogController.addLogMsg("event", "info", "Divert call if out of reach telephony service has been enabled");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("1");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);	
				}
			}
			
			if( m_callForwardingTab.getS_stDivertNotReachDisableRadioBtn().isSelected() )
			{
				CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
				m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
				
				TelephonyCommandManager.getInstance().ccfcApply();		
				commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
				if (commandResponse instanceof String)
				{
					s_LogController.addLogMsg("network", "info", "Divert call if out of reach telephony service has been disabled");
					s_LogController.addLogMsg("event", "info", "Divert call if out of reach telephony service has been disabled");
					
					JOptionDialog.showMessageDialog( LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"),(String)m_screenLabelsHashMap.get("info"),1,icon);
					ccfcInfo.setM_strStatus("0");
					TelephonyServiceManager.getTelephonyServiceManager().saveCallForwardingSettingsInMemory(ccfcInfo, classX, reason);	
				}
			}
			m_callForwardingTab.setCursor(null);
		} 
		
		// A second if chain, not an else of the Apply chain. No Apply command matches any test
		// here, so each event still reaches at most one handler.
		if (evt.getActionCommand().equals("Cancel")) 
		{
			// Closing the window needs no connection, because Cancel is exempt from the check at
			// the top.
			m_callForwardingTab.getTelephonyWindow().close();
		} 
		
		else if (evt.getActionCommand().equals("CurrValues")) 
		{
			// Clears the stored settings before the four reads fill them again.
			TelephonyServiceManager.getTelephonyServiceManager().clearCCFCSettings();
			
            // The wait cursor is set now and reset at the end of the queued runnable, so it stays
            // on while the reads run.
            m_callForwardingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

			// Read on the event thread, after this event: the reads share the command
			// data and the screen with the Apply buttons
			Runnable readCurrentStatus = new Runnable()
			{
				public void run()
				{
					// Each read repeats the same steps for reasons 0 to 3 in order: clear,
					// setInputData with the value 2, ccfcCurValues, then a response check.
					TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();

					// classX is captured from actionPerformed. It is never reassigned, so the
					// anonymous class may use it.
					CCFCInfo ccfcInfo = new CCFCInfo("0", "2", "", "", classX, "");
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
					
					TelephonyCommandManager.getInstance().ccfcCurValues();		
					commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
					if (commandResponse instanceof String)
					{
						// A String response calls updateUiNeitherSelected; any other response
						// skips that call for this reason.
						m_callForwardingTab.updateUiNeitherSelected();
					}
							
					TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();

					// Reason 1 read, same steps as reason 0.
					ccfcInfo = new CCFCInfo("1", "2", "", "", classX, "");
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
					
					TelephonyCommandManager.getInstance().ccfcCurValues();		
					commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
					if (commandResponse instanceof String)
					{
						m_callForwardingTab.updateUiNeitherSelected();
					}
							
					TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();
					
					// Reason 2 read, same steps as reason 0.
					ccfcInfo = new CCFCInfo("2", "2", "", "", classX, "");
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
					
					TelephonyCommandManager.getInstance().ccfcCurValues();		
					commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
					if (commandResponse instanceof String)
					{
						m_callForwardingTab.updateUiNeitherSelected();
					}
							
					TelephonyServiceManager.getTelephonyServiceManager().clearCCFCInfo();
					
					// Reason 3 read, the last of the four.
					ccfcInfo = new CCFCInfo("3", "2", "", "", classX, "");
					TelephonyServiceManager.getTelephonyServiceManager().setInputData(ccfcInfo);
					
					TelephonyCommandManager.getInstance().ccfcCurValues();		
					commandResponse = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
					if (commandResponse instanceof String)
					{
						m_callForwardingTab.updateUiNeitherSelected();
					}
					
					// refresh runs once, after all four reads and before the cursor is reset.
					m_callForwardingTab.refresh();

					m_callForwardingTab.setCursor(null);
				} 
				
			}; 
		// invokeLater queues the runnable, so actionPerformed returns before any read starts.
		SwingUtilities.invokeLater(readCurrentStatus);
		
		} 
		
		else if (evt.getActionCommand().equals("DivertAll")) 
		{
			// The cast assumes this command comes only from a JRadioButton; another source type
			// would throw ClassCastException.
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			// Selecting enable clears its disable partner and opens the number field. A deselect
			// event only closes the field.
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertAllDisableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertAllTextField().setEnabled(true);
			} 
			
			else 
			{
				m_callForwardingTab.getM_divertAllTextField().setEnabled(false);
			}
			
		} 
		
		else if (evt.getActionCommand().equals("DivertBusy")) 
		{
			// Busy enable button, handled like the divert-all one.
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertBusyDisableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertBusyTextField().setEnabled(true);
			} 
			
			else 
			{
				m_callForwardingTab.getM_divertBusyTextField().setEnabled(false);
			}
			
		} 
		
		else if (evt.getActionCommand().equals("DivertNotAns")) 
		{
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			if (selectedBtn.isSelected()) 
			{
				// The not-answered pair also switches the seconds combo box along with the number
				// field.
				m_callForwardingTab.getS_stDivertNotAnsDisableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertNotAnsTextField().setEnabled(true);
				m_callForwardingTab.getM_secondsUnansComboBox().setEnabled(true);
			} 
			
			else 
			{
                // Deselecting closes both the seconds combo box and the number field.
                m_callForwardingTab.getM_secondsUnansComboBox().setEnabled(false);
				m_callForwardingTab.getM_divertNotAnsTextField().setEnabled(false);
			}
		} 
		
		else if (evt.getActionCommand().equals("DivertOutOfReach")) 
		{
			// Not-reachable enable button, handled like the divert-all one.
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertNotReachDisableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertNotReachTextField().setEnabled(true);
			} 
			
			else 
			{
				m_callForwardingTab.getM_divertNotReachTextField().setEnabled(false);
			}
			
		} 
		
		else if (evt.getActionCommand().equals("DivertAllDisable")) 
		{
			// Disable buttons only act when selected. A deselect event changes nothing.
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			// Selecting disable clears the enable partner and closes the number field, so an Apply
			// then sends the disable request.
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertAllEnableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertAllTextField().setEnabled(false);
			}
		} 
		
		else if (evt.getActionCommand().equals("DivertBusyDisable")) 
		{
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertBusyEnableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertBusyTextField().setEnabled(false);
			}
		} 
		
		else if (evt.getActionCommand().equals("DivertNotAnsDisable")) 
		{
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			// The not-answered disable also closes the seconds combo box.
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertNotAnsEnableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertNotAnsTextField().setEnabled(false);
				m_callForwardingTab.getM_secondsUnansComboBox().setEnabled(false);
			}
			
		} 
		
		else if (evt.getActionCommand().equals("DivertOutOfReachDisable")) 
		{
			JRadioButton selectedBtn = (JRadioButton)evt.getSource();
			
			// Selecting not-reachable disable clears its enable partner and closes its field.
			if (selectedBtn.isSelected()) 
			{
				m_callForwardingTab.getS_stDivertNotReachEnableRadioBtn().setSelected(false);
				m_callForwardingTab.getM_divertNotReachTextField().setEnabled(false);
			}
			
		} 		
    }
    
    /**
     * Builds the shared logger once. An IOException is caught with no action, so the method
     * returns null and the static field keeps that null.
     */
    private static LogController getLogger()
	{
		LogController logController = null;
		try
		{
			logController = LogController.getLogController();
		} catch (IOException ioe)
		{
			// do nothing
		}
		return logController;
	}

}
