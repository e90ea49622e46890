package com.weldazo.command.at3gpp;

import java.util.List;

/**
 * Helpers for the arguments of the TS 27.007 commands and the values of
 * their answers.
 */
final class Arguments {

	private Arguments() {
	}

	/**
	 * Joins the values with commas. Empty trailing values are left out, empty
	 * inner ones are kept ("2","","","1","" gives "2,,,1"); null counts as
	 * empty.
	 */
	static String join(String... values) {
		int count = values.length;
		while (count > 0 && isEmpty(values[count - 1])) {
			count--;
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				text.append(',');
			}
			if (values[i] != null) {
				text.append(values[i]);
			}
		}
		return text.toString();
	}

	/**
	 * @return the value in double quotes, or "" when it is empty
	 */
	static String quote(String value) {
		return isEmpty(value) ? "" : "\"" + value + "\"";
	}

	/**
	 * @return the value, or "" when it is null
	 */
	static String text(String value) {
		return value == null ? "" : value;
	}

	/**
	 * @return the value at the index, or "" when the line has fewer values
	 */
	static String get(List<String> values, int index) {
		return index < values.size() ? values.get(index) : "";
	}

	static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
