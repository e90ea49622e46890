/*
 * Pairs two ITFAXInfo values, one returned by getITCSIResponse and one by getITCSOResponse, both
 * taken as given by the constructor.
 */
package com.weldazo.telephony.bo;

public class TTInterfaceInfo {
	
	ITFAXInfo m_itcsiResponse;
	ITFAXInfo m_itcsoResponse;
	
	public TTInterfaceInfo(ITFAXInfo m_itcsiResponse, ITFAXInfo m_itcsoResponse) {
		this.m_itcsiResponse = m_itcsiResponse;
		this.m_itcsoResponse = m_itcsoResponse;
	}
	
	public ITFAXInfo getITCSIResponse(){
		return m_itcsiResponse;
	}
	
	public ITFAXInfo getITCSOResponse(){
		return m_itcsoResponse;
	}

}
