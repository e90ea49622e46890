package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallBarringListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EtchedBorder;

/**
 * This class is responsible for showing the Call Barring UI. The Telephony
 * Application contains many types of services. These services are called
 * 	Supplementary Services. Each of these services has an individual UI. The UI
 * 	Contain many components. These components are discussed below
 *  <OL>
 *      <LI>Title Panel
 *          <OL>
 *              <LI>Service selection combo box
 *          </OL>
 *      <LI>Operation
 *          <UL>
 *              <LI>Present Settings    - Current status of the Call Barring
 *              <LI>Set Barring         - Determine the type of barring to be
 *                                        applied
 *              <LI>Cancel Barring      - Determine the type of cancel barring
 *                                        to be applied
 *          </UL>
 *      <LI>Status Buttons
 *          <OL>
 *              <LI>Current values      - Requests the current call barring
 *                                        status information
 *          </OL>
 *      <LI>Buttons
 *          <OL>
 *              <LI>Help    - Will display help information about this UI
 *              <LI>Cancel  - Will exit the UI without results
 *          </OL>
 *  </OL>
 *
 */
public class CallBarringTab extends JPanel implements
                                                TelSupplementaryServicesUI {

    /**
     * NUMBERS : Panel holding the barring check boxes and their Apply buttons
     */
    private JPanel NumbersTablePanel = null;

    /**
     * BAR : Panel for Barring PIN
     */
    private JPanel barPanel = null;

    /**
     * NumMainPanel:
     *          Purpose: This panel contains the Barring PIN panel and the
     *                   barring check box panel
     */
    private JPanel NumMainPanel = null;

    /**
     * CURRVALUES : Panel for current values
     */
    private JPanel CurrValuesPanel = null;
    private JButton s_currentValuesButton = null;

    /**
     * OK PANEL
     */
    private JPanel OKPanel = null;

    private JComboBox s_stTelNumComboBox;
    private JPasswordField s_stBarringPinPasswordField;

    private JCheckBox s_stBarrAllOutCB;
    private JCheckBox s_stBarrAllOutInternCB;

    private JCheckBox s_stBarrIncomingRoamingCB;
    private JCheckBox s_stBarrIncomingCB;

    private JCheckBox s_stCancelBarrCB;

    private CallBarringListener m_CallBarringListener;

    private Map<String, String> m_screenLabelsHashMap;

    /**
     * Holds the instance of the TelephonyWindow
     */
    private TelephonyWindow m_telWindow;

    private JLabel m_barringPinLabel;

    /**
     * Contains the current values panel and the Help / Cancel button panel
     */
    private JPanel m_bottomPanel;

    /**
     * Help button of the panel
     */
    private JButton m_helpButton;

    /**
     * Cancel Button of the TelephonyWindow
     */
    private JButton m_cancelButton;

    private JButton s_barrAllOutApplyButton;
    private JButton s_barrAllOutIntrnApplyButton;
    private JButton s_barrAllInRoamingApplyButton;
    private JButton s_barrAllInApplyButton;
    private JButton s_cancelBarrApplyButton;

    private CallBarringTab m_CallBarringTab;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     *
     */
    public CallBarringTab() {
        // If the label resources cannot be loaded, the error is shown and the map stays null.
        // Every getter below that reads a label then throws NullPointerException when the GUI is
        // built.
        try {
            m_screenLabelsHashMap = ScreenResourceManager.
            getScreenElements("callbarring");
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        }
    }

    /**
     * Returns a freshly constructed tab, not this one. createGUI has not run on it, so its
     * components do not exist yet. The field keeps only the latest instance made through this
     * call.
     */
    public CallBarringTab getInstance() {
        m_CallBarringTab = new CallBarringTab();
        return m_CallBarringTab;
    }

    private JPanel getTelNumbersPanel() {
        // Lays out this tab itself and returns this, not a new panel. The title goes at the top,
        // the PIN and barring rows in the centre, and current values with Help/Cancel at the
        // bottom.
        this.setLayout(new BorderLayout());
        this.add(getTitlePanel(), BorderLayout.NORTH);
        this.add(getNumMainPanel(), BorderLayout.CENTER);
        this.add(getM_bottomPanel(), BorderLayout.SOUTH);
        this.setPreferredSize(new Dimension
                (TelephonyWindow.MainPanel_Width,
                TelephonyWindow.MainPanel_Height));
        return this;
    }

    /**
     * The Method builds the Title Pane
     *
     * @returns javax.swing.JPanel to which
     * the service selection ComboBox is added
     */

    private JPanel TitlePanel = null;

    private JPanel getTitlePanel() {
        if (TitlePanel == null) {
            TitlePanel = new JPanel();
            // FlowLayout alignment 1 is FlowLayout.CENTER; 5 and 10 are the horizontal and
            // vertical gaps in pixels.
            TitlePanel.setLayout(new FlowLayout(1,5,10));
            TitlePanel.setPreferredSize(new Dimension(600,45));
            TitlePanel.add(getS_stTelNumComboBox(), null);
        }
        return TitlePanel;
    }

    /**
     * This method initializes NumbersTablePanel
     *
     * @return javax.swing.JPanel to which the CheckBoxes
     * and Apply Buttons are added
     *
     */
    private JPanel getNumbersTablePanel() {
        if (NumbersTablePanel == null) {
            // Two-column grid. Column 0 holds the five check boxes on rows 0 to 4, and column 1
            // holds each row's Apply button. A check box and its Apply button are paired only by
            // sharing a gridy value, so reordering rows means changing both constraints. Only
            // column 0 carries weight, so extra width goes to the labels.
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.gridx = 1;
            gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints9.insets = new Insets(5, 0, 0, 5);
            gridBagConstraints9.gridy = 4;
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 1;
            gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints8.insets = new Insets(6, 0, 0, 5);
            gridBagConstraints8.gridy = 3;
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.insets = new Insets(3, 0, 0, 5);
            gridBagConstraints7.gridy = 2;
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 1;
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.insets = new Insets(0, 0, 0, 5);
            gridBagConstraints6.gridy = 1;
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 1;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.insets = new Insets(4, 0, 0, 5);
            gridBagConstraints5.gridy = 0;
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.weightx = 1.0D;
            gridBagConstraints4.weighty = 1.0D;
            gridBagConstraints4.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.gridy = 4;
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 0;
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.weightx = 1.0D;
            gridBagConstraints3.weighty = 1.0D;
            gridBagConstraints3.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints3.gridy = 3;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.weightx = 1.0D;
            gridBagConstraints2.weighty = 1.0D;
            gridBagConstraints2.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints2.gridy = 2;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.weightx = 1.0D;
            gridBagConstraints1.weighty = 1.0D;
            gridBagConstraints1.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints1.gridy = 1;
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.weightx = 1.0D;
            gridBagConstraints.weighty = 1.0D;
            gridBagConstraints.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.gridy = 0;
            NumbersTablePanel = new JPanel();
            NumbersTablePanel.setPreferredSize(new Dimension(571, 100));
            NumbersTablePanel.setLayout(new GridBagLayout());
            NumbersTablePanel.add(getS_stBarrAllOutCB(), gridBagConstraints);
            NumbersTablePanel.add(getS_stBarrAllOutInternCB()
                                                    , gridBagConstraints1);
            NumbersTablePanel.add(getS_stBarrIncomingRoamingCB()
                                                    , gridBagConstraints2);
            NumbersTablePanel.add(getS_stBarrIncomingCB()
                                                    , gridBagConstraints3);
            NumbersTablePanel.add(getS_stCancelBarrCB()
                                                    , gridBagConstraints4);
            NumbersTablePanel.add(getS_barrAllOutApplyButton()
                                                    , gridBagConstraints5);
            NumbersTablePanel.add(getS_barrAllOutIntrnApplyButton()
                                                    , gridBagConstraints6);
            NumbersTablePanel.add(getS_barrAllInRoamingApplyButton()
                                                    , gridBagConstraints7);
            NumbersTablePanel.add(getS_barrAllInApplyButton()
                                                    , gridBagConstraints8);
            NumbersTablePanel.add(getS_cancelBarrApplyButton()
                                                    , gridBagConstraints9);
        }
        return NumbersTablePanel;
    }

    /**
     * This method initializes jPanel, which is the bottom panel of the panel.
     *
     * @return javax.swing.JPanel
     */
    private JPanel getM_bottomPanel() {
        if (m_bottomPanel == null) {
            m_bottomPanel = new JPanel();
            // m_bottomPanel must be assigned on the line above before this call. The getter is
            // re-entered here and returns the same panel only because the field is no longer null.
            // BoxLayout also requires its target to be the very container it is set on.
            m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(), BoxLayout.Y_AXIS));

            m_bottomPanel.add(getCurrValuesPanel(), null);
            m_bottomPanel.add(getOKPanel(), null);
        }
        return m_bottomPanel;
    }

    /**
     * This method initializes cancelButton
     *
     * @return javax.swing.JButton
     */
    private JButton getM_cancelButton() {
        if (m_cancelButton == null) {
            m_cancelButton = new JButton();
            m_cancelButton.setText(m_screenLabelsHashMap.get("cancel"));
            m_cancelButton.setFont(ConstantClass.T3FONT);
        }
        return m_cancelButton;
    }

    /**
     * This method initializes helpButton
     *
     * @return javax.swing.JButton
     */
    private JButton getM_helpButton() {
        if (m_helpButton == null) {
            m_helpButton = new JButton();
            m_helpButton.setText(m_screenLabelsHashMap.get("help"));
            m_helpButton.setFont(ConstantClass.T3FONT);
        }
        return m_helpButton;
    }

    /**
     * This method initializes s_stTelNumComboBox
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getS_stTelNumComboBox() {
        if (s_stTelNumComboBox == null) {
            s_stTelNumComboBox = new JComboBox();
            s_stTelNumComboBox.setPreferredSize(new Dimension(150,25));
            s_stTelNumComboBox.setFont(ConstantClass.T3FONT);
        }
        return s_stTelNumComboBox;
    }

    /**
     * This method initializes Panel for Barring PIN
     *
     * @return javax.swing.JPanel to add the label component
     * for Barring PIN
     */
    private JPanel getBarPanel() {
        if (barPanel == null) {
            // The PIN label is created only together with this panel, so m_barringPinLabel stays
            // null until getBarPanel() has run.
            m_barringPinLabel = new JLabel();
            m_barringPinLabel.setText(m_screenLabelsHashMap.get("barringPin"));
            m_barringPinLabel.setFont(ConstantClass.T3FONT);
            barPanel = new JPanel();
            barPanel.setLayout(new FlowLayout(FlowLayout.LEFT ,10 ,15));
            barPanel.setPreferredSize(new Dimension(600, 45));
            barPanel.add(m_barringPinLabel, null);
            barPanel.add(getS_stBarringPinPasswordField(), null);
        }
        return barPanel;
    }

    /**
     * This method initializes s_stBarringPinPasswordField
     *
     * @return javax.swing.JPasswordField to fill Barring Pin
     */
    private JPasswordField getS_stBarringPinPasswordField() {
        if (s_stBarringPinPasswordField == null) {
            s_stBarringPinPasswordField = new JPasswordField();
            s_stBarringPinPasswordField.setPreferredSize(new Dimension(50,20));
            s_stBarringPinPasswordField.setFont(ConstantClass.T3FONT);
        }
        return s_stBarringPinPasswordField;
    }

    /**
     * This method initializes JCheckBox for Barring of All Outgoing Calls
     *
     * @return javax.swing.JCheckBox for Barring of All Outgoing Calls
     */
    private JCheckBox getS_stBarrAllOutCB() {
        if (s_stBarrAllOutCB == null) {
            s_stBarrAllOutCB = new JCheckBox();
            // The label is wrapped in html tags so Swing renders it as HTML. This lets long text
            // wrap within the fixed 430-pixel width instead of being cut off.
            s_stBarrAllOutCB.setText("<html>"+m_screenLabelsHashMap.get("barrAllOut")+"</html>");
            s_stBarrAllOutCB.setPreferredSize(new Dimension(430,40));
            s_stBarrAllOutCB.setFont(ConstantClass.T3FONT);
        }
        return s_stBarrAllOutCB;
    }

    /**
     * This method initializes JCheckBox for Barring of All Outgoing Calls
     * International
     *
     * @return javax.swing.JCheckBox for Barring of All Outgoing Calls
     * International
     */
    private JCheckBox getS_stBarrAllOutInternCB() {
        if (s_stBarrAllOutInternCB == null) {
            s_stBarrAllOutInternCB = new JCheckBox();
            s_stBarrAllOutInternCB.setText("<html>"+m_screenLabelsHashMap.get("barrAllOutIntrn")+"</html>");
            s_stBarrAllOutInternCB.setPreferredSize(new Dimension(430,40));
            s_stBarrAllOutInternCB.setFont(ConstantClass.T3FONT);
        }
        return s_stBarrAllOutInternCB;
    }

    /**
     * This method initializes JCheckBox for Barring of All Incoming Calls
     * When Roaming
     *
     * @return javax.swing.JCheckBox for Barring of All Incoming Calls
     * When Roaming
     */
    private JCheckBox getS_stBarrIncomingRoamingCB() {
        if (s_stBarrIncomingRoamingCB == null) {
            s_stBarrIncomingRoamingCB = new JCheckBox();
            s_stBarrIncomingRoamingCB.setText("<html>"+m_screenLabelsHashMap.
                                              get("barrAllInRoam")+"</html>");
            s_stBarrIncomingRoamingCB.setPreferredSize(new Dimension(430,40));
            s_stBarrIncomingRoamingCB.setFont(ConstantClass.T3FONT);
        }
        return s_stBarrIncomingRoamingCB;
    }

    /**
     * This method initializes JCheckBox for Barring of All Incoming Calls
     *
     * @return javax.swing.JCheckBox for Barring of All Incoming Calls
     */
    private JCheckBox getS_stBarrIncomingCB() {
        if (s_stBarrIncomingCB == null) {
            s_stBarrIncomingCB = new JCheckBox();
            s_stBarrIncomingCB.setText("<html>"+m_screenLabelsHashMap.get("barrAllIn")+"</html>");
            s_stBarrIncomingCB.setPreferredSize(new Dimension(430,40));
            s_stBarrIncomingCB.setFont(ConstantClass.T3FONT);
        }
        return s_stBarrIncomingCB;
    }

    /**
     * This method initializes JCheckBox for cancelling barring of all
     *
     * @return javax.swing.JCheckBox for cancelling barring f all
     */
    private JCheckBox getS_stCancelBarrCB() {
        if (s_stCancelBarrCB == null) {
            s_stCancelBarrCB = new JCheckBox();
            s_stCancelBarrCB.setText("<html>"+m_screenLabelsHashMap.get("cancelBarr")+"</html>");
            s_stCancelBarrCB.setPreferredSize(new Dimension(430,40));
            s_stCancelBarrCB.setFont(ConstantClass.T3FONT);
        }
        return s_stCancelBarrCB;
    }

    /**
     * This method initializes JButton for a Apply of Barring All Ougoing Calls
     *
     * @return javax.swing.JButton for a Apply of Barring All Ougoing Calls
     */
    private JButton getS_barrAllOutApplyButton() {
        if (s_barrAllOutApplyButton == null) {
            s_barrAllOutApplyButton = new JButton();
            s_barrAllOutApplyButton.setText(m_screenLabelsHashMap.get("apply"));
            s_barrAllOutApplyButton.setFont(ConstantClass.T3FONT);
        }
        return s_barrAllOutApplyButton;
    }

    /**
     * This method initializes JButton for a Apply of Barring All Outgoing Calls
     * International
     *
     * @return javax.swing.JButton for a Apply of Barring All Outgoing Calls
     * International
     */
    private JButton getS_barrAllOutIntrnApplyButton() {
        if (s_barrAllOutIntrnApplyButton == null) {
            s_barrAllOutIntrnApplyButton = new JButton();
            s_barrAllOutIntrnApplyButton.setText(m_screenLabelsHashMap.
                                                 get("apply"));
            s_barrAllOutIntrnApplyButton.setFont(ConstantClass.T3FONT);
        }
        return s_barrAllOutIntrnApplyButton;
    }

    /**
     * This method initializes JButton for a Apply of Barring All Incoming Calls
     * When Roaming
     *
     * @return javax.swing.JButton for a Apply of Barring All Incoming Calls
     * When Roaming
     */
    private JButton getS_barrAllInRoamingApplyButton() {
        if (s_barrAllInRoamingApplyButton == null) {
            s_barrAllInRoamingApplyButton = new JButton();
            s_barrAllInRoamingApplyButton.setText(m_screenLabelsHashMap.
                                                  get("apply"));
            s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);
        }
        return s_barrAllInRoamingApplyButton;
    }

    /**
     * This method initializes JButton for a Apply of Barring All Incoming Calls
     *
     * @return javax.swing.JButton for a Apply of Barring All Incoming Calls
     */
    private JButton getS_barrAllInApplyButton() {
        if (s_barrAllInApplyButton == null) {
            s_barrAllInApplyButton = new JButton();
            s_barrAllInApplyButton.setText(m_screenLabelsHashMap.get("apply"));
            s_barrAllInApplyButton.setFont(ConstantClass.T3FONT);
        }
        return s_barrAllInApplyButton;
    }

    /**
     * This method initializes JButton for a apply of Cancel Barring All Calls
     *
     * @return javax.swing.JButton for a apply of Cancel Barring All Calls
     */
    private JButton getS_cancelBarrApplyButton() {
        if (s_cancelBarrApplyButton == null) {
            s_cancelBarrApplyButton = new JButton();
            s_cancelBarrApplyButton.setText(m_screenLabelsHashMap.get("apply"));
            s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
        }
        return s_cancelBarrApplyButton;
    }

    /**
     * This method initializes NumMainPanel
     *
     * @return NumMainPanel
     *            NumMainPanel contains the Barring PIN panel and
     *            NumbersTablePanel
     */
    private JPanel getNumMainPanel() {
        if (NumMainPanel == null) {
            NumMainPanel = new JPanel();
            NumMainPanel.setLayout(new BorderLayout());
            NumMainPanel.add(getBarPanel(), BorderLayout.NORTH);
            // Placed WEST so the grid keeps its preferred width at the left instead of stretching
            // across the centre.
            NumMainPanel.add(getNumbersTablePanel(), BorderLayout.WEST);
            NumMainPanel.setBorder(new EtchedBorder());
        }
        return NumMainPanel;
    }

    /**
     * Creates the current values panel GUI component
     *
     * @return javax.swing.JPanel
     */
    private JPanel getCurrValuesPanel() {
        if (CurrValuesPanel == null) {
            CurrValuesPanel = new JPanel();
            CurrValuesPanel.setLayout(new FlowLayout());
            CurrValuesPanel.add(getS_currentValuesButton(), null);
        }
        return CurrValuesPanel;
    }

    /**
     * This method initializes jButton
     *
     * @return javax.swing.JButton
     */
    private JButton getS_currentValuesButton() {
        if (s_currentValuesButton == null) {
            s_currentValuesButton = new JButton();
            s_currentValuesButton.setText(m_screenLabelsHashMap.
                                          get("currValBtn"));
            s_currentValuesButton.setFont(ConstantClass.T3FONT);
        }
        return s_currentValuesButton;
    }

    /**
     * This method initializes OK Panel
     *
     * @return javax.swing.JPanel which contains Help, Cancel Buttons
     */
    private JPanel getOKPanel() {
        if (OKPanel == null) {
            OKPanel = new JPanel();
            OKPanel.setPreferredSize(new Dimension(TelephonyWindow.
                                                   InnerPanel_Width,40));
            // Same rule as the bottom panel. OKPanel is assigned first, so this nested
            // getOKPanel() call returns the panel under construction instead of building another
            // one. BoxLayout rejects any target other than the container it lays out.
            OKPanel.setLayout(new BoxLayout(getOKPanel(), BoxLayout.X_AXIS));

            OKPanel.add(Box.createHorizontalStrut(5));
            OKPanel.add(getM_helpButton(), null);

            // Glue pushes Help to the left edge and Cancel to the right, and the struts keep a
            // 5-pixel margin at each end.
            OKPanel.add(Box.createHorizontalGlue());

            OKPanel.add(getM_cancelButton(), null);
            OKPanel.add(Box.createHorizontalStrut(5));
            OKPanel.setBorder(new EtchedBorder());
        }
        return OKPanel;
    }

    /*
     * ************************* CONTROL METHODS *******************************
     */

    /**
     * This method adds the corresponding components to the Panel.
     */
    public void createGUI(TelephonyWindow telWindow) {
        this.m_telWindow = telWindow;
        // One listener instance serves every Apply button, Current values and Cancel. The action
        // command set on each button is what tells them apart.
        m_CallBarringListener = new CallBarringListener(this);
        // Must run before the listener wiring below. The buttons and check boxes used there are
        // created lazily while the panel is built, and they are still null before this call.
        getTelNumbersPanel();
        List<TELClassX> list =
                UTSupportServices.getUTSupportedServices();
        // The item whose name matches "Voice" in any case becomes the initial selection; with
        // several matches the last one wins. With no match, the combo box keeps its default
        // selection of the first item added.
        for (int i = 0; i < list.size(); i++) {
            TELClassX classXObj = list.get(i);
            this.s_stTelNumComboBox.addItem(classXObj);
            if (classXObj.getClassXName().equalsIgnoreCase("Voice")) {
                this.s_stTelNumComboBox.setSelectedIndex(i);
            }
        }

        // This listener is added only after the combo box is filled, so the addItem and
        // setSelectedIndex calls made during filling do not clear the check boxes or call
        // refresh(). If it were registered before the loop, that reset would run during
        // population.
        s_stTelNumComboBox.addActionListener(new ActionListener() {

            // Switching service first clears the four barring boxes and the cancel box, then
            // refills them from that service's stored settings, so nothing from the previously
            // selected service stays checked. Unchecking a checked cancel box fires its item
            // listener, which re-enables the barring boxes and their Apply buttons.
            public void actionPerformed(ActionEvent evt) {
                updateFacilityStatus(false);
                s_stCancelBarrCB.setSelected(false);
                refresh();
            }

        });

        s_barrAllOutApplyButton.setActionCommand("BarrAllOut");
        s_barrAllOutApplyButton.addActionListener(m_CallBarringListener);

        s_barrAllOutIntrnApplyButton.setActionCommand("BarrAllOutIntrn");
        s_barrAllOutIntrnApplyButton.addActionListener(m_CallBarringListener);

        s_barrAllInRoamingApplyButton.setActionCommand("BarrAllInRoam");
        s_barrAllInRoamingApplyButton.addActionListener(m_CallBarringListener);
        s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);

        s_barrAllInApplyButton.setActionCommand("BarrAllIn");
        s_barrAllInApplyButton.addActionListener(m_CallBarringListener);

        s_stCancelBarrCB.setActionCommand("cancelBarr");

        s_stCancelBarrCB.addItemListener(new ItemListener() {

            // While the cancel box is checked, the four barring boxes are cleared and disabled,
            // their Apply buttons are disabled and only the cancel Apply button is enabled.
            // Unchecking reverses the enabling but leaves the four boxes cleared. The local
            // isSelected means "enable the individual controls", the inverse of the box's own
            // state.
            public void itemStateChanged(ItemEvent e) {
                boolean isSelected = false;
                if (s_stCancelBarrCB.isSelected()) {
                    isSelected = false;
                    updateFacilityStatus(isSelected);
                    s_cancelBarrApplyButton.setEnabled(true);
                } else {
                    isSelected = true;
                    s_cancelBarrApplyButton.setEnabled(false);
                }
                s_stBarrIncomingCB.setEnabled(isSelected);
                s_stBarrIncomingRoamingCB.setEnabled(isSelected);
                s_stBarrAllOutInternCB.setEnabled(isSelected);
                s_stBarrAllOutCB.setEnabled(isSelected);
                updateApplyButtonStatus(isSelected);
            }
        });

        s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
        s_cancelBarrApplyButton.setActionCommand("CancelBarr");
        s_cancelBarrApplyButton.addActionListener(m_CallBarringListener);
        // The cancel box starts unchecked, so its Apply button starts disabled to match. The item
        // listener keeps the two in step afterwards.
        s_cancelBarrApplyButton.setEnabled(false);


        s_currentValuesButton.setFont(ConstantClass.T3FONT);
        s_currentValuesButton.setActionCommand("CurrentValues");
        s_currentValuesButton.addActionListener(m_CallBarringListener);

        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(m_CallBarringListener);

        // Help opens the topic "TELSETT_CALLBARRING" in the main window. It is handled here
        // directly, not through CallBarringListener.
        m_helpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
                        "TELSETT_CALLBARRING", true);
            }
        });
    }


    /**
     * Reloads the four barring boxes from the map of the service currently selected. Status "0"
     * clears a box and "1" checks it. Any other status, or a facility other than AO, OX, IR or AI,
     * leaves the boxes unchanged. Each entry must have a non-null facility and status.
     */
    private void refresh() {
        Map<String, CLCKInfo> ccfcSettingsMap = getSelectedServiceMap();
        System.out.println("In the refresh " + ccfcSettingsMap.size());
        Set<String> keySet = ccfcSettingsMap.keySet();
        Iterator<String> it = keySet.iterator();
        while (it.hasNext()) {
            CLCKInfo clckInfo = ccfcSettingsMap.get(it.next());
            String facility = clckInfo.getFacility();
            String status = clckInfo.getStatus();
            System.out.println("Status :" + status);
            System.out.println("Facility:" + facility);
            if (facility.equalsIgnoreCase("AO")) {
                if (status.equalsIgnoreCase("0")) {
                    this.s_stBarrAllOutCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    this.s_stBarrAllOutCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("OX")) {
                if (status.equalsIgnoreCase("0")) {
                    this.s_stBarrAllOutInternCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    this.s_stBarrAllOutInternCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("IR")) {
                if (status.equalsIgnoreCase("0")) {
                    this.s_stBarrIncomingRoamingCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    this.s_stBarrIncomingRoamingCB.setSelected(true);
                }
            } else if (facility.equalsIgnoreCase("AI")) {
                if (status.equalsIgnoreCase("0")) {
                    this.s_stBarrIncomingCB.setSelected(false);
                } else if (status.equalsIgnoreCase("1")) {
                    this.s_stBarrIncomingCB.setSelected(true);
                }
            }
        }
    }

    /**
     * Applies one query result to the box for fac, matching fac case-sensitively, unlike
     * refresh(). Here any status other than "0" checks the box. For AB, status "0" only clears the
     * cancel box; no status ever checks it.
     */
    private void refresh(CLCKInfo info, String fac) {
        if (fac.equals("AO")) {
            System.err.println("---------------STATUS--------AO---" + info.getStatus());
            if (info.getStatus().equals("0")) {
                this.s_stBarrAllOutCB.setSelected(false);
            } else {
                this.s_stBarrAllOutCB.setSelected(true);
            }
        } else if (fac.equals("OX")) {
            System.err.println("---------------STATUS--------OX---" + info.getStatus());
            if (info.getStatus().equals("0")) {
                this.s_stBarrAllOutInternCB.setSelected(false);
            } else {
                this.s_stBarrAllOutInternCB.setSelected(true);
            }
        } else if (fac.equals("IR")) {
            System.err.println("---------------STATUS--------IR---" + info.getStatus());
            if (info.getStatus().equals("0")) {
                this.s_stBarrIncomingRoamingCB.setSelected(false);
            } else {
                this.s_stBarrIncomingRoamingCB.setSelected(true);
            }
        } else if (fac.equals("AI")) {
            System.err.println("---------------STATUS--------AI---" + info.getStatus());
            if (info.getStatus().equals("0")) {
                this.s_stBarrIncomingCB.setSelected(false);
            } else {
                this.s_stBarrIncomingCB.setSelected(true);
            }
        } else if (fac.equals("AB")) {
            System.err.println("---------------STATUS--------AB---" + info.getStatus());
            if (info.getStatus().equals("0")) {
                this.s_stCancelBarrCB.setSelected(false);
            }
        }
    }

    /**
     * Picks the stored call barring map by the selected service's class value: "1" voice, "2"
     * data, "4" FAX, "8" SMS. Any other value returns a new empty map, so refresh() then changes
     * nothing. A service must be selected in the combo box before this is called.
     */
    private Map<String, CLCKInfo> getSelectedServiceMap() {
        Map<String, CLCKInfo> ccfcSettingsMap = new HashMap<String, CLCKInfo>();
        TELClassX serviceType = (TELClassX) this.s_stTelNumComboBox.
                getSelectedItem();
        String classX = serviceType.getClassX();
        if (classX.equalsIgnoreCase("1")) {
            ccfcSettingsMap = TelephonyServiceManager.
                    getTelephonyServiceManager().getCallBarrvoiceSettingsMap();
        } else if (classX.equalsIgnoreCase("2")) {
            ccfcSettingsMap = TelephonyServiceManager.
                    getTelephonyServiceManager().getCallBarrdataSettingsMap();
        } else if (classX.equalsIgnoreCase("4")) {
            ccfcSettingsMap = TelephonyServiceManager.
                    getTelephonyServiceManager().getCallBarrFAXSettingsMap();
        } else if (classX.equalsIgnoreCase("8")) {
            ccfcSettingsMap = TelephonyServiceManager.
                    getTelephonyServiceManager().getCallBarrSMSSettingsMap();
        }
        return ccfcSettingsMap;
    }


    /**
     * Returns the instance of Telephony Window
     *
     * @return <code>TelephonyWindow</code>.
     */
    public TelephonyWindow getTelephonyWindow() {
        return m_telWindow;
    }

    /**
     * status enables or disables all five Apply buttons at once, including cancel Apply, whatever
     * the cancel box currently shows.
     */
    protected void notifyUTDisconnected(boolean status) {
        System.out.println("IN CALLBARRINGTAB, ************notifyUTDisconnected ******");
        updateApplyButtonStatus(status);
        s_cancelBarrApplyButton.setEnabled(status);
    }

    /**
     * Gets the selected item from combo box
     *
     * @return selected Item
     */
    public Object getTelNumSelectedItem() {
        return s_stTelNumComboBox.getSelectedItem();

    }

    /**
     * Gets the barring pin value
     *
     * @return barring pin value
     */
    public char[] getBarrPinPassword() {
        // JPasswordField returns a new array on each call, so the caller owns it and can clear it
        // after use.
        return s_stBarringPinPasswordField.getPassword();
    }

    /**
     * Gets the selection staus of barring all outgoing
     *
     * @return Boolean status
     */
    public boolean isBarrAllCB() {
        return s_stBarrAllOutCB.isSelected();

    }

    /**
     * Gets the selection staus of barring all outgoing International
     *
     * @return Boolean status
     */
    public boolean isBarrALLIntern() {
        return s_stBarrAllOutInternCB.isSelected();

    }

    /**
     * Gets the selection staus of barring all incoming roaming
     *
     * @return Boolean status
     */
    public boolean isBarrIncomRoam() {
        return s_stBarrIncomingRoamingCB.isSelected();
    }

    /**
     * Gets the selection staus of barring all incoming
     *
     * @return Boolean status
     */
    public boolean isBarrIncomCB() {
        return s_stBarrIncomingCB.isSelected();
    }

    /**
     * Gets the selection staus of cancel barring all
     *
     * @return Boolean status
     */
    public boolean isCancelBarrAll() {
        return s_stCancelBarrCB.isSelected();
    }

    /**
     * Updates the UI with data received from UT
     */
    public void updateUIDataFromUT() {
        List<CLCKInfo> clckInfoList = TelephonyServiceManager.
                                        getTelephonyServiceManager().
                                        getCLCKRespList();
        String reason = TelephonyServiceManager.getTelephonyServiceManager().
        getCLCKFac();
        // Entries that are String objects are skipped, and every other entry is cast to CLCKInfo.
        // Each entry is stamped with the same facility and applied to the same box, so the last
        // entry's status decides that box.
        for (Object obj:clckInfoList) {
            if (!(obj instanceof String)) {

                CLCKInfo info = (CLCKInfo) obj;
                info.setFacility(reason);
                refresh(info, reason);
            }
        }
    }

    /**
     * Sets all four barring boxes to one value; the cancel box is left alone.
     */
    private void updateFacilityStatus(boolean isSelected) {
        s_stBarrIncomingCB.setSelected(isSelected);
        s_stBarrIncomingRoamingCB.setSelected(isSelected);
        s_stBarrAllOutInternCB.setSelected(isSelected);
        s_stBarrAllOutCB.setSelected(isSelected);
    }

    /**
     * Covers the four barring Apply buttons only; the cancel Apply button is switched separately.
     */
    private void updateApplyButtonStatus(boolean IsEnabled) {
        s_barrAllOutApplyButton.setEnabled(IsEnabled);
        s_barrAllOutIntrnApplyButton.setEnabled(IsEnabled);
        s_barrAllInApplyButton.setEnabled(IsEnabled);
        s_barrAllInRoamingApplyButton.setEnabled(IsEnabled);
    }
}
