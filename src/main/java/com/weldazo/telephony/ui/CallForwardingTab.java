/*
 * Builds a Swing tab that shows call forwarding settings for four conditions (all calls, busy, not
 * answered, not reachable), one set per classx the UT supports. The constructor creates one empty
 * settings map per classx code and loads the screen labels. createGUI must then run: it builds the
 * widgets, routes their action commands to a CallForwardingEventHandler, and attaches the help and
 * classx listeners. refresh picks the map for the selected classx and sets each row's number,
 * radio pair and field state from the CCFCInfo entries in it. The radio buttons, apply buttons and
 * current-values button are static, so notifyUTDisconnected can toggle buttons without an
 * instance, and every instance shares them.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class CallForwardingTab
	extends JPanel
	implements TelSupplementaryServicesUI
{

	//	variables decalaration
	public static JRadioButton 	s_stDivertAllEnableRadioBtn;
	/**
	 * Enable and disable radio buttons for the four conditions. Because they are static, each
	 * createGUI call replaces them for every instance, and refresh and the classx listener act on
	 * whichever set was created last.
	 */
	public static JRadioButton 	s_stDivertBusyEnableRadioBtn;
	public static JRadioButton 	s_stDivertNotAnsEnableRadioBtn;
	public static JRadioButton 	s_stDivertNotReachEnableRadioBtn;
	public static JRadioButton 	s_stDivertAllDisableRadioBtn;
	public static JRadioButton 	s_stDivertBusyDisableRadioBtn;
	public static JRadioButton 	s_stDivertNotAnsDisableRadioBtn;
	public static JRadioButton 	s_stDivertNotReachDisableRadioBtn;

	/**
	 * Each condition row has its own apply button with its own action command.
	 * notifyUTDisconnected enables or disables all four together.
	 */
	private static JButton s_divertAllApplyBtn;
	private static JButton s_divertBusyApplyBtn;
	private static JButton s_divertNotAnsApplyBtn;
	private static JButton s_divertNotReachApplyBtn;

	/**
	 * Holds TELClassX items. The selected item decides which settings map refresh reads.
	 */
	public JComboBox 		m_classXComboBox;
	public JTextField 	m_divertAllTextField;
	public JTextField 	m_divertBusyTextField;
	public JTextField 	m_divertNotAnsTextField;
	public JTextField 	m_divertNotReachTextField;
	/**
	 * Holds the strings "5" to "30" in steps of 5. refresh defaults it to "20" and overwrites it
	 * from the time of a not-answered entry.
	 */
	public static JComboBox 		m_secondsUnansComboBox;
	/**
	 * Shares its enabled state with the apply buttons through notifyUTDisconnected.
	 */
	private static JButton s_currentValuesButton;

	
	private JLabel				m_enableLabel;
	private JLabel				m_disableLabel;
	private JLabel				m_divertLabel;
	private JLabel				m_secondsUnansLabel;

	private JPanel				m_mainPanel;
	private JPanel				m_topPanel;
	private JPanel				m_middlePanel;
	private JPanel				m_sidePanel1;
	private JPanel				m_sidePanel2;
	private JPanel 			m_innersidePanel3;
	private JPanel				m_sidePanel3;
	private JPanel				m_innersidePanel4;
	private JPanel				m_sidePanel4;
	private JPanel				m_sidePanel5;
	private JPanel				m_mainbottomPanel;
	private JPanel				m_bottomPanel;
	private JPanel				m_upperbottomPanel;

  private CallForwardingEventHandler m_callForwardEventHandler;
  private Map 								m_screenLabelsHashMap;
  private TelephonyWindow   	  		m_telWindow;
  private JButton 		      			m_helpButton;
  private JButton 		      			m_cancelButton;
  /**
   * One map per classx code ("1", "2", "4", "8", "16", "32", "64", "128" in the order declared).
   * refresh iterates only the values, which it casts to CCFCInfo, so the keys are not used here.
   * The maps start empty, and an empty map leaves every row cleared.
   */
  public HashMap						m_voiceSettingsMap;
  public HashMap						m_dataSettingsMap;
  public HashMap						m_FAXSettingsMap;
  public HashMap						m_SMSSettingsMap;
  public HashMap            m_dataSyncSettingsMap;
  public HashMap            m_dataAsyncSettingsMap;
  public HashMap            m_dedicatedPacketSettingsMap;
  public HashMap            m_dedicatedPADSettingsMap;
	/**
	 * Passed to the help broker as the help identifier for this tab.
	 */
	private String							m_smyAliasName="CallForwardingTab";

