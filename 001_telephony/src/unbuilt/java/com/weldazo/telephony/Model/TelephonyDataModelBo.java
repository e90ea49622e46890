/*
 * Keeps the telephony service state in one shared, lazily created instance. Call forwarding
 * results are sorted into four per-class maps keyed by reason, and call barring results into four
 * maps keyed by facility. Alongside these it holds the current request input, the last command
 * response, the CLIP object and the call history. For forwarding, callers set the reason with
 * setM_strReason before passing the response list to setM_CCFCRespList. For barring, setM_CLCKBO
 * must come before setM_CLCKRespList, or the maps are left untouched.
 */
package com.weldazo.telephony.Model;

import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CallHistory;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.utility.UTSupportServices;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 
 * Business Object class for the telephony SAT Services
 * This class holds the data required for the services
 */
public class TelephonyDataModelBo {

	/**
	 * Created on the first getTelphonyServiceBo call; every caller then reads and writes the same
	 * maps and fields.
	 */
	private static TelephonyDataModelBo telServiceBo;
	/**
	 * Forwarding maps hold one CCFCInfo per reason key, so a later entry with the same reason
	 * replaces the earlier one.
	 */
	private HashMap<String, CCFCInfo> m_voiceSettingsMap = new HashMap<String, CCFCInfo>();  		// for checking the CF settings per class 
	private HashMap<String, CCFCInfo> m_dataSettingsMap = new HashMap<String, CCFCInfo>();
	private HashMap<String, CCFCInfo> m_FAXSettingsMap = new HashMap<String, CCFCInfo>();
	private HashMap<String, CCFCInfo> m_SMSSettingsMap = new HashMap<String, CCFCInfo>();

	private String m_strReason;
	private String m_strStatus;	
	private CLIPInfo clipBO;    			// It is for Business Object CLIPInfo
	private boolean m_bMessageFlag;
	/**
	 * Barring maps are keyed by the facility of m_CLCKBO, not by a forwarding reason.
	 */
	private Map<String, CLCKInfo>  m_CBvoiceSettingsMap = new HashMap<String, CLCKInfo>();
	private Map<String, CLCKInfo>  m_CBdataSettingsMap = new HashMap<String, CLCKInfo>();
	private Map<String, CLCKInfo>  m_CBFAXSettingsMap = new HashMap<String, CLCKInfo>();
	private Map<String, CLCKInfo>  m_CBSMSSettingsMap = new HashMap<String, CLCKInfo>();

	private CLCKInfo m_CLCKBO;
	private List<CLCKInfo> m_CLCKRespList; 

	private CallHistory m_callHistory= new CallHistory();  // call history details
	/**
	 * Working forwarding object that setM_strClass writes into; clearCCFCInfo replaces it with a
	 * new one.
	 */
	private CCFCInfo m_CCFCInfo = new CCFCInfo("", "", "", "");
	private Object m_inPutData;
	private Object m_commandResp;
	private String m_CMUTresponse;

    
	private TelephonyDataModelBo(){}

	/**
	 * Returns a 'singleton' object of TelephonyDataModelBo class
	 * @return TelephonyDataModelBo object
	 */
	public static TelephonyDataModelBo getTelphonyServiceBo(){
		if (telServiceBo ==null){
			telServiceBo = new TelephonyDataModelBo();
		}
		return telServiceBo;
	}
	



	public String getM_strClass() {
		return m_CCFCInfo.getClassX();
	}

	public  void setM_strClass(Object m_strClass) {
		System.out.println("xxxxx" + m_strClass);
		// Anything other than a TELClassX throws ClassCastException here.
		TELClassX m_strClassXName = (TELClassX)m_strClass;
		m_CCFCInfo.setM_strClass(m_strClassXName.getClassXName());
	}

	public List getClassXList() {

		return UTSupportServices.getUTSupportedServices();
	}


	public void clearCCFCInfo()
	{
		m_CCFCInfo = new CCFCInfo("", "", "", "");
	}

