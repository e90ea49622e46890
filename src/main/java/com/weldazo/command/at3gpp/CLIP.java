package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CLIPInfo;

/**
 * AT+CLIP, calling line identification presentation (TS 27.007). Read:
 * "AT+CLIP?", answered "+CLIP: &lt;n&gt;,&lt;m&gt;"; set: "AT+CLIP=&lt;n&gt;"
 * with the mode of a CLIPInfo.
 */
public class CLIP extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof CLIPInfo) {
			return "AT+CLIP=" + text(((CLIPInfo) info).getMode());
		}
		return "AT+CLIP?";
	}

	/**
	 * @return for a read, a List with one CLIPInfo(n, m); otherwise, or when
	 *         no +CLIP line came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info == null) {
			for (String line : lines) {
				if (line.startsWith("+CLIP:")) {
					List<String> values = getValues(line);
					List<CLIPInfo> result = new ArrayList<CLIPInfo>();
					result.add(new CLIPInfo(values.get(0), get(values, 1)));
					return result;
				}
			}
		}
		return finalCode;
	}
}
