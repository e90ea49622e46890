/*
 * A settings tab that lets the user switch the ISDN and Bluetooth telephony interfaces on or off,
 * or disable both at once, using absolutely positioned Swing components whose texts come from the
 * "neraInterface" screen resources. The constructor loads the label map, and createGUI then builds
 * the components and routes every action except Help to one NeraInterfaceStatusEventHandler that
 * is given this panel. getData turns the current check box state into InterfaceConfig entries, and
 * refresh applies one reported InterfaceConfig back onto the boxes. The check boxes and the Apply,
 * Save and Current Values buttons are static, so each createGUI call replaces the ones that every
 * instance and the static notifyUTDisconnected work on.
 */
package com.weldazo.telephony.ui;

import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class NeraInterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI{
	private JLabel m_titleLabel;
	/**
	 * Static, so these boxes are shared by all instances and replaced by each createGUI call; they
	 * are null until createGUI has run.
	 */
	public static JCheckBox s_stISDNCheckBox;
	public static JCheckBox s_stBlueToothCheckBox;
	public static JCheckBox s_stDisableTelInterfaceCheckBox;
	/**
	 * Gates for getData: an "isdn" or "bt" entry is only put in the list while the matching flag
	 * is true, and refresh sets both back to false.
	 */
	public boolean m_bBluetoothFlag ;
	public boolean m_bIsdnFlag;
	private NeraInterfaceStatusEventHandler m_neraInterfaceStatusEventHandler;
	private Map m_screenLabelsHashMap;
	private JPanel m_bottomPanel;

	private static  JButton s_applyButton;
	private static  JButton s_saveButton;
	private TelephonyWindow m_telWindow;
	private JButton m_helpButton;
	private JButton m_cancelButton;
	private JPanel m_currentValuesPanel;
	private static JButton s_currentValuesButton;
	/**
	 * Set by refresh when the latest ISDN status was "0", and the Bluetooth one below likewise;
	 * when both are true, refresh switches the tab to the disable-all state.
	 */
	private boolean checkEnableISDN=false;
	private boolean checkEnableBTH=false;
    private String m_smyAliasName="NeraInterfaceStatusTab";
    /**
     * Read only by createGUI, so it must be set before that call; when true, the Bluetooth box is
     * left off the panel and the disable box moves up into its y=90 slot.
     */
    public boolean isViasat=false;

	/**
	 * If the resources cannot be loaded, the message is shown and the map stays null, so the first
	 * label lookup in createGUI then throws a NullPointerException.
	 */
	public NeraInterfaceStatusTab() 
	{
		try 
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("neraInterface");
		}
		catch(FileNotFoundException e) 
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(MissingResourceException e) 
		{
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	
	public void createGUI(TelephonyWindow telWindow) 
	{
		m_telWindow=telWindow;
		this.setLayout(null);
		// One handler serves the check boxes and buttons and tells them apart by the action
		// command strings set below.
		m_neraInterfaceStatusEventHandler = new NeraInterfaceStatusEventHandler(this);
		m_titleLabel=new JLabel((String)m_screenLabelsHashMap.get("title"));
		m_titleLabel.setBounds(20, 30, 700, 20);
		m_titleLabel.setFont(ConstantClass.T3FONT);
		
		s_stISDNCheckBox = new JCheckBox((String)m_screenLabelsHashMap.get("isdn"));	
		s_stISDNCheckBox.setFont(ConstantClass.T3FONT);
		s_stISDNCheckBox.setBounds(20, 60, 700, 20);
		s_stISDNCheckBox.setActionCommand("isdn");
		s_stISDNCheckBox.addActionListener(m_neraInterfaceStatusEventHandler);
		s_stBlueToothCheckBox = new JCheckBox((String)m_screenLabelsHashMap.get("bt"));
		s_stBlueToothCheckBox.setFont(ConstantClass.T3FONT);
		s_stBlueToothCheckBox.setBounds(20,90, 700, 20);
		s_stBlueToothCheckBox.setActionCommand("bluetooth");
		s_stBlueToothCheckBox.addActionListener(m_neraInterfaceStatusEventHandler);
		s_stDisableTelInterfaceCheckBox=new JCheckBox((String)m_screenLabelsHashMap.get("disable"));
		s_stDisableTelInterfaceCheckBox.setFont(ConstantClass.T3FONT);
		if(!isViasat){
		s_stDisableTelInterfaceCheckBox.setBounds(20,120, 700, 20);
		}else
		{
			s_stDisableTelInterfaceCheckBox.setBounds(20,90, 700, 20);	
		}
		s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
		s_stDisableTelInterfaceCheckBox.addActionListener(m_neraInterfaceStatusEventHandler);
		
		m_currentValuesPanel = new JPanel();
		m_currentValuesPanel.setLayout(new BoxLayout(m_currentValuesPanel, BoxLayout.X_AXIS));
		m_currentValuesPanel.setBounds(150,230, 700, 20);
		s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.addActionListener(m_neraInterfaceStatusEventHandler);
		
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo=securityManager.getSessionInfo();
		String m_strLastUTName=sessionInfo.getUTProfileName();
		// The bottom panel sits at y=440 for the TT700 and TT727 profiles and at y=340 otherwise;
		// a null profile name would throw here.
		if(m_strLastUTName.equalsIgnoreCase("TT700") || m_strLastUTName.equalsIgnoreCase("TT727"))// For 700 and 727
		{
			m_bottomPanel.setBounds(30,440,580, 50);
		}
		else
		{
			m_bottomPanel.setBounds(30,340,580, 50);
		}
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		
		s_applyButton = new JButton((String)m_screenLabelsHashMap.get("apply"));
		s_applyButton.setActionCommand("Apply");
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.addActionListener(m_neraInterfaceStatusEventHandler);
		
		s_saveButton= new JButton((String)m_screenLabelsHashMap.get("save"));
		s_saveButton.setActionCommand("Save");
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.addActionListener(m_neraInterfaceStatusEventHandler);
		
		m_cancelButton= new JButton((String)m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_neraInterfaceStatusEventHandler);
		
		m_helpButton = new JButton((String)m_screenLabelsHashMap.get("help"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		m_helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt)
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
			}
		});
		
		m_currentValuesPanel.add(s_currentValuesButton);
		
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(Box.createHorizontalStrut(15));
		
		add(m_currentValuesPanel);
		add(m_bottomPanel);
		add(m_titleLabel);
		add(s_stISDNCheckBox);
		if(!isViasat)
		{
		add(s_stBlueToothCheckBox);
		}
		add(s_stDisableTelInterfaceCheckBox);
	}

	
	
	/**
	 * With the disable box checked, both interfaces are reported as "0" regardless of the flags;
	 * otherwise each box gives "1" or "0" and is only reported if its flag is set. For example,
	 * disable unchecked, ISDN checked, Bluetooth unchecked, m_bIsdnFlag true and m_bBluetoothFlag
	 * false gives one entry, isdn "1".
	 */
	public List getData() 
	{
		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" +"***************************blueToothFlag"+this.m_bBluetoothFlag+"isdnFlag"+m_bIsdnFlag);
		List inisInfoList = new ArrayList();
		String status=null;

		if(s_stDisableTelInterfaceCheckBox.isSelected())
		{
			status="0";
			inisInfoList.add(new InterfaceConfig("isdn",status));
			inisInfoList.add(new InterfaceConfig("bt",status));
		}
		else
		{
			if(s_stISDNCheckBox.isSelected())
			{
				status="1";
			}
			else
			{
				status="0";
			}
			if(this.m_bIsdnFlag)
				inisInfoList.add(new InterfaceConfig("isdn",status));
			if(s_stBlueToothCheckBox.isSelected())
			{
				status="1";
			}
			else
			{
				status="0";
			}
			if(this.m_bBluetoothFlag)
				inisInfoList.add(new InterfaceConfig("bt",status));

		}
		return inisInfoList;
	}

	/**
	 * Applies one interface's status: "0" deselects its box and records it as off, and any other
	 * status selects it and clears the disable box. For example, refresh(isdn "0") followed by
	 * refresh(bt "0") records both as off, so the second call disables and clears both boxes and
	 * selects the disable box.
	 */
	public void refresh(InterfaceConfig info) 
	{
		if(info.getInterface().equals("isdn"))
		{
			if(info.getStatus().equals("0"))
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stISDNCheckBox.setSelected(false);
				checkEnableISDN=true;
			}
			else
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stISDNCheckBox.setSelected(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableISDN=false;
			}
		}
		else if(info.getInterface().equals("bt"))
		{
			if(info.getStatus().equals("0"))
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setSelected(false);
				checkEnableBTH=true;
			}
			else
			{
				s_stISDNCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setEnabled(true);
				s_stBlueToothCheckBox.setSelected(true);
				s_stDisableTelInterfaceCheckBox.setSelected(false);
				checkEnableBTH=false;
			}

		}
		// Only true once both interfaces have been reported off and neither has since been
		// reported on.
		if(checkEnableBTH&&checkEnableISDN)
		{
			s_stISDNCheckBox.setEnabled(false);
			s_stISDNCheckBox.setSelected(false);
			s_stBlueToothCheckBox.setEnabled(false);
			s_stBlueToothCheckBox.setSelected(false);
			s_stDisableTelInterfaceCheckBox.setSelected(true);
			s_stDisableTelInterfaceCheckBox.setEnabled(true);
		}
			// Both gates are cleared after every refresh, so getData reports individual interfaces
			// only after they are set true again.
			this.m_bIsdnFlag=false;
			this.m_bBluetoothFlag=false;
	}
	/**
	 * enable the display
	 * disable the display
	 * @param status boolean
	 */
	public void enableDisable(boolean status) {
		// The disable-all box is not affected.
		s_stISDNCheckBox.setEnabled(status);
		s_stBlueToothCheckBox.setEnabled(status);
	}

	/**
	 * select or deselect the ISDN and Bluetooth check boxes
	 * @param selectStatus boolean
	 */
	public void setSelected(boolean selectStatus) {
		// The disable-all box keeps its current selection.
		s_stISDNCheckBox.setSelected(selectStatus);
		s_stBlueToothCheckBox.setSelected(selectStatus);
	}
	public TelephonyWindow getTelephonyWindow()
	{
		return m_telWindow;
	}

	/**
	 * Static, so it acts on the buttons from the latest createGUI call; those fields are null
	 * before the first call.
	 */
	public static void notifyUTDisconnected(boolean status) {
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}

}
