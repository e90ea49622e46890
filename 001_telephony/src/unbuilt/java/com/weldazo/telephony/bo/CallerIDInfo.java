package com.weldazo.telephony.bo;

/**
 * 
 * A Business Object class used to hold the mobile call information
 * This class is used by 'Caller Id' service
 */
public class CallerIDInfo {

	/**
	 * Holds references to the objects passed in. After the empty constructor both are null, so
	 * getCLIPInfo and getCLIRInfo can return null.
	 */
	private CLIPInfo m_clipInfo;
	private CLIRInfo m_clirInfo;
	
	//Default  Constructor 
	public CallerIDInfo()
	{
		System.out.println("Empty constructor");
	}
	
	//Constructor for CallerIdInfo With Two parameters
	public CallerIDInfo(CLIPInfo strClip,CLIRInfo strClir)
	
	{
		m_clipInfo=strClip;
		m_clirInfo=strClir;
	}
	
	// for CLIPInfo and getting the Value
	public CLIPInfo getCLIPInfo()
	{
		return m_clipInfo;
	}
	
	// for CLIRInfo and getting the Value
	public CLIRInfo getCLIRInfo()
	{
		return m_clirInfo;
	}
	
}
