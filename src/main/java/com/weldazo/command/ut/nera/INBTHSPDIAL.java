package com.weldazo.command.ut.nera;

import com.weldazo.command.Command;

/**
 * AT_INBTHSPDIAL, dial from the Bluetooth handset (Nera, vendor syntax).
 * Test (TelephonyPanel.testDialSupport: no number): "AT_INBTHSPDIAL=?",
 * answered OK when the UT can dial; set: "AT_INBTHSPDIAL="&lt;number&gt;"".
 * The response is the final result code, for a dial OK, BUSY, NO CARRIER or
 * NO ANSWER.
 */
public class INBTHSPDIAL extends Command {

	protected String getCommandText(String mode, Object info) {
		if ("test".equals(mode) || info == null && !"read".equals(mode)) {
			return "AT_INBTHSPDIAL=?";
		}
		if (info == null) {
			return "AT_INBTHSPDIAL?";
		}
		String number = info.toString().trim();
		if (number.length() >= 2 && number.startsWith("\"")
				&& number.endsWith("\"")) {
			number = number.substring(1, number.length() - 1);
		}
		return "AT_INBTHSPDIAL=\"" + number + "\"";
	}
}
