package com.weldazo.telephony.ui;

import javax.swing.JTabbedPane;

/**
 *
 * An interface to be implemented by the different UT classes to specify supplementary services available
 *
 */
public interface TelSupplementaryServices {

    /**
     * Adds this UT's service tabs to tabbedPane; each tab gets telWindow.
     */
    public void addTelSupplementaryServices(JTabbedPane tabbedPane, TelephonyWindow telWindow);
}
