package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.IACLIDInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This class represents the User Interface for the Interface Status.
 *
 */
public class AVInterfaceStatusTab extends JPanel implements TelSupplementaryServicesUI
{

  /** LabelInstance*/
  private JLabel m_titleLabel;

  /** Radio Button instance for US Caller*/
  private static JRadioButton s_stUSCallerCheckBox;
  /** Radio Button instance for Europian Caller*/
  private static JRadioButton s_stEuropianCallerCheckBox;
  /** Radio Button instance for Disable All Interfaces*/
  public static JRadioButton s_stDisableTelInterfaceCheckBox;


  /** Flag for changed US line data */
  public boolean m_bUSLineFlag;

  /** Flag for changed EU line data */
  public boolean m_bEULineFlag;

  //Panel which holds the Help, Save, Cancel and Apply buttons
  private JPanel m_bottomPanel;

  //Button instance Apply Button
  private static JButton s_applyButton;

  //Button instance Save Button
  private static JButton s_saveButton;

  //Button instance for Current Values
  private static JButton s_currentValuesButton;

  //EventHandler instance of this class
  private AVInterfaceStatusEventHandler m_avInterfaceStatusEventHandler;

  /** Map instance, for labels set and their values*/
  private Map m_screenLabelsHashMap;

  //TelWindow instance
  private TelephonyWindow m_telWindow;

  // Button instance to Provide Help button
  private JButton m_helpButton;

  // Button instance to represent Cancel
  private JButton m_cancelButton;

  //Panel which holds the Current Values button
  private JPanel m_upperbottomPanel;

  //String filed for holding AliasName
  private String m_smyAliasName = "AVInterfaceStatusTab";

