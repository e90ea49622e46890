/*
 * Handles the mute and call button clicks of a telephone call screen by sending requests to the UT
 * through service handlers, then setting the call and mute buttons and the CallMonitor flags from
 * the reply. The constructor reads the UT name from the session and loads the "callbarring" screen
 * labels. actionPerformed branches on the action command and calls the two private send methods.
 * Those methods show any service exception as a message and return null. For UTs other than nera,
 * the mute on/off state carries over between clicks in m_bMuteStatus.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.service.CallMonitor;
import com.weldazo.telephony.service.CallMutingServiceHandler;
import com.weldazo.telephony.service.TelCallServiceHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * <p>Title:TelephoneCallUIListener.java.</p>
 * <p>Description:TelephoneCallUIListener class is responsible for listener method implementation of ActionListener interface. </p>
 */
public class TelephoneCallUIListener implements ActionListener 
{

    /**
     * Owning screen; its m_callButton and m_muteButton are enabled and disabled directly here, and
     * getNumber supplies the number to dial.
     */
    private TelephoneCallUI m_telCallUI;

    /**
     * True means the next non-nera mute click sends "1" (mute); each request flips it, and an
     * error reply sets it back to true.
     */
    private boolean m_bMuteStatus = true;

    /**
     * Reply to the most recent mute or call request, overwritten on every click.
     */
    private UTResponse m_utResponse;

    /**
     * Filled once in the constructor and read for the network log texts and the dialog title and
     * message.
     */
    private Map m_screenLabelsHashMap;
    /**
     * Instance used for the "network" log entries; the debug entries go through the static
     * addLogMsg call instead.
     */
    private static LogController s_LogController = getLogger ();
    /**
     * Compared ignoring case against "nera" and "TT" to choose UT-specific mute handling and call
     * request format.
     */
    private String m_strUTName;
    
    private static LogController getLogger (){
        return LogController.getLogController ();
    }

    /**
     * The constructor initialize TelephoneCallUI.
     * @param telCallUI	TelephoneCallUI type object.
     */
    public TelephoneCallUIListener(TelephoneCallUI telCallUI) 
    {
		m_telCallUI = telCallUI;
		/** Get SessionInfo from SecurityManager object */
		com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		SessionInfo sessionInfo = securityManager.getSessionInfo();
		/** Get UT name from SessionInfo object */
		m_strUTName = sessionInfo.getUTName();
		try 
		{
		    // If the labels cannot be found, the message is shown and construction still
		    // completes.
		    m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callbarring");
		}
		catch (MissingResourceException e) 
		{
		    MessageHandler.displayMessage(e.getMessage());
		}
		catch (FileNotFoundException e) 
		{
		    MessageHandler.displayMessage(e.getMessage());
		}
    }

