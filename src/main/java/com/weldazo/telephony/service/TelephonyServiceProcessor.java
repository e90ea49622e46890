package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.GeneralFunctionHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.security.service.SecurityManager;

/**
 * Telephony Service Processor
 */
public class TelephonyServiceProcessor
{
	/** m_functionHandler is Function handler */
    private FunctionHandler m_functionHandler ;
    
    /**
	 * Requests to UT to process telephony functions.
	 * @param request  request string to fee to the BoB
	 * @param functionHandler  Function handler name
	 * @return UTResponse  Response received from the BoB encapsulated in a UTResponse object
	 */
    public UTResponse processService(String functionHandler, String request)throws UTStateFatalException,TimeOutException,ConnectionException,BusinessException
    {
    	// Stays null when the handler class cannot be found, instantiated or accessed, so callers
    	// must accept a null response after the message is shown.
    	UTResponse response = null;

    	// The handler is chosen from the session's UT name together with the handler name.
    	String utName = SecurityManager.getSecurityManager().getSessionInfo().getUTName();
        try
        {
        	
        	// The field is overwritten on every call, so it always holds the handler used most
        	// recently.
        	m_functionHandler = FunctionHandlerFactory.getFunctionHandler(utName,functionHandler);
    		// call request processor
    		response = m_functionHandler.processRequest(request);
        }
        catch(ClassNotFoundException cfe)
        {
        	// The message argument joins the UT name and handler name with no separator.
        	MessageHandler.displayMessage("MMI_9002", utName + functionHandler);
        }
		catch (InstantiationException ie)
        {
			MessageHandler.displayMessage("MMI_9030", utName + functionHandler);
        }
		catch (IllegalAccessException ile)
        {
			MessageHandler.displayMessage("MMI_9031", utName + functionHandler);
        }
		catch (UTStateErrorException utse) 
		{
			// fall back to the general function handler on a UT state error
			try
			{
        		// The fallback gets null, not the original request, so the request content is not
        		// used on this path.
        		response = new GeneralFunctionHandler().processRequest(null);
        	}
			catch (UTStateFatalException utsf) 
			{
				// Only the message is carried over; the original exception's stack trace is
				// dropped.
				throw new UTStateFatalException(utsf.getMessage()) ; 
			}
		 	catch (TimeOutException te)
		 	{
		 		throw new TimeOutException(te.getMessage()) ;
		 	}
		 	 catch(ConnectionException ce)
			 {
		 		throw new ConnectionException(ce.getMessage()) ;
			 }	
        }
        // Only a UTStateErrorException leads to the fallback; other exceptions from processRequest
        // reach the caller unchanged.
        return response;
    }
    
    /**
	 * Requests to UT to process telephony functions.
	 * @param functionHandler  Function handler name
	 * @return UTResponse  Response received from the BoB encapsulated in a UTResponse object
	 */
    public UTResponse processService(String functionHandler)throws UTStateFatalException,TimeOutException,ConnectionException,BusinessException
    {
    	UTResponse response = null;

    	String utName = SecurityManager.getSecurityManager().getSessionInfo().getUTName();
        if(utName==null ||  utName.equals("Neutral"))
            utName = SecurityManager.getSecurityManager().getSessionInfo().getUTName();
        try
        {
        	// This overload has no request, so the handler always receives null.
        	m_functionHandler = FunctionHandlerFactory.getFunctionHandler(utName,functionHandler);
    		// call request processor
    		response = m_functionHandler.processRequest(null);
        }
        catch(ClassNotFoundException cfe)
        {
        	 System.out.println("In TelephonyServiceProcessor************** No class: "+utName+functionHandler);
                 MessageHandler.displayMessage("MMI_9002", utName + functionHandler);
        }
		catch (InstantiationException ie)
        {
			MessageHandler.displayMessage("MMI_9030", utName + functionHandler);
        }
		catch (IllegalAccessException ile)
        {
			MessageHandler.displayMessage("MMI_9031", utName + functionHandler);
        }
		catch (UTStateErrorException utse) 
		{
			// fall back to the general function handler on a UT state error
		 	try
			{
        		response = new GeneralFunctionHandler().processRequest(null);
        	}
			catch (UTStateFatalException utsf) 
			{
				throw new UTStateFatalException(utsf.getMessage()) ; 
			}
		 	catch (TimeOutException te)
		 	{
		 		throw new TimeOutException(te.getMessage()) ;
		 	}
		 	 catch(ConnectionException ce)
			 {
		 		throw new ConnectionException(ce.getMessage()) ;
			 }	
        }
        
        return response;
    }
    
    /**
     * Requests to UT to process telephony functions.
     * @param request  request object to fee to the BoB
     * @param functionHandler  Function handler name
     * @return UTResponse  Response received from the BoB encapsulated in a UTResponse object
     */
     public UTResponse processService(Object request, String functionHandler)throws UTStateFatalException,TimeOutException,ConnectionException,BusinessException
     {
     	UTResponse response = null;

     	String utName = SecurityManager.getSecurityManager().getSessionInfo().getUTName();
         try
         {
           	  
         	m_functionHandler = FunctionHandlerFactory.getFunctionHandler(utName,functionHandler);
     		// call request processor
     		response = m_functionHandler.processRequest(request);
         }
         catch(ClassNotFoundException cfe)
         {
         	// All three reflection failures in this overload report MMI_9002.
         	MessageHandler.displayMessage("MMI_9002", utName + functionHandler);
         }
		 catch (InstantiationException ie)
         {
			MessageHandler.displayMessage("MMI_9002", utName + functionHandler);
         }
		 catch (IllegalAccessException ile)
         {
			MessageHandler.displayMessage("MMI_9002", utName + functionHandler);
         }
		 catch (UTStateErrorException utse) 
		 {
			 // fall back to the general function handler on a UT state error
		 	try
			 {
        		response = new GeneralFunctionHandler().processRequest(null);
        	}
			 catch (UTStateFatalException utsf) 
			 {
				throw new UTStateFatalException(utsf.getMessage()) ; 
			 }
		 	 catch (TimeOutException te)
		 	 {
		 		throw new TimeOutException(te.getMessage()) ;
		 	 }
		 	 catch(ConnectionException ce)
			 {
				throw new ConnectionException(ce.getMessage()) ;
			 }	
         }
         return response;
     }    
}
