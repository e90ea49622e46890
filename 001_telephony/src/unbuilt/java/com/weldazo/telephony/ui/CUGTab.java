/*
 * Builds a fixed-position panel for turning a closed user group on or off, choosing its index (0
 * to 10) and an info option, with Apply, Save, Cancel, Current Values and Help buttons. Screen
 * labels are loaded once in the constructor and read by createGUI and the fill methods, so
 * createGUI must run before any other method that touches the controls. Button actions go to a
 * CUGListener bound to this panel. setModuleData packs the controls into a CUGInfo for
 * TelephonyServiceManager, and updateUIDataFromUT reads the service's response back into the
 * controls through refresh.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.bo.CUGInfo;
import com.weldazo.telephony.event.CUGListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This Panel is used to display the user interface 
 * for Telephony Settings Closed User Group
 *
 */
public class CUGTab  extends JPanel implements TelSupplementaryServicesUI{

	/**
	 * Read by setModuleData and written by refresh; for the info combo, its selected position
	 * rather than its text is the value exchanged with the service.
	 */
	private JCheckBox s_stEnableCUGCB;
	private JComboBox s_stCUGIndexComboBox;
	private JComboBox s_stInfoComboBox;
	
	private JLabel m_configureLabel;
	private JLabel m_cugIndexLabel;
	private JLabel m_infoLabel;
	
	private JButton s_applyButton;
	private JButton s_saveButton;
	private JButton s_currentValuesButton;
	
	private JPanel m_bottomPanel;
	
    private CUGListener m_cugListener;
    private Map m_screenLabelsHashMap;
	private TelephonyWindow m_telWindow;
	 private  JButton m_helpButton ;
	 private  JButton m_cancelButton ;
	 private String m_smyAliasName="CUGTab";
	 
	 /**
	  * Shared instance handed out by getInstance; it is created on the first request and reused
	  * after that.
	  */
	 private static CUGTab m_cugtab;
     
		 /**
		  * Loads the "cug" screen labels into m_screenLabelsHashMap; if the resource file or
		  * bundle is missing, the exception message is shown and the map is left unassigned.
		  */
		 public CUGTab(){
			try
		    {
		      m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("cug");
		    }
		    catch (FileNotFoundException e)
		    {
		      MessageHandler.getMessageHandler();
					MessageHandler.displayMessage(e.getMessage());
		    }
		    catch (MissingResourceException e)
		    {
		    	MessageHandler.getMessageHandler();
				MessageHandler.displayMessage(e.getMessage());
		    }
		}
		public static CUGTab getInstance(){
			if(m_cugtab==null){
				m_cugtab=new CUGTab();
			}
			return m_cugtab;
		}
	/**
	 * Method is used to create the GUI of panel
	 * @param telWindow
	 */
	public void createGUI(TelephonyWindow telWindow) {
		
		
		m_telWindow = telWindow;
		// The listener gets this panel so its handlers can call back into it; it is attached to
		// Apply, Save, Cancel and Current Values below, while Help gets its own handler.
		m_cugListener = new CUGListener(this);
		
		// With no layout manager every child needs explicit bounds, so each control below calls
		// setBounds in pixels relative to this panel.
		setLayout(null);
		
		//Label to denote status box  
		m_configureLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
		m_configureLabel.setBounds(20,30,200,20);
		
		s_stEnableCUGCB = new JCheckBox((String) m_screenLabelsHashMap.get("enableCUG"));
		s_stEnableCUGCB.setBounds(20,60,200,20);
		
		//Combo box to display CUG index values
		s_stCUGIndexComboBox=new JComboBox();
		s_stCUGIndexComboBox.setBounds(20,90,80,20);
		addCUGIndex(s_stCUGIndexComboBox);
		
		//Combo box to display CUG info values
		s_stInfoComboBox=new JComboBox();
		s_stInfoComboBox.setBounds(20,120,200,20);
		addCUGInfo(s_stInfoComboBox);
		
		//Label to index status box  
		m_cugIndexLabel = new JLabel((String)m_screenLabelsHashMap.get("index"));
		m_cugIndexLabel.setBounds(110,90,150,20);
		
		//Label to info status box  
		m_infoLabel = new JLabel((String)m_screenLabelsHashMap.get("info"));
		m_infoLabel.setBounds(220,120,80,20);
		
		/* Button Current Values  */
		s_currentValuesButton = new JButton((String) m_screenLabelsHashMap.get("currValues"));
		s_currentValuesButton.setBounds(150,230,150,20);
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_cugListener);
		
		m_bottomPanel = new JPanel();
		m_bottomPanel.setLayout(null);
		
		com.weldazo.security.service.SecurityManager securityManager =  com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		String m_strLastUTName = sessionInfo.getUTProfileName();
		// The bottom button bar sits 100 pixels lower (y 440 instead of 340) when the session's UT
		// profile name is TT700, compared ignoring case.
		if (m_strLastUTName.equalsIgnoreCase("TT700")){
			m_bottomPanel.setBounds(30, 440, 580, 50);
		} else {
			m_bottomPanel.setBounds(30, 340, 580, 50);
		}
		m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
	
