package com.weldazo.telephony.ui;

/**
 * This Is The Interface Which Has The Method To Create The GUI Panels
 * These Panels Will Be Added To The Tabbed Pane
 * 
 */
public interface TelSupplementaryServicesUI
{
   /**
     * This method is used to create the GUI for the Supplementary Services
     * @param telephonyWindow
     */
    public void createGUI(TelephonyWindow telephonyWindow);
}
