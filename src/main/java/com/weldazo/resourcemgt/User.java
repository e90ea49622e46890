package com.weldazo.resourcemgt;

/**
 * The user of the LaunchPad.
 */
public class User {

	private String m_strSetting;

	private boolean m_bAdmin;

	User(String setting, boolean admin) {
		m_strSetting = setting;
		m_bAdmin = admin;
	}

	/**
	 * @return the restriction level of the user: "PMax", "PMed" or "PMin"
	 */
	public String getSetting() {
		return m_strSetting;
	}

	public boolean isAdmin() {
		return m_bAdmin;
	}
}
