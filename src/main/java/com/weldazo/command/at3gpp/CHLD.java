package com.weldazo.command.at3gpp;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CHLDInfo;

/**
 * AT+CHLD, call hold and multiparty (TS 27.007): "AT+CHLD=&lt;n&gt;" with n
 * from a CHLDInfo (getNumber()) or a String: 0 reject / release the held
 * calls, 1 release the active calls and accept, 2 hold and accept (swap),
 * 3 conference. Answered with the final result code.
 */
public class CHLD extends Command {

	protected String getCommandText(String mode, Object info) {
		if (info instanceof CHLDInfo) {
			return "AT+CHLD=" + text(((CHLDInfo) info).getNumber());
		}
		return "AT+CHLD=" + info;
	}
}
