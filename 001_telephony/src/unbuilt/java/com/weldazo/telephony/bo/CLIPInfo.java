package com.weldazo.telephony.bo;

/**
 * The empty constructor leaves both fields null. The one-argument constructor leaves status null.
 */
public class CLIPInfo {
	
	private String m_strMode;
	private String m_strStatus; 
	
	public CLIPInfo()
	
	{
		System.out.println("Empty constructor");
	}
	
	public CLIPInfo(String strMode) 	{
		m_strMode = strMode;
	
	}
	// to set the values located on screen
	public CLIPInfo(String strMode,String strStatus) 
	{
		m_strMode = strMode;	
		m_strStatus = strStatus;
	}
	
	// to get the values located on screen
	public String getStatus() 
	{
		return m_strStatus;		
	}

	
	public String getMode() 
	{
		return m_strMode;		
	}

	
}
