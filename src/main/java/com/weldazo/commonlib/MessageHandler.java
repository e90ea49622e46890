package com.weldazo.commonlib;

import java.awt.GraphicsEnvironment;
import java.text.MessageFormat;
import java.util.MissingResourceException;

import javax.swing.JOptionPane;

import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

/**
 * Shows the messages of the LaunchPad to the user. A message code is shown
 * with its text from the message catalog; any other text (an error text of
 * the UT) is shown as it is.
 */
public class MessageHandler {

	private static MessageHandler s_messageHandler = new MessageHandler();

	private MessageHandler() {
	}

	public static MessageHandler getMessageHandler() {
		return s_messageHandler;
	}

	/**
	 * Shows a message.
	 *
	 * @param message a message code or a text
	 */
	public static void displayMessage(String message) {
		displayMessage(message, null);
	}

	/**
	 * Shows a message.
	 *
	 * @param message a message code or a text
	 * @param argument the value put in the place of {0} in the text
	 */
	public static void displayMessage(String message, String argument) {
		String text = message;
		try {
			text = MessageController.getMessage(message);
			text = MessageFormat.format(text, argument);
		} catch (MissingResourceException e) {
			// not a message code: the text is shown as it is
		}
		LogController.addLogMsg("event", "info", "Message: " + text);
		if (!GraphicsEnvironment.isHeadless()) {
			JOptionPane.showMessageDialog(null, text, "LaunchPad",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}
}
