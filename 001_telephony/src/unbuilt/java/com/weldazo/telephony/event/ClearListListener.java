/*
 * Clears one of three call-history lists (missed, dialled or received) shown in the telephony
 * tab's phone-numbers view. On each action it checks that the launch pad is connected and asks the
 * user to confirm. It then picks the list from the view's selected index and, using checkNotAvail,
 * refuses with an information dialog when that list holds nothing to clear. Otherwise it passes
 * the list and a quoted list tag to TelephonyServiceManager.clearHistory. When the service
 * manager's cpbw flag is then set, it refreshes the table with a single blank contact and reports
 * success. Dialog texts come from the "telTab" screen labels loaded in the constructor.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.DialledCallsTableModel;
import com.weldazo.telephony.ui.MissedCallsTableModel;
import com.weldazo.telephony.ui.PhoneNumbersUI;
import com.weldazo.telephony.ui.ReceivedCallsTableModel;
import com.weldazo.telephony.ui.TelephonyTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;

public class ClearListListener implements ActionListener
{
    
    TelephonyTab m_TelephonyTab;
    
    PhoneNumbersUI m_phonenumbersUi;
    
    List list;
    
    String iconPath2 = "";

    ImageIcon icon2=null;
    
    String iconPath3 = "";

    ImageIcon icon3=null;
    
    /**
     * Holds the "telTab" labels used for every dialog title and message and for the NotAvail text.
     * It stays null if loading fails in the constructor.
     */
    private Map m_screenLabelsHashMap;
    
    public ClearListListener(TelephonyTab tab)
    {
        m_TelephonyTab=tab;
        m_phonenumbersUi=tab.getPhoneNumbersUI();
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        icon2  = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
        
        iconPath3 = "com/weldazo/startup/resource/images/Alert.gif";
        icon3  = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath3));
        // A missing or unreadable label resource only shows the exception text; the listener is
        // still built.
        try
        {
            this.m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telTab");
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
    
    public void actionPerformed(ActionEvent arg0)
    {
        List list=new ArrayList();
        // Without a connection, nothing is read or cleared, and the CIF_0002 code is passed to
        // MessageHandler instead.
        if (!LaunchPadModel.getLaunchPadModel().isConnectedToUT()) 
        {
            MessageHandler.displayMessage("CIF_0002");
            return;
        }
        
        // Index 0, 1 or 2 selects the missed, dialled or received table in the switch below. Any
        // other index lets the confirmed action do nothing.
        int i=m_phonenumbersUi.getSelectedIndex();
        
        // A contact with four empty fields, wrapped in a one-element list, is what a table is
        // refreshed with after a successful clear.
        Contact c	= new Contact("","","","");
        List<Contact> temp=new ArrayList<Contact>();
        temp.add(c);
        
        // Title and message come from the label map, and only a return of 0 from the confirm
        // dialog goes on to clear.
        int okIndex=JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearListMsg"),(String)m_screenLabelsHashMap.get("clear"),0,1);
        if(okIndex==0)
        {
            boolean na;
        switch(i)
        {
            case 0:      //  when missed calls table is selected
            	
                MissedCallsTableModel mt=(MissedCallsTableModel)m_phonenumbersUi.getMissedCallsTable().getModel();
                System.out.println("ClearListListener.actionPerformed()"+mt.getMissedCallslist().size());
                // A false result means the list has nothing to clear, so the user is told the list
                // is unavailable and the method returns before anything is deleted.
                na=checkNotAvail(mt.getMissedCallslist());
                if(!na){
                	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("listMCnotavail"),(String)m_screenLabelsHashMap.get("info"),1,icon3);
                    return;
                }
                
                list=mt.getMissedCallslist();
                // The tag passed here carries literal double-quote characters around the letters,
                // not just the two letters.
                deleteHistory(list,"\"MC\"");
                list=null;
            	System.out.println("ClearListListener.actionPerformed()"+TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw());
            	
                // The table is refreshed and success reported only when the cpbw flag is true
                // after clearHistory returns. Otherwise the table is left unchanged and no dialog
                // appears.
                if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw())
                {
                    m_phonenumbersUi.refreshTable(temp,"missed");   
                	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearlist"),(String)m_screenLabelsHashMap.get("info"),1,icon3);
                }                
                break;
            case 1:       //  when dialed calls table is selected
                DialledCallsTableModel dt=(DialledCallsTableModel)m_phonenumbersUi.getDialledCallsTable().getModel();
                na=checkNotAvail(dt.getdialledcallsList());
                if(!na){
                	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("listDCnotavail"),(String)m_screenLabelsHashMap.get("info"),1,icon3);
                    return;
                }
                
                list=dt.getdialledcallsList();
                // Same sequence as the missed case, using the DC tag, the dialled table and the
                // listDCnotavail message.
                deleteHistory(list,"\"DC\"");
            	System.out.println("ClearListListener.actionPerformed()"+TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw());
            	
                if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw())
                {
                	m_phonenumbersUi.refreshTable(temp,"dialled");    
                	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearlist"),(String)m_screenLabelsHashMap.get("info"),1,icon3);
                }                
                break;
            case 2:       //  when received calls table is selected
                ReceivedCallsTableModel rt=(ReceivedCallsTableModel)m_phonenumbersUi.getReceivedCallsTable().getModel();
                na=checkNotAvail(rt.getreceivedCallsList());
                if(!na){
                	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("listRCnotavail"),(String)m_screenLabelsHashMap.get("info"),1,icon3);
                    return;
                }
                
                list=rt.getreceivedCallsList();
                // Same sequence again for received calls, with the RC tag and the listRCnotavail
                // message.
                deleteHistory(list,"\"RC\"");
            	System.out.println("ClearListListener.actionPerformed()"+TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw());
            	
                if(TelephonyServiceManager.getTelephonyServiceManager().isM_cpbw())
                {
                    m_phonenumbersUi.refreshTable(temp,"received");
                	JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),(String)m_screenLabelsHashMap.get("clearlist"),(String)m_screenLabelsHashMap.get("info"),1,icon3);
                }                
                break;
        }
        }
    }
    
                /**
                 * Returns true when the list has an entry worth clearing: any list of two or more,
                 * or a single non-null contact whose phone1 is non-empty and differs, ignoring
                 * case, from the NotAvail label. For example, if that label were "None", a lone
                 * contact with phone1 "NONE" gives false, an empty list gives false, and two
                 * entries give true whatever they hold.
                 */
                private boolean checkNotAvail(List list)
                {
                    String notAvail=(String)m_screenLabelsHashMap.get("NotAvail");
                    boolean b=false;
                    if(list.size()==0){
                        b=false;
                    }
                    else if(list.size()==1){
                        Contact c=(Contact)list.get(0);
                        if(c!=null && !c.getPhone1().equalsIgnoreCase(""))
                        {
                            if(!c.getPhone1().equalsIgnoreCase(notAvail)){
                            b=true;
                            }
                            else{
                                b=false;
                            }
                        }
                        else{
                            b=false;
                        }
                    }
                    else{
                        b=true;
                    }
                    System.out.println("checkNotAvail>>>>>>><<<<<<<<"+b+""+list.size());
                    return b;
                 }
                /**
                 * Forwards the list and its tag unchanged to clearHistory.
                 */
                private void deleteHistory(List list,String string){
                    TelephonyServiceManager.getTelephonyServiceManager().clearHistory(list,string);
                }
}
