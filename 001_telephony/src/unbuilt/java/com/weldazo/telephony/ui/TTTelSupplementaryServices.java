/*
 * Adds the telephony supplementary-service tabs to a given tabbed pane: five fixed tabs, then
 * incoming and outgoing call tabs unless the session's unit and brand names rule them out. Tab
 * titles come from the "telWindow" screen labels, and each tab's createGUI runs right after the
 * tab is added, using the same window.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class TTTelSupplementaryServices {

	private Map m_screenLabelsHashMap;
	
	private TelNumbersTab m_objTelNumbersTab = null;
	
	private CallForwardingTab objCallForwardingTab = null;
	
	public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telWindow) {
		

		// Read the screen elements
		try {
			// On a missing file or resource a message is shown and the label map stays null, so
			// the first get below throws a NullPointerException.
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("telWindow");
		} catch (FileNotFoundException e) {
			
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			messageHandler.displayMessage(e.getMessage());
			
		} catch (MissingResourceException e) {
			
			MessageHandler messageHandler = MessageHandler.getMessageHandler();
			messageHandler.displayMessage(e.getMessage());
			
		} 
		
		// Tabs appear in this order: telephone numbers, call forwarding, call barring, caller ID
		// and call waiting, followed by the two conditional tabs.
		m_objTelNumbersTab = new TelNumbersTab();
		tabbedPane.add((String) m_screenLabelsHashMap
				.get("telNum"), m_objTelNumbersTab);
		m_objTelNumbersTab.createGUI(telWindow);

		objCallForwardingTab = new CallForwardingTab();
		tabbedPane.add((String) m_screenLabelsHashMap
				.get("callForward"), objCallForwardingTab);
		objCallForwardingTab.createGUI(telWindow);
		
		CallBarringTab objBarringTab = new CallBarringTab();
		tabbedPane.add((String) m_screenLabelsHashMap
				.get("callBarring"), objBarringTab);
		objBarringTab.createGUI(telWindow);
		
		CallerIDTab objCallerIDTab = new CallerIDTab();
		tabbedPane.add((String) m_screenLabelsHashMap
				.get("callerId"), objCallerIDTab);
		objCallerIDTab.createGUI(telWindow);
		
		CallWaitingTab objCallWaitingTab = new CallWaitingTab();
		tabbedPane.add((String) m_screenLabelsHashMap
				.get("callWaiting"), objCallWaitingTab);
		objCallWaitingTab.createGUI(telWindow);
		
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String strUTName = sessionInfo.getUTName();
		StartupManager startupManager = StartupManager.getStartupManager();
		String brandName = startupManager.getBrandName();

		System.out.println("************************ The UTProfile name is " + brandName);

		// The first and last branches add the same two tabs. They are left out only when the UT
		// name does not match this literal and the brand name matches the literal below, with both
		// compared ignoring case.
		if(strUTName.equalsIgnoreCase("Thrane & Thrane")) {
			TT700InterfaceStatusTab objInterfaceStatusTab = new TT700InterfaceStatusTab();
			tabbedPane.add((String) m_screenLabelsHashMap
					.get("incomingCalls"), objInterfaceStatusTab);
			objInterfaceStatusTab.createGUI(telWindow);
			
			// createGUI has to follow the add, because the panel is empty until that call lays it
			// out.
			TTOutgoingTelephonyConfiguration objOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
			tabbedPane.add((String) m_screenLabelsHashMap
					.get("outgoingCalls"), objOutgoingTelephonyConfiguration);
			objOutgoingTelephonyConfiguration.createGUI(telWindow);
			
		} else if(brandName.equalsIgnoreCase("EXPLORER 300")) {
			// this brand gets no incoming/outgoing call tabs
		} else {
			TT700InterfaceStatusTab objInterfaceStatusTab = new TT700InterfaceStatusTab();
			tabbedPane.add((String) m_screenLabelsHashMap
					.get("incomingCalls"), objInterfaceStatusTab);
			objInterfaceStatusTab.createGUI(telWindow);
			
			TTOutgoingTelephonyConfiguration objOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
			tabbedPane.add((String) m_screenLabelsHashMap
					.get("outgoingCalls"), objOutgoingTelephonyConfiguration);
			objOutgoingTelephonyConfiguration.createGUI(telWindow);
			
		}

	}
	
}
