/*
 * Sends a D command with the given dial string and returns its parsed reply as a UTResponse.
 * processRequest waits for UTContext to report idle, registers "ATD" with ResponseProcessor and
 * executes the command. It then polls ResponseProcessor for the reply, with both waits drawing on
 * m_nTimeOut.
 */
package com.weldazo.telephony.service;

import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class AddValueTelCallFunctionHandler implements FunctionHandler
{
	private int	m_nTimeOut		= 0;
	private int	m_nSleepPeriod	= com.weldazo.telephony.service.utility.Timer.getSleepPeriod();

	public AddValueTelCallFunctionHandler()
	{
	}

	public com.weldazo.commonlib.UTResponse processRequest(Object info)
			throws com.weldazo.exception.UTStateErrorException, com.weldazo.exception.UTStateFatalException,
			com.weldazo.exception.TimeOutException, com.weldazo.cif.exception.ConnectionException
	{
		com.weldazo.commonlib.UTResponse utResponse = null;
		com.weldazo.command.at3gpp.D cmdD = new com.weldazo.command.at3gpp.D();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		com.weldazo.command.Response response = null;
		String mode = "";
		// The budget is taken from the D timeout on every call.
		m_nTimeOut = com.weldazo.cif.service.InterfaceManager.getInstance().getTimeOutPeriod("D");
		// Wait until the terminal is idle, then send the command
		for(; m_nTimeOut > 0;)
		{
			com.weldazo.cif.service.UTState state = com.weldazo.cif.service.UTContext.requestToSend();
			if(state.isIdle())
			{
				// D is always sent in set mode; there is no read path for a null info.
				mode = "set";
				com.weldazo.cif.service.ResponseProcessor.register("ATD");
				// append ';' to the dial string
				String str = (String)info;
				// Example: info "123" is sent as "123;". A non-String info throws
				// ClassCastException at the cast, and a null info becomes the text "null;" through
				// string concatenation.
				str = (str + ";");
				info = str;
				cmdD.execute(mode, info, state);
				dataSent = true;
				break;
			}
			if(state.isBusy())
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie) { 
					ie.printStackTrace();
				}
			}
			if(state.isAsleep())
				throw new UTStateErrorException("MMI_9020");
			if(state.isError())
				throw new UTStateErrorException("MMI_9010");
			if(state.isFatal())
				throw new UTStateFatalException("MMI_9011");
			m_nTimeOut -= m_nSleepPeriod;
		}

		if(!dataSent)
			throw new TimeOutException("MMI_9012");
		// Poll for the response until the remaining time runs out
		for(; m_nTimeOut > 0;)
		{
			boolean hasResponseCome = com.weldazo.cif.service.ResponseProcessor.hasResponseCome();
			if(!hasResponseCome)
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie) { 
					ie.printStackTrace();
				}
			}
			if(hasResponseCome)
			{
				receivedData = com.weldazo.cif.service.ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			m_nTimeOut -= m_nSleepPeriod;
		}

		// The dial was already sent, so a missing reply resets the context to IDLE and flags
		// ResponseProcessor before MMI_9012 is thrown.
		if(!responseArrived)
		{
			com.weldazo.cif.service.UTContext.notify("IDLE");
			com.weldazo.cif.service.ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		// The reply is parsed by the command that sent it, and an error result leaves the response
		// slot of the UTResponse null.
		response = cmdD.processResponse(receivedData);
		if(response.hasErrors())
			utResponse = new UTResponse(null, (String)response.getError());
		else
			utResponse = new UTResponse(response.getResponse(), null);
		return utResponse;
	}
}
