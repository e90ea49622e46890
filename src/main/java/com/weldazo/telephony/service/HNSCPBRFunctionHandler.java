/*
 * Reads phone book entries from the terminal in two steps. A "test" CPBR command first returns the
 * usable index range, and a "set" command then asks for the "MC" entries across that whole range.
 * Both steps go through getResponse, which waits for an idle terminal state, sends the command and
 * polls for the reply. Each step gets its own full timeout budget.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CPBRCommand;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

import java.util.List;
import java.util.Vector;

public class HNSCPBRFunctionHandler implements FunctionHandler 
{
    // Instance Variables
    private int m_nTimeOut;
    private int m_nSleepPeriod;
    /**
     * Shared by processRequest and getResponse. It is replaced on each processRequest call, so
     * getResponse depends on processRequest having set it first.
     */
    private CPBRCommand cmdCPBR;

    /**
     * Default Constructor
     */
    public HNSCPBRFunctionHandler()
    {
        m_nTimeOut = 0;
        // Sleep period in milliseconds, used both as the pause between polls and as the budget
        // decrement.
        m_nSleepPeriod = Timer.getSleepPeriod(); 
    }
    /*
     * Queries the phone book index range with a test command, then reads
     * the "MC" entries within that range
     */
    public UTResponse processRequest(Object info) throws UTStateErrorException,
            UTStateFatalException, TimeOutException, ConnectionException
    {
        UTResponse utResponse = null;
        String reqStr = "";
        cmdCPBR = new CPBRCommand();
        // An error from the test step is returned as it is, and no entries are read.
        utResponse = getResponse("test", null);
        if (utResponse.hasErrors())
        {
            return utResponse;
        }
        
        Object obj = utResponse.getResponse();
        // When the test response is not a List, the method returns null rather than a UTResponse.
        if (obj instanceof List)
        {
            List lstCmdResponse = (List) obj;
            // The list needs at least two String elements, the minimum and maximum index. Fewer
            // elements, or other element types, raise a runtime exception.
            String m_strMinIndex = (String) lstCmdResponse.get(0);
            String m_strMaxIndex = (String) lstCmdResponse.get(1);
            // For example, indexes "1" and "20" give "1,20", so the set request becomes ["MC",
            // "1,20"].
            reqStr = m_strMinIndex + "," + m_strMaxIndex;
            Vector reqList = new Vector();
            reqList.add("MC");
            reqList.add(reqStr);
            utResponse = getResponse("set", reqList);

            return utResponse;
        }
        return null;
    }

    /**
     * Sends one CPBR command in the given mode and returns its parsed reply. It throws the
     * terminal state exceptions or TimeOutException.
     */
    private UTResponse getResponse(String mode, Object info)
            throws UTStateErrorException, UTStateFatalException,
            TimeOutException, ConnectionException
    {

        boolean dataSent = false;
        boolean responseArrived = false;
        String receivedData = "";
        Response response = null;
        UTResponse utResponse = null;

        // The budget is fetched on each call, so the test and set steps each get the full CPBR
        // timeout.
        m_nTimeOut = InterfaceManager.getInstance()
                .getTimeOutPeriod("CPBR");

        while (m_nTimeOut > 0)
        {
            UTState state = UTContext.requestToSend();
            if (state.isIdle())
            {
                // The +CPBR registration is made just before the command executes, and the second
                // loop reads the reply through ResponseProcessor.
                ResponseProcessor.register("+CPBR");
                cmdCPBR.execute(mode, info, state);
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
                        // An interrupt during a poll is printed and the polling continues.
                        ie.printStackTrace();
                    }
                }
                // Asleep, error and fatal states throw at once. A state that matches none of these
                // checks is polled again immediately, but it still uses one sleep period of
                // budget.
                if (state.isAsleep())
                {
                    throw new UTStateErrorException(
                            "MMI_9020");
                }
                if (state.isError())
                {
                    throw new UTStateErrorException(
                            "MMI_9010");
                }
                if (state.isFatal())
                {
                    throw new UTStateFatalException(
                            "MMI_9011");
                }
                m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
            }
        }
        
        // The budget ran out without ever seeing an idle state, so nothing was sent.
        if (dataSent == false)
        {
            throw new TimeOutException(
                    "MMI_9012");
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
            if (hasResponseCome)
            {
                receivedData = ResponseProcessor.getResponse();
                responseArrived = true;
                break;
            }
            m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
        }
        
        if (responseArrived == false)
        {
            // The command went out but no reply came. The context is reset to IDLE and
            // ResponseProcessor is told the response timed out before the exception.
            UTContext.notify("IDLE");
            ResponseProcessor.responseTimedOut(true);
            throw new TimeOutException(
                    "MMI_9012");
        }

        response = cmdCPBR.processResponse(receivedData);
        if (response.hasErrors())
        {
            // Command errors are carried in the UTResponse with a null response, which lets
            // processRequest stop after a failed test step.
            utResponse = new UTResponse(null, (String) response.getError());
        }
        else
        {
            utResponse = new UTResponse(response.getResponse(), null);
        }
        return utResponse;
    }
}
