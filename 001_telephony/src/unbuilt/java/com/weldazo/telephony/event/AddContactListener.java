/*
 * Lets the user add the phone number of the selected call-log row to the contacts. On each click
 * it reloads the telTab labels, asks getNumber for the selected row's number from whichever of the
 * missed, dialled or received tables is showing, and either shows an information dialog asking for
 * a selection or hands the number to the contacts AddListener.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.AddListener;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.ui.DialledCallsTableModel;
import com.weldazo.telephony.ui.MissedCallsTableModel;
import com.weldazo.telephony.ui.PhoneNumbersUI;
import com.weldazo.telephony.ui.ReceivedCallsTableModel;
import com.weldazo.telephony.ui.TelephonyTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class AddContactListener implements ActionListener {

	private Map m_screenLabelsHashMap;
	TelephonyTab m_telephonyTab;
	PhoneNumbersUI phoneNumbersUi;

	public AddContactListener(TelephonyTab telTab) {
		this.m_telephonyTab= telTab;
		phoneNumbersUi = telTab.getPhoneNumbersUI();
	}
	
	public void actionPerformed(ActionEvent evt) {
		try{
         // Labels are reloaded on every click. If loading fails, the map keeps its earlier value,
         // or null on the first click.
         this.m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		}catch(FileNotFoundException e){
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());	
		} catch (MissingResourceException e) {
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		JTable table =m_telephonyTab.getPhoneNumbersUI().getTable();
		// getSelectedRow gives -1 when nothing is selected, and getNumber then returns null.
		int row = table.getSelectedRow();
		System.out.println("TelephonyTab.TelephonyTab():::in the ActionListener");
		String phoneNumber = getNumber(row);
		if(phoneNumber == null){
			ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("selectNum"),
					(String)m_screenLabelsHashMap.get("information"),JOptionPane.INFORMATION_MESSAGE, icon);
		} else {
			// The original event is forwarded, so AddListener sees the same action command and
			// source.
			new AddListener(phoneNumber).actionPerformed(evt);
		}
	}
	
	private String getNumber(int row){
		Contact contact = null;
		if(row != -1) {
			// Index 0 is the missed calls tab, 1 dialled and 2 received. Any other index leaves
			// the contact null, so the dialog asks for a selection.
			switch(phoneNumbersUi.getSelectedIndex()){
			case 0:
				MissedCallsTableModel mt = (MissedCallsTableModel)phoneNumbersUi.getMissedCallsTable().getModel();
				List list = mt.getMissedCallslist();
				// The view row is used directly as the index into the model's list. For example,
				// row 2 reads the third contact.
				contact = (Contact)list.get(row);
				break;
			case 1:
				DialledCallsTableModel da = (DialledCallsTableModel)phoneNumbersUi.getDialledCallsTable().getModel();
				list = da.getdialledcallsList();
				contact = (Contact)list.get(row);
				break;
			case 2:
				ReceivedCallsTableModel rc = (ReceivedCallsTableModel)phoneNumbersUi.getReceivedCallsTable().getModel();
				list = rc.getreceivedCallsList();
				contact = (Contact)list.get(row);
				break;
			}
		}
		if(contact != null) {			
			// Only the first phone field of the contact is used.
			return contact.getPhone1();
		}
		return null;
	}
}
