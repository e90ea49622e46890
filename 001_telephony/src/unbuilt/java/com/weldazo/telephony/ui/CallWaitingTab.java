/*
 * Builds the call waiting settings panel: one enable checkbox in a bordered top area, a Current
 * Values button, and a bottom bar with Help on the left and Save, Apply and Cancel on the right.
 * Each component is created lazily by its own getter. createGUI builds the whole tree through
 * getTelNumbersPanel and then wires the buttons to a CallWaitingListener, so it must run before
 * notifyUTDisconnected, setUpdateModel or UpdateUIDataFromUT touch the buttons or checkbox.
 * setUpdateModel sends the checkbox state as a CCWAInfo for the voice class, and
 * UpdateUIDataFromUT reads a list of CCWAInfo responses back into the checkbox.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.event.CallWaitingListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.TelClassHelper;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**

 * This Panel is used to display the user interface 
 * for Telephony Settings Call Waiting
 *
 */

public class CallWaitingTab extends JPanel implements TelSupplementaryServicesUI {

	private JPanel m_bottomPanel;
	private JPanel m_upperbottomPanel;
	private JButton s_applyButton;
	private JButton s_saveButton;
	private JButton s_currentValuesButton;
	private JCheckBox s_stEnableCallWaitCheckBox;
	private CallWaitingListener m_CallWaitingListener;
	private Map m_screenLabelsHashMap;
	private TelephonyWindow m_telWindow;
	 private  JButton m_helpButton ;
	 private  JButton m_cancelButton ;
	 /**
	  * Set only by getCallwaitingTab; the panel fields below are filled lazily by their getters
	  * and stay null until createGUI builds the tree.
	  */
	 private CallWaitingTab m_CallWaitingTab;
	 private String m_smyAliasName="CallWaitingTab";
	 private static final long serialVersionUID = 1L;
	 private JPanel jContentPane = null;
	 private JPanel TelNumbersPanel = null;
	 private JPanel TitlePanel = null;
	 private JPanel CurrValuesPanel = null;
	 private JPanel buttonsPanel = null;
	 private JPanel TopPanel = null;
	 private JPanel helpPanel= null ;
	 private JPanel OKPanel = null;   
	 /*Constructor*/
	 public CallWaitingTab(){
		 
		  // Loads the "callWait" screen labels, which every getter below reads its text from; on a
		  // missing file or resource, message MMI_9001 naming callWait_en.ini is shown and the map
		  // stays unassigned.
		  try
		    {
			  m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callWait");
		    }
		    catch (FileNotFoundException e)
		    {
		    	MessageHandler.getMessageHandler().displayMessage("MMI_9001","callWait_en.ini");
		    }
		    catch (MissingResourceException e)
		    {
		    	MessageHandler.getMessageHandler().displayMessage("MMI_9001","callWait_en.ini");
		    }
		}
	/**
	 * @return a new CallWaitingTab
	 */
	public CallWaitingTab getCallwaitingTab(){
		// Each call builds a fresh instance and stores it in this instance's field; an earlier one
		// is never reused.
		m_CallWaitingTab=new CallWaitingTab();
		return m_CallWaitingTab;
	}
	  /**
	  * This method lays out this panel
	  * 
	  * @return javax.swing.JPanel
	  */
		
		private JPanel getTelNumbersPanel() {
		    // Lays out this panel itself rather than a separate one: the bordered top area fills
		    // the centre, the button stack sits at the bottom, and the method returns this panel.
		    setLayout(new BorderLayout()); 
		    add(getTopPanel(), BorderLayout.CENTER);
		    add(getButtonsPanel(), BorderLayout.SOUTH);
			return this;
		}
		
	/**
	* This method initializes TitlePanel
	*
	* @return JPanel
	*/
		
