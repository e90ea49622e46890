package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundBorder;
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

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * 
 * This class is used as a panel. It contains the contacts panel on the left
 * hand side and headsetDiallingPanel on the right hand side.
 */

public class InCallTelephonyTab extends JPanel {

	/** Panel to hold the button */
	private JPanel m_transferBtnPanel;
	/** Map containing the labels of the UI components */
	private Map m_screenLabelsHashMap;

	final NewContactsUI contactsUI;

	/** HeadsetDiallingPanel reference */
	private HeadsetDiallingPanel m_headsetpanel;

	/**
	 * Advanced button, used to start the telephony window
	 */
	private JButton advancedBtn = null;

	/** instance of InCallTelephonyTab */
	private static InCallTelephonyTab m_instance;

	/** alias name of the help topic for the screen **/
	private String m_smyAliasName = "InCallTelephonyTab";

	/**
	 * method to get the instance of class
	 * 
	 * @return InCallTelephonyTab - instance of same
	 */
	public static synchronized InCallTelephonyTab getInstance() {
		// Later calls also refresh the call panels of the existing headset panel.
		if (m_instance == null) {
			m_instance = new InCallTelephonyTab();
		} else {
			m_instance.getHeadsetpanel().updateCallPanels();
		}
		return m_instance;
	}

