package com.weldazo.security.bo;

import com.weldazo.cif.service.InterfaceManager;

/**
 * The session with the UT: which UT it is, from the settings.
 */
public class SessionInfo {

	/**
	 * @return the UT family: "TT", "Nera", "HNS" or "AddValue"
	 */
	public String getUTName() {
		return InterfaceManager.getInstance().getSetting("ut.name");
	}

	/**
	 * @return the UT model, for example "TT700", "TT727" or "TT300"
	 */
	public String getUTProfileName() {
		return InterfaceManager.getInstance().getSetting("ut.profile");
	}

	/**
	 * @return the brand of the UT, for example "EXPLORER 700" or "Viasat"
	 */
	public String getBrandName() {
		return InterfaceManager.getInstance().getSetting("ut.brand");
	}
}
