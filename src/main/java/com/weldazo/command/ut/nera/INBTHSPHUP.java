package com.weldazo.command.ut.nera;

import com.weldazo.command.Command;

/**
 * AT_INBTHSPHUP, hang up the call of the Bluetooth handset (Nera, vendor
 * syntax): "AT_INBTHSPHUP" (the "1" NeraCallMutingFunctionHandler passes is
 * not sent). The response is the final result code: OK, or NO CARRIER when
 * there was no call.
 */
public class INBTHSPHUP extends Command {

	protected String getCommandText(String mode, Object info) {
		return "AT_INBTHSPHUP";
	}
}
