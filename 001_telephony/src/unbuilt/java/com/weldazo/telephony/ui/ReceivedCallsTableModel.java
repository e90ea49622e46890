/*
 * Supplies a three-column table model for received calls over a list of Contact objects, showing
 * caller name, time and duration, with headers taken from the "telCall" screen labels. Given a
 * list, the constructor keeps that same list rather than a copy, sorts it in place with
 * ListHelper's comparator and fixes the row count at its size.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.ListHelper;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

public class ReceivedCallsTableModel extends AbstractTableModel{
	
	private List m_receivedCallsList;
	private Map m_screenLabelsHashMap;
	/**
	 * Counted once in the constructor, so later adds or removals on the list do not change
	 * getRowCount.
	 */
	private int m_nNoOfCalls;
	List columnNames = new ArrayList();
	
	/**
	 * Empty model: the list stays null and the row count is 0, so the table never asks this model
	 * for a cell.
	 */
	public ReceivedCallsTableModel(){
		init();
	}
	
	public ReceivedCallsTableModel(List m_receivedCallsList){
		init();
		this.m_receivedCallsList = m_receivedCallsList;
		m_nNoOfCalls = m_receivedCallsList.size();
		// A one-row list is not sorted; an empty list goes to Collections.sort, which leaves it as
		// it is.
		if(this.m_receivedCallsList.size() != 1){
			sort(this.m_receivedCallsList);	
		}
	}
	
	private void sort(List callsList){
		Collections.sort(callsList, new ListHelper().getComparator());
	}
	
	private void init(){
		try {
			// Get the labels screen wise
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telCall");
		} catch (MissingResourceException e){
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}catch(FileNotFoundException e){
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		
		String date = (String)m_screenLabelsHashMap.get("date");
		String fromLabel = (String)m_screenLabelsHashMap.get("from");
		String duration = (String)m_screenLabelsHashMap.get("duration");
		 
		// This column order must match the column indexes in getValueAt: from, date, duration.
		columnNames.add(fromLabel);
		columnNames.add(date);
		columnNames.add(duration);
	}
	
	public int getColumnCount() {
		return 3;
	}

	public int getRowCount() {
		return m_nNoOfCalls;
	}

	/**
	 * Any column other than 0, 1 or 2 gives null.
	 */
	public Object getValueAt(int row, int col) {
		Contact callInfo = (Contact)m_receivedCallsList.get(row);
		String cellValue = null;
		if(col == 0){
			cellValue = callInfo.getTelName();
		}else if(col == 1){
			cellValue = callInfo.getTime();
		}else if(col == 2){
			cellValue = callInfo.getDuration();
		}
		return cellValue;
	}
	
	@Override
	public String getColumnName(int col) {
		return (String)columnNames.get(col);
	}

	public Object getRowVal(int row) {
		return m_receivedCallsList.get(row);
	}
	public List getreceivedCallsList(){
		return m_receivedCallsList;
	}
}
