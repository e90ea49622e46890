package com.weldazo.contacts.bo;

/**
 * A phone book or call log entry.
 */
public class Contact {

	private String m_strName;

	private String m_strPhone1;

	private String m_strCallType;

	private String m_strTime = "";

	private String m_strDuration = "";

	/**
	 * @param name name of the contact
	 * @param phone1 phone number of the contact
	 * @param callType call log of the entry ("MC", "DC", "RC"), or ""
	 */
	public Contact(String name, String phone1, String callType) {
		m_strName = name;
		m_strPhone1 = phone1;
		m_strCallType = callType;
	}

	/**
	 * @param time time of the call
	 */
	public Contact(String name, String phone1, String callType, String time) {
		this(name, phone1, callType);
		m_strTime = time;
	}

	public String getName() {
		return m_strName;
	}

	public void setName(String name) {
		m_strName = name;
	}

	public String getPhone1() {
		return m_strPhone1;
	}

	public void setPhone1(String phone1) {
		m_strPhone1 = phone1;
	}

	public String getCallType() {
		return m_strCallType;
	}

	/** The number the entry is called by. */
	public String getTelName() {
		return m_strPhone1;
	}

	public String getTime() {
		return m_strTime;
	}

	public String getDuration() {
		return m_strDuration;
	}
}
