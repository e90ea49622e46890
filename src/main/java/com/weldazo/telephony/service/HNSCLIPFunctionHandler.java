/*
 * Reads or sets the CLIP setting on the terminal and returns the parsed result as a UTResponse.
 * processRequest runs two polling loops that share one timeout budget: the first waits for
 * UTContext to report an idle state and then sends the command. The second waits for
 * ResponseProcessor to report a response. Other terminal states end the call with an exception.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CLIP;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

public class HNSCLIPFunctionHandler implements FunctionHandler 
{
    // Instance Variables
    private int m_nTimeOut;
    /**
     * Milliseconds passed to Thread.sleep on each poll. It is also the amount taken off m_nTimeOut
     * for each poll that fails.
     */
    private int m_nSleepPeriod;
    
    /**
     * Default Constructor
     */
    public HNSCLIPFunctionHandler()
    {
        m_nTimeOut = 0;
        m_nSleepPeriod = Timer.getSleepPeriod(); 
    }
    /*
     * Sends the CLIP command (read if info is null, set otherwise) and waits for its response
     */
    public UTResponse processRequest(Object info) throws UTStateErrorException,
            UTStateFatalException, TimeOutException, ConnectionException
    {
        UTResponse utResponse = null;
        CLIP cmdCLIP = new CLIP();
        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;
        String mode = "";
        
        // Fetched again on every call. With 3000 and a sleep period of 500, six failed polls
        // across both loops use up the budget.
        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CLIP");
        
        while (m_nTimeOut > 0)
        {
            UTState state = UTContext.requestToSend();
            if (state.isIdle())
            {
                // A null info means a read; any other value is passed to the command as the value
                // to set.
                if (info == null)
                {
                    mode = "read";
                }
                else
                {
                    mode = "set";
                }
                // The +CLIP registration happens before the command is executed. The response loop
                // below then polls ResponseProcessor for the reply.
                ResponseProcessor.register("+CLIP");
                cmdCLIP.execute(mode, info, state);
                dataSent = true;
                break;
            }
            else
            {
                if (state.isBusy())
                {
                    try
                    {
                        Thread.sleep(m_nSleepPeriod);

                    }
                    catch (InterruptedException ie)
                    {
                        // An interrupt is only printed, and polling goes on.
                        ie.printStackTrace();
                    }
                }
                // Asleep and error states throw UTStateErrorException and a fatal state throws
                // UTStateFatalException at once, without retrying. A state that matches none of
                // these checks is polled again without sleeping.
                if (state.isAsleep())
                {
                    throw new UTStateErrorException("MMI_9020");
                }
                if (state.isError())
                {
                    throw new UTStateErrorException("MMI_9010");
                }
                if(state.isFatal())	
                {
                    throw new UTStateFatalException("MMI_9011");
                }
                m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            }
        }
        
        if(dataSent == false)
        {
            throw new TimeOutException("MMI_9012");
        }
        
        while (m_nTimeOut > 0)
        {
            boolean hasResponseCome = ResponseProcessor.hasResponseCome();
            if (hasResponseCome == false)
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
            m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
        }
        
        if(responseArrived == false)
        {
            // On a response timeout the context is set back to IDLE and ResponseProcessor is told
            // the response timed out. A timeout in the send loop skips this, because nothing was
            // sent.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException("MMI_9012");
        }
        
        response = cmdCLIP.processResponse(receivedData);
        if (response.hasErrors())
        {
            // Command errors come back inside the UTResponse with a null response part, not as an
            // exception.
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else
        {
            utResponse = new UTResponse(response.getResponse(), null);
        }
        return utResponse;
    }
}
