package com.weldazo.telephony.bo;

/**
 * 
 * Business Object class for 'Call Transfer' SAT Service
 * This class holds the data required for this service
 */
public class CallTransferInfo {
	
	private String m_strNumber;
	/**
	 * Type and sub-type are ints stored as given, with no range check. Number and sub-address are
	 * kept as strings, and nothing can change after construction.
	 */
	private int m_nType;
	private String m_strSubAddr;
	private int m_nSubType;

	/**
	 * A constructor to initialize the member variables
	 * 
	 * @param strNumber
	 * @param nType
	 * @param m_subAddress
	 * @param subType
	 */
	public CallTransferInfo(String strNumber, int nType, String m_subAddress, int subType)
	{
		m_strNumber = strNumber;
		m_nType = nType;
		m_strSubAddr = m_subAddress;
		m_nSubType = subType;
	}
	
	
	/**
	 * Getter method to get the sub type
	 * 
	 * @return
	 */
	public int getSubType(){
		
		return m_nSubType;
		
	}
	/**
	 * Getter method to get the type
	 * 
	 * @return
	 */
	public int getType(){
		
		return m_nType;
		
	}
	/**
	 * Getter method to get the phone number
	 * 
	 * @return
	 */
	public String getNumber()
	{
		return m_strNumber;		
	}

	public String getSubAddr() {
		return m_strSubAddr;
	}
}
