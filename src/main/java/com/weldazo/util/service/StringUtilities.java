package com.weldazo.util.service;

/**
 * Text helpers for the lines the UT sends.
 */
public class StringUtilities {

	/**
	 * @return the text without the line ends (CR, LF) it begins with
	 */
	public static String removeBeginNewLine(String text) {
		int begin = 0;
		while (begin < text.length()
				&& (text.charAt(begin) == '\r' || text.charAt(begin) == '\n')) {
			begin++;
		}
		return text.substring(begin);
	}

	/**
	 * @return the text without the line ends (CR, LF) it ends with
	 */
	public static String removeEndNewLine(String text) {
		int end = text.length();
		while (end > 0
				&& (text.charAt(end - 1) == '\r' || text.charAt(end - 1) == '\n')) {
			end--;
		}
		return text.substring(0, end);
	}
}
