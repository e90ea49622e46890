/*
 * Fills a tabbed pane with the telephony supplementary-service tabs in a fixed order: numbers,
 * call forwarding, call barring, caller ID (only when the UT details report support), call waiting
 * and interface status. Each tab is added under its label from the "telWindow" label map and then
 * has createGUI called with the shared telephony window. The interface tab's isViasat flag is set
 * from the startup brand name before its createGUI runs.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class NeraTelSupplementaryServices {
	private Map m_screenLabelsHashMap;

	public void addTelSupplementaryServices(JTabbedPane
			telSupplementaryServicesTabbedPane,TelephonyWindow telWindow) {

		// A loading failure is reported as an event message and leaves the map null, and the
		// tab-label lookups below depend on it.
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(), "event");
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(), "event");
		}
				TelNumbersTab telNumTab  = new TelNumbersTab();
		telSupplementaryServicesTabbedPane.add((String)m_screenLabelsHashMap.get("telNum"), telNumTab );
		telNumTab.createGUI(telWindow);
		CallForwardingTab objCallForwardingTab = new CallForwardingTab();
		telSupplementaryServicesTabbedPane.add((String)m_screenLabelsHashMap.get("callForward"), objCallForwardingTab);
		objCallForwardingTab.createGUI(telWindow);
		
		CallBarringTab objBarringTab = new CallBarringTab();
		telSupplementaryServicesTabbedPane.add((String)m_screenLabelsHashMap.get("callBarring"), objBarringTab);
		objBarringTab.createGUI(telWindow);
		
		// Caller ID is optional, so the tab after call barring is either caller ID or call
		// waiting, depending on UT support.
		if (UTDetails.getDetails().isTelSupCallerID()) {
			CallerIDTab objCallerIDTab = new CallerIDTab();
			telSupplementaryServicesTabbedPane.add((String)m_screenLabelsHashMap.get("callerId"), objCallerIDTab);
			objCallerIDTab.createGUI(telWindow);
		}
		CallWaitingTab objCallWaitingTab = new CallWaitingTab();
		telSupplementaryServicesTabbedPane.add((String)m_screenLabelsHashMap.get("callWaiting"), objCallWaitingTab);
		objCallWaitingTab.createGUI(telWindow);
		NeraInterfaceStatusTab interfaceStatusTab = new NeraInterfaceStatusTab();
		telSupplementaryServicesTabbedPane.add((String)m_screenLabelsHashMap.get("interface"), interfaceStatusTab);

		String strBrandName =StartupManager.getStartupManager().getBrandName();
		// The comparison ignores case, so "VIASAT" or "viasat" also sets the flag.
		if(strBrandName.equalsIgnoreCase("Viasat"))
		{
			interfaceStatusTab.isViasat=true;
			
		}
		// Called last, so isViasat is already set when the interface tab builds and wires its
		// controls.
		interfaceStatusTab.createGUI(telWindow);

	}

}
