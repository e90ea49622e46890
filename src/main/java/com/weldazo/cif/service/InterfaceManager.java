package com.weldazo.cif.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.weldazo.cif.bo.UTGeneral;
import com.weldazo.log.service.LogController;

/**
 * The settings of the link to the UT: where the UT is reached, which UT it
 * is and how long its commands may take. The defaults come with the program
 * (launchpad.properties); a launchpad.properties file in the working folder
 * and -D properties of the same names override them.
 */
public class InterfaceManager {

	private static final String SETTINGS_FILE = "launchpad.properties";

	private static InterfaceManager s_interfaceManager;

	private Properties m_settings = new Properties();

	private InterfaceManager() {
		try {
			InputStream in = InterfaceManager.class.getClassLoader()
					.getResourceAsStream(SETTINGS_FILE);
			m_settings.load(in);
			in.close();
			File file = new File(SETTINGS_FILE);
			if (file.isFile()) {
				in = new FileInputStream(file);
				m_settings.load(in);
				in.close();
			}
		} catch (IOException e) {
			LogController.addLogMsg("debug", "error", getClass().getName()
					+ ":" + "Settings could not be read: " + e.getMessage());
		}
	}

	public static synchronized InterfaceManager getInstance() {
		if (s_interfaceManager == null) {
			s_interfaceManager = new InterfaceManager();
		}
		return s_interfaceManager;
	}

	/**
	 * Gives a setting.
	 *
	 * @param key name of the setting, for example "ut.host"
	 * @return its value, or null when it is not set
	 */
	public String getSetting(String key) {
		String value = System.getProperty(key, m_settings.getProperty(key));
		return value == null ? null : value.trim();
	}

	/**
	 * @return the time a command may take in milliseconds, when the command
	 *         has no time out of its own
	 */
	public int getTimeOutPeriod() {
		return Integer.parseInt(getSetting("timeout.default"));
	}

	/**
	 * @param cmdKey the command, for example "CLIP" or "D"
	 * @return the time the command may take in milliseconds
	 */
	public int getTimeOutPeriod(String cmdKey) {
		String timeOut = getSetting("timeout." + cmdKey);
		return timeOut == null ? getTimeOutPeriod() : Integer.parseInt(timeOut);
	}

	/**
	 * @return the time to wait between two looks at a busy UT or at a
	 *         pending response, in milliseconds
	 */
	public int getWaitPeriod() {
		return Integer.parseInt(getSetting("wait.period"));
	}

	/**
	 * @return the services the UT of the session offers
	 */
	public UTGeneral getUTGeneral() {
		return new UTGeneral(true, "AddValue".equals(getSetting("ut.name")));
	}
}
