/*
 * Performs one CCFC request and hands back a UTResponse holding either the parsed result or the
 * error text. A shared countdown in m_nTimeOut limits both phases. The first phase waits, through
 * requestToSend, for an idle state before executing the command: read mode when info is null, set
 * mode otherwise. The second phase polls ResponseProcessor for the reply. Asleep, error and fatal
 * states throw at once instead of being retried.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CCFC;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

/**
 * The Class AddValueCallForwardFunctionHandler.
 * 
 */
public class AddValueCallForwardFunctionHandler implements FunctionHandler {

	/** The time out. */
	private int m_nTimeOut = 0;

	/** The sleep period. */
	private int m_nSleepPeriod = Timer.getSleepPeriod();

	/**
	 * @see com.weldazo.commonlib.FunctionHandler#processRequest(java.lang.Object)
	 * 
	 * @throws UTStateErrorException
	 *             the uT state error exception
	 * @throws UTStateFatalException
	 *             the uT state fatal exception
	 * @throws TimeOutException
	 *             the time out exception
	 */
	public UTResponse processRequest(Object info) throws UTStateErrorException,
			UTStateFatalException, TimeOutException, ConnectionException {

		UTResponse utResponse = null;
		UTContext utContext = null;
		UTState state = null;
		CCFC cmdCCFC = new CCFC();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CCFC");

		while (m_nTimeOut > 0) {
			state = utContext.requestToSend();

			if (!state.isIdle()) {

				if (state.isBusy()) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}

				// if UT is asleep...
				if (state.isAsleep()) {
					throw new UTStateErrorException("MMI_9020");
				}
				// if UT is in error
				if (state.isError()) {
					throw new UTStateErrorException("MMI_9010");
				}
				// if UT is Fatal
				if (state.isFatal()) {
					throw new UTStateFatalException("MMI_9011");
				}
				// Each non-idle pass that survives the checks costs one sleep period. This
				// includes a state that is neither busy nor failed, which never slept.
				m_nTimeOut -= m_nSleepPeriod;
			} else {

					// Read without info, set otherwise
					if (info == null)
						mode = "read";
					else
						mode = "set";
					
					// "+CCFC" is registered before execute so that ResponseProcessor already
					// expects that prefix when the reply comes back.
					ResponseProcessor.register("+CCFC");

					cmdCCFC.execute(mode, info, state);
					
					dataSent = true;
					break;
			}
		}

		// dataSent is false here only when the budget reached zero without an idle state being
		// seen. No context notification is made in that case.
		if (!dataSent) {
			throw new TimeOutException("MMI_9012");
		}

		while (m_nTimeOut > 0) {
			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			if (!hasResponseCome) {
				try {
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			if (!hasResponseCome) {
				// For example, with 1000 left after sending and a sleep period of 250, the reply
				// must arrive within four unanswered checks.
				m_nTimeOut -= m_nSleepPeriod;
			} else {
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
		}

		// On a reply timeout, the context is given "IDLE" and ResponseProcessor is marked timed
		// out before the exception is thrown.
		if (!responseArrived) {
			utContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}
		
		response = cmdCCFC.processResponse(receivedData);
		
		// On error only the error text is returned
		if (response.hasErrors())
			utResponse = new UTResponse(null, (String) response.getError());
		else	
			utResponse = new UTResponse(response.getResponse(), null);

		return utResponse;
	}// End of processRequest()

}
