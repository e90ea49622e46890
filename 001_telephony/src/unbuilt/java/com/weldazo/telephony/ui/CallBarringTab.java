package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.event.CallBarringListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EtchedBorder;

/**
 * This is the class that handles the UI part of the Call Barring.
 * The class does the following:
 * It paints the  UI.
 * The UI consists of Titlepanel which contains the combo box which is having the values of the service type.
 * On selecting the combo box item, we get the settings for that particular service type and displays
 * in the table.
 * The table consists of 5 rows and two columns. Column 0 contains the check boxes for the settings and
 * column 1 contains the apply buttons.
 */

public class CallBarringTab extends JPanel implements TelSupplementaryServicesUI{

	private JCheckBox s_stBarrAllOutCB;
	/**
	 * @uml.property  name="s_stBarrAllOutInternCB"
	 */
	private JCheckBox s_stBarrAllOutInternCB;
	/**
	 * @uml.property  name="s_stBarrIncomingRoamingCB"
	 */
	private JCheckBox s_stBarrIncomingRoamingCB;
	/**
	 * @uml.property  name="s_stBarrIncomingCB"
	 */
	private JCheckBox s_stBarrIncomingCB;
	/**
	 * @uml.property  name="s_stCancelBarrCB"
	 */
	private JCheckBox s_stCancelBarrCB;
	/**
	 * @uml.property  name="s_stTelNumComboBox"
	 */
	private JComboBox s_stTelNumComboBox;
	/**
	 * @uml.property  name="s_stBarringPinPasswordField"
	 */
	private JPasswordField s_stBarringPinPasswordField;
	/**
	 * @uml.property  name="m_barringPinLabel"
	 */
	private JLabel m_barringPinLabel;
	/**
	 * @uml.property  name="m_mainPanel"
	 */
	private JPanel m_mainPanel; 
	/**
	 * @uml.property  name="m_topPanel"
	 */
	private JPanel m_topPanel; 
	/**
	 * @uml.property  name="m_topPanel1"
	 */
	private JPanel m_topPanel1; 
	/**
	 * @uml.property  name="m_bottomtopPanel"
	 */
	private JPanel m_bottomtopPanel; 
	/**
	 * @uml.property  name="m_sidetopPanel1"
	 */
	private JPanel m_sidetopPanel1;
	/**
	 * @uml.property  name="m_sidetopPanel2"
	 */
	private JPanel m_sidetopPanel2;
	/**
	 * @uml.property  name="m_middlePanel"
	 */
	private JPanel m_middlePanel;
	/**
	 * @uml.property  name="m_bottomPanel"
	 */
	private JPanel m_bottomPanel;
	/**
	 * @uml.property  name="m_OKPanel"
	 */
	private JPanel m_OKPanel;
	/**
	 * @uml.property  name="m_mainbottomPanel"
	 */
	private JPanel m_mainbottomPanel;
	/**
	 * @uml.property  name="m_CallBarringListener"
	 */
	private CallBarringListener m_CallBarringListener;
	/**
	 *  hashMap containing all the screen labels
	 * @uml.property  name="m_screenLabelsHashMap"
	 */
	private Map m_screenLabelsHashMap;
	/**
	 * @uml.property  name="m_telWindow"
	 */
	private TelephonyWindow m_telWindow;
	/**
	 * @uml.property  name="m_helpButton"
	 */
	private JButton m_helpButton;
	/**
	 * @uml.property  name="m_cancelButton"
	 */
	private JButton m_cancelButton;
	/**
	 * @uml.property  name="s_barrAllOutApplyButton"
	 */
	private JButton s_barrAllOutApplyButton;
	/**
	 * @uml.property  name="s_barrAllOutIntrnApplyButton"
	 */
	private JButton s_barrAllOutIntrnApplyButton;
	/**
	 * @uml.property  name="s_barrAllInRoamingApplyButton"
	 */
	private JButton s_barrAllInRoamingApplyButton;
	/**
	 * @uml.property  name="s_barrAllInApplyButton"
	 */
	private JButton s_barrAllInApplyButton;
	/**
	 * @uml.property  name="s_cancelBarrApplyButton"
	 */
	public JButton s_cancelBarrApplyButton;
	
	  /**
	   * @uml.property  name="m_smyAliasName"
	   */
      private String m_smyAliasName  =  "CallBarringTab";
      
     /**
      * @uml.property  name="m_CallBarringTab"
      */
     private CallBarringTab m_CallBarringTab;
     private static final long serialVersionUID = 1L;
     
     /**
      * @uml.property  name="titlePanel"
      */
     private JPanel TitlePanel= null; 
     /**
      * @uml.property  name="numbersTablePanel"
      */
     private JPanel NumbersTablePanel = null;
     /**
      * @uml.property  name="telNumPanel"
      */
     private JPanel TelNumPanel = null;
     /**
      * @uml.property  name="barPanel"
      */
     private JPanel barPanel =null;
     /**
      * @uml.property  name="numMainPanel"
      */
     private JPanel NumMainPanel = null;
     /**
      * @uml.property  name="currValuesPanel"
      */
     private JPanel CurrValuesPanel = null;
     /**
      * @uml.property  name="s_currentValuesButton"
      */
     private JButton s_currentValuesButton = null;
     /**
      * @uml.property  name="oKPanel"
      */
     private JPanel OKPanel = null; 
     
