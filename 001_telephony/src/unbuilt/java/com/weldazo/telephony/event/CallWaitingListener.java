/*
 * Handles the button commands of the call-waiting tab. Apply and Save push the tab's edited
 * settings out through TelephonyCommandManager.applyCCWA, Save and Cancel close the telephony
 * window, and CurrentValues queries the current setting and reloads the tab. Every command that
 * issues a call-waiting command first sets the shared message flag on the TelephonyServiceManager
 * singleton: false before applying and true before querying. Each of those commands ends with
 * UpdateUIDataFromUT to reload the tab. Any other action command is ignored.
 */
package com.weldazo.telephony.event;

import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.service.utility.TelClassHelper;
import com.weldazo.telephony.ui.CallWaitingTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CallWaitingListener implements ActionListener
{
    private CallWaitingTab m_callWaitingTab;
    
    /**
     * Starts false, and every assignment here is to false, so Save always takes its sending
     * branch.
     */
    private boolean        m_bApplySaveFlag;    
    
    public CallWaitingListener(CallWaitingTab callWaitingTab)
    {
        this.m_callWaitingTab = callWaitingTab;
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        String classValue = "";

        if (evt.getActionCommand().equals("Apply"))
        {
            m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            m_bApplySaveFlag = false;
            System.out.println("In CallWaitingListener ");
            // Order matters: the tab's values go into the model first, then applyCCWA is issued,
            // then the tab is reloaded.
            m_callWaitingTab.setUpdateModel();
            TelephonyCommandManager.getInstance().applyCCWA();
            TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(
                    false);
            m_callWaitingTab.setCursor(null);
            m_callWaitingTab.UpdateUIDataFromUT();

        }

        else if (evt.getActionCommand().equals("Save"))
        {
            if (!m_bApplySaveFlag)
            {
                m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));                
                m_callWaitingTab.setUpdateModel();
                TelephonyCommandManager.getInstance().applyCCWA();
                TelephonyServiceManager.getTelephonyServiceManager()
                .setMessageFlag(false);
                m_callWaitingTab.setCursor(null);
                m_callWaitingTab.UpdateUIDataFromUT();
            }
            else
            {
                m_bApplySaveFlag = false;
            }
            // Reached from both branches, so Save always closes the window.
            m_callWaitingTab.getTelephonyWindow().close();
        }

        else if (evt.getActionCommand().equals("Cancel"))
        {
            m_callWaitingTab.getTelephonyWindow().close();
        }   
        else if (evt.getActionCommand().equals("CurrentValues"))
        {
            m_callWaitingTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            TelephonyServiceManager.getTelephonyServiceManager().setMessageFlag(
            true);

            // The class value for the query comes from TelClassHelper for "Voice". It is combined
            // with the literal "1" and "2" fields into the CCWAInfo that is set as input before
            // CurrCCWA runs.
            classValue =  TelClassHelper.getClassX("Voice");

            TelephonyServiceManager.getTelephonyServiceManager().setInputData(
                    new CCWAInfo("1", "2", classValue));
            TelephonyCommandManager.getInstance().CurrCCWA();
            m_callWaitingTab.UpdateUIDataFromUT();
            // Unlike Apply, the cursor is reset only after the tab has been reloaded.
            m_callWaitingTab.setCursor(null);                
        }
        
    }
}
