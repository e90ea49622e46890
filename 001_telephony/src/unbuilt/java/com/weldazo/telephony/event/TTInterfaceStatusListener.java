/*
 * Handles the buttons of the interface-status tab by their action command. CurrentValues puts the
 * first name from the shared interface list into the service manager's input, asks the command
 * manager for current values and refreshes the tab from them. Apply puts the tab's first row into
 * the same input, issues the apply command and refreshes the tab, and Save repeats those steps
 * while the flag is false. Save and Cancel close the telephony window. A wait cursor is shown
 * around each fetch or apply.
 */
package com.weldazo.telephony.event;

import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.ITCSIInterfaceList;
import com.weldazo.telephony.ui.TTInterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;

public class TTInterfaceStatusListener implements ActionListener {

	private TTInterfaceStatusTab m_ttInterfaceStatusTab;

	/**
	 * Cleared by Apply and by Save's else branch, and tested by Save, which repeats the apply
	 * steps only while it is false.
	 */
	private boolean m_bApplySaveFlag;
	
	/**
	 * Loaded from the system class loader's resources when the listener is built.
	 */
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
        .getResource("com/weldazo/startup/resource/images/Info.gif"));

	public TTInterfaceStatusListener(TTInterfaceStatusTab tt) {
		m_ttInterfaceStatusTab = tt;
	}

	 public void actionPerformed(ActionEvent evt) {
	    	System.out.println("In TTInterfaceStatusEventHandler ");

	    	if (evt.getActionCommand().equals("CurrentValues")) {
	    		m_ttInterfaceStatusTab.setCursor(new Cursor(
	    				Cursor.WAIT_CURSOR));
	    		// Each element is cast to String below, so the shared list must hold only
	    		// interface names as strings.
	    		List interfaceList = ITCSIInterfaceList.get_ITCSIInterfaceList().getITCSIInterfaceList();

				String interfaceName="";
				for(int i=0;i<interfaceList.size();i++)
				{

					// The service manager holds the input that the following command reads, so it
					// must be set before ITCSICurrValues runs.
					TelephonyServiceManager.getTelephonyServiceManager().setInputData((String)interfaceList.get(i));

					System.out.println("In the TTInterfaceStatusListener :" + interfaceName);
					TelephonyCommandManager.getInstance().ITCSICurrValues();

					// Refreshes the tab from the values the command just fetched.
					m_ttInterfaceStatusTab.UpdateUIDataFromUT();

					// only the first interface is processed
					if (i == 0) {
						break;
					}
				}

				// Restores the default cursor; this is reached only if the loop finishes without
				// throwing.
				m_ttInterfaceStatusTab.setCursor(null);
	                       }
                       // This is a separate if, not an else-if, so it is tested even after the
                       // CurrentValues branch. Command strings are compared exactly, so one event
                       // matches at most one of them.
                       if (evt.getActionCommand().equals("Apply")) {
                    	   
                           m_bApplySaveFlag = false;

                       	m_ttInterfaceStatusTab
                       				.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                       	// Rows from the tab are cast to ITFAXInfo, unlike the String names used
                       	// for current values. An empty list skips the command and only sets and
                       	// clears the cursor.
                       	List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();
                       	for (int i = 0; i < itcsiInterfaceList.size(); i++) {

                       		TelephonyServiceManager.getTelephonyServiceManager().setInputData((ITFAXInfo) itcsiInterfaceList.get(i));

                       		TelephonyCommandManager.getInstance().ITCSIApply();

                       		m_ttInterfaceStatusTab
                       				.UpdateUIDataFromUT();

                       		if (i == 0) {
                       			break;
                      }

				}
				m_ttInterfaceStatusTab
				.setCursor(null);
			}
			else if (evt.getActionCommand().equals("Save")) {

				// Nothing in this class sets the flag to true, so this test passes on every Save
				// and the tab's data is applied before the window closes.
				if (!m_bApplySaveFlag) {
					m_ttInterfaceStatusTab
							.setCursor(new Cursor(Cursor.WAIT_CURSOR));

					List itcsiInterfaceList = m_ttInterfaceStatusTab.getData();
					for (int i = 0; i < itcsiInterfaceList.size(); i++) {

						TelephonyServiceManager.getTelephonyServiceManager().setInputData((ITFAXInfo) itcsiInterfaceList.get(i));

						TelephonyCommandManager.getInstance().ITCSIApply();

						m_ttInterfaceStatusTab
								.UpdateUIDataFromUT();

						if (i == 0) {
							break;
						}

					}
					m_ttInterfaceStatusTab
					.setCursor(null);
				} else {
					m_bApplySaveFlag = false;
				}

				// Runs whether or not the apply branch ran, so Save always ends by closing the
				// window.
				m_ttInterfaceStatusTab.getTelephonyWindow().close();
	}
			
			// Cancel closes the window without sending anything.
			if (evt.getActionCommand().equals("Cancel")) {
				m_ttInterfaceStatusTab.getTelephonyWindow().close();
	 }
				
		}
    
	 
}