    /**
     * This method will be perform action on calling call mute action according his mute status.
     * @param evt ActionEvent occurs when button of TelephoneCallUI will be click by user.
     */
    public void actionPerformed(ActionEvent evt) 
    {

		// Every click is ignored while no connection is available, so neither buttons nor
		// CallMonitor change.
		if (!StartupManager.isConnectionAvailable()) 
		    return;
	
		/** Call Muting Service Is Called */
		if (evt.getActionCommand().equals("mute")) 
		{
		    /** If condition verifies the UT is nera or not */
		    if (m_strUTName.equalsIgnoreCase("nera")) 
		    {
				// On nera, the buttons and muted flag are set before the request is sent. The mute
				// button is left disabled, so each call allows one mute and no unmute from here.
				m_telCallUI.m_callButton.setEnabled(true);
				m_telCallUI.m_muteButton.setEnabled(false);
				CallMonitor.setMuted(true);
				/** Send Mute Request to UT for mute the  status of microphone */
				m_utResponse = sendMuteRequest("1");
				// A null reply means sendMuteRequest already showed an exception message, and the
				// state set above stays muted.
				if (m_utResponse != null) 
				{
				    if (m_utResponse.hasErrors())
				    {
						// An error reply clears the muted flag again but keeps the buttons as set
						// above.
						m_telCallUI.m_callButton.setEnabled(true);
						m_telCallUI.m_muteButton.setEnabled(false);
						CallMonitor.setMuted(false);
						LogController.getLogController();
						LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("ERROR in telCallUIListener").toString());
						MessageHandler.displayMessage((String)m_utResponse.getError());
					}
				    else
				    {
				    	String resp1=((String)m_utResponse.getResponse());
						// A "no carrier" reply means there is no call to mute, so the muted flag
						// is cleared.
						if (resp1.equalsIgnoreCase("no carrier")) 
						{
						    m_telCallUI.m_callButton.setEnabled(true);
						    m_telCallUI.m_muteButton.setEnabled(false);
	                        CallMonitor.setMuted(false);	                        
						}
				    }
				}
		    } 
		    else
		    {
				LogController.getLogController();
				LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("Muting").toString());
	
				// Alternates requests across clicks; for example, three clicks from the start send
				// "1", "0", then "1".
				if (m_bMuteStatus) 
				{
				    m_utResponse = sendMuteRequest("1");
				    m_bMuteStatus = false;
				    s_LogController.addLogMsg ("network", "info", (String) m_screenLabelsHashMap.get("enableMute"));
				} 
				else 
				{
				    m_utResponse = sendMuteRequest("0");
				    m_bMuteStatus = true;
				    s_LogController.addLogMsg ("network", "info", (String) m_screenLabelsHashMap.get("disableMute"));
				}
				// After an error reply the next click sends "1" whichever request failed; a null
				// reply leaves the toggled value in place.
				if (m_utResponse != null && m_utResponse.hasErrors()) 
				{
				    MessageHandler.displayMessage((String)m_utResponse.getError());
				    m_bMuteStatus=true;
				}
		    }
		}
	
		/** Call Making Service Is Called */
		if (evt.getActionCommand().equals("call")) 
		{
		    // Buttons switch to the in-call state before the number is checked; each failure path
		    // below switches them back.
		    m_telCallUI.m_callButton.setEnabled(false);
		    m_telCallUI.m_muteButton.setEnabled(true);
	
		    LogController.getLogController();
		    LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("Calling").toString());
		    /** Get Phone number from TelephoneCallUI */
		    String number = m_telCallUI.getNumber();
	
			// An empty number shows an information dialog with the "enterNumber" label, restores
			// the buttons and sends no request.
			if (number.equals("")) 
			{
			    ImageIcon Icon =new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Info.gif"));
			    JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),(String) m_screenLabelsHashMap.get("enterNumber"), (String) m_screenLabelsHashMap.get("info"), JOptionPane.INFORMATION_MESSAGE, Icon);
			    m_telCallUI.m_callButton.setEnabled(true);
			    m_telCallUI.m_muteButton.setEnabled(false);
			} 
			else 
			{
			    /** Call made is true */
			    CallMonitor.setCalled(true);
		
			    /** Send Call Dialing Request to UT */
			    m_utResponse = sendCallRequest(number);
			    // Null means sendCallRequest caught and displayed an exception, so the call flag
			    // set just before is cleared.
			    if (m_utResponse == null) 
			    {
				LogController.getLogController();
				LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("Failed to initiate a call").toString());
				m_telCallUI.m_callButton.setEnabled(true);
				m_telCallUI.m_muteButton.setEnabled(false);
				CallMonitor.setCalled (false);
			    }
			    else if (m_utResponse.hasErrors())
			    {
			    	// An error reply undoes the same state as the null case and also shows the
			    	// returned error text.
			    	m_telCallUI.m_callButton.setEnabled(true);
			    	m_telCallUI.m_muteButton.setEnabled(false);
			    	CallMonitor.setCalled(false);
			    	LogController.getLogController();
			    	LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("ERROR in telCallUIListener").toString());
			    	MessageHandler.displayMessage((String)m_utResponse.getError());
			    }
			    else
			    {
			    	String resp=((String)m_utResponse.getResponse());
				
			    if ((m_strUTName.equalsIgnoreCase("nera") && m_strUTName.equalsIgnoreCase("AddValue"))) 
			    {
					if (resp.equalsIgnoreCase("no carrier") || resp.equalsIgnoreCase("busy")|| resp.equalsIgnoreCase("congestion")) 
					{
					    m_telCallUI.m_callButton.setEnabled(true);
					    m_telCallUI.m_muteButton.setEnabled(false);
					    CallMonitor.setCalled(false);
					}
							
					if (resp.equalsIgnoreCase("ok")) 
					{
					    m_telCallUI.m_callButton.setEnabled(false);
					    m_telCallUI.m_muteButton.setEnabled(false);
					}				
			    }
			}
		    }
		}
    }
	
    /**
     * Send Muting Request to UT when user presses Mute button on TelephoneCallUI screen
     * @param muteStatus String type object.
     * @return utResponse	UTResponse type object
     */
    private UTResponse sendMuteRequest(String muteStatus) 
    {
    	// Stays null when any of the four caught exceptions occurs; actionPerformed treats null as
    	// a failed request.
    	UTResponse utResponse = null;
        try 
        {
            // A new handler is built for each request; actionPerformed passes "1" to mute and "0"
            // to unmute.
            CallMutingServiceHandler objCallMutingServiceHandler = new CallMutingServiceHandler();
            utResponse = objCallMutingServiceHandler.processService(muteStatus);
        }
        catch (UTStateFatalException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (TimeOutException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (ConnectionException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (BusinessException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
	
        return utResponse;
    }

    /**
     * Send Call Dialing Request to UT when user presses Call button on TelephoneCallUI screen.
     * @param number phone number provided by user on TelephoneCallUI screen.
     * @return utResponse UTResponse	  type object to initiate a call.
     */
    private UTResponse sendCallRequest(String number) 
    {
    	InfoBO objInfoBO =null;
    	UTResponse utResponse = null;
        TelCallServiceHandler objTelCallServiceHandler = null;
        try
        {
		    // The number goes to the handler as a plain String unless the UT is nera or TT, which
		    // get it wrapped in an InfoBO with an empty second argument and "set".
		    Object obj = number;
		    /** Nera and TT UTs expect the number wrapped in an InfoBO */
		    if (m_strUTName.equalsIgnoreCase("nera") || m_strUTName.equalsIgnoreCase("TT")) 
		    {
				objInfoBO = new InfoBO(obj, "", "set");
				obj = objInfoBO;
		    }
		    objTelCallServiceHandler = new TelCallServiceHandler();	        
		    utResponse = objTelCallServiceHandler.processService(obj);
		    // The log entry is written only when processService returns without an exception; it
		    // is the "calling" label followed by the number.
		    s_LogController.addLogMsg ("network", "info", (String)m_screenLabelsHashMap.get("calling") + number);
        }
        catch (UTStateFatalException e) 
        {
            MessageHandler.displayMessage(e.getMessage());           
        }
        catch (TimeOutException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (ConnectionException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (BusinessException e) 
        {
            MessageHandler.displayMessage(e.getMessage());
        }
	
        // Returns null after a caught exception, otherwise whatever the handler returned.
        return utResponse;
    }
}
