/*
 * Sends a CLIR command in read or set mode and blocks until the reply arrives or the time budget
 * runs out, returning the parsed result as a UTResponse. One countdown covers both waiting for an
 * idle terminal and waiting for the reply, so a long wait before sending shortens the reply wait.
 * Asleep, error and fatal terminal states end the request at once with an exception.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CLIR;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

public class AddValueCLIRFunctionHandler implements FunctionHandler 
{
	/**
	 * Shared countdown for both phases of one request, reset from InterfaceManager's "CLIR"
	 * timeout every time processRequest starts.
	 */
	private int m_nTimeOut = 0;
	private int m_nSleepPeriod = Timer.getSleepPeriod(); 

	public UTResponse processRequest(Object info) throws
		UTStateErrorException, 
		UTStateFatalException,
	 	TimeOutException,
	 	ConnectionException
	{
		UTResponse utResponse = null;
		CLIR cmdCLIR = new CLIR();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CLIR");
		
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();
		
			if (state.isIdle())
			{
				// Read mode when no value is given, set mode when info carries the value to send.
				if(info == null)
				{ 
					mode = "read";
				}
				else
				{
					mode = "set";
				}
					
				// if idle then register for CLIR response
				ResponseProcessor.register("+CLIR");	
				
				// call the command
				cmdCLIR.execute(mode, info, state);
				dataSent = true;
				break;
			}
			else
			{
				// Only a busy terminal causes a sleep before the retry; each later check can end
				// the request with an exception.
				if(state.isBusy())
				{
					try
					{
						Thread.sleep(m_nSleepPeriod);
					}
					catch (InterruptedException ie)
					{
						ie.printStackTrace();
					}
				}
				if(state.isAsleep())
				{
					throw new UTStateErrorException("MMI_9020");
				}				
				if(state.isError())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				if(state.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}
				// With a budget of 2000 and a sleep period of 500, a terminal that stays busy
				// gives up after four polls.
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			}
		}
		
		// The send loop can only exit without dataSent when the budget reaches zero or below.
		if (!dataSent)
		{
			throw new TimeOutException("MMI_9012"); 	
		}

		// Wait for response
		while (m_nTimeOut > 0)
		{
		
			// Checked once per pass; when no reply is present the thread sleeps one period and the
			// budget shrinks by that amount.
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if(!hasResponseCome)
			{
				try
				{
					Thread.sleep(m_nSleepPeriod);
				}
				catch (InterruptedException ie)
				{
					ie.printStackTrace();
				}
			}
			if(hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			else
			{
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			}
			
		}
		
		if(!responseArrived)
		{
			// Returns the terminal state to IDLE so a later request is not left waiting behind
			// this one.
			UTContext.notify("IDLE");
			// This is to ensure that in next command dispatch, no unwanted response- which
			// arrives at a later time do not get a chance to get passed on to that command.
			
			ResponseProcessor.responseTimedOut(true);
	 		throw new TimeOutException("MMI_9012");
		}
		
		// Process Response 
		response = cmdCLIR.processResponse(receivedData);
		
		// On failure only the error field is set; on success only the parsed response is set.
		if (response.hasErrors())
		{				
			utResponse = new UTResponse(null, (String)response.getError());
		}
		else
		{
			utResponse = new UTResponse(response.getResponse(), null);
		}
		return utResponse;
	}
}