      /**
       * Loads the screen labels of the call barring screen into the Map object.
       * Load errors are shown through the MessageHandler.
       */
       public CallBarringTab() 
       {
		// If either exception is caught, the map stays null, and every label getter below reads
		// from it. createGUI therefore depends on this load having succeeded.
		try{
			
			m_screenLabelsHashMap=ScreenResourceManager.getScreenElements("callbarring");
			
		} 
		catch (MissingResourceException ex) {
			MessageHandler.getMessageHandler().displayMessage(ex.getMessage());
		} catch (FileNotFoundException ex) {
			MessageHandler.getMessageHandler().displayMessage(ex.getMessage());

		}
	}
       /**
        * @return  CallBarringTab
      * @uml.property  name="m_CallBarringTab"
      */
    		   public CallBarringTab getInstance(){
   		   // Each call builds a new, separate tab and overwrites the stored reference, so two
   		   // calls never return the same object.
   		   m_CallBarringTab = new CallBarringTab();
   		   return m_CallBarringTab;
   	   }
       
       /**
        * This method adds the sub panels to the MainPanel
        * @return
        */
	private JPanel getTelNumbersPanel() {

		// This lays out this panel itself and returns this. The sub-panel getters are lazy, so
		// calling it again re-adds the same component instances rather than new ones.
		this.setLayout(new BorderLayout());
		this.add(getTitlePanel(), BorderLayout.NORTH);
		this.add(getNumMainPanel(), BorderLayout.CENTER);
		this.add(getM_bottomPanel(), BorderLayout.SOUTH);
		this.setPreferredSize(new Dimension(TelephonyWindow.MainPanel_Width,
				TelephonyWindow.MainPanel_Height));

		return this;

	}
	/**
	 * Adds the components to the title panel
	 * returns  the corresponding title panel
	 * @return
	 */
	private JPanel getTitlePanel(){
	       
		if (TitlePanel == null) {
			TitlePanel = new JPanel();
			TitlePanel.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 10));
			TitlePanel.setPreferredSize(new Dimension(600, 45));
			// This combo box holds the TELClassX service entries, and its selection drives
			// refresh() and getSelectedServiceMap().
			TitlePanel.add(getS_stTelNumComboBox(), null);
            
			
		}
		return TitlePanel;
	}

	/**
	 * Adds the components to the NumbersTablePanel
	 * @return corresponding NumbersTablePanel
	 */

	private JPanel getNumbersTablePanel(){


		if(NumbersTablePanel == null){
			/*
			 * GridBagConstraints object  for cancelBarrApplyButton  . 
			 */
	
            GridBagConstraints s_stCancelBarrApplyGridBagConstraints = new GridBagConstraints();
            // Column 1 holds the apply buttons and column 0 the check boxes. Rows 0 to 4 are all
            // outgoing, outgoing international, incoming roaming, all incoming and Cancel Barring,
            // and each button must share the gridy of its check box.
            s_stCancelBarrApplyGridBagConstraints.gridx = 1;
            s_stCancelBarrApplyGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stCancelBarrApplyGridBagConstraints.insets = new Insets(5, 0, 0, 5);
            s_stCancelBarrApplyGridBagConstraints.gridy = 4;
			/*
			 * GridBagConstraints object  for AllInApply.
			 */


            GridBagConstraints s_stAllInApplyGridBagConstraints = new GridBagConstraints();
            s_stAllInApplyGridBagConstraints.gridx = 1;
            s_stAllInApplyGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stAllInApplyGridBagConstraints.insets = new Insets(6, 0, 0, 5);
            s_stAllInApplyGridBagConstraints.gridy = 3;
            /*
			 * GridBagConstraints object   for AllInRoamApply
			 */

            GridBagConstraints s_stAllInRoamApplyGridBagConstraints = new GridBagConstraints();
            s_stAllInRoamApplyGridBagConstraints.gridx = 1;
            s_stAllInRoamApplyGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stAllInRoamApplyGridBagConstraints.insets = new Insets(3, 0, 0, 5);
            s_stAllInRoamApplyGridBagConstraints.gridy = 2;
            /*
			 * GridBagConstraints object   for AllOutIntrnApply
			 */


            GridBagConstraints s_stAllOutIntrnApplyGridBagConstraints = new GridBagConstraints();
            s_stAllOutIntrnApplyGridBagConstraints.gridx = 1;
            s_stAllOutIntrnApplyGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stAllOutIntrnApplyGridBagConstraints.insets = new Insets(0, 0, 0, 5);
            s_stAllOutIntrnApplyGridBagConstraints.gridy = 1;
            
            
            /*
			 * GridBagConstraints object   for AllOutApply.
			 */

            GridBagConstraints s_stAllOutApplyGridBagConstraints = new GridBagConstraints();
            s_stAllOutApplyGridBagConstraints.gridx = 1;
            s_stAllOutApplyGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stAllOutApplyGridBagConstraints.insets = new Insets(4, 0, 0, 5);
            s_stAllOutApplyGridBagConstraints.gridy = 0;

            /*
			 * GridBagConstraints object   for cancelBarrCB.
			 */

            GridBagConstraints s_stCancelBarrCBGridBagConstraints = new GridBagConstraints();
            // weightx 1.0 on the check box column gives it any extra width, so the apply buttons
            // in column 1 stay at their preferred width.
            s_stCancelBarrCBGridBagConstraints.gridx = 0;
            s_stCancelBarrCBGridBagConstraints.anchor = GridBagConstraints.WEST;
            s_stCancelBarrCBGridBagConstraints.weightx = 1.0D;
            s_stCancelBarrCBGridBagConstraints.weighty = 1.0D;
            s_stCancelBarrCBGridBagConstraints.insets = new Insets(0, 5, 0, 5);
            s_stCancelBarrCBGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stCancelBarrCBGridBagConstraints.gridy = 4;
            
            /*
			 * GridBagConstraints object   for InclBarrCB.
			 */

            GridBagConstraints s_stInclBarrCBGridBagConstraints = new GridBagConstraints();
            s_stInclBarrCBGridBagConstraints.gridx = 0;
            s_stInclBarrCBGridBagConstraints.anchor = GridBagConstraints.WEST;
            s_stInclBarrCBGridBagConstraints.weightx = 1.0D;
            s_stInclBarrCBGridBagConstraints.weighty = 1.0D;
            s_stInclBarrCBGridBagConstraints.insets = new Insets(0, 5, 0, 5);
            s_stInclBarrCBGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stInclBarrCBGridBagConstraints.gridy = 3;
            /*
			 * GridBagConstraints object   for InclBarrRoamCB.
			 */

            GridBagConstraints s_stInclBarrRoamCBGridBagConstraints = new GridBagConstraints();
            s_stInclBarrRoamCBGridBagConstraints.gridx = 0;
            s_stInclBarrRoamCBGridBagConstraints.anchor = GridBagConstraints.WEST;
            s_stInclBarrRoamCBGridBagConstraints.weightx = 1.0D;
            s_stInclBarrRoamCBGridBagConstraints.weighty = 1.0D;
            s_stInclBarrRoamCBGridBagConstraints.insets = new Insets(0, 5, 0, 5);
            s_stInclBarrRoamCBGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stInclBarrRoamCBGridBagConstraints.gridy = 2;

            /*
			 * GridBagConstraints object   for AllOutIntrnCB.
			 */

            GridBagConstraints s_stAllOutIntrnCBGridBagConstraints = new GridBagConstraints();
            s_stAllOutIntrnCBGridBagConstraints.gridx = 0;
            s_stAllOutIntrnCBGridBagConstraints.anchor = GridBagConstraints.WEST;
            s_stAllOutIntrnCBGridBagConstraints.weightx = 1.0D;
            s_stAllOutIntrnCBGridBagConstraints.weighty = 1.0D;
            s_stAllOutIntrnCBGridBagConstraints.insets = new Insets(0, 5, 0, 5);
            s_stAllOutIntrnCBGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stAllOutIntrnCBGridBagConstraints.gridy = 1;
            /*
			 * GridBagConstraints object   for AllOutCB.
			 */

            GridBagConstraints s_stAllOutCBGridBagConstraints = new GridBagConstraints();
            s_stAllOutCBGridBagConstraints.gridx = 0;
            s_stAllOutCBGridBagConstraints.anchor = GridBagConstraints.WEST;
            s_stAllOutCBGridBagConstraints.weightx = 1.0D;
            s_stAllOutCBGridBagConstraints.weighty = 1.0D;
            s_stAllOutCBGridBagConstraints.insets = new Insets(0, 5, 0, 5);
            s_stAllOutCBGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            s_stAllOutCBGridBagConstraints.gridy = 0;

			NumbersTablePanel = new JPanel();
			NumbersTablePanel.setPreferredSize(new Dimension(571, 100));
			NumbersTablePanel.setLayout(new GridBagLayout());
			NumbersTablePanel.add(getS_stBarrAllOutCB(),s_stAllOutCBGridBagConstraints);
			NumbersTablePanel.add(getS_stBarrAllOutInternCB(),s_stAllOutIntrnCBGridBagConstraints);
			NumbersTablePanel.add(getS_stBarrIncomingRoamingCB(),s_stInclBarrRoamCBGridBagConstraints);
			NumbersTablePanel.add(getS_stBarrIncomingCB(),s_stInclBarrCBGridBagConstraints);
			NumbersTablePanel.add(getS_stCancelBarrCB(),s_stCancelBarrCBGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllOutApplyButton(),s_stAllOutApplyGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllOutIntrnApplyButton(),s_stAllOutIntrnApplyGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllInRoamingApplyButton(),s_stAllInRoamApplyGridBagConstraints);
			NumbersTablePanel.add(getS_barrAllInApplyButton(),s_stAllInApplyGridBagConstraints);
			NumbersTablePanel.add(getS_cancelBarrApplyButton(),s_stCancelBarrApplyGridBagConstraints);
		}
		return NumbersTablePanel;
	}
