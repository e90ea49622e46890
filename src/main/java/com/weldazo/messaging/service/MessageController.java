package com.weldazo.messaging.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * The message catalog of the LaunchPad: the text of each message code,
 * read from messages_en.properties on the class path.
 */
public class MessageController {

	private static final String CATALOG = "messages_en.properties";

	private static Properties s_messages;

	/**
	 * Gives the text of a message code.
	 *
	 * @param code the message code, for example "MMI_9012"
	 * @return the text of the message
	 * @throws MissingResourceException when the catalog has no such code
	 */
	public static synchronized String getMessage(String code) {
		if (s_messages == null) {
			s_messages = new Properties();
			try {
				InputStream in = MessageController.class.getClassLoader()
						.getResourceAsStream(CATALOG);
				if (in != null) {
					s_messages.load(in);
					in.close();
				}
			} catch (IOException e) {
				throw new MissingResourceException(e.getMessage(),
						CATALOG, code);
			}
		}
		String text = code == null ? null : s_messages.getProperty(code);
		if (text == null) {
			throw new MissingResourceException("No message " + code, CATALOG,
					code);
		}
		return text;
	}
}
