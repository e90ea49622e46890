/*
 * Builds a Swing tab where the user ticks which codings (ambe, isdn64, udi, rdi) each incoming
 * interface accepts, and converts between those ticks and ITFAXInfo objects. The constructor must
 * run first: it reads the brand name and the label texts. createGUI then builds the component tree
 * through lazy getters and wires the buttons. getData turns the checkbox grid into one ITFAXInfo
 * per interface row. UpdateUIDataFromUT does the reverse, pulling one response from the telephony
 * service manager and setting that row's checkboxes. The brand name read once at construction
 * decides whether the extra isdn2 row exists in the layout, in getData and in refresh.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.event.TT700InterfaceStatusListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;

/**
 * This class is used to display the interface status (incoming call routing)
 * tab in a Telephony window.
 */

public class TT700InterfaceStatusTab extends javax.swing.JPanel implements
		TelSupplementaryServicesUI {
	/**
	 * Title label at the top of the tab; its text comes from the "title" key.
	 */
	private javax.swing.JLabel m_faxLabel;

	/**
	 * Header for column 0, above the row names; its text comes from "incomingCallRouting".
	 */
	private javax.swing.JLabel m_outgoingLabel;

	/**
	 * Header for column 1, text key "standard"; checkboxes in this column stand for the ambe
	 * coding in getData and refresh.
	 */
	private javax.swing.JLabel m_ambeLabel;

	/**
	 * Header for column 2, text key "premium"; checkboxes in this column stand for the isdn64
	 * coding.
	 */
	private javax.swing.JLabel m_64kLabel;

	/**
	 * Header for column 3 (udi coding); only the ISDN rows have a checkbox under it.
	 */
	private javax.swing.JLabel m_udiLabel;

	/**
	 * Header for column 4 (rdi coding); only the ISDN rows have a checkbox under it.
	 */
	private javax.swing.JLabel m_rdiLabel;

	/**
	 * Despite its name, this is a JLabel naming grid row 1; getData reports that row as interface
	 * an0.
	 */
	private javax.swing.JLabel m_analogueRadioButton;

	/**
	 * JLabel naming grid row 2, which getData reports as interface an1.
	 */
	private javax.swing.JLabel m_analogue1RadioButton;

	/**
	 * JLabel naming grid row 3, which getData reports as interface isdn1.
	 */
	private javax.swing.JLabel m_isdn1RadioButton;

	/**
	 * Row 1, column 1: an0 accepts ambe.
	 */
	private javax.swing.JCheckBox s_stAMBEWiredRadioBtn;

	/**
	 * Row 2, column 1: an1 accepts ambe.
	 */
	private javax.swing.JCheckBox s_stAMBEWired1RadioBtn;

	/**
	 * Row 3, column 1: isdn1 accepts ambe.
	 */
	private javax.swing.JCheckBox s_stAMBEISDN1RadioBtn;

	/**
	 * Row 1, column 2: an0 accepts isdn64.
	 */
	private javax.swing.JCheckBox s_st64KWiredRadioBtn;

	/**
	 * Row 2, column 2: an1 accepts isdn64.
	 */
	private javax.swing.JCheckBox s_st64KWired1RadioBtn;

	/**
	 * Row 3, column 2: isdn1 accepts isdn64.
	 */
	private javax.swing.JCheckBox s_st64KISDN1RadioBtn;

	/**
	 * Row 3, column 3: isdn1 accepts udi. The wired rows have no udi box.
	 */
	private javax.swing.JCheckBox s_stUDIISDN1RadioBtn;

	/**
	 * Row 3, column 4: isdn1 accepts rdi.
	 */
	private javax.swing.JCheckBox s_stRDIISDN1RadioBtn;

	/**
	 * Horizontal box holding the help panel on the left and the Save/Apply/Cancel panel on the
	 * right.
	 */
	private javax.swing.JPanel m_bottomPanel;

	/**
	 * Sends action command "Apply" to the shared listener; notifyUTDisconnected controls whether
	 * it is enabled.
	 */
	private javax.swing.JButton s_applyButton;

	/**
	 * Sends action command "Save" to the shared listener; notifyUTDisconnected controls whether it
	 * is enabled.
	 */
	private javax.swing.JButton s_saveButton;

	/**
	 * Sends "CurrentValues" to the shared listener; notifyUTDisconnected controls whether it is
	 * enabled.
	 */
	private javax.swing.JButton s_currentValuesButton;

	/**
	 * Sends "Cancel" to the shared listener; notifyUTDisconnected does not change its enabled
	 * state.
	 */
	private javax.swing.JButton m_cancelButton;

	/**
	 * Label texts loaded under the screen name "ttInterface". Every label and button getter casts
	 * values from this map, so those getters need the load in the constructor to have succeeded.
	 */
	private Map m_screenLabelsHashMap;

	/**
	 * telephony parent window instance.
	 */
	private TelephonyWindow m_telWindow;

	/**
	 * Help button; it uses its own anonymous listener instead of the shared one.
	 */
	private javax.swing.JButton m_helpButton;

	/**
	 * One listener serves four buttons and tells them apart by action command. It is built with a
	 * reference to this tab.
	 */
	private TT700InterfaceStatusListener m_TT700InterfaceStatusListener;

	/**
	 * Holds the tab that getInstance creates and returns.
	 */
	private TT700InterfaceStatusTab m_TT700InterfaceStatusTab;

	/**
	 * String holds the absolute alias name of this tab.
	 */
	private String m_smyAliasName = "TTInterfaceStatusTab";

	private static final long serialVersionUID = 1L;

	/**
	 * Stacks the current-values row above the bottom bar.
	 */
	private javax.swing.JPanel buttonsPanel = null;

	/**
	 * Left-aligned panel holding only the help button.
	 */
	private javax.swing.JPanel helpPanel = null;

	/**
	 * Holds the title label.
	 */
	private javax.swing.JPanel TitlePanel = null;

	/**
	 * Etched-border wrapper around the call routing grid.
	 */
	private javax.swing.JPanel NumMainPanel = null;

	/**
	 * Centred row holding only the current-values button.
	 */
	private javax.swing.JPanel CurrValuesPanel = null;

	/**
	 * Right-aligned row of Save, Apply and Cancel.
	 */
	private javax.swing.JPanel OKPanel = null;

	/**
	 * GridBag grid of row labels, column headers and checkboxes.
	 */
	private javax.swing.JPanel CallRoutingPanel = null;

	

	/**
	 * JLabel for grid row 4 (interface isdn2). It is created only when the brand matches.
	 */
	private javax.swing.JLabel m_isdn2RadioButton = null;

	/**
	 * Row 4, column 1: isdn2 accepts ambe. This and the three boxes below stay null unless the
	 * brand matches.
	 */
	private javax.swing.JCheckBox s_stAMBEISDN2RadioBtn = null;

	/**
	 * Row 4, column 2: isdn2 accepts isdn64.
	 */
	private javax.swing.JCheckBox s_st64KISDN2RadioBtn = null;

	/**
	 * Row 4, column 3: isdn2 accepts udi.
	 */
	private javax.swing.JCheckBox s_stUDIISDN2RadioBtn = null;

	/**
	 * Row 4, column 4: isdn2 accepts rdi.
	 */
	private javax.swing.JCheckBox s_stRDIISDN2RadioBtn = null;

	/**
	 * Brand name of the session, read once in the constructor. Layout, getData and refresh all
	 * compare it case-insensitively to decide whether the isdn2 row exists.
	 */
	private String strBrandName = "";

	/**
	 * Constructs the interface status tab instance.
	 * 
	 */
	public TT700InterfaceStatusTab() {
		super();

		// Gets the brand name from the security manager.
		strBrandName = com.weldazo.security.service.SecurityManager
				.getSecurityManager().getSessionInfo().getBrandName();

		// If loading fails, the message is shown to the user and the map stays null. Construction
		// still finishes, but building the GUI would then fail where labels are read.
		try {
			
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");

		} catch (FileNotFoundException e) {

			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());

		}

	}

	/**
	 * The tab is cached in this object's own field, so repeated calls on one instance return the
	 * same tab. That tab is a separate object from this one and has its own labels and brand name.
	 */
	public TT700InterfaceStatusTab getInstance() {
		if (m_TT700InterfaceStatusTab == null) {
			m_TT700InterfaceStatusTab = new TT700InterfaceStatusTab();
		}

		return m_TT700InterfaceStatusTab;

	}

	/**
	 * This method lays out the title, main and buttons panels of this tab.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getTelNumbersPanel() {
		// Lays out the tab itself, not a new panel. The title goes north, the grid centre and the
		// buttons south, and the tab returns itself.
		this.setLayout(new java.awt.BorderLayout());

		this.add(getTitlePanel(), java.awt.BorderLayout.NORTH);
		this.add(getNumMainPanel(), java.awt.BorderLayout.CENTER);
		this.add(getButtonsPanel(), java.awt.BorderLayout.SOUTH);

		// Asks for the main-panel size constants the window defines.
		this.setPreferredSize(new java.awt.Dimension(
				TelephonyWindow.MainPanel_Width,
				TelephonyWindow.MainPanel_Height));
		return this;

	}

	/**
	 * This method initialises the panel that contains the tab title.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getTitlePanel() {
		// Lazy getter: the panel and label are built on the first call and later calls return the
		// same panel.
		if (TitlePanel == null) {
			java.awt.FlowLayout flowLayout = new java.awt.FlowLayout(
					java.awt.FlowLayout.LEFT, 10, 15);
			flowLayout.setHgap(10);
			m_faxLabel = new javax.swing.JLabel();
			m_faxLabel.setText((String) m_screenLabelsHashMap.get("title"));
			m_faxLabel.setFont(ConstantClass.T3FONT_BOLD);
			TitlePanel = new javax.swing.JPanel();
			TitlePanel.setLayout(flowLayout);
			// Fixed preferred size of 600 by 45 pixels for the title strip.
			TitlePanel.setPreferredSize(new java.awt.Dimension(600, 45));
			TitlePanel.add(m_faxLabel, null);
		}
		return TitlePanel;
	}

	/**
	 * This method initialises the main panel that contains the call routing
	 * panel.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getNumMainPanel() {
		// Zero gaps and left alignment keep the grid flush against the etched border.
		if (NumMainPanel == null) {
			java.awt.FlowLayout flowLayout = new java.awt.FlowLayout();
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
			flowLayout.setVgap(0);
			flowLayout.setHgap(0);
			NumMainPanel = new javax.swing.JPanel();
			NumMainPanel.setLayout(flowLayout);

			NumMainPanel.setBorder(new javax.swing.border.EtchedBorder());
			NumMainPanel.add(getCallRoutingPanel(), null);

		}
		return NumMainPanel;
	}

	/**
	 * This method initialises the panel that contains the "Current Values"
	 * button.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getCurrValuesPanel() {
		// Lazy getter; the button inside is also created lazily by its own getter.
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new javax.swing.JPanel();
			CurrValuesPanel.setLayout(new java.awt.FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton(), null);
		}
		return CurrValuesPanel;
	}

	/**
	 * This method initialises the s_currentValues button.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new javax.swing.JButton();
			// Button text comes from the "currValues" key.
			s_currentValuesButton.setText((String) m_screenLabelsHashMap
					.get("currValues"));
			s_currentValuesButton
					.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}

	/**
	 * This method initialises the panel that contains the "Save","Apply" and
	 * Cancel buttons.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getOKPanel() {
		if (OKPanel == null) {

			OKPanel = new javax.swing.JPanel();
			// Right alignment pushes the buttons to the right edge of the bottom bar. The 4-pixel
			// vertical gap matches the help panel.
			java.awt.FlowLayout objFlowLayout = new java.awt.FlowLayout(
					java.awt.FlowLayout.RIGHT);
			objFlowLayout.setVgap(4);
			OKPanel.setLayout(objFlowLayout);
			// Left-to-right order is Save, Apply, Cancel.
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);

		}
		return OKPanel;
	}

	/**
	 * This method initialises the s_saveButton.
	 * 
	 * @return JButton
	 */
	private javax.swing.JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new javax.swing.JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton
					.setFont(ConstantClass.T3FONT);
		}
		return s_saveButton;
	}

	/**
	 * This method initialises the s_applyButton.
	 * 
	 * @return JButton
	 */
	private javax.swing.JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new javax.swing.JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton
					.setFont(ConstantClass.T3FONT);
		}
		return s_applyButton;
	}

	/**
	 * This method initialises the m_bottomPanel.
	 * 
	 * @return JPanel
	 */
	private javax.swing.JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new javax.swing.JPanel();
			// BoxLayout needs its target container. Calling the getter here is not endless
			// recursion, because the field was assigned just above, so the call returns the new
			// panel at once.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,
					TelephonyWindow.InnerPanel_Height));
			m_bottomPanel.setBorder(new javax.swing.border.EtchedBorder());
			// Adding help first puts it on the left of the X-axis box.
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}
		return m_bottomPanel;
	}

	/**
	 * This method initialises the m_cancelButton.
	 * 
	 * @return JButton
	 */
	private javax.swing.JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new javax.swing.JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton
					.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}

	/**
	 * This method initialises the helpButton.
	 * 
	 * @return JButton
	 */
	private javax.swing.JButton getM_helpButton() {
		// Button text comes from the "help" key.
		if (m_helpButton == null) {
			m_helpButton = new javax.swing.JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));

			m_helpButton.setFont(ConstantClass.T3FONT);

		}
		return m_helpButton;
	}

	/**
	 * This method initialises the panel that contains the CurrValuesPanel and
	 * the bottom panel.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new javax.swing.JPanel();
			// As in the bottom panel, the field is already set, so this getter call returns the
			// panel under construction.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));

			// Y-axis box: the current-values row sits above the bottom bar.
			buttonsPanel.add(getCurrValuesPanel(), null);

			buttonsPanel.add(getM_bottomPanel(), null);
		}
		return buttonsPanel;
	}

	/**
	 * This method initialises the Helpanel.
	 * 
	 * @return JPanel
	 */
	private javax.swing.JPanel getHelpPanel() {
		// Left alignment keeps the help button at the left end, opposite the OK panel.
		if (helpPanel == null) {
			helpPanel = new javax.swing.JPanel();
			java.awt.FlowLayout objFlowLayout = new java.awt.FlowLayout(
					java.awt.FlowLayout.LEFT);
			objFlowLayout.setVgap(4);
			helpPanel.setLayout(objFlowLayout);
			helpPanel.add(getM_helpButton());
		}
		return helpPanel;
	}

	/**
	 * This method initialises the panel that contains the call routing controls
	 * e.g check boxes.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getCallRoutingPanel() {
		// The grid uses column 0 for row names and columns 1 to 4 for ambe, isdn64, udi and rdi.
		// Row 0 holds the headers, rows 1 to 3 are an0, an1 and isdn1, and row 4 is isdn2.
		if (CallRoutingPanel == null) {
			// Constraints for the row 3 name label (isdn1), stretched horizontally with a 10-pixel
			// left inset.
			java.awt.GridBagConstraints gmgbc = new java.awt.GridBagConstraints();
			gmgbc.gridx = 0;
			gmgbc.anchor = java.awt.GridBagConstraints.WEST;
			gmgbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gmgbc.weighty = 1.0;
			gmgbc.weightx = 1.0;
			gmgbc.insets = new java.awt.Insets(0, 10, 0, 0);
			gmgbc.gridy = 3;

			// Constraints for the row 2 name label.
			java.awt.GridBagConstraints gbc2 = new java.awt.GridBagConstraints();
			gbc2.gridx = 0;
			gbc2.anchor = java.awt.GridBagConstraints.WEST;
			gbc2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gbc2.weighty = 1.0;
			gbc2.weightx = 1.0;
			gbc2.insets = new java.awt.Insets(0, 10, 0, 0);
			gbc2.gridy = 2;

			// Constraints for the row 1 name label.
			java.awt.GridBagConstraints gbc1 = new java.awt.GridBagConstraints();
			gbc1.gridx = 0;
			gbc1.anchor = java.awt.GridBagConstraints.WEST;
			gbc1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gbc1.weighty = 1.0;
			gbc1.weightx = 1.0;
			gbc1.insets = new java.awt.Insets(0, 10, 0, 0);
			gbc1.gridy = 1;

			// Left at the default relative position and added first, this header takes the
			// top-left cell. ipady adds 10 pixels to its height.
			java.awt.GridBagConstraints hgbc = new java.awt.GridBagConstraints();
			hgbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
			hgbc.weighty = 1.0;
			hgbc.weightx = 1.0;
			hgbc.ipady = 10;
			hgbc.insets = new java.awt.Insets(0, 10, 0, 0);

			// Column 4 header; unlike the other headers, it fills its cell horizontally.
			java.awt.GridBagConstraints jgbc = new java.awt.GridBagConstraints();
			jgbc.gridx = 4;
			jgbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
			jgbc.insets = new java.awt.Insets(0, 5, 0, 0);
			jgbc.weightx = 1.0;
			jgbc.anchor = java.awt.GridBagConstraints.CENTER;
			jgbc.weighty = 1.0;
			jgbc.ipady = 10;
			jgbc.gridy = 0;
			m_rdiLabel = new javax.swing.JLabel();
			m_rdiLabel.setText((String) m_screenLabelsHashMap.get("rdi"));
			m_rdiLabel.setFont(ConstantClass.T3FONT_BOLD);

			// Column 3 header constraints; the other header constraints differ only in gridx.
			java.awt.GridBagConstraints igbc = new java.awt.GridBagConstraints();
			igbc.gridx = 3;
			igbc.fill = java.awt.GridBagConstraints.NONE;
			igbc.insets = new java.awt.Insets(0, 5, 0, 0);
			igbc.weightx = 1.0;
			igbc.weighty = 1.0;
			igbc.anchor = java.awt.GridBagConstraints.CENTER;
			igbc.ipady = 10;
			igbc.gridy = 0;
			m_udiLabel = new javax.swing.JLabel();
			m_udiLabel.setText((String) m_screenLabelsHashMap.get("udi"));
			m_udiLabel.setFont(ConstantClass.T3FONT_BOLD);

			java.awt.GridBagConstraints fgbc = new java.awt.GridBagConstraints();
			fgbc.gridx = 2;
			fgbc.fill = java.awt.GridBagConstraints.NONE;
			fgbc.insets = new java.awt.Insets(0, 5, 0, 0);
			fgbc.weightx = 1.0;
			fgbc.weighty = 1.0;
			fgbc.anchor = java.awt.GridBagConstraints.CENTER;
			fgbc.ipady = 10;
			fgbc.gridy = 0;
			m_64kLabel = new javax.swing.JLabel();
			m_64kLabel.setText((String) m_screenLabelsHashMap
					.get("premium"));
			m_64kLabel.setFont(ConstantClass.T3FONT_BOLD);

			java.awt.GridBagConstraints egbc = new java.awt.GridBagConstraints();
			egbc.gridx = 1;
			egbc.fill = java.awt.GridBagConstraints.NONE;
			egbc.insets = new java.awt.Insets(0, 5, 0, 0);
			egbc.weightx = 1.0;
			egbc.weighty = 1.0;
			egbc.anchor = java.awt.GridBagConstraints.CENTER;
			egbc.ipady = 10;
			egbc.gridy = 0;
			m_ambeLabel = new javax.swing.JLabel();
			m_ambeLabel.setText((String) m_screenLabelsHashMap
					.get("standard"));
			m_ambeLabel.setFont(ConstantClass.T3FONT_BOLD);

			m_outgoingLabel = new javax.swing.JLabel();
			// Wrapping the text in html makes Swing render it as HTML, so a long text can wrap
			// inside its column.
			m_outgoingLabel.setText("<html>"+(String) m_screenLabelsHashMap
					.get("incomingCallRouting")+"</html>");

			m_outgoingLabel.setFont(ConstantClass.T3FONT_BOLD);

			CallRoutingPanel = new javax.swing.JPanel();

			CallRoutingPanel.setLayout(new GridBagLayout());
			// Preferred size of 400 by 150 pixels for the whole grid.
			CallRoutingPanel.setPreferredSize(new java.awt.Dimension(400, 150));
			CallRoutingPanel.add(m_outgoingLabel, hgbc);
			CallRoutingPanel.add(m_ambeLabel, egbc);
			CallRoutingPanel.add(m_64kLabel, fgbc);
			CallRoutingPanel.add(m_udiLabel, igbc);
			CallRoutingPanel.add(m_rdiLabel, jgbc);

			// Row name labels for rows 1 to 3; their cells come from the constraints built above.
			CallRoutingPanel.add(getM_analogueRadioButton(), gbc1);
			CallRoutingPanel.add(getM_analogue1RadioButton(), gbc2);
			CallRoutingPanel.add(getM_isdn1RadioButton(), gmgbc);

			// Arguments in order: gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
			// fill, insets, ipadx, ipady. So this box sits at column 1, row 1, centred, with 5
			// extra pixels of height.
			CallRoutingPanel
					.add(getS_stAMBEWiredRadioBtn(), new java.awt.GridBagConstraints(
							1, 1, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			CallRoutingPanel
					.add(getS_stAMBEWired1RadioBtn(), new java.awt.GridBagConstraints(
							1, 2, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			CallRoutingPanel
					.add(getS_stAMBEISDN1RadioBtn(), new java.awt.GridBagConstraints(
							1, 3, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			CallRoutingPanel
					.add(getS_st64KWiredRadioBtn(), new java.awt.GridBagConstraints(
							2, 1, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			CallRoutingPanel
					.add(getS_st64KWired1RadioBtn(), new java.awt.GridBagConstraints(
							2, 2, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			CallRoutingPanel
					.add(getS_st64KISDN1RadioBtn(), new java.awt.GridBagConstraints(
							2, 3, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			// Only row 3 receives udi and rdi boxes (columns 3 and 4), so those cells stay empty
			// for the wired rows.
			CallRoutingPanel
					.add(getS_stUDIISDN1RadioBtn(), new java.awt.GridBagConstraints(
							3, 3, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			CallRoutingPanel
					.add(getS_stRDIISDN1RadioBtn(), new java.awt.GridBagConstraints(
							4, 3, 1, 1, 1.0, 1.0,
							java.awt.GridBagConstraints.CENTER,
							java.awt.GridBagConstraints.NONE, new java.awt.Insets(
									0, 0, 0, 0), 0, 5));
			// Prints the brand name to standard output each time the grid is built.
			System.out.println("brandName ::: " + strBrandName);
			// The second ISDN interface row is only shown for this brand.
			if (strBrandName.equalsIgnoreCase("EXPLORER 700")) {
				// kgbc places the row 4 label in column 0. ogbc, ngbc, mgbc and lgbc place the
				// boxes in columns 1 to 4, each with a 3-pixel top inset and default centred
				// anchor.
				java.awt.GridBagConstraints kgbc = new java.awt.GridBagConstraints();
				kgbc.gridx = 0;
				kgbc.anchor = java.awt.GridBagConstraints.WEST;
				kgbc.ipady = 5;
				kgbc.insets = new java.awt.Insets(3, 10, 0, 0);
				kgbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
				kgbc.gridy = 4;

				java.awt.GridBagConstraints lgbc = new java.awt.GridBagConstraints();
				lgbc.gridx = 4;
				lgbc.ipady = 5;
				lgbc.insets = new java.awt.Insets(3, 0, 0, 0);
				lgbc.gridy = 4;

				java.awt.GridBagConstraints mgbc = new java.awt.GridBagConstraints();
				mgbc.gridx = 3;
				mgbc.ipady = 5;
				mgbc.insets = new java.awt.Insets(3, 0, 0, 0);
				mgbc.gridy = 4;

				java.awt.GridBagConstraints ngbc = new java.awt.GridBagConstraints();
				ngbc.gridx = 2;
				ngbc.ipady = 5;
				ngbc.insets = new java.awt.Insets(3, 0, 0, 0);
				ngbc.gridy = 4;

				java.awt.GridBagConstraints ogbc = new java.awt.GridBagConstraints();
				ogbc.gridx = 1;
				ogbc.ipady = 5;
				ogbc.insets = new java.awt.Insets(3, 0, 0, 0);
				ogbc.gridy = 4;

				// Row 4 is added only here, so its controls exist only when the brand test passes.
				CallRoutingPanel.add(getM_isdn2RadioButton(), kgbc);
				CallRoutingPanel.add(getS_stAMBEISDN2RadioBtn(), ogbc);
				CallRoutingPanel.add(getS_st64KISDN2RadioBtn(), ngbc);
				CallRoutingPanel.add(getS_stUDIISDN2RadioBtn(), mgbc);
				CallRoutingPanel.add(getS_stRDIISDN2RadioBtn(), lgbc);
			}

		}
		return CallRoutingPanel;
	}

	/**
	 * This method initialises the m_analogueRadioButton.
	 * 
	 * @return JLabel
	 */
	private javax.swing.JLabel getM_analogueRadioButton() {
		// Lazy getter: a label with text from "wiredInterface" in the standard font.
		if (m_analogueRadioButton == null) {
			m_analogueRadioButton = new javax.swing.JLabel();
			m_analogueRadioButton.setText((String) m_screenLabelsHashMap
					.get("wiredInterface"));
			m_analogueRadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_analogueRadioButton;
	}

	/**
	 * This method initialises the m_analogue1RadioButton.
	 * 
	 * @return JLabel
	 */
	private javax.swing.JLabel getM_analogue1RadioButton() {
		if (m_analogue1RadioButton == null) {
			m_analogue1RadioButton = new javax.swing.JLabel();
			m_analogue1RadioButton.setText((String) m_screenLabelsHashMap
					.get("wiredInterface1"));
			m_analogue1RadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_analogue1RadioButton;
	}

	/**
	 * This method initialises the m_isdn1RadioButton.
	 * 
	 * @return JLabel
	 */
	private javax.swing.JLabel getM_isdn1RadioButton() {
		if (m_isdn1RadioButton == null) {
			m_isdn1RadioButton = new javax.swing.JLabel();
			m_isdn1RadioButton.setText((String) m_screenLabelsHashMap
					.get("isdn1"));
			m_isdn1RadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_isdn1RadioButton;
	}

	/**
	 * This method initialises the s_stAMBEWiredRadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stAMBEWiredRadioBtn() {
		// Lazy getter: the box starts unchecked and has no text; the column header supplies the
		// meaning.
		if (s_stAMBEWiredRadioBtn == null) {
			s_stAMBEWiredRadioBtn = new javax.swing.JCheckBox();
			s_stAMBEWiredRadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_stAMBEWiredRadioBtn;
	}

	/**
	 * This method initialises the s_stAMBEWired1RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stAMBEWired1RadioBtn() {
		if (s_stAMBEWired1RadioBtn == null) {
			s_stAMBEWired1RadioBtn = new javax.swing.JCheckBox();
			s_stAMBEWired1RadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_stAMBEWired1RadioBtn;
	}

	/**
	 * This method initialises the s_stAMBEISDN1RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stAMBEISDN1RadioBtn() {
		if (s_stAMBEISDN1RadioBtn == null) {
			s_stAMBEISDN1RadioBtn = new javax.swing.JCheckBox();
			s_stAMBEISDN1RadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_stAMBEISDN1RadioBtn;
	}

	/**
	 * This method initialises the s_st64KWiredRadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_st64KWiredRadioBtn() {
		if (s_st64KWiredRadioBtn == null) {
			s_st64KWiredRadioBtn = new javax.swing.JCheckBox();
			s_st64KWiredRadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_st64KWiredRadioBtn;
	}

	/**
	 * This method initialises the s_st64KWired1RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_st64KWired1RadioBtn() {
		if (s_st64KWired1RadioBtn == null) {
			s_st64KWired1RadioBtn = new javax.swing.JCheckBox();
			s_st64KWired1RadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_st64KWired1RadioBtn;
	}

	/**
	 * This method initialises the s_st64KISDN1RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_st64KISDN1RadioBtn() {
		if (s_st64KISDN1RadioBtn == null) {
			s_st64KISDN1RadioBtn = new javax.swing.JCheckBox();
			s_st64KISDN1RadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_st64KISDN1RadioBtn;
	}

	/**
	 * This method initialises the s_stUDIISDN1RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stUDIISDN1RadioBtn() {
		if (s_stUDIISDN1RadioBtn == null) {
			s_stUDIISDN1RadioBtn = new javax.swing.JCheckBox();
			s_stUDIISDN1RadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_stUDIISDN1RadioBtn;
	}

	/**
	 * This method initialises the s_stRDIISDN1RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stRDIISDN1RadioBtn() {
		if (s_stRDIISDN1RadioBtn == null) {
			s_stRDIISDN1RadioBtn = new javax.swing.JCheckBox();
			s_stRDIISDN1RadioBtn
					.setFont(ConstantClass.T3FONT);
		}
		return s_stRDIISDN1RadioBtn;
	}

	/**
	 * This method creates the interface status GUI
	 * 
	 * @param telWindow
	 *            TelWindow
	 */
	public void createGUI(TelephonyWindow telWindow) {
		// Kept for getTelephonyWindow; it is null until this method runs.
		m_telWindow = telWindow;
		// The listener receives this tab, so it can call back into getData and the other public
		// methods.
		m_TT700InterfaceStatusListener = new TT700InterfaceStatusListener(this);
		// Must run before the wiring below. The buttons are created only inside the lazy getters
		// this triggers, and the fields read next would otherwise be null.
		getTelNumbersPanel();
		if (strBrandName.equalsIgnoreCase("EXPLORER 700")) {

		}

		// Apply, Save and Cancel share one listener and are told apart by these action-command
		// strings.
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_TT700InterfaceStatusListener);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_TT700InterfaceStatusListener);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_TT700InterfaceStatusListener);
		m_helpButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {

				// Opens the help topic "TELSETT_INCOMING_CALL" in the main help window.
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						"TELSETT_INCOMING_CALL", true);

			}
		});
		// CurrentValues goes to the same shared listener as Apply, Save and Cancel.
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_TT700InterfaceStatusListener);
	}

	/**
	 * This method returns a list that contains the incoming call routing data
	 * selected in the panel.
	 * 
	 * @return List
	 * 
	 */
	public List getData() {
		// Builds one ITFAXInfo per grid row, in the order an0, an1, isdn1, then isdn2 for the
		// matching brand. An unticked coding is passed as null.
		String faxDestination = null;

		String incomingCoding1 = null;

		String incomingCoding2 = null;

		String incomingCoding3 = null;

		String incomingCoding4 = null;

		ITFAXInfo itFaxInfo = null;

		List itfaxInfoList = new ArrayList();

		// Interface and coding values carry literal double quotes, for example "an0" becomes the
		// 5-character string "an0" with quotes around it.
		faxDestination = "\"an0\"";

		if (s_st64KWiredRadioBtn.isSelected()) {

			incomingCoding1 = "\"isdn64\"";
		} else {
			incomingCoding1 = null;

		}
		if (s_stAMBEWiredRadioBtn.isSelected()) {

			incomingCoding2 = "\"ambe\"";
		} else {
			incomingCoding2 = null;

		}

		// Wired rows use the three-argument constructor and pass only the isdn64 and ambe codings.
		itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1,
				incomingCoding2);

		itfaxInfoList.add(itFaxInfo);

		// The same locals are reused for each row. Each row assigns every local it passes in both
		// branches, so no value leaks from the previous row.
		faxDestination = "\"an1\"";

		if (s_st64KWired1RadioBtn.isSelected()) {

			incomingCoding1 = "\"isdn64\"";
		} else {
			incomingCoding1 = null;

		}
		if (s_stAMBEWired1RadioBtn.isSelected()) {

			incomingCoding2 = "\"ambe\"";
		} else {
			incomingCoding2 = null;

		}

		itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1,
				incomingCoding2);

		itfaxInfoList.add(itFaxInfo);

		faxDestination = "\"isdn1\"";

		if (s_st64KISDN1RadioBtn.isSelected()) {

			incomingCoding1 = "\"isdn64\"";
		} else {
			incomingCoding1 = null;

		}
		if (s_stAMBEISDN1RadioBtn.isSelected()) {

			incomingCoding2 = "\"ambe\"";
		} else {
			incomingCoding2 = null;

		}
		// Only the ISDN rows set incomingCoding3 (udi) and incomingCoding4 (rdi), and only they
		// pass them to the five-argument constructor.
		if (s_stUDIISDN1RadioBtn.isSelected()) {

			incomingCoding3 = "\"udi\"";
		} else {
			incomingCoding3 = null;

		}
		if (s_stRDIISDN1RadioBtn.isSelected()) {

			incomingCoding4 = "\"rdi\"";
		} else {
			incomingCoding4 = null;

		}

		itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1,
				incomingCoding2, incomingCoding3, incomingCoding4);

		itfaxInfoList.add(itFaxInfo);

		// This is the same brand test that added the isdn2 boxes in getCallRoutingPanel. So these
		// fields are non-null whenever they are read here.
		if (strBrandName.equalsIgnoreCase("EXPLORER 700")) {
			faxDestination = "\"isdn2\"";

			if (s_st64KISDN2RadioBtn.isSelected()) {

				incomingCoding1 = "\"isdn64\"";
			} else {
				incomingCoding1 = null;

			}
			if (s_stAMBEISDN2RadioBtn.isSelected()) {

				incomingCoding2 = "\"ambe\"";
			} else {
				incomingCoding2 = null;

			}
			if (s_stUDIISDN2RadioBtn.isSelected()) {

				incomingCoding3 = "\"udi\"";
			} else {
				incomingCoding3 = null;

			}
			if (s_stRDIISDN2RadioBtn.isSelected()) {

				incomingCoding4 = "\"rdi\"";
			} else {
				incomingCoding4 = null;

			}

			itFaxInfo = new ITFAXInfo(faxDestination, incomingCoding1,
					incomingCoding2, incomingCoding3, incomingCoding4);

			itfaxInfoList.add(itFaxInfo);
		}

		// Example: with only the an0 isdn64 box and the isdn1 rdi box ticked, for a non-matching
		// brand the list has three entries. an0 gets isdn64 and null; an1 gets null and null;
		// isdn1 gets null, null, null and rdi (each value quoted).
		return itfaxInfoList;
	}

	/**
	 * This method can presents the refreshed data from UT in UI.
	 * 
	 * @param incominResponse
	 *            ITFAXInfo
	 */
	private void refresh(ITFAXInfo incominResponse) {

		// Trimmed, so surrounding spaces in the interface name do not stop a match.
		String interfac = incominResponse.getInterface().trim();
		boolean ambeSelected = false;
		boolean isdn64Selected = false;
		boolean udiSelected = false;
		boolean rdiSelected = false;
		// Only the codings present in this response are marked. A coding absent from the list
		// leaves its flag false, which clears the matching checkbox below.
		List codings = incominResponse.getSupportedCodings();
		Iterator it = codings.iterator();

		while (it.hasNext()) {

			String coding = (String) it.next();

			// Matching is case-insensitive. Unknown coding names are ignored, and a repeated name
			// just sets the same flag again.
			if (coding.equalsIgnoreCase("ambe")) {
				ambeSelected = true;
			} else if (coding.equalsIgnoreCase("isdn64")) {
				isdn64Selected = true;
			} else if (coding.equalsIgnoreCase("udi")) {
				udiSelected = true;
			} else if (coding.equalsIgnoreCase("rdi")) {
				rdiSelected = true;
			}

		}

		// Only the row named by the response changes; the other rows keep their state. Example:
		// interface "isdn1" with codings AMBE and rdi ticks isdn1's ambe and rdi boxes and unticks
		// its isdn64 and udi boxes.
		if (interfac.equalsIgnoreCase("an0")) {
			if (ambeSelected) {
				s_stAMBEWiredRadioBtn.setSelected(true);
			} else {
				s_stAMBEWiredRadioBtn.setSelected(false);
			}
			if (isdn64Selected) {
				s_st64KWiredRadioBtn.setSelected(true);
			} else {
				s_st64KWiredRadioBtn.setSelected(false);

			}
			ambeSelected = false;
			isdn64Selected = false;
		} else if (interfac.equalsIgnoreCase("an1")) {
			if (ambeSelected) {
				s_stAMBEWired1RadioBtn.setSelected(true);
			} else {
				s_stAMBEWired1RadioBtn.setSelected(false);
			}
			if (isdn64Selected) {
				s_st64KWired1RadioBtn.setSelected(true);
			} else {
				s_st64KWired1RadioBtn.setSelected(false);

			}
			ambeSelected = false;
			isdn64Selected = false;
		} else if (interfac.equalsIgnoreCase("isdn1")) {
			if (ambeSelected) {
				s_stAMBEISDN1RadioBtn.setSelected(true);
			} else {
				s_stAMBEISDN1RadioBtn.setSelected(false);
			}
			if (isdn64Selected) {
				s_st64KISDN1RadioBtn.setSelected(true);
			} else {
				s_st64KISDN1RadioBtn.setSelected(false);

			}
			if (udiSelected) {
				s_stUDIISDN1RadioBtn.setSelected(true);
			} else {
				s_stUDIISDN1RadioBtn.setSelected(false);

			}
			if (rdiSelected) {
				s_stRDIISDN1RadioBtn.setSelected(true);
			} else {
				s_stRDIISDN1RadioBtn.setSelected(false);

			}
			ambeSelected = false;
			isdn64Selected = false;
			rdiSelected = false;
			udiSelected = false;
		} else if (interfac.equalsIgnoreCase("isdn2")
				&& strBrandName.equalsIgnoreCase("EXPLORER 700")) {
			// The brand check above guards this branch, because the isdn2 boxes exist only for
			// that brand. Any other interface name leaves every checkbox unchanged.
			if (ambeSelected) {
				s_stAMBEISDN2RadioBtn.setSelected(true);
			} else {
				s_stAMBEISDN2RadioBtn.setSelected(false);
			}
			if (isdn64Selected) {
				s_st64KISDN2RadioBtn.setSelected(true);
			} else {
				s_st64KISDN2RadioBtn.setSelected(false);

			}
			if (udiSelected) {
				s_stUDIISDN2RadioBtn.setSelected(true);
			} else {
				s_stUDIISDN2RadioBtn.setSelected(false);

			}
			if (rdiSelected) {
				s_stRDIISDN2RadioBtn.setSelected(true);
			} else {
				s_stRDIISDN2RadioBtn.setSelected(false);

			}
			ambeSelected = false;
			isdn64Selected = false;
			rdiSelected = false;
			udiSelected = false;

		}

	}

	/**
	 * This method returns the parent telephony window of this tab.
	 * 
	 * @return TelephonyWindow
	 */
	public TelephonyWindow getTelephonyWindow() {
		// Returns null if createGUI has not been called yet.
		return m_telWindow;
	}

	/**
	 * This method updates the UI data with the data returned from Telephony
	 * Service Manager.
	 */
	public void UpdateUIDataFromUT() {

		// Reads the last command response held by the service manager.
		Object obj = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();

		// A String response is only printed. A null or any other type fails both instanceof tests
		// and is ignored.
		if (obj instanceof String) {
			System.out.println("respose is:" + obj);
		} else if (obj instanceof ITFAXInfo) {

			ITFAXInfo info = (ITFAXInfo) obj;
			// Each call updates at most one interface row, so refreshing all rows takes one call
			// per response.
			refresh(info);
		}

	}

	/**
	 * This method notifies to the JPanel If Telephoy sevice manager could get
	 * disconnection from unit.
	 * 
	 * @param status
	 *            boolean
	 */
	public void notifyUTDisconnected(boolean status) {
		// The flag goes straight to setEnabled, so true enables Apply, Save and CurrentValues and
		// false disables them. Cancel and Help keep their state.
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}

	/**
	 * This method initialises the m_isdn2RadioButton.
	 * 
	 * @return JLabel
	 */
	private javax.swing.JLabel getM_isdn2RadioButton() {
		if (m_isdn2RadioButton == null) {
			// The "isdn2" text goes in through the constructor rather than setText; the font is
			// set next.
			m_isdn2RadioButton = new javax.swing.JLabel(
					(String) m_screenLabelsHashMap.get("isdn2"));

			m_isdn2RadioButton.setFont(ConstantClass.T3FONT);
		}
		return m_isdn2RadioButton;
	}

	/**
	 * This method initialises the s_stAMBEISDN2RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stAMBEISDN2RadioBtn() {
		if (s_stAMBEISDN2RadioBtn == null) {
			// Created with the default font, unlike the row 1 to 3 boxes, which get T3FONT.
			s_stAMBEISDN2RadioBtn = new javax.swing.JCheckBox();
		}
		return s_stAMBEISDN2RadioBtn;
	}

	/**
	 * This method initialises the s_st64KISDN2RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_st64KISDN2RadioBtn() {
		if (s_st64KISDN2RadioBtn == null) {
			s_st64KISDN2RadioBtn = new javax.swing.JCheckBox();
		}
		return s_st64KISDN2RadioBtn;
	}

	/**
	 * This method initialises the s_stUDIISDN2RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stUDIISDN2RadioBtn() {
		if (s_stUDIISDN2RadioBtn == null) {
			s_stUDIISDN2RadioBtn = new javax.swing.JCheckBox();
		}
		return s_stUDIISDN2RadioBtn;
	}

	/**
	 * This method initialises the s_stRDIISDN2RadioBtn.
	 * 
	 * @return JCheckBox
	 */
	private javax.swing.JCheckBox getS_stRDIISDN2RadioBtn() {
		if (s_stRDIISDN2RadioBtn == null) {
			s_stRDIISDN2RadioBtn = new javax.swing.JCheckBox();
		}
		return s_stRDIISDN2RadioBtn;
	}

}
