package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;

/**
 * AT+CPBS, select phone book memory storage (TS 27.007). Test: "AT+CPBS=?",
 * answered "+CPBS: ("SM","MC","DC","RC")"; set: "AT+CPBS=" and the storage,
 * which the callers pass already quoted ("\"MC\"").
 */
public class CPBSCommand extends Command {

	protected String getCommandText(String mode, Object info) {
		if ("test".equals(mode)) {
			return "AT+CPBS=?";
		}
		return "AT+CPBS=" + info;
	}

	/**
	 * @return always a List, since every caller casts to it: for the test,
	 *         the storages of the +CPBS line, unquoted (empty if none came);
	 *         for a set, an empty ArrayList
	 */
	protected Object parse(List<String> lines, String finalCode) {
		List<String> result = new ArrayList<String>();
		if (!"test".equals(m_strMode)) {
			return result;
		}
		for (String line : lines) {
			if (line.startsWith("+CPBS:")) {
				// getValues keeps "(SM,MC,DC,RC)" as one value
				String storages = getValues(line).get(0).replace("(", "")
						.replace(")", "");
				for (String storage : storages.split(",")) {
					if (storage.trim().length() > 0) {
						result.add(storage.trim());
					}
				}
				break;
			}
		}
		return result;
	}
}
