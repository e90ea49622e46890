/*
 * Handles the Apply, Save, Cancel and CurrentValues commands from the caller ID tab, either
 * sending changed CLIP and CLIR settings to their service handlers or reading the current ones
 * back. Apply and Save read the tab's checkbox state through getData and send only the settings
 * whose static dirty flags on CallerIDTab are set, CLIP before CLIR. Each response goes to
 * updateUI, which shows errors, writes CLIPInfo and CLIRInfo results back through the tab's
 * refresh methods, and shows one success dialog per action, governed by m_bMessageFlag. Service
 * exceptions are caught here and shown as messages.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.bo.CallerIDInfo;
import com.weldazo.telephony.service.CLIPServiceHandler;
import com.weldazo.telephony.service.CLIRServiceHandler;

import java.awt.Cursor;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class CallerIDEventHandler implements ActionListener{

	/**
	 * Tab whose checkbox state is read on Apply and Save and refreshed from responses; it also
	 * supplies the window that Save and Cancel close.
	 */
	private CallerIDTab m_callerIdTab;
	private CLIPServiceHandler m_clipSH; 
	private CLIRServiceHandler m_clirSH;
	/**
	 * Shared logger used for the network-category entries written in sendRequest.
	 */
	private static LogController s_LogController = getLogger();
	
	/**
	 * Texts for the "callerID" screen: the enable and disable log entries, and the success
	 * dialog's message and title.
	 */
	private Map m_screenLabelsHashMap;
	
	// When false, a success message is shown after the next successful response
	private boolean m_bMessageFlag;
	
	/**
	 * Creates its own CLIP and CLIR service handlers; if the screen texts fail to load, the error
	 * is shown to the user.
	 */
	public CallerIDEventHandler(CallerIDTab callerid){
		m_callerIdTab = callerid;
		m_clirSH = new CLIRServiceHandler();
		m_clipSH = new CLIPServiceHandler();

		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());	

		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}

	}
	
	/**
	 * Dispatches on the action command set by the tab's buttons; any other command does nothing.
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt){
		

		LogController.getLogController().addLogMsg("debug","info",
		getClass().getName()+":"+"In CallerIDEventHandler "
		);
		
		if(evt.getActionCommand().equals("Apply")){
			
			CallerIDInfo callerIdInfo = m_callerIdTab.getData();
			UTResponse res = null;
			// Clearing the flag arms one success dialog for this action; when neither setting
			// changed, nothing is sent and the flag keeps its old value.
			if(CallerIDTab.s_bClipFlag || CallerIDTab.s_bClirFlag)
				m_bMessageFlag = false;

			// Each dirty flag is cleared after its request whether or not it succeeded, so the
			// setting is sent again only after the checkbox is clicked again.
			if(CallerIDTab.s_bClipFlag){
				res = sendRequest(callerIdInfo.getCLIPInfo());
				updateUI(res);
				CallerIDTab.s_bClipFlag = false;
			}

			if(CallerIDTab.s_bClirFlag){
				res = sendRequest(callerIdInfo.getCLIRInfo());
				updateUI(res);
				CallerIDTab.s_bClirFlag = false;
			}
			
		}
		else if(evt.getActionCommand().equals("Save")){
			
			CallerIDInfo callerIdInfo = m_callerIdTab.getData();
			UTResponse res = null;
			
			if(CallerIDTab.s_bClipFlag ||CallerIDTab.s_bClirFlag)
				m_bMessageFlag = false;

			if(CallerIDTab.s_bClipFlag){
				res = sendRequest(callerIdInfo.getCLIPInfo());
				updateUI(res);
				CallerIDTab.s_bClipFlag = false;
			}
			if(CallerIDTab.s_bClirFlag){
				res = sendRequest(callerIdInfo.getCLIRInfo());
				updateUI(res);
				CallerIDTab.s_bClirFlag = false;
			}

			// The window closes after both requests have run, whatever their outcome; any error
			// has already been shown by then.
			m_callerIdTab.getTelephonyWindow().close();
			 
		}
		else if(evt.getActionCommand().equals("Cancel")){
			m_callerIdTab.getTelephonyWindow().close();
		}else if(evt.getActionCommand().equals("CurrentValues")){
			
			// Wait cursor while the two blocking fetches run; setCursor(null) below returns the
			// tab to its parent's cursor.
			m_callerIdTab.setCursor(new java.awt.Cursor(Cursor.WAIT_CURSOR));
			try
			{
				// Setting this to true means that reading current values never shows the success
				// dialog.
				m_bMessageFlag = true;
				// Both fetches share one try block, so an exception from the CLIP fetch skips the
				// CLIR fetch.
				UTResponse utResponse = m_clipSH.processService();
				updateUI(utResponse);
				
				utResponse = m_clirSH.processService();
				updateUI(utResponse);
				
			}
			catch (UTStateFatalException  e) 
			{
				MessageHandler.displayMessage(e.getMessage());
			}
			catch (TimeOutException  e) 
			{
				
				MessageHandler.displayMessage(e.getMessage());
			}
			catch (ConnectionException  e) 
			{
				
				MessageHandler.displayMessage(e.getMessage());
			}
			catch (BusinessException  e) 
			{
				MessageHandler.displayMessage(e.getMessage());
			}
			m_callerIdTab.setCursor(null);

		}
	}


	//This function sends the request to various services depending upon the object passed
	//and displays the error or returns the response to the calling function.

	private UTResponse sendRequest(Object obj){
		
		// Stays null when the argument is neither CLIPInfo nor CLIRInfo, or when the service
		// throws; updateUI ignores a null response.
		UTResponse utResponse = null;
		
		try
		{

			if(obj instanceof CLIPInfo){
				LogController.getLogController().addLogMsg("debug","info",
				getClass().getName()+":"+"ClIP service processor is invoked");
				// Modes "1" and "0" write the matching enable or disable text to the network log;
				// any other mode sends the request without that entry.
				if(((CLIPInfo)obj).getMode().equals("1"))
					s_LogController.addLogMsg("network","info",( String )m_screenLabelsHashMap.get("enableClip"));
				else if(((CLIPInfo)obj).getMode().equals("0"))
					s_LogController.addLogMsg("network","info",( String )m_screenLabelsHashMap.get("disableClip"));
				
				utResponse = m_clipSH.processService(obj);
			}
			else if(obj instanceof CLIRInfo){
				LogController.getLogController().addLogMsg("debug","info",
				getClass().getName()+":"+"ClIR service processor is invoked");
				if(((CLIRInfo)obj).getMode().equals("1"))
					s_LogController.addLogMsg("network","info",( String )m_screenLabelsHashMap.get("enableClir"));
				else if(((CLIRInfo)obj).getMode().equals("0"))
					s_LogController.addLogMsg("network","info",( String )m_screenLabelsHashMap.get("disableClir"));
				
				utResponse = m_clirSH.processService(obj);
			}
		

		}
		catch (UTStateFatalException  e) 
		{
			
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (TimeOutException  e) 
		{
			
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (ConnectionException  e) 
		{
			
			MessageHandler.displayMessage(e.getMessage());
		}
		catch (BusinessException  e) 
		{
			MessageHandler.displayMessage(e.getMessage());
		}

		return utResponse;
	}

	//This function updates the UI.[Handle both saved and current values]
	private void updateUI(UTResponse response){

		LogController.getLogController().addLogMsg("debug","info",
		getClass().getName()+":"+"in updateUI method of CallerIDEventHandler");
		
		// A null response comes from sendRequest after a caught exception, which has already been
		// shown.
		if(response == null){
			return;
		}

		// An error response shows its error and no success dialog, leaving m_bMessageFlag false so
		// a later successful request in the same action can still show it.
		if(response.hasErrors()){
			String errMsg = (String)response.getError();
			MessageHandler.displayMessage(errMsg);	
		}else{
			Object obj  = response.getResponse();
			// List elements are routed by type to the tab's refresh overloads, which also clear
			// the matching dirty flag; elements of other types are skipped.
			if(obj instanceof List){
				List list = (List)obj;
				LogController.getLogController().addLogMsg("debug","info",
				getClass().getName()+":"+"response is list"+list.size()+""+list.get(0));
				
				for(Iterator iter = list.iterator();iter.hasNext();){

					Object res = iter.next();
					boolean b = ( res instanceof com.weldazo.telephony.bo.CLIPInfo );
					LogController.getLogController().addLogMsg("debug","info",
					getClass().getName()+":"+"In while loop "+b);
					
					if(res instanceof CLIPInfo){
						LogController.getLogController().addLogMsg("debug","info",
						getClass().getName()+":"+"res is CLIPInfo");
						m_callerIdTab.refresh((CLIPInfo)res);
					}
					else if(res instanceof CLIRInfo){
						LogController.getLogController().addLogMsg("debug","info",
						getClass().getName()+":"+"res is CLIRInfo");
						m_callerIdTab.refresh((CLIRInfo)res);
					}
				}
			}else{
				LogController.getLogController().addLogMsg("debug","info",
				getClass().getName()+":"+"response in CallerIDEventHandler"+obj);
			}
			
			 // Example: with both boxes changed the flag starts false, the CLIP success shows the
			 // dialog and sets the flag true, and the CLIR success then shows none. If CLIP had
			 // returned an error instead, the CLIR success would show it.
			 if(!m_bMessageFlag){ 
				ImageIcon icon = 
				new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
				
				JOptionPane.showMessageDialog(
				LaunchPad.getLaunchPadFrame(),
				( String )m_screenLabelsHashMap.get("success"),
				( String )m_screenLabelsHashMap.get("info"),
				JOptionPane.INFORMATION_MESSAGE,
				icon);
				m_bMessageFlag = true;
			}
		}
	}
		
	/**
	 * Used once, to initialise s_LogController.
	 */
	private static LogController getLogger()
	{
		return LogController.getLogController();		
	}
	

}
