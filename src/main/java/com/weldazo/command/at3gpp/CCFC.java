package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CCFCInfo;

/**
 * AT+CCFC, call forwarding number and conditions (TS 27.007). A CCFCInfo
 * gives
 * "AT+CCFC=&lt;reason&gt;,&lt;mode&gt;[,"&lt;number&gt;"[,&lt;type&gt;[,&lt;class&gt;[,,,&lt;time&gt;]]]]"
 * (empty trailing fields left out); the query (mode 2) is answered with one
 * "+CCFC: &lt;status&gt;,&lt;class&gt;[,"&lt;number&gt;",&lt;type&gt;[,&lt;subaddr&gt;,&lt;satype&gt;[,&lt;time&gt;]]]"
 * per class.
 */
public class CCFC extends Command {

	protected String getCommandText(String mode, Object info) {
		CCFCInfo ccfc = (CCFCInfo) info;
		// The subaddress and its type are never sent
		return "AT+CCFC=" + join(ccfc.getReason(), ccfc.getMode(),
				quote(ccfc.getNumber()), ccfc.getType(),
				ccfc.getClassX(), "", "", ccfc.getTime());
	}

	/**
	 * @return for a query, an ArrayList of CCFCInfo(status, class, number,
	 *         type, subaddr, satype, time), one per +CCFC line; otherwise, or
	 *         when no +CCFC line came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (!"2".equals(((CCFCInfo) m_info).getMode())) {
			return finalCode;
		}
		ArrayList<CCFCInfo> result = new ArrayList<CCFCInfo>();
		for (String line : lines) {
			if (line.startsWith("+CCFC:")) {
				List<String> values = getValues(line);
				result.add(new CCFCInfo(values.get(0), get(values, 1),
						get(values, 2), get(values, 3),
						get(values, 4), get(values, 5),
						get(values, 6)));
			}
		}
		if (result.isEmpty()) {
			return finalCode;
		}
		return result;
	}
}
