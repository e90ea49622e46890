package com.weldazo.telephony.bo;

/**
 * 
 * A Business Object class used to hold the mobile call information
 * This class is used by 'Call History' service
 */
public class CallInfo {
	/**
	 * Values are fixed at construction, since there are no setters. Time is kept as the given
	 * string and never parsed.
	 */
	private String m_strFrom;
	private String m_strReceived;
	private String m_strTime;
	
	
	/**
	 *
	 * A constructor method to initialise the variables
	 * @param strFrom
	 * @param strReceived
	 * @param strTime
	 */
	public CallInfo(String strFrom, String strReceived, String strTime) 
	{
		this.m_strFrom = strFrom;		
		this.m_strReceived = strReceived;
		this.m_strTime = strTime;		
	}

	/**
	 * Getter method to get the caller
	 * @return
	 */
	public String getFrom() 
	{
		return m_strFrom;		
	}

	/**
	 * Getter method to get received numbers
	 * @return
	 */
	public String getReceived() 
	{
		return m_strReceived;		
	}

	/**
	 * Getter method to get time.
	 * @return
	 */
	public String getTime() 
	{
		return m_strTime;		
	}

}
