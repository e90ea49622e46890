/*
 * Handles the buttons on the outgoing-telephony configuration screen. Apply copies the screen
 * input into the model through setModelData. If there is input, it sends apply_ITCSO; if not, it
 * shows an information dialog whose texts come from the "ttInterface" screen labels. Save copies
 * the input, sends save_ITCSO, refreshes the screen and closes the window. CurrentValues fetches
 * the current values under a wait cursor and shows them. Cancel only closes the window.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.ui.TTOutgoingTelephonyConfiguration;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class TTOutgoingTelephonyConfigurationListener implements ActionListener {

	TTOutgoingTelephonyConfiguration m_ttInterfaceStatusTab;
	/**
	 * Loaded once in the constructor. It stays null if the label file cannot be found or read,
	 * after the error has been shown through MessageHandler.
	 */
	private Map m_screenLabelsHashMap;
	ImageIcon icon =
			new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
	 

	public TTOutgoingTelephonyConfigurationListener(TTOutgoingTelephonyConfiguration telConfigScrn) {
		m_ttInterfaceStatusTab = telConfigScrn;
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
		}
		catch(FileNotFoundException fe)
		{
			MessageHandler.getMessageHandler().displayMessage(fe.getMessage());
		}
		catch(MissingResourceException me)
		{
			MessageHandler.getMessageHandler().displayMessage(me.getMessage());
		}
		
	}

	public void actionPerformed(ActionEvent evt) {
		// This is a local that starts false on every event, so the Save test below passes each
		// time and the Apply assignment is never seen by Save.
		boolean m_bApplySaveFlag = false;
		// get the appropriate values from the screen and update to Model

		// if Apply, send the current values to the UTM

		if (evt.getActionCommand().equals("Apply")) {
			m_bApplySaveFlag = true;
			
			// A null return means the screen supplied no input, and it selects the information
			// dialog instead of the apply command.
			String inputStr = m_ttInterfaceStatusTab.setModelData();
			System.out.println("TTOutgoingTelephonyConfigurationListener.actionPerformed()" + inputStr);
			if( inputStr == null) // No input given through UI so does not proceed further
			{
				
				JOptionDialog.showMessageDialog(
						LaunchPadUI.getLaunchPadUI().getMainFrame(),
						(String)m_screenLabelsHashMap.get("select_quality"), 
						(String)m_screenLabelsHashMap.get("info"),
						JOptionPane.INFORMATION_MESSAGE,
					 	icon
					);
			}
			else {
			TelephonyCommandManager.getInstance().apply_ITCSO();
			}

		}// get the currently edited or new values and give Save command to UTM

		else if (evt.getActionCommand().equals("Save")) {

			if (!m_bApplySaveFlag) {
				// The returned input string is ignored here, so save_ITCSO is sent even when
				// setModelData returns null.
				m_ttInterfaceStatusTab.setModelData();

				TelephonyCommandManager.getInstance().save_ITCSO();

				m_ttInterfaceStatusTab.updateUIDataFromUT();
			}

			// close the Telephony Config screen
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		}// get the values from UTM and populate the Table
	
		else if (evt.getActionCommand().equals("CurrentValues")) {
			// The wait cursor covers both the fetch and the screen refresh, and it is cleared
			// afterward.
			m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			TelephonyCommandManager.getInstance().itcso_CurrValues();

			m_ttInterfaceStatusTab.updateUIDataFromUT();

			m_ttInterfaceStatusTab.setCursor(null);
		}
		else if (evt.getActionCommand().equals("Cancel")) {
			System.out.println("cancelllllllllll");
			m_ttInterfaceStatusTab.getTelephonyWindow().close();
		}
		 
	}

}
