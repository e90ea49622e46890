/*
 * Adds the telephony settings tabs that the terminal supports to a tabbed pane supplied by the
 * caller. Each tab is added only when its flag in UTDetails is set. The interface and
 * incoming-call tabs also depend on the manufacturer name from the terminal identification, and
 * the incoming-call tab also depends on the brand name of the current security session. Tab titles
 * come from the "telWindow" screen labels. Each tab is added to the pane before its createGUI is
 * called with the window, and the order of the checks sets the order of the tabs.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

/**
 * This class helps to add Supplementary Services to the TabbedPane 
 * 
 * 
 */
public class TelSupplementaryServices
{
    private Map m_screenLabelsHashMap;

    /**
     * Only the call forwarding tab is kept in a field; the other tabs live in local variables of
     * addTelSupplementaryServices.
     */
    private CallForwardingTab objCallForwardingTab = null;

    /**
     * This method is used to add tabs to the supplied tabbedPane based on
     *             the UTProfiler
     * @param objTabbedPane,The tabbed Pane to add the TabPanels
     * @param objTelWindow,The TelephonyWindow where the supplied tab is imported.    
     *
     */
    public void addTelSupplementaryServices(JTabbedPane objTabbedPane,
        TelephonyWindow objTelWindow)
    {
        TelNumbersTab objTelNumber;
        CallBarringTab objBarringTab;
        CallerIDTab objCallerIDTab;
        CallWaitingTab objCallWaitingTab;
        UTDetails objDetails = UTDetails.getDetails();
        String strManufacturerName=null;
        // Read once and compared case-insensitively below, so "nera" and "NERA" both match the
        // same branch.
        strManufacturerName=objDetails.getUtIdentification().getManufactureName();
        
        AVInterfaceStatusTab objAVInterfaceStatusTab;
        NeraInterfaceStatusTab objNeraInterfaceStatusTab;
        TTInterfaceStatusTab objInterfaceStatusTab;
        TT700InterfaceStatusTab objTT700InterfaceStatusTab;
        TTOutgoingTelephonyConfiguration objOutgoingTelephonyConfiguration;
        
        // The brand name of the current session is used only by the incoming calls check.
        String strBrandName = com.weldazo.security.service.SecurityManager.getSecurityManager()
        .getSessionInfo().getBrandName();
        
        try
        {
            
            // Errors are shown as "event" messages through the message handler, and the method
            // goes on with the tab checks.
            m_screenLabelsHashMap = ScreenResourceManager
                .getScreenElements("telWindow");
        }
        catch (FileNotFoundException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage(),
                "event");
        }
        catch (MissingResourceException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage(),
                "event");
        }
        
        
        // Each block follows the same steps: create the tab, add it under its label, and then let
        // it build its own components for the window.
        if (objDetails.isTelSupCallTelNumber())
        {
            objTelNumber = new TelNumbersTab();
            objTabbedPane.add(
                (String) m_screenLabelsHashMap.get("telNum"), objTelNumber);
            objTelNumber.createGUI(objTelWindow);
        	
        }
        if (objDetails.isTelSupCallBar())
        {
            objBarringTab = new CallBarringTab();
            objTabbedPane.add(
                (String) m_screenLabelsHashMap.get("callBarring"), objBarringTab);
            objBarringTab.createGUI(objTelWindow);
        }
        if (objDetails.isTelSupCallForward())
        {
            objCallForwardingTab = new CallForwardingTab();
            objTabbedPane.add(
                (String) m_screenLabelsHashMap.get("callForward"), objCallForwardingTab);
            objCallForwardingTab.createGUI(objTelWindow);
        }
        if (objDetails.isTelSupCallerID())
        {
            objCallerIDTab = new CallerIDTab();  
            objTabbedPane.add(
                (String) m_screenLabelsHashMap.get("callerId"), objCallerIDTab);
            objCallerIDTab.createGUI(objTelWindow);
        }
        if (objDetails.isTelSupCallWait())
        {
            objCallWaitingTab = new CallWaitingTab();
            objTabbedPane.add(
                (String) m_screenLabelsHashMap.get("callWaiting"), objCallWaitingTab);
            objCallWaitingTab.createGUI(objTelWindow);
        }
        // The three manufacturer names differ even when case is ignored, so at most one interface
        // tab is added, always under the "interface" title. Any other manufacturer gets no
        // interface tab.
        if(objDetails.isTelNeraInterfaceTab())
        {
        	if(strManufacturerName.equalsIgnoreCase("AddValue"))
            {
        		objAVInterfaceStatusTab =new AVInterfaceStatusTab();
                objTabbedPane.add((String) m_screenLabelsHashMap.get("interface"), 
                		objAVInterfaceStatusTab);
                objAVInterfaceStatusTab.createGUI(objTelWindow);
            }
            if(strManufacturerName.equalsIgnoreCase("Nera")||
            		strManufacturerName.equalsIgnoreCase("Viasat"))
            {
            	objNeraInterfaceStatusTab =new NeraInterfaceStatusTab();
                objTabbedPane.add((String) m_screenLabelsHashMap.get("interface"), 
                		objNeraInterfaceStatusTab);
                objNeraInterfaceStatusTab.createGUI(objTelWindow);
            }
            
        }
        if (objDetails.isTelIncomingCallTab()) {
			// Only one manufacturer gets an incoming calls tab. Three listed brands get
			// TTInterfaceStatusTab, one excluded brand gets no tab, and every other brand gets
			// TT700InterfaceStatusTab; the else-if keeps these choices exclusive.
			if (strManufacturerName.equalsIgnoreCase("Thrane & Thrane")) {
				if (strBrandName.equalsIgnoreCase("Explorer 500") ||
						strBrandName.equalsIgnoreCase("SAILOR 150 FleetBroadband") ||
							strBrandName.equalsIgnoreCase("Explorer 325")) {
					{
						objInterfaceStatusTab = new TTInterfaceStatusTab();
						objTabbedPane.add((String) m_screenLabelsHashMap
								.get("incomingCalls"),
								objInterfaceStatusTab);
						objInterfaceStatusTab.createGUI(objTelWindow);
					}
				} else if (!strBrandName
						.equalsIgnoreCase("Explorer 300")) 
				{
					// Reached for any brand other than the three listed above and the one excluded
					// in the condition.
					objTT700InterfaceStatusTab = new TT700InterfaceStatusTab();
					objTabbedPane.add((String)m_screenLabelsHashMap.get("incomingCalls"),
							objTT700InterfaceStatusTab);
					objTT700InterfaceStatusTab.createGUI(objTelWindow);
				}
			}
		}

        // The outgoing calls tab depends only on its flag, with no manufacturer or brand check.
        if (objDetails.isTelOutGoingCallTab())
		{
			objOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();
			objTabbedPane.add((String) m_screenLabelsHashMap
					.get("outgoingCalls"),
					objOutgoingTelephonyConfiguration);
			objOutgoingTelephonyConfiguration.createGUI(objTelWindow);
		}

    }
}
