package com.weldazo.telephony.bo;

import java.util.List;

/**
 * This object contains all the info of current active CSSN receiving
 * represents class of supplementary services, possible values are CSSNService.STATUS_ACTIVATED, CSSNService.STATUS_DEACTIVATED
 */
public class CSSNInfo {

	/**
	 * a String representing status of supplementary services of terminating
	 * side, possible values are CSSNService.STATUS_ACTIVATED,
	 * CSSNService.STATUS_DEACTIVATED
	 */
	String m_strCSSIStatus = " ";

	/**
	 * a String representing status of supplementary services of originating
	 * side, possible values are CSSNService.STATUS_ACTIVATED,
	 * CSSNService.STATUS_DEACTIVATED
	 */
	String m_strCSSUStatus = " ";

	/**
	 * a list of active supplementary services of terminating side
	 */
	List m_lstCSSISupportedStatus = null;
	
	/**
	 * a list of active supplementary services of originating side
	 */
	List m_lstCSSUSupportedStatus = null;
	
	/**
	 * A parameterized constructor of this class
	 * @param cssiStatus formal parameter
	 * @param cssuStatus formal parameter
	 */
	public CSSNInfo(String cssiStatus,String cssuStatus) {
		// Both supported-service lists stay null with this constructor.
		m_strCSSIStatus = cssiStatus;
		m_strCSSUStatus = cssuStatus;
	}
	
	/**
	 * a parameterized constructor of this class
	 * @param cssiList formal parameter
	 * @param cssuList formal parameter
	 */
	public CSSNInfo(List cssiList, List cssuList) {
		// The lists are stored by reference, not copied, so later changes by the caller show
		// through the getters. Both status strings keep their single-space initial value, which is
		// not empty for String.isEmpty.
		m_lstCSSISupportedStatus = cssiList;
		m_lstCSSUSupportedStatus = cssuList;
	}
	
	/**
	 * A single space, not null, unless built by the two-string constructor.
	 */
	public String getCSSIStatus(){
		return m_strCSSIStatus;
	}
	
	public String getCSSUStatus(){
		return m_strCSSUStatus;
	}
	
	/**
	 * Null unless built by the two-list constructor. The list is raw, so element types are not
	 * checked.
	 */
	public List getSupportedCSSIStatusList(){
		return m_lstCSSISupportedStatus;
	}
	
	public List getSupportedCSSUStatusList(){
		return m_lstCSSUSupportedStatus;
	}
}
