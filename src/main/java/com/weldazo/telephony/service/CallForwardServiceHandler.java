package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.bo.CCFCInfo;

/**
 * Routes call forwarding requests to CallForwardFunctionHandler through its own
 * TelephonyServiceProcessor.
 */
public class CallForwardServiceHandler
{	
	// Instance variables
    private UTResponse m_utResponse;
    private TelephonyServiceProcessor m_serviceProcessor;
	
	/**
     * 	Default Constructor
     */
    public CallForwardServiceHandler()
    {
    	m_serviceProcessor = new TelephonyServiceProcessor();
    }
	
    /**
     * Get the status of Call Forwarding
     * @return m_utResponse
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// Uses the one-argument form of the processor, with no info at all.
    	m_utResponse = m_serviceProcessor.processService("CallForwardFunctionHandler");
        return m_utResponse;
    }
    
    /**
     * Set the status of Call Forwarding
     * @param info - CCFCInfo object 
     * @return m_utResponse
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public UTResponse processService(CCFCInfo info) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// Only a CCFCInfo is accepted here; each call overwrites m_utResponse with the latest
    	// result.
    	m_utResponse = m_serviceProcessor.processService(info, "CallForwardFunctionHandler");
        return m_utResponse;
    }
}
