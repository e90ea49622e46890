package com.weldazo.command.at3gpp;

import com.weldazo.command.Command;

/**
 * ATD, dial (V.25ter). Set: "ATD&lt;dial string&gt;" with the dial string as
 * the handlers pass it (a voice call ends in ';'). Test
 * (TTTelCallFunctionHandler), or no number: a plain "AT", which the UT
 * answers with OK. ATD has no information line: the response is its final
 * result code only, OK (the call is up), BUSY, NO CARRIER or NO ANSWER; only
 * ERROR and +CME ERROR are errors.
 */
public class D extends Command {

	protected String getCommandText(String mode, Object info) {
		if ("test".equals(mode) || info == null) {
			return "AT";
		}
		return "ATD" + info;
	}
}