/**
 * Method Name  : getM_bottomPanel
 * PARAMETERS        : NONE
 * RETURN TYPE: JPAnel
 */
	private JPanel  getM_bottomPanel(){
		if(m_bottomPanel == null)
		{
			m_bottomPanel = new JPanel();
			// The assignment just above must come first, because getM_bottomPanel() is called
			// again here to get the layout target. With the field already set, the inner call
			// returns the same panel instead of recursing without end.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),BoxLayout.Y_AXIS));
			m_bottomPanel.add(getCurrValuesPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);
		}
		return m_bottomPanel;
		
	}
	/**
	 * Method Name  : getM_cancelButton
	 * PARAMETERS        : NONE
	 * RETURN TYPE: JBUTTON
	 */
    private JButton getM_cancelButton() {
		if(m_cancelButton == null)
		{
			m_cancelButton = new JButton();
			m_cancelButton.setText((String)m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}
    /**
	 * Method Name  : getM_helpButton
	 * PARAMETERS        : NONE
	 * RETURN TYPE: JBUTTON
	 */
	private JButton getM_helpButton() {
		if(m_helpButton == null)
		{
			m_helpButton = new JButton();
			m_helpButton.setText((String)m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
			
		}
		return m_helpButton;
	}
	/**
	 * Method Name  : getS_stTelNumComboBox
	 * PARAMETERS        : NONE
	 * RETURN TYPE: JComboBox
	 */
  private JComboBox getS_stTelNumComboBox(){
	  if(s_stTelNumComboBox == null)
	  {
		  s_stTelNumComboBox = new JComboBox();
		  
		  s_stTelNumComboBox.setPreferredSize(new Dimension(150,25));
		  s_stTelNumComboBox.setFont(ConstantClass.T3FONT);
	  }
	
	return s_stTelNumComboBox;
  }
/**
 * Method Name  : getBarPanel
 * PARAMETERS        : NONE
 * RETURN TYPE: JPanel
 */
  private JPanel getBarPanel(){
	  

		if (barPanel == null) 
		{
			// The label is created here rather than in its own getter, so it exists only after
			// getBarPanel() has run once.
			m_barringPinLabel = new JLabel();
			m_barringPinLabel.setText((String)m_screenLabelsHashMap.get("barringPin"));
			m_barringPinLabel.setFont(ConstantClass.T3FONT);
			
			
			barPanel = new JPanel();
			barPanel.setLayout(new FlowLayout(FlowLayout.LEFT,10,15));
			barPanel.setPreferredSize(new Dimension(600, 45));
			barPanel.add(m_barringPinLabel, null);
			barPanel.add(getS_stBarringPinPasswordField(), null);
		}
		return barPanel;
	}
  /**
   * Method Name  : getS_stBarringPinPasswordField
   * PARAMETERS        : NONE
   * RETURN TYPE: JPasswordField
   */
  private JPasswordField getS_stBarringPinPasswordField(){
	  if(s_stBarringPinPasswordField == null)
	  {
		  s_stBarringPinPasswordField = new JPasswordField();
		  s_stBarringPinPasswordField.setPreferredSize(new Dimension(50, 20));
		  s_stBarringPinPasswordField.setFont(ConstantClass.T3FONT);
	  }
	  return s_stBarringPinPasswordField;
  }
  /**
   * Method Name  : getS_stBarrAllOutCB
   * PARAMETERS        : NONE
   * RETURN TYPE: JCheckBox
   */
  private JCheckBox getS_stBarrAllOutCB(){
	  if(s_stBarrAllOutCB == null)
	  {
		  s_stBarrAllOutCB = new JCheckBox();
		  // The HTML wrapper lets long labels wrap inside the 430 by 40 box. A missing key gives
		  // null, which concatenates as the text "null".
		  s_stBarrAllOutCB.setText("<html>"+(String)m_screenLabelsHashMap.get("barrAllOut")+"</html>");
		  s_stBarrAllOutCB.setPreferredSize(new Dimension(430,40));
		  s_stBarrAllOutCB.setFont(ConstantClass.T3FONT);
	  }
	  return s_stBarrAllOutCB;
	  
  }
  /**
   * Method Name  : getS_stBarrAllOutInternCB
   * PARAMETERS        : NONE
   * RETURN TYPE: JCheckBox
   */
  private JCheckBox getS_stBarrAllOutInternCB(){
	  if(s_stBarrAllOutInternCB == null)
	  {
		  s_stBarrAllOutInternCB = new JCheckBox();
		  s_stBarrAllOutInternCB.setText("<html>"+(String)m_screenLabelsHashMap.get("barrAllOutIntrn")+"</html>");
		  s_stBarrAllOutInternCB.setPreferredSize(new Dimension(430,40));
		  s_stBarrAllOutInternCB.setFont(ConstantClass.T3FONT);
	  }
	  return s_stBarrAllOutInternCB;
  }
  /**
   * Method Name  : getS_stBarrIncomingRoamingCB
   * PARAMETERS        : NONE
   * RETURN TYPE: JCheckBox
   */
  private JCheckBox getS_stBarrIncomingRoamingCB(){
	  if(s_stBarrIncomingRoamingCB == null)
	  {
		  s_stBarrIncomingRoamingCB = new JCheckBox();
		  s_stBarrIncomingRoamingCB.setText("<html>"+(String)m_screenLabelsHashMap.get("barrAllInRoam")+"</html>");
		  s_stBarrIncomingRoamingCB.setPreferredSize(new Dimension(430,40));
		  s_stBarrIncomingRoamingCB.setFont(ConstantClass.T3FONT);
	  }
	  return s_stBarrIncomingRoamingCB;
  }
  private JCheckBox getS_stBarrIncomingCB(){
	  if(s_stBarrIncomingCB == null)
	  {
		  s_stBarrIncomingCB = new JCheckBox();
		  s_stBarrIncomingCB.setText("<html>"+(String)m_screenLabelsHashMap.get("barrAllIn")+"</html>");
		  s_stBarrIncomingCB.setPreferredSize(new Dimension(430,40));
		  s_stBarrIncomingCB.setFont(ConstantClass.T3FONT);
	  }
	  return s_stBarrIncomingCB;
	  
  }
  /**
   * Method Name  : getS_stCancelBarrCB
   * PARAMETERS        : NONE
   * RETURN TYPE: JCheckBox
   */
  private JCheckBox getS_stCancelBarrCB(){
	  if(s_stCancelBarrCB == null)
	  {
		  s_stCancelBarrCB = new JCheckBox();
		  s_stCancelBarrCB.setText("<html>"+(String)m_screenLabelsHashMap.get("cancelBarr")+"</html>");
		  s_stCancelBarrCB.setPreferredSize(new Dimension(430,40));
		  s_stCancelBarrCB.setFont(ConstantClass.T3FONT);
	  }
	  return s_stCancelBarrCB;
  }
  /**
   * Method Name  : getS_barrAllOutApplyButton
   * PARAMETERS        : NONE
   * RETURN TYPE: JBUTTON
   */
  private JButton getS_barrAllOutApplyButton(){
	  if(s_barrAllOutApplyButton  == null)
	  {
		  s_barrAllOutApplyButton = new JButton();
		  // All five apply buttons share the "apply" label. The action command set in createGUI,
		  // not the text, tells them apart.
		  s_barrAllOutApplyButton.setText((String)m_screenLabelsHashMap.get("apply"));
		  s_barrAllOutApplyButton.setFont(ConstantClass.T3FONT);
	  }
	  return s_barrAllOutApplyButton;
	  
  }
  /**
   * Method Name  : getS_barrAllOutIntrnApplyButton
   * PARAMETERS        : NONE
   * RETURN TYPE: JBUTTON
   */
  private JButton getS_barrAllOutIntrnApplyButton(){
	  if(s_barrAllOutIntrnApplyButton== null)
	  {
		  s_barrAllOutIntrnApplyButton = new JButton();
		  s_barrAllOutIntrnApplyButton.setText((String)m_screenLabelsHashMap.get("apply"));
		  s_barrAllOutIntrnApplyButton.setFont(ConstantClass.T3FONT);
	  }
	  return s_barrAllOutIntrnApplyButton;
  }
  /**
   * Method Name  : getS_barrAllInRoamingApplyButton
   * PARAMETERS        : NONE
   * RETURN TYPE: JButton
   */
  private JButton getS_barrAllInRoamingApplyButton(){
	  if(s_barrAllInRoamingApplyButton== null)
	  {
		  s_barrAllInRoamingApplyButton = new JButton();
		  s_barrAllInRoamingApplyButton.setText((String)m_screenLabelsHashMap.get("apply"));
		  s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);
		 
	  }
	  return s_barrAllInRoamingApplyButton;
	 
  }
  /**
   * Method Name  : getS_barrAllInApplyButton
   * PARAMETERS        : NONE
   * RETURN TYPE: JButton
   */
  private JButton getS_barrAllInApplyButton(){
	  if(s_barrAllInApplyButton== null)
	  {
		  s_barrAllInApplyButton = new JButton();
		  s_barrAllInApplyButton.setText((String)m_screenLabelsHashMap.get("apply"));
		  s_barrAllInApplyButton.setFont(ConstantClass.T3FONT);
		  
	  }
	  return s_barrAllInApplyButton;
  }
  /**
   * Method Name  : getS_cancelBarrApplyButton
   * PARAMETERS        : NONE
   * RETURN TYPE: JButton
   */
  private JButton getS_cancelBarrApplyButton(){
	  if(s_cancelBarrApplyButton == null)
	  {
		  s_cancelBarrApplyButton = new JButton();
		  s_cancelBarrApplyButton.setText((String)m_screenLabelsHashMap.get("apply"));
		  s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
	  }
	  return s_cancelBarrApplyButton;
	
  }
/**
 * Method Name  : getNumMainPanel
 * PARAMETERS        : NONE
 * RETURN TYPE: JPanel
 */
  private JPanel getNumMainPanel(){
	  
	  if(NumMainPanel == null)
	  {
		  NumMainPanel = new JPanel();
		  NumMainPanel.setLayout(new BorderLayout());
		  NumMainPanel.add(getBarPanel(), BorderLayout.NORTH);
		  NumMainPanel.add(getNumbersTablePanel(), BorderLayout.WEST);
		  NumMainPanel.setBorder(new EtchedBorder());
		  new JPanel();
		  
	  }
	  return NumMainPanel;
  }
  /**
   * Method Name  : getCurrValuesPanel
   * PARAMETERS        : NONE
   * RETURN TYPE: JPanel
   */
  private JPanel getCurrValuesPanel(){
	  if(CurrValuesPanel == null)
	  {
		  CurrValuesPanel = new JPanel();
		  CurrValuesPanel.setLayout(new FlowLayout());
		  CurrValuesPanel.add(getS_currentValuesButton(), null);
	  }
	  return CurrValuesPanel;
	  
  }
  /**
   * Method Name  : getS_currentValuesButton
   * PARAMETERS        : NONE
   * RETURN TYPE: JButton
   */
private JButton getS_currentValuesButton(){
	if(s_currentValuesButton == null)
	{
		 s_currentValuesButton = new JButton();
		 s_currentValuesButton.setText((String)m_screenLabelsHashMap.get("currValBtn"));
		 s_currentValuesButton.setFont(ConstantClass.T3FONT);
	}
	return s_currentValuesButton;
	
  }
/**
 * Method Name  : getOKPanel
 * PARAMETERS        : NONE
 * RETURN TYPE: JPAnel
 */
  private JPanel getOKPanel(){
	  if(OKPanel == null) 
		{
			
			
			OKPanel = new JPanel();
			OKPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width, 40));
			// As in getM_bottomPanel, OKPanel is assigned before this line, so the nested
			// getOKPanel() returns that panel rather than building another one or recursing.
			OKPanel.setLayout(new BoxLayout(getOKPanel(), BoxLayout.X_AXIS));
			OKPanel.add(Box.createHorizontalStrut(5));
			OKPanel.add(getM_helpButton(), null);
			OKPanel.add(Box.createHorizontalGlue());
			OKPanel.add(getM_cancelButton(), null);
			OKPanel.add(Box.createHorizontalStrut(5));
			OKPanel.setBorder(new EtchedBorder());
		}
		return OKPanel;
	
  }
