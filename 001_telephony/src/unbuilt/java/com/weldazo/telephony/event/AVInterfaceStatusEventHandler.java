/*
 * Handles the buttons of the AV interface status tab. Apply and Save push the tab's line settings
 * to the connected unit, CurrValues reads the current setting back into the tab, and Cancel and
 * Save close the telephony window. prepareRequest reads an IACLIDInfo from the tab. For each
 * enabled line, US first and then EU, it sets the quoted protocol on both CIFManager and
 * TelephonyServiceManager, calls applyIACLID and hands the last entry of the CIF data model's
 * input list to updateUI. A disable-all request instead sends pstn and 0 through applyINIS and
 * checks the command response. USLine and EULine commands set flags on the tab, and prepareRequest
 * clears each one after applying that line.
 */
package com.weldazo.telephony.event;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.IACLIDInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.AVInterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class AVInterfaceStatusEventHandler implements ActionListener {
	
	private AVInterfaceStatusTab m_avInterfaceStatusTab = null;
	private Map m_screenLabelsHashMap;
	private boolean m_bMessageFlag;
	/** 	
     * The log controller object 
     */
	private static LogController s_LogController = getLogger();
	/**
	 * Info icon shared by every success dialog this handler shows, loaded through the system class
	 * loader.
	 */
	ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
	
	/** To verify that whether operation is Apply/Save
    * */
   private boolean m_bApplySaveFlag;
	
	/**
	 * Returns null if LogController cannot be created, after printing the stack trace, so
	 * s_LogController may be null.
	 */
	private static LogController getLogger(){
		LogController logController=null;
		try{
		 logController = LogController.getLogController();
		}catch(IOException e){
			e.printStackTrace();
		}
	 return logController;
	}
	
	/**
	 * Constructor to pass the AVInterfaceStatusTab object
	 * @param avInterfaceStatusTab AVInterfaceStatusTab
	 */
	public AVInterfaceStatusEventHandler(AVInterfaceStatusTab avInterfaceStatusTab) {
		m_avInterfaceStatusTab = avInterfaceStatusTab;
		try {
			// If loading fails, the error is shown and the labels map stays null, so later label
			// lookups have no map to read.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("AVInterfaceStatusTab");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());	
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
	}

	/**
	 * Implementation of the actionPerformed for apply, save, cancel and currentValues
	 */
	public void actionPerformed(ActionEvent evt) {
				
		// Apply 
		if (evt.getActionCommand().equals("Apply")) {
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
				m_bApplySaveFlag = false;
				// Apply clears the flag, so a following Save sends the request again unless
				// something sets the flag to true in between.
				prepareRequest();			
			}else{
				MessageHandler.displayMessage("CIF_0002");
			}
		//Save	
		} else if (evt.getActionCommand().equals("Save")){
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
			 /** 
              * Validates apply flag and sets the apply and save flag  
              * */
                if(m_bApplySaveFlag){
                      m_bApplySaveFlag = false;
                } else{
                     prepareRequest();;
                }
			}else{
				MessageHandler.displayMessage("CIF_0002");
			}
			// The window closes after Save whether or not the unit was connected.
			m_avInterfaceStatusTab.getTelephonyWindow().close();
		//Cancel	
		} else if (evt.getActionCommand().equals("Cancel"))	{		
			m_avInterfaceStatusTab.getTelephonyWindow().close();
		//Current Values		
		} else if (evt.getActionCommand().equals("CurrValues")) {
			if(LaunchPadModel.getLaunchPadModel().isConnectedToUT()){
				String response = "";
				m_avInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// setIACLID must run first, since it fills the response list read next.
				TelephonyCommandManager.getInstance().setIACLID();
				List<String> responseList= CIFDataModelBO.getCIFDataModelBO().getResponseList();
				// Keeps only the last entry. With responses [a, b] the tab is refreshed with b,
				// and with an empty list it is refreshed with an empty string.
				for(int i=0; i<responseList.size(); i++){
					response = responseList.get(i);
				}
				m_avInterfaceStatusTab.refresh(response);
				m_avInterfaceStatusTab.setCursor(null);
			}else{
				MessageHandler.displayMessage("CIF_0002");
			}
		}
		// These checks are separate from the chain above and run for every command, marking which
		// line option the user toggled.
		if( evt.getActionCommand().equals("USLine") ){
			m_avInterfaceStatusTab.m_bUSLineFlag=true;
		}
		if( evt.getActionCommand().equals("EULine") ){
			m_avInterfaceStatusTab.m_bEULineFlag=true;
		}
	}

