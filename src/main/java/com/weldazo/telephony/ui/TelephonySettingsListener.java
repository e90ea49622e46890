package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MenuItemListener;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * <p>Title:TelephonySettingsListener.java</p>
 * <p>Description: TelephonySettingsListener class is responsible for providing API for Mouse action for Telephone. Opens Telephony Window</p>
 */
public class TelephonySettingsListener implements MenuItemListener 
{

    public static boolean s_bTelWindowStatusFlag = false;

    /** Holds screen's name Vs Label mapping for localization support. */
    private Map m_screenLabelsHashMap;

    /**
     * Opens the telephony window or displays the information.
     * @param evt ActionEvent
     */

    public void init(ActionEvent evt) 
    {

	try 
	{
	    /** Set m_screenLabelsHashMap by calling getScreenElements() of ScreenResourceManager class*/
	    m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
	} 
	catch (FileNotFoundException e) 
	{
	    // Load errors are only shown to the user; the method carries on and the labels map keeps
	    // its earlier value.
	    MessageHandler.displayMessage(e.getMessage());
	} 
	catch (MissingResourceException e) 
	{
	    MessageHandler.displayMessage(e.getMessage());
	}
	try 
	{
	    // Windows and dialogs built below take the system look and feel; if it can't be set, the
	    // error is ignored and the current look and feel stays.
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	} 
	catch (Exception exc) 
	{
	} 

	System.out.println("in TELEPHONYSETTINGSLISTENER: BEFORE OPENING TELEPHONY WINDOW "+MapHandler.getIsExitPointingFlag());
    /** Open the window for hns UTs, otherwise only when the exit pointing flag is set */ 
	String utName=com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
	if(utName.equalsIgnoreCase("hns")){
        new TelephonyWindow();
	}else {
	if (MapHandler.getIsExitPointingFlag()) {
	    new TelephonyWindow();
	}
    
		else 
		{
	    	ImageIcon Icon =new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
	    	JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),(String) m_screenLabelsHashMap.get("register_network"),(String) m_screenLabelsHashMap.get("information"), JOptionPane.INFORMATION_MESSAGE,Icon);
        }
	}

	try 
	{
	    // Restores the launch pad look and feel only after the window or dialog has been built, so
	    // later screens use it again; failures are ignored.
	    UIManager.setLookAndFeel(StartupManager.LAUNCHPAD_LOOKANDFEEL);
	} 
	catch (Exception exc)
	{
	}

    }

}
