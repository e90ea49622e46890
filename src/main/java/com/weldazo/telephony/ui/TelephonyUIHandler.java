/*
 * Plugs the telephony component into a control panel and relays UT, VPN and call events to it.
 * createCompUI chooses between the shared in-call tab and a basic TelephonyTab according to the
 * UT's in-call supplementary capability, and later notifications act on whichever was chosen.
 * Contact and call-log loading runs on a new thread through startDataCollection, which clears the
 * Execute action-started flag that createCompUI sets. The CLIP, CCWA, call and status
 * notifications go to the in-call tab's headset panel, so they depend on in-call support having
 * been detected.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Execute;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.bo.CallDataBO;
import com.weldazo.util.service.UsageCounterHandler;

import javax.swing.JPanel;

/**
 * The <code>TelephonyUIHandler</code> class provides the Telephony Component.
 * The method <code>createCompUI</code> creates the Telephony Component.
 * The method <code>notifyUTConnect</code> updates the component on UT
 * connection.
 */
public class TelephonyUIHandler implements ComponentUIHandler {

	private JPanel m_parentPanel;
	private Execute m_execute;
	boolean m_bUTRestarted;
	private TelephonyTab m_telephonyTab;

	private InCallTelephonyTab m_inCallTab;
	/**
	 * Set in createCompUI; it decides which tab each later notification uses.
	 */
	boolean m_bInCallSupport = false;

	/**
	 * The method <code>createCompUI</code> creates the telephony component.
	 *
	 * @param controlPanel
	 * @param bUTConnected
	 */
	public void createCompUI(final JPanel controlPanel, final boolean bUTConnected) {

		// Requires a non-null general interface.
		m_bInCallSupport = InterfaceManager.getInstance().getUTGeneral()
				.IsTelephonyInCallSupplimentarySupported();
		m_execute = Execute.getInstance();
		// Marks an action as in progress; startDataCollection clears it in its finally block.
		m_execute.setActionStarted(true);
		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":"
						+ "Inside TelephonyUIHandler........" + m_bInCallSupport);

        LogController.getLogController().addLogMsg("In call support value is!!!!!!!!"+m_bInCallSupport, null);

		// With a connection and the check flag set, unsolicited IMETER reports are turned off for
		// both PS and CS.
		if (StartupManager.s_stbConnectionAvailable) {
			if (ConstantClass.Check_IMETER_unsolic) {
				final UsageCounterHandler usageHandler = new UsageCounterHandler();
				usageHandler.disableIMETERUnsolic("PS");
				usageHandler.disableIMETERUnsolic("CS");
			}
		}
		if (m_bInCallSupport) {
			m_inCallTab = InCallTelephonyTab.getInstance();
			controlPanel.add(m_inCallTab);
		} else {
			m_telephonyTab = new TelephonyTab();
			controlPanel.add(m_telephonyTab);
		}
		m_parentPanel = controlPanel;

		// Loading runs on a separate thread, so this method returns before contacts and call logs
		// arrive.
		final Thread t1 = new Thread() {

			public void run() {
				startDataCollection();
			}
		};
		t1.start();
	}

	private void startDataCollection() {

		if (m_bInCallSupport) {
			m_inCallTab.refreshPhoneContacts();

		}
		else {

			m_telephonyTab.refreshPhoneContacts();
		}

		try {
			// If the 10 ms pause is interrupted, the method logs and returns, but the finally
			// block still clears the action flag.
			Thread.sleep(10);

		} catch (final InterruptedException ae) {
			LogController.getLogController().addLogMsg("debug", "info",
					this.getClass().getName() + ":"
							+ "Exception has occured");
			return;

		} finally {
			m_execute.setActionStarted(false);
		}
	}

	public void notifyUTConnect() {
		System.out
		.println("In TelephonyUIHandler class notifyUTConnect() method *****");


		// A basic tab is replaced by a new instance, while the in-call tab is reused; the parent's
		// old content is removed before the tab is enabled and added.
		if (m_bInCallSupport) {
			m_inCallTab = InCallTelephonyTab.getInstance();
		} else {
			m_telephonyTab = new TelephonyTab();
		}
		// The loader thread starts before the tab is enabled and added, so loading may overlap the
		// swap.
		final Thread t2 = new Thread() {

			public void run() {
				startDataCollection();

			}
		};
		t2.start();

		m_parentPanel.removeAll();
		if (m_bInCallSupport) {

			m_inCallTab.notifyUTDisconnect(true);
			m_parentPanel.add(m_inCallTab);
		} else {
			m_telephonyTab.notifyUTDisconnect(true);
			m_parentPanel.add(m_telephonyTab);

		}
	}



	public void notifyUTDisconnect() {
		if (m_bInCallSupport){
			m_inCallTab.notifyUTDisconnect(false);
		}else{
			m_telephonyTab.notifyUTDisconnect(false);
		}
	}



	public void setUTRestarted(boolean bUTRestarted) {
		m_bUTRestarted = bUTRestarted;

		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":"
				+ "In TelephoneUIHandler , setUTRestarted");
	}

	/**
	 * VPN activation disables the tab's buttons in the same way a disconnect does.
	 */
	public void notifyVPNActivated() {
		if (m_bInCallSupport){
			m_inCallTab.notifyUTDisconnect(false);
		}else{
			m_telephonyTab.notifyUTDisconnect(false);
		}
	}

	public void notifyVPNDeactivated() {
		// Call logs reload before the buttons are enabled again.
		if (m_bInCallSupport) {
			m_inCallTab.getPhoneNumbers();
			m_inCallTab.notifyUTDisconnect(true);
		} else {
			m_telephonyTab.getPhoneNumbers();
			m_telephonyTab.notifyUTDisconnect(true);
		}
	}

	/**
	 * Shows an outgoing number on the headset panel; this needs the in-call tab.
	 */
	public void notifyCallFromUT(String number) {
		m_inCallTab.getHeadsetpanel().updateCLIP(number, "out");
	}

	public void notifyCLIP(CallDataBO bo) {
		String strNumber = bo.getNumber();

		m_inCallTab.getHeadsetpanel().updateCLIP(strNumber, "");
	}

	public void notifyCCWA(CallDataBO bo) {
		String strNumber = bo.getNumber();

		m_inCallTab.getHeadsetpanel().updateCCWA(strNumber);

	}

	public void notifyCallStatusUpdated() {
		LogController.getLogController().addLogMsg("debug", "info",
				this.getClass().getName() + ":"
				+ "coming in UI handler for status update");
		m_inCallTab.getHeadsetpanel().updateStatus();
	}


    /**
     * Acts on the headset panel's static buttons and skips any not yet created, so it can be
     * called before that panel exists.
     */
    public static void disableCalls() {

		if (HeadsetDiallingPanel.m_btnCall != null) {
			HeadsetDiallingPanel.m_btnCall.setEnabled(false);
		}
		if (HeadsetDiallingPanel.m_btnVMail != null) {
			HeadsetDiallingPanel.m_btnVMail.setEnabled(false);
		}
	}

     public static void enableCalls() {
		if (HeadsetDiallingPanel.m_btnCall != null) {
			HeadsetDiallingPanel.m_btnCall.setEnabled(true);
		}
		if (HeadsetDiallingPanel.m_btnVMail != null) {
			HeadsetDiallingPanel.m_btnVMail.setEnabled(true);
		}
	}

}
