package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.ut.nera.INBTHSPHUP;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

/**
 * This class is a function handler for the function 'call muting'. 
 * It implements FunctionHandler and can be used as a connection to
 * the INBTHSPHUP command identified by the designator <i>_INBTHSPHUP</i>.
 */
public class NeraCallMutingFunctionHandler implements FunctionHandler{
	
	/**
	 * Loaded from the INBTHSPHUP timeout at each call; the send wait and the response wait draw on
	 * this one budget.
	 */
	private int m_nTimeOut = 0;
	/**
	 * Time to sleep between polls while waiting for the UT.
	 */
	
	 private int m_nSleepPeriod = Timer.getSleepPeriod();
	 
	 /**
	  * This method issues INBTHSPHUP commands and processes the responses
	  * sent to them. A null info issues the read form, otherwise the set form.
	  * Following is the list of sequential steps for processing the request:
	  * <ol>
	  *		<li>Request to send request to the UT, until a CTS signal is received. Keep trying until the timeout period elapses.
	  *		<li>If the CTS signal hasn't been received even when timeout elapses,
	  *			then throw a TimeOutException.
	  *		<li>If the CTS signal has been received then register with the <i>_INBTHSPHUP</i> response and issue the command to the UT.
	  *		<li>Again wait in a loop for a response until timeout comes.
	  *		<li>If the response is received, then populate the result and return it from this method.
	  * </ol>
	  * 
	  * @param info object sent as parameter.
	  * @return the response of the UT, or its error
	  * @exception 	UTStateErrorException
	  * 				thrown when the UT state is 'error' or 'asleep'
	  * @exception 	UTStateFatalException
	  * 				thrown when the UT state is 'fatal'
	  * @exception 	TimeOutException
	  * 				thrown when timeout occurs before CTS or response is received.
	 * @exception ConnectionException
	 *				  thrown when the connection status is not available
	  */		
	 public UTResponse processRequest(Object info)
				throws 
					UTStateErrorException, 
					UTStateFatalException, 
					TimeOutException,
					ConnectionException{
			UTResponse utResponse = null;
			INBTHSPHUP cmdINBTHSPHUP = new INBTHSPHUP();
			boolean dataSent = false;
			boolean responseArrived = false;
	        String receivedData = "";
			Response response = null;
			String mode = "";
		        
	        // A non-positive timeout means the UT is never asked and TimeOutException MMI_9012 is
	        // thrown.
	        m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("INBTHSPHUP");

			while (m_nTimeOut>0) {
				UTState state = UTContext.requestToSend();
				if (!state.isIdle()) {
					// After a busy sleep the state is still tested for asleep, error and fatal
					// before the next poll.
					if (state.isBusy()) {
						try {
							Thread.sleep(m_nSleepPeriod);
						} catch(InterruptedException ie){
							ie.printStackTrace();
						}						
					}
						if (state.isAsleep()) {
							throw new UTStateErrorException("MMI_9020");					
						}
						if (state.isError()) {
							throw new UTStateErrorException("MMI_9010");					
						}
						if (state.isFatal()) {
							throw new UTStateFatalException("MMI_9011");					
						}
						// The budget shrinks by one sleep period per pass, so it counts polls
						// rather than elapsed time; 4000 with a 500 sleep allows 8 passes.
						m_nTimeOut -= m_nSleepPeriod;
						continue;
				} else {
						if (info == null) {
							mode = "read";
						} else {
							mode = "set";
						}
						// This reply is registered under the _INBTHSPHUP designator, not a +
						// prefix, and before the command goes out so the reply is already
						// expected.
						ResponseProcessor.register("_INBTHSPHUP");
						cmdINBTHSPHUP.execute(mode, info, state);
						dataSent = true;
						break;
					}
		  }
			if (!dataSent) {
				throw new TimeOutException("MMI_9012");		
			}
	        
			while(m_nTimeOut > 0){
				boolean hasResponseCome =
					ResponseProcessor.hasResponseCome();
				if ( !hasResponseCome ) {
					try {
						Thread.sleep(m_nSleepPeriod);
					}catch(InterruptedException ie){
						ie.printStackTrace();
					}						
				}
				if ( hasResponseCome ) {
					receivedData =ResponseProcessor.getResponse();
					responseArrived = true;
					break;
				}						
				m_nTimeOut -= m_nSleepPeriod;					
			}
			// Only after a sent command times out is the UT returned to IDLE and the timeout
			// flagged on the processor.
			if (!responseArrived) {
				UTContext.notify("IDLE");
				ResponseProcessor.responseTimedOut(true);
				throw new TimeOutException("MMI_9012");
			}
			response = cmdINBTHSPHUP.processResponse(receivedData);	
			// The result carries either the error text or the parsed response, never both.
			if (response.hasErrors()) {
				utResponse = new UTResponse(null, (String) response.getError());				
			} else {
					utResponse = new UTResponse(response.getResponse(), null);
				}
			return utResponse;
		}
}