/* ==========================================================================
	Function : CallForwardingTab
	Purpose  : Constructor for CallForwardingTab class
	==========================================================================	*/
	public CallForwardingTab()
	{
		// The maps are created here, before createGUI, so refresh always finds a map instance for
		// each recognised classx.
		m_voiceSettingsMap = new HashMap();
		m_dataSettingsMap = new HashMap();
		m_FAXSettingsMap = new HashMap();
		m_SMSSettingsMap = new HashMap();
		m_dataSyncSettingsMap = new HashMap();
		m_dataAsyncSettingsMap = new HashMap();
		m_dedicatedPacketSettingsMap = new HashMap();
		m_dedicatedPADSettingsMap = new HashMap();
  	try
  	{
			// Loads the labels that createGUI reads by key. If loading fails, only a message is
			// shown and the map stays null, while createGUI still reads every label from it.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callForward");
  	}
		catch(FileNotFoundException fe)
		{
			MessageHandler.displayMessage(fe.getMessage());
		}
		catch(MissingResourceException me)
		{
			MessageHandler.displayMessage(me.getMessage());
		}
	}// end constructor


/* ==========================================================================
	Function : createGUI
	Arguments: TelephonyWindow
	Return	 : void
	Purpose  : Initialises the widgets.
	==========================================================================	*/

	public void createGUI(TelephonyWindow telWindow)
	{
		System.out.println("&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
		// Stored for getTelephonyWindow. The handler receives this tab so that its actions can
		// reach the widgets and maps.
		m_telWindow = telWindow;
		m_callForwardEventHandler = new CallForwardingEventHandler(this);

		//	initilaizing the JPanels
		m_mainPanel	= new JPanel();
		m_mainPanel.setLayout( new BoxLayout( m_mainPanel,BoxLayout.Y_AXIS));
		// Setting preferred, maximum and minimum to the same size makes the BoxLayout parent keep
		// the panel at exactly 710x460. The same pattern fixes the size of the sub-panels and
		// widgets below.
		m_mainPanel.setPreferredSize(new Dimension(710, 460));
		m_mainPanel.setMaximumSize(new Dimension(710, 460));
		m_mainPanel.setMinimumSize(new Dimension(710, 460));
		m_topPanel 				= new JPanel();
		m_sidePanel1			= new JPanel();
		m_sidePanel2			= new JPanel();
		m_innersidePanel3			= new JPanel();
		m_innersidePanel4			= new JPanel();
		m_sidePanel3			= new JPanel();
		m_sidePanel4			= new JPanel();
		m_sidePanel5			= new JPanel();
		m_middlePanel			= new JPanel();
		m_mainbottomPanel	= new JPanel();
		
		//	Setting the layouts to panels
		m_topPanel.setLayout(new BoxLayout(m_topPanel,BoxLayout.X_AXIS));
		m_sidePanel1.setLayout(new BoxLayout(m_sidePanel1,BoxLayout.Y_AXIS));
		m_sidePanel2.setLayout(new BoxLayout(m_sidePanel2,BoxLayout.Y_AXIS));
		m_sidePanel3.setLayout(new BoxLayout(m_sidePanel3,BoxLayout.Y_AXIS));
		new BoxLayout(m_innersidePanel3,BoxLayout.X_AXIS);
		m_sidePanel4.setLayout(new BoxLayout(m_sidePanel4,BoxLayout.Y_AXIS));
		m_innersidePanel4.setLayout(new BoxLayout(m_innersidePanel4,BoxLayout.X_AXIS));
		m_sidePanel5.setLayout(new BoxLayout(m_sidePanel5,BoxLayout.Y_AXIS));
		m_middlePanel.setLayout(new BoxLayout(m_middlePanel,BoxLayout.X_AXIS));
		m_mainbottomPanel.setLayout(new BoxLayout(m_mainbottomPanel,BoxLayout.X_AXIS));

		//	Setting the sizes of panels
		m_topPanel.setPreferredSize(new Dimension(670, 25));
		m_topPanel.setMaximumSize(new Dimension(670, 25));
    m_topPanel.setMinimumSize(new Dimension(670, 25));
    
		m_middlePanel.setPreferredSize(new Dimension(720, 160));
		m_middlePanel.setMaximumSize(new Dimension(720, 160));
    m_middlePanel.setMinimumSize(new Dimension(720, 160));
		
		//	initializing widgets
    m_enableLabel = new JLabel((String)m_screenLabelsHashMap.get("enableLbl"));
    m_enableLabel.setFont(ConstantClass.T3FONT);
    m_disableLabel = new JLabel((String)m_screenLabelsHashMap.get("disableLbl"));
    m_disableLabel.setFont(ConstantClass.T3FONT);
    m_divertLabel = new JLabel((String)m_screenLabelsHashMap.get("divertLbl"));
    m_divertLabel.setFont(ConstantClass.T3FONT);
    m_secondsUnansLabel = new JLabel((String)m_screenLabelsHashMap.get("secUnAns"));
    m_secondsUnansLabel.setFont(ConstantClass.T3FONT);

		// The items are Strings, so setSelectedItem in refresh matches them against the CCFCInfo
		// time string by equals.
		m_secondsUnansComboBox = new JComboBox();
		m_secondsUnansComboBox.setFont(ConstantClass.T3FONT);
    m_secondsUnansComboBox.addItem("5");
    m_secondsUnansComboBox.addItem("10");
    m_secondsUnansComboBox.addItem("15");
    m_secondsUnansComboBox.addItem("20");
    m_secondsUnansComboBox.addItem("25");
    m_secondsUnansComboBox.addItem("30");

		m_secondsUnansComboBox.setPreferredSize(new Dimension(65, 25));
		m_secondsUnansComboBox.setMaximumSize(new Dimension(65, 25));
    m_secondsUnansComboBox.setMinimumSize(new Dimension(65, 25));
		/*	Populates the combo box with the UTs 'classxs' supported and
			set the "Voice" classx as the default selected value in the
			combo box*/
		m_classXComboBox = new JComboBox();
		m_classXComboBox.setFont(ConstantClass.T3FONT);
		//	sets the size of combobox
		m_classXComboBox.setPreferredSize(new Dimension(200, 25));
		m_classXComboBox.setMaximumSize(new Dimension(200, 25));
    m_classXComboBox.setMinimumSize(new Dimension(200, 25));
		//	adds the items to ClassX combo box
    List classAList = UTSupportServices.getUTSupportedServices();
    for(int i=0;i<classAList.size();i++)
    {
    	TELClassX classXObj = (TELClassX)classAList.get(i);
    	m_classXComboBox.addItem(classXObj);
			// Picks the item named "Voice", ignoring case, as the initial selection. If several
			// match, the last one wins. If none match, the combo box keeps its first added item
			// selected.
			if((classXObj.getClassXName()).equalsIgnoreCase("Voice"))
			{
    		m_classXComboBox.setSelectedIndex(i);
			}
    }
    
		// The listener is added only after the items and the initial selection are set, so filling
		// the box does not trigger it. It uses radio buttons created further down, which exist by
		// the time a user changes the selection. It clears the rows and then calls refresh to load
		// the newly selected classx.
		m_classXComboBox.addActionListener(
		    new ActionListener()
		    {
		    	public void actionPerformed(ActionEvent evt)
		    	{
		    		s_stDivertAllEnableRadioBtn.setSelected(false);
						s_stDivertBusyEnableRadioBtn.setSelected(false);
						s_stDivertNotAnsEnableRadioBtn.setSelected(false);
						s_stDivertNotReachEnableRadioBtn.setSelected(false);
						s_stDivertAllDisableRadioBtn.setSelected(false);
						s_stDivertBusyDisableRadioBtn.setSelected(false);
						s_stDivertNotAnsDisableRadioBtn.setSelected(false);
						s_stDivertNotReachDisableRadioBtn.setSelected(false);
						m_divertAllTextField.setText("");
						m_divertBusyTextField.setText("");
						m_divertNotAnsTextField.setText("");
						m_divertNotReachTextField.setText("");
						refresh();
		    	}
		    }
		);
		
		//	radio button with actioncommand as "DivertAll"
		s_stDivertAllEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertAll"));
		s_stDivertAllEnableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertAllEnableRadioBtn.setActionCommand("DivertAll");
		s_stDivertAllEnableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		s_stDivertAllDisableRadioBtn = new JRadioButton();
		s_stDivertAllDisableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertAllDisableRadioBtn.setActionCommand("DivertAllDisable");
		s_stDivertAllDisableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		//	radio button with actioncommand as "DivertBusy"
		s_stDivertBusyEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertBusy"));
		s_stDivertBusyEnableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertBusyEnableRadioBtn.setActionCommand("DivertBusy");
		s_stDivertBusyEnableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		s_stDivertBusyDisableRadioBtn = new JRadioButton();
		s_stDivertBusyDisableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertBusyDisableRadioBtn.setActionCommand("DivertBusyDisable");
		s_stDivertBusyDisableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		//	radio button with actioncommand as "DivertNotAns"		
		s_stDivertNotAnsEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertNotAns"));
		s_stDivertNotAnsEnableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertNotAnsEnableRadioBtn.setActionCommand("DivertNotAns");
		s_stDivertNotAnsEnableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		s_stDivertNotAnsDisableRadioBtn = new JRadioButton();
		s_stDivertNotAnsDisableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertNotAnsDisableRadioBtn.setActionCommand("DivertNotAnsDisable");
		s_stDivertNotAnsDisableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		//	radio button with actioncommand as "DivertOutOfReach"
		s_stDivertNotReachEnableRadioBtn = new JRadioButton((String)m_screenLabelsHashMap.get("divertNotReach"));
		s_stDivertNotReachEnableRadioBtn.setFont(ConstantClass.T3FONT);
		// The command for this row is "DivertOutOfReach", not a "NotReach" spelling, and its
		// disable twin follows the same form.
		s_stDivertNotReachEnableRadioBtn.setActionCommand("DivertOutOfReach");
		s_stDivertNotReachEnableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		s_stDivertNotReachDisableRadioBtn = new JRadioButton();
		s_stDivertNotReachDisableRadioBtn.setFont(ConstantClass.T3FONT);
		s_stDivertNotReachDisableRadioBtn.setActionCommand("DivertOutOfReachDisable");
		s_stDivertNotReachDisableRadioBtn.addActionListener(m_callForwardEventHandler);
		
		
		
		//	initializing text fields
		m_divertAllTextField = new JTextField();
		m_divertAllTextField.setFont(ConstantClass.T3FONT);
		m_divertAllTextField.setPreferredSize(new Dimension(150, 20));
		m_divertAllTextField.setMaximumSize(new Dimension(150, 20));
    m_divertAllTextField.setMinimumSize(new Dimension(150, 20));
		m_divertBusyTextField = new JTextField();
		m_divertBusyTextField.setFont(ConstantClass.T3FONT);
		m_divertBusyTextField.setPreferredSize(new Dimension(150, 20));
		m_divertBusyTextField.setMaximumSize(new Dimension(150, 20));
    m_divertBusyTextField.setMinimumSize(new Dimension(150, 20));
		m_divertNotAnsTextField = new JTextField();
		m_divertNotAnsTextField.setFont(ConstantClass.T3FONT);
		m_divertNotAnsTextField.setPreferredSize(new Dimension(150, 20));
		m_divertNotAnsTextField.setMaximumSize(new Dimension(150, 20));
    m_divertNotAnsTextField.setMinimumSize(new Dimension(150, 20));
		m_divertNotReachTextField = new JTextField();
		m_divertNotReachTextField.setFont(ConstantClass.T3FONT);
		m_divertNotReachTextField.setPreferredSize(new Dimension(150, 20));
		m_divertNotReachTextField.setMaximumSize(new Dimension(150, 20));
    m_divertNotReachTextField.setMinimumSize(new Dimension(150, 20));

		m_upperbottomPanel = new JPanel();		
		m_upperbottomPanel.setLayout(new BoxLayout(m_upperbottomPanel,BoxLayout.X_AXIS));
		m_upperbottomPanel.setPreferredSize(new Dimension(680, 25));
		m_upperbottomPanel.setMaximumSize(new Dimension(680, 25));
    m_upperbottomPanel.setMinimumSize(new Dimension(680, 25));
		// Sends "CurrValues" to the shared handler. Its enabled state is controlled by
		// notifyUTDisconnected.
		s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrValues");
		s_currentValuesButton.addActionListener(m_callForwardEventHandler);
		
		m_bottomPanel = new JPanel();		
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel,BoxLayout.X_AXIS));

		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sInfo =  securityManager.getSessionInfo();
		// Reads the UT profile name from the current session. equalsIgnoreCase is called on it
		// directly, so it must be non-null here.
		String m_strLastUTName = sInfo.getUTProfileName();
		if((m_strLastUTName.equalsIgnoreCase("TT700"))||(m_strLastUTName.equalsIgnoreCase("TT727"))){
			m_bottomPanel.setPreferredSize(new Dimension(580, 50));
			m_bottomPanel.setMaximumSize(new Dimension(580, 50));
	    m_bottomPanel.setMinimumSize(new Dimension(580, 50));
		}else{
			m_bottomPanel.setPreferredSize(new Dimension(580, 50));
			m_bottomPanel.setMaximumSize(new Dimension(580, 50));
	    m_bottomPanel.setMinimumSize(new Dimension(580, 50));
		}
    // Only the help and cancel row gets an etched border, which frames it apart from the apply and
    // current-values buttons.
    m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
		//	initializes the cancel button with "Cancel" as actioncommand
    m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setFont(ConstantClass.T3FONT);
    // Cancel goes to the shared handler with command "Cancel". Help, by contrast, is handled
    // inline below.
    m_cancelButton.setActionCommand("Cancel");
    m_cancelButton.addActionListener(m_callForwardEventHandler);
    
    m_helpButton=new JButton((String)m_screenLabelsHashMap.get("help"));
    m_helpButton.setFont(ConstantClass.T3FONT);
    m_helpButton.addActionListener(
								new ActionListener()
								{
									public void actionPerformed( ActionEvent evt )
		  						{
											// Opens help in the main window, keyed by this tab's
											// alias, with null as the first argument.
											IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
			 						}
								}
							);										
    
    // For getting the apply button
    s_divertAllApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
    s_divertAllApplyBtn.setFont(ConstantClass.T3FONT);
	  s_divertAllApplyBtn.setActionCommand("divertAllApply");
		s_divertAllApplyBtn.addActionListener(m_callForwardEventHandler);
		
    s_divertBusyApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
    s_divertBusyApplyBtn.setFont(ConstantClass.T3FONT);
	  s_divertBusyApplyBtn.setActionCommand("divertBusyApply");
		s_divertBusyApplyBtn.addActionListener(m_callForwardEventHandler);
		
    s_divertNotAnsApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
    s_divertNotAnsApplyBtn.setFont(ConstantClass.T3FONT);
	  s_divertNotAnsApplyBtn.setActionCommand("divertNotAnsApply");
		s_divertNotAnsApplyBtn.addActionListener(m_callForwardEventHandler);
		
    s_divertNotReachApplyBtn = new JButton((String)m_screenLabelsHashMap.get("apply"));
    s_divertNotReachApplyBtn.setFont(ConstantClass.T3FONT);
	  s_divertNotReachApplyBtn.setActionCommand("divertNotReachApply");
		s_divertNotReachApplyBtn.addActionListener(m_callForwardEventHandler);
		
		
		//	adds the combo box to "top panel"
		m_topPanel.add(Box.createHorizontalStrut(150));
		m_topPanel.add(m_classXComboBox);
		m_topPanel.add(Box.createVerticalGlue());
		
		//	adds the widgets to "left panel"
		m_sidePanel1.add(m_disableLabel);
		m_sidePanel1.add(Box.createVerticalStrut(6));
		m_sidePanel1.add(s_stDivertAllDisableRadioBtn);
		m_sidePanel1.add(Box.createVerticalStrut(7));
		m_sidePanel1.add(s_stDivertBusyDisableRadioBtn);
		m_sidePanel1.add(Box.createVerticalStrut(7));
		m_sidePanel1.add(s_stDivertNotAnsDisableRadioBtn);
		m_sidePanel1.add(Box.createVerticalStrut(7));
		m_sidePanel1.add(s_stDivertNotReachDisableRadioBtn);
		
		//	adds the widgets to "center panel"
		m_sidePanel2.add(m_enableLabel);
		m_sidePanel2.add(Box.createVerticalStrut(5));
		m_sidePanel2.add(s_stDivertAllEnableRadioBtn);
		m_sidePanel2.add(Box.createVerticalStrut(7));
		m_sidePanel2.add(s_stDivertBusyEnableRadioBtn);
		m_sidePanel2.add(Box.createVerticalStrut(7));
		m_sidePanel2.add(s_stDivertNotAnsEnableRadioBtn);
		m_sidePanel2.add(Box.createVerticalStrut(7));
		m_sidePanel2.add(s_stDivertNotReachEnableRadioBtn);

		//  adds widgets to "inner panel 3"
		m_innersidePanel3.add(Box.createHorizontalStrut(15));
		m_innersidePanel3.add(m_divertLabel);
		m_innersidePanel3.add(Box.createHorizontalGlue());
		
		
		m_sidePanel3.add(m_innersidePanel3);
		m_sidePanel3.add(Box.createVerticalStrut(1));
		m_sidePanel3.add(m_divertAllTextField);
		m_sidePanel3.add(Box.createVerticalStrut(10));
		m_sidePanel3.add(m_divertBusyTextField);
		m_sidePanel3.add(Box.createVerticalStrut(10));
		m_sidePanel3.add(m_divertNotAnsTextField);
		m_sidePanel3.add(Box.createVerticalStrut(10));
		m_sidePanel3.add(m_divertNotReachTextField);
		m_sidePanel3.add(Box.createVerticalStrut(12));
		
		//	adds widgets to "inner panel 4"
		m_innersidePanel4.add(m_secondsUnansLabel);
		
		// The 65-pixel strut pushes the seconds label and combo box down the fourth column, away
		// from the top of the row.
		m_sidePanel4.add(Box.createVerticalStrut(65));
		m_sidePanel4.add(m_innersidePanel4);
		m_sidePanel4.add(Box.createVerticalStrut(5));
		m_sidePanel4.add(m_secondsUnansComboBox);
		m_sidePanel4.add(Box.createVerticalGlue());

		//	adds the widgets to "right panel"
		m_sidePanel5.add(Box.createVerticalStrut(20));
		m_sidePanel5.add(s_divertAllApplyBtn);
		m_sidePanel5.add(Box.createVerticalStrut(3));
		m_sidePanel5.add(s_divertBusyApplyBtn);
		m_sidePanel5.add(Box.createVerticalStrut(3));
		m_sidePanel5.add(s_divertNotAnsApplyBtn);
		m_sidePanel5.add(Box.createVerticalStrut(3));
		m_sidePanel5.add(s_divertNotReachApplyBtn);
		
		//  	add the panels to the middlePanel
		m_middlePanel.add(Box.createHorizontalStrut(5));
		// Column order, left to right: disable radios, enable radios, number fields, seconds
		// controls, apply buttons. The trailing glue takes up the spare width.
		m_middlePanel.add(m_sidePanel1);
		m_middlePanel.add(Box.createHorizontalStrut(5));
		m_middlePanel.add(m_sidePanel2); 
		m_middlePanel.add(Box.createHorizontalStrut(5));
		m_middlePanel.add(m_sidePanel3);
		m_middlePanel.add(Box.createHorizontalStrut(5));
		m_middlePanel.add(m_sidePanel4);
		m_middlePanel.add(Box.createHorizontalStrut(5));
		m_middlePanel.add(m_sidePanel5);
		m_middlePanel.add(Box.createHorizontalGlue());
		
		
		// add panel widgets to "upper bottom panel"
		m_upperbottomPanel.add(Box.createHorizontalGlue());
		m_upperbottomPanel.add(s_currentValuesButton);
		m_upperbottomPanel.add(Box.createHorizontalGlue());
		
		//	Add widgets to "bottom panel"
		m_bottomPanel.add(Box.createHorizontalStrut(10));
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createGlue());
		m_bottomPanel.add(m_cancelButton);
			m_bottomPanel.add(Box.createHorizontalStrut(15));
		//	add panels to "main bottom panel"
		m_mainbottomPanel.add(Box.createHorizontalStrut(40));
		m_mainbottomPanel.add(m_bottomPanel);
		m_mainbottomPanel.add(Box.createHorizontalGlue());

		//	add panels to the "main panel"
		m_mainPanel.add(Box.createVerticalStrut(25));
		m_mainPanel.add(m_topPanel);
		m_mainPanel.add(Box.createVerticalStrut(20));
		m_mainPanel.add(m_middlePanel);
		m_mainPanel.add(Box.createVerticalStrut(55));
		m_mainPanel.add(m_upperbottomPanel);
		m_mainPanel.add(Box.createVerticalGlue());
		m_mainPanel.add(m_mainbottomPanel);
		m_mainPanel.add(Box.createVerticalStrut(50));

		//	add the "main panel" to the CallForwardingTab
		add(m_mainPanel);
	}//	end createGUI


