/*
 * Fills the telephony window's tabbed pane for this terminal family, with tab titles taken from
 * the "telWindow" screen resources. Five tabs are always added in a fixed order: numbers,
 * forwarding, barring, caller ID and call waiting. Each tab is added to the pane before its
 * createGUI receives the window. The UT profile name from the current session then chooses the
 * extra incoming and outgoing tabs. TT700 and TT727 get TT700InterfaceStatusTab, TT300 gets no
 * extra tabs, and every other profile gets TTInterfaceStatusTab; the last two groups also get
 * TTOutgoingTelephonyConfiguration.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

public class TTTelSupplementaryServices implements TelSupplementaryServices {

    private Map m_screenLabelsHashMap;

    public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telWindow) {

        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

        // TelNumbersTab.createGUI asks the service for the numbers at once, so building this tab
        // starts a service call.
        TelNumbersTab telNumTab = new TelNumbersTab();
        tabbedPane.add((String) m_screenLabelsHashMap.get("telNum"), telNumTab);
        telNumTab.createGUI(telWindow);

        CallForwardingTab callForwardTab = new CallForwardingTab();
        tabbedPane.add((String) m_screenLabelsHashMap.get("callForward"), callForwardTab);
        callForwardTab.createGUI(telWindow);

        CallBarringTab callBarrTab = new CallBarringTab();
        tabbedPane.add((String) m_screenLabelsHashMap.get("callBarring"), callBarrTab);
        callBarrTab.createGUI(telWindow);

        CallerIDTab callerIDTab = new CallerIDTab();
        tabbedPane.add((String) m_screenLabelsHashMap.get("callerId"), callerIDTab);
        callerIDTab.createGUI(telWindow);

        CallWaitingTab callWaitingTab = new CallWaitingTab();
        tabbedPane.add((String) m_screenLabelsHashMap.get("callWaiting"), callWaitingTab);
        callWaitingTab.createGUI(telWindow);

        com.weldazo.security.service.SecurityManager m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = m_securityManager.getSessionInfo();
        // All comparisons against this name ignore case, so a profile named "tt727" takes the
        // TT700 branch.
        String m_strLastUTName = sessionInfo.getUTProfileName();
        LogController.getLogController();
        LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "************************ The UTProfile name is " + m_strLastUTName);
        
        if (m_strLastUTName.equalsIgnoreCase("TT700") || m_strLastUTName.equalsIgnoreCase("TT727")) {
            TT700InterfaceStatusTab TT700InterfaceTab = new TT700InterfaceStatusTab();
            tabbedPane.add((String) m_screenLabelsHashMap.get("incomingCalls"), TT700InterfaceTab);
            TT700InterfaceTab.createGUI(telWindow);


            TTOutgoingTelephonyConfiguration ttOutgoingTelConfig = new TTOutgoingTelephonyConfiguration();
            tabbedPane.add((String) m_screenLabelsHashMap.get("outgoingCalls"), ttOutgoingTelConfig);
            ttOutgoingTelConfig.createGUI(telWindow);

        } else if (!m_strLastUTName.equalsIgnoreCase("TT300")) {

            // Reached for every profile except TT700, TT727 and TT300. A TT300 profile skips both
            // branches and is left with only the five common tabs.
            TTInterfaceStatusTab TTInterfaceTab = new TTInterfaceStatusTab();
            tabbedPane.add((String) m_screenLabelsHashMap.get("incomingCalls"), TTInterfaceTab);
            TTInterfaceTab.createGUI(telWindow);

            // Both branches build the same outgoing tab; only the incoming status tab class
            // differs.
            TTOutgoingTelephonyConfiguration ttOutgoingTelConfig = new TTOutgoingTelephonyConfiguration();
            tabbedPane.add((String) m_screenLabelsHashMap.get("outgoingCalls"), ttOutgoingTelConfig);
            ttOutgoingTelConfig.createGUI(telWindow);
        }

    }
}