	/**
	 * constructor for in call tab
	 */
	private InCallTelephonyTab() {
		// Total width is the sum of the columns: 320 contacts + 7 strut + 26 transfer + 7 strut +
		// 250 right panel = 610.
		int width = 610;
		int height = 260;
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
		int nWidth = 320;
		int nHeight = 260;
		/** panel to hold the contacts */
		JPanel telContainerPanel = new JPanel();
		telContainerPanel.setLayout(new BoxLayout(telContainerPanel, BoxLayout.Y_AXIS));
		telContainerPanel.setBackground(Color.white);
		telContainerPanel.setForeground(Color.white);
		telContainerPanel.setPreferredSize(new Dimension(nWidth, nHeight));
		telContainerPanel.setMaximumSize(new Dimension(nWidth, nHeight));
		telContainerPanel.setMinimumSize(new Dimension(nWidth, nHeight));

		contactsUI = new NewContactsUI(0, 0, true);
		telContainerPanel.add(contactsUI);

		contactsUI.start();

		/** button panel */
		JPanel telSettingsBtnPanel = new JPanel();
		telSettingsBtnPanel.setBackground(Color.white);
		telSettingsBtnPanel.setLayout(new BoxLayout(telSettingsBtnPanel, BoxLayout.X_AXIS));
		telSettingsBtnPanel.setPreferredSize(new Dimension(310, 21));
		telSettingsBtnPanel.setMaximumSize(new Dimension(310, 21));
		telSettingsBtnPanel.setMinimumSize(new Dimension(310, 21));

		// advancedBtn must exist before getTransferPanel runs, because that method may disable it.
		advancedBtn = new JButton((String) m_screenLabelsHashMap.get("advanced"));
		advancedBtn.setBorder(new RoundBorder(0, 3, 0, 0, 10));
		advancedBtn.setFont(ConstantClass.T3FONT);
		advancedBtn.setMargin(new Insets(0, 0, 0, 0));
		advancedBtn.setPreferredSize(new Dimension(100, 21));
		advancedBtn.setMaximumSize(new Dimension(100, 21));
		advancedBtn.setMinimumSize(new Dimension(60, 21));

		/** security settings */
		String strRestrictionLevel = "";
		/** flag set for admin */
		boolean bAdmin = false;
		// Only the Corporate edition applies user restrictions: a non-admin whose setting is
		// "PMax" gets the Advanced button disabled.
		if (com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate")) {
			ProfileResourceManager profileResourceManager = new ProfileResourceManager();
			User user = profileResourceManager.getCurrentUser();
			strRestrictionLevel = user.getSetting();
			bAdmin = user.isAdmin();
			if (!bAdmin && strRestrictionLevel.equalsIgnoreCase("PMax")) {
				advancedBtn.setEnabled(false);
			}
		}

		advancedBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The telephony window opens only while MapHandler.getIsExitPointingFlag() is
				// true; otherwise an information dialog shows the "register_network" label.
				if (MapHandler.getIsExitPointingFlag()) {
					new TelephonyWindow();
				} else {
					ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
					JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String) m_screenLabelsHashMap.get("register_network"), (String) m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);

				}
			}
		});

		JButton helpBtn = new JButton((String) m_screenLabelsHashMap.get("help"));
		helpBtn.setBorder(new RoundBorder(0, 3, 0, 0, 10));
		helpBtn.setFont(ConstantClass.T3FONT);
		helpBtn.setMargin(new Insets(0, 0, 0, 0));
		helpBtn.setPreferredSize(new Dimension(60, 21));
		helpBtn.setMaximumSize(new Dimension(60, 21));
		helpBtn.setMinimumSize(new Dimension(60, 21));
		helpBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
			}
		});

		// The glue pushes Help and Advanced to the right edge of the button row.
		telSettingsBtnPanel.add(Box.createHorizontalGlue());
		telSettingsBtnPanel.add(helpBtn);
		telSettingsBtnPanel.add(Box.createHorizontalStrut(5));
		telSettingsBtnPanel.add(advancedBtn);
		telSettingsBtnPanel.add(Box.createHorizontalStrut(5));

		/** headset panel, the column 3 size */
		m_headsetpanel = new HeadsetDiallingPanel(250, 229);
		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(Color.white);
		rightPanel.setPreferredSize(new Dimension(250, 260));
		rightPanel.setMaximumSize(new Dimension(250, 260));
		rightPanel.setMinimumSize(new Dimension(250, 260));
		rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
		rightPanel.add(m_headsetpanel);
		rightPanel.add(Box.createVerticalStrut(5));
		rightPanel.add(telSettingsBtnPanel);
		rightPanel.add(Box.createVerticalStrut(5));

		/** set the size */
		setPreferredSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width, height));
		setBackground(Color.white);

		/** the col1, 3 setters */
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(telContainerPanel);
		add(Box.createHorizontalStrut(7));
		// Called after advancedBtn is created; see getTransferPanel.
		add(getTransferPanel());
		add(Box.createHorizontalStrut(7));
		add(rightPanel);
		setBackground(Color.white);

	}

	/**
	 * Method to refresh the table to get the updated phone contacts is SIM
	 * number is different
	 */
	public void refreshPhoneContacts() {
		/** check if the PB is ready */
		if (SimStatusHandler.getPBStatus()) {
			getPhoneNumbers();
		} else {
			// When the SimStatusHandler.getPBStatus() check fails, no contacts are loaded and the
			// transfer button is disabled.
			m_addContactBtn.setEnabled(false);
		}
	}

	/** Button to transfer the contacts */
	private JButton m_addContactBtn;

	/**
	 * Method used to add the button to transfer the contacts
	 * 
	 * @return Jpanel containing button
	 */
	private JPanel getTransferPanel() {

		ClassLoader classLoader = getClass().getClassLoader();

		ImageIcon icon = new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/num_thru_static.png"));

		final ImageIcon pressedIcon = new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/num_thru_dwn.png"));
		final ImageIcon rollIcon = new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/num_thru_roll.png"));

		// The three icons are swapped by the mouse listener: rollover on enter, pressed on click,
		// static on exit.
		m_addContactBtn = new TelRoundButton(icon);

		m_addContactBtn.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				super.mouseEntered(e);

				m_addContactBtn.setIcon(rollIcon);
			}

			public void mouseClicked(MouseEvent e) {
				super.mouseClicked(e);
				m_addContactBtn.setIcon(pressedIcon);

			}

			public void mouseExited(MouseEvent e) {
				super.mouseExited(e);
				m_addContactBtn.setIcon(icon);

			}

		});
		// Absolute position; takes effect only because the panel below has a null layout. The
		// 26-pixel width matches the panel width.
		m_addContactBtn.setBounds(0, 20, 26, 26);

		m_addContactBtn.setMargin(new Insets(0, 0, 0, 0));

		m_addContactBtn.addActionListener(new ContactTransferListener(this));

		/** panel for containing them */
		m_transferBtnPanel = new JPanel();
		m_transferBtnPanel.setLayout(null);
		m_transferBtnPanel.add(m_addContactBtn);
		m_transferBtnPanel.setPreferredSize(new Dimension(26, 260));
		m_transferBtnPanel.setMaximumSize(new Dimension(26, 260));
		m_transferBtnPanel.setMinimumSize(new Dimension(26, 260));
		m_transferBtnPanel.setBackground(Color.white);

		// disable the button in case of UT not being connected
		if (!StartupManager.isConnectionAvailable()) {
			// Both the transfer and Advanced buttons start disabled when there is no connection;
			// notifyUTDisconnect sets them again later.
			m_addContactBtn.setEnabled(false);
			advancedBtn.setEnabled(false);
		}
		return m_transferBtnPanel;
	}

	/**
	 * @return Returns the contactsUI.
	 */
	public NewContactsUI getContactsUI() {
		return contactsUI;
	}

	/**
	 * This method sets the phone contacts data into the contacts panel
	 */
	public void getPhoneNumbers() {
		// The wait cursor stays on the launch pad frame while setData runs; setting null
		// afterwards restores the inherited cursor.
		LaunchPad.getLaunchPadFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		contactsUI.setData();
		LaunchPad.getLaunchPadFrame().setCursor(null);
	}

	/** Method that gets called when connect status changes */
	public void notifyUTDisconnect(boolean connectStatus) {
		LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "*****Disabling transfer buttons*****");
		// True enables the transfer, Advanced and contacts controls, false disables them. The call
		// list is cleared in both cases.
		advancedBtn.setEnabled(connectStatus);
		m_addContactBtn.setEnabled(connectStatus);
		contactsUI.disableComponents(connectStatus);
		m_headsetpanel.changeScreenStatus(connectStatus);
		TelephonyUIManager.getInstance().clearCallList();
	}

	/**
	 * method to get the instance of HeadsetDiallingPanel
	 * 
	 * @return HeadsetDiallingPanel
	 */
	public HeadsetDiallingPanel getHeadsetpanel() {
		return m_headsetpanel;
	}
}
