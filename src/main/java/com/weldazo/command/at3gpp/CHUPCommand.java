package com.weldazo.command.at3gpp;

import com.weldazo.command.Command;

/**
 * AT+CHUP, hang up all calls (TS 27.007): "AT+CHUP", answered with the final
 * result code.
 */
public class CHUPCommand extends Command {

	protected String getCommandText(String mode, Object info) {
		return "AT+CHUP";
	}
}