	public void setM_CCFCRespList(ArrayList<CCFCInfo> Resplist) {

		// The raw list is kept too, so getCommandResp returns this forwarding list until another
		// response is set or cleared.
		m_commandResp = Resplist;

		Iterator<CCFCInfo> iterator = Resplist.iterator();
		CCFCInfo CCFCRespinfo;
		String classX = "";
		while (iterator.hasNext()) {
			CCFCRespinfo = (CCFCInfo) iterator.next();
			classX = CCFCRespinfo.getClassX();
			// Each entry's own reason is overwritten with the pending reason, which may still be
			// null if setM_strReason was never called; HashMap accepts a null key.
			CCFCRespinfo.setReason(m_strReason);
			saveCallForwardingSettingsInMemory(CCFCRespinfo, classX, m_strReason);
		}
			// Resetting here means a second list passed without a new setM_strReason is stored
			// under the key "".
			m_strReason = "";
	}

	public void clearCCFCSettings() 
	{
		m_voiceSettingsMap.clear();
		m_dataSettingsMap.clear();
		m_FAXSettingsMap.clear();
		m_SMSSettingsMap.clear();
	}

	// Saving the returned list in the memory, per class
	public void saveCallForwardingSettingsInMemory(CCFCInfo CCFCinfo, String Class, String reason) {

		// Class strings pick the target maps and unknown classes are dropped; "2", "16" and "32"
		// share the data map. For example, reason "0" with class "15" puts the same object under
		// key "0" in all four maps. A null class throws NullPointerException.
		if (Class.equalsIgnoreCase("1")) 
		{
			m_voiceSettingsMap.put(reason, CCFCinfo);

		} 
		else if (Class.equalsIgnoreCase("2") || Class.equalsIgnoreCase("16") || Class.equalsIgnoreCase("32"))    
		{
			m_dataSettingsMap.put(reason, CCFCinfo); // collecting all data related classes in a single map. 
		} 
		else if (Class.equalsIgnoreCase("4")) 
		{
			m_FAXSettingsMap.put(reason, CCFCinfo);
		} 
		else if (Class.equalsIgnoreCase("7")) 
		{
			// Class "7" fills voice, data and fax but not SMS.
			m_voiceSettingsMap.put(reason, CCFCinfo);
			m_dataSettingsMap.put(reason, CCFCinfo);
			m_FAXSettingsMap.put(reason, CCFCinfo);			
		} 
		else if (Class.equalsIgnoreCase("8")) 
		{
			m_SMSSettingsMap.put(reason, CCFCinfo);
		}
		else if (Class.equalsIgnoreCase("15")) 
		{
			m_voiceSettingsMap.put(reason, CCFCinfo);
			m_dataSettingsMap.put(reason, CCFCinfo);
			m_FAXSettingsMap.put(reason, CCFCinfo);
			m_SMSSettingsMap.put(reason, CCFCinfo);
		}		
	} 

	/**
	 * Returns the live map, so changes made by a caller alter the stored settings.
	 */
	public HashMap getM_voiceSettingsMap() 
	{
		return m_voiceSettingsMap;
	}

	public HashMap getM_dataSettingsMap() 
	{
		return m_dataSettingsMap;
	}

	public HashMap getM_FAXSettingsMap() 
	{
		return m_FAXSettingsMap;
	}

	public HashMap getM_SMSSettingsMap() 
	{
		return m_SMSSettingsMap;
	}

	// To access the Business Object
	public CLIPInfo getClipBO() 
	{
		return clipBO;
	}

	// To set the Business Object

	public void setClipBO(CLIPInfo clipBO) 
	{
		this.clipBO = clipBO;
	}

	public boolean isM_bMessageFlag() {
			return m_bMessageFlag;
	}

	public void setM_bMessageFlag(boolean m_bMessageFlag) {
			this.m_bMessageFlag = m_bMessageFlag;
	}
	
	/**
	 * @return the m_CLCKBO
	 */
	public CLCKInfo getM_CLCKBO() {
		return m_CLCKBO;
	}

