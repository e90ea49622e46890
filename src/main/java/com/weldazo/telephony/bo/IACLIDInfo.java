package com.weldazo.telephony.bo;

/**
 * 
 * Business Object class for 'Interface Access Line Restrictions' SAT Service
 * This class holds the data required for this service
 */
public class IACLIDInfo {

	/**
	 * The empty constructor leaves all three flags false.
	 */
	private boolean m_bUSLineEnabled;
	private boolean m_bEULineEnabled;
	/**
	 * Stored independently of the other flags. The constructor does not clear the line flags when
	 * this one is true.
	 */
	private boolean m_bDisableAllInterfaces;
	
	public IACLIDInfo(){}

	
	/**
	 * A constructor to initialize the member variables
	 * 
	 * @param bUSLineEnabled
	 * @param bEULineEnabled
	 * @param bDisableAllInterfaces
	 */
	public IACLIDInfo(boolean bUSLineEnabled, boolean bEULineEnabled,boolean bDisableAllInterfaces ) 
	{
		m_bUSLineEnabled = bUSLineEnabled;
		m_bEULineEnabled = bEULineEnabled;
		m_bDisableAllInterfaces = bDisableAllInterfaces;
	}
	
	/**
	 * Getter method to get the boolean value
	 * 
	 * @return m_bUSLineEnabled
	 */
	public boolean isUSLineEnabled(){
		return m_bUSLineEnabled;		
	}
	
	/**
	 * Getter method to get the boolean value
	 * 
	 * @return m_bEULineEnabled
	 */
	public boolean isEULineEnabled(){
		return m_bEULineEnabled;		
	}
	
	/**
	 * Getter method to get the boolean value
	 * 
	 * @return m_bDisableAllInterfaces
	 */
	public boolean isDisableAllInterfaces(){
		return m_bDisableAllInterfaces;		
	}
	
	
}
