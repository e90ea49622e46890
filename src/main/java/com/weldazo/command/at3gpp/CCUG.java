package com.weldazo.command.at3gpp;

import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CUGInfo;

/**
 * AT+CCUG, closed user group (TS 27.007). Read: "AT+CCUG?", answered
 * "+CCUG: &lt;n&gt;,&lt;index&gt;,&lt;info&gt;"; set:
 * "AT+CCUG=&lt;n&gt;,&lt;index&gt;,&lt;info&gt;" from a CUGInfo.
 */
public class CCUG extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof CUGInfo) {
			CUGInfo cug = (CUGInfo) info;
			return "AT+CCUG=" + join(cug.getStatus(),
					cug.getCUGIndex(), cug.getInfo());
		}
		return "AT+CCUG?";
	}

	/**
	 * @return for a read, a CUGInfo(n, index, info) (not a List); otherwise,
	 *         or when no +CCUG line came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info == null) {
			for (String line : lines) {
				if (line.startsWith("+CCUG:")) {
					List<String> values = getValues(line);
					return new CUGInfo(values.get(0), get(values, 1),
							get(values, 2));
				}
			}
		}
		return finalCode;
	}
}