  public AVInterfaceStatusTab()
  {
      // Get the map instance for labels from the ScreenResourceManager class
      try
      {
        m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("AVInterfaceStatusTab");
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
    * Constructs this panel and adds all the controls to it.
    *
    * @param telWindow AVInterfaceStatusTab is a part of this
    */
  public void createGUI(final TelephonyWindow telWindow)
  {
    // The controls live in static fields, so each createGUI call replaces the ones that the static
    // notifyUTDisconnected and the other methods act on.
    m_telWindow = telWindow;
    // One handler receives the actions of the US, Disable, Current Values, Apply, Save and Cancel
    // controls, told apart by the action commands set below.
    m_avInterfaceStatusEventHandler = new AVInterfaceStatusEventHandler(this);
    // With a null layout every child is placed only by its setBounds rectangle, so each component
    // added below needs explicit bounds.
    setLayout(null);

    // Labels ...........................................
    m_titleLabel = new JLabel((String)m_screenLabelsHashMap.get("title"));
    m_titleLabel.setFont( ConstantClass.T3FONT );
    // Title at y 30, then radio rows at 60, 90 and 120, each 30 px apart, 650 wide and 20 high.
    m_titleLabel.setBounds(20 , 30,650,20 );


    // Radio button ...........................................
    s_stUSCallerCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("usLine"));
    s_stUSCallerCheckBox.setFont( ConstantClass.T3FONT );
    s_stUSCallerCheckBox.setBounds(20, 60, 650,20);
    s_stUSCallerCheckBox.addActionListener(m_avInterfaceStatusEventHandler);
    s_stUSCallerCheckBox.setActionCommand("USLine");

    s_stEuropianCallerCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("europeLine"));
    s_stEuropianCallerCheckBox.setFont( ConstantClass.T3FONT );
    s_stEuropianCallerCheckBox.setBounds(20, 90, 650,20);

    s_stDisableTelInterfaceCheckBox = new JRadioButton((String)m_screenLabelsHashMap.get("disable"));
    s_stDisableTelInterfaceCheckBox.setFont( ConstantClass.T3FONT );
    s_stDisableTelInterfaceCheckBox.setBounds(20, 120, 650,20);
    s_stDisableTelInterfaceCheckBox.setActionCommand("disableAll");
    s_stDisableTelInterfaceCheckBox.addActionListener(m_avInterfaceStatusEventHandler);

    // The group keeps the three choices mutually exclusive: selecting one clears the other two. It
    // starts with none selected.
    ButtonGroup btnGroup = new ButtonGroup();

    btnGroup.add(s_stUSCallerCheckBox);
    btnGroup.add(s_stEuropianCallerCheckBox);
    btnGroup.add(s_stDisableTelInterfaceCheckBox);

    //button for Current Values........................................
    s_currentValuesButton = new JButton((String)m_screenLabelsHashMap.get("CurrentValues"));
    s_currentValuesButton.setFont( ConstantClass.T3FONT );
    s_currentValuesButton.setActionCommand("CurrValues");
    s_currentValuesButton.addActionListener(m_avInterfaceStatusEventHandler);


    //Panel for the Current Values button ...................................
    m_upperbottomPanel = new JPanel();
    m_upperbottomPanel.setLayout(new BoxLayout(m_upperbottomPanel,BoxLayout.X_AXIS));
    m_upperbottomPanel.setBounds(20,230,580,25);

    // Create a bottomPanel
    m_bottomPanel = new JPanel();
    m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel,BoxLayout.X_AXIS));
    // The fully qualified name is needed because the simple name SecurityManager would resolve to
    // java.lang.SecurityManager.
    com.weldazo.security.service.SecurityManager securityManager=com.weldazo.security.service.SecurityManager.getSecurityManager();
    SessionInfo sessionInfo =securityManager.getSessionInfo();
    String m_strLastUTName = sessionInfo.getUTProfileName();
    // TT700 and TT727 profiles put the bottom panel at y 440, 100 px lower than the 340 used for
    // every other profile. The profile name must not be null.
    if(m_strLastUTName.equalsIgnoreCase("TT700") || m_strLastUTName.equalsIgnoreCase("TT727"))
    {
    	m_bottomPanel.setBounds(30,440,580,50);
    }
    else{
    	m_bottomPanel.setBounds(30,340,580,50);
    }
    m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

    //buttons for Apply,Save,Cancel and Help........................................
    // Create apply button and add it to bottom panel
    s_applyButton = new JButton((String)m_screenLabelsHashMap.get("Apply"));
    s_applyButton.setFont( ConstantClass.T3FONT );
    s_applyButton.setActionCommand("Apply");
    s_applyButton.addActionListener(m_avInterfaceStatusEventHandler);

    // Create save button and add it to bottom panel
    s_saveButton = new JButton((String)m_screenLabelsHashMap.get("Save"));
    s_saveButton.setFont( ConstantClass.T3FONT );
    s_saveButton.setActionCommand("Save");
    s_saveButton.addActionListener(m_avInterfaceStatusEventHandler);

    // Create cancel button and add it to bottom panel
    m_cancelButton = new JButton((String)m_screenLabelsHashMap.get("Cancel"));
    m_cancelButton.setFont( ConstantClass.T3FONT );
    m_cancelButton.setActionCommand("Cancel");
    m_cancelButton.addActionListener(m_avInterfaceStatusEventHandler);

    // Create Help button and add it to bottom panel
    m_helpButton = new JButton((String)m_screenLabelsHashMap.get("Help"));
    m_helpButton.setFont( ConstantClass.T3FONT );
    m_helpButton.addActionListener( new ActionListener()
    {
      /**
       * Invoked when help button is pressed.
       *
       * @param evt ActionEvent
       */
      public void actionPerformed(ActionEvent evt)
      {
        // Help opens the topic keyed by the alias name "AVInterfaceStatusTab".
        IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
      }

    });

    // The 150 px strut sets the Current Values button 150 px in from the panel's left edge, and
    // the glue takes the remaining width.
    m_upperbottomPanel.add(Box.createHorizontalStrut(150));
    m_upperbottomPanel.add(s_currentValuesButton);
    m_upperbottomPanel.add(Box.createHorizontalGlue());

    // Help sits after a 10 px gap. The glue pushes Save, Cancel and Apply to the right, 10 px
    // apart, with a 15 px gap at the end.
    m_bottomPanel.add(Box.createHorizontalStrut(10));
    m_bottomPanel.add(m_helpButton);
    m_bottomPanel.add(Box.createHorizontalGlue());
    m_bottomPanel.add(s_saveButton);
    m_bottomPanel.add(Box.createHorizontalStrut(10));
    m_bottomPanel.add(m_cancelButton);
    m_bottomPanel.add(Box.createHorizontalStrut(10));
    m_bottomPanel.add(s_applyButton);
    m_bottomPanel.add(Box.createHorizontalStrut(15));

    add(m_titleLabel);
    add(s_stUSCallerCheckBox);
    add(s_stEuropianCallerCheckBox);
    add(s_stDisableTelInterfaceCheckBox);
    add(m_upperbottomPanel);
    add(m_bottomPanel);

  }

  /**
   * This method returns the data to the event handler class
   *
   * @return IACLIDInfo object with current data
   */
  public IACLIDInfo getData()
  {
    // All three buttons share one group, so at most one flag is true. All are false until
    // something is selected.
    boolean usline = s_stUSCallerCheckBox.isSelected();
    boolean euline = s_stEuropianCallerCheckBox.isSelected();
    boolean disableAll = s_stDisableTelInterfaceCheckBox.isSelected();

    return new IACLIDInfo(usline,euline,disableAll);
  }

 /**
  * Method which enables or disables the controls in this class
  *
  **/
  public void enableDisable(boolean status)
  {    
	  // Only the US and European choices are toggled; the Disable choice keeps its enabled state.
	  s_stUSCallerCheckBox.setEnabled(status);
    s_stEuropianCallerCheckBox.setEnabled(status);
  }

  /**
  * Method which selects the radio button matching the
  * protocol reported by the UT
  *
  * @param protocol line protocol received from the UT
  **/
  public void refresh(String protocol)
  {    
	  LogController.getLogController();
	  LogController.addLogMsg("debug", "info", getClass().getName() +":" +"Response in AVInerfaceStatusTab "+protocol);
	  // Only the exact, case-sensitive strings "US" and "EU" change the selection. Any other value
	  // leaves the current choice, and a null protocol throws.
	  if(protocol.equals("US"))
	  {		  		  
		  s_stUSCallerCheckBox.setSelected(true);
	  }
	  if(protocol.equals("EU"))
	  {		  
		  s_stEuropianCallerCheckBox.setSelected(true);
	  }
   }

  /**
	 * Method gets the TelphonyWindow instance of this class
	 *
	 *
	 * @return M_TelWindow TelWindow instance
	 */
	 public TelephonyWindow getTelephonyWindow()
	 {
			return m_telWindow;
	 }

  /**
   * Enables or disables the buttons depending on the UT connection.
   *
   * @param status boolean value
   */
  public static void notifyUTDisconnected(boolean status)
  {
      //disable the controls of AV's tab
      s_applyButton.setEnabled(status);
      // These are the buttons from the most recent createGUI call. Calling this before any panel
      // is built throws. Passing true enables them.
      s_saveButton.setEnabled(status);
      s_currentValuesButton.setEnabled(status);
  }

}  // end of AVInterfaceStatusTab class
