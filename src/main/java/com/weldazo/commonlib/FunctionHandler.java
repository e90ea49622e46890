package com.weldazo.commonlib;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Carries out one function of a UT: sends its command and gives the parsed
 * response. Function handlers are created by their class name, so each has
 * a public constructor without arguments.
 */
public interface FunctionHandler {

	/**
	 * @param info the data of the request, or null for a query
	 * @return the response of the UT or its error
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException;
}
