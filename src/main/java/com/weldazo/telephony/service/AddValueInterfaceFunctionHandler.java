/*
 * Sends either an INIS or an IACLID command to the terminal and returns its parsed reply as a
 * UTResponse. The type of info picks the command, its registered reply prefix and its timeout. The
 * rest is the usual two-step wait: poll UTContext until idle and execute, then poll
 * ResponseProcessor for the reply, with one shared budget in m_nTimeOut.
 */
package com.weldazo.telephony.service;

import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Command;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.INIS;
import com.weldazo.command.ut.addvalue.IACLID;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;

public class AddValueInterfaceFunctionHandler
	implements FunctionHandler
{

	private int m_nTimeOut;
	private int m_nSleepPeriod;

	public AddValueInterfaceFunctionHandler()
	{
		m_nTimeOut = 0;
		m_nSleepPeriod = com.weldazo.telephony.service.utility.Timer.getSleepPeriod();
	}

	public UTResponse processRequest(Object info)
		throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException
	{
		UTResponse utResponse = null;
		Object command = null;
		String cmdToBeRegistered = null;
		// An interface configuration is sent with INIS, anything else with IACLID
		if(info instanceof InterfaceConfig)
		{
			command = new INIS();
			cmdToBeRegistered = "_INIS";
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("INIS");
		} else
		{
			// Null info lands here too, since instanceof is false for null, along with any other
			// object that is not an InterfaceConfig.
			command = new IACLID();
			cmdToBeRegistered = "_IACLID";
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("IACLID");
		}
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		// Wait until the terminal is idle, then send the command
		for(; m_nTimeOut > 0;)
		{
			UTState state = UTContext.requestToSend();
			if(state.isIdle())
			{
				// Null info gives IACLID in read mode and any other object gives IACLID in set
				// mode. An InterfaceConfig always gives INIS in set mode, since it is never null.
				if(info == null)
					mode = "read";
				else
					mode = "set";
				
				// The prefix recorded here matches the command picked above, "_INIS" or "_IACLID".
				ResponseProcessor.register(cmdToBeRegistered);
				((Command)command).execute(mode, info, state);
				dataSent = true;
				break;
			}
			if(state.isBusy())
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie) { 
					ie.printStackTrace();			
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
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if(!hasResponseCome)
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch(InterruptedException ie) { 
					ie.printStackTrace();
				}
			if(hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			m_nTimeOut -= m_nSleepPeriod;
		}

		// A reply timeout after sending resets the context to IDLE and flags ResponseProcessor,
		// then throws the same MMI_9012 code as a send timeout.
		if(!responseArrived)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		// The reply is parsed through the Command interface by the same instance that sent the
		// request.
		response = ((Command)command).processResponse(receivedData);
		if(response.hasErrors())
			utResponse = new UTResponse(null, (String)response.getError());
		else
			utResponse = new UTResponse(response.getResponse(), null);
		return utResponse;
	}
}
