package com.weldazo.command.ut.tt;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.ITFAXInfo;

/**
 * AT_ITCSI, codings accepted for incoming calls per interface (TT, vendor
 * syntax). Read of one interface (a String, "an", "bt0"...):
 * "AT_ITCSI="&lt;iface&gt;"", answered
 * "_ITCSI: "&lt;iface&gt;"[,"&lt;coding&gt;"...]"; set from an ITFAXInfo:
 * "AT_ITCSI="&lt;iface&gt;","&lt;coding&gt;"..." with the codings it has
 * (null ones left out).
 */
public class ITCSI extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof String) {
			return "AT_ITCSI=" + quote((String) info);
		}
		if (!(info instanceof ITFAXInfo)) {
			// No caller sends ITCSI without data
			return "AT_ITCSI?";
		}
		ITFAXInfo fax = (ITFAXInfo) info;
		StringBuffer text = new StringBuffer("AT_ITCSI=");
		text.append(quote(fax.getInterface()));
		String[] codings = { fax.getCoding(), fax.getIncomingCoding2(),
				fax.getIncomingCoding3(), fax.getIncomingCoding4() };
		for (int i = 0; i < codings.length; i++) {
			if (codings[i] != null && codings[i].trim().length() > 0) {
				text.append(',').append(quote(codings[i]));
			}
		}
		return text.toString();
	}

	/**
	 * @return for a read, an ITFAXInfo(iface, List of the codings) from the
	 *         _ITCSI line of the interface asked for, unquoted; otherwise, or
	 *         when no line of that interface came, the final result code
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info instanceof String) {
			String iface = unquote((String) m_info);
			for (String line : lines) {
				if (line.startsWith("_ITCSI:")) {
					List<String> values = getValues(line);
					if (values.get(0).equalsIgnoreCase(iface)) {
						List<String> codings = new ArrayList<String>();
						for (String coding : values.subList(1, values.size())) {
							if (coding.length() > 0) {
								codings.add(coding);
							}
						}
						return new ITFAXInfo(values.get(0), codings);
					}
				}
			}
		}
		return finalCode;
	}
}
