package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * Reads the labels of a screen from its label file, screens/&lt;screen&gt;_en.ini
 * on the class path, in the order the file holds them.
 */
public class ScreenResourceManager {

	private static final String SCREEN_FOLDER = "screens/";

	private static final String LANGUAGE = "en";

	/**
	 * Gives the labels of a screen.
	 *
	 * @param screen name of the screen
	 * @return the labels of the screen by their keys; reading a key the screen
	 *         does not hold throws MissingResourceException
	 * @throws FileNotFoundException when the screen has no label file
	 */
	public static HashMap<String, String> getScreenElements(final String screen)
			throws FileNotFoundException, MissingResourceException {

		String fileName = screen + "_" + LANGUAGE + ".ini";
		final HashMap<String, String> labels = new LinkedHashMap<String, String>() {
			public String get(Object key) {
				String value = super.get(key);
				if (value == null) {
					throw new MissingResourceException("Label " + key
							+ " is missing in " + screen, screen, (String) key);
				}
				return value;
			}
		};
		InputStream in = ScreenResourceManager.class.getClassLoader()
				.getResourceAsStream(SCREEN_FOLDER + fileName);
		if (in == null) {
			throw new FileNotFoundException("The screen file " + fileName
					+ " is missing");
		}
		try {
			new Properties() {
				public synchronized Object put(Object key, Object value) {
					return labels.put((String) key, (String) value);
				}
			}.load(in);
			in.close();
		} catch (IOException e) {
			throw new MissingResourceException(fileName + ": " + e.getMessage(),
					screen, "");
		}
		return labels;
	}
}
