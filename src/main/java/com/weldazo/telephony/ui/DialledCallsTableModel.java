/*
 * Backs a three-column Swing table of dialled calls, showing for each Contact the called party's
 * name, the time and the duration. Column titles come from the "telCall" screen resources, and the
 * first title is read under the "to" key. The list-taking constructor records the list's size as
 * the fixed row count and sorts the list in place with the ListHelper comparator. Row indexes in
 * getValueAt and getRowVal therefore refer to that sorted order.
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

/**
 * Provides the table model to Diallled calls in TelCallsStatus screen
.
 *
 */
public class DialledCallsTableModel extends AbstractTableModel {
    private List<Contact> m_dialledCallsList;
    private int m_nNoOfCalls;
    private Map m_screenLabelsHashMap;
    List columnNames  = new ArrayList();


public DialledCallsTableModel(List<Contact> m_dialledCallsList) {
        
	super();	
	init();
	
	this.m_dialledCallsList = m_dialledCallsList;
	m_nNoOfCalls = m_dialledCallsList.size();
	// Sorting reorders the list object that was passed in. A list with a single entry is not
	// sorted.
	if (m_dialledCallsList.size() != 1)
    		sort(m_dialledCallsList);
    }

    private void sort(List callsList) {
       
    
        Collections.sort(callsList, new ListHelper().getComparator());
    }


    /**
     * Leaves the list null and the row count at 0, so a table shows no rows.
     */
    public DialledCallsTableModel() {
    	
    	super();
        init();
    	
    }
private void init()
{
	try {
		m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telCall");
	} catch (MissingResourceException e) {
		MessageHandler.getMessageHandler();
		MessageHandler.displayMessage(e.getMessage());
	} catch (FileNotFoundException e) {
		MessageHandler.getMessageHandler();
		MessageHandler.displayMessage(e.getMessage());
	}

	String date =(String) m_screenLabelsHashMap.get("date");
	String fromLabel = (String) m_screenLabelsHashMap.get("to");
	String duration =(String) m_screenLabelsHashMap.get("duration");
	
    // The order of these adds sets column indexes 0 to 2, which getValueAt reads as name, time and
    // duration.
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

    public Object getValueAt(int row, int col) {
    	Contact callInfo = m_dialledCallsList.get(row);
        String cellValue = null;

        if (col == 0) {
            cellValue = callInfo.getTelName();
        } else if (col == 1) {
            cellValue = callInfo.getTime();
        } else if (col == 2) {
            cellValue = callInfo.getDuration();
        }

        // A column index past 2 yields a null cell.
        return cellValue;
    }

    public String getColumnName(int col) {
        return (String) columnNames.get(col);
    }

    public Object getRowVal(int row) {
        return m_dialledCallsList.get(row);
    }

    public List getdialledcallsList() {
        return m_dialledCallsList;
    }
}
