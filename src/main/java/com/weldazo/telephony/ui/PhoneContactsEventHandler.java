/*
 * Reads the three call-history lists (missed, dialled and received calls) from the terminal for
 * the phone contacts screen. getPhoneContacts first runs the CPBS test handler to learn which
 * memory types exist, then calls sendRequest for each one it knows; sendRequest selects that
 * memory with a CPBS set and reads it with a CPBR read. A missing, erroneous or empty answer is
 * replaced by a one-entry list holding the "notAvail" label from the "phoneNumUI" resources, so a
 * list that is filled in is never empty. Terminal exceptions raised along the way are shown to the
 * user and end the scan early.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.service.CPBRServiceHandler;
import com.weldazo.telephony.service.CPBSServiceHandler;
import com.weldazo.telephony.service.TelephonyServiceProcessor;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

public class PhoneContactsEventHandler 
{

    private CPBRServiceHandler m_cpbrSH = new CPBRServiceHandler();
    private CPBSServiceHandler m_cpbsSH = new CPBSServiceHandler();
    /**
     * Set when the CPBS test lists the matching memory type; they are never cleared in this class.
     */
    private boolean m_bMCFlag;
    private boolean m_bDCFlag;
    private boolean m_bRCFlag;
  private Map m_screenLabelsHashMap;

  /**
   * If the resources fail to load, the map stays null, and getPhoneContacts then throws a
   * NullPointerException at its first label lookup.
   */
  public PhoneContactsEventHandler()
  {
      try
      {
          m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("phoneNumUI");
      }
      catch(FileNotFoundException e)
      {
            MessageHandler.displayMessage(e.getMessage());
      }
     catch(MissingResourceException e)
     {
          MessageHandler.displayMessage(e.getMessage());
     }     
      
  }

    /**
     * Gets the all three call history list.
     *
     * @return CallHistory
     */
    public CallHistory getPhoneContacts()
    {
        CallHistory callHistory = new CallHistory();
        List notAvailList = new ArrayList();
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + " NOT AVAIL " +m_screenLabelsHashMap.get("notAvail"));

       // One placeholder list object is shared by all three history lists on the failure paths
       // below.
       notAvailList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"),""));
        try
        {
            // The response is cast to a List, and each of its elements is cast to a String
            // memory-type name.
            UTResponse utResponse = (new TelephonyServiceProcessor()).processService("CPBSTestFunctionHandler");
            if(utResponse == null)
            {
                LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "Response of CPBS command is null");
                callHistory.setMissedCallsList(notAvailList);
                callHistory.setReceivedCallsList(notAvailList);
                callHistory.setDialledCallsList(notAvailList);
                return callHistory;
            }
            if(utResponse.hasErrors())
            {
                 MessageHandler.displayMessage((String)utResponse.getError(),"event");
                 callHistory.setMissedCallsList(notAvailList);
                 
                callHistory.setReceivedCallsList(notAvailList);
                 
                callHistory.setDialledCallsList(notAvailList);
                 return callHistory;
            }
             List list = (List)utResponse.getResponse();
             LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" +"CPBS Test commadn response size******** " + list.size());
             Iterator lItr = list.iterator();
             List cpbrInfoList = null;
             while(lItr.hasNext())
             {
                  String type = (String)lItr.next();
                  LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" +"Memory TYPE ********************8 " + type);
                  // Types are matched ignoring case, and any other type is skipped; a type listed
                  // twice is read twice, and the later list replaces the earlier one. History
                  // lists for types not listed are left as CallHistory creates them.
                  if(type.equalsIgnoreCase("MC"))
                  {
                       m_bMCFlag = true;
                       // The quotes are part of the storage argument handed to the CPBS handler.
                       cpbrInfoList = sendRequest("\"MC\"", "missed");
                       callHistory.setMissedCallsList(cpbrInfoList);
                  }else if(type.equalsIgnoreCase("DC"))
                  {
                      m_bDCFlag = true;
                      cpbrInfoList = sendRequest("\"DC\"", "dialled");
                      callHistory.setDialledCallsList(cpbrInfoList);
                  }else if(type.equalsIgnoreCase("RC"))
                  {
                      m_bRCFlag = true;
                      cpbrInfoList = sendRequest("\"RC\"", "received");
                      callHistory.setReceivedCallsList(cpbrInfoList);
                  } 
             }
          }
          catch(UTStateErrorException e)
          {
               
               MessageHandler.displayMessage(e.getMessage());
          }
          catch(UTStateFatalException e)
          {
               
               MessageHandler.displayMessage(e.getMessage());
          }
          catch(TimeOutException e)
          {
               
               MessageHandler.displayMessage(e.getMessage());
          }
          catch(ConnectionException e)
          {
               
               MessageHandler.displayMessage(e.getMessage());
          }
          catch(BusinessException e)
          {   
               MessageHandler.displayMessage(e.getMessage());      
          }
        return callHistory;
    }

    /**
     * Send request.
     *
     * @param storageType the storage type
     * @param type the type
     *
     * @return the list
     *
     * @throws UTStateFatalException the uT state fatal exception
     * @throws TimeOutException the time out exception
     * @throws ConnectionException the connection exception
     * @throws BusinessException the business exception
     */
    public List sendRequest(String storageType, String type) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
        // The CPBR read is only attempted after the CPBS set for storageType returns without
        // errors, since the CPBR call carries no storage argument of its own.
        List cpbrInfoList = new ArrayList();
        //Get the CPBR for the "storageType" 

            //Set memory using CPBS
        UTResponse response = m_cpbsSH.processService(storageType);
         
        // The response is logged before the null check, guarded so that a null response logs as
        // null.
        LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "In PhoneContactsEventHandler: CPBS Set command^^^^^^^^ " + (response == null ? null : response.getResponse()));
        if(response == null)
        {
           
            LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "Response of CPBS command is null");

            cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"),""));
        }
        else if(response.hasErrors())
        {
             MessageHandler.displayMessage((String)response.getError(),"event");
             cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"),""));
        }
        else
        {
          
            response = (new TelephonyServiceProcessor()).processService("CPBRFunctionHandler");
            LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "In PhoneContactsEventHandler: CPBR Read command^^^^^^^^ "+ (response == null ? null : response.getResponse()));
            // A null read response and an error response both give the placeholder, but only the
            // error one shows a message.
            if(response == null || response.hasErrors())
            {
                 if(response != null) MessageHandler.displayMessage((String)response.getError());
                 cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"),""));
            }
            else
            {
           
                LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+"In PhoneContactsEventHandler: Got response of CPBS Read command else part^^^^^^^^ ");

                // A String response carries no entries and is treated like an empty read.
                if(response.getResponse() instanceof String)
                {
                		cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"),""));
                		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"+"response for cps is in phonecontacts event handler"+response.getResponse());
	               }
	               else
	               {cpbrInfoList = (List)response.getResponse();
		             	if(cpbrInfoList.isEmpty())
		             	{
		             		cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"),""));
		                	
		               }
	               }
            	}
            
        }
        return cpbrInfoList;
    }
}
