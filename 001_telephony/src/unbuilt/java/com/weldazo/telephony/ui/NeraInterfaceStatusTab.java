/*
 * Swing settings tab that lets the user switch the ISDN telephony interface on or off, or disable
 * ISDN and Bluetooth together, and shows the values reported by the UT. The constructor loads the
 * label map; createGUI then builds the widgets lazily through the getX methods and attaches one
 * NeraInterfaceStatusListener to the checkboxes and the save, apply, cancel and current-values
 * buttons. Outgoing data comes from getData, which turns the checkbox states into InterfaceConfig
 * entries. Incoming data goes through updateUIDataFromUT, which feeds each reported
 * InterfaceConfig to refresh. Two remembered flags, checkEnableISDN and checkEnableBTH, carry
 * interface state between refresh calls, and m_bIsdnFlag controls whether getData includes an ISDN
 * entry.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.event.NeraInterfaceStatusListener;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class NeraInterfaceStatusTab extends JPanel implements
		TelSupplementaryServicesUI {
	private JLabel m_titleLabel;
	private JCheckBox s_stISDNCheckBox;
	private JCheckBox s_stDisableTelInterfaceCheckBox;
	/**
	 * Set through setM_bIsdnFlag and read by getData to decide whether an ISDN entry is sent;
	 * refresh and updateUIDataFromUT both clear it.
	 */
	private boolean m_bIsdnFlag;
	private NeraInterfaceStatusListener m_neraInterfaceStatusListener;
	/**
	 * Label texts keyed by names such as "title", "isdn", "save" and "success"; stays null if
	 * loading in the constructor fails.
	 */
	private Map m_screenLabelsHashMap;

	private JPanel m_bottomPanel;
	private JButton s_applyButton;

	private JButton s_saveButton;
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	private JButton m_cancelButton;
	
	private JPanel m_currentValuesPanel;
	private JButton s_currentValuesButton;
	/**
	 * Both flags record whether the last reported status for that interface was "0"; refresh
	 * disables ISDN only when both are true, so they persist across refresh calls and responses.
	 */
	private boolean checkEnableISDN = false;
	private boolean checkEnableBTH = false;
	private String m_smyAliasName = "NeraInterfaceStatusTab";

	/**
	 * Holds the last panel built by getInstance.
	 */
	private static NeraInterfaceStatusTab m_NeraInterfaceStatusTab ;
	private JPanel TelNumbersPanel = null;
	public boolean isViasat = false;
	private JPanel m_mainbottomPanel;

	/**
	 * Only loads the "neraInterface" labels; no widgets exist until createGUI runs. On a missing
	 * file or resource the message is shown and the map stays null.
	 */
	public NeraInterfaceStatusTab()
	{		
		try {
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("neraInterface");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
	}
	
	/**
	 * Builds a new tab on every call, stores it in the static field and returns it;
	 * updateUIDataFromUT passes the result as the dialog parent.
	 */
	public NeraInterfaceStatusTab getInstance()
	{	
		m_NeraInterfaceStatusTab =new NeraInterfaceStatusTab();
		return m_NeraInterfaceStatusTab;
	}

	/**
	 * This method lays out this tab
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getTelNumbersPanel() {
		// Lays the tab itself out: title on top, the two checkboxes in the centre, the button rows
		// at the bottom. It returns this panel, and calling it also creates every widget that
		// createGUI wires afterwards.
		setLayout(new BorderLayout());
		// Add title panel
		add(getTitlePanel(),BorderLayout.NORTH);
		// Add interface configuration panel
		add(getNumMainPanel(),BorderLayout.CENTER);
		// Add buttons panel
		add(getButtonsPanel(),BorderLayout.SOUTH);
		this.setPreferredSize(new Dimension(TelephonyWindow.MainPanel_Width,
				TelephonyWindow.MainPanel_Height));
		return this;
	}

	/**
	 * This method initializes Title Panel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel TitlePanel = null;

	private JPanel getTitlePanel() {
		if (TitlePanel == null) {
			m_titleLabel = new JLabel();
			// The cast assumes the label map holds String values.
			m_titleLabel.setText((String) m_screenLabelsHashMap.get("title"));
			m_titleLabel.setFont(ConstantClass.T3FONT_BOLD);

			TitlePanel = new JPanel();
			// Left-aligned, with 10 px horizontal and 15 px vertical gaps around the title.
			TitlePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 10, 15));
			TitlePanel.setPreferredSize(new Dimension(600, 45));

			TitlePanel.add(m_titleLabel, null);
		}
		return TitlePanel;
	}

	/**
	 * This method initializes NumMainPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel NumMainPanel = null;

	private JPanel getNumMainPanel() {
		if (NumMainPanel == null) {
			NumMainPanel = new JPanel();
			NumMainPanel.setLayout(new BorderLayout());
			NumMainPanel.setBorder(new EtchedBorder());
			// Putting the checkbox grid in NORTH keeps it at its preferred height at the top of
			// the etched border instead of stretching it.
			NumMainPanel.add(getInterfaceConfPanel(), BorderLayout.NORTH);
		}
		return NumMainPanel;

	}

	/**
	 * This method initializes CurrValuesPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel CurrValuesPanel = null;

	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();

			CurrValuesPanel.setLayout(new FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton(), null);

		}

		return CurrValuesPanel;
	}

	/**
	 * This method initializes S_currentValuesButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_currentValuesButton() {
		if (s_currentValuesButton == null) {
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap
					.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}

	/**
	 * This method initializes OKPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel OKPanel = null;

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

	/**
	 * This method initializes S_saveButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_saveButton() {
		if (s_saveButton == null) {
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton.setFont(ConstantClass.T3FONT);
		}
		return s_saveButton;
	}

	/**
	 * This method initializes S_applyButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getS_applyButton() {
		if (s_applyButton == null) {
			s_applyButton = new JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);
		}
		return s_applyButton;
	}

	/**
	 * This method initializes m_bottomPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();

			// The nested getter returns the panel just created, because the field is already
			// assigned, so BoxLayout gets the same panel it lays out.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new java.awt.Dimension(
					TelephonyWindow.InnerPanel_Width,
					TelephonyWindow.InnerPanel_Height));
			m_bottomPanel.setBorder(new EtchedBorder());
			// Help sits on the left and the save, apply and cancel group on the right, side by
			// side along the X axis.
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}
		return m_bottomPanel;
	}

	/**
	 * This method initializes m_cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_cancelButton() {
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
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
	private JButton getM_helpButton() {
		if (m_helpButton == null) {
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}

	/**
	 * This method initializes buttonsPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel buttonsPanel = null;

	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			// As with the bottom panel, the inner getter returns the new panel itself, so the
			// current-values row is stacked above the bottom bar.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					javax.swing.BoxLayout.Y_AXIS));
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		}
		return buttonsPanel;
	}

	/**
	 * This method initializes helpPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel helpPanel = null;

	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);
			helpPanel.setLayout(objFlowLayout);
			objFlowLayout.setVgap(4);
			helpPanel.add(getM_helpButton());
		}
		return helpPanel;
	}

	/**
	 * This method initializes InterfaceConfPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel InterfaceConfPanel = null;
	private JPanel TopPanel = null;

	private JPanel getInterfaceConfPanel() {
		if (InterfaceConfPanel == null) {
		
			// Constraints for the second row (gridy 1), which holds the disable checkbox. Both
			// rows use column 0, are anchored west with a 5 px left inset, get 7 px extra height
			// from ipady, and take weightx 1 so spare width goes to the right of the boxes.
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.anchor = gridBagConstraints2.WEST;
			
			gridBagConstraints2.weightx = 1.0;
			gridBagConstraints2.ipady = 7;
			gridBagConstraints2.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints2.gridy = 1;
			
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.ipady = 7;
			gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
			gridBagConstraints1.gridy = 0;
			InterfaceConfPanel = new JPanel();
			InterfaceConfPanel.setPreferredSize(new java.awt.Dimension(
					350, 100));

			InterfaceConfPanel.setLayout(new GridBagLayout());
			
			InterfaceConfPanel.add(getS_stISDNCheckBox(), gridBagConstraints1);
			InterfaceConfPanel.add(getS_stDisableTelInterfaceCheckBox(),
					gridBagConstraints2);
		}
		return InterfaceConfPanel;
		 
	}

	/**
	 * This method initializes S_stISDNCheckBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stISDNCheckBox() {
		if (s_stISDNCheckBox == null) {
			s_stISDNCheckBox = new JCheckBox(
					(String) m_screenLabelsHashMap.get("isdn"));
			s_stISDNCheckBox.setFont(ConstantClass.T3FONT);
		}
		return s_stISDNCheckBox;
	}
	/**
	 * This method initializes S_stDisableTelInterfaceCheckBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getS_stDisableTelInterfaceCheckBox() {
		if (s_stDisableTelInterfaceCheckBox == null) {
			s_stDisableTelInterfaceCheckBox = new JCheckBox(
					(String) m_screenLabelsHashMap.get("disable"));
			s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
		}
		return s_stDisableTelInterfaceCheckBox;
	}

	/**
	 * Must be called once after construction: it stores the window, builds the layout, then sets
	 * action commands and listeners on the widgets that getTelNumbersPanel created. Calling it
	 * twice would add a second listener to each control.
	 */
	public void createGUI(TelephonyWindow telWindow) {

		m_telWindow = telWindow;
		getTelNumbersPanel();
		m_neraInterfaceStatusListener = new NeraInterfaceStatusListener(this);

		s_stISDNCheckBox.setFont(ConstantClass.T3FONT);
		// The listener tells the controls apart by these command strings: "isdn", "disableAll",
		// "CurrentValues", "Apply", "Save" and "Cancel".
		s_stISDNCheckBox.setActionCommand("isdn");
		s_stISDNCheckBox.addActionListener(m_neraInterfaceStatusListener);
		
		s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
		s_stDisableTelInterfaceCheckBox
				.addActionListener(m_neraInterfaceStatusListener);

		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.addActionListener(m_neraInterfaceStatusListener);

		s_applyButton.setActionCommand("Apply");
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.addActionListener(m_neraInterfaceStatusListener);

		s_saveButton.setActionCommand("Save");
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.addActionListener(m_neraInterfaceStatusListener);

		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_neraInterfaceStatusListener);

		m_helpButton.setFont(ConstantClass.T3FONT);
		// Help does not go through the shared listener and has no action command; it opens the
		// interface-status help topic in the main window directly.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						"TELSETT_INTERFACE_STATUS", true);
			}
		});
	}

	/**
	 * Returns the interface configurations to send, based on the state of the
	 * checkboxes
	 * @return List of InterfaceConfig entries
	 */
	public List getData() {

		System.out.println("***************************blueToothFlagisdnFlag"
				+ m_bIsdnFlag);
		java.util.List inisInfoList = new java.util.ArrayList();
		String status = null;

		if (s_stDisableTelInterfaceCheckBox.isSelected()) {
			status = "0";
			inisInfoList.add(new InterfaceConfig("isdn", status));

			inisInfoList.add(new InterfaceConfig("bt", status));

		} else {

			if (s_stISDNCheckBox.isSelected())
				status = "1";

			else
				status = "0";
			// No Bluetooth entry is produced in this branch, even when disable is not selected.
			if (m_bIsdnFlag)
				inisInfoList.add(new InterfaceConfig("isdn", status));

		}

		return inisInfoList;

	}

	/**
	 * This method is used to update the UI components from an InterfaceConfig
	 */
	private void refresh(InterfaceConfig info) {

		if (info.getInterface().equals("isdn")) {
			if (info.getStatus().equals("0")) {
				s_stISDNCheckBox.setEnabled(true);
				s_stISDNCheckBox.setSelected(false);
				checkEnableISDN = true;

			} else {
				s_stISDNCheckBox.setEnabled(true);
				s_stISDNCheckBox.setSelected(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableISDN = false;
			}
		}

		else if (info.getInterface().equals("bt")) {
			if (info.getStatus().equals("0")) {
				s_stISDNCheckBox.setEnabled(true);
				checkEnableBTH = true;

			} else {
				s_stISDNCheckBox.setEnabled(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableBTH = false;
			}
		}

		// Once both interfaces have reported "0", possibly in different responses, ISDN is greyed
		// out and unchecked and disable is checked. For example, a response of [isdn "0", bt "0"]
		// marks ISDN on the first call and Bluetooth on the second, and this block fires on the
		// second call.
		if (checkEnableBTH && checkEnableISDN) {
			s_stISDNCheckBox.setEnabled(false);
			s_stISDNCheckBox.setSelected(false);
			s_stDisableTelInterfaceCheckBox.setSelected(true);
			s_stDisableTelInterfaceCheckBox.setEnabled(true);
		}
		// After any response is applied, ISDN is left out of getData until setM_bIsdnFlag(true) is
		// called again.
		m_bIsdnFlag = false;
	}

	/**
	 * This method enables or disables the ISDN checkbox; "true" makes it
	 * enabled, "false" makes it disabled
	 */
	public void enableDisable(boolean status) {
		s_stISDNCheckBox.setEnabled(status);
	}

	/**
	 * This method controls the selection of the ISDN checkbox determined by
	 * selectStatus
	 */
	public void setSelected(boolean selectStatus) {
		s_stISDNCheckBox.setSelected(selectStatus);
	}

	/**
	 * This method return the Telephony Window
	 */
	public TelephonyWindow getTelephonyWindow() {
		return m_telWindow;
	}

	/**
	 * This method enables/disables the controls based on the status of the UT
	 * connection
	 */
	public void notifyUTDisconnected(boolean status) {
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);

	}

	/**
	 * These setters let code outside this class reset the remembered states that refresh combines.
	 */
	public void setCheckEnableISDN(boolean checkEnableISDN) {
		this.checkEnableISDN = checkEnableISDN;
	}

	public void setCheckEnableBTH(boolean checkEnableBTH) {
		this.checkEnableBTH = checkEnableBTH;
	}

	/**
	 * This method will return the status of Disable Telephony Interface Check
	 * box
	 */
	public boolean isTelInterfaceCheckBoxDisable() {
		return s_stDisableTelInterfaceCheckBox.isSelected();

	}

	/**
	 * Reads the pending response from the shared service manager. A List is treated as
	 * InterfaceConfig entries applied in list order, because the combined disable state depends on
	 * order; any other object is only printed. After that, the success dialog is shown once, and
	 * the message flag is set true so that later updates stay silent until it is set false again.
	 */
	public void updateUIDataFromUT() {

		System.out.println("In updateUI of NeraInterfaceStatusTab****** : ");

		Object obj = TelephonyServiceManager.getTelephonyServiceManager()
				.getCommandResponse();
		if (obj instanceof List) {
			List list = (List) obj;

			for (Iterator it = list.iterator(); it.hasNext();) {
				// The cast fails with a ClassCastException if the list holds anything other than
				// InterfaceConfig.
				InterfaceConfig ic = (InterfaceConfig) it.next();
				refresh(ic);
			}
		} else {
			System.out.println("response for INIS is in EH" + obj);
		}
		m_bIsdnFlag = false;
		if (!TelephonyServiceManager.getTelephonyServiceManager()
				.getMessageFlag()) {
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
					.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog
					.showMessageDialog(getInstance(),
							(String) m_screenLabelsHashMap.get("success"),
							(String) m_screenLabelsHashMap.get("info"),
							JOptionPane.INFORMATION_MESSAGE, icon);
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(
					true);
		}
	}

	/**
	 * This method sets the Flag for ISDN Request
	 * 
	 * @param isdnFlag
	 */
	public void setM_bIsdnFlag(boolean isdnFlag) {
		m_bIsdnFlag = isdnFlag;
	}

}
