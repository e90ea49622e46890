package com.weldazo.commonlib;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * The function handler used in place of the requested one when the UT can
 * not take commands: it sends nothing and answers with the UT state error.
 */
public class GeneralFunctionHandler implements FunctionHandler {

	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException {
		return new UTResponse(null, "MMI_9010");
	}
}
