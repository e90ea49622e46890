package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

/** This class forms the table model */
public class MissedCallsTableModel extends AbstractTableModel {

	/** stores the column names */
	List columnNames = new ArrayList();

	/**
	 * List to store missed call records
	 */
	private List m_missedCallsList;

	/** stores the number of calls */
	private int m_nNoOfCalls;

	/** display name of screen labels read from properties file **/
	private Map m_screenLabelsHashMap;

	/**
	 * default ctr, initializes labels map and column names
	 */
	public MissedCallsTableModel() {
		// No list is set, so the row count stays 0 and getValueAt is never reached.
		init();
	}

	/**
	 * constructor, initializes labels map and column names as well as assigns
	 * the missed calls list and stores its size
	 * 
	 * @param m_missedCallsList
	 *            - list containing current records
	 */
	public MissedCallsTableModel(List m_missedCallsList) {
		init();
		// Keeps a reference to the caller's list; the row count is captured once here, so showing
		// a changed list needs a new model.
		this.m_missedCallsList = m_missedCallsList;
		this.m_nNoOfCalls = m_missedCallsList.size();
	}

	/**
	 * method to initialize
	 */
	private void init() {
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telCall");
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		}

		String numberLabel = (String) m_screenLabelsHashMap.get("number");
		String fromLabel = ((String) m_screenLabelsHashMap.get("from"));

		LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "The table columns numberLabel " + numberLabel + " fromLabel " + fromLabel);
		// Order sets the columns: index 0 is the number, index 1 the caller name. init runs once
		// per instance, so exactly two names are held.
		columnNames.add(numberLabel);
		columnNames.add(fromLabel);
	}

	/**
	 * get function to retrieve the columnCount
	 * 
	 * @return column count
	 */
	public int getColumnCount() {
		// Fixed at 2 to match the two column names added in init.
		return 2;
	}

	/**
	 * get function to retrieve the rowCount
	 * 
	 * @return count of rows
	 */
	public int getRowCount() {
		return m_nNoOfCalls;
	}

	/**
	 * method to return the value at specific record
	 * 
	 * @param row -
	 *            row number
	 * @param col -
	 *            column number
	 * @return String - containing values of number and name
	 */

	public Object getValueAt(int row, int col) {

		Contact callInfo = (Contact) m_missedCallsList.get(row);
		String cellValue = null;

		// Column 0 shows the first phone number, column 1 the name; any other index yields null.
		if (col == 0) {
			cellValue = callInfo.getPhone1();

		} else if (col == 1) {

			cellValue = callInfo.getName();
		}
		return cellValue;
	}

	/**
	 * method to return the column name
	 * 
	 * @param col
	 *            - column index
	 * @return String - containing name of column
	 */
	public String getColumnName(int col) {

		LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "In MissedCallsTableModel, the col is " + col + " No columns " + columnNames.size());

		return (String) columnNames.get(col);
	}
}
