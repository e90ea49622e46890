package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CNUMInfo;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

/**
This class is the table model used for displaying names and telephone numbers in the form of a table
*/
class UserDataModel extends AbstractTableModel
{	
	/**
	 * Column 0 holds the name and column 1 the number, matching columnNames.
	 */
	public int getColumnCount()
	{ return 2;}
	
	/**
	 * Row count comes from the list size, not the array length, so the spare rows of an empty
	 * model stay hidden.
	 */
	public int getRowCount()
	{ return m_nUserCount;}
	
	public String getColumnName(int col)
	{ return columnNames[col];}
	
	public Object getValueAt(int row, int col)
	{ return m_telNumData[row][col];}
	
	public boolean isCellEditable(int row, int col)
	{ return false; }

	/**
	 * Constructor to append the data got from the list into 2-D array
	 */
	public UserDataModel(List telNumInfoObjList)
	{
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telNum");
		}
		catch(FileNotFoundException e)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(MissingResourceException e)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}

		columnNames[0] = (String) m_screenLabelsHashMap.get("name");
		columnNames[1] = (String) m_screenLabelsHashMap.get("number");
		m_nUserCount = telNumInfoObjList.size();
		
		if(m_nUserCount != 0)
		{
			m_telNumData = new Object [m_nUserCount][2];
			for(int i=0;i<m_nUserCount;i++)
			{
				// Every list element must be a CNUMInfo or the cast fails; rows keep the list's
				// order.
				CNUMInfo telNumInfo = (CNUMInfo)telNumInfoObjList.get(i);
				for(int j=0;j<2;j++)
                {
					if(j==0)
                    {
						m_telNumData[i][j] = telNumInfo.getName();
                    }					
					if(j == 1)
                    {
						m_telNumData[i][j] = telNumInfo.getTelNum();
                    }
				}
			}
		}
		else
        {
			// With an empty list the row count stays 0, so these five blank rows are never shown.
			m_telNumData = new Object [5][2];
        }
	}


    /** Map of the telNum screen labels. */	
	private Map m_screenLabelsHashMap;

	/** If the count is 0, then the 2-D array is initiaded with the size 5 */
	Object[][] m_telNumData = null;

	/** Number of users for display */
	int m_nUserCount;

	/**Initiating an array of size 2**/
	private String[] columnNames = new String[2];
}
