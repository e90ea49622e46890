/*
 * Adds the telephony supplementary-service tabs to a tabbed pane in a fixed order, titled from the
 * "telWindow" screen resources, and builds each tab's GUI against the given TelephonyWindow.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

/**
*
* Utility class to include NeraTelSupplementary services to TelephonyWindow
*/
public class NeraTelSupplementaryServices implements TelSupplementaryServices
{
    private Map m_screenLabelsHashMap;

	public void addTelSupplementaryServices(JTabbedPane tabbedPane,TelephonyWindow telWindow)
	{
		try
	    {
	        // If loading fails, the message is shown but execution continues, so on a first call
	        // the title lookup below throws a NullPointerException while the map is still null.
	        m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
	    }
        catch(FileNotFoundException e)
	    {
	          MessageHandler.displayMessage(e.getMessage(),"event");
	    }
	   catch(MissingResourceException e)
	   {
	        MessageHandler.displayMessage(e.getMessage(),"event");
	   }
		   // Each tab is added to the pane first and only then given its components.
		   TelNumbersTab telNumTab = new TelNumbersTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("telNum"),telNumTab);
			telNumTab.createGUI(telWindow);
			CallForwardingTab callForwardTab = new CallForwardingTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("callForward"),callForwardTab);
			callForwardTab.createGUI(telWindow);
			CallBarringTab callBarrTab = new CallBarringTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("callBarring"),callBarrTab);
			callBarrTab.createGUI(telWindow);
			CallerIDTab callerIDTab = new CallerIDTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("callerId"), callerIDTab);
			callerIDTab.createGUI(telWindow);
			CallWaitingTab callWaitingTab = new CallWaitingTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("callWaiting"), callWaitingTab);
			callWaitingTab.createGUI(telWindow);

			// The brand must be checked and isViasat set before createGUI, because createGUI reads
			// the flag to decide whether the Bluetooth box is shown; the brand name is compared
			// ignoring case.
			NeraInterfaceStatusTab interfaceStatusTab = new NeraInterfaceStatusTab();
			tabbedPane.add((String)m_screenLabelsHashMap.get("interface"), interfaceStatusTab);
			com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
			SessionInfo sessionInfo=securityManager.getSessionInfo();
			String strBrandName=sessionInfo.getBrandName();
			if(strBrandName.equalsIgnoreCase("Viasat")){
			interfaceStatusTab.isViasat=true;
			}
			interfaceStatusTab.createGUI(telWindow);
	   
	}
}
