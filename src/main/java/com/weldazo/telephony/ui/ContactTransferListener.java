package com.weldazo.telephony.ui;

import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Puts the number of the contact selected in the address book of the in-call
 * tab into the number field of its headset panel.
 */
public class ContactTransferListener implements ActionListener
{
    private InCallTelephonyTab m_inCallTab;

    /**
     * @param inCallTab the in-call telephony tab
     */
    public ContactTransferListener(InCallTelephonyTab inCallTab)
    {
        m_inCallTab = inCallTab;
    }

    /**
     * @param evt ActionEvent
     */
    public void actionPerformed(ActionEvent evt)
    {
        String phNumber = new ContactManager().getPhoneNumber();
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"Phone number from contacts is "+phNumber);
        // setNumber enables Call and VMail only for a non-empty number. An empty number leaves
        // both buttons unchanged.
        m_inCallTab.getHeadsetpanel().setNumber(phNumber);
    }
}
