/*
 * Builds the closed user group settings panel with absolute positioning and converts between its
 * controls and CUGInfo. The constructor loads the "cug" labels. createGUI must run before the
 * other methods because it creates the controls and a CUGEventHandler that receives every command
 * button. getData turns the check box and two combo boxes into a CUGInfo, and refresh writes a
 * CUGInfo back into them. The check box, the combo boxes and the Apply, Save and Current Values
 * buttons are static, so all instances share them and they hold the controls from the most recent
 * createGUI call.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CUGInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CUGTab extends JPanel implements TelSupplementaryServicesUI
{
    private static JCheckBox s_stEnableCUGCB;

    private static JComboBox s_stCUGIndexComboBox;

    private static JComboBox s_stInfoComboBox;

    private JLabel m_configureLabel;

    private JLabel m_cugIndexLabel;

    private JLabel m_infoLabel;

    private static JButton s_applyButton;

    private static JButton s_saveButton;

    private static JButton s_currentValuesButton;

    private JPanel m_bottomPanel;

    private CUGEventHandler m_cugEventHandler;

    private Map m_screenLabelsHashMap;

    private TelephonyWindow m_telWindow;

    private JButton m_helpButton;

    private JButton m_cancelButton;

    /**
     * Help context alias passed to displayHelpInMainWindow by the Help button.
     */
    private String m_smyAliasName = "CUGTab";// for helpContext

    public CUGTab()
    {
        super();

        try
        {
            m_screenLabelsHashMap = ScreenResourceManager
                    .getScreenElements("cug");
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

    public void createGUI(TelephonyWindow telWindow)
    {
        m_telWindow = telWindow;

        // Instantiate the event handler
        m_cugEventHandler = new CUGEventHandler(this);

        // With a null layout each child needs explicit bounds; a component added without setBounds
        // keeps a zero size and is not visible.
        this.setLayout(null);// Set to null Layout
        m_configureLabel = new JLabel((String) m_screenLabelsHashMap
                .get("title"));
        m_configureLabel.setBounds(20, 30, 200, 20);

        // Create the enable CCUG checkbox
        s_stEnableCUGCB = new JCheckBox((String) m_screenLabelsHashMap
                .get("enableCUG"));
        s_stEnableCUGCB.setBounds(20, 60, 200, 20);

        // Create and add CUG Index
        s_stCUGIndexComboBox = new JComboBox();
        s_stCUGIndexComboBox.setBounds(20, 90, 80, 20);
        s_stCUGIndexComboBox.setFont(ConstantClass.T3FONT);
        // Items are filled in and item 0 ("0") is selected here, so a freshly built tab reports
        // index "0" to getData.
        addCUGIndex(s_stCUGIndexComboBox);

        // Create and add CUG Info
        s_stInfoComboBox = new JComboBox();
        s_stInfoComboBox.setBounds(20, 120, 200, 20);
        // The four info entries sit at positions 0 to 3, and getData and refresh depend on that
        // order because the info value sent and received is the position, not the label.
        addCUGInfo(s_stInfoComboBox);

        // Create Lebels
        m_cugIndexLabel = new JLabel((String) m_screenLabelsHashMap
                .get("index"));
        m_cugIndexLabel.setBounds(110, 90, 150, 20);
        m_cugIndexLabel.setFont(ConstantClass.T3FONT);
        m_infoLabel = new JLabel((String) m_screenLabelsHashMap.get("info"));
        m_infoLabel.setBounds(220, 120, 50, 20);
        m_infoLabel.setFont(ConstantClass.T3FONT);

        // Create the Current Values button
        s_currentValuesButton = new JButton((String) m_screenLabelsHashMap
                .get("currValues"));
        s_currentValuesButton.setBounds(150, 230, 150, 20);
        s_currentValuesButton.setFont(ConstantClass.T3FONT);
        s_currentValuesButton.setActionCommand("CurrentValues");
        s_currentValuesButton.addActionListener(m_cugEventHandler);

        // Create the bottom panel for placing the Apply, Save, Close button
        m_bottomPanel = new JPanel();
        m_bottomPanel.setLayout(null);// Set to null Layout

        // The bottom panel's vertical position depends on the session's UT profile name: "TT700"
        // or "TT727", in any letter case, place it at y 440, and every other name at y 340.
        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();
        String m_strLastUTName = sessionInfo.getUTProfileName();

        if (m_strLastUTName.equalsIgnoreCase("TT700")
                || m_strLastUTName.equalsIgnoreCase("TT727")) // For TT
        {
            m_bottomPanel.setBounds(30, 440, 580, 50);
        }
        else
        // All other UT's
        {
            m_bottomPanel.setBounds(30, 340, 580, 50);
        }

        m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

        // Create the apply button
        s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
        // Bounds are relative to the bottom panel: Help at x 10, Apply at 300, Save at 390 and
        // Cancel at 480, each 80 wide with a 10 pixel gap between the last three.
        s_applyButton.setBounds(300, 10, 80, 20);
        s_applyButton.setFont(ConstantClass.T3FONT);
        s_applyButton.setActionCommand("Apply");
        s_applyButton.addActionListener(m_cugEventHandler);

        // Create the save button
        s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
        s_saveButton.setBounds(390, 10, 80, 20);
        s_saveButton.setFont(ConstantClass.T3FONT);
        s_saveButton.setActionCommand("Save");
        s_saveButton.addActionListener(m_cugEventHandler);

        // Create the close button
        m_cancelButton = new JButton((String) m_screenLabelsHashMap
                .get("cancel"));
        m_cancelButton.setBounds(480, 10, 80, 20);
        m_cancelButton.setFont(ConstantClass.T3FONT);
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(m_cugEventHandler);

        // Create the Help button
        m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
        m_helpButton.setBounds(10, 10, 80, 20);
        m_helpButton.setFont(ConstantClass.T3FONT);

        // Help is the only button not routed through CUGEventHandler; it opens the help topic for
        // this tab's alias.
        m_helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt)
            {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,
                        m_smyAliasName);
            }
        });

        // Add help button to bottom page
        m_bottomPanel.add(m_helpButton);

        // Add buttons to the bottom panel
        m_bottomPanel.add(s_applyButton);
        m_bottomPanel.add(s_saveButton);
        m_bottomPanel.add(m_cancelButton);

        // Add components to this form(panel)
        this.add(m_bottomPanel);

        this.add(m_cugIndexLabel);
        this.add(m_infoLabel);

        this.add(m_configureLabel);
        this.add(s_stEnableCUGCB);
        this.add(s_stCUGIndexComboBox);
        this.add(s_stInfoComboBox);

        this.add(s_currentValuesButton);
    }

    /**
     * This method adds the values form 0 to 10 in the index combo box.
     * 
     * @param cb
     */
    public void addCUGIndex(JComboBox cb)
    {
        // Each value is inserted at its own position, so item text equals item position; refresh
        // relies on this when it selects by the index string from CUGInfo.
        cb.insertItemAt("0", 0);
        cb.insertItemAt("1", 1);
        cb.insertItemAt("2", 2);
        cb.insertItemAt("3", 3);
        cb.insertItemAt("4", 4);
        cb.insertItemAt("5", 5);
        cb.insertItemAt("6", 6);
        cb.insertItemAt("7", 7);
        cb.insertItemAt("8", 8);
        cb.insertItemAt("9", 9);
        cb.insertItemAt("10", 10);
        cb.setSelectedIndex(0);
    }

    /**
     * This method adds the values in the info combo box.
     * 
     * @param cb
     */
    public void addCUGInfo(JComboBox cb)
    {
        // Each label is taken from the screen map by key; its insert position is the info code
        // that getData sends and refresh expects.
        cb.insertItemAt((String) m_screenLabelsHashMap.get("NoInfo"), 0);
        cb.insertItemAt((String) m_screenLabelsHashMap.get("SupressOA"), 1);
        cb.insertItemAt((String) m_screenLabelsHashMap.get("SupressPreCUG"), 2);
        cb.insertItemAt((String) m_screenLabelsHashMap.get("SupressPreANDoa"),
                3);
        cb.setSelectedIndex(0);
    }

    public CUGInfo getData()
    {
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"s_stEnableCUGCB.isSelected() "+s_stEnableCUGCB.isSelected());
        // Builds the request values as strings: the status is "1" when the box is checked and "0"
        // otherwise, and the index is the selected text. A checked box with index 4 and the third
        // info entry gives CUGInfo("1", "4", "2").
        String enable = null;
        if (s_stEnableCUGCB.isSelected())
        {
            enable = "1";
        }
        else
        {
            enable = "0";
        }
        String index = (String) s_stCUGIndexComboBox.getSelectedItem();
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"int value is "+index);

        // The info value is the selected index (0 to 3) of the info combo box.
        String info = s_stInfoComboBox.getSelectedIndex() + "";
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"String value is "+info);

        return new CUGInfo(enable, index, info);
    }

    /**
     * Updates this tab with the given CUG settings.
     * 
     * @param info
     *            CUGInfo
     * 
     */
    public void refresh(CUGInfo info)
    {
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"In CUGTab, refresh() methods values");
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"info.getStatus() "+info.getStatus());
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"info.getCUGIndex() "+info.getCUGIndex());
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"info.getInfo() "+info.getInfo());

        // A status other than "1" or "0" leaves the check box as it is.
        if (info.getStatus().equals("1"))
            s_stEnableCUGCB.setSelected(true);
        else if (info.getStatus().equals("0"))
            s_stEnableCUGCB.setSelected(false);

        // setSelectedItem matches list items with equals, so the index must be one of the strings
        // "0" to "10"; any other value leaves the current selection. The info string is parsed as
        // an int and used as a position, so "2" selects the third info entry, and it must parse to
        // 0 to 3.
        s_stCUGIndexComboBox.setSelectedItem(info.getCUGIndex());
        s_stInfoComboBox.setSelectedIndex(Integer.parseInt(info.getInfo()));
    }

    /**
     * Returns the window given to createGUI, which CUGEventHandler closes on Save and Cancel; it
     * is null until createGUI runs.
     */
    public TelephonyWindow getTelephonyWindow()
    {
        return m_telWindow;
    }

    /**
     * Enables or disables the Apply, Save and Current Values buttons
     * 
     * @param status
     */
    public static void notifyUTDisconnected(boolean status)
    {
        // True enables and false disables the three buttons that send requests, while Cancel and
        // Help are left alone. These are the static buttons from the last createGUI call, so
        // createGUI must have run at least once.
        s_applyButton.setEnabled(status);
        s_saveButton.setEnabled(status);
        s_currentValuesButton.setEnabled(status);
    }
}
