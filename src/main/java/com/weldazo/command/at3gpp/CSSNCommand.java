package com.weldazo.command.at3gpp;

import com.weldazo.command.Command;
import com.weldazo.telephony.bo.CSSNInfo;

/**
 * AT+CSSN, supplementary service notifications (TS 27.007):
 * "AT+CSSN=&lt;n&gt;,&lt;m&gt;" from the CSSI and CSSU status of a CSSNInfo,
 * answered with the final result code.
 */
public class CSSNCommand extends Command {

	protected String getCommandText(String mode, Object info) {
		if (!(info instanceof CSSNInfo)) {
			// No caller sends CSSN without a CSSNInfo
			return "AT+CSSN?";
		}
		CSSNInfo cssn = (CSSNInfo) info;
		return "AT+CSSN=" + join(
				text(cssn.getCSSIStatus()).trim(),
				text(cssn.getCSSUStatus()).trim());
	}
}
