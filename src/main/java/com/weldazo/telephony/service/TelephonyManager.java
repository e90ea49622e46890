/*
 * Turns telephony actions from the user interface into named function-handler requests on a
 * TelephonyServiceProcessor, and passes back either the handler's response or its error text. One
 * lazily created instance holds the screen label map, loaded once at construction, and a shared
 * processor. Every action method has the same shape: send one request, show any error through
 * MessageHandler, then return the error or the response as a String. The exception is
 * getCurrentCalls, which throws instead. getCallLogs first asks which call-log storages exist,
 * then calls sendRequest once per known storage. sendRequest selects that storage and reads its
 * entries, substituting a "notAvail" placeholder contact when nothing usable comes back.
 */
package com.weldazo.telephony.service;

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
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CSSNInfo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.CallTransferInfo;
import com.weldazo.telephony.exception.CurrentCallsException;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * Telephony Mangager class
 */
public class TelephonyManager
{
	/** s_telephonyManager is the TelephonyManager instance. */
	private static TelephonyManager s_telephonyManager;
	/** TelephonyServiceProcessor instance. */
	private TelephonyServiceProcessor m_serviceProcessor = new TelephonyServiceProcessor();
	/** map object instance for storing the screen labels */
	private Map m_screenLabelsHashMap;
	
	/** Returns a TelephonyManager instance.
	 *@return TelephonyManager instance
	 */
	public static synchronized TelephonyManager getInstance()
	{
		// The instance is created on the first call, and the method is synchronized so concurrent
		// first calls cannot build two instances.
		if(s_telephonyManager == null)
	    	 {
			s_telephonyManager =  new TelephonyManager();
		}
		return s_telephonyManager;
	}
	
	/** Private Constructor for Singleton class
	 */
	private TelephonyManager()
	{
		try
		{
			// Label loading failures are shown to the user rather than thrown, so construction
			// always completes. In that case the label map is left unassigned.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("phoneNumUI");
		}
		catch(FileNotFoundException fe)
		{
			MessageHandler.displayMessage(fe.getMessage());
		}
		catch(MissingResourceException me)
		{
			MessageHandler.displayMessage(me.getMessage());
		}
	}
	
	/** Retrieves call history, list of missed, received and dialled calls.
	 *@return  array list calls history objects
	 */
	public CallHistory getCallLogs()
	{
		CallHistory callHistory = new CallHistory();
		List notAvailList = new ArrayList();
		// This placeholder list holds one Contact whose middle field is the "notAvail" label. The
		// early-return branches reuse this same list instance for all three history lists.
		notAvailList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"), ""));
		
		try
		{
			TelephonyServiceProcessor serviceProcessor = new TelephonyServiceProcessor();
			// CPBS is sent without an argument to learn which storages exist, and the response is
			// expected to be a List of storage names as Strings. A separate processor is created
			// here, while sendRequest uses the shared field.
			UTResponse p_response = serviceProcessor.processService("CPBS");
			// processService returns null when the handler class cannot be found, instantiated or
			// accessed, because it only shows a message in those cases.
			if(p_response == null)
			{
				LogController.getLogController().addLogMsg("debug",
						"info", this.getClass().getName() + ":"+ "Response of CPBS command is null");
				callHistory.setMissedCallsList(notAvailList);
				callHistory.setReceivedCallsList(notAvailList);
				callHistory.setDialledCallsList(notAvailList);
				return callHistory;
			}
			// A handler-reported error is shown as an "event" message, and every history list
			// falls back to the placeholder.
			if(p_response.hasErrors())
			{
				MessageHandler.displayMessage((String)p_response.getError(), "event");
				callHistory.setMissedCallsList(notAvailList);
				callHistory.setReceivedCallsList(notAvailList);
				callHistory.setDialledCallsList(notAvailList);
				return callHistory;
			}
			else
			{
				// Each element is treated as a storage name. Only MC, DC and RC are matched,
				// case-insensitively, and any other name is skipped.
				List myList=(List)p_response.getResponse();
                    LogController.getLogController().addLogMsg("debug",
                            "info", this.getClass().getName() + ":" + "size of List in telmgr is ..." +myList.size());
				Iterator iterator=myList.iterator();
				while(iterator.hasNext())
				{
					String type =(String) iterator.next();
                        LogController.getLogController().addLogMsg("debug",
                                "info", this.getClass().getName() + ":" + "type in manager is.." +type);
					if(type.equalsIgnoreCase("MC"))
					{
						// The storage name is sent wrapped in double quotes, so MC goes out as
						// "MC" including the quote characters. If a later storage request throws,
						// the lists already set are kept in the returned history.
						List result = sendRequest("\"MC\"", "missed");
						callHistory.setMissedCallsList(result);
					}
					else if(type.equalsIgnoreCase("DC"))
					{
						List result = sendRequest("\"DC\"", "dialled");
						callHistory.setDialledCallsList(result);
					}
					else if(type.equalsIgnoreCase("RC"))
					{
						List result = sendRequest("\"RC\"", "received");
						callHistory.setReceivedCallsList(result);
					}				
				}      
			}
		}
		catch(UTStateErrorException ute)
		{
			// Each of these failures is shown to the user and not rethrown, so the caller always
			// gets a CallHistory, possibly only partly filled.
			MessageHandler.displayMessage(ute.getMessage());
		}
		catch(UTStateFatalException utfe)
		{
			MessageHandler.displayMessage(utfe.getMessage());
		}
		catch(TimeOutException toe)
		{
			MessageHandler.displayMessage(toe.getMessage());
		}
		 catch(ConnectionException ce)
		 {
			 MessageHandler.displayMessage(ce.getMessage());
		 } catch(BusinessException be)
			 {
				 MessageHandler.displayMessage(be.getMessage());
			 }

		// This return is reached after the loop or after any caught exception; only the null and
		// error cases return early.
		return callHistory;
	}
	
