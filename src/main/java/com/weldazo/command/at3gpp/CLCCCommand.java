package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CurrentCallInfo;

/**
 * AT+CLCC, list current calls (TS 27.007): "AT+CLCC", answered with one
 * "+CLCC: &lt;id&gt;,&lt;dir&gt;,&lt;stat&gt;,&lt;mode&gt;,&lt;mpty&gt;[,"&lt;number&gt;",&lt;type&gt;[,"&lt;alpha&gt;"[,&lt;priority&gt;]]]"
 * line per call.
 */
public class CLCCCommand extends Command {

	protected String getCommandText(String mode, Object info) {
		return "AT+CLCC";
	}

	/**
	 * @return a List of CurrentCallInfo, one per +CLCC line, empty when there
	 *         is no call; a missing number, alpha or priority is "", a
	 *         missing type 0
	 */
	protected Object parse(List<String> lines, String finalCode) {
		List<CurrentCallInfo> result = new ArrayList<CurrentCallInfo>();
		for (String line : lines) {
			// Lines without the +CLCC: prefix are skipped.
			if (line.startsWith("+CLCC:")) {
				List<String> values = getValues(line);
				// Values are read by position: 0 id, 1 dir, 2 stat, 3 mode, 4 mpty, 5 number, 6
				// type, 7 alpha, 8 priority.
				result.add(new CurrentCallInfo(number(values, 0),
						number(values, 1), number(values, 2), number(values, 3),
						number(values, 4), get(values, 5),
						number(values, 6), get(values, 7),
						get(values, 8)));
			}
		}
		return result;
	}

	/**
	 * A missing position gives 0. A present value that is empty or not a number throws
	 * NumberFormatException.
	 */
	private static int number(List<String> values, int index) {
		if (index >= values.size()) {
			return 0;
		}
		return Integer.parseInt(values.get(index));
	}
}
