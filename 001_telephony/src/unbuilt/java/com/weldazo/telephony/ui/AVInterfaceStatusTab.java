/*
 * A Swing panel with three radio buttons (US line, European line, disable interface) and Current
 * Values, Save, Apply, Cancel and Help buttons, all labelled from the "AVInterfaceStatusTab"
 * screen resource map loaded by the constructor. createGUI must run once after construction: it
 * lays this panel out through lazy getters, then gives each button an action command handled by an
 * AVInterfaceStatusEventHandler and groups the radio buttons. getData turns the radio states into
 * an IACLIDInfo, refresh selects a button from a protocol string, and the static
 * notifyUTDisconnected toggles three static buttons. Those buttons and the radio buttons are
 * static, so every instance shares them and keeps the labels of whichever instance created them.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.IACLIDInfo;
import com.weldazo.telephony.event.AVInterfaceStatusEventHandler;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

public class AVInterfaceStatusTab extends javax.swing.JPanel implements TelSupplementaryServicesUI {

	private javax.swing.JLabel m_titleLabel;
	/**
	 * Static, so its lazy getter creates it once for the whole class. createGUI uses it directly,
	 * which needs getTelNumbersPanel to have run first.
	 */
	private static javax.swing.JRadioButton s_stUSCallerCheckBox;
	private static javax.swing.JRadioButton s_stEuropianCallerCheckBox;
	/**
	 * Public and static, so other code can reach it without an instance of this panel.
	 */
	public static javax.swing.JRadioButton s_stDisableTelInterfaceCheckBox;
	public boolean m_bUSLineFlag;
	public boolean m_bEULineFlag;
	private javax.swing.JPanel m_bottomPanel;

	/**
	 * Static so that notifyUTDisconnected can reach it without an instance. It stays null until
	 * some instance has built the OK panel.
	 */
	private static JButton s_applyButton;
	private static JButton s_saveButton;

	private static JButton s_currentValuesButton;
	private AVInterfaceStatusEventHandler m_avInterfaceStatusEventHandler;
	/**
	 * Maps label keys to display text. It stays null when the constructor's lookup throws, and
	 * every getter that reads a label needs it to be set.
	 */
	private Map m_screenLabelsHashMap;

	private TelephonyWindow m_telWindow;

	private javax.swing.JPanel InterfaceConfPanel = null;

	private javax.swing.JButton m_helpButton;

	private javax.swing.JButton m_cancelButton;
 
	private javax.swing.JPanel TelNumbersPanel = null;
	private javax.swing.JPanel TitlePanel = null;
	private javax.swing.JPanel NumMainPanel = null;
	private javax.swing.JPanel CurrValuesPanel = null;
	private javax.swing.JPanel OKPanel = null;
	private javax.swing.JPanel m_upperbottomPanel;
	private javax.swing.JPanel helpPanel = null;
	private javax.swing.JPanel buttonsPanel = null;

	/**
	 * Resource name used for the label lookup.
	 */
	private String m_smyAliasName = "AVInterfaceStatusTab";

	/**
	 * This is the default constructor
	 */
	public AVInterfaceStatusTab() {
		
		
		// Only FileNotFoundException and MissingResourceException are caught. Each one shows its
		// message through MessageHandler and leaves the label map null.
		try{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements(m_smyAliasName);
		}
		catch(FileNotFoundException fileNotFoundExecution){
			MessageHandler.getMessageHandler().displayMessage(fileNotFoundExecution.getMessage());
		}
		catch (MissingResourceException missResExecution) {
			MessageHandler.getMessageHandler().displayMessage(missResExecution.getMessage());
		}
	}

	/**
	 * Lays out this panel itself rather than a child: title to the north, radio buttons in the
	 * centre, button rows to the south, sized to TelephonyWindow's main panel. It returns this.
	 */
	private JPanel getTelNumbersPanel() {
		setLayout(new BorderLayout());
		add(getTitlePanel(), BorderLayout.NORTH);
		add(getNumMainPanel(), BorderLayout.CENTER);
		add(getButtonsPanel(), BorderLayout.SOUTH);
		setPreferredSize(new Dimension(
				TelephonyWindow.MainPanel_Width, TelephonyWindow.MainPanel_Height));
		return this;
	}

	private JPanel getTitlePanel() {

		// Each getter here builds its part on the first call and returns the cached one
		// afterwards. The title is set in bold here, but createGUI later sets the plain font.
		if (TitlePanel == null) {
			m_titleLabel = new javax.swing.JLabel();
			m_titleLabel.setText((String) m_screenLabelsHashMap.get("title"));
			m_titleLabel.setFont(ConstantClass.T3FONT_BOLD);
			TitlePanel = new javax.swing.JPanel();
			TitlePanel.setLayout(new java.awt.FlowLayout(
					java.awt.FlowLayout.LEFT, 10, 15));
			TitlePanel.setPreferredSize(new java.awt.Dimension(600, 45));
			TitlePanel.add(m_titleLabel, null);
		}
		return TitlePanel;
	}

	private JPanel getNumMainPanel() {
		if (NumMainPanel == null) {
			NumMainPanel = new javax.swing.JPanel();
			NumMainPanel.setLayout(new java.awt.BorderLayout());
			NumMainPanel.setBorder(new EtchedBorder());
			// Only the radio panel is placed, at the north edge, so it keeps its preferred height
			// instead of stretching.
			NumMainPanel.add(getInterfaceConfPanel(),	java.awt.BorderLayout.NORTH);
		}
		return NumMainPanel;
	}

	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new javax.swing.JPanel();
			// The inner getButtonsPanel call returns the panel already assigned above, because the
			// field is no longer null. BoxLayout therefore targets this same panel, as it
			// requires.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));
			// Stacks the Current Values row above the help and OK row.
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		}
		return buttonsPanel;
	}

	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new javax.swing.JPanel();
			// As in getButtonsPanel, the inner call returns the panel just assigned, so the
			// layout's target is this panel.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,
							TelephonyWindow.InnerPanel_Height));
			m_bottomPanel.setBorder(new EtchedBorder());
			// The help panel flows left and the OK panel flows right, which places Help on the
			// left and the action buttons on the right of one row.
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}
		return m_bottomPanel;
	}

	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new javax.swing.JPanel();
			FlowLayout objFlowLayout = new FlowLayout(java.awt.FlowLayout.LEFT);
			helpPanel.setLayout(objFlowLayout);
			// Setting the gap after setLayout still takes effect, because the panel holds this
			// same layout object.
			objFlowLayout.setVgap(4);
			helpPanel.add(getM_helpButton());
		}
		return helpPanel;
	}

	private JPanel getOKPanel() {
		if (OKPanel == null) {
			OKPanel = new javax.swing.JPanel();
			FlowLayout objFlowLayout = new FlowLayout(java.awt.FlowLayout.RIGHT);
			OKPanel.setLayout(objFlowLayout);
			objFlowLayout.setVgap(4);
			// The buttons appear left to right as Save, Apply, Cancel, packed to the right edge.
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);
		}
		return OKPanel;
	}

	/**
	 * This method initializes s_applyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_applyButton() {
		// Static and built only once, so its text comes from the label map of the first instance
		// that calls this getter.
		if (s_applyButton == null) {
			s_applyButton = new JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("Apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);
		}
		return s_applyButton;
	}

	/**
	 * This method initializes s_saveButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("Save"));
			s_saveButton.setFont(ConstantClass.T3FONT);
		}
		return s_saveButton;
	}

	/**
	 * This method initializes m_cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_cancelButton() {
		// Unlike Save and Apply, Cancel is an instance field, so each panel gets its own button.
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("Cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}

	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("Help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}
	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new javax.swing.JPanel();
			CurrValuesPanel.setLayout(new java.awt.FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton());
		}
		return CurrValuesPanel;
	}

	/**
	 * Static like Save and Apply, so notifyUTDisconnected can toggle it.
	 */
	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap.get("CurrentValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}

	/**
	 * This method initializes InterfaceConfPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getInterfaceConfPanel() {
		// The US button keeps the default relative grid position, while the European and disable
		// buttons are pinned to column 0, rows 1 and 2. All three anchor WEST with weightx 1, so
		// they line up on the left.
		if (InterfaceConfPanel == null) {
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.gridy = 2;
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.gridy = 1;
			InterfaceConfPanel = new JPanel();		
			InterfaceConfPanel.setPreferredSize(new java.awt.Dimension(350,100));
			InterfaceConfPanel.setLayout(new GridBagLayout());
			InterfaceConfPanel.add(getS_stUSCallerCheckBox(), gridBagConstraints2);
			InterfaceConfPanel.add(getS_stEuropianCallerCheckBox(), gridBagConstraints);
			InterfaceConfPanel.add(getS_stDisableTelInterfaceCheckBox(), gridBagConstraints1);		
		}
		return InterfaceConfPanel;
	}

	private JRadioButton getS_stUSCallerCheckBox() {
		if (s_stUSCallerCheckBox == null) {
			// Despite the field names, these are radio buttons. The ButtonGroup set up in
			// createGUI makes them exclusive.
			s_stUSCallerCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("usLine"));
			s_stUSCallerCheckBox.setFont(ConstantClass.T3FONT);
		}
		return s_stUSCallerCheckBox;
	}

	private JRadioButton getS_stEuropianCallerCheckBox() {
		if (s_stEuropianCallerCheckBox == null) {
			s_stEuropianCallerCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("europeLine"));
			s_stEuropianCallerCheckBox.setFont(ConstantClass.T3FONT);
		}
		return s_stEuropianCallerCheckBox;
	}

	private JRadioButton getS_stDisableTelInterfaceCheckBox() {
		if (s_stDisableTelInterfaceCheckBox == null) {
			s_stDisableTelInterfaceCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("disable"));
			s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
		}
		return s_stDisableTelInterfaceCheckBox;
	}

	public void createGUI(TelephonyWindow telWindow){

		m_telWindow = telWindow;
		m_avInterfaceStatusEventHandler = new AVInterfaceStatusEventHandler(this);
		// Must come before the lines below, which use the title label and buttons created by this
		// layout call.
		getTelNumbersPanel();

		// Only the US and disable buttons get an action command and the handler here. The European
		// button is given neither.
		s_stUSCallerCheckBox.setActionCommand("USLine");
		s_stUSCallerCheckBox.addActionListener(m_avInterfaceStatusEventHandler);
		s_stUSCallerCheckBox.setFont(ConstantClass.T3FONT);
	
    	// Replaces the bold title font set in getTitlePanel with the plain T3FONT.
    	m_titleLabel.setFont(ConstantClass.T3FONT);
    	s_stUSCallerCheckBox.setFont(ConstantClass.T3FONT);
    	s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
    	s_stEuropianCallerCheckBox.setFont(ConstantClass.T3FONT);

		s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
		s_stDisableTelInterfaceCheckBox.addActionListener(m_avInterfaceStatusEventHandler);

		// Grouping allows at most one of the three buttons to be selected. Selecting one clears
		// the others.
		ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(s_stUSCallerCheckBox);
		btnGroup.add(s_stEuropianCallerCheckBox);
		btnGroup.add(s_stDisableTelInterfaceCheckBox);

		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		// These command strings are what the event handler receives from each ActionEvent to tell
		// the buttons apart.
		s_currentValuesButton.setActionCommand("CurrValues");
		s_currentValuesButton.addActionListener(m_avInterfaceStatusEventHandler);

		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_avInterfaceStatusEventHandler);

		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_avInterfaceStatusEventHandler);

		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_avInterfaceStatusEventHandler);

		// Help goes straight to the help broker through its own listener, not through the event
		// handler.
		m_helpButton.addActionListener(new ActionListener()
    	{
    		public void actionPerformed(ActionEvent evt) 
			{
    			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_INTERFACE_STATUS", true);
    		}
    	});
	}

	/**
	 * Because the buttons are grouped, at most one flag is true. All three are false if nothing
	 * has been selected yet.
	 */
	public IACLIDInfo getData() {

		boolean usline = s_stUSCallerCheckBox.isSelected();
		boolean euline = s_stEuropianCallerCheckBox.isSelected();
		boolean disableAll = s_stDisableTelInterfaceCheckBox.isSelected();
		return new IACLIDInfo(usline, euline, disableAll);
	}

	/**
	 * Only the US and European buttons are toggled. The disable button stays enabled whatever the
	 * status.
	 */
	public void enableDisable(boolean status) {

		s_stUSCallerCheckBox.setEnabled(status);
		s_stEuropianCallerCheckBox.setEnabled(status);
	}
	/**
	 * The protocol must not be null. Only the exact, case-sensitive values "US" and "EU" select a
	 * button. Any other value leaves the current selection unchanged.
	 */
	public void refresh(String protocol) {
		
		if(protocol.equals("US"))
			s_stUSCallerCheckBox.setSelected(true);
		if(protocol.equals("EU"))
			s_stEuropianCallerCheckBox.setSelected(true);
		
	}

	public TelephonyWindow getTelephonyWindow() 
	{
		return m_telWindow;
	}

    /**
     * true enables and false disables the three shared buttons. It needs those static buttons to
     * have been created by some instance's createGUI first.
     */
    public static void notifyUTDisconnected(boolean status)
    {
    	s_applyButton.setEnabled(status);
    	s_saveButton.setEnabled(status);
    	s_currentValuesButton.setEnabled(status);
    }	

}
