/*
 * Holds three raw lists of missed, received and dialled calls. Each list is null until its setter
 * runs, and the setters store the caller's reference without copying.
 */
package com.weldazo.telephony.bo;

import java.util.List;

/**
 * 
 * Business Object for storing the Call History
 */
public class CallHistory {
	private List  m_missedCallsList;
	private List  m_receivedCallsList;
	private List  m_dialledCallsList;
	
	public List getMissedCallsList() {
		return m_missedCallsList;
	}
	public List getReceivedCallsList() {
		return m_receivedCallsList;
	}
	public List getDialledCallsList() {
		return m_dialledCallsList;
	}
	public void setMissedCallsList(List m_missedCallsList) {
		this.m_missedCallsList = m_missedCallsList;
	}
	public void setDialledCallsList(List m_dialledCallsList) {
		this.m_dialledCallsList = m_dialledCallsList;
	}
	public void setReceivedCallsList(List m_receivedCallsList) {
		this.m_receivedCallsList = m_receivedCallsList;
	}
}
