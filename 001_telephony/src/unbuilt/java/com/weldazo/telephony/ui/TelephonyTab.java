/*
 * Builds the single call-log tab: a fixed-size panel holding a TelephonyPanel above a row of add,
 * clear, export, advanced and close buttons, labelled from the "telTab" screen resources.
 * getPhoneNumbers fills the shared CallHistory, either with a "not available" placeholder row in
 * every list when no UT is connected or by reading contacts and then call logs from the UT, and
 * then pushes each list into the PhoneNumbersUI tables. disablebuttons inspects the currently
 * selected table to enable or disable the list buttons, and notifyUTDisconnect toggles the
 * advanced button when the connection changes. The instance is created when the class loads, so
 * the security session, screen resources and user profile the constructor reads must be available
 * by then.
 */
package com.weldazo.telephony.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.event.AddContactListener;
import com.weldazo.telephony.event.ClearListListener;
import com.weldazo.telephony.event.exportListener;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.userprofiles.bo.UserProfile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TelephonyTab extends RoundPanelUI
{
	private JButton advancedBtn=null;
	private JButton helpBtn=null;
	private String UTName = "";
	private JButton m_addNumBtn;
	private Map<String,String>  m_screenLabelsHashMap;
	/**
	 * Created eagerly when the class is first loaded, so every call the constructor makes runs at
	 * that moment; getInstance hands out this one object.
	 */
	private static   TelephonyTab m_telTab = new TelephonyTab();
	private PhoneNumbersUI m_phoneNumbersUI;
	private TelephonyPanel m_telephonyPanel;
	private String m_smyAliasName = "TelephonyTab";
	/**
	 * Public and static so that TelephonyUIHandler can reach it directly to show or hide the
	 * button; it is assigned by the constructor of the single instance.
	 */
	public static  JButton clearListBtn;
    private JButton exportListBtn;
	private JButton addContactBtn;
    private TelephonyWindow m_objTelephonyWindow =null;
	/**
	 * Private, so the static field is the only way a tab is created; the whole tab is pinned to
	 * 600 by 260.
	 */
	private TelephonyTab ()
	{
		int width = 600;
		int height = 260;
		
		UTName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
		int telCallWidth = 360;
		
		m_phoneNumbersUI = PhoneNumbersUI.getInstance();
		int telHeight = 214;
		
		int telWidth = 0;
		try 
		{			
			// On a missing file or resource, both handlers only display the message, and
			// construction continues with the label map left unassigned.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		} 
		catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		catch (MissingResourceException e) {
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}
		
		JPanel telContainerPanel = new JPanel();
		telContainerPanel.setLayout(new BoxLayout(telContainerPanel, BoxLayout.Y_AXIS));	
		telContainerPanel.setBackground(Color.white);
		telContainerPanel.setForeground(Color.white);
		
		telWidth = 594 ;
		m_telephonyPanel = new TelephonyPanel(this);
		// Preferred, minimum and maximum sizes are pinned to the same 595 by 224 (214 + 10), so no
		// layout can stretch or shrink the tables.
		m_phoneNumbersUI.setPreferredSize(new Dimension(595, telHeight+10));
		m_phoneNumbersUI.setMaximumSize(new Dimension(595, telHeight+10));
		m_phoneNumbersUI.setMinimumSize(new Dimension(595, telHeight+10));
		
		telContainerPanel.add(m_telephonyPanel);
		
		
		// The container is pinned to 594 by 265 in the same way, which leaves room for the
		// TelephonyPanel and the button row beneath it.
		telContainerPanel.setPreferredSize(new Dimension(telWidth, 265));
		telContainerPanel.setMaximumSize(new Dimension(telWidth, 265));
		telContainerPanel.setMinimumSize(new Dimension(telWidth, 265));
		
		
		
		
		JPanel telSettingsBtnPanel = new JPanel();
		telSettingsBtnPanel.setBackground(Color.white);
		
		telSettingsBtnPanel.setLayout(new BoxLayout(telSettingsBtnPanel, BoxLayout.X_AXIS));
		
		advancedBtn = new JButton(m_screenLabelsHashMap.get("advanced"));
        advancedBtn.setFont(ConstantClass.T3FONT);
		
		 helpBtn= new JButton((String) LaunchPadMain.commonValuesMap.get("help"));
		 helpBtn.setFont(ConstantClass.T3FONT);
		
		 helpBtn.addActionListener(
		 new ActionListener() 
		 {
			 public void actionPerformed(ActionEvent e) 
			 {
				 IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("CALLLOG", true);
			 }
		 });
		
		//In the corporate edition, non-admin users with the PMax restriction cannot open the advanced settings
		if(com.weldazo.security.service.SecurityManager.getSecurityManager().getEdition().equalsIgnoreCase("Corporate"))
		{

			String strRestrictionLevel = UserProfile.getUserProfile().getUser().getSetting();
			
			boolean bAdmin = UserProfile.getUserProfile().getUser().isAdmin();
			
			// This check runs once, during construction; notifyUTDisconnect later sets the
			// button's enabled state from the connection status alone.
			if (!bAdmin && strRestrictionLevel.equalsIgnoreCase("PMax"))
				advancedBtn.setEnabled(false);			
		}
		

		advancedBtn.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent evt){

				// A new TelephonyWindow is built on each click, and only while GPSManager reports
				// registration; otherwise an information dialog is shown over the main frame using
				// the "register_network" and "info" labels.
				if(GPSManager.getManager().getRegistrationStatus())
				{
					m_objTelephonyWindow = new TelephonyWindow();
					m_objTelephonyWindow.init();
				
				}
				else
				{
					ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_screenLabelsHashMap.get("register_network"),  (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE, icon);	
				}
			}			
		});
		
		JButton closeBtn = new JButton(m_screenLabelsHashMap.get("close"));
		closeBtn.setFont(ConstantClass.T3FONT);
		closeBtn.addActionListener(new ActionListener(){
			   public void actionPerformed(ActionEvent evt){
				   // Hiding the UI through the handler also resets the selected control button and
				   // makes the home handler active.
				   TelephonyUIHandler.getTelephonyUIHandler().setShowUI(false);
		   		}
		});
		
		
		addContactBtn = new JButton(m_screenLabelsHashMap.get("add"));
		addContactBtn.setFont(ConstantClass.T3FONT);
		addContactBtn.setActionCommand("Add");
		addContactBtn.addActionListener(new AddContactListener(this));
		

        clearListBtn = new JButton(m_screenLabelsHashMap.get("clear"));
		clearListBtn.setFont(ConstantClass.T3FONT);
		clearListBtn.addActionListener(new ClearListListener(this));
	  
		 
		exportListBtn = new JButton(m_screenLabelsHashMap.get("export"));
		exportListBtn.setFont(ConstantClass.T3FONT);
		exportListBtn.addActionListener(new exportListener(this));
		
		JPanel m_LabelPanel = new JPanel();
		m_LabelPanel.setLayout(new BoxLayout(m_LabelPanel, BoxLayout.X_AXIS));
		m_LabelPanel.setBackground(Color.white);
		// The leading-aligned layout places add, clear and export at the left and the
		// trailing-aligned layout below places advanced and close at the right, both with a
		// 1-pixel horizontal gap and no vertical gap.
		FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEADING);
		objFlowLayout.setVgap(0);
		objFlowLayout.setHgap(1);
		
		
		JPanel m_actionBtnPanel = new JPanel();
		m_actionBtnPanel.setLayout(objFlowLayout);
		FlowLayout objFlowLayout1 = new FlowLayout(FlowLayout.TRAILING);
		objFlowLayout1.setVgap(0);
		objFlowLayout1.setHgap(1);
		
		JPanel m_advBtnPanel = new JPanel();
		m_advBtnPanel.setLayout(objFlowLayout1);
		
		m_actionBtnPanel.add(addContactBtn);
		m_actionBtnPanel.add(clearListBtn);
		m_actionBtnPanel.add(exportListBtn);
		m_advBtnPanel.add(advancedBtn);
		m_advBtnPanel.add(closeBtn);
		
		m_actionBtnPanel.setBackground(Color.white);
		m_advBtnPanel.setBackground(Color.white);
		
		telSettingsBtnPanel.add(m_actionBtnPanel);
		telSettingsBtnPanel.add(m_advBtnPanel);
		
		telContainerPanel.add(telSettingsBtnPanel);
		
		setPreferredSize(new Dimension(width, height));
		setMinimumSize(new Dimension(width, height));
		setMaximumSize(new Dimension(width, height));
		setBackground(Color.white);
		// Horizontal order is an empty label, a 1-pixel strut, the container and another 1-pixel
		// strut.
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(new JLabel(""));
		add(Box.createHorizontalStrut(1));
		add(telContainerPanel);
		add(Box.createHorizontalStrut(1));
		
		setBackground(Color.white);
	}
	
	
	
	/**
	 * Called from the handler's background thread; any exception from getPhoneNumbers is printed
	 * rather than passed back, so the caller always returns normally.
	 */
	public void refreshPhoneContacts()
	{
		try
		{
			getPhoneNumbers();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public PhoneNumbersUI getPhoneNumbersUI()
	{
		return m_phoneNumbersUI ;
	}
	
	/**
	 * Callers on other threads and on the VPN path all land here; the tables are refreshed at the
	 * end whether the UT read succeeded, failed or was skipped.
	 */
	public void getPhoneNumbers()
	{
		
		List<Contact> notAvailList = new ArrayList<Contact>();
		
		String msg = m_screenLabelsHashMap.get("NotAvail");
		
		// The placeholder row carries the "NotAvail" label in its text fields, including time and
		// duration, so every column of the table shows it.
		Contact contact = new Contact("",msg,"",msg,"");
		contact.setM_strTime(msg);
		contact.setM_strDuration(msg);
		notAvailList.add(contact);
		
		CallHistory callHistory = TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
		System.out.println("TelephonyTab.getPhoneNumbers()ccccccc"+LaunchPadModel.getLaunchPadModel().isConnectionAvailable());
		// The decision uses isConnectedToUT, while the line above only logs isConnectionAvailable.
		if(!LaunchPadModel.getLaunchPadModel().isConnectedToUT())
		{
			System.out.println("TelephonyTab.getPhoneNumbers()phone"+contact.getPhone1());
			// One list object is given to all three call lists, so an element added through one
			// reference appears in all three.
			callHistory.setMissedCallsList(notAvailList);
			callHistory.setReceivedCallsList(notAvailList);
			callHistory.setDialledCallsList(notAvailList);
		}else
		{
		//Read the contacts from the UT, then the call logs
			try
			{
				// Contacts are read before the call logs; if either read throws, the exception is
				// printed and the refresh below still runs with whatever history exists.
				ContactManager.getObj().readContactListFromUT();
				TelephonyServiceManager.getTelephonyServiceManager().getCallLogs();
			}catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		// The tables are filled from TelephonyServiceManager's call history, not from the
		// callHistory local used in the disconnected branch.
		refreshCallHistory(TelephonyServiceManager.getTelephonyServiceManager().getcallhistory());
		
	}
	
	/**
	 * True enables and false disables: the handler passes true on UT connect and VPN deactivation,
	 * and false on disconnect and VPN activation. The add-number button is changed only when it
	 * has been set.
	 */
	public void notifyUTDisconnect(boolean connectStatus)
	{
		System.out.println("*****Disabling transfer buttons*****");
		advancedBtn.setEnabled(connectStatus);
		if(m_addNumBtn!=null)
			m_addNumBtn.setEnabled(connectStatus);
	}
	
	/**
	 * A null list is replaced by a single placeholder row built with the three-argument Contact
	 * constructor; a list that is empty but not null is passed through as it is.
	 */
	private void refreshCallHistory(CallHistory callHistory)
	{
		List notAvailList = new ArrayList<Contact>();
		notAvailList.add(new Contact(m_screenLabelsHashMap.get("NotAvail"),m_screenLabelsHashMap.get("NotAvail"),""));
		
		
		if(callHistory.getMissedCallsList()!=null)
			PhoneNumbersUI.getInstance().refreshTable(callHistory.getMissedCallsList(), "missed");
		else
			PhoneNumbersUI.getInstance().refreshTable(notAvailList, "missed");
		
		if(callHistory.getReceivedCallsList()!=null)
			PhoneNumbersUI.getInstance().refreshTable(callHistory.getReceivedCallsList(), "received");
		else
			PhoneNumbersUI.getInstance().refreshTable(notAvailList, "received");
		
		if(callHistory.getDialledCallsList()!=null)
			PhoneNumbersUI.getInstance().refreshTable(callHistory.getDialledCallsList(), "dialled");
		else
			PhoneNumbersUI.getInstance().refreshTable(notAvailList, "dialled");
	}
	
	public static TelephonyTab getInstance()
	{
		return m_telTab;
	}
	 
	public JButton getM_addContactBtn() {
		return addContactBtn;
	}

	public JButton getClearListBtn() {
		return clearListBtn;
	}



	public JButton getExportListBtn() {
		return exportListBtn;
	}
	
	//To enable/disable clear, add, export button
	public void disablebuttons()
	{
	   // The casts require each table to carry its concrete model type. Tab index 0 reads missed
	   // calls, 1 dialled and 2 received; any other index leaves the list null, so all three
	   // buttons end up disabled.
	   List<Contact> lstContact = null;
	   boolean status=false;
	   MissedCallsTableModel mt = ((MissedCallsTableModel)PhoneNumbersUI.getInstance().getMissedCallsTable().getModel());
	   DialledCallsTableModel  dt =((DialledCallsTableModel)PhoneNumbersUI.getInstance().getDialledCallsTable().getModel()) ;
	   ReceivedCallsTableModel rt = ((ReceivedCallsTableModel)PhoneNumbersUI.getInstance().getReceivedCallsTable().getModel());
	   if(m_phoneNumbersUI.getSelectedIndex()==0)
	   {
		   lstContact = mt.getMissedCallslist(); 
	   }
	   else if (m_phoneNumbersUI.getSelectedIndex()==1)
	   {
		   lstContact = dt.getdialledcallsList();
	   }
	   else if(m_phoneNumbersUI.getSelectedIndex()==2)
	   {
		   lstContact = rt.getreceivedCallsList();
	   }
		   // Each pass overwrites status, so only the last row decides it: rows [real number,
		   // placeholder] give false, while [placeholder, real number] give true. An empty list
		   // gives false.
		   if(lstContact!=null)
		   {
			   for (int i = 0; i < lstContact.size(); i++) 
			   {
				Contact objContact = (Contact) lstContact.get(i);
				if(objContact.getNumber().equalsIgnoreCase("")||objContact.getNumber().equalsIgnoreCase(m_screenLabelsHashMap.get("NotAvail")))
				{
					status=false;
				}
				
				else
				{
					status=true;
				}
			}
		   }
		   
	   // Add, export and clear always share one enabled state.
	   addContactBtn.setEnabled(status);
	   exportListBtn.setEnabled(status);
	   clearListBtn.setEnabled(status);
	   
	   
	}
	public JButton getAdvancedBtn()
	{
		return advancedBtn;
	}
	
	
}
