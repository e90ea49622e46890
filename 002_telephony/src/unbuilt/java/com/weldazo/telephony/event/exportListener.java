/*
 * Writes the call list behind the selected table of PhoneNumbersUI (missed, dialled or received
 * calls) to a text file the user picks. actionPerformed chooses the table model by tab index,
 * checks with checkNotAvail that the list has real entries, stores it in the list field and calls
 * FileExport. FileExport runs the save dialog and hands the list and path to exportToFile, which
 * relies on writeToFile for the rows. Labels for all dialogs come from the "telTab" screen map
 * loaded in the constructor.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.event.CSVFileFilter;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.ui.DialledCallsTableModel;
import com.weldazo.telephony.ui.MissedCallsTableModel;
import com.weldazo.telephony.ui.PhoneNumbersUI;
import com.weldazo.telephony.ui.ReceivedCallsTableModel;
import com.weldazo.telephony.ui.TelephonyTab;
import com.weldazo.util.service.StringUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

public class exportListener implements ActionListener
{
	TelephonyTab m_TelephonyTab;
	PhoneNumbersUI m_phonenumbersUi;
	String iconPath2 = "";
	ImageIcon icon2 = null;
	String iconPath3 = "";
	ImageIcon icon3 = null;
	int nRetValue;
	JFileChooser chooser;
	/**
	 * Set by actionPerformed just before FileExport, which reads it instead of taking a parameter.
	 */
	List list;
	 /**
	  * Stays null if the "telTab" labels cannot be loaded; the constructor only shows the
	  * exception's message.
	  */
	 Map m_screenLabelsHashMap;
	
	public exportListener(TelephonyTab tab)
	{
		m_TelephonyTab=tab;
		m_phonenumbersUi =tab.getPhoneNumbersUI();
		iconPath2 ="com/weldazo/startup/resource/images/Error.gif";
		icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		iconPath3 ="com/weldazo/startup/resource/images/Alert.gif";
        icon3 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
        List<String> list=new ArrayList<String>();
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		} catch (FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		}catch (MissingResourceException e) 
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage());
		} 
	}
	public void actionPerformed(ActionEvent event)
	{
		
		m_phonenumbersUi.getTable();
		 m_phonenumbersUi.getTable().getSelectedRows();
			System.out.println("In the export  button click");
			String strMessage="";
			String CTM_0009="CTM_0009";
			// Index 0, 1 and 2 select missed, dialled and received calls; any other index exports
			// nothing.
			int nTableIndex = m_phonenumbersUi.getSelectedIndex();		
		
		  switch(nTableIndex)
		   {
		case 0 :  
				MissedCallsTableModel mt = (MissedCallsTableModel)m_phonenumbersUi.getMissedCallsTable().getModel();
				// A false result means nothing worth exporting: an information dialog with the
				// table's "notavail" label is shown and the file chooser never opens.
				boolean na=checkNotAvail(mt.getMissedCallslist());
				if(na==false)
				{
					strMessage = (String)m_screenLabelsHashMap.get("exportMCnotavail");
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strMessage, (String)m_screenLabelsHashMap.get("info")
							, 1, icon3);
					return;
				}
				list = mt.getMissedCallslist();
				System.out.println("In The EXPORT Listener ::Selected Tab is Missed Calls");
				FileExport();
			
				 break;
		case 1 : 
				DialledCallsTableModel dd = (DialledCallsTableModel)m_phonenumbersUi.getDialledCallsTable().getModel();
				boolean dn=checkNotAvail(dd.getdialledcallsList());
				if(dn==false)
				{
					strMessage = (String)m_screenLabelsHashMap.get("exportDCnotavail");
					 JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strMessage, (String)m_screenLabelsHashMap.get("info")
						  , 1, icon3);
					 return;
				}
			    list = dd.getdialledcallsList();
			    System.out.println("In The EXPORT Listener ::Selected Tab is Dialled Calls");
			    FileExport();
			    
				 break;
		case 2 : 
			   ReceivedCallsTableModel rt = (ReceivedCallsTableModel)m_phonenumbersUi.getReceivedCallsTable().getModel();
				boolean r=checkNotAvail(rt.getreceivedCallsList());
				if(r==false)
				{
					strMessage = (String)m_screenLabelsHashMap.get("exportRCnotavail");
					  JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strMessage,(String)m_screenLabelsHashMap.get("info")
							  , 1, icon3);
					  return;
				}
				list = rt.getreceivedCallsList();
				System.out.println("In The EXPORT Listener ::Selected Tab is Received Calls");
				FileExport();
				
				 break;
		default:
			break;
			   
		   }
}
	/**
	 * An empty list gives false; two or more entries give true without being looked at; a single
	 * entry gives true only when it is a non-null Contact whose phone1 is neither empty nor equal,
	 * ignoring case, to the "NotAvail" label. For example, one entry whose phone1 equals that
	 * label gives false.
	 */
	private boolean checkNotAvail(List contacts)
	{
		
		String notAvail=(String)m_screenLabelsHashMap.get("NotAvail");
		boolean b=false;
		if(contacts.size() ==0)
		{
			b=false;
		}
		else if (contacts.size() ==1)
		{
			Contact contact = (Contact)contacts.get(0);
			if((contact!=null)&&!contact.getPhone1().equalsIgnoreCase("")&&!contact.getPhone1().equalsIgnoreCase(notAvail))
			{
				b=true;
			}
			else
				b=false;
		}
		
		else
		b=true;
		System.out.println("checkNotAvail>>>>>>><<<<<<<<"+b);
		return b;
	}
	private void FileExport()
	{
		
		// A new chooser each time, preset to the name ".csv" and filtered to the csv extension.
		chooser = new JFileChooser();
		chooser.setSize(300, 200);
		chooser.setSelectedFile(new File(".csv"));
		CSVFileFilter filter = new CSVFileFilter();
		filter.addExtension("csv");
		chooser.setFileFilter(filter);
		nRetValue = chooser.showSaveDialog(m_TelephonyTab);
		if(nRetValue==JFileChooser.APPROVE_OPTION)
		{
			String strMessage="";
			File file = chooser.getSelectedFile();
			// After addFileExtension the name must end in ".csv" or ".txt"; any other name is
			// dropped without a message.
			file = StringUtilities.addFileExtension(file);
			System.out.println("---------FILE::::::::" +file);
			String strFile = file.getName();
			if(strFile.endsWith(".csv") ||strFile.endsWith(".txt") )
			{		
				// Only a successful write shows a dialog; a failed one returns false and shows
				// nothing.
				if(exportToFile(list, file.getAbsolutePath()))
				{
					strMessage = (String)m_screenLabelsHashMap.get("exportSuccess");
					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), strMessage
							, (String)m_screenLabelsHashMap.get("info"), 1,icon3);
				}
			}
		}
	}
	
	/**
	 * Looks up the message text by code; on any exception the error is logged to the "event" log
	 * and a fixed English prompt is returned instead.
	 */
	private String getMessage(String strMsgCode)
	{
		String strMsg = "";
        try
        {
            strMsg = MessageController.getMessage(strMsgCode);
        }
        catch(Exception ec)
        {
            try {
				LogController logController = LogController.getLogController();
				logController.addLogMsg("event",
						"error", ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
			}
			strMsg = "Please select the contacts you wish to export";
        }
		return strMsg;
	}
	
	/**
	 * This method exports Data to a file
	 * @param lstSelected
	 * @param strFile
	 */
	
	public boolean exportToFile(final List lstSelected,final String strFile)
	{
		// True unless writeToFile throws IOException.
		boolean bRetValue = true;
			try
			{
				writeToFile(lstSelected,strFile);
			}
			catch(IOException e)
			{
				bRetValue = false;
				IOException excep = new IOException("CTM_0030");
			}
		return bRetValue ;
	}
	
	/**
	 * This method writes the data to file.
	 * @param lstDataList
	 * @param fileName
	 * @throws IOException 
	 */
	public void writeToFile(List lstDataList, String fileName) throws IOException {
		// Append is false, so an existing file is overwritten.
		FileWriter fw = new FileWriter(fileName, false);
	      
		StringBuffer sb = new StringBuffer();
		Contact data = null;
		for (int i = 0; i < lstDataList.size(); i++)
		{
			data = (Contact) lstDataList.get(i);
			// Each Contact gives one row ended by CR LF: the name in double quotes, then the time,
			// then the duration only when it is not blank after trimming. For example, name
			// Office, time t and duration d give "Office",t,d; with a blank duration the row is
			// "Office",t.
			sb.append("\"");
			sb.append(data.getTelName()).append("\"").append(",");
			if(data.getDuration().trim().equals(""))
			{
				sb.append(data.getTime()).append('\r').append('\n');
			}
			else
			{
				sb.append(data.getTime()).append(",");
			}
			if(!data.getDuration().trim().equals(""))
			{
				sb.append(data.getDuration()).append('\r').append('\n');
			}
			
			// Each row is written as soon as it is built and the buffer emptied for the next.
			fw.write(sb.toString());
			sb.delete(0, sb.length());
		}
		fw.close();
		
	}
	
	

}
