/*
 * Opens the telephony window when the action fires, once the needed conditions hold. Each call
 * reloads the "telTab" labels and creates a new TelephonyWindow. It initialises that window at
 * once for brands whose name contains one fixed substring. For other brands, it does so only when
 * the GPS manager reports registration and the startup manager reports a connection to the
 * terminal. A missing connection shows message "CIF_0012", and a missing registration shows an
 * information dialog over the launch pad frame with the "register_network" text.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

/**
 * It shows the settings done for the telephony functionality on activating.
 * <p>
 * It shows the telephony window on calling the init() method of the TelephonyWindow.
 * 
 * 
 */
public class TelephonySettingsListener extends AbstractAction
{
	public boolean s_bTelWindowStatusFlag;
	
	/*
	 * To store the screen labels
	 */
	private Map m_screenLabelsHashMap;
	
	/**
	 * Replaced by a new window on every action, so a window is initialised only through the
	 * branches below.
	 */
	private TelephonyWindow m_objTelephonyWindow = null; 
	
	/* (non-Javadoc)
	 * This method set the functionality associated with the Telephony setting option.
	 * 
	 * @see javax.swing.AbstractAction#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae)
	{
	    System.out.println ("TelephonySettingsListener.actionPerformed()");
	    
	    try
        {
	        // A failure to load is reported through the message handler, and the checks below
	        // still run.
	        m_screenLabelsHashMap = ScreenResourceManager
            .getScreenElements("telTab");
       }
        catch (FileNotFoundException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
        catch (MissingResourceException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
	    
	    System.out.println ("in TELEPHONYSETTINGSLISTENER: BEFORE OPENING TELEPHONY WINDOW "+GPSManager.getManager().getRegistrationStatus());
        String brandname = StartupManager.getStartupManager().getBrandName();
		
		m_objTelephonyWindow = new TelephonyWindow();
		
		// This check comes first so that these brands skip both the registration check and the
		// connection check; contains is case-sensitive.
		if(brandname.contains("Hughes"))
		{
		    m_objTelephonyWindow.init();
		}
		
		else if(GPSManager.getManager().getRegistrationStatus()==true)
        {

		    if (StartupManager.getStartupManager().isConnectedToUT())
		    {
	            m_objTelephonyWindow.init();		        
		    }
		    else
		    {
		        MessageHandler.displayMessage("CIF_0012");		        
		    }

        }else{
             ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));  
             JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("register_network"),(String)m_screenLabelsHashMap.get("information"),1,icon);
        }
	}
}
