/*
 * Handles the button commands of the caller-ID tab, which covers two settings sent by separate
 * commands, applyClip and applyClir. The tab keeps a flag for each. Apply and Save send only the
 * settings whose flag is set, reload the tab after each send, and then clear that flag, so a
 * repeated Apply sends nothing. Save then closes the telephony window, and Cancel closes it
 * without sending. CurrentValues queries both settings in turn and reloads the tab after each
 * query. The "callerID" screen labels are loaded once in the constructor.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallerIDTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.MissingResourceException;

public class CallerIDListener implements ActionListener
{
    private CallerIDTab  m_callerIdTab;
    /**
     * Filled once, when the class loads, through getLogger, which yields null if the log
     * controller cannot be obtained.
     */
    private static LogController s_LogController = getLogger();
    private Map m_screenLabelsHashMap;
    
    public CallerIDListener(CallerIDTab callerIdTab)
    {
        this.m_callerIdTab = callerIdTab;
        // If the label resource is missing or unreadable, the exception text is shown through
        // MessageHandler and the map stays null. Construction still completes.
        try
        {
            this.m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callerID");
        }
        catch (FileNotFoundException e)
        {
          MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (MissingResourceException e)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }
    }
    public void actionPerformed(ActionEvent evt)
    {
        System.out.println("In CallerIDEventHandler ");

        if (evt.getActionCommand().equals("Apply"))
        {                
            boolean m_bApplySaveFlag = true;
            // setModuleBoData runs before either flag is tested. The flags then decide which of
            // the two settings are sent.
            m_callerIdTab.setModuleBoData();

            // The message flag is cleared once, and only when at least one setting will be sent.
            // With neither flag set, Apply issues no command.
            if (m_callerIdTab.isS_bClipFlag() || m_callerIdTab.isS_bClirFlag())
            {
                TelephonyServiceManager.getTelephonyServiceManager()
                        .setMessageFlag(false);
            }

            if (m_callerIdTab.isS_bClipFlag())
            {
                TelephonyCommandManager.getInstance().applyClip();
                m_callerIdTab.updateUIDatafromUT();
                // Clearing the flag after the send means the next Apply skips CLIP unless the tab
                // sets the flag again.
                m_callerIdTab.setS_bClipFlag(false);
            }

            // Tested independently of CLIP, so with both flags set both commands run, CLIP first,
            // and the tab is reloaded twice.
            if (m_callerIdTab.isS_bClirFlag())
            {
                TelephonyCommandManager.getInstance().applyClir();
                m_callerIdTab.updateUIDatafromUT();
                m_callerIdTab.setS_bClirFlag(false);
            }
        }
        else if (evt.getActionCommand().equals("Save"))
        {
            // Same sequence as Apply, followed by closing the window.
            m_callerIdTab.setModuleBoData();

            if (m_callerIdTab.isS_bClipFlag() || m_callerIdTab.isS_bClirFlag())
            {
                TelephonyServiceManager.getTelephonyServiceManager()
                        .setMessageFlag(false);
            }

            if (m_callerIdTab.isS_bClipFlag())
            {
                TelephonyCommandManager.getInstance().applyClip();
                m_callerIdTab.updateUIDatafromUT();
                m_callerIdTab.setS_bClipFlag(false);
            }

            if (m_callerIdTab.isS_bClirFlag())
            {
                TelephonyCommandManager.getInstance().applyClir();
                m_callerIdTab.updateUIDatafromUT();
                m_callerIdTab.setS_bClirFlag(false);
            }
            
                // The window closes even when neither flag was set and nothing was sent.
                m_callerIdTab.getTelephonyWindow().close();
            }

            else if (evt.getActionCommand().equals("Cancel"))
            {
                m_callerIdTab.getTelephonyWindow().close();
            }  
            else if (evt.getActionCommand().equals("CurrentValues"))
            {
                m_callerIdTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // The flag is set true once, before both queries. The tab is reloaded after each
                // query, so it shows the CLIP result before CLIR is queried.
                TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(
                true);
                TelephonyCommandManager.getInstance().currClip();                   
                m_callerIdTab.updateUIDatafromUT();                    
                TelephonyCommandManager.getInstance().currClir();
                m_callerIdTab.updateUIDatafromUT();
                m_callerIdTab.setCursor(null);                
            }
        }
        /**
         * Swallows an IOException from LogController.getLogController and returns null instead of
         * throwing.
         */
        private static LogController getLogger()
        {
            LogController logController = null;

            try
            {
                logController = LogController.getLogController();
            }
            catch (IOException ioe)
            {
            }
            return logController;
        }
    }
