package com.weldazo.security.service;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.security.bo.SessionInfo;

/**
 * Keeps the session of the LaunchPad with the UT.
 */
public class SecurityManager {

	private static SecurityManager s_securityManager = new SecurityManager();

	private SessionInfo m_sessionInfo = new SessionInfo();

	private SecurityManager() {
	}

	public static SecurityManager getSecurityManager() {
		return s_securityManager;
	}

	public SessionInfo getSessionInfo() {
		return m_sessionInfo;
	}

	/**
	 * @return the edition of the LaunchPad, "Standard" or "Corporate" (where
	 *         the user's restriction level applies)
	 */
	public String getEdition() {
		return InterfaceManager.getInstance().getSetting("edition");
	}
}
