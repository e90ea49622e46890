/*
 * Hosts the telephony tab in the launch pad's control panel. createCompUI swaps the tab into the
 * given panel, shows or hides the clear button by UT manufacturer, sets the button states and then
 * loads call history on a background thread. Connection and VPN notifications enable or disable
 * the tab's buttons, and notifyUTConnect also reloads the data and re-adds the tab. createCompUI
 * must run before any notification, because the notifications use the tab and the parent panel it
 * stores.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Cursor;

import javax.swing.JPanel;

/** Provides telephony functionality for the application.
 */
public class TelephonyUIHandler implements ComponentUIHandler 
{
	/**
	 * Read by isMiddlePanelRequired; set back to true on every createCompUI and cleared by the
	 * close button through setShowUI.
	 */
	private boolean showUI=true;
	private static TelephonyUIHandler telephonyUIHandler = new TelephonyUIHandler(); 
	private JPanel m_parentPanel;

	/** Maintains boolean value that specifies if the UT got restarted */
	private boolean m_bUTRestarted;
	private TelephonyTab m_telephonyTab;
	
	/**
	 * Package-private, so outside the package the static field is the only source of a handler.
	 */
	TelephonyUIHandler() {
		
	}
	
	public void createCompUI(JPanel controlPanel,boolean bUTConnected) {
		showUI=true;
		
		controlPanel.removeAll();
		m_telephonyTab = TelephonyTab.getInstance();
		
		/* Enable the unsolicited iMeter events for the PS and CS counters when telephony is selected.
		 */
		if(ConstantClass.Check_IMETER_unsolic)
		{
			System.out.println("ConstantClass.Check_IMETER_unsolic :- " + ConstantClass.Check_IMETER_unsolic);

			String counter = "PS";
			String mode = "1";
			m_objUtilServiceManager = UtilServiceManager.getUtilServiceManagerInstance();
			m_objUtilServiceManager.ImeterUnsolic(counter,mode);
		
			 counter = "CS";
			 mode = "1";
			m_objUtilServiceManager.ImeterUnsolic(counter,mode);
			
		}
		// Only one manufacturer name, compared case-insensitively, hides the clear button; every
		// other UT shows it. The button is reached through the tab's static field.
		if(!(UTDetails.getDetails().getUtIdentification().getManufactureName()).equalsIgnoreCase("Thrane & Thrane"))
		{
			m_telephonyTab.clearListBtn.setVisible(true);
		}else
		{
			/* Clear button is hidden for Thrane & Thrane UTs */
			m_telephonyTab.clearListBtn.setVisible(false);
			
		}
		controlPanel.add(m_telephonyTab);	
		
		m_parentPanel = controlPanel;
		
		LaunchPadUI.setControlPanel(controlPanel);
		
	    LaunchPadUI.updateUI();
	   
	    // Runs after the tab is shown but before the background load, so it reflects whatever the
	    // tables held from the previous load.
	    m_telephonyTab.disablebuttons();
	    
	   // Disables the advanced button when the UT's supported menu items lack "Telephony"; this
	   // overrides the result of disablebuttons and is not undone here.
	   boolean flag = UTDetails.getDetails().getSupportedMenuItems().contains("Telephony");
	   if(!flag)
		m_telephonyTab.getAdvancedBtn().setEnabled(false);
	
		// Spawn thread to update history.    
		Thread t1 = new Thread(){
               public void run(){
            	   startDataCollection();
                  }
		};
    
        t1.start();
			
	}
	
	/**
	 * Runs off the event thread. The wait cursor is restored only when refresh returns normally,
	 * which refreshPhoneContacts ensures by catching its own exceptions, while the finally block
	 * always clears the control buttons' action-started flag.
	 */
	private void startDataCollection()
	{
		try{
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
		m_telephonyTab.refreshPhoneContacts();	
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}finally{
			ControlButtonsListener.getControlButtonsListener().resetActionStarted();
		}
	}
	
	public void notifyUTConnect()
	{
		System.out.println("In TelephonyUIHandler class notifyUTConnect() method *****");
		m_telephonyTab = TelephonyTab.getInstance();
		
		// Spawn thread to update contact list.    
		Thread t2 = new Thread(){
               public void run(){
            	   startDataCollection();
                  }
		        };
    
        // The reload starts before the panel is rebuilt below, so loading and the UI changes can
        // overlap.
        t2.start();
		
		
	
		// Depends on m_parentPanel having been set by an earlier createCompUI.
		m_parentPanel.removeAll();
		
		m_telephonyTab.notifyUTDisconnect(true);
		
		m_parentPanel.add(m_telephonyTab);
		
	}
	
	public void notifyUTDisconnect() {
		m_telephonyTab.notifyUTDisconnect(false);

	}
	
	public void setUTRestarted(boolean bUTRestarted) {
		// Only stored; nothing in this class reads it.
		m_bUTRestarted = bUTRestarted;
		System.out.println("In TelephoneUIHandler , setUTRestarted");
		
	}

	public void notifyVPNActivated() {
		m_telephonyTab.notifyUTDisconnect(false);
		
	}
	
	public void notifyVPNDeactivated() {
		// Unlike the other load paths, this reloads on the calling thread before re-enabling the
		// buttons.
		m_telephonyTab.getPhoneNumbers() ;
		m_telephonyTab.notifyUTDisconnect(true);
		
	}
	
	
	
	public boolean isMiddlePanelRequired() {
		return showUI;
	}

	/**
	 * Hiding clears the selected control button, refreshes the launch pad and hands control back
	 * to the home handler, in that order.
	 */
	public void setShowUI(boolean showUI) {
		this.showUI = showUI;
		if(!showUI)
			ControlButtonsListener.resetSelectedButton();
		LaunchPadUI.updateUI();
		if(!showUI)
			ControlHandlers.getControlHandlers().setActiveComponentUIHandler(ControlHandlers.getControlHandlers().getHomeComponentUIHandler());
	}

	/** Obtains the singleton TelephonyHandler object.
	 * 
	 * @return The singleton TelephonyHandler object. 
	 */
	public static TelephonyUIHandler getTelephonyUIHandler(){
		return telephonyUIHandler;
	}
	
	public String getActionCommand() {
		return "telephony";
	}
	
	/** Maintains UtilServiceManager reference */
	private UtilServiceManager m_objUtilServiceManager;
	
}
