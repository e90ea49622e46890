package com.weldazo.command.at3gpp;

import com.weldazo.command.Command;

/**
 * AT+VTS, DTMF and tone generation (TS 27.007): "AT+VTS=&lt;c&gt;" with the
 * DTMF character the caller passes as a String, answered with the final
 * result code.
 */
public class VTSCommand extends Command {

	protected String getCommandText(String mode, Object info) {
		return "AT+VTS=" + info;
	}
}
