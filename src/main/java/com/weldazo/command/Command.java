package com.weldazo.command;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.UTState;

/**
 * An AT command of the UT. execute() sends it in one of its modes: "read"
 * (AT+X?), "set" (AT+X=...), "test" (AT+X=?) or "exec" (AT+X);
 * processResponse() parses what the UT answered to it.
 */
public abstract class Command {

	/** Mode of the command as it was sent. */
	protected String m_strMode;

	/** Data of the command as it was sent. */
	protected Object m_info;

	/**
	 * Sends the command to the UT.
	 *
	 * @param mode "read", "set", "test" or "exec"
	 * @param info the data of the command
	 * @param state the state of the UT, which holds the link
	 */
	public void execute(String mode, Object info, UTState state)
			throws ConnectionException {
		m_strMode = mode;
		m_info = info;
		state.send(getCommandText(mode, info));
	}

	/**
	 * Parses the response of the UT: an error final result code gives an
	 * error, anything else the data of the command.
	 *
	 * @param rawText the lines the UT sent, its final result code last
	 */
	public Response processResponse(String rawText) {
		List<String> lines = new ArrayList<String>();
		String[] allLines = rawText.trim().split("\n");
		for (int i = 0; i < allLines.length - 1; i++) {
			lines.add(allLines[i].trim());
		}
		String finalCode = allLines[allLines.length - 1].trim();
		if (finalCode.startsWith("ERROR") || finalCode.startsWith("+CME ERROR")
				|| finalCode.startsWith("+CMS ERROR")) {
			return new Response(null, finalCode);
		}
		return new Response(parse(lines, finalCode), null);
	}

	/**
	 * @return the AT command line for the mode and data
	 */
	protected abstract String getCommandText(String mode, Object info);

	/**
	 * Gives the data of the response. By default the final result code.
	 *
	 * @param lines the information lines of the response
	 * @param finalCode the final result code, for example "OK"
	 */
	protected Object parse(List<String> lines, String finalCode) {
		return finalCode;
	}

	/**
	 * Splits the values of an information line ("+X: a,"b",(c,d)") at the
	 * commas outside quotes and brackets; quotes are taken off.
	 */
	protected static List<String> getValues(String line) {
		List<String> values = new ArrayList<String>();
		String text = line.substring(line.indexOf(':') + 1).trim();
		StringBuffer value = new StringBuffer();
		boolean quoted = false;
		int depth = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted && depth == 0) {
				values.add(value.toString().trim());
				value.setLength(0);
			} else {
				if (!quoted && c == '(') {
					depth++;
				} else if (!quoted && c == ')') {
					depth--;
				}
				value.append(c);
			}
		}
		values.add(value.toString().trim());
		return values;
	}

	/**
	 * Joins values with commas; empty values at the end are left out, empty
	 * ones inside are kept ("2","","","1","" gives "2,,,1").
	 */
	protected static String join(String... values) {
		int count = values.length;
		while (count > 0 && text(values[count - 1]).length() == 0) {
			count--;
		}
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < count; i++) {
			text.append(i > 0 ? "," : "").append(text(values[i]));
		}
		return text.toString();
	}

	/**
	 * @return the value in double quotes (quotes it has are not doubled), or
	 *         "" when it is empty
	 */
	protected static String quote(String value) {
		String text = unquote(value);
		return text.length() == 0 ? "" : "\"" + text + "\"";
	}

	/**
	 * @return the value without the double quotes around it
	 */
	protected static String unquote(String value) {
		String text = text(value).trim();
		if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
			text = text.substring(1, text.length() - 1);
		}
		return text;
	}

	/**
	 * @return the value, or "" when it is null
	 */
	protected static String text(String value) {
		return value == null ? "" : value;
	}

	/**
	 * @return the value at the index, or "" when there are fewer values
	 */
	protected static String get(List<String> values, int index) {
		return index < values.size() ? values.get(index) : "";
	}
}
