/*
 * Builds the call waiting settings panel: a check box for enabling call waiting, a CurrentValues
 * button, and a bottom row with Help, Save, Cancel and Apply, all placed at absolute pixel
 * positions. createGUI must run before getData, refresh or notifyUTDisconnected, since they use
 * the check box and buttons it creates. getData turns the check box into a CCWAInfo request, and
 * refresh sets the box from a CCWAInfo reply; CallWaitingEventHandler calls both. The check box
 * and three buttons are static, so each createGUI replaces them and every instance works on the
 * most recently built ones.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.utility.TelClassHelper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * class for Call Waiting GUI Panel
 * 
 */
public class CallWaitingTab extends JPanel implements
		TelSupplementaryServicesUI
{
	/* Declarations */
	private JPanel m_bottomPanel;

	private JPanel m_upperbottomPanel;

	/**
	 * Static so notifyUTDisconnected can reach it without an instance; replaced on each createGUI.
	 */
	private static JButton s_applyButton;

	private static JButton s_saveButton;

	private static JButton s_currentValuesButton;

	/**
	 * Static: getData and refresh on any instance read or change the box from the latest
	 * createGUI.
	 */
	private static JCheckBox s_stEnableCallWaitCheckBox;

	private CallWaitingEventHandler m_callWaitingEventHandler;

	private Map m_screenLabelsHashMap;

	private TelephonyWindow m_telWindow;
	
	private JButton m_helpButton;
		
	private JButton m_cancelButton;
	
	/**
	 * Help topic key passed to the help broker by the Help button.
	 */
	private String m_smyAliasName = "CallWaitingTab";

	/**
	 * constructor
	 */
	public CallWaitingTab()
	{
		try
		{
			// On failure only the MMI_9001 message is shown and the map keeps its null value.
			m_screenLabelsHashMap = ScreenResourceManager
					.getScreenElements("callWait");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.displayMessage("MMI_9001", "callWait_en.ini");
		}
		catch (MissingResourceException e)
		{
			MessageHandler.displayMessage("MMI_9001", "callWait_en.ini");
		}
	}

	/**
	 * create GUI for call waiting panel
	 */
	public void createGUI(TelephonyWindow telWindow)
	{
		m_telWindow = telWindow;
		// The handler gets this tab so it can call back getData, refresh and getTelephonyWindow.
		m_callWaitingEventHandler = new CallWaitingEventHandler(this);
		// With a null layout, each component's setBounds below fixes its place and size in pixels.
		setLayout(null);
		/* Enable Call Waiting Panel */
		s_stEnableCallWaitCheckBox = new JCheckBox(
				(String) m_screenLabelsHashMap.get("title"));
		s_stEnableCallWaitCheckBox.setFont(ConstantClass.T3FONT);
		s_stEnableCallWaitCheckBox.setBounds(20, 50, 650, 20);
		 
		 
		m_upperbottomPanel = new JPanel();
		m_upperbottomPanel.setLayout(new BoxLayout(m_upperbottomPanel,
				BoxLayout.X_AXIS));
		m_upperbottomPanel.setBounds(20, 230, 580, 25);

		s_currentValuesButton = new JButton((String) m_screenLabelsHashMap
				.get("currValues"));
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_callWaitingEventHandler);
		

		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
		
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String m_strLastUTName = sessionInfo.getUTProfileName();
		
		// For the two profiles named here, compared ignoring case, the bottom row sits at y 440
		// instead of 340.
		if(m_strLastUTName.equalsIgnoreCase("TT700") || m_strLastUTName.equalsIgnoreCase("TT727"))
			m_bottomPanel.setBounds(30, 440, 580, 50);
		else
			m_bottomPanel.setBounds(30, 340, 580, 50);
		
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		 

		s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_callWaitingEventHandler);
		  
		 
		s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_callWaitingEventHandler);
		
		m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_callWaitingEventHandler);
		
		m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		// The Help button sets no action command and calls the help broker directly instead of
		// going through the event handler.
		m_helpButton.addActionListener(
				new ActionListener() {      			       	
       			public void actionPerformed(ActionEvent evt) {       				
       				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
       			}
       		 	});  
		
		// A 150-pixel strut shifts CurrentValues right; the glue after it takes up the remaining
		// width.
		m_upperbottomPanel.add(Box.createHorizontalStrut(150));
		m_upperbottomPanel.add(s_currentValuesButton);
		m_upperbottomPanel.add(Box.createHorizontalGlue());
		 

		// Left to right: Help, then glue pushing Save, Cancel and Apply to the right edge, with
		// 10-pixel gaps and a 15-pixel right margin.
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(Box.createHorizontalStrut(15));
 
		 
		/* Overall GUI panel */  
		add(s_stEnableCallWaitCheckBox);
		add(m_upperbottomPanel);
		add(m_bottomPanel);
	}

	/**
	 * getData from call waiting GUI (CCWA_info consisting GUI values)
	 */
	public CCWAInfo getData()
	{
		// The request uses the voice class; mode is "1" when the box is checked and "0" otherwise,
		// and the first value is always "1".
		String classX = TelClassHelper.getClassX("Voice");
		String mode = null;
		if (s_stEnableCallWaitCheckBox.isSelected())
			mode = "1";

		else
			mode = "0";

		// Create and return the CCWAInfo instance
		return new CCWAInfo("1", mode, classX);
	}

	/**
	 * updates the check box from the received call waiting status
	 */
	public void refresh(CCWAInfo info)
	{
		// Cleared first, so null info, a class other than "1", "7" or "3", or a status other than
		// "1" or "0" leaves the box unchecked.
		s_stEnableCallWaitCheckBox.setSelected(false);
		if (info != null)
		{
			// Classes "1", "7" and "3" are handled the same way, and the status is trimmed first;
			// for example class "3" with status "1 " checks the box.
			if (info.getClassX().equals("1"))
			{
				if (info.getStatus().trim().equals("1"))
					s_stEnableCallWaitCheckBox.setSelected(true);

				else if (info.getStatus().trim().equals("0"))
					s_stEnableCallWaitCheckBox.setSelected(false);
			}
			else if (info.getClassX().equals("7"))
			{
				if (info.getStatus().trim().equals("1"))
					s_stEnableCallWaitCheckBox.setSelected(true);

				else if (info.getStatus().trim().equals("0"))
					s_stEnableCallWaitCheckBox.setSelected(false);
			}
			else if (info.getClassX().equals("3"))
			{
				if (info.getStatus().trim().equals("1"))
					s_stEnableCallWaitCheckBox.setSelected(true);
				else if (info.getStatus().trim().equals("0"))
					s_stEnableCallWaitCheckBox.setSelected(false);
			}
		}
	}

	/**
	 * The event handler closes this window on Save and Cancel.
	 */
	public TelephonyWindow getTelephonyWindow()
	{
		return m_telWindow;
	}
	
	/**
	 * Disabling GUI buttons When UT is disconnected/ connected
	 * @param status
	 */
	public static void notifyUTDisconnected(boolean status){
		// true enables Apply, Save and CurrentValues, and false disables them; the buttons exist
		// only after createGUI has run, so it must be called first.
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
	}
}
