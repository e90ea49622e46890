package com.weldazo.telephony.bo;

/**
 * 
 * Business Object class for 'Interface Config' SAT Service
 * This class holds the data required for this service
 */
public class InterfaceConfig {
	/**
	 * Name and status are fixed at construction and kept as the strings given.
	 */
	private String m_InterfaceName;
	private String m_Status;
	
	/**
	 * @param interfaceName
	 * @param status
	 */
	public InterfaceConfig(String interfaceName, String status) 	{
		this.m_InterfaceName = interfaceName;
		this.m_Status = status;
	}

	public String getInterface() {
		return m_InterfaceName;		
	}
	
	public String getStatus() {
		return m_Status;		
	}

}
