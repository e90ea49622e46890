package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.event.CallerIDListener;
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

/**
 * Provides the user interface  and the behavior for CLIP  and CLIR
* Tab of  Telephony settings screen.

 *
 */
public class CallerIDTab extends JPanel implements TelSupplementaryServicesUI {
    /**
     * Checked means the caller ID is allowed, which is sent as CLIR mode "0". The mapping is
     * inverted, unlike the CLIP checkbox.
     */
    private JCheckBox s_stAllowCalleridCB ;
    /**
     * Checked means CLIP mode "1".
     */
    private JCheckBox s_stShowAlertCB;
    private JLabel m_titleLabel;
    private JPanel m_upperbottomPanel;
    private JPanel m_bottomPanel;
    private JButton s_applyButton;
    private JButton s_saveButton ;
    private JButton s_currentValuesButton ;
    private CallerIDListener m_CallerIDListener;
    private Map m_screenLabelsHashMap;
    private TelephonyWindow m_telWindow;
    /**
     * Set true only when the user clicks the checkbox, and cleared again by refresh. They mark a
     * value changed since the last UT response.
     */
    private boolean s_bClipFlag;
    private boolean s_bClipStatus;
    private boolean s_bClirFlag;
    private boolean s_bClirStatus;
    private JButton m_cancelButton;
    private JButton m_helpButton;
    private CallerIDTab m_CallerIDTab;
    private String m_smyAliasName = "CallerIDTab";
    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel TelNumbersPanel=null;
    private JPanel TitlePanel=null;
    private JPanel CurrValuesPanel=null;
    private JPanel buttonsPanel=null;
    private JPanel TopPanel=null;
    private JPanel helpPanel=null;
    private JPanel OKPanel=null;
   
    /**
     * Loads the screen labels for the caller ID tab.
     */
    public CallerIDTab() {
        try {
            // Every label on this tab is read from the "callerID" screen resource. Load errors are
            // shown to the user and not rethrown.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");
        } catch (FileNotFoundException e) {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }

        
    }

    /**
     * <B>getCallerIDTab.</B> <BR>
     * <B>Description: </B> getCallerIDTab <BR>
     * creates a new caller ID tab.
     * @param none
     * @return CallerIDTab
     */
    public CallerIDTab getCallerIDTab() {
        // Builds and stores a separate tab on each call. The receiver's own components are not
        // built or changed.
        m_CallerIDTab = new CallerIDTab();
        return m_CallerIDTab;
    }