	/**
	 * @param m_CLCKBO the m_CLCKBO to set
	 */
	public void setM_CLCKBO(CLCKInfo m_CLCKBO) {
		this.m_CLCKBO = m_CLCKBO;
	}
	public void saveCallBarringSettingsInMemory(CLCKInfo CLCKinfo, String Class, String reason) {
		System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"+CLCKinfo.getStatus());
		System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"+CLCKinfo.getFacility());

		// Barring recognises only "1", "2", "4" and "8"; "7", "15", "16" and "32" are ignored
		// here, unlike in forwarding.
		if (Class.equalsIgnoreCase("1")) {
			System.out.println("TelephonyDataModelBo.saveCallBarringSettingsInMemory()"+CLCKinfo.getStatus());

			m_CBvoiceSettingsMap.put(reason, CLCKinfo);


		} else if (Class.equalsIgnoreCase("2")) {
			m_CBdataSettingsMap.put(reason, CLCKinfo);

		} else if (Class.equalsIgnoreCase("4")) {
			m_CBFAXSettingsMap.put(reason, CLCKinfo);
		} else if (Class.equalsIgnoreCase("8")) {
			m_CBSMSSettingsMap.put(reason, CLCKinfo);
		}
	} 
	public void clearCallBarringSettings(){
		m_CBvoiceSettingsMap.clear();
		m_CBdataSettingsMap.clear();
		m_CBFAXSettingsMap.clear();
		m_CBSMSSettingsMap.clear();
	}
	/**
	 * After this, setM_CLCKRespList stores the list without filling the maps, and getCLCKFac
	 * throws NullPointerException.
	 */
	public void clearCLCKBo(){
		m_CLCKBO = null;
		m_CLCKRespList = null;
	}
	/**
	 * @return the m_CLCKRespList
	 */
	public List getM_CLCKRespList() {
		return m_CLCKRespList;
	}
	

	/**
	 * @param respList the m_CLCKRespList to set
	 */
	public void setM_CLCKRespList(List respList) { 
		
		this.m_CLCKRespList = respList;
		
		// Without a request object there is no facility to key by, so the list is kept but not
		// sorted into the maps.
		if(m_CLCKBO == null){
			return;
		}
		// The requested facility becomes both the map key and the facility stamped on each
		// response entry.
		String reason = m_CLCKBO.getFacility();
		
		Iterator iterator = respList.iterator();
		CLCKInfo CLCKRespinfo;
		String classX = "";
		// The facility does not come in the response, so the requested facility is set on each entry
		while (iterator.hasNext()) {
			CLCKRespinfo = (CLCKInfo) iterator.next();
			CLCKRespinfo.setFacility(reason);
			classX = CLCKRespinfo.getClassX();
			saveCallBarringSettingsInMemory(CLCKRespinfo, classX, reason);
		}
	}
	
	public String getCLCKFac(){
		// Requires setM_CLCKBO to have been called since the last clearCLCKBo.
		return m_CLCKBO.getFacility();
	}
	
	public Map getM_CBvoiceSettingsMap(){
		return m_CBvoiceSettingsMap;
	}
	public Map getM_CBdataSettingsMap(){
		return m_CBdataSettingsMap;
	}
	public Map getM_CBFAXSettingsMap(){
		return m_CBFAXSettingsMap;
	}
	public Map getM_CBSMSSettingsMap(){
		return m_CBSMSSettingsMap;
	}



	public CallHistory getM_callHistory() {
		return m_callHistory;
	}



	public void setM_callHistory(CallHistory callHistory) {
		m_callHistory = callHistory;
	}



	public Object getInPutData() {
		return m_inPutData;
	}



	public void setInPutData(Object inParam) {
		this.m_inPutData = inParam;
	}



	public Object getCommandResp() {
		return m_commandResp;
	}



	public void setCommandResp(Object commandResp) {
		this.m_commandResp = commandResp;
	}



	/**
	 * @return the m_strReason
	 */
	public String getM_strReason() {
		return m_strReason;
	}



	/**
	 * @param m_strReason the m_strReason to set
	 */
	public void setM_strReason(String m_strReason) {
		this.m_strReason = m_strReason;
	}



	/**
	 * Clears the stored command response
	 */
	public void clearCommandResponse() {
		// Also drops a forwarding list stored by setM_CCFCRespList, since both share this field.
		this.m_commandResp = null;
	}



	/**
	 * @return the m_CMUTresponse
	 */
	public String getCMUTResp() {
		return m_CMUTresponse;
	}



	/**
	 * @param resp the m_CMUTresponse to set
	 */
	public void setCMUTResp(String resp) {
		this.m_CMUTresponse = resp;
	}






}