/**
 * Builds the UI and attaches the actions taken when a particular control is used. It is explained as follows:
 *
 * 1) The Telephony window object is stored, so that its getter method can be used by the CallBarringListener.
 *
 * 2) A new CallBarringListener object is created and attached to the apply, current values and cancel buttons.
 *
 * 3) The services returned by getUTSupportedServices() are added as items in the combo box,
 * and the "Voice" entry is selected. refresh() updates the values based on the combo box selection.
 *
 * 4) If checkbox of CancelBarrCB is clicked or not
 * 	  - set corresponding select box values as false  when selected.
 *    - Disable the corresponding controls when selected.
 *    - Enable the Cancel Barring apply button (s_cancelBarrApplyButton) when selected.
 */

public void createGUI(TelephonyWindow telWindow){


    	m_telWindow = telWindow;
    	m_CallBarringListener = new CallBarringListener(this);
		// This must run before anything below touches the combo box, check boxes or buttons. Those
		// fields are only created by the lazy getters that this layout call reaches, and until
		// then they are null.
		getTelNumbersPanel();
		// The list is added in order. If several names match "Voice" case-insensitively, the last
		// one stays selected. If none match, the combo box keeps its default selection of the
		// first item added.
		List<TELClassX> utSupportServices=UTSupportServices.getUTSupportedServices();
		for(int i=0;i<utSupportServices.size();i++){
			TELClassX classXObj=(TELClassX)utSupportServices.get(i);
			s_stTelNumComboBox.addItem(classXObj);
			if(classXObj.getClassXName().equalsIgnoreCase("Voice") ){
				s_stTelNumComboBox.setSelectedIndex(i);
			}
		}
		// The listener is added only after the combo box is filled, so the addItem and
		// setSelectedIndex calls above do not fire it. No reset or refresh happens while the UI is
		// being built.
		s_stTelNumComboBox.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	   		      //Setting the default selection as false
	            	s_stBarrAllOutCB.setSelected(false);
	    			s_stBarrAllOutInternCB.setSelected(false);
	    			s_stBarrIncomingRoamingCB.setSelected(false);
	    			s_stBarrIncomingCB.setSelected(false);
	    			s_stCancelBarrCB.setSelected(false);
	    			s_stBarrIncomingCB.setEnabled(true);
	    			s_stBarrIncomingRoamingCB.setEnabled(true);
	    			s_stBarrAllOutInternCB.setEnabled(true);
	    			s_stBarrAllOutCB.setEnabled(true);
	    			s_barrAllOutApplyButton.setEnabled(true);
	    			s_barrAllOutIntrnApplyButton.setEnabled(true);
	    			s_barrAllInApplyButton.setEnabled(true);
	    			s_barrAllInRoamingApplyButton.setEnabled(true);
	    			s_cancelBarrApplyButton.setEnabled(false);
	            		refresh();
	               }
	        });
		
		// The action commands set here tell CallBarringListener which button fired. A change here
		// has to match the strings that listener compares against.
		s_barrAllOutApplyButton.setActionCommand("BarrAllOut");
		s_barrAllOutApplyButton.addActionListener(m_CallBarringListener);
		s_barrAllOutIntrnApplyButton.setActionCommand("BarrAllOutIntrn");
		s_barrAllOutIntrnApplyButton.addActionListener(m_CallBarringListener);
		s_barrAllInRoamingApplyButton.setActionCommand("BarrAllInRoam");
		s_barrAllInRoamingApplyButton.addActionListener(m_CallBarringListener);
		s_barrAllInRoamingApplyButton.setFont(ConstantClass.T3FONT);
		s_barrAllInApplyButton.setActionCommand("BarrAllIn");
		s_barrAllInApplyButton.addActionListener(m_CallBarringListener);
		s_stCancelBarrCB.setActionCommand("cancelBarr");
		// When checked, the four barring boxes are cleared and disabled, and only the Cancel
		// Barring apply button is enabled. Unchecking re-enables them but does not restore their
		// earlier selections.
		s_stCancelBarrCB.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
		    		if(s_stCancelBarrCB.isSelected())
		    		{
		    			/********************************************************************************************
						* When the "Cancel All Barrings" checkbox is selected, all services from
						* "Incoming Barring, Incoming Roaming Barring, Outgoing International Barring, Outgoing
						* Barring" shall be deselected and these services are grayed.
						* 
						* When disabled the corresponding Apply Button shall also be disabled and enable the 
						* "Cancel All Barrings" Apply button.
						********************************************************************************************/	
		    			 
		    			s_stBarrIncomingCB.setSelected(false);
		    			s_stBarrIncomingRoamingCB.setSelected(false);
		    			s_stBarrAllOutInternCB.setSelected(false);
		    			s_stBarrAllOutCB.setSelected(false);
		    			
		    			s_stBarrIncomingCB.setEnabled(false);
		    			s_stBarrIncomingRoamingCB.setEnabled(false);
		    			s_stBarrAllOutInternCB.setEnabled(false);
		    			s_stBarrAllOutCB.setEnabled(false);
		    			
		    			s_barrAllOutApplyButton.setEnabled(false);
		    			s_barrAllOutIntrnApplyButton.setEnabled(false);
		    			s_barrAllInApplyButton.setEnabled(false);
		    			s_barrAllInRoamingApplyButton.setEnabled(false);
		    			
		    			
		    			s_cancelBarrApplyButton.setEnabled(true);
		    		}else{
		    			/*********************************************************************************************
						 * If "Cancel All Barrings" is checkbox not selected, the services that are 
						 * disabled earlier shall be enabled.
						 * Disable the Cancel All Barrings Apply button.
						 *********************************************************************************************/
		    			s_stBarrIncomingCB.setEnabled(true);
		    			s_stBarrIncomingRoamingCB.setEnabled(true);
		    			s_stBarrAllOutInternCB.setEnabled(true);
		    			s_stBarrAllOutCB.setEnabled(true);
		    			
		    			s_cancelBarrApplyButton.setEnabled(false);
		    			 /********************************************************************************************
						* When "Cancel All Barrings" is unchecked, the other Apply buttons are enabled again.
						********************************************************************************************/	
		    			s_barrAllOutApplyButton.setEnabled(true);
		    			s_barrAllOutIntrnApplyButton.setEnabled(true);
		    			s_barrAllInApplyButton.setEnabled(true);
		    			s_barrAllInRoamingApplyButton.setEnabled(true);
		    		}
               }
        });
		s_cancelBarrApplyButton.setFont(ConstantClass.T3FONT);
		s_cancelBarrApplyButton.setActionCommand("CancelBarr");
		s_cancelBarrApplyButton.addActionListener(m_CallBarringListener);

		// This starts disabled to match the unchecked Cancel Barring box. The box's listener and
		// the combo box listener toggle it afterwards.
		s_cancelBarrApplyButton.setEnabled(false);
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_CallBarringListener);
		com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = secManager.getSessionInfo();
		String profileName = sessionInfo.getUTProfileName();
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_CallBarringListener);
		
		//add help listener
		m_helpButton.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	            	IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
	        		// The topic id is passed as is to the help broker. The true flag is the
	        		// broker's own option.
	        		helpBroker.displayHelpInMainWindow("TELSETT_CALLBARRING", true);
				
	
	               }
	        });

	 }

