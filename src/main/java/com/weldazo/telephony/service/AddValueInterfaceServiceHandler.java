/*
 * Runs the interface function through TelephonyServiceProcessor under the handler name
 * "InterfaceFunctionHandler", with or without request data, and keeps the last result.
 */
package com.weldazo.telephony.service;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;

public class AddValueInterfaceServiceHandler
{

	public AddValueInterfaceServiceHandler()
	{
		m_serviceProcessor = new TelephonyServiceProcessor();
	}

	public UTResponse processService()
		throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
	{
		// The no-argument form passes null info to the processor.
		m_utResponse = m_serviceProcessor.processService(null, "InterfaceFunctionHandler");
		return m_utResponse;
	}

	public UTResponse processService(Object info)
		throws UTStateFatalException, TimeOutException, ConnectionException, BusinessException
	{
		m_utResponse = m_serviceProcessor.processService(info, "InterfaceFunctionHandler");
		return m_utResponse;
	}

	private TelephonyServiceProcessor m_serviceProcessor;
	/**
	 * Result of the most recent processService call on this instance; each call overwrites it.
	 */
	private UTResponse m_utResponse;
}
