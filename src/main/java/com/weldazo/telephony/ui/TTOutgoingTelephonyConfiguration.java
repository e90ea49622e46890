/*
 * Swing panel for choosing between a standard and a premium outgoing call quality with two grouped
 * radio buttons. Their texts come from the "ttInterface" screen resource map that the constructor
 * loads. createGUI must run before the other methods: it builds every component, wires the radio
 * buttons and the Apply, Save, Cancel and Current Values buttons to one
 * TTOutgoingTelephonyConfigurationListener, and stores the hosting window. getData turns the
 * selection into a quoted coding string, refresh sets the selection from an unquoted one, and the
 * static notifyUTDisconnected toggles the static action buttons. Because those buttons are static,
 * each createGUI call replaces the ones shared by all instances.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The layout is built in createGUI, not in the constructor, which only loads the label texts.
 */
public class TTOutgoingTelephonyConfiguration extends JPanel implements TelSupplementaryServicesUI
{

    /**
     * Title label, with its text taken from the "title" key.
     */
    private JLabel m_faxLabel;

    /**
     * Subheading label, with its text taken from the "outgoingCallQuality" key.
     */
    private JLabel m_outgoingLabel;

    private JLabel m_incomingLabel;

    /**
     * Public and static, so every instance and any outside caller see the button from the most
     * recent createGUI call; its action command is "wired".
     */
    public static JRadioButton m_standardQltyBtn;

    /**
     * Public and static like the standard button, replaced on each createGUI call; its action
     * command is "bt1".
     */
    public static JRadioButton m_premiumQltyBtn;

    /** Main panel */
    public JPanel m_mainPanel;

    /** Upper Main panel */
    public JPanel m_upperMainPanel;

    /** Upper panel */

    public JPanel m_upperPanel;

    /** Middle panel */

    public JPanel m_middlePanel;

    /** Main Bottom panel */

    public JPanel m_mainBottomPanel;

    /** Bottom panel */

    public JPanel m_bottomPanel;

    /** Current Values panel */

    public JPanel m_currentValuesPanel;

    /** Apply button */

    private static JButton s_applyButton;

    /** Save button */

    private static JButton s_saveButton;

    /** Current Values button */

    private static JButton s_currentValuesButton;

    /** Cancel button */

    public JButton m_cancelButton;

    /** log controller */

    public LogController m_logController;

    /** hash map to store the screen labels */

    public Map m_screenLabelsHashMap;

    /** telephony window */

    public TelephonyWindow m_telWindow;

    /**
     * Unlike the other buttons, this one is handled by an inline listener rather than the shared
     * one.
     */
    private JButton m_helpButton;

    /** event handler */

    public TTOutgoingTelephonyConfigurationListener m_ttInterfaceStatusEventHandler;

    /** String data for holding the name for displaying help page **/

    private String m_smyAliasName = "TTOutgoingTelephonyConfiguration";

    /**
     * TTOutgoingTelephonyConfiguration Constructor
     */
    public TTOutgoingTelephonyConfiguration()
    {

        // If loading fails, the message is shown and the map stays null. createGUI reads every
        // label from this map, so it relies on this load having succeeded.
        try
        {

            /*
             * Read the screen elements (labels, button labels etc.) for the
             * screen ttInterface and store them in the map
             */

            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");

        }
        catch (FileNotFoundException e)
        {

            MessageHandler.displayMessage(e.getMessage());

        }
        catch (MissingResourceException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }

    }

    /**
     * Function to create the GUI for the outgoing call quality configuration
     * 
     * @param telWindow -
     *            the telephony window hosting this panel
     */

