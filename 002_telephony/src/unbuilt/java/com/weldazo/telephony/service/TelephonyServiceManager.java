/*
 * Singleton front for telephony settings and call-log commands. Most methods only forward to the
 * shared data model returned by TelephonyDataModelBo.getTelphonyServiceBo(), so state set here is
 * seen by every user of that model. The rest drive phone commands by name through ActionManager
 * and read the answers back from ContactManager, where a null response list means the command
 * failed. Parameters such as the storage or the write index must be set on ContactManager before
 * the matching command is performed.
 */
package com.weldazo.telephony.service;

import com.weldazo.commonlib.ActionManager;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.Model.TelephonyDataModelBo;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.TELClassX;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TelephonyServiceManager
{
	private static TelephonyServiceManager m_telMgr;
	private boolean error;
	/**
	 * Outcome of the last clearHistory; it stays true only when the storage selection and every
	 * write got a non-null response.
	 */
	boolean m_cpbw=true;
	
	private Map<String,String> m_screenLabelsHashMap;
	
	String commandName;
	/**
	 * Loads the phoneNumUI labels used for the notAvail placeholder; on FileNotFoundException only
	 * a console line is printed.
	 */
	private TelephonyServiceManager()
	{
		try
		{
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("phoneNumUI");
		} catch (FileNotFoundException e)
		{
			System.out.println("Exception"+e);
		}
	}

	/**
	 * Creates the single instance on the first call and returns that same instance afterwards.
	 */
	public static TelephonyServiceManager getTelephonyServiceManager() {
		if( m_telMgr == null )
		{
			m_telMgr = new TelephonyServiceManager();
		}
		return m_telMgr;
	}

	/**
	 * Returns ActionManager's result for the named action; the command answers themselves are read
	 * separately from ContactManager or the data model.
	 */
	public boolean performAction(String actionString) {
		return ActionManager.getActionManager().performAction(actionString);
	}

	public void setError(boolean err) {
		error = err;
	}

	public boolean isError() {
		return error;
	}
	
	public List<TELClassX> getClassXList() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getClassXList();
	}
	
	public void setClassX(Object object) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strClass(object);
	}
	public String getClassX()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strClass();
	}
	
	public String getM_strReason() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strReason();
	}

	public void setM_strReason(String reason) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strReason(reason);
	}
	
	public void clearCCFCInfo()
	{
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCInfo();
	}
	
	public HashMap<String,CCFCInfo> getM_voiceSettingsMap()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_voiceSettingsMap();
	}
	
	public HashMap<String,CCFCInfo> getM_dataSettingsMap()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_dataSettingsMap();
	}
	public HashMap<String,CCFCInfo> getM_FAXSettingsMap(){
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_FAXSettingsMap();
	}
	public HashMap<String,CCFCInfo> getM_SMSSettingsMap(){
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_SMSSettingsMap();
	}
	public void saveCallForwardingSettingsInMemory(CCFCInfo info,String classX,String reason)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallForwardingSettingsInMemory(info,classX,reason);
	}
	public void clearCCFCSettings(){
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCSettings();
	}
	
	public CLIPInfo getCLIPBO()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getClipBO();
	}
	public void setCLIPBo(CLIPInfo clipinfo)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().setClipBO(clipinfo);
	}
	
	public boolean getMessageFlag(){
		return TelephonyDataModelBo.getTelphonyServiceBo().isM_bMessageFlag();
	}
	public void setMessageFlag(boolean b){
		TelephonyDataModelBo.getTelphonyServiceBo().setM_bMessageFlag(b);
	}
	public void setCLCKBO(CLCKInfo info)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKBO(info);
	}
	public void saveCallBarringSettingsInMemory(
			CLCKInfo clckInfo, String classX, String reason) {
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallBarringSettingsInMemory(clckInfo,classX,reason);
	}
	public void clearCLCKBo()
	{
		TelephonyDataModelBo.getTelphonyServiceBo().clearCLCKBo();
	}
	
	public List<CLCKInfo> getCLCKRespList()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CLCKRespList();
	}
	public String getCLCKFac(){
		
		return TelephonyDataModelBo.getTelphonyServiceBo().getCLCKFac();
	}
	public Map<String, CLCKInfo> getCallBarrvoiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBvoiceSettingsMap();
	}
	public Map<String, CLCKInfo> getCallBarrdataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBdataSettingsMap();
	}
	public Map<String, CLCKInfo> getCallBarrFAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBFAXSettingsMap();
	}
	public Map<String, CLCKInfo> getCallBarrSMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBSMSSettingsMap();
	}

	
	/**
	 * Fills the call history's missed, dialled and received lists from the phone's call storages,
	 * using a placeholder list wherever data is unavailable.
	 */
	public void getCallLogs()
	{
		
		boolean mc=false,rc=false,dc= false;
		List<Contact> notAvailList=new ArrayList<Contact>();
		
		// The placeholder contact carries the notAvail label in two constructor fields and as its
		// time and duration. The same list instance is shared by every history list that receives
		// it.
		String msg=m_screenLabelsHashMap.get("notAvail");
		
		Contact contact = new Contact("",msg, "", msg,"");
		contact.setM_strTime(msg);
		contact.setM_strDuration(msg);
		notAvailList.add(contact);
		
		CallHistory callhistory = TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
		performAction("cpbs_test");
		// A null answer to cpbs_test means the supported storages are unknown, so all three lists
		// get the placeholder and no further command is sent.
		if(ContactManager.getObj().getCPBSRespList()==null)
		{
			callhistory.setDialledCallsList(notAvailList);
			callhistory.setMissedCallsList(notAvailList);
			callhistory.setReceivedCallsList(notAvailList);
			System.out.println("TelephonyServiceManager.getCallLogs()"+contact.getPhone1());
			return;
		}
		else
		{
			// Iterates a copy, so the later cpbs_set commands issued through sendRequest, which
			// change ContactManager state, do not touch the list being walked.
			List<String> m_list = ContactManager.getObj().getCPBSRespList();
			List<String> list = new ArrayList<String>();
			for(int i=0; i< m_list.size(); i++)
			{
				list.add(m_list.get(i));
			}
			System.out.println(" Size of the list is CPBS Test" + list.size());
			System.out.println("Values in the List is :::" + list);
			Iterator<String> it= list.iterator();
			while(it.hasNext())
			{
				String type=(String)it.next();
				
//				set the text to cpbs_set "MC"
				if(type.equalsIgnoreCase("MC"))
				{
					ContactManager.getObj().setM_Storage("\"MC\"");
					mc=true;
					List<Contact> missedCallsList = sendRequest();
					callhistory.setMissedCallsList(missedCallsList);
					
				}
				else if(type.equalsIgnoreCase("DC"))
				{
					ContactManager.getObj().setM_Storage("\"DC\"");
					List<Contact> dialledCallsList = sendRequest(); 
					callhistory.setDialledCallsList(dialledCallsList);
					dc= true;
					System.out.println("TelephonyServiceManager.getCallLogs()"+list.size());
				}
				else if(type.equalsIgnoreCase("RC"))
				{
					rc=true;
					ContactManager.getObj().setM_Storage("\"RC\"");
					List<Contact> receivedCallsList = sendRequest();
					callhistory.setReceivedCallsList(receivedCallsList);
				}
			}
			// Each of the three storages missing from the answer gets the placeholder; for an
			// answer of SM, MC, RC, the dialled list ends up as the placeholder.
			if(!mc)
			{
				List<Contact> list1=new ArrayList<Contact>();
				list1.add(contact);
				callhistory.setMissedCallsList(notAvailList);
			}
			if(!dc)
			{
				List<Contact> list1=new ArrayList<Contact>();
				list1.add(contact);
				callhistory.setDialledCallsList(notAvailList);
			}
			if(!rc)
			{
				List<Contact> list1=new ArrayList<Contact>();
				list1.add(contact);
				callhistory.setReceivedCallsList(notAvailList);
			}
		}
		
	}
	/**
	 * Selects the storage set beforehand through setM_Storage, then runs cpbr_test and cpbr_set in
	 * that order and returns the contacts read. A null response at any step, a String response or
	 * an empty list yields a one-element placeholder list, so the result is never empty.
	 */
	private List<Contact> sendRequest() 
	{
		List<Contact> notAvailList=new ArrayList<Contact>();
		
		String msg=m_screenLabelsHashMap.get("notAvail");
		Contact contact= new Contact("",msg, "", msg,"");
		contact.setM_strTime(msg);
		contact.setM_strDuration(msg);
		notAvailList.add(contact);
		
		List<Contact> cpbrinfolist = new ArrayList<Contact>();
		performAction("cpbs_set");
		if(ContactManager.getObj().getCPBSRespList()==null)
		{
			cpbrinfolist.add(contact);
			
		}
		else
		{
			performAction("cpbr_test");
			if(ContactManager.getObj().getCPBRRespList()==null)
			{
				cpbrinfolist.add(contact);
			}
			else
			{
				performAction("cpbr_set");
				
				if(ContactManager.getObj().getCPBRRespList()==null)
				{
					cpbrinfolist.add(contact);
				}
				else
				{
					// The read response is typed Object: a String is treated like a missing
					// answer, while a list is copied element by element.
					Object obj = ContactManager.getObj().getCPBRRespList();
					if(obj instanceof String)
					{
						cpbrinfolist.add(contact);
					}
					else
					{
						List<Contact> list = (List)obj;
						if(list.isEmpty())
						{
							cpbrinfolist.add(contact);
						}
						else
						{
							for(int i=0; i<list.size();i++)
							{
								cpbrinfolist.add(list.get(i));
							}
						}
						
					}
				}
			}
		}
		return cpbrinfolist;
	}
	
	
	public void setCallHistory(CallHistory callHistory)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().setM_callHistory(callHistory);
	}
	public CallHistory getcallhistory(){
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
	}

	/**
	 * The storage string is used as given, so the caller must supply it in the form the phone
	 * expects, such as the quoted names used by getCallLogs. Callers read the outcome afterwards
	 * through isM_cpbw.
	 */
	public void clearHistory(List contactList,String storage) 
	{
		m_cpbw=true;
		ContactManager.getObj().setM_Storage(storage);
		performAction("cpbs_set");
		if(ContactManager.getObj().getCPBSRespList()==null)
		{
			m_cpbw=false;
		}
		else
		{
			sendReqClear(contactList);
		}
	}
	
	
	
	/**
	 * Sends one cpbw_set per contact, each after setting that contact's index as the command
	 * parameter. It stops at the first null response, and entries handled before that point are
	 * not rolled back.
	 */
	private void sendReqClear(List contactList )
	{
		
		
		for(int i=0; i<contactList.size(); i++)
		{
			Contact contact = (Contact)contactList.get(i);
			// set the text field to the contact index
			ContactManager.getObj().setCPBWParams( contact.getIndex());
			performAction("cpbw_set");
			if(ContactManager.getObj().getCPBWRespList()==null)
			{
				m_cpbw=false;
				break;
			}
		}
	}
	public boolean isM_cpbw() 
	{
		return m_cpbw;
	}
	
	public void clearCallBarringSettings(){
		TelephonyDataModelBo.getTelphonyServiceBo().clearCallBarringSettings();
	}
	public Object getInputData()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
	}
	
	public void setInputData(Object obj)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().setInPutData(obj);
	}
	public Object getCommandResponse()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getCommandResp();
	}
	/**
	 * Clears the previous command response first, so that getCommandResponse afterwards reflects
	 * only this action.
	 */
	public boolean sendCommand(String action)
	{
		clearCommandResponse();
		return performAction(action);
	}
	
	private void clearCommandResponse(){
		TelephonyDataModelBo.getTelphonyServiceBo().clearCommandResponse();
	}
	public String getCMUTResponse()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getCMUTResp();
	}

	public void setCMUTResponse(String response)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().setCMUTResp(response);
	}
}
