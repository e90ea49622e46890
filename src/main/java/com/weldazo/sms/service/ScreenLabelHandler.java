package com.weldazo.sms.service;

import java.util.HashMap;

/**
 * The labels of the SMS screens: the same labels as the contacts screens.
 */
public class ScreenLabelHandler {

	public static HashMap getScreenLabels(String screen) {
		return com.weldazo.contacts.service.ScreenLabelHandler.getScreenLabels(screen);
	}
}
