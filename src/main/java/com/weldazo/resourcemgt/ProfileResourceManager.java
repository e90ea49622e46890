package com.weldazo.resourcemgt;

import com.weldazo.cif.service.InterfaceManager;

/**
 * The user profile of the LaunchPad, from the settings (user.setting,
 * user.admin).
 */
public class ProfileResourceManager {

	/**
	 * @return the user of the LaunchPad
	 */
	public User getCurrentUser() {
		InterfaceManager settings = InterfaceManager.getInstance();
		return new User(settings.getSetting("user.setting"), Boolean
				.parseBoolean(settings.getSetting("user.admin")));
	}
}
