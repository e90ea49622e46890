/*
 * Handles the telephony tab's export button. A click picks the call list of the visible sub-tab
 * (missed, dialled or received) and checks that it holds real entries. It then asks for a target
 * file through a save dialog and writes each entry as one comma-separated line. actionPerformed
 * stores the chosen list in the shared list field before calling FileExport, which reads that
 * field and passes it to exportToFile and then writeToFile. Dialog texts come from the screen
 * label map loaded once in the constructor.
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
import javax.swing.JOptionPane;

public class exportListener implements ActionListener{
	
	TelephonyTab m_TelephonyTab;
	PhoneNumbersUI m_phonenumbersUi;
	String iconPath2 ="";
	ImageIcon icon2 = null;
	String iconPath3 ="";
	ImageIcon icon3 = null;
	int nRetValue;
	JFileChooser chooser;
	/**
	 * Call list chosen by actionPerformed; FileExport reads it, so it must be set before each
	 * export.
	 */
	List list;
	/**
	 * Screen labels keyed by name, such as info and exportSuccess; filled in the constructor and
	 * read by every dialog this class shows.
	 */
	Map m_screenLabelsHashMap;
		
	/**
	 * Builds the error and alert icons from resource paths and loads the telTab labels. If loading
	 * throws, the message is shown and the label map stays unset.
	 */
	public exportListener(TelephonyTab tab)
	{
		
		m_TelephonyTab= tab;
		m_phonenumbersUi = tab.getPhoneNumbersUI();
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		icon2 = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath2));
		 
		iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
		icon3 = new ImageIcon(ResourceManager.getResourceManager()
				.getResourceURL(iconPath3));
		new ArrayList();	
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
		}
		catch(FileNotFoundException fe)
		{
			MessageHandler.getMessageHandler().displayMessage(fe.getMessage());
		}
		catch(MissingResourceException me)
		{
			MessageHandler.getMessageHandler().displayMessage(me.getMessage());
		}
	}
	
	
	public void actionPerformed(ActionEvent evt)
	{
	
		MissedCallsTableModel mt ;
		DialledCallsTableModel dd;
		ReceivedCallsTableModel rt;
		boolean na;

		m_phonenumbersUi.getTable();
		m_phonenumbersUi.getTable().getSelectedRows();

		System.out.println("In the export  button click");
		String CTM_0009 = "CTM_0009";

		// Index 0 is missed, 1 dialled and 2 received calls; any other index does nothing. Each
		// case shows an info dialog and returns early when its list holds no usable entry.
		switch (m_phonenumbersUi.getSelectedIndex()) {
			case 0 : {
				
				mt  = (MissedCallsTableModel)m_phonenumbersUi.getMissedCallsTable().getModel();
				na = checkNotAvail(mt.getMissedCallslist());
				if(!na)
				{
					 JOptionDialog.
					 showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
					 				   (String) m_screenLabelsHashMap.get("exportMCnotavail"), 
									   (String) m_screenLabelsHashMap.get("info"), 
									   JOptionPane.INFORMATION_MESSAGE,
									   icon3);
					 return;
				}
					
				list = mt.getMissedCallslist();
				System.out.println("In The EXPORT Listener ::Selected Tab is Missed Calls");
				FileExport();
				break;

			}
			case 1 : {
				 
				dd = (DialledCallsTableModel)m_phonenumbersUi.getDialledCallsTable().getModel();
				na = checkNotAvail(dd.getdialledcallsList());
				if(!na)
				{
					 JOptionDialog.
					 showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
					 				   (String) m_screenLabelsHashMap.get("exportDCnotavail"), 
									   (String) m_screenLabelsHashMap.get("info"), 
									   JOptionPane.INFORMATION_MESSAGE,
									   icon3);
					 return;
				}
				list = dd.getdialledcallsList();
				System.out.println("In The EXPORT Listener ::Selected Tab is Dialled Calls");
				FileExport();
				break;

			}		
			case 2 : {

				rt = (ReceivedCallsTableModel)m_phonenumbersUi.getReceivedCallsTable().getModel();
				na = checkNotAvail(rt.getreceivedCallsList());
				if(!na)
				{
					 JOptionDialog.
					 showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
					 				   (String) m_screenLabelsHashMap.get("exportRCnotavail"), 
									   (String) m_screenLabelsHashMap.get("info"), 
									   JOptionPane.INFORMATION_MESSAGE,
									   icon3);
					 return;
				}		
				
				list = rt.getreceivedCallsList();
				System.out.println("In The EXPORT Listener ::Selected Tab is Received Calls");
				FileExport();
				break;

			}
		}


	}
	/**
	 * Returns true when the list has something worth exporting. An empty list gives false, and two
	 * or more entries give true without being inspected. A single entry gives true only if it is
	 * non-null and its first phone is neither empty nor, ignoring case, the NotAvail label, so one
	 * placeholder row counts as nothing to export.
	 */
	private boolean checkNotAvail(List lst)
	{
		String notAvail = (String)	 m_screenLabelsHashMap.get("NotAvail");
		boolean b = false;
		if(lst.size() == 0)
			b = false;
		else if(lst.size() == 1)
		{
			Contact contact = (Contact) lst.get(0);
			if(contact != null && 
			  !contact.getPhone1().equalsIgnoreCase("") && 
			  !contact.getPhone1().equalsIgnoreCase(notAvail))
				b = true;
				else
					b = false;
		}
		else
			b = true;
		System.out.println("checkNotAvail>>>>>>><<<<<<<<" + b);
		return b;
	}
	
	private void FileExport()
	{

		chooser = new JFileChooser();
		chooser.setSize(300, 200);
		/*
		 * Creates the FileChooser dialog box with a default .csv file name
		 */
		File f = new File(".csv");
		// Preselecting a file named .csv puts the extension in the name box, so the user only
		// types the base name.
		chooser.setSelectedFile(f);

		CSVFileFilter filter = new CSVFileFilter();
		filter.addExtension("csv");
		chooser.setFileFilter(filter);

		/*
		 * Only files with .csv or .txt extensions are exported; on success
		 * a message is displayed
		 */
		nRetValue = chooser.showSaveDialog(m_TelephonyTab);
		if (nRetValue == JFileChooser.APPROVE_OPTION) {
			File file = chooser.getSelectedFile();
			String strFile = file.getName();

			// The check is case-sensitive: a name such as calls.CSV, or one with no extension, is
			// ignored with no message and no file is written.
			if ((strFile.endsWith(".csv"))||(strFile.endsWith(".txt"))) {
				boolean bRetValue = exportToFile(list, file.getAbsolutePath());
				if (bRetValue == true) {

					if (bRetValue == true) {

						// Reached only when the write finished without an IOException; a failed
						// write shows no dialog here.
						JOptionDialog.showMessageDialog(LaunchPadUI
								.getLaunchPadUI().getMainFrame(),
								(String) m_screenLabelsHashMap
										.get("exportSuccess"),
								(String) m_screenLabelsHashMap
										.get("info"),
								JOptionPane.INFORMATION_MESSAGE, icon3);

					}
				}
			}
		}
		
	}
	
	
	/**
	 * Looks the code up in MessageController. If that throws, the error is logged under
	 * event/error and a fixed English prompt is returned instead; a failure to reach the log is
	 * shown to the user.
	 */
	private String getMessage(String strMsgCode) {
		LogController logController = null;
		String strMsg = "";
		try {
			strMsg = MessageController.getMessage(strMsgCode);
		} catch (Exception ec) {
			try {
				logController = LogController.getLogController();
				logController.addLogMsg("event", "error",
						ec.getMessage());
			} catch (IOException ioe) {
				MessageHandler.getMessageHandler().displayMessage(
						ioe.getMessage());
			}
			strMsg = "Please select the contacts you wish to export";
		}
		return strMsg;
	}

	/**
	 * 
	 * exportToCsv and txt file method is used to export the values from the JTable to Csv and txt file
	 * @param lstSelected
	 *            List of the Contacts to be exported
	 * @param strFile
	 *            Selected File from the Directory
	 * @return returnType boolean returns whether the export was successful or not
	 * 
	 */
	public boolean exportToFile(List lstSelected, String strFile) {

		boolean bRetValue = true;
		
		try {

			// Any IOException from opening or writing the file turns into false. Other exceptions,
			// such as a ClassCastException from a non-Contact entry, still propagate to the
			// caller.
			writeToFile(lstSelected, strFile);
		} catch (IOException e) {
			bRetValue = false;
			new IOException("CTM_0030");
		}

		return bRetValue;

	}// end of method
	
	/**
	 * 
	 * It will select all the ContactData from the List and write it to the CSV file.
	 * @param lstDataList list of the contacts to be written
	 * @param fileName is the path of the file
	 * @return void
	 */

	   public void writeToFile(List lstDataList, String fileName) throws IOException {
		   
		   // The false flag makes the writer overwrite an existing file rather than append to it.
		   FileWriter fw = new FileWriter(fileName, false);
		   
		   StringBuffer sb = new StringBuffer();
		   Contact data = null;
		   // Each contact becomes one CRLF-terminated line. With name Home, time 10:05 and
		   // duration 00:02:10 the line is "Home",10:05,00:02:10. With a blank duration it is
		   // "Home",10:05 and has no third column.
		   for (int i = 0; i < lstDataList.size(); i++) {

			   data = (Contact) lstDataList.get(i);
			   /**
			    * 
			    * Name column
			    */
			   sb.append("\"");
			   // Only the name is wrapped in quotes; time and duration are written as they are.
			   sb.append(data.getTelName()).append("\"").append(",");
			   
			   
			   if(data.getDuration().trim().equals(""))			   
   				   sb.append(data.getTime()).append('\r').append('\n');			   
			   else
				   sb.append(data.getTime()).append(",");
			   			   
			   if (!data.getDuration().trim().equals(""))
				   sb.append(data.getDuration()).append('\r').append('\n');

			   fw.write(sb.toString());
			   // Empties the buffer so the next contact starts a fresh line instead of repeating
			   // earlier text.
			   sb.delete(0, sb.length());
		   }
		   // Closing flushes the buffered text to disk; until then the file may be incomplete.
		   fw.close();
	   }	   
	
	  
	   
}
