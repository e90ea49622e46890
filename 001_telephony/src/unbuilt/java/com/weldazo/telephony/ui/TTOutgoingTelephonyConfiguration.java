/*
 * Builds a Swing panel for choosing the outgoing call quality: two mutually exclusive radio
 * buttons, a current-values button, and save, apply, cancel and help buttons, all labelled from a
 * screen resource map loaded in the constructor. createGUI must run once after construction,
 * because it first builds the layout through lazy getters and then attaches listeners to the
 * components those getters created. Clicking a quality button stores a quoted coding string in
 * faxDestination, which setModelData hands to the telephony service manager. updateUIDataFromUT
 * reads the manager's command response back into the radio buttons, and notifyUTDisconnected
 * toggles the buttons that talk to the unit.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.event.TTOutgoingTelephonyConfigurationListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

public class TTOutgoingTelephonyConfiguration extends JPanel implements
		TelSupplementaryServicesUI {
	private JLabel m_faxLabel;

	private JLabel m_outgoingLabel;

	private JLabel m_incomingLabel;

	private JRadioButton m_standardQltyBtn;

	private JRadioButton m_premiumQltyBtn;

	public JPanel m_bottomPanel;

	private JButton s_applyButton;

	private JButton s_saveButton;

	private JButton s_currentValuesButton;

	private JButton m_cancelButton;

	private LogController m_logController;

	/**
	 * Screen labels keyed by strings such as "title", "apply" and "outCallsPremQlty". It stays
	 * null if loading fails in the constructor, and then every lazy getter that reads a label
	 * throws a NullPointerException.
	 */
	private Map m_screenLabelsHashMap;

	private TelephonyWindow m_telWindow;

	private JButton m_helpButton;

	private TTOutgoingTelephonyConfigurationListener m_ttInterfaceStatusEventHandler;

	private String m_smyAliasName = "TTOutgoingTelephonyConfiguration";

	private TTOutgoingTelephonyConfiguration m_TTOutgoingTelephonyConfiguration;

	/**
	 * Holds the coding chosen by the last radio-button click, surrounded by double quotes; for
	 * example, premium gives the 8-character string made of isdn64 and two quote marks. It is null
	 * until either button is clicked.
	 */
	String faxDestination = null;

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;

	private JPanel TelNumbersPanel = null;

	private JPanel TitlePanel = null;

	private JPanel CurrValuesPanel = null;

	private JPanel buttonsPanel = null;

	private JPanel helpPanel = null;

	private JPanel OKPanel = null;

	private JPanel MiddlePanel = null;

	private JPanel pnlOutgoingQuality = null;

	/**
	 * Loads the labels for the "ttInterface" screen. A missing file or resource only shows a
	 * message and leaves the label map null.
	 */
	public TTOutgoingTelephonyConfiguration() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("ttInterface");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}

	}

	/**
	 * Creates and returns a new, separate panel on each call and keeps the latest one in a field;
	 * the panel this is called on is never the one returned.
	 */
	public TTOutgoingTelephonyConfiguration getInstance() {
		m_TTOutgoingTelephonyConfiguration = new TTOutgoingTelephonyConfiguration();

		return m_TTOutgoingTelephonyConfiguration;
	}

	/**
	 * Lays out this panel itself and returns this: the title goes at the top, the quality options
	 * in the centre and the button rows at the bottom.
	 */
	private JPanel getTelNumbersPanel() {
		setLayout(new java.awt.BorderLayout());
		add(getTitlePanel(), java.awt.BorderLayout.NORTH);
		add(getMiddlePanel(), java.awt.BorderLayout.CENTER);

		add(getButtonsPanel(), BorderLayout.SOUTH);

		return this;
	}

	/**
	 * Built once: the label shows the "title" entry in bold, left-aligned with 10 px horizontal
	 * and 15 px vertical gaps, inside a 600 by 45 preferred area.
	 */
	private JPanel getTitlePanel() {
		if (TitlePanel == null) {
			FlowLayout objFlowLayout = new FlowLayout();

			objFlowLayout.setAlignment(FlowLayout.LEFT);
			objFlowLayout.setVgap(15);
			objFlowLayout.setHgap(10);

			m_faxLabel = new JLabel();
			m_faxLabel.setText((String) m_screenLabelsHashMap.get("title"));
			m_faxLabel.setFont(ConstantClass.T3FONT_BOLD);

			TitlePanel = new JPanel();
			TitlePanel.setLayout(objFlowLayout);

			TitlePanel.setPreferredSize(new Dimension(600, 45));
			TitlePanel.add(m_faxLabel, null);
		}

		return TitlePanel;
	}

	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			// The nested getter call returns the panel just assigned above, so the BoxLayout
			// targets this same panel instead of recursing.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new java.awt.Dimension(
					TelephonyWindow.InnerPanel_Width, 40));
			m_bottomPanel.setBorder(new EtchedBorder());
			// Help ends up on the left and save, apply and cancel on the right, because of the
			// LEFT and RIGHT FlowLayout alignment of the two sub-panels.
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}

		return m_bottomPanel;
	}

	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}

		return m_cancelButton;
	}

	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
			
		}

		return m_helpButton;
	}

	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton());
		}

		return CurrValuesPanel;
	}

	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap
					.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}

		return s_currentValuesButton;
	}

	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			// As with the bottom panel, the nested call returns the panel just created. Y_AXIS
			// stacks the current-values row above the bottom bar.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		}

		return buttonsPanel;
	}

	private JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);
		}

		return s_applyButton;
	}

	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();

			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);

			helpPanel.setLayout(objFlowLayout);
			// The gap is set after setLayout and still takes effect, because the panel holds this
			// same layout object.
			objFlowLayout.setVgap(4);
			helpPanel.add(getM_helpButton());
		}

		return helpPanel;
	}

	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new JPanel();

			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.RIGHT);

			OKPanel.setLayout(objFlowLayout);
			objFlowLayout.setVgap(4);
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);
		}
		return OKPanel;
	}

	private JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton.setFont(ConstantClass.T3FONT);
		}

		return s_saveButton;
	}

	private JPanel getMiddlePanel() {
		if (MiddlePanel == null) {
			FlowLayout middleLayout = new FlowLayout();
			middleLayout.setHgap(0);
			middleLayout.setAlignment(FlowLayout.LEFT);

			MiddlePanel = new JPanel();
			MiddlePanel.setLayout(middleLayout);
			MiddlePanel.add(getPnlOutgoingQuality(), null);
			
			MiddlePanel.setBorder(new EtchedBorder());
		}

		return MiddlePanel;
	}

	/**
	 * Lays out three rows in one GridBag column: the label in row 0, standard in row 1 and premium
	 * in row 2. Only the label has weightx 1.0, so the column takes any extra width. Top insets of
	 * 8 and 9 px space the label from the top and standard from the label, while premium sits
	 * directly under standard; both buttons get 5 px of ipady padding.
	 */
	private JPanel getPnlOutgoingQuality() {
		if (pnlOutgoingQuality == null) {
			GridBagConstraints premiumQuality = new GridBagConstraints();
			premiumQuality.gridx = 0;
			premiumQuality.anchor = GridBagConstraints.WEST;
			premiumQuality.fill = GridBagConstraints.HORIZONTAL;
			premiumQuality.ipady = 5;
			premiumQuality.insets = new Insets(0, 5, 0, 0);
			premiumQuality.gridy = 2;

			GridBagConstraints standardQuality = new GridBagConstraints();
			standardQuality.gridx = 0;
			standardQuality.anchor = GridBagConstraints.WEST;
			standardQuality.fill = GridBagConstraints.HORIZONTAL;
			standardQuality.ipady = 5;
			standardQuality.insets = new Insets(9, 5, 0, 0);
			standardQuality.gridy = 1;
			

			GridBagConstraints outgoingCallQuality = new GridBagConstraints();
			outgoingCallQuality.gridx = 0;
			outgoingCallQuality.ipadx = 0;
			outgoingCallQuality.weightx = 1.0;
			outgoingCallQuality.anchor = GridBagConstraints.WEST;
			outgoingCallQuality.fill = GridBagConstraints.HORIZONTAL;
			outgoingCallQuality.insets = new Insets(8, 5, 0, 0);
			outgoingCallQuality.gridy = 0;

			m_outgoingLabel = new JLabel();
			m_outgoingLabel.setText((String) m_screenLabelsHashMap
					.get("outgoingCallQuality"));
			m_outgoingLabel.setFont(ConstantClass.T3FONT);
			
			pnlOutgoingQuality = new JPanel();
			pnlOutgoingQuality
					.setPreferredSize(new java.awt.Dimension(350, 80));
			pnlOutgoingQuality.setLayout(new GridBagLayout());

			pnlOutgoingQuality.add(m_outgoingLabel, outgoingCallQuality);
			pnlOutgoingQuality.add(getM_standardQltyBtn(), standardQuality);
			pnlOutgoingQuality.add(getM_premiumQltyBtn(), premiumQuality);
		}

		return pnlOutgoingQuality;
	}

	private JRadioButton getM_standardQltyBtn() {
		if (m_standardQltyBtn == null) {
			m_standardQltyBtn = new JRadioButton((String) m_screenLabelsHashMap
					.get("outCallsStandQlty"));
			m_standardQltyBtn.setFont(ConstantClass.T3FONT);
		}

		return m_standardQltyBtn;
	}

	private JRadioButton getM_premiumQltyBtn() {
		if (m_premiumQltyBtn == null) {
			m_premiumQltyBtn = new JRadioButton((String) m_screenLabelsHashMap
					.get("outCallsPremQlty"));
			m_premiumQltyBtn.setFont(ConstantClass.T3FONT);

		}

		return m_premiumQltyBtn;
	}

	/**
	 * Must be called once before the panel is updated or shown. The buttons exist only after the
	 * getTelNumbersPanel call below, so calling updateUIDataFromUT or notifyUTDisconnected earlier
	 * throws a NullPointerException.
	 */
	public void createGUI(TelephonyWindow telWindow) {

		m_telWindow = telWindow;

		// A single listener, given this panel, receives the action commands set below for apply,
		// save, cancel and current values.
		m_ttInterfaceStatusEventHandler = new TTOutgoingTelephonyConfigurationListener(
				this);

		// Creates every component through the lazy getters; the field accesses that follow depend
		// on this running first.
		getTelNumbersPanel();

		m_standardQltyBtn.setActionCommand("wired");
		// attach an action listener to track the selection change
		m_standardQltyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				faxDestination = "\"ambe\"";
			}
		});

		m_premiumQltyBtn.setActionCommand("bt1");
		m_premiumQltyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				faxDestination = "\"isdn64\"";

			}
		});

		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();

		sessionInfo.getUTProfileName();

		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_ttInterfaceStatusEventHandler);

		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_ttInterfaceStatusEventHandler);

		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_helpButton.setFont(ConstantClass.T3FONT);
		// Help has its own listener rather than the shared one, and opens the
		// "TELSETT_OUTGOING_CALL" topic in the main window through the help broker.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
			
				
				IMDHelpBroker imdHelpBroker = IMDHelpBroker.getIMDHelpBroker();
				imdHelpBroker.displayHelpInMainWindow("TELSETT_OUTGOING_CALL",  true);

			}
		});
		
		// Selecting one quality now deselects the other; before this point both buttons could be
		// selected.
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(m_standardQltyBtn);
		btnGroup.add(m_premiumQltyBtn);

		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_ttInterfaceStatusEventHandler);

	}

	/**
	 * Passes faxDestination unchanged to the service manager and returns it. The value is null if
	 * neither button has been clicked since the panel was created.
	 */
	public String setModelData() {

		System.out.println("TTOutgoingTelephonyConfiguration.setModelData()"
				+ faxDestination);

		TelephonyServiceManager.getTelephonyServiceManager().setInputData(
				faxDestination);

		return faxDestination;
	}

	/**
	 * Compares the manager's response, ignoring case and without quotes, against ambe and isdn64;
	 * for example, "ISDN64" selects premium, and any other value leaves both buttons as they are.
	 * setSelected fires no action event, so faxDestination is not changed here.
	 */
	public void updateUIDataFromUT() {
		String coding = (String) TelephonyServiceManager
				.getTelephonyServiceManager().getCommandResponse();

		if (coding.equalsIgnoreCase("ambe")) {
			m_standardQltyBtn.setSelected(true);
			m_premiumQltyBtn.setSelected(false);

		} else if (coding.equalsIgnoreCase("isdn64")) {
			m_premiumQltyBtn.setSelected(true);
			m_standardQltyBtn.setSelected(false);

		}
	}

	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/**
	 * Passing true enables apply, save and current values, and false disables them; cancel and
	 * help stay enabled either way.
	 */
	public void notifyUTDisconnected(boolean status) {
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}

}
