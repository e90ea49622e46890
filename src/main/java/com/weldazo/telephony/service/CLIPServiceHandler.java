package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Routes CLIP requests to CLIPFunctionHandler through a TelephonyServiceProcessor made for each
 * instance.
 */
public class CLIPServiceHandler 
{
    // Instance variables
    private UTResponse m_utResponse;
    private TelephonyServiceProcessor m_serviceProcessor;
    
    /**
     * Default Constructor
     */
    public CLIPServiceHandler()
    {
        m_serviceProcessor = new TelephonyServiceProcessor();
    }
    
    /**
     * getCLIP    
     * @return m_utResponse
     * @throws UTStateFatalException 
     * @throws TimeOutException 
     * @throws ConnectionException 
     * @throws BusinessException 
     */
    public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
        // Each call overwrites m_utResponse, so it holds only the latest result.
        m_utResponse = m_serviceProcessor.processService("CLIPFunctionHandler");
        return m_utResponse;
    }
    
    /**
     * setCLIP  
     * @param info
     * @return m_utResponse
     * @throws BusinessException 
     * @throws ConnectionException 
     * @throws TimeOutException 
     * @throws UTStateFatalException 
     */
    public UTResponse processService(Object info) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
    {
        // info is passed on as given, with no check made here.
        m_utResponse = m_serviceProcessor.processService(info, "CLIPFunctionHandler");
        return m_utResponse;
    }
}
