package com.weldazo.telephony.ui;

import java.awt.Color;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * It displays the phone numbers available.
 * 
 * 
 */
public class TelephonyPanel extends JPanel
{
    /*
     * To display the phone numbers
     */
    private PhoneNumbersUI m_phoneNumbersUI;

    /**
     * To creates constructor of TelephonyPanel.
     * 
     * @param telephonyTab
     */
    public TelephonyPanel(TelephonyTab telephonyTab)
    {
        // Reads the file separator; the value is not used
        System.getProperty("file.separator");

        // initializing the m_phoneNumberlUI object
        m_phoneNumbersUI = telephonyTab.getPhoneNumbersUI();

        // A vertical box that holds only the phone numbers UI supplied by the tab.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(m_phoneNumbersUI);

        // Both background and foreground are set to white.
        setBackground(java.awt.Color.WHITE);
        setForeground(Color.WHITE);
    }
}
