/*
 * Handles the buttons of the outgoing-telephony configuration screen by their action command.
 * Apply and Save send the screen's data string through TelephonyServiceProcessor to the
 * "ITCSOFunctionHandler" handler. CurrentValues asks the same handler for values and redraws the
 * screen. Save and Cancel close the telephony window. Replies pass through updateUI, which either
 * shows the reply's error or hands a string to the screen's refresh. The four service exception
 * types are shown as messages rather than passed on to the event thread.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.service.TelephonyServiceProcessor;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class TTOutgoingTelephonyConfigurationListener implements ActionListener {

    TTOutgoingTelephonyConfiguration m_ttInterfaceStatusTab;
    private Map m_screenLabelsHashMap;
    /**
     * Loaded from the classpath through the system class loader; it is shown only in the Apply
     * dialog when there is nothing to send.
     */
    ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));

    public TTOutgoingTelephonyConfigurationListener(TTOutgoingTelephonyConfiguration telConfigScrn) {
        m_ttInterfaceStatusTab = telConfigScrn;
        try {
            // Supplies the "select_quality" and "info" texts for the Apply dialog; a load failure
            // is reported through MessageHandler instead of being thrown.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

    }

    public void actionPerformed(ActionEvent evt) {
        String inputStr;
        // Declared inside the method, so it starts as false on every event and is not carried from
        // an Apply click to a later Save click.
        boolean m_bApplySaveFlag = false;
        try {
            if (evt.getActionCommand().equals("Apply")) {
                m_bApplySaveFlag = true;
                inputStr = m_ttInterfaceStatusTab.getData();
                // A null data string is never sent; the user gets an information dialog over the
                // LaunchPad frame instead.
                if (inputStr == null) {

                    JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String) m_screenLabelsHashMap.get("select_quality"), (String) m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);
                } else {
                    // The reply from Apply is dropped, so the screen is not refreshed and the
                    // window stays open.
                    new TelephonyServiceProcessor().processService("ITCSOFunctionHandler", inputStr);
                }
            } else if (evt.getActionCommand().equals("Save")) {
                // The flag is still false when this check runs, so Save sends the data and
                // refreshes the screen before closing.
                if (!m_bApplySaveFlag) {
                    inputStr = m_ttInterfaceStatusTab.getData();
                    UTResponse response = new TelephonyServiceProcessor().processService("ITCSOFunctionHandler", inputStr);
                    updateUI(response);
                }
                // Runs only after the send has returned; if processService throws, control jumps
                // to a catch block and the window stays open.
                m_ttInterfaceStatusTab.getTelephonyWindow().close();
            } else if (evt.getActionCommand().equals("CurrentValues")) {
                // Set the cursor to busy since some information will be requested from UT 
                // which can take some time
                m_ttInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

                // Get the current values from the UT and update the UI
                UTResponse response = new TelephonyServiceProcessor().processService("ITCSOFunctionHandler");
                updateUI(response);

                // Reset the cursor
                m_ttInterfaceStatusTab.setCursor(null);

            } else if (evt.getActionCommand().equals("Cancel")) {
                LogController.getLogController();
                LogController.addLogMsg("debug", "info", getClass().getName() + ":" + "cancelllllllllll");
                m_ttInterfaceStatusTab.getTelephonyWindow().close();
            }
        } catch (UTStateFatalException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (TimeOutException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (ConnectionException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (BusinessException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
    }

    /**
     * An error is cast to String and shown. Any response that is not a String, such as a List,
     * becomes "" before it reaches refresh, so the screen is refreshed with an empty string.
     */
    private void updateUI(UTResponse response) {
        // Check for errors
        if (response.hasErrors()) {
            MessageHandler.displayMessage((String) response.getError());
        } else {
            // Get the response string and update the ui
            String res = "";
            Object obj = response.getResponse();
            if (obj instanceof String) {
                res = (String) response.getResponse();
            }
            m_ttInterfaceStatusTab.refresh(res);
        }
    }
}
