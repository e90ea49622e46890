package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CCWAInfo;

/**
 * AT+CCWA, call waiting (TS 27.007). A CCWAInfo gives
 * "AT+CCWA=&lt;n&gt;[,&lt;mode&gt;[,&lt;class&gt;]]" (empty trailing fields
 * left out); the query (mode 2) is answered with
 * "+CCWA: &lt;status&gt;,&lt;class&gt;" lines.
 */
public class CCWA extends Command {

	protected String getCommandText(String mode, Object info) {
		CCWAInfo ccwa = (CCWAInfo) info;
		return "AT+CCWA=" + join(ccwa.getShow(), ccwa.getMode(),
				ccwa.getClassX());
	}

	/**
	 * @return for a query, a List of CCWAInfo(status, class), one per +CCWA
	 *         line; otherwise, or when no +CCWA line came, the final result
	 *         code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (!"2".equals(((CCWAInfo) m_info).getMode())) {
			return finalCode;
		}
		List<CCWAInfo> result = new ArrayList<CCWAInfo>();
		for (String line : lines) {
			if (line.startsWith("+CCWA:")) {
				List<String> values = getValues(line);
				result.add(new CCWAInfo(values.get(0), get(values, 1)));
			}
		}
		if (result.isEmpty()) {
			return finalCode;
		}
		return result;
	}
}