		/* Button Apply */
		s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
		s_applyButton.setBounds(300,10,80,20);
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_cugListener);
		
		/* Button Save */
		s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
		s_saveButton.setBounds(390,10,80,20);
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_cugListener);
		
			/* Button cancel */
		m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
		m_cancelButton.setBounds(480,10,80,20);
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_cugListener);
			
			/* Button help */
		m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
		m_helpButton.setBounds(10,10,80,20);
		m_helpButton.addActionListener(new ActionListener(){
    		// Opens help for the key held in m_smyAliasName, which is "CUGTab".
    		public void actionPerformed(ActionEvent evt){
    			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);            
    		}
    	});	
		
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(s_applyButton);
		m_bottomPanel.add(s_saveButton);
		m_bottomPanel.add(m_cancelButton);
	
		// The bottom panel also has a null layout, so its four buttons keep the x positions 10,
		// 300, 390 and 480 set above.
		this.add(m_bottomPanel);
		
		// Add UI controls into screen
		this.add(m_cugIndexLabel);
		this.add(m_infoLabel);
		this.add(m_configureLabel);
		this.add(s_stEnableCUGCB);
		
		this.add(s_stCUGIndexComboBox);
		this.add(s_stInfoComboBox);
		
		this.add(s_currentValuesButton);
	
	}

	

	/**
	 * Method is used to add the values in CUG Index combo Box
	 * @param cb
	 */
	public void addCUGIndex(JComboBox cb)
	{
		
		// Each insert targets the current item count, so the strings are appended in order and the
		// item at position n is the text of n; refresh selects by this text.
		cb.insertItemAt("0",0);
		cb.insertItemAt("1" ,1);
		cb.insertItemAt("2" ,2);
		cb.insertItemAt("3" ,3);
		cb.insertItemAt("4" ,4);
		cb.insertItemAt("5" ,5);
		cb.insertItemAt("6" ,6);
		cb.insertItemAt("7" ,7);
		cb.insertItemAt("8" ,8);
		cb.insertItemAt("9" ,9);
		cb.insertItemAt("10" ,10);
		cb.setSelectedIndex(0);
	}
	/**
	 * Method is used to add the values in CUG Info combo Box
	 * @param cb
	 */
	public void addCUGInfo(JComboBox cb)
	{
		
		// Each entry's position is the info code: setModuleData sends the selected index as text
		// and refresh parses it back into an index, so these four entries must stay in this order.
		cb.insertItemAt((String)m_screenLabelsHashMap.get("NoInfo"),0);
		cb.insertItemAt((String)m_screenLabelsHashMap.get("SupressOA"), 1);
		cb.insertItemAt((String)m_screenLabelsHashMap.get("SupressPreCUG"), 2);
		cb.insertItemAt((String)m_screenLabelsHashMap.get("SupressPreANDoa"), 3);
		cb.setSelectedIndex(0);
	}
	/**
	 * Reads the controls into a CUGInfo and hands it to the service; for example, checkbox ticked,
	 * index "3" and the second info entry selected give CUGInfo("1", "3", "1").
	 */
	public void setModuleData(){
		System.out.println("s_stEnableCUGCB.isSelected() "+s_stEnableCUGCB.isSelected());
		String enable=null;
		
		
		if(s_stEnableCUGCB.isSelected())
		{
			enable="1";
		}
		else
		{
			enable="0";
		}
		String index=(String)s_stCUGIndexComboBox.getSelectedItem();
		System.out.println("int value is "+index);
		String info=""+s_stInfoComboBox.getSelectedIndex();
		System.out.println("String value is "+info);
		
		
		TelephonyServiceManager.getTelephonyServiceManager().setInputData(new  CUGInfo(enable,index,info));
	}
	
	/**
	 * A status other than "1" or "0" leaves the checkbox unchanged, and an index string not among
	 * the combo items leaves the index selection unchanged. The info value must parse to an
	 * integer from 0 to 3, or parseInt or setSelectedIndex throws.
	 */
	public void refresh(CUGInfo info) {
		 System.out.println("In CUGTab, refresh() methods values");
		 System.out.println("info.getStatus() "+info.getStatus());
		 System.out.println("info.getCUGIndex() "+info.getCUGIndex());
		 System.out.println("info.getInfo() "+info.getInfo());
		if(info.getStatus().equals("1")){
			s_stEnableCUGCB.setSelected(true);
		}else if(info.getStatus().equals("0")){
			s_stEnableCUGCB.setSelected(false);
		}
		s_stCUGIndexComboBox.setSelectedItem(info.getCUGIndex());
		s_stInfoComboBox.setSelectedIndex(Integer.parseInt(info.getInfo()));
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
		// Cancel and Help are not touched here, so they stay usable while the UT is disconnected.
		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);
		
	}

	public void updateUIDataFromUT(){
		// Takes whatever the service holds as its last command response; only a CUGInfo updates
		// the controls, and anything else is just printed.
		Object obj =	(Object) TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		
		if ( obj instanceof CUGInfo){
			 CUGInfo info = (CUGInfo) obj;
			 refresh(info);
		}else {
			
			System.out.println(obj);
		}
	    // The success dialog is shown whenever the message flag is false, even if the response was
	    // not a CUGInfo; setting the flag afterwards suppresses the dialog on later calls until
	    // the flag is cleared again.
	    if(!TelephonyServiceManager.getTelephonyServiceManager().getMessageFlag())
		{
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
	  				.getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog.showMessageDialog(m_telWindow.getTelphonyWindow(),
			(String) m_screenLabelsHashMap.get("success"), (String) m_screenLabelsHashMap
					.get("info"), 1, icon);
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
		}	
	}
}