    /**
     * <B>getTelNumbersPanel.</B> <BR>
     * <B>Description: </B> getTelNumbersPanel <BR>
     * lays out the title label, top panel and buttons panel.
     * @param none
     * @return JPanel
     */
    private JPanel getTelNumbersPanel() {

        // The label must exist before getTopPanel runs, because getTitlePanel adds m_titleLabel to
        // its grid.
        m_titleLabel = new JLabel();
        // Wrapping the text in html lets Swing wrap it within the preferred width instead of
        // cutting it off.
        m_titleLabel.setText("<html>" + (String) m_screenLabelsHashMap.get("title") + "</html>");
        m_titleLabel.setFont(ConstantClass.T3FONT);
        m_titleLabel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width,40));

        // The content goes onto this tab itself: settings in the centre, buttons below.
        setLayout(new BorderLayout());
        add(getTopPanel(), BorderLayout.CENTER);
		add(getButtonsPanel(), BorderLayout.SOUTH); 


        return TelNumbersPanel;
    }
    /**
     * <B>getTitlePanel.</B> <BR>
     * <B>Description: </B> getTitlePanel <BR>
     * gets the jpanel.
     * @param none
     * @return JPanel
     */

    private JPanel getTitlePanel(){
    	 
         if(null==TitlePanel)
         {
         // Three rows in one column: title at gridy 0, the CLIR checkbox at 1, the CLIP checkbox
         // at 2. Only the title is inset, 15 pixels from the top and 6 from the left.
         GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
         gridBagConstraints2.insets = new Insets(0,0,0,0);
         gridBagConstraints2.gridy = 2;
         gridBagConstraints2.ipady = 0;

         gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints2.gridx = 0;
         GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
         gridBagConstraints1.gridx = 0;
         gridBagConstraints1.ipady = 0;
         gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints1.gridy = 1;
         GridBagConstraints gridBagConstraints = new GridBagConstraints();
         gridBagConstraints.gridx = 0;
         gridBagConstraints.ipady = 0;
         gridBagConstraints.insets = new Insets(15,6,0,0);
         gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints.gridy = 0;
         TitlePanel = new JPanel();
         TitlePanel.setLayout(new GridBagLayout());
         TitlePanel.add(m_titleLabel, gridBagConstraints);
         TitlePanel.add(getS_stAllowCalleridCB(), gridBagConstraints1);
         TitlePanel.add(getS_stShowAlertCB(), gridBagConstraints2);
         }
         return TitlePanel;


     }
    


	
	/**
	 * This method initializes m_bottomPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getM_bottomPanel() {
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			// The inner getM_bottomPanel() call returns the panel assigned just above it. The
			// assignment must stay first, or the call would recurse.
			m_bottomPanel.setLayout(new BoxLayout(this.getM_bottomPanel(),BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width ,TelephonyWindow.InnerPanel_Height));
			m_bottomPanel.setBorder(new EtchedBorder());

			// Help sits on the left and Save, Apply and Cancel on the right, side by side along
			// the X axis.
			m_bottomPanel.add(getHelpPanel(), null); 
			m_bottomPanel.add(getOKPanel(), null);
		}

		return m_bottomPanel;
	}

       

       /**
     * <B>getM_cancelButton.</B> <BR>
     * <B>Description: </B> getM_cancelButton <BR>
     * gets the JButton.
     * @param none
     * @return JButton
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
     * <B>getM_helpButton.</B> <BR>
     * <B>Description: </B> getM_helpButton <BR>
     * gets the JButton.
     * @param none
     * @return JButton
       */
       private JButton getM_helpButton() {
           if (m_helpButton == null) {
               m_helpButton = new JButton();
               m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
               m_helpButton.setFont(ConstantClass.T3FONT);
               
           }

           return m_helpButton;
       }
       

       
       private JPanel getCurrValuesPanel(){
       	
       	if (CurrValuesPanel == null) {
       		CurrValuesPanel = new JPanel();
       		CurrValuesPanel.setLayout(new FlowLayout());
       		CurrValuesPanel.add(getS_currentValuesButton());
       	}
       	 
           return CurrValuesPanel;
       }
       
       /**
     * <B>getS_currentValuesButton.</B> <BR>
     * <B>Description: </B> getS_currentValuesButton <BR>
     * gets the JButton.
     * @param none
     * @return JButton
       */
       private JButton getS_currentValuesButton() {
           if (s_currentValuesButton == null) {
               s_currentValuesButton = new JButton();
               s_currentValuesButton.setText((String) m_screenLabelsHashMap.get("currValues"));
               s_currentValuesButton.setFont(ConstantClass.T3FONT);
             
           }

           return s_currentValuesButton;
       }

       /**
     * <B>getS_stAllowCalleridCB.</B> <BR>
     * <B>Description: </B> getS_stAllowCalleridCB <BR>
     * gets the JCheckBox.
     * @param none
     * @return JCheckBox
       */
       private JCheckBox getS_stAllowCalleridCB() {
           if (s_stAllowCalleridCB == null) {
               s_stAllowCalleridCB = new JCheckBox();
               // The CLIR label goes on the "allow caller ID" checkbox. The html wrapping lets
               // long text wrap within the panel width.
               s_stAllowCalleridCB.setText("<html>"+(String) m_screenLabelsHashMap.get("clirLbl")+"</html>");
               s_stAllowCalleridCB.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width , 35));
               s_stAllowCalleridCB.setFont(ConstantClass.T3FONT);
               
           }
           return s_stAllowCalleridCB;
       }

       /**
     * <B>getS_stShowAlertCB.</B> <BR>
     * <B>Description: </B> getS_stShowAlertCB <BR>
     * gets the JCheckBox.
     * @param none
     * @return JCheckBox
       */
       private JCheckBox getS_stShowAlertCB() {
           if (s_stShowAlertCB == null) {
               s_stShowAlertCB = new JCheckBox();
               s_stShowAlertCB.setText("<html>"+(String) m_screenLabelsHashMap.get("clipLbl")+"</html>");
               s_stShowAlertCB.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width ,35));
               s_stShowAlertCB.setFont(ConstantClass.T3FONT);	
             
             }
           return s_stShowAlertCB;
       }

       /**
     * <B>getButtonsPanel.</B> <BR>
     * <B>Description: </B> getButtonsPanel <BR>
     * gets the JPanel.
     * @param none
     * @return JPanel
       */
       private JPanel getButtonsPanel(){
       	
       	if(buttonsPanel==null){
       		buttonsPanel=new JPanel();
       		// As in getM_bottomPanel, the inner call returns the panel just assigned, so the
       		// assignment must come first.
       		buttonsPanel.setLayout(new BoxLayout(this.getButtonsPanel(),BoxLayout.Y_AXIS));
			
			// The Current Values row sits above the help and OK row.
			buttonsPanel.add(getCurrValuesPanel(), null); 
			buttonsPanel.add(getM_bottomPanel(), null);

       	}
       	
       	return buttonsPanel;
       }
       
       /**
        * This method initializes TopPanel	
        * 	
        * @return javax.swing.JPanel	
        */
		private JPanel getTopPanel() {
			if (TopPanel == null) {
                FlowLayout flowLayout = new FlowLayout();
                flowLayout.setAlignment(FlowLayout.LEFT);
                flowLayout.setHgap(5);
                flowLayout.setVgap(5);
				TopPanel =new JPanel();
				TopPanel.setLayout(flowLayout);
				TopPanel.setBorder(new EtchedBorder());
				
				TopPanel.add(getTitlePanel());
				
			}
			return TopPanel;
		}
		
		



	
       /**
     * <B>getS_applyButton.</B> <BR>
     * <B>Description: </B> getS_applyButton <BR>
     * gets the JButton.
     * @param none
     * @return JButton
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
        * This method initializes helpPanel	
        * 	
        * @return javax.swing.JPanel	
        */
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
		 * This method initializes OKPanel	
		 * 	
		 * @return javax.swing.JPanel	
		 */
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
     * <B>getS_saveButton.</B> <BR>
     * <B>Description: </B> getS_saveButton <BR>
     * gets the JButton.
     * @param none
     * @return JButton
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
     * <B>createGUI.</B> <BR>
     * <B>Description: </B> createGUI <BR>
     * creates the GUI for the Callerid tab.
     * @param telWindow the telephony window
     * @return void
       */
       public void createGUI(TelephonyWindow telWindow) {
           // The listener is created before the components, and getTelNumbersPanel must run next.
           // It creates the checkboxes and buttons that the lines below dereference.
           m_CallerIDListener = new CallerIDListener(this);
           m_telWindow = telWindow;
           getTelNumbersPanel();

           // Action events fire on user clicks but not on setSelected. The refresh methods
           // therefore change the checkbox without setting this flag.
           s_stAllowCalleridCB.addActionListener(
               new ActionListener() {
                   public void actionPerformed(ActionEvent evt) {
                       s_bClirFlag = true;
                       
                   }
               });

           s_stShowAlertCB.addActionListener(
          new ActionListener() {
                   public void actionPerformed(ActionEvent evt) {
                       s_bClipFlag = true;
                   }

                   });

           // One shared listener receives Current Values, Apply, Save and Cancel. Each button gets
           // its own action command.
           s_currentValuesButton.setActionCommand("CurrentValues");
           s_currentValuesButton.addActionListener(m_CallerIDListener);

           com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
           SessionInfo sessionInfo = securityManager.getSessionInfo();
           sessionInfo.getUTProfileName();
           s_applyButton.setFont(ConstantClass.T3FONT);
           s_applyButton.setActionCommand("Apply");
           s_applyButton.addActionListener(m_CallerIDListener);

           s_saveButton.setFont(ConstantClass.T3FONT);
           s_saveButton.setActionCommand("Save");
           s_saveButton.addActionListener(m_CallerIDListener);

           m_cancelButton.setFont(ConstantClass.T3FONT);
           m_cancelButton.setActionCommand("Cancel");
           m_cancelButton.addActionListener(m_CallerIDListener);

           m_helpButton.setFont(ConstantClass.T3FONT);
           m_helpButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                	// Opens the caller ID topic of the help in the main window.
                	IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_CALLERID", true);

                }

                });
       }

       /**
     * <B>setModuleBoData.</B> <BR>
     * <B>Description: </B> setModuleBoData <BR>
     * sets the bo data for both the CLIP and CLIR tab.
     * @param none
     * @return void
       */
       public void setModuleBoData() {
          String clipmode = null;
          String clirmode = null;


          // allowing the caller ID means CLIR mode "0"
          if (s_stAllowCalleridCB.isSelected()) {
              clirmode = "0";
          } else {
              clirmode = "1";
          }

          // Both modes are always sent, whether or not the user changed the checkbox flags.
          System.out.println("CLIR mode is" + clirmode);
          TelephonyServiceManager.getTelephonyServiceManager().setInputData(new CLIRInfo(clirmode));

          // CLIP is not inverted: showing the alert is mode "1".
          if (s_stShowAlertCB.isSelected()) {
              clipmode = "1";
          } else {
              clipmode = "0";
          }

          System.out.println("CLIP mode is" + clipmode);
          TelephonyServiceManager.getTelephonyServiceManager().setCLIPBo(new CLIPInfo(clipmode));
       }

       /**
     * <B>refresh.</B> <BR>
     * <B>Description: </B> refresh <BR>
     * sets the bo data for the CLIP.
     * @param info the CLIP data
     * @return void
       */
       private void refresh(CLIPInfo info) {
           System.out.println("in refresh of clip in callerIDTab");
           // The flag is cleared first, so the value from the UT counts as unchanged. A mode other
           // than "0" or "1" leaves the checkbox as it is.
           s_bClipFlag = false;

           if (info.getMode().equals("1")) {
              s_stShowAlertCB.setSelected(true);
           } else if (info.getMode().equals("0")) {
              s_stShowAlertCB.setSelected(false);
           }
       }

       /**
     * <B>refresh.</B> <BR>
     * <B>Description: </B> refresh <BR>
     * sets the  data for the CLIR.
     * @param info the CLIR data
     * @return void
       */
       private void refresh(CLIRInfo info) {
           // The mapping is inverted: mode "0" checks the allow checkbox and "1" clears it. Any
           // other mode leaves it unchanged.
           s_bClirFlag = false;
           System.out.println("in refresh of clir in callerIDTab");

           if (info.getMode().equals("1")) {
              s_stAllowCalleridCB.setSelected(false);
           } else if (info.getMode().equals("0")) {
              s_stAllowCalleridCB.setSelected(true);
           }
       }

       /**
     * <B>getTelephonyWindow.</B> <BR>
     * <B>Description: </B> getTelephonyWindow <BR>
     * gets the telephony window.
     * @param none
     * @return TelephonyWindow
       */
        public TelephonyWindow getTelephonyWindow() {
           return m_telWindow;
         }

       /**
     * <B>notifyUTDisconnected.</B> <BR>
     * <B>Description: </B> notifyUTDisconnected <BR>
     * enables or disables the apply, save and current values buttons.
     * @param status whether the buttons are enabled
     * @return void
       */
        public void notifyUTDisconnected(boolean status) {
            // A true status enables the three buttons that talk to the UT. Cancel and help are
            // never changed here.
            s_applyButton.setEnabled(status);
            s_saveButton.setEnabled(status);
            s_currentValuesButton.setEnabled(status);
        }

      /**
      * <B>isS_bClipFlag.</B> <BR>
      * <B>Description: </B> isS_bClipFlag <BR>
      * gets the s_bClipFlag.
      * @param none
      * @return boolean
      */
       public boolean isS_bClipFlag() {
           return s_bClipFlag;
       }

      /**
      * <B>setS_bClipFlag.</B> <BR>
      * <B>Description: </B> setS_bClipFlag <BR>
      * sets the s_bClipFlag.
      * @param clipFlag
      * @return void
      */
       public void setS_bClipFlag(boolean clipFlag) {
           s_bClipFlag = clipFlag;
       }

      /**
      * <B>isS_bClirFlag.</B> <BR>
      * <B>Description: </B> isS_bClirFlag <BR>
      * gets the s_bClirFlag.
      * @param none
      * @return boolean
      */
       public boolean isS_bClirFlag() {
           return s_bClirFlag;
       }

      /**
      * <B>setS_bClirFlag.</B> <BR>
      * <B>Description: </B> setS_bClirFlag <BR>
      * sets the s_bClirFlag.
      * @param clirFlag
      * @return void
      */
       public void setS_bClirFlag(boolean clirFlag) {
           s_bClirFlag = clirFlag;
       }

      /**
      * <B>updateUIDatafromUT.</B> <BR>
      * <B>Description: </B> updateUIDatafromUT <BR>
      * updates the UI from the UT response for both CLIP and CLIR.
      * @param none
      * @return void
      */

       public void updateUIDatafromUT() {
           System.out.println("in updateUI method of CallerIDEventHandler");

           // The response may be a List holding CLIPInfo and CLIRInfo items. Other item types are
           // skipped, and a response that is not a list is only logged.
           Object obj = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();

           if (obj instanceof List){
        		
           	List list = (List) obj;
        		System.out.println("response is list"+list.size()+""+list.get(0));
        		Iterator it = list.iterator() ;
    		    while(it.hasNext())
    		    {
    		    	Object resObj = it.next(); 
    		    	boolean b = (resObj instanceof CLIPInfo);  
    		    	System.out.println("In while loop "+b);
    		    	// Each item updates only its own checkbox, so a list holding only one kind
    		    	// leaves the other checkbox unchanged.
    		    	if(resObj instanceof CLIPInfo)
    		    		{
    		    		System.out.println("res is CLIPInfo");
    		    			refresh((CLIPInfo) resObj);
    		    		}else if(resObj instanceof CLIRInfo)
    		    		{
    		    			System.out.println("res is CLIRInfo");
    		    			refresh((CLIRInfo) resObj);
    		    		}
    		    	
    		    }
				
       		}
        	else
        		System.out.println("response in CallerIDEventHandler"+obj);

           
        	// This check runs whether or not the response was a list. The dialog appears only
        	// while the message flag is false.
        	if (!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag()) {
                // The info icon is read from the startup module's image resources.
                ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
                            "com/weldazo/startup/resource/images/" + "Info.gif"));
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
                    (String) m_screenLabelsHashMap.get("success"),
                    (String) m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);

                //Set the message flag to true, so that the success dialog is not shown again
                TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
            }
           
       }

    }
