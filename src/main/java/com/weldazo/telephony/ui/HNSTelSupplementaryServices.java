/*
 * Builds the telephony window's supplementary-service tabs. It loads the "telWindow" screen labels
 * and adds one TelNumbersTab to the given tabbed pane, titled with the label stored under the
 * "telNum" key. It then has that tab build its own GUI against the telephony window.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JTabbedPane;

/**
 * Adds the telephony supplementary service tabs to the TelWindow screen
.
 *
 */
public class HNSTelSupplementaryServices implements TelSupplementaryServices {
    private Map m_screenLabelsHashMap;

    public HNSTelSupplementaryServices() {
    }

    public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telWindow) {
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage(), "event");
        } catch (MissingResourceException e) {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage(), "event");
        }

        
        TelNumbersTab telNumTab = new TelNumbersTab();


        tabbedPane.add((String)m_screenLabelsHashMap.get("telNum"), telNumTab);



        // The tab is already in the pane when its components and listeners are created here.
        telNumTab.createGUI(telWindow);
       
    }
}
