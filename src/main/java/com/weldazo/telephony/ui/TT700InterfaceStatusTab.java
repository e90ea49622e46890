/*
 * Builds a Swing tab of check boxes that picks which interfaces are active (two wired rows, seven
 * Bluetooth rows and two ISDN rows) and which codings each active interface carries, and converts
 * between those boxes and ITFAXInfo objects. createGUI must run first. It reads label text from
 * the screen-resource map loaded by the constructor, places every component at fixed pixel
 * positions, and wires item listeners so that each interface box enables or disables its row of
 * coding boxes. getData reads the boxes into a list with one ITFAXInfo per checked interface, and
 * refresh applies one ITFAXInfo response back onto the boxes. The check boxes and the Apply, Save
 * and Current Values buttons are static, so every instance shares them and notifyUTDisconnected
 * can toggle the buttons without a reference to the tab.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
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

/**
 * A panel used as one tab of a TelephonyWindow. Clicks on the interface boxes and on the Apply,
 * Save, Cancel and Current Values buttons go to a TT700InterfaceStatusEventHandler, which
 * createGUI builds and hands a reference back to this tab.
 */
public class TT700InterfaceStatusTab extends JPanel implements
		TelSupplementaryServicesUI
{
	/**
	 * Header labels take their text from the screen-resource map. The four column headers sit at x
	 * 210, 290, 360 and 420, just above the coding-box columns they name.
	 */
	private JLabel m_faxLabel;
	
	private JLabel m_outgoingLabel;
	
	private JLabel m_incomingLabel;

	private JLabel m_ambeLabel;
	
	private JLabel m_64kLabel;
	
	private JLabel m_udiLabel;
	
	private JLabel m_rdiLabel;
		
	/**
	 * Interface check boxes, one per row, from y 80 to 380 in steps of 30. A row's coding boxes
	 * follow this box's checked state through item listeners, and getData includes a row only when
	 * this box is checked. They are public static, so every instance shares them and each
	 * createGUI call replaces them.
	 */
	public static JCheckBox m_analogueRadioButton;
	
	public static JCheckBox m_analogue1RadioButton;
	
	public static JCheckBox m_bluetooth1RadioButton;
	
	public static JCheckBox m_bluetooth2RadioButton;
	
	public static JCheckBox m_bluetooth3RadioButton;
	
	public static JCheckBox m_bluetooth4RadioButton;
	
	public static JCheckBox m_bluetooth5RadioButton;
	
	public static JCheckBox m_bluetooth6RadioButton;
	
	public static JCheckBox m_bluetooth7RadioButton;
	
	public static JCheckBox m_isdn1RadioButton;
	
	public static JCheckBox m_isdn2RadioButton;
	
	/**
	 * First coding column at x 220, under the "standard" header. getData reports a checked box in
	 * this column as the "ambe" coding for its row, and refresh checks it when the response lists
	 * ambe.
	 */
	public static JCheckBox s_stAMBEWiredRadioBtn;
	
	public static JCheckBox s_stAMBEWired1RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth1RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth2RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth3RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth4RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth5RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth6RadioBtn;
	
	public static JCheckBox s_stAMBEBlueTooth7RadioBtn;
	
	public static JCheckBox s_stAMBEISDN1RadioBtn;
	
	public static JCheckBox s_stAMBEISDN2RadioBtn;
	
	/**
	 * Second coding column at x 300, under the "premium" header. A checked box here becomes the
	 * "isdn64" coding for its row.
	 */
	public static JCheckBox s_st64KWiredRadioBtn;
	
	public static JCheckBox s_st64KWired1RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth1RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth2RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth3RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth4RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth5RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth6RadioBtn;
	
	public static JCheckBox s_st64KBlueTooth7RadioBtn;
	
	public static JCheckBox s_st64KISDN1RadioBtn;
	
	public static JCheckBox s_st64KISDN2RadioBtn;
	
	/**
	 * UDI and RDI boxes exist only for the two ISDN rows, so only isdn1 and isdn2 entries can
	 * carry a third or fourth coding.
	 */
	public static JCheckBox s_stUDIISDN1RadioBtn;
	
	public static JCheckBox s_stUDIISDN2RadioBtn;	
	
	public static JCheckBox s_stRDIISDN1RadioBtn;
	
	public static JCheckBox s_stRDIISDN2RadioBtn;
	
	public JPanel m_bottomPanel;
	
	/**
	 * These buttons are static so that the static notifyUTDisconnected can enable or disable them.
	 * They always refer to the buttons built by the most recent createGUI call.
	 */
	private static JButton s_applyButton;
	
	private static JButton s_saveButton;
	
	private static JButton s_currentValuesButton;	
	
	public JButton m_cancelButton;
	
	
	
	public LogController m_logController;
	
	/**
	 * Label text keyed by screen-element name. It is loaded once in the constructor and read by
	 * every label and button built in createGUI.
	 */
	public Map m_screenLabelsHashMap;

	public TelephonyWindow m_telWindow;
	
	private JButton m_helpButton;

	/**
	 * Help key passed to the help broker when the Help button is pressed.
	 */
	private String m_smyAliasName = "TTInterfaceStatusTab";
	
	/**
	 * Shared action listener for the interface boxes and for the Apply, Save, Cancel and Current
	 * Values buttons. It is created in createGUI before any of them is built.
	 */
	public TT700InterfaceStatusEventHandler m_ttInterfaceStatusEventHandler;

	/**
	 * Loads the "ttInterface" screen elements before any component exists, because createGUI reads
	 * every label from them. If the resource file is missing or a lookup fails, the exception
	 * message is shown to the user, the map stays null, and the constructor returns normally.
	 */
	public TT700InterfaceStatusTab() {
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements(
					"ttInterface");
		}
		catch (FileNotFoundException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (MissingResourceException e)
		{
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Builds the whole tab and must run before getData, refresh or notifyUTDisconnected, since
	 * those read the fields assigned here. The window is stored and the event handler created
	 * before any component, because each interface box and button registers that handler as soon
	 * as it is built.
	 */
	public void createGUI(TelephonyWindow telWindow) {
		
		m_telWindow = telWindow;		
		m_ttInterfaceStatusEventHandler = new TT700InterfaceStatusEventHandler(this);

		// With no layout manager, each component is placed only by its own setBounds call. A
		// component added without bounds would have zero size and would not show.
		setLayout(null);
		
		
		// Title row at y 20; the second header line below it at y 40 takes its text from the
		// "incomingCallRouting" key.
		m_faxLabel = new JLabel((String)m_screenLabelsHashMap.get("title"));
		m_faxLabel.setBounds(70,20,550,20);
		m_faxLabel.setFont(ConstantClass.T3FONT);	
		
		
		m_outgoingLabel = new JLabel((String)m_screenLabelsHashMap.get("incomingCallRouting"));
		m_outgoingLabel.setBounds(70,40,550,20);
		m_outgoingLabel.setFont(ConstantClass.T3FONT);
		
		// The "incomingTitle" label sits at x 420, y 30, to the right of the two title rows and
		// above the RDI column.
		m_incomingLabel = new JLabel((String)m_screenLabelsHashMap.get("incomingTitle"));
		m_incomingLabel.setBounds(420,30,200,20);
		m_incomingLabel.setFont(ConstantClass.T3FONT);
		
		// All four column headers share y 60, one row above the first interface row at y 80.
		m_ambeLabel = new JLabel((String)m_screenLabelsHashMap.get("standard"));
		m_ambeLabel.setBounds(210,60,70,20);
		m_ambeLabel.setFont(ConstantClass.T3FONT);
		
		m_64kLabel = new JLabel((String)m_screenLabelsHashMap.get("premium"));
		m_64kLabel.setBounds(290,60,70,20);
		m_64kLabel.setFont(ConstantClass.T3FONT);	
		
		m_udiLabel = new JLabel((String)m_screenLabelsHashMap.get("udi"));
		m_udiLabel.setBounds(360,60,50,20);
		m_udiLabel.setFont(ConstantClass.T3FONT);	
		
		m_rdiLabel = new JLabel((String)m_screenLabelsHashMap.get("rdi"));
		m_rdiLabel.setBounds(420,60,50,20);
		m_rdiLabel.setFont(ConstantClass.T3FONT);
		
		// Both wired boxes send the action command "wired". The Bluetooth and ISDN boxes each send
		// their own command (bt1 to bt7, isdn1, isdn2), matching their label keys.
		m_analogueRadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("wiredInterface"));//wired1
		m_analogueRadioButton.setFont(ConstantClass.T3FONT);		
		m_analogueRadioButton.setBounds(70,80,150,20);
		m_analogueRadioButton.setActionCommand("wired");
		m_analogueRadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_analogue1RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("wiredInterface1"));//wired2
		m_analogue1RadioButton.setFont(ConstantClass.T3FONT);		
		m_analogue1RadioButton.setBounds(70,110,150,20);
		m_analogue1RadioButton.setActionCommand("wired");
		m_analogue1RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		// Bluetooth rows one to seven run from y 140 to 320, 30 pixels apart, all at x 70 with a
		// width of 150.
		m_bluetooth1RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt1"));//bluetooth1		
		m_bluetooth1RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth1RadioButton.setBounds(70,140,150,20);
		m_bluetooth1RadioButton.setActionCommand("bt1");
		m_bluetooth1RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_bluetooth2RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt2"));//bluetooth2
		m_bluetooth2RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth2RadioButton.setBounds(70,170,150,20);
		m_bluetooth2RadioButton.setActionCommand("bt2");
		m_bluetooth2RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_bluetooth3RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt3"));//bluetooth3
		m_bluetooth3RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth3RadioButton.setBounds(70,200,150,20);
		m_bluetooth3RadioButton.setActionCommand("bt3");
		m_bluetooth3RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_bluetooth4RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt4"));//bluetooth4
		m_bluetooth4RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth4RadioButton.setBounds(70,230,150,20);
		m_bluetooth4RadioButton.setActionCommand("bt4");
		m_bluetooth4RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_bluetooth5RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt5"));//bluetooth5
		m_bluetooth5RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth5RadioButton.setBounds(70,260,150,20);
		m_bluetooth5RadioButton.setActionCommand("bt5");
		m_bluetooth5RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_bluetooth6RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt6"));//bluetooth6
		m_bluetooth6RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth6RadioButton.setBounds(70,290,150,20);
		m_bluetooth6RadioButton.setActionCommand("bt6");
		m_bluetooth6RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_bluetooth7RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("bt7"));//bluetooth7
		m_bluetooth7RadioButton.setFont(ConstantClass.T3FONT);
		m_bluetooth7RadioButton.setBounds(70,320,150,20);
		m_bluetooth7RadioButton.setActionCommand("bt7");
		m_bluetooth7RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		// The ISDN rows follow the Bluetooth rows at y 350 and 380. They are the only rows with
		// four coding columns.
		m_isdn1RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("isdn1"));//isdn1
		m_isdn1RadioButton.setFont(ConstantClass.T3FONT);
		m_isdn1RadioButton.setBounds(70,350,150,20);
		m_isdn1RadioButton.setActionCommand("isdn1");
		m_isdn1RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_isdn2RadioButton = new JCheckBox((String)m_screenLabelsHashMap.get("isdn2"));//isdn2
		m_isdn2RadioButton.setFont(ConstantClass.T3FONT);
		m_isdn2RadioButton.setBounds(70,380,150,20);
		m_isdn2RadioButton.setActionCommand("isdn2");
		m_isdn2RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);
				
		// Coding boxes have no text and are tied to an interface row only by sharing its y
		// position. Like any new Swing box they start enabled. They are first disabled when their
		// interface box reports a DESELECTED item event.
		s_stAMBEWiredRadioBtn = new JCheckBox();//TTAMBE
		s_stAMBEWiredRadioBtn.setFont(ConstantClass.T3FONT);
		s_stAMBEWiredRadioBtn.setBounds(220,80,25,20);
		
		s_stAMBEWired1RadioBtn = new JCheckBox();//TTAMBE
		s_stAMBEWired1RadioBtn.setFont(ConstantClass.T3FONT);
		s_stAMBEWired1RadioBtn.setBounds(220,110,25,20);
		
		// Apart from the two wired AMBE boxes, the coding boxes keep the default font; since they
		// carry no text, the font has no visible effect.
		s_stAMBEBlueTooth1RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth1RadioBtn.setBounds(220,140,25,20);
		
		s_stAMBEBlueTooth2RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth2RadioBtn.setBounds(220,170,25,20);
		
		s_stAMBEBlueTooth3RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth3RadioBtn.setBounds(220,200,25,20);
		
		s_stAMBEBlueTooth4RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth4RadioBtn.setBounds(220,230,25,20);
		
		s_stAMBEBlueTooth5RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth5RadioBtn.setBounds(220,260,25,20);
		
		s_stAMBEBlueTooth6RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth6RadioBtn.setBounds(220,290,25,20);
		
		s_stAMBEBlueTooth7RadioBtn = new JCheckBox();
		s_stAMBEBlueTooth7RadioBtn.setBounds(220,320,25,20);
		
		s_stAMBEISDN1RadioBtn = new JCheckBox();
		s_stAMBEISDN1RadioBtn.setBounds(220,350,25,20);
		
		s_stAMBEISDN2RadioBtn = new JCheckBox();
		s_stAMBEISDN2RadioBtn.setBounds(220,380,25,20);
				
		// The 64K column repeats the same eleven rows at x 300, keeping each box's y equal to its
		// interface row's y.
		s_st64KWiredRadioBtn = new JCheckBox();//64K
		s_st64KWiredRadioBtn.setBounds(300,80,25,20);
		
		s_st64KWired1RadioBtn = new JCheckBox();//64K
		s_st64KWired1RadioBtn.setBounds(300,110,25,20);
		
		s_st64KBlueTooth1RadioBtn = new JCheckBox();
		s_st64KBlueTooth1RadioBtn.setBounds(300,140,25,20);
		
		s_st64KBlueTooth2RadioBtn = new JCheckBox();
		s_st64KBlueTooth2RadioBtn.setBounds(300,170,25,20);
		
		s_st64KBlueTooth3RadioBtn = new JCheckBox();
		s_st64KBlueTooth3RadioBtn.setBounds(300,200,25,20);
		
		s_st64KBlueTooth4RadioBtn = new JCheckBox();
		s_st64KBlueTooth4RadioBtn.setBounds(300,230,25,20);
		
		s_st64KBlueTooth5RadioBtn = new JCheckBox();
		s_st64KBlueTooth5RadioBtn.setBounds(300,260,25,20);
		
		s_st64KBlueTooth6RadioBtn = new JCheckBox();
		s_st64KBlueTooth6RadioBtn.setBounds(300,290,25,20);
		
		s_st64KBlueTooth7RadioBtn = new JCheckBox();
		s_st64KBlueTooth7RadioBtn.setBounds(300,320,25,20);
		
		s_st64KISDN1RadioBtn = new JCheckBox();
		s_st64KISDN1RadioBtn.setBounds(300,350,25,20);
		
		s_st64KISDN2RadioBtn = new JCheckBox();
		s_st64KISDN2RadioBtn.setBounds(300,380,25,20);
		
		// UDI boxes at x 360 and RDI boxes at x 420 are built only for the ISDN rows at y 350 and
		// 380.
		s_stUDIISDN1RadioBtn = new JCheckBox();
		s_stUDIISDN1RadioBtn.setBounds(360,350,25,20);
		
		s_stUDIISDN2RadioBtn = new JCheckBox();
		s_stUDIISDN2RadioBtn.setBounds(360,380,25,20);
		
		s_stRDIISDN1RadioBtn = new JCheckBox();
		s_stRDIISDN1RadioBtn.setBounds(420,350,25,20);
		
		s_stRDIISDN2RadioBtn = new JCheckBox();
		s_stRDIISDN2RadioBtn.setBounds(420,380,25,20);
		
		// Item listeners fire on every change of checked state, including calls to setSelected
		// from refresh, so the coding boxes' enabled state follows the interface box whether a
		// user or the code changes it. For example, checking the first wired box enables its AMBE
		// and 64K boxes. Unchecking it disables them but leaves their own checked state unchanged,
		// so getData still reads it.
		m_analogueRadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEWiredRadioBtn.setEnabled(true);
					s_st64KWiredRadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEWiredRadioBtn.setEnabled(false);
					s_st64KWiredRadioBtn.setEnabled(false);
				}			
			}
		});
		
		// The second wired row maps to the Wired1 coding boxes, not to the first wired row's
		// boxes.
		m_analogue1RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEWired1RadioBtn.setEnabled(true);
					s_st64KWired1RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEWired1RadioBtn.setEnabled(false);
					s_st64KWired1RadioBtn.setEnabled(false);
				}			
			}
		});
		
		// Each Bluetooth listener toggles exactly the two coding boxes on its own row; the number
		// in the interface box name matches the number in the coding box names.
		m_bluetooth1RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth1RadioBtn.setEnabled(true);
					s_st64KBlueTooth1RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth1RadioBtn.setEnabled(false);
					s_st64KBlueTooth1RadioBtn.setEnabled(false);
				}			
			}
		});
		
		m_bluetooth2RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth2RadioBtn.setEnabled(true);
					s_st64KBlueTooth2RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth2RadioBtn.setEnabled(false);
					s_st64KBlueTooth2RadioBtn.setEnabled(false);
				}			
			}
		});
		
		m_bluetooth3RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth3RadioBtn.setEnabled(true);
					s_st64KBlueTooth3RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth3RadioBtn.setEnabled(false);
					s_st64KBlueTooth3RadioBtn.setEnabled(false);
				}			
			}
		});
		
		m_bluetooth4RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth4RadioBtn.setEnabled(true);
					s_st64KBlueTooth4RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth4RadioBtn.setEnabled(false);
					s_st64KBlueTooth4RadioBtn.setEnabled(false);
				}			
			}
		});
		
		m_bluetooth5RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth5RadioBtn.setEnabled(true);
					s_st64KBlueTooth5RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth5RadioBtn.setEnabled(false);
					s_st64KBlueTooth5RadioBtn.setEnabled(false);
				}			
			}
		});
		
		m_bluetooth6RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth6RadioBtn.setEnabled(true);
					s_st64KBlueTooth6RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth6RadioBtn.setEnabled(false);
					s_st64KBlueTooth6RadioBtn.setEnabled(false);
				}			
			}
		});
		
		m_bluetooth7RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEBlueTooth7RadioBtn.setEnabled(true);
					s_st64KBlueTooth7RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEBlueTooth7RadioBtn.setEnabled(false);
					s_st64KBlueTooth7RadioBtn.setEnabled(false);
				}			
			}
		});
		
		// The ISDN listeners toggle four coding boxes instead of two, because only the ISDN rows
		// have UDI and RDI columns.
		m_isdn1RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEISDN1RadioBtn.setEnabled(true);
					s_st64KISDN1RadioBtn.setEnabled(true);
					s_stUDIISDN1RadioBtn.setEnabled(true);
					s_stRDIISDN1RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEISDN1RadioBtn.setEnabled(false);
					s_st64KISDN1RadioBtn.setEnabled(false);
					s_stUDIISDN1RadioBtn.setEnabled(false);
					s_stRDIISDN1RadioBtn.setEnabled(false);
				}			
			}
		});
		
		// Same as the first ISDN row, applied to the row at y 380.
		m_isdn2RadioButton.addItemListener(new ItemListener() 
		{
			public void itemStateChanged(ItemEvent evt)	{
				if(evt.getStateChange() == ItemEvent.SELECTED) {
					s_stAMBEISDN2RadioBtn.setEnabled(true);
					s_st64KISDN2RadioBtn.setEnabled(true);
					s_stUDIISDN2RadioBtn.setEnabled(true);
					s_stRDIISDN2RadioBtn.setEnabled(true);
				}
				else if(evt.getStateChange() == ItemEvent.DESELECTED) {
					s_stAMBEISDN2RadioBtn.setEnabled(false);
					s_st64KISDN2RadioBtn.setEnabled(false);
					s_stUDIISDN2RadioBtn.setEnabled(false);
					s_stRDIISDN2RadioBtn.setEnabled(false);
				}			
			}
		});
				
		
		// The bottom button bar uses a horizontal BoxLayout inside the layout-free tab, so only
		// the bar itself needs bounds; the buttons inside it are sized by the BoxLayout.
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel,BoxLayout.X_AXIS));
		m_bottomPanel.setBounds(30,440,580,50);
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

		// Apply, Save and Cancel each send a fixed action command to the shared handler; their
		// visible text comes from the map.
		s_applyButton = new JButton((String)m_screenLabelsHashMap.get("apply"));
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		
		s_saveButton = new JButton((String)m_screenLabelsHashMap.get("save"));
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_ttInterfaceStatusEventHandler);
		
		m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_ttInterfaceStatusEventHandler);

		m_helpButton = new JButton((String)m_screenLabelsHashMap.get("help"));
		m_helpButton.setFont(ConstantClass.T3FONT);
		// Help is handled here rather than by the shared handler. It opens the help page
		// registered under this tab's alias in the main help window.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt)
			{
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,
						m_smyAliasName);
			}
		});

		// From the left: a 10-pixel strut, Help, then glue that takes up the free width and pushes
		// Save, Cancel and Apply to the right edge, with 10-pixel struts between and after them.
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createGlue());
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_cancelButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(Box.createHorizontalStrut(10));

		add(m_bottomPanel);
		
		// The Current Values button gets its own small panel above the bottom bar. The panel's
		// BoxLayout, not the button's own setBounds, decides where the button sits inside that
		// panel.
		final JPanel m_currentValuePanel =new JPanel();
		m_currentValuePanel.setLayout(new BoxLayout(m_currentValuePanel,BoxLayout.X_AXIS));
		m_currentValuePanel.setBounds(390,410,250,25);
		
		s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setBounds(440,410,150,20);
		s_currentValuesButton.addActionListener(m_ttInterfaceStatusEventHandler);
		m_currentValuePanel.add(s_currentValuesButton);	
		
		// Components are added only after all their listeners are in place. With no layout
		// manager, the add order changes only stacking where components overlap, not their
		// positions.
		add(m_currentValuePanel);
		add(m_faxLabel);
		add(m_outgoingLabel);
		add(m_ambeLabel);
		add(m_64kLabel);
		add(m_udiLabel);
		add(m_rdiLabel);
		add(m_incomingLabel);
		add(m_analogueRadioButton);
		add(m_analogue1RadioButton);
		add(m_bluetooth1RadioButton);
		add(m_bluetooth2RadioButton);
		add(m_bluetooth3RadioButton);
		add(m_bluetooth4RadioButton);
		add(m_bluetooth5RadioButton);
		add(m_bluetooth6RadioButton);
		add(m_bluetooth7RadioButton);
		add(m_isdn1RadioButton);
		add(m_isdn2RadioButton);
		add(s_stAMBEWiredRadioBtn);
		add(s_stAMBEWired1RadioBtn);
		add(s_stAMBEBlueTooth1RadioBtn);
		add(s_stAMBEBlueTooth2RadioBtn);
		add(s_stAMBEBlueTooth3RadioBtn);
		add(s_stAMBEBlueTooth4RadioBtn);
		add(s_stAMBEBlueTooth5RadioBtn);
		add(s_stAMBEBlueTooth6RadioBtn);
		add(s_stAMBEBlueTooth7RadioBtn);
		add(s_stAMBEISDN1RadioBtn);
		add(s_stAMBEISDN2RadioBtn);
		add(s_st64KWiredRadioBtn);
		add(s_st64KWired1RadioBtn);
		add(s_st64KBlueTooth1RadioBtn);
		add(s_st64KBlueTooth2RadioBtn);
		add(s_st64KBlueTooth3RadioBtn);
		add(s_st64KBlueTooth4RadioBtn);
		add(s_st64KBlueTooth5RadioBtn);
		add(s_st64KBlueTooth6RadioBtn);
		add(s_st64KBlueTooth7RadioBtn);
		add(s_st64KISDN1RadioBtn);
		add(s_st64KISDN2RadioBtn);
		add(s_stUDIISDN1RadioBtn);
		add(s_stUDIISDN2RadioBtn);
		add(s_stRDIISDN1RadioBtn);
		add(s_stRDIISDN2RadioBtn);

	}

	/**
	 * Gets the data (checked interfaces and their codings) from the screen.
	 * 
	 * @return List that contains an ITFAXInfo element for each checked
	 *         interface with its checked codings.
	 */
	public List getData() {
		
		// One set of locals is reused for every row. Each row assigns every coding it passes on
		// before building its ITFAXInfo, so no value carries over from an earlier row.
		String faxDestination			= null;
		String incomingCoding1			= null;
		String incomingCoding2			= null;
		String incomingCoding3			= null;
		String incomingCoding4			= null;
		
		ITFAXInfo itFaxInfo	 			= null;	
		List itfaxInfoList = new ArrayList();
				
			// Rows are checked in a fixed order, so the list holds the wired entries first, then
			// Bluetooth, then ISDN. If no interface box is checked, the list is empty. A coding
			// box is read even while disabled, since isSelected still reports its checked state.
			if (m_analogueRadioButton.isSelected()) {
											
				// The destination and coding values include literal double-quote characters, so
				// the first wired row's destination is the five characters "an0", quotes included.
				faxDestination = "\"an0\"";
				
				if (s_st64KWiredRadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEWiredRadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}												
				
				// The three-argument constructor takes the destination, then the 64K coding, then
				// the AMBE coding, with null for an unchecked coding. Example: the first wired row
				// checked with only its AMBE box checked gives ITFAXInfo("an0", null, "ambe"),
				// each value quoted.
				itFaxInfo = new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);
				
				itfaxInfoList.add(itFaxInfo);
			} 			
			
			// The second wired row is reported as an1 and reads only the Wired1 coding boxes.
			if (m_analogue1RadioButton.isSelected()) {
				
				faxDestination = "\"an1\"";
				
				if (s_st64KWired1RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEWired1RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
				
								
		        itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);
				
				itfaxInfoList.add(itFaxInfo);
				
			} 			
			// Bluetooth destinations count from zero while the boxes count from one: the first
			// Bluetooth box is reported as bt0 and the seventh as bt6.
			if (m_bluetooth1RadioButton.isSelected()) {						
				
				faxDestination = "\"bt0\"";
				
				if (s_st64KBlueTooth1RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth1RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
								
					
		        itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);				
				itfaxInfoList.add(itFaxInfo);				
			}
			
			if (m_bluetooth2RadioButton.isSelected()) {						
				
				faxDestination = "\"bt1\"";
				
				if (s_st64KBlueTooth2RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth2RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
							
					
		       itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);		      				
				itfaxInfoList.add(itFaxInfo);				
			}	
			if (m_bluetooth3RadioButton.isSelected()) {						
				
				faxDestination = "\"bt2\"";
				
				if (s_st64KBlueTooth3RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth3RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
							
					
		       itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);		      				
				itfaxInfoList.add(itFaxInfo);				
			}
			if (m_bluetooth4RadioButton.isSelected()) {						
									
				faxDestination = "\"bt3\"";
				
				if (s_st64KBlueTooth4RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth4RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
								
					
		       itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);				
				itfaxInfoList.add(itFaxInfo);				
			}
			if (m_bluetooth5RadioButton.isSelected()) {						
				
				faxDestination = "\"bt4\"";
				
				if (s_st64KBlueTooth5RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth5RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
								
					
		       itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);				
				itfaxInfoList.add(itFaxInfo);				
			}
			if (m_bluetooth6RadioButton.isSelected()) {						
				
				faxDestination = "\"bt5\"";
				
				if (s_st64KBlueTooth6RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth6RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
								
					
		       itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);				
				itfaxInfoList.add(itFaxInfo);				
			}
			if (m_bluetooth7RadioButton.isSelected()) {						
				
				faxDestination = "\"bt6\"";
				
				if (s_st64KBlueTooth7RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEBlueTooth7RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
								
					
		       itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2);				
				itfaxInfoList.add(itFaxInfo);				
			}
			
			// The ISDN rows keep their number in the destination (isdn1, isdn2). They use the
			// five-argument constructor, which adds the UDI and RDI codings in that order after
			// the 64K and AMBE codings.
			if (m_isdn1RadioButton.isSelected()) {						
				
				faxDestination = "\"isdn1\"";
				
				if (s_st64KISDN1RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEISDN1RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
								
				// UDI and RDI are read only for the ISDN rows. Example: isdn1 with only 64K and
				// RDI checked gives ITFAXInfo("isdn1", "isdn64", null, null, "rdi"), each value
				// quoted.
				if (s_stUDIISDN1RadioBtn.isSelected()) {
					incomingCoding3="\"udi\"";
					}else{
						incomingCoding3=null;}		
								
				if (s_stRDIISDN1RadioBtn.isSelected()) {
					incomingCoding4="\"rdi\"";
					}else{
						incomingCoding4=null;}
								
				itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2,incomingCoding3,incomingCoding4);				
				itfaxInfoList.add(itFaxInfo);				
			}			
			
			// The second ISDN row reads the ISDN2 coding boxes in the same order as the first.
			if (m_isdn2RadioButton.isSelected()) {						
				
				faxDestination = "\"isdn2\"";
				
				if (s_st64KISDN2RadioBtn.isSelected()) {
					incomingCoding1="\"isdn64\"";
					}else{
						incomingCoding1=null;}				
										
				if (s_stAMBEISDN2RadioBtn.isSelected()) {
					incomingCoding2="\"ambe\"";
					}else{
						incomingCoding2=null;}		
												
			    if (s_stUDIISDN2RadioBtn.isSelected()) {
					incomingCoding3="\"udi\"";
					}else{
						incomingCoding3=null;}		
								
				if (s_stRDIISDN2RadioBtn.isSelected()) {
					incomingCoding4="\"rdi\"";
					}else{
						incomingCoding4=null;}
								
				itFaxInfo =  new ITFAXInfo(faxDestination,incomingCoding1,incomingCoding2,incomingCoding3,incomingCoding4);				
				itfaxInfoList.add(itFaxInfo);				
			}
			
			
			
			return itfaxInfoList;
	
	}

	/**
	 * Refreshes the Screen with the received response data.
	 * 
	 * @param incominResponse
	 *            the ITFAXInfo object.
	 */
	public void refresh(ITFAXInfo incominResponse) {
			
		// Handles one interface per call. The name is trimmed and then matched regardless of case,
		// so " BT2 " is trimmed to "BT2", matches bt2 and selects the third Bluetooth row.
		String interfac									= incominResponse.getInterface().trim();		
		boolean ambeSelected							= false;
		boolean isdn64Selected							= false;
		boolean udiSelected								= false;
		boolean rdiSelected								= false;
		
		// Collect which codings the response reports for this interface
		List codings = incominResponse.getSupportedCodings();
		// Coding names are compared without quotes and regardless of case. Unknown names are
		// ignored, and a repeated name just sets the same flag again.
		Iterator it = codings.iterator();
		while(it.hasNext()) {
			String coding = (String)it.next();
			if (coding.equalsIgnoreCase("ambe"))
			      ambeSelected=true;
			else if (coding.equalsIgnoreCase("isdn64"))
			      isdn64Selected=true;
			else if (coding.equalsIgnoreCase("udi"))
					      udiSelected=true;
			else if (coding.equalsIgnoreCase("rdi"))
					      rdiSelected=true;
		}
			
		    // A matched interface box is only ever checked here, never cleared, so rows set by
		    // earlier refresh calls for other interfaces stay checked. Each coding box of the
		    // matched row is set to exactly what the response lists. Checking the box fires its
		    // item listener, which enables that row's coding boxes. Example: "an0" with codings
		    // ["AMBE"] checks the first wired box and its AMBE box and unchecks its 64K box.
		    if( interfac.equalsIgnoreCase("an0")) {
				
		    	m_analogueRadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEWiredRadioBtn.setSelected(true);
			    else
			    	 s_stAMBEWiredRadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KWiredRadioBtn.setSelected(true);
		        else
		        	 s_st64KWiredRadioBtn.setSelected(false);	 
			    
				ambeSelected		= false;
				isdn64Selected		= false;
			} 			
			
		    
		    else if(interfac.equalsIgnoreCase("an1")) {
				
		    	// Same handling for an1, applied to the second wired row's Wired1 coding boxes.
		    	m_analogue1RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEWired1RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEWired1RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KWired1RadioBtn.setSelected(true);
		        else
		        	 s_st64KWired1RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 			
			
		    
		    
		    else if(interfac.equalsIgnoreCase("bt0")) {
				
		    	// bt0 selects the first Bluetooth box; the other Bluetooth branches keep the same
		    	// one-step offset up to bt6 and the seventh box.
		    	m_bluetooth1RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth1RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth1RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth1RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth1RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 			
			
		    else if(interfac.equalsIgnoreCase("bt1")) {
				
		    	m_bluetooth2RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth2RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth2RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth2RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth2RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 						
		    
		    else if(interfac.equalsIgnoreCase("bt2")) {
				
		    	m_bluetooth3RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth3RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth3RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth3RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth3RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 
		    
		    else if(interfac.equalsIgnoreCase("bt3")) {
				
		    	m_bluetooth4RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth4RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth4RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth4RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth4RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 

		    else if(interfac.equalsIgnoreCase("bt4")) {
				
		    	m_bluetooth5RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth5RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth5RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth5RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth5RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 			
			
		    else if(interfac.equalsIgnoreCase("bt5")) {
				
		    	m_bluetooth6RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth6RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth6RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth6RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth6RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			} 			
			
		    else if(interfac.equalsIgnoreCase("bt6")) {
				
		    	m_bluetooth7RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEBlueTooth7RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEBlueTooth7RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KBlueTooth7RadioBtn.setSelected(true);
		        else
		        	 s_st64KBlueTooth7RadioBtn.setSelected(false);
				ambeSelected		= false;
				isdn64Selected		= false;
			}
		    
		    else if(interfac.equalsIgnoreCase("isdn1")) {
				
		    	// The ISDN branches also apply the UDI and RDI flags. The other branches ignore
		    	// those flags even when the response lists udi or rdi.
		    	m_isdn1RadioButton.setSelected(true);
				
			    if(ambeSelected)
			    	 s_stAMBEISDN1RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEISDN1RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KISDN1RadioBtn.setSelected(true);
		        else
		        	 s_st64KISDN1RadioBtn.setSelected(false);
			    if(udiSelected)
			    	 s_stUDIISDN1RadioBtn.setSelected(true);
			    else
			    	 s_stUDIISDN1RadioBtn.setSelected(false);
			    
		        if(rdiSelected)
			    	 s_stRDIISDN1RadioBtn.setSelected(true);
			    else
			    	 s_stRDIISDN1RadioBtn.setSelected(false);	
			ambeSelected		= false;
			isdn64Selected		= false;
			rdiSelected         = false;
			udiSelected         = false;
			}
      
		    else if(interfac.equalsIgnoreCase("isdn2")) {
				
		    	// Same handling for isdn2, applied to the ISDN2 row's four coding boxes.
		    	m_isdn2RadioButton.setSelected(true);
			    if(ambeSelected)
			    	 s_stAMBEISDN2RadioBtn.setSelected(true);
			    else
			    	 s_stAMBEISDN2RadioBtn.setSelected(false);
			    if(isdn64Selected)
			    	 s_st64KISDN2RadioBtn.setSelected(true);
	            else
	            	 s_st64KISDN2RadioBtn.setSelected(false);
			    if(udiSelected)
			    	 s_stUDIISDN2RadioBtn.setSelected(true);
			    else
			    	 s_stUDIISDN2RadioBtn.setSelected(false);
			    
		        if(rdiSelected)
			    	 s_stRDIISDN2RadioBtn.setSelected(true);
			    else
			    	 s_stRDIISDN2RadioBtn.setSelected(false);	
			    
				ambeSelected		= false;
				isdn64Selected		= false;
				rdiSelected         = false;
				udiSelected         = false;
			} 		
          else {
		   	
		   	// Any name not matched above unchecks the two wired and seven Bluetooth interface
		   	// boxes; their item listeners then disable those rows' coding boxes. The ISDN
		   	// interface boxes and the checked state of every coding box are left unchanged.
		   	m_analogueRadioButton.setSelected(false);
		   	m_analogue1RadioButton.setSelected(false);
			m_bluetooth1RadioButton.setSelected(false);
			m_bluetooth2RadioButton.setSelected(false);
			m_bluetooth3RadioButton.setSelected(false);
		    m_bluetooth4RadioButton.setSelected(false);
		    m_bluetooth5RadioButton.setSelected(false);
		    m_bluetooth6RadioButton.setSelected(false);
		    m_bluetooth7RadioButton.setSelected(false);	
		   	
		   	} 
			
			
				
	
	}

	/**
	 * Returns telephony window object.
	 * 
	 * @return TelephonyWindow object.
	 */
	public TelephonyWindow getTelephonyWindow() {
		// This is the window passed to createGUI; it is null until createGUI has run.
		return m_telWindow;
	}

	/**
	 * Enables the Apply, Save and Current Values buttons when status is true and disables them
	 * when it is false; Help and Cancel are never touched. Being static, it acts on the buttons
	 * from the latest createGUI call. If createGUI has not run yet, the fields are null and the
	 * first call throws NullPointerException.
	 */
	public static void notifyUTDisconnected(boolean status){
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
		
	}

	}
