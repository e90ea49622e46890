package com.weldazo.command.at3gpp;

import java.util.List;

import com.weldazo.command.Command;

/**
 * AT+CMUT, mute control (TS 27.007). Set: "AT+CMUT=&lt;n&gt;" with the
 * String "0" or "1" the callers pass; read (no data): "AT+CMUT?", answered
 * "+CMUT: &lt;n&gt;".
 */
public class CMUT extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info == null) {
			return "AT+CMUT?";
		}
		return "AT+CMUT=" + info;
	}

	/**
	 * @return for a read, the String &lt;n&gt; of the +CMUT line; otherwise,
	 *         or when no +CMUT line came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info == null) {
			for (String line : lines) {
				if (line.startsWith("+CMUT:")) {
					return getValues(line).get(0);
				}
			}
		}
		return finalCode;
	}
}