	private JPanel getTitlePanel() {
		// Built once; the constraints leave 20 pixels above and 5 to the left, and weightx 1 with
		// horizontal fill lets the checkbox take the row's full width.
		if (TitlePanel == null) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(20, 5, 0, 0);
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			TitlePanel = new JPanel();
			TitlePanel.setPreferredSize(new Dimension(575, 60));
			TitlePanel.setLayout(new GridBagLayout());
			TitlePanel.add(getS_stEnableCallWaitCheckBox(), gridBagConstraints);
			} 
			return TitlePanel;
	}   
	private JPanel getM_bottomPanel(){
		if(m_bottomPanel == null){
			m_bottomPanel = new JPanel();
			// The inner getM_bottomPanel call returns the panel just assigned, since the field is
			// no longer null, so the BoxLayout targets the same container it is installed on,
			// which BoxLayout requires.
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(),
					BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width,
					TelephonyWindow.InnerPanel_Height));
			
			m_bottomPanel.setBorder(new EtchedBorder());
			// Along the X axis the help panel comes first and the OK panel after it, which places
			// Help on the left and the action buttons on the right.
			m_bottomPanel.add(getHelpPanel(),null);
			m_bottomPanel.add(getOKPanel(),null);
			
		} 
		return m_bottomPanel;
	}
	/**
	* This method initializes m_cancelButton
	* 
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
	* This method initializes m_helpButton
	* 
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
	/**
	* This method initializes CurrValuesPanel
	* 
	* @return JPanel
	*/

	private JPanel getCurrValuesPanel() {
		if (CurrValuesPanel == null) {
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton());
		} 
		return CurrValuesPanel;
	}
	/**
	* This method initializes s_currentValuesButton
	* 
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
* This method initializes buttonsPanel
* 
* @return JPanel
*/

private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			buttonsPanel = new JPanel();
			// As in getM_bottomPanel, the nested getter returns this same panel; stacking along
			// the Y axis puts the Current Values row above the bottom bar.
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(),
					BoxLayout.Y_AXIS));
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		} 
		return buttonsPanel;
	}
/**
* This method initializes TopPanel
* 
* @return JPanel
*/

private JPanel getTopPanel() {
	if (TopPanel == null) {
		FlowLayout flowLayout = new FlowLayout();
		// Left alignment with 5-pixel gaps keeps the title panel at the top left inside the etched
		// border.
		flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		flowLayout.setHgap(5);
		flowLayout.setVgap(5);
		TopPanel = new JPanel();
		TopPanel.setLayout(flowLayout);
		TopPanel.add(getTitlePanel());
		
		TopPanel.setBorder(new EtchedBorder());
	} 
	return TopPanel;
}


private JButton getS_applyButton() {
	if (s_applyButton == null) {
		s_applyButton = new JButton();
		s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setFont(ConstantClass.T3FONT);
	} 
	return s_applyButton;
}


private JPanel getHelpPanel() {
	if (helpPanel == null) {
		helpPanel = new JPanel();
		FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);
		helpPanel.setLayout(objFlowLayout);
		// The gap is set after setLayout but still takes effect, because the panel holds this same
		// FlowLayout object.
		objFlowLayout.setVgap(4);
		helpPanel.add(getM_helpButton());
		
	} 
	return helpPanel;
}
    
private JPanel getOKPanel() {
	if(OKPanel == null){  
		OKPanel = new JPanel();
		FlowLayout objFlowLayout = new FlowLayout(FlowLayout.RIGHT);
		OKPanel.setLayout(objFlowLayout);
		objFlowLayout.setVgap(4);
		// Right-aligned, so the buttons appear as Save, Apply, Cancel at the right edge of the
		// bottom bar.
		OKPanel.add(getS_saveButton());
		OKPanel.add(getS_applyButton());
		OKPanel.add(getM_cancelButton());
	}
	return OKPanel ;
}
	/**
	* This method initializes s_saveButton
	* 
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
* This method initializes s_stEnableCallWaitCheckBox
* 
* @return JCheckBox
*/

