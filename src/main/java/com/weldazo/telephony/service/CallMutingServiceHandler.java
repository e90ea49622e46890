package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Routes mute requests to CallMutingFunctionHandler through a TelephonyServiceProcessor made for
 * each instance.
 */
public class CallMutingServiceHandler 
{
    // Instance variables
    private UTResponse m_utResponse;
    private TelephonyServiceProcessor m_serviceProcessor;
    
    
    /**
     * Default Constructor
     */
    public CallMutingServiceHandler()
    {
    	m_serviceProcessor = new TelephonyServiceProcessor();
    }
    /**
     * Get mute status
     *@return m_utResponse 
     * @throws UTStateFatalException 
     * @throws TimeOutException 
     * @throws ConnectionException 
     * @throws BusinessException 
     */
    public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// Uses the one-argument form of the processor, with no info at all.
    	m_utResponse = m_serviceProcessor.processService("CallMutingFunctionHandler");
    	return m_utResponse;
    }
    
    /**
     * Set mute status
     *@param info 
     *@return m_utResponse 
     * @throws UTStateFatalException 
     * @throws TimeOutException 
     * @throws ConnectionException 
     * @throws BusinessException 
     */
    public UTResponse processService(Object info) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// info is passed on as given; each call overwrites m_utResponse.
    	m_utResponse = m_serviceProcessor.processService(info, "CallMutingFunctionHandler");
    	return m_utResponse;
    }
   
}
