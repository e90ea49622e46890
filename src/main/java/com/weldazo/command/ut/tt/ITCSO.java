package com.weldazo.command.ut.tt;

import java.util.List;

import com.weldazo.command.Command;

/**
 * AT_ITCSO, coding of outgoing calls (TT, vendor syntax). Read (no data):
 * "AT_ITCSO?", answered "_ITCSO: "&lt;coding&gt;""; set:
 * "AT_ITCSO=&lt;coding&gt;" with the quoted String the UI passes
 * ("\"ambe\"", "\"isdn64\"").
 */
public class ITCSO extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info == null) {
			return "AT_ITCSO?";
		}
		return "AT_ITCSO=" + quote(info.toString());
	}

	/**
	 * @return for a read, the coding of the _ITCSO line, unquoted ("ambe" or
	 *         "isdn64"); otherwise, or when no _ITCSO line came, the final
	 *         result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info == null) {
			for (String line : lines) {
				if (line.startsWith("_ITCSO:")) {
					return getValues(line).get(0);
				}
			}
		}
		return finalCode;
	}
}