private JCheckBox getS_stEnableCallWaitCheckBox() {
		if (s_stEnableCallWaitCheckBox == null) {
			s_stEnableCallWaitCheckBox = new JCheckBox((String)m_screenLabelsHashMap.get("title"));
			s_stEnableCallWaitCheckBox.setPreferredSize(new Dimension(225, 40));
			s_stEnableCallWaitCheckBox.setFont(ConstantClass.T3FONT);
		} 
		return s_stEnableCallWaitCheckBox;
	}
     
	/**
	 * Method is used to create the GUI of panel
	 * @param telWindow
	 */

	public void createGUI(TelephonyWindow telWindow) {
		
		m_telWindow = telWindow;
		m_CallWaitingListener = new CallWaitingListener(this);
		// Builds the full component tree; the button fields used below are null until this call
		// creates them through their getters.
		this.getTelNumbersPanel();
		//Button Current Values
		s_currentValuesButton.setFont(ConstantClass.T3FONT);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_CallWaitingListener);
		
		com.weldazo.security.service.SecurityManager securityManager =  com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		sessionInfo.getUTProfileName();
		
		//Button Apply
		s_applyButton.setFont(ConstantClass.T3FONT);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_CallWaitingListener);
		
		//Button Save
		s_saveButton.setFont(ConstantClass.T3FONT);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_CallWaitingListener);
		
		//Button cancel
		m_cancelButton.setFont(ConstantClass.T3FONT);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_CallWaitingListener);

		//Button help
		m_helpButton.setFont(ConstantClass.T3FONT);
		// Help uses the fixed key TELSETT_CALLWAITING, not m_smyAliasName.
		m_helpButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_CALLWAITING",true);
			}
		});			
	}

	/**
	 * Method is used to set the Enable/Disable information of Call Waiting
	 */
	public void setUpdateModel()
	{
		// Sends the checkbox state for the class code that TelClassHelper returns for "Voice":
		// mode "1" when ticked and "0" otherwise, with "1" always passed as the first CCWAInfo
		// argument.
		String classX = TelClassHelper.getClassX("Voice");
		String mode = null;
		
		
		if(s_stEnableCallWaitCheckBox.isSelected())
		{
			mode = "1";
		}
		else
		{
			mode = "0";
		}
		TelephonyServiceManager.getTelephonyServiceManager().setInputData(new CCWAInfo("1",mode,classX));
	}
    /**
	 * Method is used to refresh the value of panel when
	 * user selects Read Button
	 * @param info
	 */
	private void refresh(CCWAInfo info)
	{
		// Clearing first means that a null info, a class other than "1", "7" or "3", or a trimmed
		// status other than "1" or "0" leaves the checkbox unticked; the three handled classes are
		// treated alike.
		s_stEnableCallWaitCheckBox.setSelected(false);
		if ( info != null)
		{
			if(info.getClassX().equals("1"))
			{
				if ( info.getStatus().trim().equals("1"))
				{
					s_stEnableCallWaitCheckBox.setSelected(true);
				}
				else if(info.getStatus().trim().equals("0"))
				{
					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			}
			else if(info.getClassX().equals("7"))
			{
				if ( info.getStatus().trim().equals("1"))
				{
					s_stEnableCallWaitCheckBox.setSelected(true);
				}
				else if(info.getStatus().trim().equals("0"))
				{
					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			}else if(info.getClassX().equals("3"))
			{
				if ( info.getStatus().trim().equals("1"))
				{
					s_stEnableCallWaitCheckBox.setSelected(true);
				}
				else if(info.getStatus().trim().equals("0"))
				{
					s_stEnableCallWaitCheckBox.setSelected(false);
				}
			}
		}
	}
	/**
	 * Method is used to get the telephony window
	 * @return	TelephonyWindow
	 */
	public TelephonyWindow getTelephonyWindow(){
		return m_telWindow;
	}

	/**
	 *this method is called when the UT connection state changes
	 *when there is no connection then apply,save,read buttons get disabled
	 *, otherwise they get enabled
	 *@param status
	 */
	public void notifyUTDisconnected(boolean status) {
		// Cancel and Help are not touched, so they stay usable while the UT is disconnected.
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
		
	}

	public void UpdateUIDataFromUT(){
		Object obj =	(Object) TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		
		// Only a List is handled; each element is cast to CCWAInfo, so any other element type
		// throws ClassCastException.
		if ( obj instanceof List)
		{
		   List ccwaInfoList = (List) obj;
		   // stop at the voice class entry
		   for (int i = 0; i < ccwaInfoList.size(); i++)
		    {
		     CCWAInfo ccwaInfo = (CCWAInfo) ccwaInfoList.get(i);
		     // Each refresh first clears the checkbox, so the last entry processed decides the
		     // result. For entries of class "7" with status "1" followed by class "1" with status
		     // "0", the box ends unticked and the loop stops; with no class "1" entry, the final
		     // entry decides.
		     refresh(ccwaInfo);
		     if(ccwaInfo.getClassX().equals("1"))
		     {
		    	 break;
		     }
		    }
		}
		else
		{
			System.out.println("response in CallWaitingTab si  "+obj);
		}
	    // The success dialog appears over the launch pad's main frame whenever the message flag is
	    // false, even if the response was not a List; setting the flag suppresses it on later
	    // calls until the flag is cleared again.
	    if(!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag())
		{
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
	  				.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
			(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap
					.get("info"), 1, icon);
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
		}	
	}
}
