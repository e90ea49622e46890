/*
 * Holds one subscriber number entry with name, number, type, speed, service and itc strings. There
 * are no setters, so values are fixed at construction, and the no-argument constructor leaves
 * every getter returning null.
 */
package com.weldazo.telephony.bo;

public class CNUMInfo {

	private String m_strName = null;
	private String m_strTelNum = null;
	private String m_strType = null;
	private String m_strSpeed = null;
	private String m_strService = null;
	private String m_strItc = null;

	public CNUMInfo(){}

	public CNUMInfo(String strName,String strTelNum,String strType,String strSpeed,String strService,String strItc) 	{
		m_strName = strName;
		m_strTelNum = strTelNum;
		m_strType = strType;
		m_strSpeed = strSpeed;		
		m_strService = strService;
		m_strItc = strItc;
	}

	public String getName() {
		return m_strName;		
	}

	public String getTelNum() {
		return m_strTelNum;		
	}

	public String getType() {
		return m_strType;		
	}

	public String getSpeed(){
		return m_strSpeed;		
	}

	public String getService(){
		return m_strService;		
	}

	public String getItc(){
		return m_strItc;		
	}
}
