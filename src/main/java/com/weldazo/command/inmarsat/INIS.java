package com.weldazo.command.inmarsat;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.InterfaceConfig;

/**
 * AT_INIS, interface status (vendor syntax). Read (no data): "AT_INIS?",
 * answered with one "_INIS: "&lt;iface&gt;",&lt;status&gt;" line per
 * interface; set: "AT_INIS="&lt;iface&gt;",&lt;status&gt;" from an
 * InterfaceConfig (iface "isdn", "bt", "pstn"; status "0" or "1").
 */
public class INIS extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof InterfaceConfig) {
			InterfaceConfig config = (InterfaceConfig) info;
			return "AT_INIS=" + quote(config.getInterface()) + ","
					+ text(config.getStatus()).trim();
		}
		return "AT_INIS?";
	}

	/**
	 * @return for a set, the final result code ("OK"); for a read, a List of
	 *         InterfaceConfig(iface, status), one per _INIS line, the iface
	 *         unquoted (empty if none came)
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if (m_info instanceof InterfaceConfig) {
			return finalCode;
		}
		List<InterfaceConfig> result = new ArrayList<InterfaceConfig>();
		for (String line : lines) {
			if (line.startsWith("_INIS:")) {
				List<String> values = getValues(line);
				result.add(new InterfaceConfig(values.get(0),
						values.size() > 1 ? values.get(1) : ""));
			}
		}
		return result;
	}
}
