package com.weldazo.telephony.bo;

/**
 * Same shape as CLIPInfo. The empty constructor leaves both fields null, and the one-argument
 * constructor leaves status null.
 */
public class CLIRInfo {
	
	private String m_strMode;
	private String m_strStatus; 
	
	public CLIRInfo() 
	{
		System.out.println("Empty constructor");
	}
	
	// Constructor taking the parameter as string strMode 
	public CLIRInfo(String strMode)
	{
		m_strMode = strMode;
	
	}
	// to set the values located on screen
	public CLIRInfo(String strMode,String strStatus) 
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
