/*
 * Handles the commands of the interface-status tab. Apply and Save send each row from the tab's
 * getData one at a time. Each InterfaceConfig is set as input on both CIFManager, as an
 * {interface, status} string pair, and TelephonyServiceManager; then applyINIS is issued and the
 * tab is reloaded. Save and Cancel close the telephony window, and CurrentValues queries through
 * currINIS and reloads the tab. The isdn and disableAll commands change only the tab's own state.
 * Apply, isdn and disableAll are each tested with their own if, yet one command string matches at
 * most one branch.
 */
package com.weldazo.telephony.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.NeraInterfaceStatusTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

public class NeraInterfaceStatusListener implements ActionListener
{
    private NeraInterfaceStatusTab m_neraInterfaceStatusTab;
    
    /**
     * Set when the class loads. getLogger yields null if the log controller cannot be obtained.
     */
    private static LogController s_LogController = getLogger();
    
    private Map m_screenLabelsHashMap;
    
    private ArrayList<String> list;
    
    /**
     * Starts false, and both assignments below are to false, so Save always sends the rows before
     * closing.
     */
    private boolean m_bApplySaveFlag;
    public NeraInterfaceStatusListener(NeraInterfaceStatusTab neraInterfaceStatusTab)
    {
        this.m_neraInterfaceStatusTab = neraInterfaceStatusTab;
        try
        {
            // On a missing or unreadable "neraInterface" resource the error text is shown and the
            // map stays null.
            this.m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("neraInterface");
        }
        catch (FileNotFoundException e)
        {            
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (MissingResourceException e)
        {            
            MessageHandler.displayMessage(e.getMessage());
        }

    }
    
    public void actionPerformed(ActionEvent evt)
    {
        System.out.println("In NeraInterfaceStatusEventHandler ");
        if (evt.getActionCommand().equals("Apply"))
        {
            m_bApplySaveFlag = false;            
            List inisInfoList = m_neraInterfaceStatusTab.getData();
            Iterator it = inisInfoList.iterator();
            
            // The message flag is cleared once, before the loop, not once per row.
            TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(
                    false);

            while (it.hasNext())
            {
                InterfaceConfig inisInfo = (InterfaceConfig) it.next();
                // Both inputs are replaced for each row before applyINIS, so one command is issued
                // per row, in list order. An empty list sends nothing.
                CIFManager.getCIFManager().setInputData(new String[]{inisInfo.getInterface(),
                        inisInfo.getStatus()});
                TelephonyServiceManager.getTelephonyServiceManager()
                        .setInputData(inisInfo);
                TelephonyCommandManager.getInstance().applyINIS();
                // The tab is reloaded after every row, not once at the end.
                m_neraInterfaceStatusTab.updateUIDataFromUT();
                list = null;
            }
        }
        // A plain if, not else-if, so an Apply command is also tested here and against the later
        // branches, none of which match it.
        if (evt.getActionCommand().equals("Save"))
        {
            if (!m_bApplySaveFlag)
            {
                List inisInfoList = m_neraInterfaceStatusTab.getData();
                Iterator it = inisInfoList.iterator();
                
                TelephonyServiceManager.getTelephonyServiceManager()
                        .setMessageFlag(false);

                while (it.hasNext())
                {
                    InterfaceConfig inisInfo = (InterfaceConfig) it.next();
                    CIFManager.getCIFManager().setInputData(new String[]{inisInfo.getInterface(),
                                            inisInfo.getStatus()});
                    TelephonyServiceManager.getTelephonyServiceManager()
                            .setInputData(inisInfo);
                    TelephonyCommandManager.getInstance().applyINIS();
                    m_neraInterfaceStatusTab.updateUIDataFromUT();
                }
            }

            else
            {
                m_bApplySaveFlag = false;
            }

            // Reached from both branches, so Save always closes the window.
            m_neraInterfaceStatusTab.getTelephonyWindow().close();
        }

        else if (evt.getActionCommand().equals("Cancel"))
        {
            m_neraInterfaceStatusTab.getTelephonyWindow().close();
        }        
        else if (evt.getActionCommand().equals("CurrentValues"))
        {
            m_neraInterfaceStatusTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Here the query is issued before the message flag is set to true, and the tab is
            // reloaded afterwards.
            TelephonyCommandManager.getInstance().currINIS();
            TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(
                    true);            
            m_neraInterfaceStatusTab.updateUIDataFromUT();  
            m_neraInterfaceStatusTab.setCursor(null); 
            
        }
        if (evt.getActionCommand().equals("isdn"))
        {          
            // Only records the ISDN choice on the tab; no command is sent.
            m_neraInterfaceStatusTab.setM_bIsdnFlag(true);            
        }

        if (evt.getActionCommand().equals("disableAll"))
        {            
            // When the tab reports its interface check box as disabled, the boxes are deselected
            // and the controls disabled. Otherwise the controls are enabled again.
            if(m_neraInterfaceStatusTab.isTelInterfaceCheckBoxDisable())
            {
                m_neraInterfaceStatusTab.setSelected(false);
                m_neraInterfaceStatusTab.enableDisable(false);                
            }
            
            else
            {                
                m_neraInterfaceStatusTab.enableDisable(true);    
            }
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
