/*
 * Builds and drives a Swing tab for call-forwarding settings. It has four forwarding rows for
 * reason codes 0 to 3, each with a disable radio button, an enable radio button, a number field
 * and an apply button, plus a class selector, a not-answered delay selector and current-values,
 * help and cancel buttons. createGUI must run first: it loads the label map that the lazy getters
 * read, builds the layout, fills both combo boxes and wires the widgets. refresh copies the stored
 * settings for the selected class from TelephonyServiceManager into the rows, and runs again
 * whenever the class selection changes. updateUiNeitherSelected clears the one row named by the
 * service manager's input data, and notifyUTDisconnected switches the current-values and apply
 * buttons on or off together.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallForwardingListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

/**
 * The panel is its own root: getTelNumbersPanel sets its BorderLayout and adds the title, table
 * and bottom sections to it. Widgets are made lazily by the getters, but createGUI then reads many
 * fields directly, so those getters must have run (through getTelNumbersPanel) before that direct
 * use.
 */
public class CallForwardingTab extends JPanel implements
        TelSupplementaryServicesUI
{
    /**
     * Each of the four groups pairs one row's enable and disable radio buttons (joined in
     * createGUI). Selecting one button of a pair deselects the other in that row, while the four
     * rows stay independent of one another.
     */
    ButtonGroup objDivertAllButtonGroup = new ButtonGroup();

    ButtonGroup objDivertBusyButtonGroup = new ButtonGroup();

    ButtonGroup objDivertNotAnsButtonGroup = new ButtonGroup();

    ButtonGroup objDivertNotAllReachButtonGroup = new ButtonGroup();

    /**
     * Enable buttons get their row text from the label map, while the matching disable buttons
     * further down are created without text and sit under the disable column header instead.
     */
    private JRadioButton s_stDivertAllEnableRadioBtn;

    private JRadioButton s_stDivertBusyEnableRadioBtn;

    public JRadioButton s_stDivertNotAnsEnableRadioBtn;

    public JRadioButton s_stDivertNotReachEnableRadioBtn;

    private JRadioButton s_stDivertAllDisableRadioBtn;

    private JRadioButton s_stDivertBusyDisableRadioBtn;

    private JRadioButton s_stDivertNotAnsDisableRadioBtn;

    private JRadioButton s_stDivertNotReachDisableRadioBtn;

    /**
     * Per-row apply buttons; notifyUTDisconnected enables or disables all four together with the
     * current-values button.
     */
    private JButton s_divertAllApplyBtn;

    private JButton s_divertBusyApplyBtn;

    private JButton s_divertNotAnsApplyBtn;

    private JButton s_divertNotReachApplyBtn;

    /**
     * Holds TELClassX entries from UTSupportServices; the getClassX value of the selected entry
     * decides which stored settings map refresh reads.
     */
    private JComboBox m_classXComboBox;

    /**
     * Number fields for the four rows; they start disabled and refresh enables one only when its
     * row's stored status is "1".
     */
    private JTextField m_divertAllTextField;

    private JTextField m_divertBusyTextField;

    private JTextField m_divertNotAnsTextField;

    private JTextField m_divertNotReachTextField;

    /**
     * Delay choices "5" to "30" in steps of 5, added in createGUI; enabled only while the
     * not-answered row is enabled.
     */
    private JComboBox m_secondsUnansComboBox;

    private JButton s_currentValuesButton;

    /**
     * Column header labels for the table, created inside getNumbersTablePanel rather than by their
     * own getters.
     */
    private JLabel m_enableLabel;

    private JLabel m_disableLabel;

    private JLabel m_divertLabel;

    private JLabel m_secondsUnansLabel;

    // layout components

    private JPanel m_mainPanel;

    private JPanel m_topPanel;

    private JPanel m_middlePanel;

    private JPanel m_sidePanel1;

    private JPanel m_sidePanel2;

    private JPanel m_innersidePanel3;

    private JPanel m_sidePanel3;

    private JPanel m_innersidePanel4;

    private JPanel m_sidePanel4;

    private JPanel m_sidePanel5;

    private JPanel m_mainbottomPanel;

    /**
     * Bottom section that stacks the current-values row above the help/cancel row; built by
     * getM_bottomPanel.
     */
    private JPanel m_bottomPanel;

    private JPanel m_upperbottomPanel;

    // end of layout components

    private CallForwardingListener m_callForwardingListener;

    /**
     * Label texts for this screen keyed by short names such as "apply" or "divertAll", loaded in
     * createGUI from the "callForward" screen resource; the getters read their texts from it, so
     * it has to be loaded before any of them run.
     */
    private Map m_screenLabelsHashMap;

    /**
     * Set in createGUI and handed out by getTelephonyWindow.
     */
    private TelephonyWindow m_telWindow;

    private JButton m_helpButton;

    private JButton m_cancelButton;

    private String m_smyAliasName="CallForwardingTab";

    private static CallForwardingTab m_callForwardingTab;

    private static final long serialVersionUID = 1L;

    /**
     * These panels stay null until their getter first runs; each getter builds its panel once and
     * returns the same instance afterwards.
     */
    private JPanel TitlePanel = null;

    private JPanel NumbersTablePanel = null;

    private JPanel NumMainPanel = null;

    private JPanel CurrValuesPanel = null;

    private JPanel OKPanel = null;

    /**
     * This method lays out the title, main and bottom panels on this tab.
     *
     * @return this panel
     */
    private JPanel getTelNumbersPanel()
    {

        // The layout is set before the adds because the BorderLayout position constraints used
        // below only mean something to a BorderLayout.
        this.setLayout(new BorderLayout());

        this.add(getTitlePanel(), java.awt.BorderLayout.NORTH);
        // The table goes in CENTER, so it takes any extra space while the title and bottom
        // sections keep their preferred heights.
        this.add(getNumMainPanel(), java.awt.BorderLayout.CENTER);
        this.add(getM_bottomPanel(), java.awt.BorderLayout.SOUTH);
        return this;
    }

    /**
     * This method initializes TitlePanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getTitlePanel()
    {
        // Lazy-init pattern shared by all getters here: the first call builds and stores the
        // component, later calls return the stored one.
        if (TitlePanel == null)
        {
            TitlePanel = new JPanel();
            java.awt.FlowLayout objFlowLayout = new FlowLayout();
            TitlePanel.setLayout(objFlowLayout);
            // The vertical gap is set after setLayout but still takes effect, because the panel
            // holds a reference to this same FlowLayout object and reads the gap at layout time.
            objFlowLayout.setVgap(10);
            TitlePanel.setPreferredSize(new Dimension(700, 45));
            // Calling the getter creates the class combo here, empty; createGUI fills its items
            // afterwards.
            TitlePanel.add(getM_classXComboBox());
        }
        return TitlePanel;
    }

    /**
     * This method initializes NumbersTablePanel This method is used to create
     * GUI of screen.
     *
     * @return JPanel
     */
    private JPanel getNumbersTablePanel()
    {
        if (NumbersTablePanel == null)
        {
            // Grid plan: column 0 disable buttons, column 2 enable buttons, column 3 number
            // fields, column 4 apply buttons; row 0 is the header and rows 1, 2, 4 and 6 hold the
            // all, busy, not-reach and not-answered rows, so not-reach is drawn above
            // not-answered. Columns and rows with nothing in them take no space.
            GridBagConstraints notReachApplyConstraints = new GridBagConstraints();
            notReachApplyConstraints.gridx = 4;

            notReachApplyConstraints.anchor = GridBagConstraints.WEST;
            notReachApplyConstraints.insets = new java.awt.Insets(6, 0, 3, 5);
            notReachApplyConstraints.ipadx = 0;
            notReachApplyConstraints.ipady = 0;
            // Row 4 matches the not-reach number field and radio buttons below, keeping this apply
            // button level with its row.
            notReachApplyConstraints.gridy = 4;
            GridBagConstraints notAnsApplyConstraints = new GridBagConstraints();
            notAnsApplyConstraints.gridx = 4;

            notAnsApplyConstraints.anchor = GridBagConstraints.WEST;
            notAnsApplyConstraints.insets = new java.awt.Insets(5, 0, 3, 5);
            notAnsApplyConstraints.ipadx = 0;
            notAnsApplyConstraints.ipady = 0;
            // Row 6 lines this button up with the not-answered row, which is placed below the
            // not-reach row.
            notAnsApplyConstraints.gridy = 6;

            GridBagConstraints busyApplyConstraints = new GridBagConstraints();
            busyApplyConstraints.gridx = 4;

            busyApplyConstraints.anchor = GridBagConstraints.WEST;
            busyApplyConstraints.insets = new java.awt.Insets(4, 0, 2, 5);
            busyApplyConstraints.ipadx = 0;
            busyApplyConstraints.ipady = 0;
            busyApplyConstraints.gridy = 2;
            GridBagConstraints allApplyConstraints = new GridBagConstraints();
            allApplyConstraints.gridx = 4;

            allApplyConstraints.anchor = GridBagConstraints.WEST;
            allApplyConstraints.insets = new java.awt.Insets(2, 0, 3, 5);
            allApplyConstraints.ipadx = 0;
            allApplyConstraints.ipady = 0;
            allApplyConstraints.gridy = 1;

            // The delay combo sits in row 7, column 3, directly under the not-answered number
            // field in row 6, with its label to its left in column 2.
            GridBagConstraints secondsUnansComboConstraints = new GridBagConstraints();
            secondsUnansComboConstraints.fill = GridBagConstraints.NONE;
            secondsUnansComboConstraints.gridy = 7;
            // Column weights: columns 0, 2 and 3 each contain a component with weightx 1.0, so
            // extra width is shared among them; column 4 has no weight and keeps the apply buttons
            // at preferred width.
            secondsUnansComboConstraints.weightx = 1.0;
            secondsUnansComboConstraints.anchor = GridBagConstraints.WEST;
            secondsUnansComboConstraints.insets = new java.awt.Insets(0, 5, 2,
                    0);
            secondsUnansComboConstraints.gridx = 3;
            GridBagConstraints secondsUnansLabelConstraints = new GridBagConstraints();
            secondsUnansLabelConstraints.gridx = 2;

            secondsUnansLabelConstraints.anchor = GridBagConstraints.WEST;
            secondsUnansLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
            secondsUnansLabelConstraints.insets = new java.awt.Insets(0, 20, 0,
                    0);
            secondsUnansLabelConstraints.gridy = 7;
            m_secondsUnansLabel = new JLabel();
            m_secondsUnansLabel.setText((String) m_screenLabelsHashMap
                    .get("secUnAns"));
            m_secondsUnansLabel.setFont(ConstantClass.T3FONT);
            GridBagConstraints notReachTextConstraints = new GridBagConstraints();
            notReachTextConstraints.fill = GridBagConstraints.NONE;
            notReachTextConstraints.gridy = 4;
            notReachTextConstraints.weightx = 1.0;
            // weighty 1.0 on the number fields (and on the header labels) lets rows 0, 1, 2, 4 and
            // 6 share extra height; row 7 has no vertical weight and stays at preferred height.
            notReachTextConstraints.weighty = 1.0;
            notReachTextConstraints.anchor = GridBagConstraints.WEST;
            notReachTextConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
            notReachTextConstraints.ipady = 0;
            notReachTextConstraints.gridx = 3;

            GridBagConstraints notAnsTextConstraints = new GridBagConstraints();
            notAnsTextConstraints.fill = GridBagConstraints.NONE;
            notAnsTextConstraints.gridy = 6;
            notAnsTextConstraints.weightx = 1.0;
            notAnsTextConstraints.weighty = 1.0;
            notAnsTextConstraints.anchor = GridBagConstraints.WEST;
            notAnsTextConstraints.insets = new java.awt.Insets(5, 5, 2, 0);
            notAnsTextConstraints.ipady = 0;
            notAnsTextConstraints.gridx = 3;

            GridBagConstraints busyTextConstraints = new GridBagConstraints();
            busyTextConstraints.fill = GridBagConstraints.NONE;
            busyTextConstraints.gridy = 2;
            busyTextConstraints.weightx = 1.0;
            busyTextConstraints.weighty = 1.0;
            busyTextConstraints.anchor = GridBagConstraints.WEST;
            busyTextConstraints.insets = new java.awt.Insets(4, 5, 1, 0);
            busyTextConstraints.ipady = 0;
            busyTextConstraints.gridx = 3;

            GridBagConstraints allTextConstraints = new GridBagConstraints();
            allTextConstraints.fill = GridBagConstraints.NONE;
            allTextConstraints.gridy = 1;
            allTextConstraints.weightx = 1.0;
            allTextConstraints.weighty = 1.0;
            allTextConstraints.anchor = GridBagConstraints.WEST;
            allTextConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            allTextConstraints.ipady = 0;
            allTextConstraints.gridx = 3;

            GridBagConstraints notReachEnableConstraints = new GridBagConstraints();
            notReachEnableConstraints.gridx = 2;

            notReachEnableConstraints.anchor = GridBagConstraints.WEST;
            // Enable buttons fill their cell horizontally so their text labels line up at the left
            // edge of column 2.
            notReachEnableConstraints.fill = GridBagConstraints.HORIZONTAL;
            notReachEnableConstraints.ipady = 0;
            notReachEnableConstraints.gridy = 4;

            GridBagConstraints notAnsEnableConstraints = new GridBagConstraints();
            notAnsEnableConstraints.gridx = 2;

            notAnsEnableConstraints.anchor = GridBagConstraints.WEST;
            notAnsEnableConstraints.fill = GridBagConstraints.HORIZONTAL;
            notAnsEnableConstraints.ipady = 0;
            notAnsEnableConstraints.gridy = 6;

            GridBagConstraints busyEnableConstraints = new GridBagConstraints();
            busyEnableConstraints.gridx = 2;

            busyEnableConstraints.anchor = GridBagConstraints.WEST;
            busyEnableConstraints.fill = GridBagConstraints.HORIZONTAL;
            busyEnableConstraints.ipady = 0;
            busyEnableConstraints.gridy = 2;

            GridBagConstraints notReachDisableConstraints = new GridBagConstraints();
            notReachDisableConstraints.gridx = 0;
            notReachDisableConstraints.anchor = GridBagConstraints.WEST;

            notReachDisableConstraints.gridwidth = 1;
            notReachDisableConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            notReachDisableConstraints.ipadx = 0;
            // ipady 5 makes each disable button 5 pixels taller than its preferred height, evening
            // out the row heights in column 0.
            notReachDisableConstraints.ipady = 5;
            notReachDisableConstraints.gridy = 4;

            GridBagConstraints notAnsDisableConstraints = new GridBagConstraints();
            notAnsDisableConstraints.gridx = 0;
            notAnsDisableConstraints.anchor = GridBagConstraints.WEST;

            notAnsDisableConstraints.gridwidth = 1;
            notAnsDisableConstraints.ipadx = 0;
            notAnsDisableConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            notAnsDisableConstraints.ipady = 5;
            notAnsDisableConstraints.gridy = 6;

            GridBagConstraints busyDisableConstraints = new GridBagConstraints();
            busyDisableConstraints.gridx = 0;
            busyDisableConstraints.anchor = GridBagConstraints.WEST;

            busyDisableConstraints.gridwidth = 1;
            busyDisableConstraints.ipadx = 0;
            busyDisableConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            busyDisableConstraints.ipady = 5;
            busyDisableConstraints.gridy = 2;

            GridBagConstraints allEnableConstraints = new GridBagConstraints();
            allEnableConstraints.gridx = 2;
            allEnableConstraints.anchor = GridBagConstraints.WEST;

            allEnableConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
            allEnableConstraints.fill = GridBagConstraints.HORIZONTAL;
            allEnableConstraints.ipady = 0;
            allEnableConstraints.gridy = 1;

            GridBagConstraints allDisableConstraints = new GridBagConstraints();
            allDisableConstraints.gridx = 0;
            allDisableConstraints.anchor = GridBagConstraints.WEST;

            allDisableConstraints.gridwidth = 1;
            allDisableConstraints.ipadx = 0;
            allDisableConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            allDisableConstraints.ipady = 5;
            allDisableConstraints.gridy = 1;

            GridBagConstraints divertLabelConstraints = new GridBagConstraints();
            divertLabelConstraints.gridx = 3;
            divertLabelConstraints.weightx = 1.0;
            divertLabelConstraints.weighty = 1.0;
            divertLabelConstraints.anchor = GridBagConstraints.WEST;
            divertLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
            divertLabelConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            // The header row is padded 12 pixels taller than its labels, separating it visually
            // from the first data row.
            divertLabelConstraints.ipady = 12;
            divertLabelConstraints.gridy = 0;
            m_divertLabel = new JLabel();
            m_divertLabel.setText((String) m_screenLabelsHashMap
                    .get("divertLbl"));
            m_divertLabel.setFont(ConstantClass.T3FONT_BOLD);
            GridBagConstraints enableLabelConstraints = new GridBagConstraints();

            enableLabelConstraints.gridx = 2;
            enableLabelConstraints.weightx = 1.0;
            enableLabelConstraints.weighty = 1.0;
            enableLabelConstraints.anchor = GridBagConstraints.WEST;
            enableLabelConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
            enableLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
            enableLabelConstraints.ipady = 12;
            enableLabelConstraints.gridy = 0;
            m_enableLabel = new JLabel();
            m_enableLabel.setText((String) m_screenLabelsHashMap
                    .get("enableLbl"));
            m_enableLabel.setFont(ConstantClass.T3FONT_BOLD);
            GridBagConstraints disableLabelConstraints = new GridBagConstraints();
            disableLabelConstraints.gridx = 0;
            disableLabelConstraints.weightx = 1.0;
            disableLabelConstraints.weighty = 1.0;
            disableLabelConstraints.anchor = GridBagConstraints.WEST;
            disableLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
            // The disable header is indented 10 pixels, 5 more than the disable buttons under it.
            disableLabelConstraints.insets = new java.awt.Insets(0, 10, 0, 0);
            disableLabelConstraints.gridwidth = 1;
            disableLabelConstraints.ipadx = 0;
            disableLabelConstraints.ipady = 12;
            disableLabelConstraints.gridy = 0;
            m_disableLabel = new JLabel();
            m_disableLabel.setText((String) m_screenLabelsHashMap
                    .get("disableLbl"));
            m_disableLabel.setFont(ConstantClass.T3FONT_BOLD);
            NumbersTablePanel = new JPanel();
            // The preferred size fixes the table at 545 by 225 pixels when the surrounding layout
            // honours it; extra space inside is spread by the weights above.
            NumbersTablePanel.setPreferredSize(new Dimension(545, 225));
            NumbersTablePanel.setLayout(new GridBagLayout());
            // Add order does not decide position in a GridBagLayout; each component lands in the
            // cell named by its own constraints object.
            NumbersTablePanel.add(m_disableLabel, disableLabelConstraints);
            NumbersTablePanel.add(m_enableLabel, enableLabelConstraints);
            NumbersTablePanel.add(m_divertLabel, divertLabelConstraints);
            NumbersTablePanel.add(getS_stDivertAllDisableRadioBtn(),
                    allDisableConstraints);
            NumbersTablePanel.add(getS_stDivertAllEnableRadioBtn(),
                    allEnableConstraints);
            NumbersTablePanel.add(getS_stDivertBusyDisableRadioBtn(),
                    busyDisableConstraints);
            NumbersTablePanel.add(getS_stDivertNotAnsDisableRadioBtn(),
                    notAnsDisableConstraints);
            NumbersTablePanel.add(getS_stDivertNotReachDisableRadioBtn(),
                    notReachDisableConstraints);
            NumbersTablePanel.add(getS_stDivertBusyEnableRadioBtn(),
                    busyEnableConstraints);
            NumbersTablePanel.add(getS_stDivertNotAnsEnableRadioBtn(),
                    notAnsEnableConstraints);
            NumbersTablePanel.add(getS_stDivertNotReachEnableRadioBtn(),
                    notReachEnableConstraints);
            NumbersTablePanel.add(getM_divertAllTextField(), allTextConstraints);
            NumbersTablePanel
                    .add(getM_divertBusyTextField(), busyTextConstraints);
            NumbersTablePanel.add(getM_divertNotAnsTextField(),
                    notAnsTextConstraints);
            NumbersTablePanel.add(getM_divertNotReachTextField(),
                    notReachTextConstraints);
            NumbersTablePanel.add(m_secondsUnansLabel,
                    secondsUnansLabelConstraints);
            NumbersTablePanel.add(getM_secondsUnansComboBox(),
                    secondsUnansComboConstraints);
            NumbersTablePanel.add(getS_divertAllApplyBtn(),
                    allApplyConstraints);
            NumbersTablePanel.add(getS_divertBusyApplyBtn(),
                    busyApplyConstraints);
            NumbersTablePanel.add(getS_divertNotAnsApplyBtn(),
                    notAnsApplyConstraints);
            NumbersTablePanel.add(getS_divertNotReachApplyBtn(),
                    notReachApplyConstraints);
        }
        return NumbersTablePanel;
    }

    /**
     * This method initializes OKPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getOKPanel()
    {
        if (OKPanel == null)
        {
            OKPanel = new JPanel();
            OKPanel.setPreferredSize(new Dimension(
                    TelephonyWindow.InnerPanel_Width, 40));
            // BoxLayout must be given the same container it lays out. The nested getOKPanel call
            // returns that panel at once, because the field was assigned on the line above and is
            // no longer null.
            OKPanel.setLayout(new BoxLayout(this.getOKPanel(), BoxLayout.X_AXIS));
            OKPanel.add(Box.createHorizontalStrut(5));
            OKPanel.add(getM_helpButton(), null);
            // Struts keep 5 pixels at each edge, and the glue takes all the space between, pushing
            // help to the left and cancel to the right.
            OKPanel.add(Box.createHorizontalGlue());
            OKPanel.add(getM_cancelButton(), null);
            OKPanel.add(Box.createHorizontalStrut(5));
            OKPanel.setBorder(new EtchedBorder());
        }
        return OKPanel;
    }

    /**
     * This method initializes m_bottomPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getM_bottomPanel()
    {
        if (m_bottomPanel == null)
        {
            m_bottomPanel = new JPanel();
            // Same self-reference as in getOKPanel: the field is already set, so the nested getter
            // returns this panel instead of building a new one.
            m_bottomPanel.setLayout(new BoxLayout(this.getM_bottomPanel(),
                    BoxLayout.Y_AXIS));
            // Added in this order, the vertical BoxLayout puts the current-values row above the
            // help/cancel bar.
            m_bottomPanel.add(getCurrValuesPanel(), null);
            m_bottomPanel.add(getOKPanel(), null);
        }
        return m_bottomPanel;
    }

    /**
     * This method initializes m_cancelButton
     *
     * @return javax.swing.JButton
     */
    private JButton getM_cancelButton()
    {
        if (m_cancelButton == null)
        {
            m_cancelButton = new JButton();
            // Texts for the cancel and help buttons come from the label map, so both need
            // createGUI to have loaded it first.
            m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
            m_cancelButton.setFont(ConstantClass.T3FONT);
        }
        return m_cancelButton;
    }

    /**
     * This method initializes m_helpButton
     *
     * @return javax.swing.JButton
     */
    private JButton getM_helpButton()
    {
        if (m_helpButton == null)
        {
            m_helpButton = new JButton();
            m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
            m_helpButton.setFont(ConstantClass.T3FONT);
        }
        return m_helpButton;
    }

    /**
     * This method initializes NumMainPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getNumMainPanel()
    {
        if (NumMainPanel == null)
        {
            NumMainPanel = new JPanel();
            NumMainPanel.setLayout(new BorderLayout());
            NumMainPanel.setBorder(new EtchedBorder());
            // The table is centred inside an etched border, which frames the whole forwarding
            // grid.
            NumMainPanel.add(this.getNumbersTablePanel(),
                    java.awt.BorderLayout.CENTER);
            new JPanel();

        }
        return NumMainPanel;
    }

    /**
     * This method initializes CurrValuesPanel
     *
     * @return javax.swing.JPanel
     */
    private JPanel getCurrValuesPanel()
    {
        if (CurrValuesPanel == null)
        {
            CurrValuesPanel = new JPanel();
            // A default FlowLayout centres the single current-values button in its row.
            CurrValuesPanel.setLayout(new FlowLayout());
            CurrValuesPanel.add(getS_currentValuesButton(), null);
        }
        return CurrValuesPanel;
    }

    /**
     * This method initializes s_currentValuesButton
     *
     * @return javax.swing.JButton
     */
    private JButton getS_currentValuesButton()
    {
        if (s_currentValuesButton == null)
        {
            s_currentValuesButton = new JButton();
            s_currentValuesButton.setText((String) m_screenLabelsHashMap
                    .get("currValues"));
            s_currentValuesButton.setFont(ConstantClass.T3FONT);
        }
        return s_currentValuesButton;
    }

    /**
     * This method initializes m_classXComboBox
     *
     * @return javax.swing.JComboBox
     */
    public JComboBox getM_classXComboBox()
    {
        if (m_classXComboBox == null)
        {
            m_classXComboBox = new JComboBox();
            // The class combo gets a fixed preferred size of 150 by 25 inside the title
            // FlowLayout.
            m_classXComboBox.setPreferredSize(new Dimension(150, 25));
            m_classXComboBox.setFont(ConstantClass.T3FONT);
        }
        return m_classXComboBox;
    }

    /**
     * This method initializes s_stDivertAllDisableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertAllDisableRadioBtn()
    {
        if (s_stDivertAllDisableRadioBtn == null)
        {
            // Created with no text and no font; createGUI sets the font and action command once
            // the panel has been built.
            s_stDivertAllDisableRadioBtn = new JRadioButton();

        }
        return s_stDivertAllDisableRadioBtn;
    }

    /**
     * This method initializes s_stDivertAllEnableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertAllEnableRadioBtn()
    {
        if (s_stDivertAllEnableRadioBtn == null)
        {
            s_stDivertAllEnableRadioBtn = new JRadioButton();
            // Row text for the enable button comes from the "divertAll" key of the label map.
            s_stDivertAllEnableRadioBtn.setText((String) m_screenLabelsHashMap
                    .get("divertAll"));
            s_stDivertAllEnableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertAllEnableRadioBtn;
    }

    /**
     * This method initializes s_stDivertBusyDisableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertBusyDisableRadioBtn()
    {
        if (s_stDivertBusyDisableRadioBtn == null)
        {
            s_stDivertBusyDisableRadioBtn = new JRadioButton();
            s_stDivertBusyDisableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertBusyDisableRadioBtn;
    }

    /**
     * This method initializes s_stDivertNotAnsDisableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertNotAnsDisableRadioBtn()
    {
        if (s_stDivertNotAnsDisableRadioBtn == null)
        {
            s_stDivertNotAnsDisableRadioBtn = new JRadioButton();
            s_stDivertNotAnsDisableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertNotAnsDisableRadioBtn;
    }

    /**
     * This method initializes s_stDivertNotReachDisableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertNotReachDisableRadioBtn()
    {
        if (s_stDivertNotReachDisableRadioBtn == null)
        {
            s_stDivertNotReachDisableRadioBtn = new JRadioButton();
            s_stDivertNotReachDisableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertNotReachDisableRadioBtn;
    }

    /**
     * This method initializes s_stDivertBusyEnableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertBusyEnableRadioBtn()
    {
        if (s_stDivertBusyEnableRadioBtn == null)
        {
            s_stDivertBusyEnableRadioBtn = new JRadioButton();
            s_stDivertBusyEnableRadioBtn.setText((String) m_screenLabelsHashMap
                    .get("divertBusy"));
            s_stDivertBusyEnableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertBusyEnableRadioBtn;
    }

    /**
     * This method initializes s_stDivertNotAnsEnableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertNotAnsEnableRadioBtn()
    {
        if (s_stDivertNotAnsEnableRadioBtn == null)
        {
            s_stDivertNotAnsEnableRadioBtn = new JRadioButton();
            s_stDivertNotAnsEnableRadioBtn.setText((String) m_screenLabelsHashMap
                    .get("divertNotAns"));
            s_stDivertNotAnsEnableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertNotAnsEnableRadioBtn;
    }

    /**
     * This method initializes s_stDivertNotReachEnableRadioBtn
     *
     * @return javax.swing.JRadioButton
     */
    public JRadioButton getS_stDivertNotReachEnableRadioBtn()
    {
        if (s_stDivertNotReachEnableRadioBtn == null)
        {
            s_stDivertNotReachEnableRadioBtn = new JRadioButton();
            s_stDivertNotReachEnableRadioBtn.setText((String) m_screenLabelsHashMap
                    .get("divertNotReach"));
            s_stDivertNotReachEnableRadioBtn.setFont(ConstantClass.T3FONT);
        }
        return s_stDivertNotReachEnableRadioBtn;
    }

    /**
     * This method initializes m_divertAllTextField
     *
     * @return javax.swing.JTextField
     */
    public JTextField getM_divertAllTextField()
    {
        if (m_divertAllTextField == null)
        {
            m_divertAllTextField = new JTextField();
            m_divertAllTextField.setPreferredSize(new Dimension(200, 20));
            m_divertAllTextField.setFont(ConstantClass.T3FONT);
            // All four number fields start disabled; refresh turns a field on only when the stored
            // status for its row is "1".
            m_divertAllTextField.setEnabled(false);
        }
        return m_divertAllTextField;
    }

    /**
     * This method initializes m_divertBusyTextField
     *
     * @return javax.swing.JTextField
     */
    public JTextField getM_divertBusyTextField()
    {
        if (m_divertBusyTextField == null)
        {
            m_divertBusyTextField = new JTextField();
            m_divertBusyTextField.setPreferredSize(new Dimension(200, 20));
            m_divertBusyTextField.setFont(ConstantClass.T3FONT);
            m_divertBusyTextField.setEnabled(false);
        }
        return m_divertBusyTextField;
    }

    /**
     * This method initializes m_divertNotAnsTextField
     *
     * @return javax.swing.JTextField
     */
    public JTextField getM_divertNotAnsTextField()
    {
        if (m_divertNotAnsTextField == null)
        {
            m_divertNotAnsTextField = new JTextField();
            m_divertNotAnsTextField.setPreferredSize(new Dimension(200, 20));
            m_divertNotAnsTextField.setFont(ConstantClass.T3FONT);
            m_divertNotAnsTextField.setEnabled(false);
        }
        return m_divertNotAnsTextField;
    }

    /**
     * This method initializes m_divertNotReachTextField
     *
     * @return javax.swing.JTextField
     */
    public JTextField getM_divertNotReachTextField()
    {
        if (m_divertNotReachTextField == null)
        {
            m_divertNotReachTextField = new JTextField();
            m_divertNotReachTextField.setPreferredSize(new Dimension(200, 20));
            m_divertNotReachTextField.setFont(ConstantClass.T3FONT);
            m_divertNotReachTextField.setEnabled(false);
        }
        return m_divertNotReachTextField;
    }

    /**
     * This method initializes m_secondsUnansComboBox
     *
     * @return javax.swing.JComboBox
     */
    public JComboBox getM_secondsUnansComboBox()
    {
        if (m_secondsUnansComboBox == null)
        {
            m_secondsUnansComboBox = new JComboBox();
            m_secondsUnansComboBox.setPreferredSize(new Dimension(75, 25));
            m_secondsUnansComboBox.setFont(ConstantClass.T3FONT);
            // Starts disabled; refresh and updateUiNeitherSelected tie its enabled state to the
            // not-answered row.
            m_secondsUnansComboBox.setEnabled(false);
        }
        return m_secondsUnansComboBox;
    }

    /**
     * This method initializes s_divertAllApplyBtn
     *
     * @return javax.swing.JButton
     */
    private JButton getS_divertAllApplyBtn()
    {
        if (s_divertAllApplyBtn == null)
        {
            s_divertAllApplyBtn = new JButton();
            s_divertAllApplyBtn.setText((String) m_screenLabelsHashMap
                    .get("apply"));
            s_divertAllApplyBtn.setFont(ConstantClass.T3FONT);
        }
        return s_divertAllApplyBtn;
    }

    /**
     * This method initializes s_divertBusyApplyBtn
     *
     * @return javax.swing.JButton
     */
    private JButton getS_divertBusyApplyBtn()
    {
        if (s_divertBusyApplyBtn == null)
        {
            s_divertBusyApplyBtn = new JButton();
            // No font is set here; createGUI gives this button the same font as the other apply
            // buttons.
            s_divertBusyApplyBtn.setText((String) m_screenLabelsHashMap
                    .get("apply"));
        }
        return s_divertBusyApplyBtn;
    }

    /**
     * This method initializes s_divertNotAnsApplyBtn
     *
     * @return javax.swing.JButton
     */
    private JButton getS_divertNotAnsApplyBtn()
    {
        if (s_divertNotAnsApplyBtn == null)
        {
            s_divertNotAnsApplyBtn = new JButton();
            s_divertNotAnsApplyBtn.setText((String) m_screenLabelsHashMap
                    .get("apply"));
            s_divertNotAnsApplyBtn.setFont(ConstantClass.T3FONT);
        }
        return s_divertNotAnsApplyBtn;
    }

    /**
     * This method initializes s_divertNotReachApplyBtn
     *
     * @return javax.swing.JButton
     */
    private JButton getS_divertNotReachApplyBtn()
    {
        if (s_divertNotReachApplyBtn == null)
        {
            s_divertNotReachApplyBtn = new JButton();
            s_divertNotReachApplyBtn.setText((String) m_screenLabelsHashMap
                    .get("apply"));
            s_divertNotReachApplyBtn.setFont(ConstantClass.T3FONT);
        }
        return s_divertNotReachApplyBtn;
    }

    /**
     * Initlize objects
     *
     * @param telWindow
     *            telephony window
     */
    public void createGUI(TelephonyWindow telWindow)
    {
        // When loading the label map fails, the exception message is shown through MessageHandler
        // and execution continues with the map left as it was.
        try
        {
            m_screenLabelsHashMap = ScreenResourceManager
                    .getScreenElements("callForward");
        } catch (FileNotFoundException e)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
        // Stored so the window can be returned later through getTelephonyWindow.
        m_telWindow = telWindow;
        // One listener instance, built with this tab, is created before any widget is wired,
        // because the radio buttons, apply buttons, current-values and cancel buttons below all
        // register it.
        m_callForwardingListener = new CallForwardingListener(this);
        // Building the layout runs every lazy getter, which is what makes the direct field
        // accesses that follow non-null.
        this.getTelNumbersPanel();
        m_secondsUnansComboBox.setFont(ConstantClass.T3FONT);
        // The delay choices are added in ascending order; the first one added, "5", becomes the
        // default selection of the empty combo box.
        m_secondsUnansComboBox.addItem("5");
        m_secondsUnansComboBox.addItem("10");
        m_secondsUnansComboBox.addItem("15");
        m_secondsUnansComboBox.addItem("20");
        m_secondsUnansComboBox.addItem("25");
        m_secondsUnansComboBox.addItem("30");
        // Each list element is cast to TELClassX and added as an item, so the combo shows whatever
        // text that class produces for display.
        List list = UTSupportServices.getUTSupportedServices();

        for (int i = 0; i < list.size(); i++)
        {
            TELClassX classXObj = (TELClassX) list.get(i);
            m_classXComboBox.addItem(classXObj);
            // The entry named "Voice" (case ignored) becomes the initial selection; with several
            // matches the last one wins, and with none the first item added stays selected.
            if (classXObj.getClassXName().equalsIgnoreCase("Voice"))
                m_classXComboBox.setSelectedIndex(i);
        }

        // The listener is registered only after the items are in, so filling the combo and
        // choosing the initial selection do not trigger refresh during construction.
        m_classXComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {

                // On every class change all four fields are emptied and disabled first, so a row
                // with no entry in the newly chosen map does not keep the number from the previous
                // class. Radio button selections are left as they are, and refresh overwrites them
                // only for rows present in the new map.
                m_divertAllTextField.setText("");
                m_divertBusyTextField.setText("");
                m_divertNotAnsTextField.setText("");
                m_divertNotReachTextField.setText("");

                m_divertAllTextField.setEnabled(false);
                m_divertBusyTextField.setEnabled(false);
                m_divertNotAnsTextField.setEnabled(false);
                m_divertNotReachTextField.setEnabled(false);
                m_secondsUnansComboBox.setEnabled(false);

                // refresh then reloads the rows from the settings map for the newly selected
                // class.
                refresh();

            }
        });

        s_stDivertAllEnableRadioBtn.setFont(ConstantClass.T3FONT);
        // Every radio button, apply button, current-values and cancel button shares the one
        // listener; only the action command strings set here differ between them.
        s_stDivertAllEnableRadioBtn.setActionCommand("DivertAll");
        s_stDivertAllEnableRadioBtn.addActionListener(m_callForwardingListener);
        s_stDivertAllDisableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertAllDisableRadioBtn.setActionCommand("DivertAllDisable");
        s_stDivertAllDisableRadioBtn
                .addActionListener(m_callForwardingListener);
        // add radioButton's in buttongroups

        objDivertAllButtonGroup.add(s_stDivertAllEnableRadioBtn);
        objDivertAllButtonGroup.add(s_stDivertAllDisableRadioBtn);

        s_stDivertBusyEnableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertBusyEnableRadioBtn.setActionCommand("DivertBusy");
        s_stDivertBusyEnableRadioBtn
                .addActionListener(m_callForwardingListener);
        s_stDivertBusyDisableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertBusyDisableRadioBtn.setActionCommand("DivertBusyDisable");
        s_stDivertBusyDisableRadioBtn
                .addActionListener(m_callForwardingListener);

        // add radioButton's in buttongroups
        objDivertBusyButtonGroup.add(s_stDivertBusyEnableRadioBtn);
        objDivertBusyButtonGroup.add(s_stDivertBusyDisableRadioBtn);

        s_stDivertNotAnsEnableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertNotAnsEnableRadioBtn.setActionCommand("DivertNotAns");
        s_stDivertNotAnsEnableRadioBtn
                .addActionListener(m_callForwardingListener);
        s_stDivertNotAnsDisableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertNotAnsDisableRadioBtn.setActionCommand("DivertNotAnsDisable");
        s_stDivertNotAnsDisableRadioBtn
                .addActionListener(m_callForwardingListener);

        // add radioButton's in buttongroups
        objDivertNotAnsButtonGroup.add(s_stDivertNotAnsEnableRadioBtn);
        objDivertNotAnsButtonGroup.add(s_stDivertNotAnsDisableRadioBtn);

        s_stDivertNotReachEnableRadioBtn.setFont(ConstantClass.T3FONT);
        // The not-reach row's commands use the "DivertOutOfReach" wording rather than "NotReach",
        // so they have to match that spelling wherever they are compared.
        s_stDivertNotReachEnableRadioBtn.setActionCommand("DivertOutOfReach");
        s_stDivertNotReachEnableRadioBtn
                .addActionListener(m_callForwardingListener);
        s_stDivertNotReachDisableRadioBtn.setFont(ConstantClass.T3FONT);
        s_stDivertNotReachDisableRadioBtn
                .setActionCommand("DivertOutOfReachDisable");
        s_stDivertNotReachDisableRadioBtn
                .addActionListener(m_callForwardingListener);

        // add radioButton's in buttongroups
        objDivertNotAllReachButtonGroup.add(s_stDivertNotReachEnableRadioBtn);
        objDivertNotAllReachButtonGroup.add(s_stDivertNotReachDisableRadioBtn);

        m_divertAllTextField.setFont(ConstantClass.T3FONT);
        m_divertBusyTextField.setFont(ConstantClass.T3FONT);
        m_divertNotAnsTextField.setFont(ConstantClass.T3FONT);
        m_divertNotReachTextField.setFont(ConstantClass.T3FONT);

        s_currentValuesButton.setFont(ConstantClass.T3FONT);
        // The current-values button goes to the same shared listener under the "CurrValues"
        // command.
        s_currentValuesButton.setActionCommand("CurrValues");
        s_currentValuesButton.addActionListener(m_callForwardingListener);

        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = securityManager.getSessionInfo();

        sessionInfo.getUTProfileName();

        m_cancelButton.setFont(ConstantClass.T3FONT);
        // Cancel goes to the shared listener too, under the "Cancel" command.
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(m_callForwardingListener);

        m_helpButton.setFont(ConstantClass.T3FONT);
        // Help gets its own anonymous listener instead of the shared one and opens this screen's
        // help topic through IMDHelpBroker.
        m_helpButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {

                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
                        "TELSETT_CALLFORWARDING", true);
            }
        });

        // Fonts and commands for the four apply buttons are set here; the command names follow the
        // lowercase "divert...Apply" pattern.
        s_divertAllApplyBtn.setFont(ConstantClass.T3FONT);
        s_divertAllApplyBtn.setActionCommand("divertAllApply");
        s_divertAllApplyBtn.addActionListener(m_callForwardingListener);

        s_divertBusyApplyBtn.setFont(ConstantClass.T3FONT);
        s_divertBusyApplyBtn.setActionCommand("divertBusyApply");
        s_divertBusyApplyBtn.addActionListener(m_callForwardingListener);

        s_divertNotAnsApplyBtn.setFont(ConstantClass.T3FONT);
        s_divertNotAnsApplyBtn.setActionCommand("divertNotAnsApply");
        s_divertNotAnsApplyBtn.addActionListener(m_callForwardingListener);

        s_divertNotReachApplyBtn.setFont(ConstantClass.T3FONT);
        s_divertNotReachApplyBtn.setActionCommand("divertNotReachApply");
        s_divertNotReachApplyBtn.addActionListener(m_callForwardingListener);

    }

    /**
     * Refreshes the UI from the stored call forwarding settings of the
     * selected class.
     */
    public void refresh()
    {
        // Stays null until one of the classX branches below assigns a settings map.
        Map ccfcSettingsMap = null;

        // classx
        TELClassX serviceType = (TELClassX) m_classXComboBox.getSelectedItem();
        // The getClassX string picks the map: "1" reads the voice map; "2", "16" or "32" read the
        // data map; "4" reads the FAX map; "8" reads the SMS map. For example, a selected entry
        // whose class is "16" shows the data settings.
        String classX = serviceType.getClassX();
        System.out.println("CallForwardTab:  classx   " + classX);
        if (classX.equals("1"))
        {
            ccfcSettingsMap = TelephonyServiceManager
                    .getTelephonyServiceManager().getM_voiceSettingsMap();
        } else if (classX.equals("2")
                || classX.equals("16")
                || classX.equals("32"))
        {
            ccfcSettingsMap = TelephonyServiceManager
                    .getTelephonyServiceManager().getM_dataSettingsMap();
        } else if (classX.equals("4"))
        {
            ccfcSettingsMap = TelephonyServiceManager
                    .getTelephonyServiceManager().getM_FAXSettingsMap();
        } else if (classX.equals("8"))
        {
            ccfcSettingsMap = TelephonyServiceManager
                    .getTelephonyServiceManager().getM_SMSSettingsMap();
        }
        // The map keys only serve to fetch entries. Each CCFCInfo's reason decides which row it
        // fills, so if two entries carry the same reason, whichever the map iterates last sets
        // that row.
        Set keySet = ccfcSettingsMap.keySet();
        for (Iterator it = keySet.iterator(); it.hasNext();)
        {
            CCFCInfo ccfcInfo = (CCFCInfo) ccfcSettingsMap
                    .get(it.next());
            String reason = ccfcInfo.getReason();

            String time = ccfcInfo.getTime();

            String phoneNumber = ccfcInfo.getNumber();
            // The number is trimmed and, when the trimmed type is "145", a "+" is added unless it
            // already starts with "+" or "00". For example " 12345 " with type "145" becomes
            // "+12345", while "0012345" stays as it is; a null type leaves the number trimmed
            // only.
            if (phoneNumber != null)
            {
                phoneNumber = phoneNumber.trim();
                String numberType = ccfcInfo.getType();
                if (numberType != null)
                {
                    numberType = numberType.trim();
                    // type 145 is an international number
                    if (numberType.equals("145"))
                    {
                        if ((!phoneNumber.startsWith("+"))
                                && (!phoneNumber.startsWith("00")))
                        {
                            phoneNumber = "+" + phoneNumber;
                        }
                    }
                }
            }
            // Reason "0" fills the first row, "1" the busy row, "2" the not-answered row with its
            // delay, and "3" the not-reach row; any other reason changes nothing.
            if (reason.equals("0"))
            {
                m_divertAllTextField.setText(phoneNumber);
                // Only status "1" selects enable and turns the number field on; any other status
                // value selects disable and turns the field off, while the number is still shown.
                if (ccfcInfo.getStatus().equals("1"))
                {
                    s_stDivertAllEnableRadioBtn.setSelected(true);
                    s_stDivertAllDisableRadioBtn.setSelected(false);
                    m_divertAllTextField.setEnabled(true);
                } else
                {
                    s_stDivertAllEnableRadioBtn.setSelected(false);
                    s_stDivertAllDisableRadioBtn.setSelected(true);
                    m_divertAllTextField.setEnabled(false);
                }
            } else if (reason.equals("1"))
            {
                m_divertBusyTextField.setText(phoneNumber);
                if (ccfcInfo.getStatus().equals("1"))
                {
                    s_stDivertBusyEnableRadioBtn.setSelected(true);
                    s_stDivertBusyDisableRadioBtn.setSelected(false);
                    m_divertBusyTextField.setEnabled(true);
                } else
                {
                    s_stDivertBusyEnableRadioBtn.setSelected(false);
                    s_stDivertBusyDisableRadioBtn.setSelected(true);
                    m_divertBusyTextField.setEnabled(false);
                }
            } else if (reason.equals("2"))
            {
                m_divertNotAnsTextField.setText(phoneNumber);
                // The combo is not editable, so a stored time that is not one of "5" to "30" (for
                // example "12") leaves the current selection unchanged.
                m_secondsUnansComboBox.setSelectedItem(time);
                if (ccfcInfo.getStatus().equals("1"))
                {
                    // The delay combo follows the row's status, so a delay can only be changed
                    // while not-answered forwarding shows as enabled.
                    m_secondsUnansComboBox.setEnabled(true);
                    s_stDivertNotAnsEnableRadioBtn.setSelected(true);
                    s_stDivertNotAnsDisableRadioBtn.setSelected(false);
                    m_divertNotAnsTextField.setEnabled(true);
                } else
                {
                    m_secondsUnansComboBox.setEnabled(false);
                    s_stDivertNotAnsEnableRadioBtn.setSelected(false);
                    s_stDivertNotAnsDisableRadioBtn.setSelected(true);
                    m_divertNotAnsTextField.setEnabled(false);
                }
            } else if (reason.equals("3"))
            {
                m_divertNotReachTextField.setText(phoneNumber);
                if (ccfcInfo.getStatus().equals("1"))
                {
                    s_stDivertNotReachEnableRadioBtn.setSelected(true);
                    s_stDivertNotReachDisableRadioBtn.setSelected(false);
                    m_divertNotReachTextField.setEnabled(true);
                } else
                {
                    s_stDivertNotReachEnableRadioBtn.setSelected(false);
                    s_stDivertNotReachDisableRadioBtn.setSelected(true);
                    m_divertNotReachTextField.setEnabled(false);
                }
            }
        }
    }

    /**
     * Returns current telwindow object
     *
     * @return telephony window object
     */
    public TelephonyWindow getTelephonyWindow()
    {
        return m_telWindow;
    }

    /**
     * @param number
     * @return If number start with "+" it returns type as 145 else it returns
     *           129.
     */
    private static String getType(String number)
    {
        String type = "";
        // Only the raw first character is checked, so " +123" with a leading space gives "129"
        // while "+123" gives "145".
        if (number.startsWith("+"))
            type = "145";
        else
            type = "129";

        return type;
    }

    /**
     * Passing true enables the current-values button and all four apply buttons; passing false
     * disables all five. The radio buttons and number fields are not touched.
     */
    public void notifyUTDisconnected(boolean status)
    {
        s_currentValuesButton.setEnabled(status);
        s_divertAllApplyBtn.setEnabled(status);
        s_divertBusyApplyBtn.setEnabled(status);
        s_divertNotAnsApplyBtn.setEnabled(status);
        s_divertNotReachApplyBtn.setEnabled(status);

    }

    public String getm_secondsUnans()
    {
        // Returns the selected delay as text, "5" by default when nobody has changed the combo
        // since createGUI filled it.
        return m_secondsUnansComboBox.getSelectedItem().toString();
    }

    public JComboBox getClassX()
    {
        // Returns the same combo box as getM_classXComboBox, created lazily there.
        return m_classXComboBox;
    }

    public void updateUiNeitherSelected()
    {
        // Reads the input data held by TelephonyServiceManager and casts it to CCFCInfo; its
        // reason names the row to clear.
        CCFCInfo ccfcinfo = (CCFCInfo) TelephonyServiceManager
                .getTelephonyServiceManager().getInputData();
        // The reason string is parsed as an int: a non-numeric reason makes Integer.parseInt throw
        // NumberFormatException, and a number outside 0 to 3 matches no case and leaves the screen
        // unchanged.
        switch (Integer.parseInt(ccfcinfo.getReason().toString()))
        {
        case 0:
            // Each case empties that row's number field and calls setSelected(false) on both of
            // its radio buttons; the field's enabled state is left as it was.
            m_divertAllTextField.setText("");
            s_stDivertAllEnableRadioBtn.setSelected(false);
            s_stDivertAllDisableRadioBtn.setSelected(false);
            break;
        case 1:
            m_divertBusyTextField.setText("");
            s_stDivertBusyEnableRadioBtn.setSelected(false);
            s_stDivertBusyDisableRadioBtn.setSelected(false);
            break;
        case 2:
            m_divertNotAnsTextField.setText("");
            // The not-answered case also disables the delay combo, matching the way refresh ties
            // the combo to that row's status.
            m_secondsUnansComboBox.setEnabled(false);
            s_stDivertNotAnsEnableRadioBtn.setSelected(false);
            s_stDivertNotAnsDisableRadioBtn.setSelected(false);
            break;
        case 3:
            m_divertNotReachTextField.setText("");
            s_stDivertNotReachEnableRadioBtn.setSelected(false);
            s_stDivertNotReachDisableRadioBtn.setSelected(false);
            break;
        }
    }
}
