/*
 * Builds and drives a Swing tab for setting call barring per telephony service class. createGUI
 * creates the widgets, stores them in static fields and wires the Apply, Current Values and Cancel
 * buttons to one shared CallBarringEventHandler. The combo box and the cancel check box are
 * handled here and switch which controls are enabled. Four per-service maps hold CLCKInfo entries;
 * refresh() copies the entries for the selected service into the check boxes, and refresh(info,
 * fac) applies a single result if its class fits the selection. Because the widgets are static,
 * static callers act on the most recently built tab, and createGUI must run before any other
 * method touches them.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CLCKInfo;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class CallBarringTab extends JPanel implements TelSupplementaryServicesUI
{
  /**
   * Static, so each createGUI call replaces them and every instance and static method sees the
   * widgets of the last built tab; they stay null until createGUI runs.
   */
  public static JCheckBox s_stBarrAllOutCB, s_stBarrAllOutInternCB, s_stBarrIncomingRoamingCB, s_stBarrIncomingCB, s_stCancelBarrCB;
  public static JComboBox s_stTelNumComboBox;
  /**
   * Public and static; within this class the PIN field is only created and laid out, never read.
   */
  public static JPasswordField s_stBarringPinPasswordField;
  private JLabel m_telNumLabel, m_barrLabel, m_barringPinLabel;
  private JPanel m_mainPanel, m_topPanel, m_topPanel1, m_bottomtopPanel, m_sidetopPanel1, m_sidetopPanel2, m_middlePanel, m_bottomPanel, m_mainbottomPanel;
  private static JButton s_currentValuesButton;
  private CallBarringEventHandler m_callBarringEventHandler;
  private Map m_screenLabelsHashMap;
  public TelephonyWindow m_telWindow;
  private JButton m_helpButton, m_cancelButton;
  private static JButton s_barrAllOutApplyButton, s_barrAllOutIntrnApplyButton, s_barrAllInRoamingApplyButton, s_barrAllInApplyButton;
  public static JButton s_cancelBarrApplyButton;

  /**
   * Per-service settings maps, one for each class value that getSelectedServiceMap handles.
   * refresh casts every value to CLCKInfo and uses the keys only to fetch values, so each stored
   * value must be a CLCKInfo with a non-null facility and status.
   */
  public HashMap m_voiceSettingsMap = new HashMap();
  public HashMap m_dataSettingsMap = new HashMap();
  public HashMap m_FAXSettingsMap = new HashMap();
  public HashMap m_SMSSettingsMap = new HashMap();   

  /**
   * Help topic alias passed to the help broker by the Help button.
   */
  private String m_smyAliasName = "CallBarringTab";
 
  /**
   * Loads the captions for the callbarring screen. On failure the message is shown and the map
   * stays null, and createGUI, which reads every caption from it, then cannot build the tab.
   */
  public CallBarringTab() 
  {
    try
    {
      m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callbarring");
    }
    catch (MissingResourceException e)
    {
      MessageHandler.displayMessage(e.getMessage());
    }
    catch (FileNotFoundException e)
    {
      MessageHandler.displayMessage(e.getMessage());
    }
  }

  /**
   * Builds the whole tab and must run once before refresh, enableBarring or notifyUTDisconnected
   * touch any widget. Widgets are created and wired first, then nested into BoxLayout panels at
   * fixed sizes, and finally added to this panel.
   */
  public void createGUI(TelephonyWindow telWindow) 
  {
    m_telWindow = telWindow;
    m_callBarringEventHandler = new CallBarringEventHandler(this);
    m_mainPanel = new JPanel();
    m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
    // BoxLayout honours maximum and minimum sizes, so setting all three to the same value pins the
    // main panel at 710 by 460.
    m_mainPanel.setPreferredSize(new Dimension(710, 460));
    m_mainPanel.setMaximumSize(new Dimension(710, 460));
    m_mainPanel.setMinimumSize(new Dimension(710, 460));
    m_topPanel = new JPanel();
    m_topPanel.setLayout(new BoxLayout(m_topPanel, BoxLayout.X_AXIS));
    m_topPanel.setPreferredSize(new Dimension(670, 25));
    m_topPanel.setMaximumSize(new Dimension(670, 25));
    m_topPanel.setMinimumSize(new Dimension(670, 25));
    m_telNumLabel = new JLabel((String) m_screenLabelsHashMap.get("telNum"));
    m_telNumLabel.setFont(ConstantClass.T3FONT);
    s_stTelNumComboBox = new JComboBox();
    s_stTelNumComboBox.setFont(ConstantClass.T3FONT);
    s_stTelNumComboBox.setPreferredSize(new Dimension(150, 25));
    s_stTelNumComboBox.setMaximumSize(new Dimension(150, 25));
    s_stTelNumComboBox.setMinimumSize(new Dimension(150, 25));
    // The combo box holds TELClassX objects directly, and later code casts getSelectedItem back to
    // TELClassX. The default model selects the first item added; the loop then moves the selection
    // to an entry named Voice, ignoring case. If several entries match, the last one wins, and if
    // none does, the first item stays selected.
    List list = UTSupportServices.getUTSupportedServices();
    for (int i = 0; i < list.size(); i++)
    {
      TELClassX classXObj = (TELClassX) list.get(i);
      s_stTelNumComboBox.addItem(classXObj);

      if (classXObj.getClassXName().equalsIgnoreCase("Voice"))
      {
        s_stTelNumComboBox.setSelectedIndex(i);
      }
    }
    // Registered only after the items are added, so filling the box fires no refresh. On a change
    // of service it clears all five boxes and re-enables the barring controls before calling
    // refresh. This way a facility missing from the new service's map does not keep the tick from
    // the previous service.
    s_stTelNumComboBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        s_stBarrAllOutCB.setSelected(false); 
        s_stBarrAllOutInternCB.setSelected(false); 
        s_stBarrIncomingRoamingCB.setSelected(false); 
        s_stBarrIncomingCB.setSelected(false); 
        s_stCancelBarrCB.setSelected(false);
        enableBarring(true);
        refresh();
      }
    });
   
    m_bottomtopPanel = new JPanel();
    m_bottomtopPanel.setLayout(new BoxLayout(m_bottomtopPanel, BoxLayout.X_AXIS));
    m_bottomtopPanel.setPreferredSize(new Dimension(685, 155));
    m_bottomtopPanel.setMaximumSize(new Dimension(685, 155));
    m_bottomtopPanel.setMinimumSize(new Dimension(685, 155));
   
    m_sidetopPanel1 = new JPanel();
    m_sidetopPanel1.setLayout(new BoxLayout(m_sidetopPanel1, BoxLayout.Y_AXIS));
   
    m_sidetopPanel2 = new JPanel();
    m_sidetopPanel2.setLayout(new BoxLayout(m_sidetopPanel2, BoxLayout.Y_AXIS));
         
    m_topPanel1 = new JPanel();
    m_topPanel1.setLayout(new BoxLayout(m_topPanel1, BoxLayout.X_AXIS));
    m_topPanel1.setPreferredSize(new Dimension(670, 20));
    m_topPanel1.setMaximumSize(new Dimension(670, 20));
    m_topPanel1.setMinimumSize(new Dimension(670, 20));
   
    m_barringPinLabel = new JLabel((String) m_screenLabelsHashMap.get("barringPin"));
    m_barringPinLabel.setFont(ConstantClass.T3FONT);
    s_stBarringPinPasswordField = new JPasswordField(); 
    s_stBarringPinPasswordField.setPreferredSize(new Dimension(50, 25));
    s_stBarringPinPasswordField.setMaximumSize(new Dimension(50, 25));
    s_stBarringPinPasswordField.setMinimumSize(new Dimension(50, 25));
           
    m_barrLabel = new JLabel((String) m_screenLabelsHashMap.get("barrEnable"));
    m_barrLabel.setFont(ConstantClass.T3FONT);
    m_middlePanel = new JPanel();
    m_middlePanel.setLayout(new BoxLayout(m_middlePanel, BoxLayout.X_AXIS));
    m_middlePanel.setPreferredSize(new Dimension(680, 25));
    m_middlePanel.setMaximumSize(new Dimension(680, 25));
    m_middlePanel.setMinimumSize(new Dimension(680, 25));
   
    s_stBarrAllOutCB = new JCheckBox((String) m_screenLabelsHashMap.get("barrAllOut"));
    s_stBarrAllOutCB.setFont(ConstantClass.T3FONT);
    s_barrAllOutApplyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
    s_barrAllOutApplyButton.setFont(ConstantClass.T3FONT);
    // Each Apply button carries its own action command, so the single shared
    // CallBarringEventHandler can tell which barring type was applied.
    s_barrAllOutApplyButton.setActionCommand("BarrAllOut");
    s_barrAllOutApplyButton.addActionListener(m_callBarringEventHandler);
   
    s_stBarrAllOutInternCB = new JCheckBox((String) m_screenLabelsHashMap.get("barrAllOutIntrn"));
    s_stBarrAllOutInternCB.setFont(ConstantClass.T3FONT);
    s_barrAllOutIntrnApplyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
    s_barrAllOutIntrnApplyButton.setFont(ConstantClass.T3FONT);
    s_barrAllOutIntrnApplyButton.setActionCommand("BarrAllOutIntrn");
    s_barrAllOutIntrnApplyButton.addActionListener(m_callBarringEventHandler);
   
    s_stBarrIncomingRoamingCB = new JCheckBox((String) m_screenLabelsHashMap.get("barrAllInRoam"));
    s_stBarrIncomingRoamingCB.setFont(ConstantClass.T3FONT);
    s_barrAllInRoamingApplyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
    s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);
    s_barrAllInRoamingApplyButton.setActionCommand("BarrAllInRoam");
    s_barrAllInRoamingApplyButton.addActionListener(m_callBarringEventHandler);
   
    s_stBarrIncomingCB = new JCheckBox((String) m_screenLabelsHashMap.get("barrAllIn"));
    s_stBarrIncomingCB.setFont(ConstantClass.T3FONT);
    s_barrAllInApplyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
    s_barrAllInApplyButton.setFont(ConstantClass.T3FONT);
    s_barrAllInApplyButton.setActionCommand("BarrAllIn");
    s_barrAllInApplyButton.addActionListener(m_callBarringEventHandler);
   
    s_stCancelBarrCB = new JCheckBox((String) m_screenLabelsHashMap.get("cancelBarr"));
    s_stCancelBarrCB.setFont(ConstantClass.T3FONT);
    s_stCancelBarrCB.setActionCommand("cancelBarr");
    // Ticking the cancel box clears the four barring boxes and leaves only the cancel Apply button
    // active, through enableBarring(false). Unticking it restores the barring boxes and their
    // Apply buttons.
    s_stCancelBarrCB.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
	if(s_stCancelBarrCB.isSelected())
	{
	  s_stBarrIncomingCB.setSelected(false);
	  s_stBarrIncomingRoamingCB.setSelected(false);
	  s_stBarrAllOutInternCB.setSelected(false);
	  s_stBarrAllOutCB.setSelected(false);

	  enableBarring(false);
	}   
	else
	{	
	  enableBarring(true);
        }
      }
    });
    s_cancelBarrApplyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
    s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
    s_cancelBarrApplyButton.setActionCommand("CancelBarr");
    s_cancelBarrApplyButton.addActionListener(m_callBarringEventHandler);
    // Starts disabled to match the initial state, in which the barring controls are enabled; this
    // is the same state that enableBarring(true) produces.
    s_cancelBarrApplyButton.setEnabled(false);
   
    s_currentValuesButton = new JButton((String) m_screenLabelsHashMap.get("currValBtn"));
    s_currentValuesButton.setFont(ConstantClass.T3FONT);
    s_currentValuesButton.setActionCommand("CurrentValues");
    s_currentValuesButton.addActionListener(m_callBarringEventHandler);
       
    m_bottomPanel = new JPanel();
    m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
    // The session's UT profile name must be non-null, since equalsIgnoreCase is called on it.
    com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    SessionInfo sessionInfo = securityManager.getSessionInfo();
    String m_strLastUTName = sessionInfo.getUTProfileName();
    if (m_strLastUTName.equalsIgnoreCase("TT700"))
    {
      m_bottomPanel.setPreferredSize(new Dimension(580, 50));
      m_bottomPanel.setMaximumSize(new Dimension(580, 50));
      m_bottomPanel.setMinimumSize(new Dimension(580, 50));
    }
    else
    {
      m_bottomPanel.setPreferredSize(new Dimension(580, 50));
      m_bottomPanel.setMaximumSize(new Dimension(580, 50));
      m_bottomPanel.setMinimumSize(new Dimension(580, 50));
    }
    m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
    m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
    m_cancelButton.setFont(ConstantClass.T3FONT);
    m_cancelButton.setActionCommand("Cancel");
    m_cancelButton.addActionListener(m_callBarringEventHandler);
    m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
    m_helpButton.setFont(ConstantClass.T3FONT);
    m_helpButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent evt)
      {
        // Opens the help topic keyed by this tab's alias.
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
      }
    });
    m_mainbottomPanel = new JPanel();
    m_mainbottomPanel.setLayout(new BoxLayout(m_mainbottomPanel, BoxLayout.X_AXIS));

    m_topPanel.add(Box.createHorizontalStrut(1));
    m_topPanel.add(m_telNumLabel);
    m_topPanel.add(Box.createHorizontalStrut(30));
    m_topPanel.add(s_stTelNumComboBox);
    m_topPanel.add(Box.createGlue());
   
    m_topPanel1.add(Box.createHorizontalStrut(1));
    m_topPanel1.add(m_barrLabel);
    m_topPanel1.add(Box.createHorizontalStrut(180));
    m_topPanel1.add(m_barringPinLabel);
    m_topPanel1.add(Box.createHorizontalStrut(20)); 
    m_topPanel1.add(s_stBarringPinPasswordField);
    m_topPanel1.add(Box.createHorizontalGlue());
   
    m_sidetopPanel1.add(s_stBarrAllOutCB);
    m_sidetopPanel1.add(Box.createVerticalStrut(5));
    m_sidetopPanel1.add(s_stBarrAllOutInternCB);
    m_sidetopPanel1.add(Box.createVerticalStrut(5));
    m_sidetopPanel1.add(s_stBarrIncomingRoamingCB);
    m_sidetopPanel1.add(Box.createVerticalStrut(5));
    m_sidetopPanel1.add(s_stBarrIncomingCB);
    m_sidetopPanel1.add(Box.createVerticalStrut(5));
    m_sidetopPanel1.add(s_stCancelBarrCB);
           
    m_sidetopPanel2.add(s_barrAllOutApplyButton);
    m_sidetopPanel2.add(Box.createHorizontalStrut(2)); 
    m_sidetopPanel2.add(s_barrAllOutIntrnApplyButton);
    m_sidetopPanel2.add(Box.createHorizontalStrut(2));
    m_sidetopPanel2.add(s_barrAllInRoamingApplyButton);
    m_sidetopPanel2.add(Box.createHorizontalStrut(2));
    m_sidetopPanel2.add(s_barrAllInApplyButton);
    m_sidetopPanel2.add(Box.createHorizontalStrut(2));
    m_sidetopPanel2.add(s_cancelBarrApplyButton);
   
    m_bottomtopPanel.add(m_sidetopPanel1);
    m_bottomtopPanel.add(Box.createHorizontalGlue());
    m_bottomtopPanel.add(m_sidetopPanel2);
    m_bottomtopPanel.add(Box.createHorizontalStrut(100));
   
    m_middlePanel.add(Box.createHorizontalGlue());
    m_middlePanel.add(s_currentValuesButton);
    m_middlePanel.add(Box.createHorizontalGlue());
    m_bottomPanel.add(Box.createHorizontalStrut(10));
    m_bottomPanel.add(m_helpButton);
    m_bottomPanel.add(Box.createGlue());
    m_bottomPanel.add(m_cancelButton);
    m_bottomPanel.add(Box.createHorizontalStrut(15));
    m_mainbottomPanel.add(Box.createHorizontalStrut(30));
    m_mainbottomPanel.add(m_bottomPanel);
    m_mainbottomPanel.add(Box.createHorizontalGlue());
   
    // Vertical struts give fixed gaps between the rows, and the final glue takes up any height
    // left over below the bottom buttons.
    m_mainPanel.add(Box.createVerticalStrut(20));
    m_mainPanel.add(m_topPanel);
    m_mainPanel.add(Box.createVerticalStrut(10));
    m_mainPanel.add(m_topPanel1);
    m_mainPanel.add(Box.createVerticalStrut(2));
    m_mainPanel.add(m_bottomtopPanel); 
    m_mainPanel.add(Box.createVerticalStrut(40));
    m_mainPanel.add(m_middlePanel);
    m_mainPanel.add(Box.createVerticalStrut(55));
    m_mainPanel.add(m_mainbottomPanel);
    m_mainPanel.add(Box.createVerticalGlue());
    // This panel keeps JPanel's default FlowLayout, so the main panel appears at its preferred 710
    // by 460 size.
    add(m_mainPanel);
  }
  
  /**
   * Redraws the check boxes from the map for the service chosen in the combo box. For each stored
   * CLCKInfo, the facility code picks the box, status 0 clears it and status 1 ticks it, ignoring
   * case; any other status or facility leaves the boxes unchanged. An AB entry with status 1 ticks
   * the cancel box and clears the other four. Enabled states are not changed here.
   */
  public void refresh()
  {
    Map clckSettingsMap = getSelectedServiceMap();

    Set keySet = clckSettingsMap.keySet();
    Iterator it = keySet.iterator();

    while (it.hasNext())
    {
      // The key is used only to fetch its value; the facility and status of that value decide
      // everything below.
      CLCKInfo clckInfo = (CLCKInfo) clckSettingsMap.get(it.next());
      String facility = clckInfo.getFacility();
      String status = clckInfo.getStatus();

      //CHECK FOR THE FACILITY BEFORE SELECTING
      if (facility.equalsIgnoreCase("AO"))
      {
	//CHECK FOR THE CHECK BOX BASED ON THE STATUS
        if (status.equalsIgnoreCase("0"))
          s_stBarrAllOutCB.setSelected(false);
        else if (status.equalsIgnoreCase("1"))
          s_stBarrAllOutCB.setSelected(true);
        }
      else if (facility.equalsIgnoreCase("OX"))
      {
        if (status.equalsIgnoreCase("0"))
          s_stBarrAllOutInternCB.setSelected(false);
        else if (status.equalsIgnoreCase("1"))
          s_stBarrAllOutInternCB.setSelected(true);
        }
       else if (facility.equalsIgnoreCase("IR"))
       {
	 if (status.equalsIgnoreCase("0"))
           s_stBarrIncomingRoamingCB.setSelected(false);
         else if (status.equalsIgnoreCase("1"))
           s_stBarrIncomingRoamingCB.setSelected(true);
        }
       else if (facility.equalsIgnoreCase("AI"))
       {
         if (status.equalsIgnoreCase("0"))
           s_stBarrIncomingCB.setSelected(false);
         else if (status.equalsIgnoreCase("1"))
           s_stBarrIncomingCB.setSelected(true);
        }
       else if (facility.equalsIgnoreCase("AB"))
       { 
         if (status.equalsIgnoreCase("0"))
           s_stCancelBarrCB.setSelected(false);
         else if (status.equalsIgnoreCase("1"))
         {
           s_stCancelBarrCB.setSelected(true);
           s_stBarrAllOutCB.setSelected(false);
           s_stBarrAllOutInternCB.setSelected(false);
           s_stBarrIncomingRoamingCB.setSelected(false);
           s_stBarrIncomingCB.setSelected(false);
         }
       }
    }
  }

  /**
   * Applies one query result for facility fac, but only when the result's class fits the service
   * selected in the combo box. A result fits if its class equals the selected value. It also fits
   * if it reports 3 while 1 or 2 is selected, 7 while 1, 2 or 4 is selected, or 15 while 1, 2, 4
   * or 8 is selected. For example, with 4 selected, a class 7 result for IR with status 1 ticks
   * the incoming roaming box, while a class 3 result is ignored. Unlike refresh(), any status
   * other than 0 ticks the box, and only AO, OX, IR and AI change anything.
   */
  public void refresh(CLCKInfo info, String fac)
  {
    TELClassX selectedClassX = (TELClassX) s_stTelNumComboBox.getSelectedItem();
    String selectedClassXVal = selectedClassX.getClassX();
    // Only the reported class is trimmed; the selected value is compared as stored, and every
    // comparison in this method is case sensitive.
    String classX = info.getClassX().trim();

    if ((classX.equals(selectedClassXVal)) || (((selectedClassXVal.equals("1")) || (selectedClassXVal.equals("2"))) && (classX.equals("3"))) || (((selectedClassXVal.equals("1")) || (selectedClassXVal.equals("2")) || (selectedClassXVal.equals("4"))) && (classX.equals("7"))) || (((selectedClassXVal.equals("1")) || (selectedClassXVal.equals("2")) || (selectedClassXVal.equals("4")) || (selectedClassXVal.equals("8"))) && (classX.equals("15"))))
    {
      //check for the check box based on the status
      if (fac.equals("AO"))
      {
        if (info.getStatus().equals("0"))
          s_stBarrAllOutCB.setSelected(false);
        else
          s_stBarrAllOutCB.setSelected(true);
      }
      else if (fac.equals("OX"))
      {
        if (info.getStatus().equals("0"))
          s_stBarrAllOutInternCB.setSelected(false);
        else
          s_stBarrAllOutInternCB.setSelected(true);
      }
      else if (fac.equals("IR"))
      {
        if (info.getStatus().equals("0"))
          s_stBarrIncomingRoamingCB.setSelected(false);
        else
          s_stBarrIncomingRoamingCB.setSelected(true);
      }
      else if (fac.equals("AI"))
      {
        if (info.getStatus().equals("0"))
          s_stBarrIncomingCB.setSelected(false);
        else
          s_stBarrIncomingCB.setSelected(true);
      }
    }
  }

  //get telnum selected and return specific Map
  private Map getSelectedServiceMap()
  {
    // Returns the field map itself for class 1, 2, 4 or 8; any other class gets this fresh empty
    // map, so refresh then changes nothing. For example, a selected item of class 8 yields
    // m_SMSSettingsMap.
    Map clckSettingsMap = new HashMap();
    TELClassX serviceType = (TELClassX) s_stTelNumComboBox.getSelectedItem();
    String classX = serviceType.getClassX();//same as Class X
    if (classX.equalsIgnoreCase("1"))//Voice
      clckSettingsMap = m_voiceSettingsMap;
    else if (classX.equalsIgnoreCase("2"))//DATA
      clckSettingsMap = m_dataSettingsMap;
    else if (classX.equalsIgnoreCase("4"))//FAX
      clckSettingsMap = m_FAXSettingsMap;
    else if (classX.equalsIgnoreCase("8"))//SMS
      clckSettingsMap = m_SMSSettingsMap;

    return clckSettingsMap;
  }

  //enable the barring boxes and their Apply buttons, or only the cancel Apply button
  private void enableBarring(boolean bEnable)
  {
    // Switches between the two modes. True enables the four barring boxes and their Apply buttons
    // and disables the cancel Apply button; false does the reverse. The cancel box itself is never
    // disabled here, so the user can always switch back.
    s_stBarrIncomingCB.setEnabled(bEnable);
    s_stBarrIncomingRoamingCB.setEnabled(bEnable);
    s_stBarrAllOutInternCB.setEnabled(bEnable);
    s_stBarrAllOutCB.setEnabled(bEnable);
    s_barrAllOutApplyButton.setEnabled(bEnable);
    s_barrAllOutIntrnApplyButton.setEnabled(bEnable);
    s_barrAllInApplyButton.setEnabled(bEnable);
    s_barrAllInRoamingApplyButton.setEnabled(bEnable);
    s_cancelBarrApplyButton.setEnabled(!bEnable);
  }

  /**
   * Returns the window passed to createGUI, or null before that call.
   */
  public TelephonyWindow getTelephonyWindow()
  {
    return m_telWindow;
  }

  /**
   * Sets the enabled state of all six action buttons at once: true enables them and false disables
   * them. This includes the cancel Apply button, whatever the cancel box shows. Check boxes, Help
   * and Cancel are not touched. Being static, it acts on the widgets of the last tab built and
   * relies on createGUI having already run.
   */
  public static void notifyUTDisconnected(boolean status)
  {
    System.out.println("IN CALLBARRINGTAB, ************notifyUTDisconnected ******");
    s_barrAllOutApplyButton.setEnabled(status);
    s_barrAllOutIntrnApplyButton.setEnabled(status);
    s_barrAllInRoamingApplyButton.setEnabled(status);
    s_barrAllInApplyButton.setEnabled(status);
    s_cancelBarrApplyButton.setEnabled(status);
    s_currentValuesButton.setEnabled(status);
  }
}
