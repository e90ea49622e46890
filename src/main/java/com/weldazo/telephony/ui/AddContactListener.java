/*
 * Saves the number selected in the telephony tab's phone numbers table as a contact. On each
 * action it reloads the "telTab" screen labels and reads the selected row's number from column 0
 * and its name from column 1. With no number it shows an information dialog asking for a
 * selection; otherwise it hands the pair to a new ContactManager along with the tab's contacts UI.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;

public class AddContactListener implements ActionListener
{
    TelephonyTab m_telephonyTab = null;
    private Map m_screenLabelsHashMap;
    /**
     *  Constructor
     *
     * @param telTab
     *            TelephonyTab
     */
    public AddContactListener(TelephonyTab telTab)
    {
        super();
        m_telephonyTab = telTab;
    }
    /**
    *
    * @param evt
    *            ActionEvent
    */
    public void actionPerformed(ActionEvent evt)
    {
        try
        {
            // Labels are reloaded on every click; if loading fails, the error text is shown and
            // the map keeps whatever value it held before.
            m_screenLabelsHashMap = ScreenResourceManager
                    .getScreenElements("telTab");
        }
        catch (FileNotFoundException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (MissingResourceException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }

        String num = null;
        String name = null;
        JTable table = m_telephonyTab.getPhoneNumbersUI().getTable();
        // getSelectedRow and getSelectedColumn return -1 when nothing is selected, so both must be
        // non-negative before any cell is read. The selected column only gates the read; the
        // values always come from columns 0 and 1.
        int row = table.getSelectedRow();
        int col = table.getSelectedColumn();
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"selected row is : "+row+"col is : "+col);
        if(row != -1 && col != -1)
        {
            num = (String) table.getValueAt(row, 0);
            name = (String) table.getValueAt(row, 1);
            LogController.getLogController().addLogMsg("debug", "info",
                    getClass().getName()+":"+"Name and Number is    " + name+num);
        }
        else
        {
            num = "";
            name = "";
        }

        // The empty strings from the no-selection branch and a null or empty number cell both end
        // up here, so a row without a number is not passed to savePhoneNumber.
        if (num == null || num.equals(""))
        {
            //Show message that select number 
            ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
                    .getResource("com/weldazo/startup/resource/images/Info.gif"));

            JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                    (String) m_screenLabelsHashMap.get("selectNum"),(String) m_screenLabelsHashMap.get("information"),
                    JOptionPane.INFORMATION_MESSAGE, icon);
        }
        else
        {
            // A name starting with "Time:" is not kept; the number is used as the name instead, so
            // the row ("12345", "Time: ...") is saved with name "12345" and number "12345".
            if(name.startsWith("Time:"))
               name = num;
            ContactManager contactManager = new ContactManager();
            contactManager.savePhoneNumber( name, num, m_telephonyTab.getContactsUI());
         
        }
    }
}
