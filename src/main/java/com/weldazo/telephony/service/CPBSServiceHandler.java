package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

/**
 * Routes phone book storage requests to CPBSFunctionHandler through its own
 * TelephonyServiceProcessor.
 */
public class CPBSServiceHandler
{
   // Instance variables
   private UTResponse m_utResponse;
   private TelephonyServiceProcessor m_serviceProcessor;
   
   /**
    * Default Constructor
    */
   public CPBSServiceHandler()
   {	
	   m_serviceProcessor = new TelephonyServiceProcessor();
   }
   
   /**
    * Get the selected companion phone book storage.
    * @return m_utResponse
    * @throws UTStateFatalException
    * @throws TimeOutException 
    * @throws ConnectionException 
    * @throws BusinessException 
    */
   public UTResponse processService() throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
   {
	   // Passes an explicit null through the two-argument form instead of calling the one-argument
	   // form.
	   m_utResponse = m_serviceProcessor.processService(null, "CPBSFunctionHandler");
	   return m_utResponse;
   }
   
   /**
    * Select the active companion phone book storage.
    * @param info
    * - phone book storage to be selected
    * @return m_utResponse
    * @throws BusinessException 
    * @throws ConnectionException 
    * @throws TimeOutException 
    * @throws UTStateFatalException 
    */
   public UTResponse processService(Object info) throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
   {
	   // info is handed on as given; each call overwrites m_utResponse with the latest result.
	   m_utResponse = m_serviceProcessor.processService(info, "CPBSFunctionHandler");
	   return m_utResponse;
   }
}