/**
 * Prepare the String input data	
 */
	 public void prepareRequest() {
		 
		m_avInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		String protocol = null;
		IACLIDInfo iaclidInfo = m_avInterfaceStatusTab.getData();
		// Resetting the flag lets the success dialog appear once for this request even when both
		// lines are applied.
		m_bMessageFlag = false;
		
        if(iaclidInfo.isUSLineEnabled()){
        	
        	protocol = "\"US\"";
        	s_LogController.addLogMsg("network", "info", (String) m_screenLabelsHashMap.get("USLine"));
        	// Both managers get the same quoted protocol before applyIACLID, which reads the
        	// prepared input.
        	CIFManager.getCIFManager().setInputData(new String[]{protocol});
        	TelephonyServiceManager.getTelephonyServiceManager().setInputData(protocol);
        	TelephonyCommandManager.getInstance().applyIACLID();
        	List<String> responseList= CIFDataModelBO.getCIFDataModelBO().getInputData();
        	String response = "";
        	for(int i=0; i<responseList.size(); i++){
				response = responseList.get(i);
			}
        	updateUI(response);
        	
        	// Cleared once the US line has been applied.
        	m_avInterfaceStatusTab.m_bUSLineFlag = false;
        }
        if(iaclidInfo.isEULineEnabled()){
        	protocol = "\"EU\"";
        	s_LogController.addLogMsg("network", "info", (String) m_screenLabelsHashMap.get("EULine"));
        	CIFManager.getCIFManager().setInputData(new String[]{protocol});
        	TelephonyServiceManager.getTelephonyServiceManager().setInputData(protocol);
        	TelephonyCommandManager.getInstance().applyIACLID();
        	List<String> responseList= CIFDataModelBO.getCIFDataModelBO().getInputData();
        	String response = "";
        	for(int i=0; i<responseList.size(); i++){
				response = responseList.get(i);
			}
			updateUI(response);
        	
        	m_avInterfaceStatusTab.m_bEULineFlag = false;
        }
        if (iaclidInfo.isDisableAllInterfaces()) {
			// Disabling all interfaces uses a separate command with the fixed arguments pstn and
			// 0, not the line protocol.
			CIFManager.getCIFManager().setInputData(new String[] {"pstn", "0"});
			TelephonyCommandManager.getInstance().applyINIS();
			String response = (String) TelephonyDataModelBo.getTelphonyServiceBo().getCommandResp();
        	// The success dialog appears only when the command response equals OK, ignoring case,
        	// and this path does not touch m_bMessageFlag.
        	if(response.equalsIgnoreCase("OK")){
        		JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
        				(String) m_screenLabelsHashMap.get("success"),(String) m_screenLabelsHashMap.get("info"), 
        				JOptionPane.INFORMATION_MESSAGE,icon);
        	}
		}
        m_avInterfaceStatusTab.setCursor(null);
        
    }
    /**
     * Update the data and display message.
     */
    private void updateUI(String response){
    	// An empty string still refreshes the tab and can trigger the dialog; only null is
    	// skipped.
    	if(response != null){
    		String info = response;
    		m_avInterfaceStatusTab.refresh(info);
    		if(!m_bMessageFlag){
    			JOptionPane.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
    					(String) m_screenLabelsHashMap.get("success"),(String) m_screenLabelsHashMap.get("info"), 
    					JOptionPane.INFORMATION_MESSAGE,icon);
    			m_bMessageFlag = true;
    		}
    	}
    }
  }
