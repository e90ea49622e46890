/*
 * Reads the teletext interface settings by sending ITCSI and then ITCSO to the UT, combining both
 * replies into one TTInterfaceInfo. getResponse does the actual exchange for one command: it waits
 * for an idle UT, registers and executes, polls ResponseProcessor, and parses the reply.
 * processRequest calls it twice in sequence with the same info. An ITCSI error does not stop the
 * request, while an ITCSO error becomes the returned error.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.ut.tt.ITCSI;
import com.weldazo.command.ut.tt.ITCSO;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.bo.TTInterfaceInfo;
import com.weldazo.telephony.service.utility.Timer;

public class TTInterfaceFunctionHandler  implements FunctionHandler
{
	// TimeOut period for processing the request
	private int m_nTimeOut = 0;

	// Sleep period for processing the request
	private int m_nSleepPeriod = Timer.getSleepPeriod();

	public TTInterfaceFunctionHandler()
	{
	}

	//process User request(sends the ITCSI and then the ITCSO command to UT)
	public UTResponse processRequest(Object info)
	throws UTStateErrorException, UTStateFatalException,
	TimeOutException, ConnectionException
	{
		Response itcsiResponse;
		// The same info object is passed to both commands. So both run in read mode when info is
		// null, and in set mode otherwise.
		itcsiResponse = getResponse("ITCSI",info);
		if(itcsiResponse.hasErrors())
		{
			// errors of ITCSI are ignored
		}
		// Runs only after the ITCSI round trip has returned. getResponse reloads m_nTimeOut, so
		// ITCSO gets its own full budget.
		Response itcsoResponse = getResponse("ITCSO",info);
		if(itcsoResponse.hasErrors())
		{
			return new UTResponse(null,(String)itcsoResponse.getError());
		}
		// Both parsed responses are cast to ITFAXInfo. A response of another type would throw
		// ClassCastException here.
		ITFAXInfo itcsires = (ITFAXInfo)itcsiResponse.getResponse();
		ITFAXInfo itcsores = (ITFAXInfo)itcsoResponse.getResponse();
		return new UTResponse(new TTInterfaceInfo(itcsires,itcsores),null);

	}

	// sends the given command (ITCSI or ITCSO) to UT and returns its response
	public Response getResponse(String cmd,Object info)
	throws UTStateErrorException, UTStateFatalException,
	TimeOutException, ConnectionException
	{
		// Both command objects are built, but only the one chosen by cmd is executed and then used
		// to parse the reply.
		ITCSI cmdITCSI = new ITCSI();
		ITCSO cmdITCSO = new ITCSO();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response=null;
		String mode = "";

		// TimeOut period for processing the request
		if(cmd.equals("ITCSI"))
		{
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("ITCSI");
		}
		else
		{
			m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("ITCSO");
		}

		/*
		 * send AT$ITCSI or AT$ITCSO for the Teletext Settings
		 */
		while (m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();

			// Non-idle handling matches the single-command handlers. Busy sleeps and retries;
			// asleep, error and fatal throw MMI_9020, MMI_9010 and MMI_9011.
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
				if (info == null)
				{
					mode = "read";
				}
				else
				{
					mode = "set";
				}
				// The registration key and the executed command come from the same branch. So
				// "_ITCSI" is expected only when ITCSI was sent.
				if(cmd.equals("ITCSI"))
				{
					ResponseProcessor.register("_ITCSI");
					cmdITCSI.execute(mode, info, state);
				}
				else
				{
					ResponseProcessor.register("_ITCSO");
					cmdITCSO.execute(mode, info, state);
				}
				dataSent = true;
				break;
			}
		}
		if(!dataSent)
		{
			throw new TimeOutException("MMI_9012");
		}
		// Shares what is left of m_nTimeOut from the send loop. A long busy wait leaves less time
		// for the reply.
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
            // Resets the UT to IDLE and flags the timeout before throwing. Neither command's reply
            // is returned in this case.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		if(cmd.equals("ITCSI"))
		{
			response = cmdITCSI.processResponse(receivedData);
		}
		else
		{
			response = cmdITCSO.processResponse(receivedData);
		}
		// Returns the raw Response, errors included. processRequest decides what an error means
		// for each command.
		return response;
	}
}
