/*
 * Sends the ITCSO command to the UT, reads the reply and wraps it in a UTResponse. It follows the
 * same pattern as the ITCSI handler: wait for an idle UT, register and execute, then poll
 * ResponseProcessor. Both loops draw on one timeout budget, and running out of it in either phase
 * throws MMI_9012. Unlike the ITCSI handler, it writes a debug log entry on entry and picks its
 * mode by whether info is null.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.ut.tt.ITCSO;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.service.utility.Timer;

/**
 * Used for sending the Teletext ITCSO settings command to the UT.
 * 
 */
public class TTITCSOFunctionHandler implements FunctionHandler
{
	// TimeOut period for processing the request
	private int m_nTimeOut = 0;

	// Sleep period for processing the request
	private int m_nSleepPeriod = Timer.getSleepPeriod();

	// Process ITCSO( to get the Teletext Settings)
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException
	{
		// Logs through LogController at debug level each time a request starts, tagged with the
		// class name.
		LogController.getLogController().addLogMsg("debug","info",getClass().getName() + ":" + "In TTITCSOFunctionHandler************888888888888");
		UTResponse utResponse = null;
		ITCSO cmdITCSO = new ITCSO();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		// TimeOut period for processing the request
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("ITCSO");
          
		/*
		 * send AT$ITCSO to get the changed Settings for Teletext Settings
		 */
		while (m_nTimeOut > 0)
		{
            UTState state = UTContext.requestToSend();

			// A busy UT costs one sleep period per pass. Asleep, error and fatal states throw at
			// once instead of retrying.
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
                // A null info reads the current settings. Any non-null value, whatever its type,
                // is sent as a set. The ITCSI handler instead reads when info is a String.
                if (info == null)
                {
					mode = "read";
                }
                else
                {
					mode = "set";
                }
                                    
                // Registers "_ITCSO" before executing, so ResponseProcessor is already expecting
                // this reply.
                ResponseProcessor.register("_ITCSO");
                cmdITCSO.execute(mode, info, state);

                dataSent = true;
                break;
            }
		}
		if(!dataSent)
		{
			throw new TimeOutException("MMI_9012");
		}
		// Continues on the budget left over from the send loop. It does not start a fresh timeout.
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
            // On timeout, sets the UT back to IDLE and marks the reply as timed out before
            // throwing.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
        response = cmdITCSO.processResponse(receivedData);
        
		// A parse with errors gives a UTResponse with a null result and the error as a String.
		// Otherwise the error field is null.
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
