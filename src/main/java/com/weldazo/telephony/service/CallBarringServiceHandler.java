package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.bo.CLCKInfo;

/**
 * Routes call barring requests to CallBarringFunctionHandler through its own
 * TelephonyServiceProcessor.
 */
public class CallBarringServiceHandler
{
	// Instance variables
    private UTResponse m_utResponse;
    private TelephonyServiceProcessor m_serviceProcessor;
    
    /**
     * Default Constructor
     */
    public CallBarringServiceHandler()
    {
    	m_serviceProcessor = new TelephonyServiceProcessor();
    }
    
    /**
     * Get the Status of CallBarring
     * @return m_utResponse
 * @throws BusinessException 
 * @throws ConnectionException 
 * @throws TimeOutException 
 * @throws UTStateFatalException 
     */
    public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// Passes an explicit null through the two-argument form instead of calling the
    	// one-argument form.
    	m_utResponse = m_serviceProcessor.processService(null, "CallBarringFunctionHandler");
        return m_utResponse;
    }

    /**
     * Set the Status of CallBarring
     * @param info - CLCKInfo object
     * @return m_utResponse
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public UTResponse processService(CLCKInfo info) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
    	// Only a CLCKInfo is accepted here; each call overwrites m_utResponse with the latest
    	// result.
    	m_utResponse = m_serviceProcessor.processService(info, "CallBarringFunctionHandler");
        return m_utResponse;
    }
}
