/*
 * Business exception whose error code is kept and also returned by getMessage in place of a
 * message text.
 */
package com.weldazo.telephony.exception;

import com.weldazo.exception.BusinessException;

public class CurrentCallsException extends BusinessException
{
	private String m_strErrorCode;

    public CurrentCallsException(String errorCode) 
    {
		super(errorCode);
		m_strErrorCode = errorCode;     
	}

	public String getMessage()
	{
		return m_strErrorCode;
	}
}
