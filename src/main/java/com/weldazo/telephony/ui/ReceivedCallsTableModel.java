/*
 * Presents a list of Contact objects as received calls in two columns, phone number and name, with
 * headers from the "telCall" screen labels. The row count is read once when the model is built, so
 * a changed list needs a new model, which is what PhoneNumbersUI.refreshTable creates.
 */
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

public class ReceivedCallsTableModel extends AbstractTableModel
{
	private List m_receivedCallsList;
	private Map m_screenLabelsHashMap;
	
  private int m_nNoOfCalls;
  List columnNames = new ArrayList();

  
public ReceivedCallsTableModel()
{
	init(); 
}
public ReceivedCallsTableModel(List p_receivedCallsList)
{
	init();
	m_receivedCallsList=p_receivedCallsList;
    // With the no-argument constructor the count stays 0, so getValueAt is never asked for a row
    // of the absent list.
    m_nNoOfCalls=p_receivedCallsList.size();
}

private void init()
{ 
try
{
m_screenLabelsHashMap=ScreenResourceManager.getScreenElements("telCall");
}

catch(MissingResourceException _e)
{
	MessageHandler.displayMessage(_e.getMessage());
}
catch(FileNotFoundException _e)
{
	MessageHandler.displayMessage(_e.getMessage());
}

String numberLabel = (String)m_screenLabelsHashMap.get("number") ;
String fromLabel = (String)m_screenLabelsHashMap.get("from");
LogController.getLogController();
LogController.addLogMsg("debug", "info", getClass().getName()+":"+"The table columns numberLabel" +" "+numberLabel+ " " +"fromLabel"+ " "+fromLabel);
 
   // The insertion order, number then from, matches the column indices used in getValueAt.
   columnNames.add(numberLabel);
  columnNames.add(fromLabel);	
}
 
public int getColumnCount()
  { 
	return 2; 
	}
  
  public int getRowCount()
  { 
	  return m_nNoOfCalls;
  }
  
  public Object getValueAt(int row, int col)
  { Contact callInfo = (Contact)m_receivedCallsList.get(row);

    String cellValue = null;

    // Any column other than 0 or 1 yields null.
    if(col == 0) cellValue = callInfo.getPhone1();
    if(col == 1) cellValue = callInfo.getName();
    return cellValue;
  
}

    public String getColumnName(int col) {
    return (String)columnNames.get(col);
  }

}
