package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Routes call waiting requests to CallWaitingFunctionHandler through its own
 * TelephonyServiceProcessor.
 */
public class CallWaitingServiceHandler
{
    // Instance variables
    private UTResponse m_utResponse;
    private TelephonyServiceProcessor m_serviceProcessor;
    
    /**
     * Default Constructor
     */
    public CallWaitingServiceHandler()
    {
    	m_serviceProcessor = new TelephonyServiceProcessor();
    }
    
    /**
     * Get the status of CallWaiting
     * @return m_utResponse  
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// Uses the one-argument form of the processor, with no info at all.
    	m_utResponse = m_serviceProcessor.processService("CallWaitingFunctionHandler");
        return m_utResponse;
    }
    
    /**
     * Enable/Disable the status of CallWaiting
     * @param obj - call waiting settings 
     * @return m_utResponse 
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public UTResponse processService(Object obj) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// obj is passed on as given; each call overwrites m_utResponse with the latest result.
    	m_utResponse = m_serviceProcessor.processService(obj, "CallWaitingFunctionHandler");
        return m_utResponse;
    }
}