/**
 * Method Name  : refresh
 * This method is used for getting the settings depending on the service type which is selected in the combobox 
 * RETURN TYPE: void
 */

private void refresh(){
	Map ccfcSettingsMap  =  getSelectedServiceMap(); 

	// The size printed here is that of the map for the selected class, which is 0 for a class not
	// handled in getSelectedServiceMap.
	System.out.println("In the refresh "+ccfcSettingsMap.size());
	
	Set keyset=ccfcSettingsMap.keySet();
	Iterator it=keyset.iterator();
	// Entries are handled in the map's iteration order. An AB entry with status "1" clears only
	// the boxes set before it, so a later AO, OX, IR or AI entry can still select its box.
	while(it.hasNext()){
		CLCKInfo CLCKObj = (CLCKInfo)ccfcSettingsMap.get(it.next());
		String facility = CLCKObj.getFacility();
		String status = CLCKObj.getStatus();
		System.out.println("Status :"+status);
		System.out.println("Facility:"+facility);
		if(facility.equalsIgnoreCase("AO"))
		{
			// Only "0" and "1" change a box, and any other status leaves it as it was. This
			// differs from refresh(CLCKInfo, String), where every status other than "0" selects
			// the box.
			if(status.equalsIgnoreCase("0"))
				s_stBarrAllOutCB.setSelected(false);
			else if(status.equalsIgnoreCase("1"))
				s_stBarrAllOutCB.setSelected(true);
			
		}
		else if(facility.equalsIgnoreCase("OX"))
		{
			if(status.equalsIgnoreCase("0"))
				s_stBarrAllOutInternCB.setSelected(false);
			else if(status.equalsIgnoreCase("1"))
				s_stBarrAllOutInternCB.setSelected(true);
		}
		else if(facility.equalsIgnoreCase("IR"))
		{
			if(status.equalsIgnoreCase("0"))
				s_stBarrIncomingRoamingCB.setSelected(false);
			else if(status.equalsIgnoreCase("1"))
				s_stBarrIncomingRoamingCB.setSelected(true);
			
		}
		else if(facility.equalsIgnoreCase("AI"))
		{
			if(status.equalsIgnoreCase("0"))
				s_stBarrIncomingCB.setSelected(false);
			else if(status.equalsIgnoreCase("1"))
				s_stBarrIncomingCB.setSelected(true);

		}
		else if(facility.equalsIgnoreCase("AB"))
		{
			if(status.equalsIgnoreCase("0"))
				s_stCancelBarrCB.setSelected(false);
			else if(status.equalsIgnoreCase("1"))
			{
				// Calling setSelected programmatically does not fire the Cancel Barring box's
				// ActionListener. So when AB is reported with status "1", the other four boxes are
				// cleared but keep the enabled state they had, and the Cancel Barring apply button
				// is not enabled here.
				s_stCancelBarrCB.setSelected(true);
				s_stBarrAllOutCB.setSelected(false);
				s_stBarrAllOutInternCB.setSelected(false);
				s_stBarrIncomingRoamingCB.setSelected(false);
				s_stBarrIncomingCB.setSelected(false);
			}
		}
	}
		
}







   private void refresh(CLCKInfo CLCKObj,String fac){
    	// A service must be selected in the combo box; it is filled in createGUI.
    	TELClassX selectedItem = (TELClassX)s_stTelNumComboBox.getSelectedItem();
    	String selectedClassX=selectedItem.getClassX();
    	// Only the response's class is trimmed, so the selected class must already be an exact,
    	// untrimmed match. Unlike refresh(), equals here is case-sensitive.
    	String classX = CLCKObj.getClassX().trim();
    	// a combined class (3, 7, 15) in the response also covers the selected basic class
    	if(classX.equals(selectedClassX) || (selectedClassX.equals("1") || selectedClassX.equals("2")) && classX.equals("3") 
    	|| (selectedClassX.equals("1") || selectedClassX.equals("2") || selectedClassX.equals("4")) && classX.equals("7")
    	|| (selectedClassX.equals("1") || selectedClassX.equals("2") || selectedClassX.equals("4")|| selectedClassX.equals("8")) && classX.equals("15") )
		{
			// AB is not handled in this overload, so a Cancel Barring entry in the response never
			// changes s_stCancelBarrCB through this path.
			if(fac.equals("AO"))
			{
				if(CLCKObj.getStatus().equals("0"))
					s_stBarrAllOutCB.setSelected(false);
				else
					s_stBarrAllOutCB.setSelected(true);
			}
			else if(fac.equals("OX"))
			{
				if(CLCKObj.getStatus().equals("0"))
					s_stBarrAllOutInternCB.setSelected(false);
				else
					s_stBarrAllOutInternCB.setSelected(true);
			}
			else if(fac.equals("IR"))
			{
				if(CLCKObj.getStatus().equals("0"))
					s_stBarrIncomingRoamingCB.setSelected(false);
				else
					s_stBarrIncomingRoamingCB.setSelected(true);
			}
			else if(fac.equals("AI"))
			{
				if(CLCKObj.getStatus().equals("0"))
					s_stBarrIncomingCB.setSelected(false);
				else
					s_stBarrIncomingCB.setSelected(true);
			}

		}
  }
