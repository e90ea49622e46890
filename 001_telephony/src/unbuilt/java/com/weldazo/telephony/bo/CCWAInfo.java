package com.weldazo.telephony.bo;

/**
 * 
 * Business Object class for 'Call Waiting' SAT Service
 * This class holds the data required for this service
 *
 */
public class CCWAInfo {
	
	/**
	 * Which fields are set depends on the constructor. The three-argument one leaves status null,
	 * and the two-argument one leaves show and mode null.
	 */
	private String m_strShow;
	private String m_strMode;
	private String m_strClass;
	
	private String m_strStatus;
	
	
	//Default  Constructor
	public CCWAInfo()
	
	{
		// Prints to standard output and leaves every field null.
		System.out.println("Empty constructor");
	}
	
	// Constructor to set the MODE value
	
	public CCWAInfo(String strShow,String strMode,String strClass)
	
	{
		m_strShow = strShow;
		m_strMode = strMode;
		m_strClass = strClass;
	}
	
	public CCWAInfo(String strStatus, String strClass) {
		System.out.println("constructor");
		m_strStatus = strStatus;
		m_strClass = strClass;
	}
	
	
	
	/**
	 * 
	 * @return class
	 */
	public String getClassX(){
		
		return m_strClass;
		
	}
	
	/**
	 * 
	 * @return status
	 */
	public String getStatus(){
		
		return m_strStatus;
		
	}
	public String getMode()
	
	{		
		return m_strMode;
		
	}
	
	public String getShow()
	
	{		
		return m_strShow;
		
	}
	
}