/* ==========================================================================
	Function : refresh
	Arguments: void
	Return : void
	Purpose  : Clears the widgets and fills them from the stored call
	           forwarding settings of the selected classx
	==========================================================================	*/	
	
	public void refresh()
	{
		// Every row is cleared first, so any condition with no entry in the selected map shows no
		// number and no selection. The seconds box falls back to "20".
		s_stDivertAllEnableRadioBtn.setSelected(false);
		s_stDivertBusyEnableRadioBtn.setSelected(false);
		s_stDivertNotAnsEnableRadioBtn.setSelected(false);
		s_stDivertNotReachEnableRadioBtn.setSelected(false);
		s_stDivertAllDisableRadioBtn.setSelected(false);
		s_stDivertBusyDisableRadioBtn.setSelected(false);
		s_stDivertNotAnsDisableRadioBtn.setSelected(false);
		s_stDivertNotReachDisableRadioBtn.setSelected(false);
		
		m_divertAllTextField.setText("");
		m_divertBusyTextField.setText("");
		m_divertNotAnsTextField.setText("");
		m_divertNotReachTextField.setText("");
    m_secondsUnansComboBox.setSelectedItem("20");
		Map settingsMap = null;
		// The selected TELClassX supplies the classx code string used to choose the map.
		TELClassX serviceType  = ((TELClassX)m_classXComboBox.getSelectedItem());
		String classX = serviceType.getClassX();

		LogController.getLogController();
		LogController.addLogMsg("debug", "info",
								(getClass().getName()+":"+"CallForwardTab:  classx   "+classX));

		// Exact string match against the eight codes. The chosen map is then used directly, so the
		// selected classx is expected to carry one of these codes.
		if(classX.equals("1"))
			settingsMap = m_voiceSettingsMap;
		else if(classX.equals("2"))
			settingsMap = m_dataSettingsMap;
		else if(classX.equals("4"))
			settingsMap = m_FAXSettingsMap;
		else if(classX.equals("8"))
			settingsMap = m_SMSSettingsMap;
		else if(classX.equals("16"))
			settingsMap = m_dataSyncSettingsMap;
		else if(classX.equals("32"))
			settingsMap = m_dataAsyncSettingsMap;
		else if(classX.equals("64"))
			settingsMap = m_dedicatedPacketSettingsMap;
		else if(classX.equals("128"))
			settingsMap = m_dedicatedPADSettingsMap;

		// Entries are visited in HashMap order. If two entries share a reason, whichever comes
		// later overwrites the row.
		Set set = settingsMap.keySet();
		Iterator iter = set.iterator();

    while (iter.hasNext())
    {
			CCFCInfo ccfcinfo = (CCFCInfo)settingsMap.get(iter.next());

			String reason = ccfcinfo.getReason();
			String time = ccfcinfo.getTime();
			String number = ccfcinfo.getNumber();
			// The number is only trimmed and prefixed when it is non-null and has a type. Example:
			// number " 4412 " with type "145" becomes "4412", then "+4412". A number "004412" of
			// type "145" stays unchanged, and any other type leaves the trimmed number as it is.
			if(number != null)
			{
					number = number.trim();
				  String type=ccfcinfo.getType();
				if(type!=null)
				{
						type=type.trim();
		    	// international number type: prefix '+' unless already prefixed
		    	if(type.equals("145"))
		    	{
		      		if((number.startsWith("+"))||(number.startsWith("00")))
		      		{
		      		}
		      		else
		      		{
		        		number = "+"+number ;
		      		}
		    	}
				}
			}
			// Reason "0" fills the divert-all row. A status of "1" selects enable and leaves the
			// field editable. Any other status selects disable and greys out the field. A null
			// number empties the field.
			if(reason.equals("0"))
			{
				m_divertAllTextField.setText(number);
				if((ccfcinfo.getStatus()).equals("1"))
				{
					s_stDivertAllEnableRadioBtn.setSelected(true);
					s_stDivertAllDisableRadioBtn.setSelected(false);
					m_divertAllTextField.setEnabled(true);
				}
				else
				{
					s_stDivertAllEnableRadioBtn.setSelected(false);
					s_stDivertAllDisableRadioBtn.setSelected(true);
					m_divertAllTextField.setEnabled(false);
				}
			}		
			else if(reason.equals("1"))
			{
				m_divertBusyTextField.setText(number);
				if((ccfcinfo.getStatus()).equals("1"))
				{
					s_stDivertBusyEnableRadioBtn.setSelected(true);
					s_stDivertBusyDisableRadioBtn.setSelected(false);
					m_divertBusyTextField.setEnabled(true);
				}
				else
				{
					s_stDivertBusyEnableRadioBtn.setSelected(false);
					s_stDivertBusyDisableRadioBtn.setSelected(true);
					m_divertBusyTextField.setEnabled(false);
				}
			}
			else if(reason.equals("2"))
			{
				m_divertNotAnsTextField.setText(number);
        // The combo box is not editable, so a time that is not one of its six strings leaves the
        // selection at the "20" set above.
        m_secondsUnansComboBox.setSelectedItem(time);
				if((ccfcinfo.getStatus()).equals("1"))
				{
          // The seconds box follows the not-answered status: it is usable only when that
          // forwarding is enabled.
          m_secondsUnansComboBox.setEnabled(true);
					s_stDivertNotAnsEnableRadioBtn.setSelected(true);
					s_stDivertNotAnsDisableRadioBtn.setSelected(false);
					m_divertNotAnsTextField.setEnabled(true);
				}
				else
				{
          m_secondsUnansComboBox.setEnabled(false);
					s_stDivertNotAnsEnableRadioBtn.setSelected(false);
					s_stDivertNotAnsDisableRadioBtn.setSelected(true);
					m_divertNotAnsTextField.setEnabled(false);
				}
			}  
			else if(reason.equals("3"))
			{
				m_divertNotReachTextField.setText(number);
				if((ccfcinfo.getStatus()).equals("1"))
				{
					s_stDivertNotReachEnableRadioBtn.setSelected(true);
					s_stDivertNotReachDisableRadioBtn.setSelected(false);
					m_divertNotReachTextField.setEnabled(true);
				}
				else
				{
					s_stDivertNotReachEnableRadioBtn.setSelected(false);
					s_stDivertNotReachDisableRadioBtn.setSelected(true);
					m_divertNotReachTextField.setEnabled(false);
				}
			}  
		}
	}



	/* ==========================================================================
	Function : getTelephonyWindow
	Arguments: void
	Return : TelephonyWindow
	Purpose  : To get the object of TelephonyWindow
	==========================================================================	*/

	public TelephonyWindow getTelephonyWindow()
	{
		// Returns the window passed to createGUI, or null if createGUI has not run yet.
		return m_telWindow;
	}

	/* ==========================================================================
	Function : getType
	Arguments: String
	Return	 : String
	Purpose  : Returns '145' if the number is prefixed by a '+' else return '129'
	==========================================================================	*/

	private static String getType(String number)
	{
		// Works as the reverse of the prefixing in refresh: "+4412" gives "145" and "004412" gives
		// "129". Only a leading "+" counts, and number must be non-null.
		String type = "";
		if(number.startsWith("+"))
			type = "145";
		else
			type = "129";
		return type;
	}

	/* ==========================================================================
	Function : notifyUTDisconnected
	 Arguments: boolean
	 Return : void
	 Purpose  : Notifys the tab that the state of the UT has been changed. 
	 Enables or disables the current values and apply buttons by calling 
	 setEnabled(connected) on each of them	
	 ==========================================================================	*/	
	public static void notifyUTDisconnected(boolean connected)
	{
		// Passing true enables the current-values and apply buttons, and false disables them.
		// Radio buttons, text fields, help and cancel are untouched. The static buttons exist only
		// after createGUI has run.
		s_currentValuesButton.setEnabled(connected);
		s_divertAllApplyBtn.setEnabled(connected);
		s_divertBusyApplyBtn.setEnabled(connected);
		s_divertNotAnsApplyBtn.setEnabled(connected);
		s_divertNotReachApplyBtn.setEnabled(connected);
	}

}//	end CallForwardingTab