/**
 * Method Name  : getSelectedServiceMap
 * PARAMETERS        :
 * RETURN TYPE: Map
 */
	 private Map getSelectedServiceMap(){
		Map ccfcSettingsMap = new HashMap();
		TELClassX serviceType =(TELClassX) s_stTelNumComboBox.getSelectedItem();
		String classX = serviceType.getClassX();

		// 1, 2, 4 and 8 select the voice, data, FAX and SMS settings maps. Any other class returns
		// the empty HashMap created above, so refresh() changes no box.
		if (classX.equalsIgnoreCase("1")) {
			ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getCallBarrvoiceSettingsMap();
		}else if (classX.equalsIgnoreCase("2")) {
			ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getCallBarrdataSettingsMap();
		}else if (classX.equalsIgnoreCase("4")) {
			ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getCallBarrFAXSettingsMap();
		}else if (classX.equalsIgnoreCase("8")) {
			ccfcSettingsMap = TelephonyServiceManager.getTelephonyServiceManager().getCallBarrSMSSettingsMap();

		}
		
		return ccfcSettingsMap;
    
    }
	 /**
	  * Method Name  : getTelephonyWindow
	  * PARAMETERS        :
	  * RETURN TYPE: TelephonyWindow
	  * @uml.property  name="m_telWindow"
	  * @uml.associationEnd  
	  */
	 public TelephonyWindow getTelephonyWindow(){
		 // This returns the window stored by createGUI and is null before that call.
		 // CallBarringListener uses it.
		 return m_telWindow;
	 }
	 /**
	  * Method Name  : notifyUTDisconnected
	  * PARAMETERS        :
	  * RETURN TYPE: void
	  */
	 public void notifyUTDisconnected(boolean status){
		
		 System.out.println("IN CALLBARRINGTAB, ************notifyUTDisconnected ******");
		 // The same status is applied to all five apply buttons, including Cancel Barring apply,
		 // whatever the Cancel Barring box currently shows.
		 s_barrAllOutApplyButton.setEnabled(status);
		 s_barrAllOutIntrnApplyButton.setEnabled(status);
		 s_barrAllInRoamingApplyButton.setEnabled(status);
		 s_barrAllInApplyButton.setEnabled(status);
		 s_cancelBarrApplyButton.setEnabled(status);
	 }
	 
	 // getter methods for the current UI state
	 public Object getTelNumSelectedItem(){
		 return s_stTelNumComboBox.getSelectedItem();
	 }

	 public char[] getBarrPinPassword(){
		 // JPasswordField returns a new char array on each call, so the caller holds the PIN
		 // characters until it clears them.
		 return s_stBarringPinPasswordField.getPassword();
	 }
	 /**
	  * Each of these reads one check box. isBarrAllCB reads all outgoing, isBarrALLIntern outgoing
	  * international, isBarrIncomRoam incoming roaming, isBarrIncomCB all incoming, and
	  * isCancelBarrAll the Cancel Barring box.
	  */
	 public boolean isBarrAllCB(){
		 return s_stBarrAllOutCB.isSelected();
	 }
	 public boolean isBarrALLIntern(){
		 return s_stBarrAllOutInternCB.isSelected();
	 }
	 public boolean isBarrIncomRoam(){
		 return s_stBarrIncomingRoamingCB.isSelected();
	 }
	 public boolean isBarrIncomCB(){
		 return s_stBarrIncomingCB.isSelected();
	 }

	 public boolean isCancelBarrAll(){
		 return s_stCancelBarrCB.isSelected();
	 }
	 
	

	 public void updateUIDataFromUT(){

	   	  	List rList=TelephonyServiceManager.getTelephonyServiceManager().getCLCKRespList();
	   	  	String fac =TelephonyServiceManager.getTelephonyServiceManager().getCLCKFac();
		 	//read data and set status
		 	Iterator it = rList.iterator();
		 	// Unlike the combo box listener, this loop clears nothing first. Entries whose class
		 	// does not match the selected service leave the box as it was.
		 	while(it.hasNext())
		 	{
		 		Object obj =it.next();
		 		// String entries in the response list are skipped. Any other entry must be a
		 		// CLCKInfo or the cast below throws.
		 		if(obj instanceof String)
		 			continue;
		 		CLCKInfo CLCKObj = (CLCKInfo)obj;
		 		// Every entry gets the same facility from getCLCKFac(), replacing whatever
		 		// facility it carried, so one response list updates at most one check box.
		 		CLCKObj.setFacility(fac);
		 		refresh(CLCKObj,fac);

		 	}
	 }
}
