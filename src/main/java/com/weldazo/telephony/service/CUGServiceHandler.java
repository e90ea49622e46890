package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.bo.CUGInfo;

/**
 * Routes closed user group requests to CUGFunctionHandler through its own
 * TelephonyServiceProcessor.
 */
public class CUGServiceHandler
{
   // Instance variables
   private UTResponse           m_utResponse;
   private TelephonyServiceProcessor m_serviceProcessor;
   
   /**
    * Default Constructor
    */
   public CUGServiceHandler()
   {	
	   m_serviceProcessor = new TelephonyServiceProcessor();
   }
   
   /**
    * Get the CUG group list
    * @return m_utResponse
    * @throws UTStateFatalException
    * @throws TimeOutException 
    * @throws ConnectionException 
    * @throws BusinessException 
    */
   public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
   {
	   // Uses the one-argument form of the processor, with no info at all.
	   m_utResponse = m_serviceProcessor.processService("CUGFunctionHandler");
	   return m_utResponse;
   }
   
   /**
    * Process a CUG request with the given settings
    * @param info - CUGInfo object
    * @return m_utResponse
    * @throws BusinessException 
    * @throws ConnectionException 
    * @throws TimeOutException 
    * @throws UTStateFatalException 
    */
   public UTResponse processService(CUGInfo info) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
   {
	   // Only a CUGInfo is accepted here; each call overwrites m_utResponse with the latest
	   // result.
	   m_utResponse = m_serviceProcessor.processService(info, "CUGFunctionHandler");
	   return m_utResponse;
   }
}
