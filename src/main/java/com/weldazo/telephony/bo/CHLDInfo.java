package com.weldazo.telephony.bo;

import java.util.List;

/**
 * 
 * Business Object class for 'CHLD' SAT Service
 * This class holds the data required for this service
 */
public class CHLDInfo {
	
	/**
	 * One constructor sets the list and the other sets the single number. The field not set stays
	 * null.
	 */
	private List m_callNumber;
	private String m_strNumber;
	
	
	/**
	 * Constructor to set call Numbers 
	 * @param CallNumList
	 */
	public CHLDInfo(List CallNumList){
		m_callNumber = CallNumList;
	}
	public CHLDInfo(String strNumber) {
		m_strNumber = strNumber;
	}
	
	public List getCallNumbers(){
		return m_callNumber;
	}
	
	public String getNumber() {
		return m_strNumber;
	}
	

}
