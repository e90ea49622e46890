package com.weldazo.cif.bo;

/**
 * The services a UT offers.
 */
public class UTGeneral {

	private boolean m_bTelephonySupported;

	private boolean m_bInCallSupplimentarySupported;

	public UTGeneral(boolean telephonySupported,
			boolean inCallSupplimentarySupported) {
		m_bTelephonySupported = telephonySupported;
		m_bInCallSupplimentarySupported = inCallSupplimentarySupported;
	}

	public boolean isTelephonySupported() {
		return m_bTelephonySupported;
	}

	/**
	 * @return true when the UT handles calls in progress (answer, hold,
	 *         conference), so the telephony screen is the in-call one
	 */
	public boolean IsTelephonyInCallSupplimentarySupported() {
		return m_bInCallSupplimentarySupported;
	}
}
