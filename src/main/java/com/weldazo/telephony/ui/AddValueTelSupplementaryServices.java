package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

/**
 * Builds the supplementary service tabs of the telephony window from the "telWindow" screen
 * labels.
 */
public class AddValueTelSupplementaryServices implements
        TelSupplementaryServices
{
    private Map m_screenLabelsHashMap;
    public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telWindow)
    {
        // If loading the labels fails, a message is shown with the "event" argument and tab
        // creation still goes on.
        try
        {
            m_screenLabelsHashMap = ScreenResourceManager
                    .getScreenElements("telWindow");
        }
        catch (FileNotFoundException e)
        {
            MessageHandler.displayMessage(e.getMessage(), "event");
        }
        catch (MissingResourceException e)
        {
            MessageHandler.displayMessage(e.getMessage(), "event");
        }
        
        // Create the Telelphone Phone Number (CallerID) tab and add to the GUI      
        TelNumbersTab telNumTab = new TelNumbersTab(); 
        // Each tab is added to the pane before createGUI fills it. Tabs appear in the order added
        // (numbers, forwarding, barring, caller ID, waiting, interface status), so pane indexes 0
        // to 5 follow this order.
        tabbedPane.add((String)m_screenLabelsHashMap.get("telNum"), telNumTab);
        telNumTab.createGUI(telWindow);
        
        // Create the Call forwarding tab and add to the GUI      
        CallForwardingTab callForwardTab = new CallForwardingTab();
        tabbedPane.add((String)m_screenLabelsHashMap.get("callForward"), callForwardTab);
        callForwardTab.createGUI(telWindow);
        
        // Create the Call barring tab and add to the GUI      
        CallBarringTab callBarrTab = new CallBarringTab();
        tabbedPane.add((String)m_screenLabelsHashMap.get("callBarring"), callBarrTab);
        callBarrTab.createGUI(telWindow);
        
        // Create the Caller Id tab and add to the GUI      
        CallerIDTab callerIDTab = new CallerIDTab();
        tabbedPane.add((String)m_screenLabelsHashMap.get("callerId"), callerIDTab);
        callerIDTab.createGUI(telWindow);
        
        // Create the Call waiting tab and add to the GUI      
        CallWaitingTab callWaitingTab = new CallWaitingTab();
        tabbedPane.add((String)m_screenLabelsHashMap.get("callWaiting"), callWaitingTab);
        callWaitingTab.createGUI(telWindow);        

        // Create the Audio Video interface status tab and add to the GUI      
        AVInterfaceStatusTab interfaceStatusTab = new AVInterfaceStatusTab();
        tabbedPane.add((String)m_screenLabelsHashMap.get("interface"), interfaceStatusTab);
        interfaceStatusTab.createGUI(telWindow);
    }
}
