package com.weldazo.telephony.bo;

/**
 * 
 * Business Object class for 'Call Barring' SAT Service
 * This class holds the data required for this service
 *
 */
public class CLCKInfo {
	
	private String m_strFacility;
	private String m_strMode;
	private String m_strPwd;
	private String m_strClass;
	/**
	 * Status defaults to "" rather than null, unless a constructor or setStatus replaces it.
	 */
	private String m_strStatus = "";
	 
	 
	
	public CLCKInfo()
	{
		System.out.println("Empty constructor");
	}
	
	/**
	 * Constructor to set Status
	 * @param m_strStatus
	 * @param m_strClass
	 */
	public CLCKInfo(String m_strStatus,String m_strClass)
	{
		// Response constructor. Facility, mode and password stay null until set.
		this.m_strStatus = m_strStatus;
		this.m_strClass=m_strClass; 
	}
	
	
	/**
	 * Constructor to set the values located on screen.
	 * @param m_strFacility
	 * @param m_strMode
	 * @param m_strPwd
	 * @param Class
	 */
	public CLCKInfo(String m_strFacility,String m_strMode,String m_strPwd, String Class) 	{
		this.m_strFacility = m_strFacility;
		this.m_strMode = m_strMode;
		this.m_strPwd = m_strPwd;
		this.m_strClass=Class;
	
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
	/**
	 * 
	 * @param m_strStatus
	 */
	public void setStatus(String m_strStatus)
	{
		this.m_strStatus = m_strStatus;
		
		
	}
	
	/**
	 * @return facility
	 */ 
	public String getFacility() 
	{
		return m_strFacility;		
	}
	/**
	 * Used to stamp the requested facility on each response entry. Those entries are then keyed by
	 * it in the barring maps.
	 */
	public void setFacility(String strFacility) 
	{
		 this.m_strFacility = strFacility;		
	}
	/**
	 * return mode
	 */
	public String getMode() 
	{
		return m_strMode;		
	}

	public String getPassword() 
	{
		return m_strPwd;		
	}

	
}
