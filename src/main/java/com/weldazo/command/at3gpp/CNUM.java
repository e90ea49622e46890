package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CNUMInfo;

/**
 * AT+CNUM, subscriber number (TS 27.007), answered with
 * "+CNUM: "&lt;alpha&gt;","&lt;number&gt;",&lt;type&gt;[,&lt;speed&gt;,&lt;service&gt;[,&lt;itc&gt;]]"
 * lines.
 */
public class CNUM extends Command {

	protected String getCommandText(String mode, Object info) {
		return "AT+CNUM";
	}

	/**
	 * @return a List of CNUMInfo(alpha, number, type, speed, service, itc),
	 *         one per +CNUM line (maybe empty); missing values are ""
	 */
	protected Object parse(List<String> lines, String finalCode) {
		List<CNUMInfo> result = new ArrayList<CNUMInfo>();
		for (String line : lines) {
			if (line.startsWith("+CNUM:")) {
				List<String> values = getValues(line);
				result.add(new CNUMInfo(values.get(0), get(values, 1),
						get(values, 2), get(values, 3),
						get(values, 4), get(values, 5)));
			}
		}
		return result;
	}
}