    public void createGUI(TelephonyWindow telWindow)
    {

        // Stored first so that getTelephonyWindow returns the window hosting this panel.
        m_telWindow = telWindow;
        // One listener instance receives the events of both radio buttons and of the Apply, Save,
        // Cancel and Current Values buttons, each of which gets its own action command below.
        m_ttInterfaceStatusEventHandler = new TTOutgoingTelephonyConfigurationListener(this);

        m_mainPanel = new JPanel();
        m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
        // Setting the preferred, maximum and minimum sizes all to 670 by 490 stops BoxLayout from
        // growing or shrinking the panel; the other fixed-size panels below follow the same
        // pattern.
        m_mainPanel.setPreferredSize(new Dimension(670, 490));
        m_mainPanel.setMaximumSize(new Dimension(670, 490));
        m_mainPanel.setMinimumSize(new Dimension(670, 490));

        m_upperPanel = new JPanel();
        m_upperPanel.setLayout(new BoxLayout(m_upperPanel, BoxLayout.Y_AXIS));

        m_upperMainPanel = new JPanel();
        m_upperMainPanel.setLayout(new BoxLayout(m_upperMainPanel, BoxLayout.X_AXIS));
        m_upperMainPanel.setPreferredSize(new Dimension(630, 50));
        m_upperMainPanel.setMaximumSize(new Dimension(630, 50));
        m_upperMainPanel.setMinimumSize(new Dimension(630, 50));

        // The inner upper panel is 600 by 40 inside the 630 by 50 upper main panel, leaving room
        // for the 10-pixel strut placed before it.
        m_upperPanel.setPreferredSize(new Dimension(600, 40));
        m_upperPanel.setMaximumSize(new Dimension(600, 40));
        m_upperPanel.setMinimumSize(new Dimension(600, 40));

        // Label -Display fax label

        m_faxLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
        m_faxLabel.setFont(ConstantClass.T3FONT);
        m_upperPanel.add(m_faxLabel);

        m_upperPanel.add(Box.createVerticalStrut(5));

        // Label -Display outgoing label

        m_outgoingLabel = new JLabel((String) m_screenLabelsHashMap.get("outgoingCallQuality"));
        m_outgoingLabel.setFont(ConstantClass.T3FONT);
        m_upperPanel.add(m_outgoingLabel);

        // standard outgoing panel

        JPanel stdOutgoingCallsPanel = new JPanel();
        stdOutgoingCallsPanel.setLayout(new BoxLayout(stdOutgoingCallsPanel, BoxLayout.X_AXIS));
        stdOutgoingCallsPanel.setPreferredSize(new Dimension(630, 30));
        stdOutgoingCallsPanel.setMaximumSize(new Dimension(630, 30));
        stdOutgoingCallsPanel.setMinimumSize(new Dimension(630, 30));

        JLabel stdOutgoingCallsLabel = new JLabel((String) m_screenLabelsHashMap.get("outCallsStandQlty"));

        stdOutgoingCallsLabel.setFont(ConstantClass.T3FONT);

        // The radio button has no text of its own; its caption is the separate label added after a
        // 20-pixel strut.
        m_standardQltyBtn = new JRadioButton();
        m_standardQltyBtn.setActionCommand("wired");
        m_standardQltyBtn.addActionListener(m_ttInterfaceStatusEventHandler);

        stdOutgoingCallsPanel.add(Box.createHorizontalStrut(10));
        stdOutgoingCallsPanel.add(m_standardQltyBtn);
        stdOutgoingCallsPanel.add(Box.createHorizontalStrut(20));
        stdOutgoingCallsPanel.add(stdOutgoingCallsLabel);
        stdOutgoingCallsPanel.add(Box.createHorizontalGlue());

        // premium outgoing panel

        JPanel premiumOutgoingCallsPanel = new JPanel();
        premiumOutgoingCallsPanel.setLayout(new BoxLayout(premiumOutgoingCallsPanel, BoxLayout.X_AXIS));
        premiumOutgoingCallsPanel.setPreferredSize(new Dimension(630, 30));
        premiumOutgoingCallsPanel.setMaximumSize(new Dimension(630, 30));
        premiumOutgoingCallsPanel.setMinimumSize(new Dimension(630, 30));

        JLabel premiumOutgoingCallsLabel = new JLabel((String) m_screenLabelsHashMap.get("outCallsPremQlty"));
        premiumOutgoingCallsLabel.setFont(ConstantClass.T3FONT);

        m_premiumQltyBtn = new JRadioButton();
        m_premiumQltyBtn.setActionCommand("bt1");
        m_premiumQltyBtn.addActionListener(m_ttInterfaceStatusEventHandler);

        premiumOutgoingCallsPanel.add(Box.createHorizontalStrut(10));
        premiumOutgoingCallsPanel.add(m_premiumQltyBtn);
        premiumOutgoingCallsPanel.add(Box.createHorizontalStrut(20));
        premiumOutgoingCallsPanel.add(premiumOutgoingCallsLabel);
        premiumOutgoingCallsPanel.add(Box.createHorizontalGlue());

        //Forming of button group
        ButtonGroup btnGroup = new ButtonGroup();
        // The group keeps at most one of the two buttons selected. Until the user or refresh picks
        // one, neither is selected.
        btnGroup.add(m_standardQltyBtn);
        btnGroup.add(m_premiumQltyBtn);

        // Panel for Current values

        m_currentValuesPanel = new JPanel();
        m_currentValuesPanel.setLayout(new BoxLayout(m_currentValuesPanel, BoxLayout.X_AXIS));
        m_currentValuesPanel.setBounds(150, 230, 300, 20);
        // These buttons are stored in static fields so that the static notifyUTDisconnected can
        // reach them without an instance.
        s_currentValuesButton = new JButton((String) m_screenLabelsHashMap.get("currValues"));
        s_currentValuesButton.setFont(ConstantClass.T3FONT);
        s_currentValuesButton.setActionCommand("CurrentValues");
        s_currentValuesButton.addActionListener(m_ttInterfaceStatusEventHandler);
        m_currentValuesPanel.add(s_currentValuesButton);

        // MainBottom Panel

        m_mainBottomPanel = new JPanel();
        m_mainBottomPanel.setLayout(new BoxLayout(m_mainBottomPanel, BoxLayout.X_AXIS));

        // Bottom panel

        m_bottomPanel = new JPanel();
        m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
        m_bottomPanel.setPreferredSize(new Dimension(580, 50));
        m_bottomPanel.setMaximumSize(new Dimension(580, 50));
        m_bottomPanel.setMinimumSize(new Dimension(580, 50));

        // The fully qualified name refers to the project's SecurityManager, which shares its
        // simple name with java.lang.SecurityManager.
        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();
        String m_strLastUTName = sessionInfo.getUTProfileName();
        // The comparison ignores case, so a profile named "tt700" also gets the bottom panel at y
        // 440; every other profile gets y 340.
        if (m_strLastUTName.equalsIgnoreCase("TT700"))
        {
            m_bottomPanel.setBounds(30, 440, 580, 50);
        }
        else
        {
            m_bottomPanel.setBounds(30, 340, 580, 50);
        }
        m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

        s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
        s_applyButton.setFont(ConstantClass.T3FONT);
        s_applyButton.setActionCommand("Apply");
        s_applyButton.addActionListener(m_ttInterfaceStatusEventHandler);

        s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
        s_saveButton.setFont(ConstantClass.T3FONT);
        s_saveButton.setActionCommand("Save");
        s_saveButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
        m_cancelButton.setFont(ConstantClass.T3FONT);
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(m_ttInterfaceStatusEventHandler);

        /** Help Button */
        m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
        m_helpButton.setFont(ConstantClass.T3FONT);
        // The help page is looked up by m_smyAliasName and shown in the main help window, with
        // null as the first argument.
        m_helpButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
            }
        });
        // Left to right the row reads Help, then glue, then Save, Cancel and Apply. The glue
        // pushes those three buttons to the right edge, and 15-pixel struts separate them.
        m_bottomPanel.add(Box.createHorizontalStrut(15));
        m_bottomPanel.add(m_helpButton); /** Help Button */
        m_bottomPanel.add(Box.createHorizontalGlue());
        m_bottomPanel.add(s_saveButton);
        m_bottomPanel.add(Box.createHorizontalStrut(15));
        m_bottomPanel.add(m_cancelButton);
        m_bottomPanel.add(Box.createHorizontalStrut(15));
        m_bottomPanel.add(s_applyButton);
        m_bottomPanel.add(Box.createHorizontalStrut(20));

        m_mainBottomPanel.add(Box.createHorizontalStrut(30));
        m_mainBottomPanel.add(m_bottomPanel);
        m_mainBottomPanel.add(Box.createHorizontalGlue());

        m_upperMainPanel.add(Box.createHorizontalStrut(10));
        m_upperMainPanel.add(m_upperPanel);

        // add the panels to main panel

        m_mainPanel.add(Box.createVerticalStrut(10));
        m_mainPanel.add(m_upperMainPanel);
        m_mainPanel.add(Box.createVerticalStrut(10));
        m_mainPanel.add(stdOutgoingCallsPanel);
        m_mainPanel.add(Box.createVerticalStrut(5));
        m_mainPanel.add(premiumOutgoingCallsPanel);
        // The 70- and 65-pixel struts separate the radio rows, the Current Values button and the
        // bottom button row vertically.
        m_mainPanel.add(Box.createVerticalStrut(70));
        m_mainPanel.add(m_currentValuesPanel);
        m_mainPanel.add(Box.createVerticalStrut(65));
        m_mainPanel.add(m_mainBottomPanel);
        m_mainPanel.add(Box.createVerticalStrut(40));
        // Only the main panel is added directly to this panel; every other component is nested
        // inside it.
        add(m_mainPanel);
    }

    /**
     * Function to get the selected call quality coding, quoted, or null if
     * none is selected
     */

    public String getData()
    {

        // Stays null when neither radio button is selected.
        String faxDestination = null;

        if (m_standardQltyBtn.isSelected())
        {

            faxDestination = "\"ambe\"";
        }

        // Checked after the standard button, so premium would win if both were selected, which the
        // button group prevents. For example, with premium selected the result is isdn64 wrapped
        // in double quotes, eight characters in all.
        if (m_premiumQltyBtn.isSelected())
        {

            faxDestination = "\"isdn64\"";
        }

        return faxDestination;
    }

    /**
     * Selects the button matching an unquoted coding name, compared without case, so "AMBE"
     * selects standard. Any other value leaves the selection unchanged, and a null coding throws
     * NullPointerException. The quoted strings that getData returns would not match here.
     */
    public void refresh(String coding)
    {

        if (coding.equalsIgnoreCase("ambe"))
        {
            m_standardQltyBtn.setSelected(true);
            m_premiumQltyBtn.setSelected(false);
        }

        else if (coding.equalsIgnoreCase("isdn64"))
        {
            m_premiumQltyBtn.setSelected(true);
            m_standardQltyBtn.setSelected(false);
        }

    }

    /**
     * Function to get the reference to the Telephony window
     * 
     * @return reference to Telephony window
     * 
     */
    public TelephonyWindow getTelephonyWindow()
    {
        // Null until createGUI has been called.
        return m_telWindow;
    }

    /**
     * Function to set the status of controls based on UT connection status
     * 
     * @param status -
     *            status of UT connection
     */
    public static void notifyUTDisconnected(boolean status)
    {
        // The status is passed straight to setEnabled, so true enables and false disables Apply,
        // Save and Current Values; Cancel, Help and the radio buttons are untouched. At least one
        // createGUI call must come first, because these static fields are null until then.
        s_applyButton.setEnabled(status);
        s_saveButton.setEnabled(status);
        s_currentValuesButton.setEnabled(status);
    }

}
