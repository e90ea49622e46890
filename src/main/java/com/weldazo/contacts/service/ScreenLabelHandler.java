package com.weldazo.contacts.service;

import java.io.FileNotFoundException;
import java.util.HashMap;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

/**
 * The labels of the contacts screens.
 */
public class ScreenLabelHandler {

	/**
	 * @param screen name of the screen
	 * @return the labels of the screen by their keys; empty when the screen
	 *         has no label file
	 */
	public static HashMap getScreenLabels(String screen) {
		try {
			return ScreenResourceManager.getScreenElements(screen);
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
			return new HashMap();
		}
	}
}
