package com.weldazo.telephony.bo;

/** 
 * Business Object for Closed User Group Call barring Service
 */


public class CUGInfo {
	/**
	 * All three values are fixed at construction, since there are no setters. Index and info are
	 * kept as the strings given.
	 */
	private String m_strStatus;
	private String m_strCUGIndex;
	private String m_strInfo; 
	
	/**
	 * @param strStatus
	 * @param strCUGIndex
	 * @param strInfo
	 */
	public CUGInfo(String strStatus, String strCUGIndex, String strInfo) 	{
		this.m_strStatus = strStatus;
		this.m_strCUGIndex = strCUGIndex;
		this.m_strInfo = strInfo;
	}
	
	public String getStatus() {
		return m_strStatus;		
	}

	public String getCUGIndex() 
	{
		return m_strCUGIndex;		
	}

	public String getInfo() 
	{
		return m_strInfo;		
	}
}
