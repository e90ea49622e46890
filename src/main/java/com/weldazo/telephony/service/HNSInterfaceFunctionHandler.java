/*
 * Sends one INIS command to the unit and waits for its reply under a single time budget.
 * processRequest polls UTContext until the unit reports idle, registers the "_INIS" reply prefix
 * with ResponseProcessor, executes the command, then polls ResponseProcessor until a reply is
 * ready. Waiting for idle and waiting for the reply both draw down m_nTimeOut, so a long busy
 * spell shortens the reply wait. The reply is parsed by the same INIS instance and returned as a
 * UTResponse holding either the payload or the error text.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.inmarsat.INIS;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

public class HNSInterfaceFunctionHandler implements FunctionHandler
{
	/**
	 * Milliseconds left in the current call; reloaded from InterfaceManager each time
	 * processRequest starts.
	 */
	private int m_nTimeOut = 0;
	
	private int m_nSleepPeriod = Timer.getSleepPeriod();

	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException
	{
		UTResponse utResponse = null;
		
		INIS cmdINIS = new INIS();
		
		boolean dataSent = false;
		
		boolean responseArrived = false;
		
		String receivedData = "";
		
		Response response = null;
		
		String mode = "";

		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("INIS");
		
		// With a timeout of zero or less this loop never runs, and the call ends in
		// TimeOutException without sending anything.
		while(m_nTimeOut > 0)
		{
			UTState state = UTContext.requestToSend();
			if(state.isIdle())
			{
				// A null info selects read mode; any other object is handed to the command in set
				// mode.
				if(info == null)
					mode = "read";
				else
					mode = "set";
								
				ResponseProcessor.register("_INIS");
				cmdINIS.execute(mode, info, state);
				dataSent = true; 
				break;
			}
			else
			{
				if(state.isBusy())
				{
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				if(state.isAsleep())
					throw new UTStateErrorException("MMI_9020");
				if(state.isError())
					throw new UTStateErrorException("MMI_9010");
				if(state.isFatal())
					throw new UTStateFatalException("MMI_9011");
				
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			}
		}
		
		if(!dataSent)
			throw new TimeOutException("MMI_9012");
		
		while(m_nTimeOut > 0)
		{
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();
			if(!hasResponseCome)
			{
				try {
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}
			if(hasResponseCome)
			{
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			// Example: with a 1200 ms budget and a 500 ms sleep period, polls happen at 1200, 700
			// and 200, so up to 1500 ms of sleeping can pass before the loop gives up.
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}
		
		if(!responseArrived)
		{
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		response = cmdINIS.processResponse(receivedData);
	
		if(response.hasErrors())
			utResponse = new UTResponse(null, (String)response.getError());
		else
			utResponse = new UTResponse(response.getResponse(),null);
		
		return utResponse;
	}
}
