package com.weldazo.command.at3gpp;

import java.util.ArrayList;
import java.util.List;

import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.contacts.bo.Contact;

/**
 * AT+CPBR, read phone book entries of the storage that AT+CPBS selected
 * (TS 27.007). Test: "AT+CPBR=?", answered
 * "+CPBR: (&lt;min&gt;-&lt;max&gt;),&lt;nlength&gt;,&lt;tlength&gt;"; set:
 * "AT+CPBR=&lt;min&gt;,&lt;max&gt;", answered with
 * "+CPBR: &lt;index&gt;,"&lt;number&gt;",&lt;type&gt;,"&lt;text&gt;"" lines.
 */
public class CPBRCommand extends Command {

	/**
	 * @param info for a set, the List the handlers build: element 0 is the
	 *            storage (always "MC", already selected by AT+CPBS, so not
	 *            sent), element 1 is "min,max"
	 */
	protected String getCommandText(String mode, Object info) {
		if ("test".equals(mode)) {
			return "AT+CPBR=?";
		}
		return "AT+CPBR=" + ((List<?>) info).get(1);
	}

	/**
	 * A set answered "+CME ERROR: 22" (not found) reads an empty book: it
	 * gives an empty List, not an error.
	 */
	public Response processResponse(String rawText) {
		String[] lines = rawText.trim().split("\n");
		String finalCode = lines[lines.length - 1].trim();
		if ("set".equals(m_strMode) && finalCode.equals("+CME ERROR: 22")) {
			return new Response(new ArrayList<Contact>(), null);
		}
		return super.processResponse(rawText);
	}

	/**
	 * @return for the test, a List [min, max, nlength, tlength] of Strings,
	 *         or the final result code when no +CPBR line came; for a set, an
	 *         ArrayList of Contact(text, number, ""), one per +CPBR line
	 *         (maybe empty)
	 */
	protected Object parse(List<String> lines, String finalCode) {
		if ("test".equals(m_strMode)) {
			for (String line : lines) {
				if (line.startsWith("+CPBR:")) {
					List<String> values = getValues(line);
					String range = values.get(0).replace("(", "").replace(")", "");
					int dash = range.indexOf('-');
					List<String> result = new ArrayList<String>();
					result.add(dash < 0 ? range.trim() : range.substring(0, dash).trim());
					result.add(range.substring(dash + 1).trim());
					result.addAll(values.subList(1, values.size()));
					return result;
				}
			}
			return finalCode;
		}
		List<Contact> result = new ArrayList<Contact>();
		for (String line : lines) {
			if (line.startsWith("+CPBR:")) {
				List<String> values = getValues(line);
				result.add(new Contact(get(values, 3),
						get(values, 1), ""));
			}
		}
		return result;
	}
}
