/*
 * Copies a phone number chosen through a new ContactManager into the telephony tab's call UI: each
 * action asks getPhoneNumber for the number, logs it at debug level and passes it to addNum.
 */
package com.weldazo.telephony.ui;

import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class AddPhoneNumberListener implements ActionListener
{
    TelephonyTab m_telephonyTab = null;
    /**
     * @param  telTab
     */
    public AddPhoneNumberListener(TelephonyTab telTab)
    {
        super();
        m_telephonyTab = telTab;
    }
    /**
     * @param  evt
     */
    public void actionPerformed(ActionEvent evt)
    {
        //contact manager will return phone number thru this method
    	ContactManager contactManager = new ContactManager();
        String phNumber = contactManager.getPhoneNumber();
        LogController.getLogController().addLogMsg("debug", "info",
        		getClass().getName()+":"+"Phone number from contacts is "+phNumber);
        // addNum receives exactly what getPhoneNumber returned, with no further checks here.
        m_telephonyTab.getTelephoneCallUI().addNum(phNumber);
    }
}
