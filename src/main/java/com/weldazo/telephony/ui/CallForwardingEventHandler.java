/*
 * Handles the call forwarding tab's action commands. Each apply command builds a CCFCInfo for one
 * forwarding reason and for the class picked in the combo box, then sends it through
 * CallForwardServiceHandler and reports the outcome; on success it records the settings in the
 * tab's per-class maps. CurrValues queries all four reasons on a background thread and hands the
 * results back to the event thread, where saveCallForwardingSettingsInMemory stores them before
 * the tab refreshes. The radio button commands keep each enable/disable pair mutually exclusive
 * and switch the matching inputs on or off, and Cancel closes the telephony window.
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
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.CallForwardServiceHandler;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * This class is the EventHandler for all events(such as Apply,Cancel,Read Current values, etc) 
 * in Call Forwarding Tab.
 *
 */
public class CallForwardingEventHandler implements ActionListener {
    /**
     * The tab whose widgets are read and changed, whose cursor shows progress, and whose settings
     * maps receive every saved CCFCInfo.
     */
    private CallForwardingTab m_callForwardingTab; 
    /**
     * One handler instance serves both the apply paths on the event thread and the background read
     * thread started by CurrValues.
     */
    private CallForwardServiceHandler m_callForwardSH; 
    /**
     * Dialog labels looked up by the keys "enter_phone", "info" and "callfor_updated"; stays null
     * if the constructor could not load the callForward resources.
     */
    private Map m_screenLabelsHashMap;
    /**
     * Shared by every instance and obtained once, when the class initialises, through getLogger.
     */
    private static LogController s_LogController = getLogger();
    /**
     * Loaded through the system class loader when each handler is built, and passed to every
     * information dialog this handler shows.
     */
    ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
            "com/weldazo/startup/resource/images/Info.gif"));
    
    
    /*constructor*/
    
    public CallForwardingEventHandler(CallForwardingTab callForwardingTab) {         
        // The tab reference must be set before any event arrives, because every command path reads
        // from it.
        m_callForwardingTab  =  callForwardingTab;        
        m_callForwardSH = new CallForwardServiceHandler();
        try {
            // Both load failures are shown to the user but construction still completes, leaving
            // the labels map unset.
            m_screenLabelsHashMap =  ScreenResourceManager.getScreenElements("callForward");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e){
            MessageHandler.displayMessage(e.getMessage());
        }     
    }

    
    /**
     * Splits into two chains: a try block for the four apply commands, whose service exceptions
     * are caught together, followed by a plain chain for Cancel, CurrValues and the radio toggles.
     * A command matches at most one branch across the two chains.
     */
    public void actionPerformed(ActionEvent evt) {       
               
        // Every command except Cancel needs a connection, the radio toggles included; without one,
        // CIF_0002 is shown and nothing else runs.
        if(!evt.getActionCommand().equals("Cancel") && !StartupManager.isConnectionAvailable()){
        	MessageHandler.displayMessage("CIF_0002");
        	return;
        }    
     
        // The selected class is read for every command, and the CurrValues thread uses it for its
        // four queries.
        TELClassX serviceType = (TELClassX)m_callForwardingTab.m_classXComboBox.getSelectedItem();        
        String classX = serviceType.getClassX();
        
        try{
	        // Divert-all apply uses reason "0". The enable and disable selections are tested
	        // separately, and the radio handlers below normally keep at most one selected.
	        if (evt.getActionCommand().equals("divertAllApply")) {
	        	
	            boolean enableSelected = CallForwardingTab.s_stDivertAllEnableRadioBtn.isSelected();
	            boolean disableSelected = CallForwardingTab.s_stDivertAllDisableRadioBtn.isSelected();
	            String divertToNum = m_callForwardingTab.m_divertAllTextField.getText().trim();        
	            // Type of number is "145" when the trimmed number starts with "+", otherwise
	            // "129"; for example "+441234" gives 145 and "01234" gives 129.
	            String  reason = "0";
	            String AD_TON = "129";
	            
	        	if(divertToNum.startsWith("+")){
	        		AD_TON = "145";
	        	}
	    
	            // Enable requires a number; the disable request further down sends none.
	            if(enableSelected){   
	            	
	            	// Returns before the wait cursor is set, so an empty number leaves the cursor
	            	// unchanged and sends no request.
	            	if(divertToNum.trim().equals("")){
	            		JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("enter_phone"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
	            		return;
	            	} 
	            	
	                m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 
	                // Arguments in order: reason, mode "3" for enable, target number, type of
	                // number, class, and an empty wait time, which only the not-answered branch
	                // fills in.
	                CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", divertToNum, AD_TON, classX, "");
			        // May throw any of the four exceptions caught at the end of the try block,
			        // which ends this branch at this call.
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);        
			        
			        // On error the failure goes to both the network and event logs and the
			        // service's error text is shown; the settings maps are not touched.
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to enable divert all calls telephony service ");
			        	s_LogController.addLogMsg("event","info","Failed to enable divert all calls telephony service ");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert all calls telepohny service has been enabled and all calls will be diverted to " + divertToNum);
			        	s_LogController.addLogMsg("event","info","Divert all calls telephony service has been enabled and all calls will be diverted to "+ divertToNum);
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            // Status is set to "1" before storing, so the map entry records the
			            // enabled state rather than whatever the constructor left.
			            ccfcInfo.setStatus("1");
		            	// Stores under the combo class and reason "0"; this call runs on the event
		            	// thread, so the maps change at once.
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        }                            
	            }
	            
	            if(disableSelected){
	            	// Mode "0" with blank number and type; there is no number check here because
	            	// no number is sent.
	            	CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);        
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to disable divert all calls telephony service ");
			        	s_LogController.addLogMsg("event","info","Failed to disable divert all calls telephony service ");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert all calls telephony service has been disabled ");
			        	s_LogController.addLogMsg("event","info","Divert all calls telephony service has been disabled ");
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            // Status "0" marks the stored entry as disabled, replacing any earlier
			            // enabled entry for this class and reason.
			            ccfcInfo.setStatus("0");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        } 
	            }             
	             // Clears the wait cursor once whichever request ran has returned.
	             m_callForwardingTab.setCursor (null);  
	        } else if (evt.getActionCommand().equals("divertBusyApply")) {   
	        	
	            // Busy apply follows the divert-all steps with reason "1", reading the busy radio
	            // pair and text field.
	            boolean enableSelected = CallForwardingTab.s_stDivertBusyEnableRadioBtn.isSelected();
	            boolean disableSelected = CallForwardingTab.s_stDivertBusyDisableRadioBtn.isSelected();
	            String divertToNum = m_callForwardingTab.m_divertBusyTextField.getText().trim();
	            String reason = "1";
	            String AD_TON = "129";
	            
	        	// Same "+" rule as divert-all: "+" gives 145, anything else 129.
	        	if(divertToNum.startsWith("+")){
	        		AD_TON = "145";
	        	}
	            
	            if(enableSelected){
	            	if(divertToNum.trim().equals("")){
	            		JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("enter_phone"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
	            		return;
	            	} 
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 
	                // Mode "3" for enable, with no wait time.
	                CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", divertToNum, AD_TON, classX, "");
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);        
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to enable divert call if mobile busy telephony service");
			        	s_LogController.addLogMsg("event","info","Failed to enable divert call if mobile busy telephony service");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert call if mobile is busy telephony service has been enabled ");
			        	s_LogController.addLogMsg("event","info","Divert call if mobile busy telephony service has been enabled ");
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            ccfcInfo.setStatus("1");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        } 
	            }
	            // Disable request for reason "1"; on success the stored entry gets status "0".
	            if(disableSelected){
	            	CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);        
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to disable divert call if mobile busy telephony service");
			        	s_LogController.addLogMsg("event","info","Failed to disable divert call if mobile busy telephony service");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert call if mobile busy telephony service has been disabled");
			        	s_LogController.addLogMsg("event","info","Divert call if mobile busy telephony service has been disabled");
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            ccfcInfo.setStatus("0");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        }                            
	            } 
	            // Clears the wait cursor after the busy request.
	            m_callForwardingTab.setCursor (null);  
	        } else if (evt.getActionCommand().equals("divertNotAnsApply")) { 
	        	
	            // Not-answered apply uses reason "2" and is the only branch that sends a wait
	            // time.
	            boolean enableSelected = CallForwardingTab.s_stDivertNotAnsEnableRadioBtn.isSelected();
	            boolean disableSelected = CallForwardingTab.s_stDivertNotAnsDisableRadioBtn.isSelected();
	            String divertToNum = m_callForwardingTab.m_divertNotAnsTextField.getText().trim(); 
	            String AD_TON = "129";
	            String  reason = "2";
	            // The default "20" is always replaced by the combo's selected item, which is cast
	            // to String; if "30" is selected, "30" is what the enable request carries.
	            String AD_WAIT_TIME = "20";
	            AD_WAIT_TIME = (String)m_callForwardingTab.m_secondsUnansComboBox.getSelectedItem(); 
	                           
	            if(divertToNum.startsWith("+")){
	        		AD_TON = "145";
	        	}
	            
	            if(enableSelected){
	            	if(divertToNum.trim().equals("")){
	            		JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("enter_phone"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
	            		return;
	            	} 
	            	
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR));
	                // Enable request carrying the wait time as its last argument; the disable
	                // request below passes an empty wait time.
	                CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", divertToNum, AD_TON, classX, AD_WAIT_TIME);
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to enable divert call if not answered telephony service");
			        	s_LogController.addLogMsg("event","info","Failed to enable divert call if not answered telephony service");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert a call if not answered telephony service  has been enabled.");
			        	s_LogController.addLogMsg("event","info","Divert a call if not answered telephony service  has been enabled.");
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            ccfcInfo.setStatus("1");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        } 
	            }
	            
	            // Disable for reason "2" sends no number, type or wait time.
	            if(disableSelected){
	            	CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);        
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to disable divert call if not answered telephony service");
			        	s_LogController.addLogMsg("event","info","Failed to disable divert call if not answered telephony service");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert call if not answered telephony service has been disabled");
			        	s_LogController.addLogMsg("event","info","Divert call if not answered telephony service has been disabled");
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            ccfcInfo.setStatus("0");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        } 
	            }
	             // Clears the wait cursor after the not-answered request.
	             m_callForwardingTab.setCursor (null); 
	        } else if (evt.getActionCommand().equals("divertNotReachApply")) { 
	        	
	            // Out-of-reach apply uses reason "3" and otherwise mirrors the divert-all steps.
	            boolean enableSelected = CallForwardingTab.s_stDivertNotReachEnableRadioBtn.isSelected();
	            boolean disableSelected = CallForwardingTab.s_stDivertNotReachDisableRadioBtn.isSelected();
	            String divertToNum = m_callForwardingTab.m_divertNotReachTextField.getText().trim(); 
	            String AD_TON = "129";  
	            String  reason = "3";
	            
	            if(divertToNum.startsWith("+")){
	        		AD_TON = "145";
	        	}
	            
	            if(enableSelected){
	            	if(divertToNum.trim().equals("")){
	            		JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("enter_phone"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
	            		return;
	            	} 
	            	
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR));
	                // Mode "3" enable request with an empty wait time.
	                CCFCInfo ccfcInfo = new CCFCInfo(reason, "3", divertToNum, AD_TON, classX, "");
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to enable divert call if out of reach telephony service");
			        	s_LogController.addLogMsg("event","info","Failed to enable divert call if out of reach telephony service");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert call if out of reach telephony service has been enabled");
			        	s_LogController.addLogMsg("event","info","Divert call if out of reach telephony service has been enabled");
			            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            ccfcInfo.setStatus("1");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        } 
	            }
	            
	            // Disable for reason "3"; on success the stored entry gets status "0".
	            if(disableSelected){
	            	CCFCInfo ccfcInfo = new CCFCInfo(reason, "0", "", "", classX, "");
	            	m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 
			        UTResponse utResponse = m_callForwardSH.processService(ccfcInfo);        
			        
			        if(utResponse.hasErrors()){
			        	s_LogController.addLogMsg("network","info","Failed to disable divert call if out of reach telephony service");
			        	s_LogController.addLogMsg("event","info","Failed to disable divert call if out of reach telephony service");
			            String errMsg = (String)utResponse.getError();
			            MessageHandler.displayMessage(errMsg);
			        } else {
			        	s_LogController.addLogMsg("network","info","Divert call if out of reach telephony service has been disabled");
			        	s_LogController.addLogMsg("event","info","Divert call if out of reach telephony service has been disabled");
			        	JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(), (String)m_screenLabelsHashMap.get("callfor_updated"), (String)m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE,icon);
			            ccfcInfo.setStatus("0");
		            	saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
			        } 
	            }
	             // Clears the wait cursor after the out-of-reach request.
	             m_callForwardingTab.setCursor (null);  
	        } 
        }catch(UTStateFatalException e){
        	 MessageHandler.displayMessage(e.getMessage());
        }catch(TimeOutException e){
        	 MessageHandler.displayMessage(e.getMessage());
        }catch(ConnectionException e){
        	 MessageHandler.displayMessage(e.getMessage());
        }catch(BusinessException e){
        	 MessageHandler.displayMessage(e.getMessage());
        }
        
        // Runs after the try block; apply commands match none of these branches, so their handling
        // is already finished.
        if(evt.getActionCommand().equals("Cancel")){ 
            // Cancel needs no connection because of the guard at the top.
            m_callForwardingTab.getTelephonyWindow().close();
        } else if (evt.getActionCommand().equals("CurrValues")) { 
	            
            // The wait cursor is set on the event thread before the worker starts and is cleared
            // only by the last runnable the worker posts.
            m_callForwardingTab.setCursor (new Cursor (Cursor.WAIT_CURSOR)); 

            // The four blocking service calls run off the event thread so the window stays
            // responsive; widget changes are sent back through invokeLater.
            Thread readCurrentStatusThread = new Thread() {
                public void run() { 
                    UTResponse utResponse = null;
                    
                    // Query mode "2" for reason "0" and the class selected when the command fired.
                    CCFCInfo ccfcInfo = new CCFCInfo("0", "2", "", "", classX, "");
                    try{
                	utResponse = m_callForwardSH.processService(ccfcInfo);
                    // A null response is skipped without a message, and the next reason is still
                    // queried.
                    if (utResponse != null) { 
                    	if (utResponse.hasErrors()) { 
                    		String errMsg = (String)utResponse.getError();
                          MessageHandler.displayMessage(errMsg);
                    	} else { 
                    		Object obj = utResponse.getResponse();
                    	
	                        // A String result means no entries to store; the divert-all field is
	                        // cleared and both its radio buttons deselected, on the event thread.
	                        if (obj instanceof String) {        
	                        	SwingUtilities.invokeLater(new Runnable() {
	                        		public void run() {
	                        			m_callForwardingTab.m_divertAllTextField.setText("");
	                        			CallForwardingTab.s_stDivertAllEnableRadioBtn.setSelected(false);
	                        			CallForwardingTab.s_stDivertAllDisableRadioBtn.setSelected(false); 
	                        		}
	                        	});
	                        } else if (obj instanceof List) {
	                        	// A List holds CCFCInfo entries that each carry their own class,
	                        	// so one query can fill the maps of several classes, and the class
	                        	// chosen in the combo is not used here.
	                        	List ccfcInfoList = (ArrayList)utResponse.getResponse();
	                            Iterator it = ccfcInfoList.iterator();
	                            while(it.hasNext()){
	                                ccfcInfo = (CCFCInfo)it.next();
	                                String clasX = ccfcInfo.getClassX();
	                                // The reason is forced to the one just queried, so the entry
	                                // agrees with the map key it is stored under.
	                                ccfcInfo.setReason("0");
	                                // Called from the worker thread, so the save re-posts itself
	                                // to the event thread and the maps change there.
	                                saveCallForwardingSettingsInMemory(ccfcInfo,clasX,"0");
	                            }
	                        }
                    	}                        
                    }
                }catch(UTStateFatalException e){
	           	 	MessageHandler.displayMessage(e.getMessage());
	           }catch(TimeOutException e){
	           	 	MessageHandler.displayMessage(e.getMessage());
	           }catch(ConnectionException e){
	           	 	MessageHandler.displayMessage(e.getMessage());
	           }catch(BusinessException e){
	           	 	MessageHandler.displayMessage(e.getMessage());
	           }
                    
                    
                    // Same query for reason "1"; a String result clears the busy widgets.
                    ccfcInfo = new CCFCInfo("1", "2", "", "", classX, "");
                    try{
	                    utResponse = m_callForwardSH.processService(ccfcInfo);   
	                    if (utResponse != null) { 
	                    	if (utResponse.hasErrors()) { 
	                    		String errMsg = (String)utResponse.getError();
	                          MessageHandler.displayMessage(errMsg);
	                    	} else { 
	                    		Object obj = utResponse.getResponse();
	                    	
		                        if (obj instanceof String) {  
		                        	SwingUtilities.invokeLater(new Runnable() {
		                        		public void run() {
		                        			m_callForwardingTab.m_divertBusyTextField.setText("");
		                        			CallForwardingTab.s_stDivertBusyEnableRadioBtn.setSelected(false);
		                        			CallForwardingTab.s_stDivertBusyDisableRadioBtn.setSelected(false); 
		                        		}
		                        	});
		                        } else if (obj instanceof List) {
		                        	List ccfcInfoList = (ArrayList)utResponse.getResponse();
		                            Iterator it = ccfcInfoList.iterator();
		                            while(it.hasNext()){	                                
		                                ccfcInfo = (CCFCInfo)it.next();
		                                String clasX = ccfcInfo.getClassX();
		                                // The reason is forced to "1", matching the key it is
		                                // saved under.
		                                ccfcInfo.setReason("1");
		                                saveCallForwardingSettingsInMemory(ccfcInfo,clasX,"1");
		                            }
		                        }
	                    	}                        
	                    }
	                 }catch(UTStateFatalException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(TimeOutException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(ConnectionException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(BusinessException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }
                         
                    // Reason "2" query; a String result also disables the seconds combo along with
                    // clearing the not-answered widgets.
                    ccfcInfo = new CCFCInfo("2", "2", "", "", classX, "");
                    try{
	                    utResponse = m_callForwardSH.processService(ccfcInfo);
	                    if (utResponse != null) { 
	                    	if (utResponse.hasErrors()) { 
	                    		String errMsg = (String)utResponse.getError();
	                          MessageHandler.displayMessage(errMsg);
	                    	} else { 
	                    		Object obj = utResponse.getResponse();
	                    	
		                        if (obj instanceof String) {  
		                        	SwingUtilities.invokeLater(new Runnable() {
		                        		public void run() {
		                        			m_callForwardingTab.m_divertNotAnsTextField.setText("");
		                        			m_callForwardingTab.m_secondsUnansComboBox.setEnabled(false);
		                        			CallForwardingTab.s_stDivertNotAnsEnableRadioBtn.setSelected(false);
		                        			CallForwardingTab.s_stDivertNotAnsDisableRadioBtn.setSelected(false); 
		                        		}
		                        	});
		                        } else if (obj instanceof List) {
		                        	List ccfcInfoList = (ArrayList)utResponse.getResponse();
		                            Iterator it = ccfcInfoList.iterator();
		                            while(it.hasNext()){
		                                ccfcInfo = (CCFCInfo)it.next();
		                                String clasX = ccfcInfo.getClassX();
		                                // The reason is forced to "2" for the not-answered maps.
		                                ccfcInfo.setReason("2");
		                                saveCallForwardingSettingsInMemory(ccfcInfo,clasX,"2");
		                            }
		                        }
	                    	}                          
	                    }
	                }catch(UTStateFatalException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(TimeOutException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(ConnectionException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(BusinessException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }
                    
                    // The last query, reason "3"; a String result clears the out-of-reach widgets.
                    ccfcInfo = new CCFCInfo("3", "2", "", "", classX, "");
                    try{
	                    utResponse = m_callForwardSH.processService(ccfcInfo); 
	                    if (utResponse != null) { 
	                    	if (utResponse.hasErrors()) { 
	                    		String errMsg = (String)utResponse.getError();
	                          MessageHandler.displayMessage(errMsg);
	                    	} else { 
	                    		Object obj = utResponse.getResponse();
	                    	
		                        if (obj instanceof String) {        
		                        	SwingUtilities.invokeLater(new Runnable() {
		                        		public void run() {
		                        			m_callForwardingTab.m_divertNotReachTextField.setText("");
		                        			CallForwardingTab.s_stDivertNotReachEnableRadioBtn.setSelected(false);
		                        			CallForwardingTab.s_stDivertNotReachDisableRadioBtn.setSelected(false); 
		                        		}
		                        	});
		                        } else if (obj instanceof List) {
		                        	List ccfcInfoList = (ArrayList)utResponse.getResponse();
		                            Iterator it = ccfcInfoList.iterator();
		                            while(it.hasNext()){
		                                ccfcInfo = (CCFCInfo)it.next();
		                                String clasX = ccfcInfo.getClassX();
		                                // The reason is forced to "3" before the entry is saved.
		                                ccfcInfo.setReason("3");
		                                saveCallForwardingSettingsInMemory(ccfcInfo,clasX,"3");
		                            }
		                        }
	                    	}                           
	                    }
	                 }catch(UTStateFatalException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(TimeOutException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(ConnectionException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }catch(BusinessException e){
	                 	MessageHandler.displayMessage(e.getMessage());
	                 }
                        
                    // Posted after all save runnables from this same thread, and invokeLater runs
                    // them in posting order, so refresh sees the updated maps; the cursor is
                    // cleared here whatever the four queries returned.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            m_callForwardingTab.refresh();
                            m_callForwardingTab.setCursor(null);                                           
                        }
                    });
                }
            };

            // Returns at once; the event thread is free while the queries run.
            readCurrentStatusThread.start(); 
        } else if (evt.getActionCommand().equals("DivertAll")) { 
            // The toggle commands expect a JRadioButton as the event source; any other source
            // fails this cast.
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            // Selecting enable deselects its disable partner and allows a number to be typed;
            // deselecting disables the field.
            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertAllDisableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertAllTextField.setEnabled(true);
            } else {
            	m_callForwardingTab.m_divertAllTextField.setEnabled(false);
            }
        } else if (evt.getActionCommand().equals("DivertBusy")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertBusyDisableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertBusyTextField.setEnabled(true);
            } else {
            	m_callForwardingTab.m_divertBusyTextField.setEnabled(false);
            }
        } else if (evt.getActionCommand().equals("DivertNotAns")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            // Not-answered enable also switches the seconds combo on, and deselecting switches it
            // off together with the field.
            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertNotAnsDisableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertNotAnsTextField.setEnabled(true);
                CallForwardingTab.m_secondsUnansComboBox.setEnabled(true);
            } else {
            	 m_callForwardingTab.m_divertNotAnsTextField.setEnabled(false);
                 CallForwardingTab.m_secondsUnansComboBox.setEnabled(false);
            }
        } else if (evt.getActionCommand().equals("DivertOutOfReach")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            // Out-of-reach enable follows the same pattern as the other enable buttons.
            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertNotReachDisableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertNotReachTextField.setEnabled(true);
            } else {
            	m_callForwardingTab.m_divertNotReachTextField.setEnabled(false);
            }
        } else if (evt.getActionCommand().equals("DivertAllDisable")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertAllEnableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertAllTextField.setEnabled(false);
            }
        } else if (evt.getActionCommand().equals("DivertBusyDisable")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertBusyEnableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertBusyTextField.setEnabled(false);
            }
        } else if (evt.getActionCommand().equals("DivertNotAnsDisable")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();

            // Not-answered disable also locks the seconds combo so no wait time is edited while
            // disabled.
            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertNotAnsEnableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertNotAnsTextField.setEnabled(false);
                CallForwardingTab.m_secondsUnansComboBox.setEnabled(false);
            } 
        } else if (evt.getActionCommand().equals("DivertOutOfReachDisable")) { 
            JRadioButton selectedBtn = (JRadioButton)evt.getSource();
            
            if (selectedBtn.isSelected()) {
                CallForwardingTab.s_stDivertNotReachEnableRadioBtn.setSelected(false);
                m_callForwardingTab.m_divertNotReachTextField.setEnabled(false);
            } 
        } 
    }
    /**
     * Called once from the static field initialiser.
     */
    private static LogController getLogger(){
		 return LogController.getLogController();
     }
    
    /**
     * Stores one entry keyed by reason in each settings map that belongs to the given class code.
     * A later save with the same class and reason replaces the earlier entry. Class codes not
     * listed below store nothing.
     */
    private void saveCallForwardingSettingsInMemory(final CCFCInfo ccfcInfo,final String classX,final String reason){
        // The settings maps are changed on the event thread only, as the screen that shows them
        if(!SwingUtilities.isEventDispatchThread()){
            // Re-posts the same arguments to the event thread and returns; that run passes the
            // check and stores the entry.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    saveCallForwardingSettingsInMemory(ccfcInfo,classX,reason);
                }
            });
            return;
        }
        // equalsIgnoreCase on these digit strings acts like equals. "1", "2", "4", "8", "16",
        // "32", "64" and "128" each write to one map.
        if(classX.equalsIgnoreCase("1")){
            m_callForwardingTab.m_voiceSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("2")){
            m_callForwardingTab.m_dataSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("4")){
            m_callForwardingTab.m_FAXSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("7")){
            // "7" writes the same CCFCInfo object to the voice, data and fax maps, the maps "1",
            // "2" and "4" use.
            m_callForwardingTab.m_voiceSettingsMap.put(reason,ccfcInfo);
            m_callForwardingTab.m_dataSettingsMap.put(reason,ccfcInfo);
            m_callForwardingTab.m_FAXSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("8")){
            m_callForwardingTab.m_SMSSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("15")){
            // "15" writes the same object to the voice, data, fax and SMS maps, the four maps used
            // by "1", "2", "4" and "8".
            m_callForwardingTab.m_voiceSettingsMap.put(reason,ccfcInfo);
            m_callForwardingTab.m_dataSettingsMap.put(reason,ccfcInfo);
            m_callForwardingTab.m_FAXSettingsMap.put(reason,ccfcInfo);
            m_callForwardingTab.m_SMSSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("16")){
            m_callForwardingTab.m_dataSyncSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("32")){
            m_callForwardingTab.m_dataAsyncSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("64")){
            m_callForwardingTab.m_dedicatedPacketSettingsMap.put(reason,ccfcInfo);
        } else if(classX.equalsIgnoreCase("128")){
            m_callForwardingTab.m_dedicatedPADSettingsMap.put(reason,ccfcInfo);
        } 
    }
    
}
