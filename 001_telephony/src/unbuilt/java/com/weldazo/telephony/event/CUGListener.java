/*
 * Handles the buttons of the closed user group tab. Apply and Save copy the tab's values into the
 * module data, run apply_CUG and refresh the tab from the unit. Save then closes the window, and
 * Cancel only closes it. CurrentValues reads the unit's CUG values under a wait cursor and
 * refreshes the tab. The message flag on TelephonyServiceManager is set to false after apply and
 * true after reading current values, before each refresh.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CUGTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.MissingResourceException;

public class CUGListener implements ActionListener{
	
	private CUGTab m_cugTab;
	
	/** 
    * Screen labels instance map  
    * */
   private Map m_screenLabelsHashMap;
   
   /** 
     * Message flag to check whether current values operation executed or not 
     * */
    private boolean m_bMessageFlag;
    
    /** 	
     * The log controller object 
     */
	private static LogController s_LogController = getLogger();
	
	public CUGListener(CUGTab cugTab){
		m_cugTab = cugTab;
		try{
            // On load failure the error is shown and the labels map stays null.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("cug");
        }catch(FileNotFoundException e){
			MessageHandler.getMessageHandler();
       	    MessageHandler.displayMessage(e.getMessage());	
        }catch (MissingResourceException e){
			MessageHandler.getMessageHandler();
		    MessageHandler.displayMessage(e.getMessage());
		}
	 }

	public void actionPerformed(ActionEvent evt) {
		System.out.println("In CUGEventHandler ");
		boolean m_bApplySaveFlag;
		if(evt.getActionCommand().equals("Apply")){
			m_bApplySaveFlag = true;
			// The tab's values must reach the module data before apply_CUG sends them.
			m_cugTab.setModuleData();
			TelephonyCommandManager.getInstance().apply_CUG();
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
			m_cugTab.updateUIDataFromUT();
		}else if(evt.getActionCommand().equals("Save")){
			m_cugTab.setModuleData();
			TelephonyCommandManager.getInstance().apply_CUG();
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(false);
			m_cugTab.updateUIDataFromUT();
			m_cugTab.getTelephonyWindow().close();
		}else if(evt.getActionCommand().equals("Cancel")){
			 m_cugTab.getTelephonyWindow().close();
		}else if(evt.getActionCommand().equals("CurrentValues")){
			m_cugTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
			TelephonyCommandManager.getInstance().currValues_CCUG();
			// True here and false on apply, so the refresh that follows can tell a read of current
			// values from an apply.
			TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(true);
			m_cugTab.updateUIDataFromUT();
			m_cugTab.setCursor(null);
			}
   }
   
  
      /**
     * This method instantiates the instance of LogController class.
     */
    private static LogController getLogger(){
      // Returns null when LogController cannot be created, so s_LogController may be null.
      LogController logController=null;
       try{
         logController = LogController.getLogController();
       }
       catch(IOException ioe){
          // logging is unavailable; continue without a logger
        }
         return logController;
   }
}
