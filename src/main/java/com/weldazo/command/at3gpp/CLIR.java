package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CLIRInfo;

/**
 * AT+CLIR, calling line identification restriction (TS 27.007). Read:
 * "AT+CLIR?", answered "+CLIR: &lt;n&gt;,&lt;m&gt;"; set: "AT+CLIR=&lt;n&gt;"
 * with the mode of a CLIRInfo.
 */
public class CLIR extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof CLIRInfo) {
			return "AT+CLIR=" + text(((CLIRInfo) info).getMode());
		}
		return "AT+CLIR?";
	}

	/**
	 * @return for a read, a List with one CLIRInfo(n, m); otherwise, or when
	 *         no +CLIR line came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info == null) {
			for (String line : lines) {
				if (line.startsWith("+CLIR:")) {
					List<String> values = getValues(line);
					List<CLIRInfo> result = new ArrayList<CLIRInfo>();
					result.add(new CLIRInfo(values.get(0), get(values, 1)));
					return result;
				}
			}
		}
		return finalCode;
	}
}
