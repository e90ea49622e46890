package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.service.TelephonyManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class handles all the events of the buttons in the InCallPopupMenu
 * and calls appropriate functions of the TelephonyManager API for functional
 * operation for the same in the Call Card Type: Class
 */

class MyMenuListener implements ActionListener {

	/**
	 * It is a reference to the class HeadsetDiallingPanel.
	 */
	private HeadsetDiallingPanel m_parent;

	/**
	 * It is a reference to the class InCallPopupMenu.
	 */
	private InCallPopupMenu m_currentParent;

	/**
	 * It holds the value for a particular event.
	 */
	private int event = 0;

	/**
	 * It is a reference to the API TelephonyManager.
	 */
	private TelephonyManager m_telMgr;

	/**
	 * It is the number representation over which the operations can be
	 * performed.
	 */
	private String m_strNumber;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            refers to the class HeadsetDiallingPanel.
	 * @param menuClass
	 *            refers to InCallPopupMenu class.
	 */

	public MyMenuListener(HeadsetDiallingPanel parent,
			InCallPopupMenu menuClass) {

		m_parent = parent;
		// The manager is fetched once here and reused for every menu action.
		m_telMgr = TelephonyManager.getInstance();
		m_currentParent = menuClass;
	}

	/**
	 * This method handles the different event from the InCallPopupMenu which
	 * call suitable functions of the TelephonyManager API.
	 * 
	 */
	public void actionPerformed(ActionEvent e) {

		LogController
				.getLogController()
				.addLogMsg(
						"debug",
						"info",
						getClass().getName()
								+ ":"
								+ "Source number is======="
								+ m_currentParent.getSourceNumber());
		// Any source number other than 1 reads the second label, so the number is taken before the
		// command is even parsed.
		if (m_currentParent.getSourceNumber() == 1) {
			m_strNumber = m_parent.m_lblnumber1.getText();
			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					getClass().getName() + ":" + "source number 1="
							+ m_strNumber);
		} else {
			m_strNumber = m_parent.m_lblnumber2.getText();
			LogController.getLogController().addLogMsg(
					"debug",
					"info",
					getClass().getName() + ":"
							+ "source number other than 1=" + m_strNumber);

		}
		// The action command must be a decimal integer, or parseInt throws NumberFormatException.
		// Values outside 1 to 7 match no case, so nothing is done and the menu stays visible.
		event = Integer.parseInt(e.getActionCommand());

		switch (event) {

		// For Swapping the Call
		case 1:
			// The menu is hidden before the telephony call, so it closes even when the call fails.
			m_currentParent.getMenu().setVisible(false);
			try {
				m_telMgr.swapCalls();
				// The status change is only reached if swapCalls returned normally. The code
				// passed matches the menu command.
				TelephonyUIManager.getInstance().notifyStatusChange(
						m_strNumber, 1);
			} catch (UTStateFatalException _utStateFatalException) {

				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {

				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {

				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {

				_businessException.printStackTrace();

			}

			break;

		// For muting the call
		case 2:
			m_currentParent.getMenu().setVisible(false);
			try {
				m_telMgr.muteCall(true);
				TelephonyUIManager.getInstance().notifyStatusChange(
						m_strNumber, 2);
			} catch (UTStateFatalException _utStateFatalException) {

				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {

				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {

				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {

				_businessException.printStackTrace();

			}

			break;

		// for dropping the call
		case 3:
			m_currentParent.getMenu().setVisible(false);
			try {
				m_telMgr.hangupCall();
				TelephonyUIManager.getInstance().notifyStatusChange(
						m_strNumber, 3);
			} catch (UTStateFatalException _utStateFatalException) {
				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {

				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {

				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {

				_businessException.printStackTrace();

			}
			// The number is cleared even when hangupCall threw, because every exception above is
			// caught and only printed.
			m_parent.clearNumber(m_strNumber);

			break;

		// for making a conference call.
		case 4:
			m_currentParent.getMenu().setVisible(false);
			try {
				m_telMgr.makeConference();
				TelephonyUIManager.getInstance().notifyStatusChange(
						m_strNumber, 4);
			} catch (UTStateFatalException _utStateFatalException) {

				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {

				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {

				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {

				_businessException.printStackTrace();

			}

			break;

		// For accepting an incoming call in case of waiting state
		case 5:
			m_currentParent.getMenu().setVisible(false);
			// Unlike the other cases, the status change is sent before the telephony call and with
			// code 3 rather than 5, so listeners hear of it even if acceptCall throws.
			TelephonyUIManager.getInstance().notifyStatusChange(m_strNumber, 3);
			try {
				m_telMgr.acceptCall();

			} catch (UTStateFatalException _utStateFatalException) {

				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {

				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {

				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {

				_businessException.printStackTrace();

			}

			break;

		// For rejecting an incoming call in case of waiting state
		case 6:
			m_currentParent.getMenu().setVisible(false);
			try {
				m_telMgr.rejectCall();
				TelephonyUIManager.getInstance().notifyStatusChange(
						m_strNumber, 6);
			} catch (UTStateFatalException _utStateFatalException) {
				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {
				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {
				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {
				_businessException.printStackTrace();
			}
			// As with dropping, the number is cleared whether or not rejectCall succeeded.
			m_parent.clearNumber(m_strNumber);
			break;

		// For swapping a call which are on hold.
		case 7:
			m_currentParent.getMenu().setVisible(false);
			try {
				m_telMgr.swapCalls();
				// This is the same swapCalls as case 1, but it reports code 7 so listeners can
				// tell the held-call swap apart.
				TelephonyUIManager.getInstance().notifyStatusChange(
						m_strNumber, 7);
			} catch (UTStateFatalException _utStateFatalException) {
				_utStateFatalException.printStackTrace();
			} catch (TimeOutException _timeOutException) {
				_timeOutException.printStackTrace();
			} catch (ConnectionException _connectionException) {
				_connectionException.printStackTrace();
			} catch (BusinessException _businessException) {
				_businessException.printStackTrace();
			}
			// The status is refreshed after the swap attempt, successful or not.
			m_parent.updateStatus();
			break;

		}
	}
}
