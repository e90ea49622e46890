/*
 * Flattens a CallHistory's missed, dialled and received lists into one list of Contact rows for a
 * four-column table. init loads the column headings from the "HeadsetDiallingPanel" screen
 * resources in type, number, name, time order, which matches the column mapping in getValueAt.
 * createMainList splits a "Time:" suffix out of each stored name, falls back to the phone number
 * when the name is empty, and tags each row "MC", "DC" or "RC". The no-argument constructor leaves
 * the model with zero rows.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CallHistory;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

public class CallHistoryTableModel extends AbstractTableModel {
	
	/**
	 * Headings in display order; the index here is the column index passed to getColumnName.
	 */
	List columnNames = new ArrayList();
	private List m_mainList = new ArrayList();
	/**
	 * Set from m_mainList only at the end of createMainList, so it stays 0 when the no-argument
	 * constructor is used.
	 */
	private int m_nNoOfCalls; // number of calls

	private Map m_screenLabelsHashMap = null;

	CallHistory callHistory = new CallHistory();
	

	public CallHistoryTableModel() 
	{
		init();
	}
	
	public CallHistoryTableModel(CallHistory callHistroy)
	{
		init();
		// Must be set before createMainList, which reads its three lists.
		callHistory = callHistroy;
		createMainList() ;
	}
	
	private void init() 
	{
		// load the column labels from the screen resources
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("HeadsetDiallingPanel");

		} catch (MissingResourceException e) {

			MessageHandler.displayMessage(e.getMessage());

		} catch (FileNotFoundException e) {

			MessageHandler.displayMessage(e.getMessage());

		}
		// A key missing from the resources gives a null heading.
		String number = (String) m_screenLabelsHashMap.get("Number");
		String name = (String) m_screenLabelsHashMap.get("Name");
		String type = (String) m_screenLabelsHashMap.get("Type");
		String time = (String) m_screenLabelsHashMap.get("Time");
		// Type, number, name, time order must match getValueAt columns 0 to 3 and the widths
		// CallHistoryPanel gives the first three columns.
		columnNames.add(type);
		columnNames.add(number);
		columnNames.add(name);
		columnNames.add(time);
		
		
		
	}
	
	public int getColumnCount() {
		
		// Fixed at 4 to match the four headings added in init.
		return 4;				
	}

	public int getRowCount() {
		return m_nNoOfCalls;
	}

	/**
	 * Rows follow m_mainList order: every missed call first, then dialled, then received. A column
	 * outside 0 to 3 returns null.
	 */
	public Object getValueAt(int row, int col) {
		
		
		Contact callInfo = (Contact) m_mainList.get(row);
		String cellValue = null;
		
		if (col == 0) {
			cellValue = callInfo.getCallType();
		} else if (col == 1) {
			cellValue = callInfo.getPhone1();
		} else if (col == 2) {
			cellValue = callInfo.getName();
		} else if (col == 3) {
			cellValue = callInfo.getTime();
		}
		return cellValue;
	}
	
	
	public String getColumnName(int col) {
		LogController.getLogController();
	    // Logs a debug message on every heading lookup.
	    LogController.addLogMsg("debug", "info", getClass().getName()+":"+"column name is"+columnNames.get(col));
		return (String)columnNames.get(col);
	}
	
	/**
	 * Example: a stored name "Home Time: 10:30" becomes name "Home" and time "Time: 10:30",
	 * keeping the label in the time text; a stored name "Time: 10:30" leaves an empty name, so the
	 * phone number is shown in the name column instead.
	 */
	private void createMainList() 
	{
		/* Traverse Missed Calls List */
		List missedList = callHistory.getMissedCallsList();
		List dialList = callHistory.getDialledCallsList();
		List receiveList = callHistory.getReceivedCallsList();
		// A null list is skipped; every entry of a non-null list must be a Contact with a non-null
		// name, since getName().trim() is called on it.
		if(missedList!=null)
		{
			for (int i = 0; i< missedList.size(); i++) 
			{
				Contact data = (Contact)missedList.get(i);
				String temp_name = data.getName().trim();
				String name = temp_name;
				String time = "";
				int time_index = temp_name.indexOf("Time:");
				if(time_index>=0)
				{
					name = temp_name.substring(0, time_index).trim();
					time = temp_name.substring(time_index).trim();
				}
				if(name.length()==0)
					name = data.getPhone1();
				// The source Contact is left as it is; a new one carries the split name and time
				// and the type code that getValueAt shows in column 0.
				Contact newData = new Contact(name, data.getPhone1(), "MC", time);
				m_mainList.add(newData);
			}
		}
		
		/* Traverse Dialled Calls List */
		if(dialList!=null)
		{
			for (int i = 0; i< dialList.size(); i++) 
			{
				Contact data = (Contact)dialList.get(i);
				String temp_name = data.getName().trim();
				String name = temp_name;
				String time = "";
				int time_index = temp_name.indexOf("Time:");
				if(time_index>=0)
				{
					name = temp_name.substring(0, time_index).trim();
					time = temp_name.substring(time_index).trim();
				}
				if(name.length()==0)
					name = data.getPhone1();
				Contact newData = new Contact(name, data.getPhone1(), "DC", time);
				m_mainList.add(newData);
			}
		}
		
		/*Traverse For Receive Calls List */
		if(receiveList!=null)
		{
			for (int i = 0; i< receiveList.size(); i++) 
			{
				Contact data = (Contact)receiveList.get(i);
				String temp_name = data.getName().trim();
				String name = temp_name;
				String time = "";
				int time_index = temp_name.indexOf("Time:");
				if(time_index>=0)
				{
					name = temp_name.substring(0, time_index).trim();
					time = temp_name.substring(time_index).trim();
				}
				if(name.length()==0)
					name = data.getPhone1();
				Contact newData = new Contact(name, data.getPhone1(), "RC", time);
				m_mainList.add(newData);
			}
		}
		
		// Counted only after all three lists are added.
		m_nNoOfCalls = m_mainList.size();
	}
	
	
}
