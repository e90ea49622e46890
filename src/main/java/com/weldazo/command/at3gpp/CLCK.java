package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.CallTransferInfo;

/**
 * AT+CLCK, facility lock, used for call barring (TS 27.007). A CLCKInfo
 * gives "AT+CLCK="&lt;fac&gt;",&lt;mode&gt;[,"&lt;passwd&gt;"[,&lt;class&gt;]]";
 * the query (mode 2) is answered with "+CLCK: &lt;status&gt;,&lt;class&gt;"
 * lines. A CallTransferInfo (AddValueCallTransferFunctionHandler) gives
 * "AT+CTFR="&lt;number&gt;",&lt;type&gt;[,"&lt;subaddr&gt;",&lt;satype&gt;]"
 * instead.
 */
public class CLCK extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof CallTransferInfo) {
			CallTransferInfo transfer = (CallTransferInfo) info;
			String subAddr = quote(transfer.getSubAddr());
			return "AT+CTFR=" + join(quote(transfer.getNumber()), ""
					+ transfer.getType(), subAddr, subAddr.length() == 0 ? ""
					: "" + transfer.getSubType());
		}
		CLCKInfo clck = (CLCKInfo) info;
		return "AT+CLCK=" + join(
				"\"" + text(clck.getFacility()) + "\"",
				clck.getMode(), quote(clck.getPassword()),
				clck.getClassX());
	}

	/**
	 * @return for a query, a List of CLCKInfo(status, class), one per +CLCK
	 *         line; otherwise, or when no +CLCK line came, the final result
	 *         code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (!(m_info instanceof CLCKInfo)
				|| !"2".equals(((CLCKInfo) m_info).getMode())) {
			return finalCode;
		}
		List<CLCKInfo> result = new ArrayList<CLCKInfo>();
		for (String line : lines) {
			if (line.startsWith("+CLCK:")) {
				List<String> values = getValues(line);
				// A line without a class is for the queried class
				String classX = get(values, 1);
				if (classX.length() == 0) {
					classX = text(((CLCKInfo) m_info).getClassX());
				}
				result.add(new CLCKInfo(values.get(0), classX));
			}
		}
		if (result.isEmpty()) {
			return finalCode;
		}
		return result;
	}
}
