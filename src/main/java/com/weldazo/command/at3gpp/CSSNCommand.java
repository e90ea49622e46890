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
		CSSNInfo cssn = (CSSNInfo) info;
		return "AT+CSSN=" + cssn.getCSSIStatus() + "," + cssn.getCSSUStatus();
	}
}
