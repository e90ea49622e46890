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

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

 /**
  * TelephonyServiceManager class is main class which handles all the UI actions or Input actions/Abstraction Layer class which can be only accessible from UI
  *
  */
 public class  TelephonyServiceManager {
 /**
  * This is created on the first call to getTelephonyServiceManager, and that null check has no
  * locking.
  */
 private static TelephonyServiceManager m_telMgr;
 private boolean error;
 
 private Map<String, String> m_screenLabelsHashMap;
	
	/**
	 * Loads the screen labels used for the "not available" entries
	 */
	private TelephonyServiceManager() {
		try {
			// If the screen file is missing, the exception is only printed and the label map stays
			// null.
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("phoneNumUI");
		} catch (FileNotFoundException e) {
			System.out.println("Exception"+e);
		}
	}
	
	 
 	public static TelephonyServiceManager getTelephonyServiceManager() {
		if(m_telMgr==null) {
			m_telMgr = new TelephonyServiceManager();

		}
		return m_telMgr;
	}
	
	/**
	 * Action call to execute action commands on Action Manager
	 * 
	 * @param actionString
	 */
	public boolean performAction(String actionString) {
		
			return ActionManager.getActionManager().performAction(actionString);
		
	}
 	public void setError(boolean err) {
		this.error = err;
	}

	public boolean isError() {
		return error;
	}
	
	//========================CCFC UI related code starts here===================================
	
	public List getClassXList() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getClassXList();
	}
	public void setClassX(Object object) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strClass(object);
		
	}
	
	/**
	 * @return Returns the m_strClass.
	 */
	public String getClassX() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strClass();
	}

	public String getM_strReason() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_strReason();
	}
	
	public void setM_strReason(String reason) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_strReason(reason);
	}
	/**
	 * This method is clear the UI specific data: If user changes the class from 2,4,7 to some other which are already set 
	 */
	public void clearCCFCInfo()
	{
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCInfo();
	}

	public HashMap getM_voiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_voiceSettingsMap();
	}
	
	public HashMap getM_dataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_dataSettingsMap();
	}
	
	public HashMap getM_FAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_FAXSettingsMap();
	}
	
	public HashMap getM_SMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_SMSSettingsMap();
	}
	
	/**
	 * @param info
	 * @param classX
	 * @param reason
	 * 
	 * This method when user changes the class from UI eg changes from 1 to 2 :
	 * from bean we get the values of all services like voice,data,sms....................... and saves into Hashmap 
	 */
	public void saveCallForwardingSettingsInMemory(CCFCInfo info,String classX,String reason)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallForwardingSettingsInMemory(info,classX,reason);
	}
	

	/**
	 * This method is clear all the CCFCSettings from model
	 */
	public void clearCCFCSettings() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCCFCSettings();
		
	}

	public CLIPInfo getCLIPBO() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getClipBO();
	}
	
	public void setCLIPBo(CLIPInfo clipinfo){
		TelephonyDataModelBo.getTelphonyServiceBo().setClipBO(clipinfo);
		
	}

	public boolean getMessageFlag() {
		return TelephonyDataModelBo.getTelphonyServiceBo().isM_bMessageFlag();
	}
	
	/**
	 * The listeners set this false before apply commands and true around current-value queries.
	 */
	public void setMessageFlag(boolean b){
		TelephonyDataModelBo.getTelphonyServiceBo().setM_bMessageFlag(b);
	}
	
	public void setCLCKBO(CLCKInfo info) {

		TelephonyDataModelBo.getTelphonyServiceBo().setM_CLCKBO(info);
	}		
	public void saveCallBarringSettingsInMemory(CLCKInfo clckInfo,String classX,String string)
	{
		TelephonyDataModelBo.getTelphonyServiceBo().saveCallBarringSettingsInMemory(clckInfo,classX,string);
	}
		
	public void clearCLCKBo() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCLCKBo();
	}

	public List getCLCKRespList() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CLCKRespList();
	}

	public String getCLCKFac() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCLCKFac();
	}

	public Map getCallBarrvoiceSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBvoiceSettingsMap();
	}

	public Map getCallBarrdataSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBdataSettingsMap();
	}

	public Map getCallBarrFAXSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBFAXSettingsMap();
	}
	
	public Map getCallBarrSMSSettingsMap() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_CBSMSSettingsMap();
	}
	
	
	/**
	 * Reads the missed, dialled and received call lists into the call history.
	 */
	public void getCallLogs() {
		/** Three flag for making false */
		boolean mc = false;
		boolean rc = false;
		boolean dc = false;
		
		/** CPBSRespList to get storage type */
		List<String> m_list  ; 		
		
		/** NotAvail List */
		List<Contact> notAvailList = new ArrayList<Contact>();
		
		/** Object of class Contact with N/A values is set */
		String msg = m_screenLabelsHashMap.get("notAvail");
		// This placeholder carries the notAvail label in its text fields. A call list with no data
		// gets this single entry instead of being left empty.
		Contact contact = new Contact("",msg,"",msg,"");
		contact.setM_strTime(msg);
		contact.setM_strDuration(msg);
		notAvailList.add(contact);
		
		/** Object of class CallHistory*/
		CallHistory callhistory = TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
		
		/** Here command is sent for CPBS Test to get the storage type*/
		
		performAction("cpbs_test"); 	
		// cpbs_test must run first. A null response means no storage types, so all three lists get
		// the placeholder and the method returns.
		if (ContactManager.getObj().getCPBSRespList()==null ) { // if we haven't found any
			
			// if we don't find any callhistoty mark as n/a
			
			callhistory.setDialledCallsList(notAvailList);	
			// All three lists share the same placeholder list instance.
			callhistory.setMissedCallsList(notAvailList);
			callhistory.setReceivedCallsList(notAvailList);
			System.out.println("TelephonyServiceManager.getCallLogs()"+contact.getPhone1());
			return;
		}
		m_list = ContactManager.getObj().getCPBSRespList();
		// The loop works on a copy, so it does not depend on what the cpbs_set actions in
		// sendRequest later leave in ContactManager.
		List<String> list= new ArrayList<String>();
		for (int i = 0; i < m_list.size(); i++) {
			list.add(m_list.get(i));
		}		
		System.out.println(" Size of the list is CPBS Test"+list.size());
		System.out.println("Values in the List is :::"+list);
		
		Iterator it = list.iterator();
		while(it.hasNext()) {
			// Types are matched ignoring case, and unknown types are skipped. The quoted storage
			// name must be set before sendRequest, whose cpbs_set works on that storage.
			String type = (String) it.next();			
			//Missed Calls
			if(type.equalsIgnoreCase("MC")) {				
				ContactManager.getObj().setM_Storage("\"MC\"");				
				mc = true;
				List missedCallsList = sendRequest();
				callhistory.setMissedCallsList(missedCallsList);
										//Dialled Calls
			} else if(type.equalsIgnoreCase("DC")) {				
				ContactManager.getObj().setM_Storage("\"DC\"");				
				List dialledCallsList =	sendRequest();			
				callhistory.setDialledCallsList(dialledCallsList);					
				dc = true;
				System.out.println("TelephonyServiceManager.getCallLogs()"+list.size());
					       		//Received Calls
			} else if(type.equalsIgnoreCase("RC")) {		
				rc = true;
				ContactManager.getObj().setM_Storage("\"RC\"");
				List receivedCallsList = sendRequest();
				callhistory.setReceivedCallsList(receivedCallsList);					
			}
		}

		// A type the phone did not report gets the placeholder list, so every call list always has
		// at least one entry.
		if(!mc) {
			List list1 =new ArrayList();
			list1.add(contact);
			callhistory.setMissedCallsList(notAvailList);
		}

		if(!dc) {
			List list1 =new ArrayList();
			list1.add(contact);
			callhistory.setDialledCallsList(notAvailList);	
		}

		if(!rc) {
			List list1 =new ArrayList();
			list1.add(contact);
			callhistory.setReceivedCallsList(notAvailList);					
		}

	}
	
	/**
	 * To get List<Contact> from ContactManager
	 * 
	 * @return List<Contact>
	 */
	private List sendRequest() {
		List<Contact> notAvailList = new ArrayList<Contact>();
		String msg = m_screenLabelsHashMap.get("notAvail");
		Contact contact = new Contact("",msg,"",msg,"");
		contact.setM_strTime(msg);
		contact.setM_strDuration(msg);
		notAvailList.add(contact);
		
		List<Contact> cpbrinfolist = new ArrayList<Contact>();
		// The cpbs_set, cpbr_test and cpbr_set actions run in order. A null response at any step,
		// a String response or an empty list gives one placeholder entry, so the result is never
		// empty.
		performAction("cpbs_set");
		if (ContactManager.getObj().getCPBSRespList()==null ) {
			cpbrinfolist.add(contact);
		} else {
			performAction("cpbr_test");
			if (ContactManager.getObj().getCPBRRespList()==null) {
				cpbrinfolist.add(contact);
			} else{
				performAction("cpbr_set");
				if(ContactManager.getObj().getCPBRRespList()==null){
					cpbrinfolist.add(contact);
				} else {
					Object cpbrResp = ContactManager.getObj().getCPBRRespList();					
					if (cpbrResp instanceof String){
						cpbrinfolist.add(contact);
					} else {
						List<Contact> list = (List<Contact>)cpbrResp;
						if(list.isEmpty()){
							cpbrinfolist.add(contact);
						} else {
							// The contacts are copied into a new list rather than returning the
							// response list itself.
							for (int i = 0; i < list.size(); i++) {
								cpbrinfolist.add((Contact)list.get(i));
							}
						}
						
					}
				}
			}
					
		}	
		return cpbrinfolist;
	}
	
	/**
	 * Sets the call history information.
	 * 
	 * @param callHistory {@link CallHistory}
	 */
	public void setCallHistory(CallHistory callHistory) {
		TelephonyDataModelBo.getTelphonyServiceBo().setM_callHistory(callHistory);
	}
	
	/**
	 * Gets the call history list.
	 * 
	 * @return {@link CallHistory}
	 */
	public CallHistory getcallhistory() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getM_callHistory();
	}
	


	/**
	 * isM_cpbw reports this. It is true only when every cpbw_set in the last clear got a response;
	 * an empty list also counts as success.
	 */
	boolean m_cpbw=true;
	String commandName;
	/**
	 * This method Clears the call history based on which type the user clicks eg: Missed/Dialed Received.   
	 * 
	 * @param clearCallHistory
	 * @param string 
	 */
	public void clearHistory(List clearCallHistory, String string) {

		// It is cleared first so that a failed cpbs_set leaves isM_cpbw false.
		m_cpbw=false;
		ContactManager.getObj().setM_Storage(string);
		performAction("cpbs_set"); 		
		if (ContactManager.getObj().getCPBSRespList()!=null ) {
			sendReqClear(clearCallHistory);
		}
	}
	
	/**
	 * To send request to circuit while clearing history
	 * 
	 * @param list2
	 */
	private void sendReqClear(List list2) {

		m_cpbw=true;
		for(int i=0 ; i<list2.size() ; i++ ) {	
			Contact contact =(Contact)list2.get(i);  
			
			// Each contact's index is passed as the CPBW parameter. Deletion stops at the first
			// null response, leaving the later entries in place.
			ContactManager.getObj().setCPBWParams(contact.getIndex());
			performAction("cpbw_set");
			if(ContactManager.getObj().getCPBWRespList()==null){			
			  m_cpbw=false;
				break;
			}
		}
	}
	
	/**
	 * To return the status
	 * 
	 * @return boolean
	 */
	public boolean isM_cpbw() {
		return m_cpbw;
	}

	/**
	 * This method is to clear callBarring Settings before calling new class ie when user changes from 1 to 2 etc then we clear UI specific data
	 */
	public void clearCallBarringSettings() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCallBarringSettings();
	}
	
 	
	
	// INPUT OUTPUT RELATED ACTIONS ::::::::::::::: AS THERE ARE SOME COMMANDS WHICH ARE NOT REQURED INPUT FROM UI & MAY NOT REQUIRED OUTPUT TO OUI
	public Object getInputData()
	{
		return TelephonyDataModelBo.getTelphonyServiceBo().getInPutData();
	}
	/**
	 * This method sets the input data in the BO 
	 * @param obj
	 */
	public void setInputData(Object obj) {
		TelephonyDataModelBo.getTelphonyServiceBo().setInPutData(obj);
	}
	
	/**
	 * This method returns the response from Service Model
	 */
	public Object getCommandResponse() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCommandResp();
	}
	
	public boolean sendCommand(String action) {
		// The old response is cleared first, so a response left by an earlier command is not read
		// as this one's.
		clearCommandResponse();
		return performAction(action);
	}
	private void clearCommandResponse() {
		TelephonyDataModelBo.getTelphonyServiceBo().clearCommandResponse();
	}

	public String getCMUTResponse() {
		return TelephonyDataModelBo.getTelphonyServiceBo().getCMUTResp();
	}

	public void setCMUTResponse(String resp) {
		TelephonyDataModelBo.getTelphonyServiceBo().setCMUTResp(resp);		
		}		
 }
