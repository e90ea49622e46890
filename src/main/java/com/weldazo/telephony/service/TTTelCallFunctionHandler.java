/*
 * Places a call by sending the ATD command to the UT and returns the parsed reply as a UTResponse.
 * The request must be an InfoBO: its type chooses the command mode and its wrapped object is the
 * command data. Sending waits for an idle UT, and the reply is polled from ResponseProcessor. Both
 * phases share one timeout budget, and running out of it throws MMI_9012.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.D;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

public class TTTelCallFunctionHandler implements FunctionHandler {
	
	// TimeOut period for processing the request
	private int m_nTimeOut = 0;

	// Sleep period for processing the request
	private int m_nSleepPeriod = Timer.getSleepPeriod();

	public UTResponse processRequest(Object info) throws UTStateErrorException, UTStateFatalException, TimeOutException, ConnectionException 
	{
		UTResponse utResponse = null;
		D cmdD = new D();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";
		// info must be an InfoBO. Any other type throws ClassCastException, and null throws
		// NullPointerException on getType.
		InfoBO object = (InfoBO)info;
		String type = object.getType();
		Object obj = object.getObject();
		// TimeOut period for processing the request
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("D");
		/*
		 * send ATD to place the call
		 */
		while (m_nTimeOut > 0)
		{
            UTState state = UTContext.requestToSend();

			// A busy UT is retried after a sleep. Asleep, error and fatal states throw at once
			// with their own codes.
			if (!state.isIdle())
			{
				if (state.isBusy())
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
				if (state.isAsleep())
				{
					throw new UTStateErrorException("MMI_9020");
				}
				else if (state.isError())
				{
					throw new UTStateErrorException("MMI_9010");
				}
				else if (state.isFatal())
				{
					throw new UTStateFatalException("MMI_9011");
				}
				m_nTimeOut -= m_nSleepPeriod;
				continue;
			}
            else
            {
                // Only "read", "set" and "test" set the mode. Any other type leaves mode at its
                // initial value.
                if ("read".equals(type))
                {
					mode = "read";
                }
				else if("set".equals(type))
				{
					mode = "set";
				}
				else if("test".equals(type))
				{
					mode = "test";
				}

				// The reply key "ATD" is registered first. Then the unwrapped object, not the
				// InfoBO itself, is passed to execute.
				ResponseProcessor.register("ATD");
				cmdD.execute(mode,obj,state);
                dataSent = true;
                break;
            }
		}
		if(!dataSent)
		{
			throw new TimeOutException("MMI_9012");
		}
		// Uses the rest of the budget from the send loop. A 2000 budget with three 500 busy waits
		// leaves 500 for the reply.
		while (m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if (!hasResponseCome)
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
			if (hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}

			m_nTimeOut -= m_nSleepPeriod;
		}

		if(!responseArrived)
		{
            // Resets the UT to IDLE and marks the reply as timed out before throwing MMI_9012.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
        response = cmdD.processResponse(receivedData);
        
		// An error result carries only the error text. A success carries only the parsed call
		// response.
		if(response.hasErrors())
		{
            utResponse = new UTResponse(null, (String)response.getError());
		}
        else
        {
            utResponse = new UTResponse(response.getResponse(),null);
        }
        
		return utResponse;
	}

}
