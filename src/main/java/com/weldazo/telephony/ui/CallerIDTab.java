/*
 * Builds the caller ID settings panel: a CLIR checkbox and a CLIP checkbox, a current-values
 * button, and a help, save, cancel and apply row. Current values, save, cancel and apply all go to
 * one CallerIDEventHandler. Clicking a checkbox sets a public static dirty flag that the handler
 * reads to decide which setting to send, and refresh clears that flag when a service result is
 * written back into the box. getData turns the checkbox state into mode strings, with the CLIR box
 * inverted. The checkboxes and three buttons are static, so createGUI must run before getData,
 * refresh or notifyUTDisconnected are used.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.bo.CallerIDInfo;

import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CallerIDTab extends JPanel implements TelSupplementaryServicesUI{

	
	/// create widgets
	private static JCheckBox s_stAllowCalleridCB,s_stShowAlertCB;
	private JLabel m_titleLabel;
	private JPanel m_upperbottomPanel,m_bottomPanel;
	/**
	 * Static so notifyUTDisconnected can reach them without an instance; each createGUI call
	 * replaces them.
	 */
	private static JButton s_applyButton, s_saveButton,s_currentValuesButton;
	private CallerIDEventHandler m_callerIdEventHandler;
	
	private Map m_screenLabelsHashMap;
	
	/**
	 * Window passed to createGUI; the event handler closes it on Save and Cancel.
	 */
	private TelephonyWindow m_telWindow;
	/**
	 * Dirty flags: set by a click on the matching checkbox, cleared by the event handler after
	 * sending, and cleared by refresh when a result arrives.
	 */
	public static boolean s_bClipFlag = false,s_bClipStatus = false;
	public static boolean s_bClirFlag = false,s_bClirStatus = false;
	
	/* added for help button */
	private JButton m_cancelButton,m_helpButton;
	/**
	 * Key passed to the help broker by the help button.
	 */
	private String m_smyAliasName = "CallerIDTab";
	
	/**
	 * Loads the "callerID" screen texts and shows a message if loading fails; the widgets are
	 * built later, in createGUI.
	 */
	public CallerIDTab() {
		
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());	

		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
		
	}
	
	/**
	 * Creates the handler first because the button listeners added below refer to it; with the
	 * null layout, each widget is placed by its setBounds values.
	 */
	public void createGUI(TelephonyWindow telWindow){
		
		m_callerIdEventHandler = new CallerIDEventHandler(this);
		m_telWindow = telWindow;
		setLayout(null);
		m_titleLabel = new JLabel((String)m_screenLabelsHashMap.get("title"));
		m_titleLabel.setFont(ConstantClass.T3FONT);
			
		m_titleLabel.setBounds(20,30,650,20);
		s_stAllowCalleridCB = new JCheckBox((String)m_screenLabelsHashMap.get("clirLbl"));
		s_stAllowCalleridCB.setFont(ConstantClass.T3FONT);
		s_stAllowCalleridCB.setBounds(20,60,650,20);
		
		// An ActionEvent fires on a user click, not on setSelected, so refresh can update the box
		// without marking the setting dirty.
		s_stAllowCalleridCB.addActionListener(new ActionListener(){
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				s_bClirFlag = true;
			}
		});
		
		s_stShowAlertCB = new JCheckBox((String)m_screenLabelsHashMap.get("clipLbl"));
		s_stShowAlertCB.setFont(ConstantClass.T3FONT);
		s_stShowAlertCB.setBounds(20,90,650,20);
		
		s_stShowAlertCB.addActionListener(new ActionListener(){
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				s_bClipFlag = true;
			}
		});
		m_upperbottomPanel = new JPanel();
		m_upperbottomPanel.setLayout(new BoxLayout(m_upperbottomPanel,BoxLayout.X_AXIS));
		m_upperbottomPanel.setBounds(20,230,580,25);
		
		s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_callerIdEventHandler);

		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel,BoxLayout.X_AXIS));
		// Button panel position depends on the UT profile
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String m_strLastUTName = sessionInfo.getUTProfileName(); //UTName  UT service profile name
			
		// Profile names are compared ignoring case; these two profiles put the button row 100
		// pixels lower, at y 440 instead of 340.
		if(m_strLastUTName.equalsIgnoreCase("TT700") || m_strLastUTName.equalsIgnoreCase("TT727"))
		{
			m_bottomPanel.setBounds(30,440,580,50);
		}
		else
			m_bottomPanel.setBounds(30,340,580,50);
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		
		s_applyButton = new JButton((String)m_screenLabelsHashMap.get("apply"));
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_callerIdEventHandler);

		s_saveButton = new JButton((String)m_screenLabelsHashMap.get("save"));
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_callerIdEventHandler);
//Added for help button
		m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_callerIdEventHandler);

		m_helpButton = new JButton((String)m_screenLabelsHashMap.get("help"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.addActionListener(new ActionListener(){
									public void actionPerformed(java.awt.event.ActionEvent evt){
									IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);}
								});	
		
//End on help button	
		
		m_upperbottomPanel.add(Box.createHorizontalStrut(150));
		// The 150-pixel strut pushes the current-values button right, and the glue after it takes
		// up the remaining width.
		m_upperbottomPanel.add(s_currentValuesButton);
		m_upperbottomPanel.add(Box.createHorizontalGlue());

		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_helpButton);
		// Glue keeps help at the left and pushes save, cancel and apply to the right edge, each
		// separated by a strut.
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(Box.createHorizontalStrut(15));

		this.add(m_titleLabel);
		this.add(s_stAllowCalleridCB);
		this.add(s_stShowAlertCB);
		this.add(m_upperbottomPanel);
		this.add(Box.createVerticalStrut(100));
		this.add(m_bottomPanel);
		this.add(Box.createVerticalStrut(20));

	}
	
	/**
	 * CLIP is "1" when its box is selected and "0" otherwise, while CLIR is inverted: "0" when its
	 * box is selected and "1" when not. Both infos are always built; the handler sends only those
	 * whose dirty flags are set.
	 */
	public CallerIDInfo getData(){
		String clipmode = null;
		String clirmode = null;
		if(s_stAllowCalleridCB.isSelected()){
				clirmode = "0"; 
		}
		else {
			clirmode = "1";
		}
		LogController.getLogController().addLogMsg("debug","info",
		getClass().getName()+":"+"CLIR mode is"+clirmode);
		CLIRInfo clirInfo = new CLIRInfo(clirmode);
		
		if(s_stShowAlertCB.isSelected()){
				clipmode = "1"; 
		}
		else {
			clipmode = "0";
		}
		LogController.getLogController().addLogMsg("debug","info",
		getClass().getName()+":"+"CLIP mode is"+clipmode);
		CLIPInfo clipInfo = new CLIPInfo(clipmode);
		
		return new CallerIDInfo(clipInfo,clirInfo);
	}
	
	
	/**
	 * Mode "1" selects the CLIP box and "0" clears it; any other mode leaves the box unchanged,
	 * though the dirty flag is still cleared.
	 */
	public void refresh(CLIPInfo info){
		
		LogController.getLogController().addLogMsg("debug","info",
		getClass().getName()+":"+"in refresh of clip in callerIDTab");
		s_bClipFlag = false;
		if(info.getMode().equals("1")){
			s_stShowAlertCB.setSelected(true);
		} else if(info.getMode().equals("0")){
			s_stShowAlertCB.setSelected(false);
		}

	}
	/**
	 * Inverse of getData's CLIR mapping: mode "1" clears the box and "0" selects it.
	 */
	public void refresh(CLIRInfo info){
		s_bClirFlag = false;
		LogController.getLogController().addLogMsg("debug","info",
		getClass().getName()+":"+"in refresh of clir in callerIDTab");
		if(info.getMode().equals("1")){
			s_stAllowCalleridCB.setSelected(false);
		}
		else if(info.getMode().equals("0")){
			s_stAllowCalleridCB.setSelected(true);
		}
	}
	
	public TelephonyWindow getTelephonyWindow(){
		return m_telWindow;
	}

	/**
	 * True enables the apply, save and current-values buttons and false disables them; cancel and
	 * help stay usable.
	 */
	public static void notifyUTDisconnected(boolean status){
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}
	
}
