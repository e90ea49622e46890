package com.weldazo.command.ut.addvalue;

import java.util.List;

import com.weldazo.command.Command;

/**
 * AT_IACLID, caller line identification protocol of the analogue line
 * (AddValue, vendor syntax). Read (no data): "AT_IACLID?", answered
 * "_IACLID: "&lt;protocol&gt;""; set: "AT_IACLID=&lt;protocol&gt;" with the
 * quoted String the UI passes ("\"US\"", "\"RP\"").
 */
public class IACLID extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info == null) {
			return "AT_IACLID?";
		}
		return "AT_IACLID=" + quote(info.toString());
	}

	/**
	 * @return for a read, the protocol of the _IACLID line, unquoted ("US");
	 *         otherwise, or when no _IACLID line came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info == null) {
			for (String line : lines) {
				if (line.startsWith("_IACLID:")) {
					return getValues(line).get(0);
				}
			}
		}
		return finalCode;
	}
}
