/*
 * A small dial panel with a number field and call and mute buttons. Both buttons send their "call"
 * or "mute" command to one TelephoneCallUIListener. The buttons are public static, so each new
 * panel replaces the ones that other code sees. Whether they are enabled depends on the session's
 * UT name, MapHandler's exit-pointing flag, ConstantClass's asynchronous event flag and later
 * calls to notifyUTDisconnect.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;

import java.awt.Color;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class TelephoneCallUI extends JPanel {
    private JTextField m_phoneNumTextField;
    private JLabel m_phoneNumLabel;
    
    /**
     * Shared across instances: after a second panel is built, these refer to that panel's buttons.
     */
    public static JButton m_callButton;
    public static JButton m_muteButton;

    private TelephoneCallUIListener m_telCallListener;
    private Map m_screenLabelsHashMap;

    public TelephoneCallUI() {
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telCall");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

        m_telCallListener = new TelephoneCallUIListener(this);
        m_phoneNumLabel = new JLabel(((String) m_screenLabelsHashMap.get("number")));
        m_phoneNumLabel.setBounds(5, 0, 50, 20);
        m_phoneNumLabel.setFont(ConstantClass.T3FONT);
        m_phoneNumTextField = new JTextField();
        m_phoneNumTextField.setBounds(5, 20, 100, 20);
        m_phoneNumTextField.setFont(ConstantClass.T3FONT);
        com.weldazo.security.service.SecurityManager m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = m_securityManager.getSessionInfo();
        String UTName = sessionInfo.getUTName();
        // For a UT named "nera" (case ignored) the button shows the "hangup" text, but its action
        // command is still "mute".
        if (UTName.equalsIgnoreCase("nera")) {
            m_muteButton = new TelRoundButton(((String) m_screenLabelsHashMap.get("hangup")));
        } else {
            m_muteButton = new TelRoundButton(((String) m_screenLabelsHashMap.get("mute")));
        }
        m_muteButton.setActionCommand("mute");
        m_muteButton.addActionListener(m_telCallListener);
        m_muteButton.setMargin(new Insets(0, 0, 0, 0));
        m_muteButton.setBounds(115, 10, 60, 25);
        m_muteButton.setFont(ConstantClass.T3FONT);
        // Starts disabled whatever the UT name is.
        m_muteButton.setEnabled(false);
        m_callButton = new TelRoundButton(((String) m_screenLabelsHashMap.get("call")));
        m_callButton.setActionCommand("call");
        m_callButton.addActionListener(m_telCallListener);
        m_muteButton.setMargin(new Insets(0, 0, 0, 0));
        m_callButton.setBounds(190, 10, 60, 25);
        m_callButton.setMargin(new Insets(0, 0, 0, 0));
        m_callButton.setFont(ConstantClass.T3FONT);
        setLayout(null);

        setBorder(BorderFactory.createEtchedBorder());
        setBackground(Color.white);
        setForeground(Color.white);
        add(m_phoneNumLabel);
        add(m_phoneNumTextField);
        // For "addvalue" the listener is removed, so clicking the button sends no command, and the
        // button is greyed.
        if (UTName.equalsIgnoreCase("addvalue")) {
            m_muteButton.removeActionListener(m_telCallListener);
            m_muteButton.setBackground(Color.GRAY);
        }
        add(m_muteButton);
        add(m_callButton);
        // Without the exit-pointing flag, both buttons are disabled when the panel is built.
        if (!MapHandler.getIsExitPointingFlag()) {
            m_callButton.setEnabled(false);
            m_muteButton.setEnabled(false);
        }
        // Calling is not allowed while the asynchronous event flag is set
if (ConstantClass.strIasynchEvent.equalsIgnoreCase("1")) {
        // Runs after the pointing check, so the call button stays disabled even when the pointing
        // flag is set.
        m_callButton.setEnabled(false);  
    }
    }

    public void addNum(String phoneNum) {
        m_phoneNumTextField.setText(phoneNum);
    }

    /**
     * Returns the field's text as typed, with no checks, so it may be empty.
     */
    public String getNumber() {
        return m_phoneNumTextField.getText();
    }

    /**
     * Replaces the field text just as addNum does, and also logs the number.
     */
    public void setNumber(String telNum) {
        LogController.getLogController();
        LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "phno from ctm is " + telNum);
        m_phoneNumTextField.setText(telNum);
    }

    /**
     * Worked cases: with status true and the pointing flag set, call is enabled and mute is
     * disabled. With status true and the flag clear, both are disabled. With status false, both
     * are disabled whatever the flag is.
     */
    public void notifyUTDisconnect(boolean status) {
        LogController.getLogController();
        LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "notify UT Disconnect method is called");
        System.out.println("$$$$$$$$$$$$$The MapHandler.getIsExitPointingFlag status is: " + MapHandler.getIsExitPointingFlag());
        if (status) {
            if (MapHandler.getIsExitPointingFlag()) {
                m_callButton.setEnabled(status);
                m_muteButton.setEnabled(!status);
            } else {
                m_callButton.setEnabled(!status);
                m_muteButton.setEnabled(!status);
            }
        } else {
            m_muteButton.setEnabled(status);
            m_callButton.setEnabled(status);
        }

    }
}
