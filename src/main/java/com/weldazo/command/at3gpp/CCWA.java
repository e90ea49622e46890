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
		if (!(info instanceof CCWAInfo)) {
			// No caller sends CCWA without a CCWAInfo
			return "AT+CCWA?";
		}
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
		if (!(m_info instanceof CCWAInfo)
				|| !"2".equals(((CCWAInfo) m_info).getMode())) {
			return finalCode;
		}
		List<CCWAInfo> result = new ArrayList<CCWAInfo>();
		for (String line : lines) {
			// An unsolicited "+CCWA: "number",type,class" starts with a quote
			if (line.startsWith("+CCWA:")
					&& !line.substring(6).trim().startsWith("\"")) {
				List<String> values = getValues(line);
				// A line without a class is for the queried class
				String classX = get(values, 1);
				if (classX.length() == 0) {
					classX = text(((CCWAInfo) m_info).getClassX());
				}
				result.add(new CCWAInfo(values.get(0), classX));
			}
		}
		if (result.isEmpty()) {
			return finalCode;
		}
		return result;
	}
}
