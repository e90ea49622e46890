/*
 * Holds fax interface and coding data in one of several shapes: single coding strings, up to four
 * incoming codings, or lists of interfaces and codings. Each constructor fills only its own subset
 * of fields and leaves the rest null. The getters read those fields back unchanged, and there are
 * no setters.
 */
package com.weldazo.telephony.bo;

import java.util.List;

public class ITFAXInfo {
	/**
	 * Read back through getInterface; it stays null when the object is built from lists or from a
	 * single coding string.
	 */
	private String m_strFaxServiceDestination;
	/**
	 * Read back through getCoding; every string-based constructor sets it.
	 */
	private String incomingCoding1;
	private String incomingCoding2;
	private String incomingCoding3;
	private String incomingCoding4;
	private String m_strOutgoingCoding;
	/**
	 * The two list fields are set only by the list constructors, so for string-built objects
	 * getSupportedInterfaces and getSupportedCodings return null.
	 */
	private List m_interfacList;
	private List m_codingList;
	
	/**
	 *  
	 * @param strFaxServiceDestination
	 * @param strIncomingCoding
	 * @param strOutgoingCoding
	 */
	public ITFAXInfo(String strFaxServiceDestination, String strIncomingCoding, 
			String strOutgoingCoding) 	{
		System.out.println(" 1: "+strFaxServiceDestination+" 2: "+strIncomingCoding+" 3: "+strOutgoingCoding+" 4: "+m_strOutgoingCoding);
		this.m_strFaxServiceDestination = strFaxServiceDestination;
		this.incomingCoding1 = strIncomingCoding;
		this.incomingCoding2 = strOutgoingCoding;		
	}
	
	/**
	 *  
	 * @param strFaxServiceDestination
	 * @param strAvailableCoding
	 */
	public ITFAXInfo(String strFaxServiceDestination, String strAvailableCoding) 	{
		
		this.m_strFaxServiceDestination = strFaxServiceDestination;
		this.incomingCoding1=strAvailableCoding;
	} 
	
	/**
	 * A constructor to initialize the member variable
	 * 
	 * @param strAvailableCoding
	 */
	public ITFAXInfo(String strAvailableCoding){
		
		// Only the coding is set here, so getInterface returns null.
		this.incomingCoding1=strAvailableCoding;
	}
	
	
	
	/**
	 *  
	 * @param strFaxServiceDestination
	 * @param incomingCoding1
	 * @param incomingCoding2
	 * @param incomingCoding3
	 * @param incomingCoding4
	 */
	public ITFAXInfo(String strFaxServiceDestination, String incomingCoding1, 
			String incomingCoding2, String incomingCoding3, String incomingCoding4) 	{
		this.m_strFaxServiceDestination = strFaxServiceDestination;
		this.incomingCoding1 = incomingCoding1;
		this.incomingCoding2 = incomingCoding2; 
		this.incomingCoding3 = incomingCoding3;
		this.incomingCoding4 = incomingCoding4;
		
	}
	/**
	 * @param interfacList
	 * @param incomingCodingList
	 */
	public ITFAXInfo(List interfacList, List incomingCodingList){
		
		// Stores the caller's list references as given, without copying, so later changes to those
		// lists show through the getters.
		this.m_interfacList = interfacList;
		this.m_codingList = incomingCodingList;
	}
	
	/**
	 * 
	 * @param strFaxServiceDestination
	 * @param incomingCodingList
	 */
	public ITFAXInfo(String strFaxServiceDestination, List incomingCodingList){
	
		
		this.m_strFaxServiceDestination = strFaxServiceDestination;
		this.m_codingList = incomingCodingList;
	}
	
   /**
    * 	
    * @param incomingCodingList
    */
	//Constructor to send Coding List
	public ITFAXInfo(List incomingCodingList){	
		this.m_codingList = incomingCodingList;
	}
	
	public String getInterface() {
		return m_strFaxServiceDestination;		
	}

	public String getCoding() {
		return incomingCoding1;		
	}

	public String getIncomingCoding2() 
	{
		return incomingCoding2;		
	}

	public String getIncomingCoding3() 
	{
		return incomingCoding3;		
	}

	public String getIncomingCoding4() 
	{
		return incomingCoding4;		
	}
	public String getOutgoingCoding() 
	{
		return m_strOutgoingCoding;		
	}
    /*
     * 
     * Return the List of supported Interface
     * 
     */	
	
	public List getSupportedInterfaces() 
	{
		// Returns null unless the two-list constructor was used.
		return m_interfacList;
	}
	
	
	/*
     * 
     * Return the List of supported Codings
     * 
     */
	
	public List getSupportedCodings() 
	{
		// Non-null only after one of the three list-taking constructors.
		return m_codingList;
	}
}
