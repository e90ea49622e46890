/*
 * Builds the basic telephony tab, a fixed 610x260 white panel laid out left to right: the dialling
 * panel, a narrow strip of two arrow transfer buttons, then a right column holding the address
 * book with two buttons beneath it whose labels come from the advanced and help keys. The
 * constructor reads the screen labels, the UT name and the telephony capability, and builds the
 * dialling panel first so that its dial-support result can decide whether the add-number arrow is
 * shown. After construction, refreshPhoneContacts loads contacts and, when the phonebook is
 * available, getPhoneNumbers fetches the call logs. refreshCallHistory then fills the missed,
 * received and dialled tables, putting a single "not available" row in any list that is missing.
 * notifyUTDisconnect and UTConnect later toggle the buttons and re-test dial support as the UT
 * connection changes.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ProfileResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.resourcemgt.User;
import com.weldazo.sms.service.SimStatusHandler;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.service.TelephonyManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class TelephonyTab extends JPanel {

    /**
     * Left-arrow transfer button, handled by AddPhoneNumberListener; it is always created, so
     * enable and disable calls on it work even when the strip does not show it.
     */
    private JButton m_addNumBtn;
    /**
     * Right-arrow transfer button, handled by AddContactListener; it is disabled when the
     * phonebook is unavailable or there is no connection.
     */
    private JButton m_addContactBtn;
    private JPanel m_transferBtnPanel;
    /**
     * Labels for the telTab screen, looked up by keys such as advanced, help, info and NotAvail;
     * the field stays null if loading fails with either caught exception.
     */
    private Map m_screenLabelsHashMap;
    private PhoneNumbersUI m_phoneNumbersUI;
    private TelephoneCallUI m_phoneCallUI;
    private TelephonyPanel m_telephonyPanel;
    /**
     * Created in the constructor before getTransferPanel runs, because that method may disable it
     * when there is no connection.
     */
    private TelephonyRoundButton advancedBtn = null;
    /**
     * Dial support reported by the telephony panel; it is set before getTransferPanel reads it and
     * refreshed by UTConnect.
     */
    boolean dialSupport = false;
    /**
     * UT name from the security session, compared case-insensitively to choose the height and
     * transfer-button rules.
     */
    private String UTName = "";
    /**
     * Help alias that the help button passes to the help broker.
     */
    private String m_smyAliasName = "TelephonyTab";

    /**
     * Address book view in the right column; refreshPhoneContacts starts it and getPhoneNumbers
     * reloads its data.
     */
    final NewContactsUI contactsUI;

    /**
     * The order of steps matters: the telephony panel is built before getTransferPanel so
     * dialSupport is known, and advancedBtn exists before getTransferPanel, which may disable it.
     */
    public TelephonyTab() {
        final boolean telSupp;
        // If the look and feel is rejected, the current one stays in effect.
        try {
            UIManager.setLookAndFeel(
                    StartupManager.LAUNCHPAD_LOOKANDFEEL);
        } catch (UnsupportedLookAndFeelException e) {
        }
        final int width = 610, height = 260;

        UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();

        final int m_telCallWidth = 260;

        m_phoneNumbersUI = new PhoneNumbersUI();

        int m_telHeight1 = 260;
        // A null general interface counts as no telephony support.
        telSupp = InterfaceManager.getInstance().getUTGeneral() != null ? InterfaceManager.getInstance().getUTGeneral().isTelephonySupported(): false;
        // With telephony, the number list shrinks from 260 to 175 pixels.
        if (telSupp) {
        	 m_telHeight1 =175;
        }

        m_phoneNumbersUI.setPreferredSize(new Dimension(m_telCallWidth, m_telHeight1));
        m_phoneNumbersUI.setMaximumSize(new Dimension(300, m_telHeight1));
        m_phoneNumbersUI.setMinimumSize(new Dimension(300, m_telHeight1));

        m_phoneCallUI = new TelephoneCallUI();
        m_phoneCallUI.setPreferredSize(new Dimension(m_telCallWidth, 45));
        m_phoneCallUI.setMaximumSize(new Dimension(m_telCallWidth, 45));
        m_phoneCallUI.setMinimumSize(new Dimension(m_telCallWidth, 45));

        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

        final JPanel telContainerPanel = new JPanel();

        telContainerPanel.setLayout(new BoxLayout(telContainerPanel, BoxLayout.Y_AXIS));
        telContainerPanel.setBackground(Color.white);
        telContainerPanel.setForeground(Color.white);

       final int m_telWidth = 260;

        m_telephonyPanel = new TelephonyPanel(this);
        dialSupport = m_telephonyPanel.getDialSupport();
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "printing status from herer " + dialSupport);

       final int m_telHeight = 175;
       // Traced: when telSupp is false the height stays 260; when telSupp is true it is 175 on
       // every branch, because m_telHeight1 is already 175 in that case.
       int phoneNumbersHeight = m_telHeight1;
        if (telSupp) {
        if (UTName.equalsIgnoreCase("Nera")) {
            if (dialSupport)
            {
                phoneNumbersHeight = m_telHeight;
            }
           }else {
         	   phoneNumbersHeight = m_telHeight;
           }
        }
  
        m_phoneNumbersUI.setPreferredSize(new Dimension(m_telCallWidth, phoneNumbersHeight));
        m_phoneNumbersUI.setMaximumSize(new Dimension(300, phoneNumbersHeight));
        m_phoneNumbersUI.setMinimumSize(new Dimension(300, phoneNumbersHeight));

        telContainerPanel.add(m_telephonyPanel);        
        telContainerPanel.setPreferredSize(new Dimension(m_telWidth, 260));
        telContainerPanel.setMaximumSize(new Dimension(m_telWidth, 260));
        telContainerPanel.setMinimumSize(new Dimension(m_telWidth, 260));

        final JPanel telSettingsBtnPanel = new JPanel();
        final int contactsWidth = 310;

        telSettingsBtnPanel.setBackground(Color.white);
        telSettingsBtnPanel.setLayout(new BoxLayout(telSettingsBtnPanel, BoxLayout.X_AXIS));
        telSettingsBtnPanel.setPreferredSize(new Dimension(contactsWidth, 20 + 1));
        telSettingsBtnPanel.setMaximumSize(new Dimension(contactsWidth, 20 + 1));
        telSettingsBtnPanel.setMinimumSize(new Dimension(contactsWidth, 20 + 1));

        advancedBtn = new TelephonyRoundButton((String) m_screenLabelsHashMap.get("advanced"));
        advancedBtn.setFont(ConstantClass.T2FONT);
        // In the Corporate edition, a non-admin user whose setting is PMax gets a disabled
        // advanced button; other editions skip the profile lookup.
        if (com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate"))
        {
        ProfileResourceManager profileResourceManager = new ProfileResourceManager();
        User user = profileResourceManager.getCurrentUser();
        String strRestrictionLevel = user.getSetting();
        boolean bAdmin = user.isAdmin();

        if(bAdmin == false &&  strRestrictionLevel.equalsIgnoreCase("PMax"))
        {
            advancedBtn.setEnabled(false);
        }
        }

        advancedBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                 // The telephony window opens only when the map handler's exit-pointing flag is
                 // set; otherwise an info dialog over the launch pad shows the register_network
                 // label.
                 if (MapHandler.getIsExitPointingFlag())
                 new TelephonyWindow();
                 else
                 {
                     ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
                             "com/weldazo/startup/resource/images/Info.gif"));
                     JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                                                             (String) m_screenLabelsHashMap.get("register_network"),
                            (String) m_screenLabelsHashMap.get("info"),
                             JOptionPane.INFORMATION_MESSAGE,
                             icon);
                 }
            }
        });

        final TelephonyRoundButton helpBtn = new TelephonyRoundButton((String) m_screenLabelsHashMap.get("help"));
        helpBtn.setFont(ConstantClass.T2FONT);
        helpBtn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                IMDHelpBroker imdHB = IMDHelpBroker.getIMDHelpBroker();
                imdHB.displayHelpInMainWindow(null, m_smyAliasName);
            }
        });

        // Leading glue pushes both buttons to the right edge, with a 5-pixel gap after each.
        telSettingsBtnPanel.add(Box.createHorizontalGlue());
        telSettingsBtnPanel.add(advancedBtn);
        telSettingsBtnPanel.add(Box.createHorizontalStrut(5));
        telSettingsBtnPanel.add(helpBtn);
        telSettingsBtnPanel.add(Box.createHorizontalStrut(5));

        // Null layout, so each child sets its own bounds; the contacts view is created at 0,0 with
        // the 310-pixel column width.
        final JPanel addrBookPanel = new JPanel(null);
        addrBookPanel.setBackground(Color.white);
        addrBookPanel.setForeground(Color.white);

        final JLabel addrBookLabel = new JLabel((String) m_screenLabelsHashMap.get("addrbooks"));
        addrBookLabel.setBounds(5, 5, 100, 20);

        contactsUI = new NewContactsUI(0, 0, true, contactsWidth);
        addrBookPanel.add(contactsUI);
        addrBookPanel.setPreferredSize(new Dimension(contactsWidth, 220));
        addrBookPanel.setMaximumSize(new Dimension(contactsWidth, 220));
        addrBookPanel.setMinimumSize(new Dimension(contactsWidth, 220));

        final JPanel rightPanel = new JPanel();
        rightPanel.setBackground(Color.white);

        rightPanel.setPreferredSize(new Dimension(contactsWidth, height));
        rightPanel.setMaximumSize(new Dimension(contactsWidth, height));
        rightPanel.setMinimumSize(new Dimension(contactsWidth, height));

       rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
       rightPanel.add(addrBookPanel);
        // Glue between the address book and the button row keeps the buttons at the bottom of the
        // 260-pixel column.
        rightPanel.add(Box.createGlue());
        rightPanel.add(telSettingsBtnPanel);
        rightPanel.add(Box.createVerticalStrut(5));

        setPreferredSize(new Dimension(width, height));
        setMinimumSize(new Dimension(width, height));
        setMaximumSize(new Dimension(width, height));
        setBackground(Color.white);
        // Child widths add up to the fixed width: 260 + 7 + 26 + 7 + 310 = 610.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        add(telContainerPanel);
        add(Box.createHorizontalStrut(7));
        add(getTransferPanel());
        add(Box.createHorizontalStrut(7));
        add(rightPanel);
        setBackground(Color.white);
    }

    public void refreshPhoneContacts() {

        // Contacts start loading before the call logs, whatever the phonebook state.
        contactsUI.start();

        // call logs are loaded only when the phonebook is available
        if (SimStatusHandler.getPBStatus()) {
            getPhoneNumbers();
        } else {
            // Without a phonebook, adding contacts is blocked and each table shows one row
            // carrying the NotAvail label instead of call logs.
            m_addContactBtn.setEnabled(false);
            final List notAvailList = new ArrayList();
            final Contact notAvailContact = new Contact("", (String) m_screenLabelsHashMap.get("NotAvail"), "");
            notAvailList.add(notAvailContact);
            // All three tables share the same one-row list.
            PhoneNumbersUI.refreshTable(notAvailList, "missed");
            PhoneNumbersUI.refreshTable(notAvailList, "dialled");
            PhoneNumbersUI.refreshTable(notAvailList, "received");
        }
    }

    // getter for telephone call panel
    public TelephoneCallUI getTelephoneCallUI() {
        return m_phoneCallUI;
    }

    // getter for telephone numbers panel
    public PhoneNumbersUI getPhoneNumbersUI() {
        return m_phoneNumbersUI;
    }

    /**
     * Builds the 26x260 strip between the dialling panel and the right column with absolute
     * positions: the add-contact arrow at y 70 and the add-number arrow at y 200, each 26 pixels
     * square. It reads dialSupport, UTName and advancedBtn, so it must run only after the
     * constructor has set them.
     */
    private JPanel getTransferPanel() {
        ClassLoader classLoader = getClass().getClassLoader();

        ImageIcon icon = new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/Tfer_right.gif"));
        m_addContactBtn = new TelRoundButton(icon);
        m_addContactBtn.setBounds(0, 70, 26, 26);
        m_addContactBtn.setMargin(new Insets(0, 0, 0, 0));
        m_addContactBtn.addActionListener(new AddContactListener(this));

        icon = new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/Tfer_left.gif"));
        m_addNumBtn = new TelRoundButton(icon);
        m_addNumBtn.setFont(ConstantClass.T3FONT);
        m_addNumBtn.setBounds(0, 200, 26, 26);
        m_addNumBtn.setMargin(new Insets(0, 0, 0, 0));
        // Same capability test as in the constructor; a null general interface means the
        // add-number arrow is not added.
        final boolean telSupp = InterfaceManager.getInstance().getUTGeneral() != null ? InterfaceManager.getInstance().getUTGeneral().isTelephonySupported(): false;
        m_addNumBtn.addActionListener(new AddPhoneNumberListener(this));

        m_transferBtnPanel = new JPanel();
        m_transferBtnPanel.setLayout(null);
        m_transferBtnPanel.add(m_addContactBtn);
        // The add-number arrow is added only when telephony is supported and either the UT name
        // differs from the compared one or dial support is on.
        if (telSupp) {

        if (UTName.equalsIgnoreCase("Nera")) {

            if (dialSupport == true)
            m_transferBtnPanel.add(m_addNumBtn);
            
        }else {
        	 m_transferBtnPanel.add(m_addNumBtn);
        }
        }
        
        m_transferBtnPanel.setPreferredSize(new Dimension(26, 260));
        m_transferBtnPanel.setMaximumSize(new Dimension(26, 260));
        m_transferBtnPanel.setMinimumSize(new Dimension(26, 260));

        m_transferBtnPanel.setBackground(Color.white);
        m_transferBtnPanel.setForeground(Color.white);

        // With no connection, both arrows and the advanced button start disabled until
        // notifyUTDisconnect(true) enables them.
        if (!StartupManager.isConnectionAvailable()) {
            m_addNumBtn.setEnabled(false);
            m_addContactBtn.setEnabled(false);
            advancedBtn.setEnabled(false);
        }
        return m_transferBtnPanel;
    }

    /**
     * Returns the NewContactsUI instance
     *
     * @return NewContactsUI
     */
    public NewContactsUI getContactsUI() {
        return contactsUI;
    }

    /**
     * Loads contacts and call history behind a wait cursor. With no connection, all three tables
     * get the one-row NotAvail list without asking the telephony manager; otherwise the manager's
     * call logs are used, and refreshCallHistory replaces any null list among them.
     */
    public void getPhoneNumbers() {
        LaunchPad.getLaunchPadFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
        contactsUI.setData();
        final List notAvailList = new ArrayList();
        Contact notAvailContact = new Contact("", (String) m_screenLabelsHashMap.get("NotAvail"), "");
        notAvailList.add(notAvailContact);
        CallHistory callHistory = new CallHistory();

        if (!StartupManager.isConnectionAvailable()) {
            callHistory.setMissedCallsList(notAvailList);
            callHistory.setReceivedCallsList(notAvailList);
            callHistory.setDialledCallsList(notAvailList);

        } else {
            TelephonyManager telephonyManager = TelephonyManager.getInstance();
            callHistory = telephonyManager.getCallLogs();
        }

        refreshCallHistory(callHistory);
        // Passing null makes the frame use its inherited cursor again.
        LaunchPad.getLaunchPadFrame().setCursor(null);
    }

    /**
     * The handler calls this with true on connect or VPN deactivation and false on disconnect or
     * VPN activation; the flag enables or disables the advanced and both arrow buttons and is
     * passed on to the dialling panel.
     */
    public void notifyUTDisconnect(boolean connectStatus) {
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" +
                "*****Disabling transfer buttons*****");
        advancedBtn.setEnabled(connectStatus);
        m_addContactBtn.setEnabled(connectStatus);
        m_addNumBtn.setEnabled(connectStatus);
        m_telephonyPanel.notifyUTDisconnect(connectStatus);
    }

    /**
     * For each of missed, received and dialled, a null list is shown as one NotAvail row; an empty
     * list is passed through unchanged.
     */
    private void refreshCallHistory(CallHistory callHistory) {

        final List notAvailList = new ArrayList();
        Contact notAvailContact = new Contact("", (String) m_screenLabelsHashMap.get("NotAvail"), "");
        notAvailList.add(notAvailContact);

        if (callHistory.getMissedCallsList() != null) {
            PhoneNumbersUI.refreshTable(callHistory.getMissedCallsList(), "missed");
        }else{
             PhoneNumbersUI.refreshTable(notAvailList, "missed");
        }

        if (callHistory.getReceivedCallsList() != null) {
            PhoneNumbersUI.refreshTable(callHistory.getReceivedCallsList(), "received");
        }else{
                PhoneNumbersUI.refreshTable(notAvailList, "received");
        }

        if (callHistory.getDialledCallsList() != null) {
            PhoneNumbersUI.refreshTable(callHistory.getDialledCallsList(), "dialled");
        }else{
                PhoneNumbersUI.refreshTable(notAvailList, "dialled");
        }
    }
    /**
     * Re-tests dial support against the UT and stores the result both here and in the telephony
     * panel; the transfer strip built in the constructor is not rebuilt.
     */
    public void UTConnect()
    {
           dialSupport = m_telephonyPanel.testDialSupport();
       
        m_telephonyPanel.setDialSupport(dialSupport);
        m_telephonyPanel.getDialSupport();
    }

}
