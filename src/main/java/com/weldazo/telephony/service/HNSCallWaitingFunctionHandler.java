package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.cif.service.ResponseProcessor;
import com.weldazo.cif.service.UTContext;
import com.weldazo.cif.service.UTState;
import com.weldazo.command.Response;
import com.weldazo.command.at3gpp.CCWA;
import com.weldazo.commonlib.FunctionHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.telephony.service.utility.Timer;

/**
 * The Class HNSCallWaitingFunctionHandler.
 * <p>
 * Implements Call Waiting Services
 * </p>
 */
public class HNSCallWaitingFunctionHandler implements FunctionHandler {

	/** Remaining time to wait for sending and for the response. */
	private int m_nTimeOut = 0;

	/** Delay between two polls. */
	private int m_nSleepPeriod = Timer.getSleepPeriod();

	/**
	 * This function in FunctionHandler interface is overridden to implement the
	 * Call Waiting Service.
	 * 
	 * @param info
	 *            the values to set, or null to read the current settings
	 * @return the response obtained after processing this service
	 * @throws UTStateErrorException
	 *             when the Unit Under Test gets into an error state
	 * @throws UTStateFatalException
	 *             when the Unit Under Test is in fatal state
	 * @throws TimeOutException
	 *             when the service could not be invoked within timeout period
	 *             specified for the service, or when it fails to receive the
	 *             response from the Unit Under Test within timeout period gets
	 *             exceeded
	 * @throws ConnectionException
	 *             when an error occurs while communicating with Unit Under Test
	 */
	public UTResponse processRequest(Object info)
			throws UTStateErrorException, UTStateFatalException,
			TimeOutException, ConnectionException {

		UTResponse utResponse = null;
		CCWA cmdCCWA = new CCWA();
		boolean dataSent = false;
		boolean responseArrived = false;
		String receivedData = "";
		Response response = null;
		String mode = "";

		// The countdown is reloaded on every call and shared by both loops, so time spent waiting
		// to send comes out of the wait for the reply. For example, a period of 3000 with a sleep
		// period of 500 and three busy rounds leaves 1500, which is three reply polls. A period of
		// zero or less sends nothing and throws MMI_9012.
		m_nTimeOut = InterfaceManager.getInstance().getTimeOutPeriod("CCWA");

		// Wait until the unit is idle, then send the command
		while (m_nTimeOut > 0) {

			UTState state = UTContext.requestToSend();

			if (!state.isIdle()) {

				if (state.isBusy()) {
					try {
						Thread.sleep(m_nSleepPeriod);
					} catch (InterruptedException ie) {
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
				// Each non-idle round costs one full sleep period, even when no sleep happened or
				// the sleep was interrupted.
				m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
			} else {
				// Null info reads the current settings; any other value is passed to the command
				// to set.
				if (info == null) {
					mode = "read";
				} else {
					mode = "set";
				}
				// Registered before execute, so the reply is already expected when it arrives.
				ResponseProcessor.register("+CCWA");
				cmdCCWA.execute(mode, info, state);
				dataSent = true;
				break;
			}
		}

		if (!dataSent) {
			throw new TimeOutException("MMI_9012");
		}

		// Poll for the response within the remaining time
		while (m_nTimeOut > 0) {

			boolean hasResponseCome = ResponseProcessor.hasResponseCome();

			if (!hasResponseCome) {
				try {
					Thread.sleep(m_nSleepPeriod);
				} catch (InterruptedException ie) {
					ie.printStackTrace();
				}
			}

			if (hasResponseCome) {
				receivedData = ResponseProcessor.getResponse();
				responseArrived = true;
				break;
			}
			m_nTimeOut = m_nTimeOut - m_nSleepPeriod;
		}

		if (!responseArrived) {
			// Reset the context to IDLE and flag the timeout before throwing, so the next request
			// does not start from this unanswered command. The send timeout above skips this step
			// because nothing was sent.
			UTContext.notify("IDLE");
			ResponseProcessor.responseTimedOut(true);
			throw new TimeOutException("MMI_9012");
		}

		response = cmdCCWA.processResponse(receivedData);

		// Either the error text or the response data is returned, and the other slot is null.
		if (response.hasErrors()) {
			utResponse = new UTResponse(null, (String) response.getError());
		} else {
			utResponse = new UTResponse(response.getResponse(), null);
		}

		return utResponse;
	}
}