	/** Selects the given call log storage and reads its entries.
	 *@param	storage  Parameter to UT
	 *@param	status  status of call.
	 *@return ArrayList of Contact details.
	 */
	private List sendRequest(String storage, String status)throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// Every path through this method returns a list with at least one entry, either real
		// entries or the single placeholder.
		List cpbrInfoList = new ArrayList();
		// The storage-selection step uses the shared processor with the quoted storage name as its
		// argument.
		UTResponse p_response = m_serviceProcessor.processService("CPBS", storage);
		// A null here means the handler could not be built, so the read step is skipped entirely.
		if(p_response == null)
		{
			cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"), ""));
		}
		else if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError(), "event");
			cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"), ""));
		}
		else
		{
		    // The CPBR read is issued only after the selection returned without errors, and it
		    // runs on a fresh processor with no argument.
		    p_response = new TelephonyServiceProcessor().processService("CPBR");
                    if(p_response.hasErrors())
                    {
                        MessageHandler.displayMessage((String)p_response.getError());
                        cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"), ""));
                    }
                    else if(p_response.getResponse() instanceof String)
                    {
                        // A String response instead of a List is treated as "no entries" and
                        // becomes the placeholder.
                        cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"), ""));
                    }
			else
			{
				// The handler's List is used directly as the result. When it is empty, the
				// placeholder is added to that same list.
				cpbrInfoList = (List)p_response.getResponse();
				if(cpbrInfoList.isEmpty())
				{
					cpbrInfoList.add(new Contact("", (String)m_screenLabelsHashMap.get("notAvail"), ""));
				}
			}
		}
		return cpbrInfoList;
	}
	
	/** Makes call to the specified number
	 *@param	number  Phone number to make call
	 *@return String of response.
	 */
	public String makeCall(String number)throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
	    // The number goes to the TelCall handler unchanged. Errors and successes both come back as
	    // a String, so callers cannot tell them apart by type.
	    UTResponse p_response = m_serviceProcessor.processService("TelCall", number);

	    if(p_response.hasErrors())
	    {
		MessageHandler.displayMessage((String)p_response.getError());
		return (String)p_response.getError();
	    }
		return (String)p_response.getResponse();
	}	
	
	/** Makes call to mute.
	 *@param	muteStatus  to enable or disable mute call.
	 *@return String of response.
	 */
	public String muteCall(boolean muteStatus)throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
	        // The flag maps to the handler argument: true sends "1" and false sends "0".
	        String request = "0";
	        if(muteStatus == true)
	            request = "1";
		
	        UTResponse p_response = m_serviceProcessor.processService("CallMuting", request);
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Reject the call.
	 *@return String of response.
	 */
	public String rejectCall()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// The four call-waiting methods share one handler and differ only in this argument: "0"
		// reject, "1" accept, "2" swap, "3" conference.
		String parameter = "0";
		UTResponse p_response = m_serviceProcessor.processService("CallWaitingSupplimentaryServices", parameter);
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}

	/** Accepts the call.
	 *@return String of response.
	 */
	public String acceptCall()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		String parameter = "1";
		UTResponse p_response = m_serviceProcessor.processService("CallWaitingSupplimentaryServices", parameter);
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Places on hold and accepts the waiting call.
	 *@return String of response.
	 */
	public String swapCalls()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		String parameter = "2";
		UTResponse p_response = m_serviceProcessor.processService("CallWaitingSupplimentaryServices", parameter);
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Establishes multiparty.
	 *@return String of response.
	 */
	public String makeConference()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		String parameter = "3";
		UTResponse p_response = m_serviceProcessor.processService("CallWaitingSupplimentaryServices", parameter);
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Gives the list of current calls.
	 *@return List of current calls.
	 */
	public List getCurrentCalls()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// No request argument is sent; the single-argument overload passes null to the handler.
		UTResponse p_response = m_serviceProcessor.processService("CurrentCalls");
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			// Unlike the other actions, an error here is shown and then raised as
			// CurrentCallsException with code TEL_0010 instead of being returned.
			throw new CurrentCallsException("TEL_0010");
		}
		LogController.getLogController().addLogMsg("debug",
				"info", this.getClass().getName() + ":" + " no error in tele mgr for current call");
		// A successful response is assumed to be a List and is cast without checking.
		return (List)p_response.getResponse();
	}
	
	/** Disconnects all the existing calls.
	 *@return String of response.
	 */
	public String hangupCall()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// Hangup takes no argument and covers all existing calls through the single CallHangup
		// handler.
		UTResponse p_response = m_serviceProcessor.processService("CallHangup");
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** send the Dual-Tone Multi-Frequency for the charecters entered on key pad
	 *@param	value  charecter to send DTMF
	 *@return String of response.
	 */
	public String sendDTMFSounds(String value)throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// The keypad value is forwarded unchanged as the DTMF request argument.
		UTResponse p_response = m_serviceProcessor.processService("SendDTMFTones", value);
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Enables supplementary services notifications.
	 *@param	CSSIstatus  Supplementary Services I notifications
	 *@param	CSSUStatus  Supplementary Services U notifications
	 *@return String of response.
	 */
	public String enableInCallSupplimentaryServices(boolean CSSIstatus, boolean CSSUStatus)throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// Each flag maps independently to "1" or "0"; for example, (true, false) builds
		// CSSNInfo("1", "0").
		String cssi_status = "0";
		String cssu_status = "0";
		if(CSSIstatus == true)
			cssi_status = "1";
		if(CSSUStatus == true)
			cssu_status = "1";
		CSSNInfo cssnInfo = new CSSNInfo(cssi_status, cssu_status);
		// The object overload takes the request first and the handler name second, the reverse of
		// the String overload.
		UTResponse p_response = m_serviceProcessor.processService(cssnInfo, "InCallSupplimentaryServicesStatus");
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Enables Caller ID notifications.
	 *@return String of response.
	 */
	public String enableCallerIDUnsolicNotifications()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// Only enabling is offered here; the CLIPInfo is always built with "1".
		CLIPInfo clipInfo = new CLIPInfo("1");
		UTResponse p_response = m_serviceProcessor.processService(clipInfo, "CLIP");
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Enables Call Waiting notifications.
	 *@return String of response.
	 */
	public String enableCallWaitingUnsolicNotifications()throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// Only the first CCWAInfo field is set, to "1"; the other two are passed as empty strings.
		CCWAInfo ccwaInfo = new CCWAInfo("1", "", "");
		UTResponse p_response = m_serviceProcessor.processService(ccwaInfo, "CallWaiting");
		if(p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	/** Transfers call to destnation number.
	 *@param transferInfo  call tranfer info object 
	 *@return String of response.
	 */
	public String callTransfer(CallTransferInfo transferInfo)throws UTStateFatalException, TimeOutException, ConnectionException,BusinessException
	{
		// The transfer object is passed through as built by the caller, with no checks in this
		// method.
		UTResponse p_response = m_serviceProcessor.processService(transferInfo, "CallTransfer");
		if( p_response.hasErrors())
		{
			MessageHandler.displayMessage((String)p_response.getError());
			return (String)p_response.getError();
		}
		return (String)p_response.getResponse();
	}
	
	
	
	
}
