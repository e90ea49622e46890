package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.service.TelephonyManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Action listener for headset call button. The action might be a call, or
 * voicemail call
 */
public class HeadsetCallListener implements ActionListener {

	/**
	 * parent, for getting the data
	 */
	HeadsetDiallingPanel m_parent;

	/** telephony manager reference for handling the operations */
	private TelephonyManager m_telMgr;

	private String m_strPhone;

	/**
	 * Icon for the invalid-number alert, loaded through the system class loader.
	 */
	ImageIcon iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));

	/**
	 * parametrised constructor
	 * 
	 * @param parent - parent of this action listener
	 */
	public HeadsetCallListener(HeadsetDiallingPanel parent) {
		this.m_parent = parent;
		this.m_telMgr = TelephonyManager.getInstance();
		// Read here only for the log. actionPerformed reads the number again on every click.
		m_strPhone = this.m_parent.getNumber();
		LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "number is ..." + m_strPhone);
	}

	/**
	 * If the action is a call - the respective phone number will be filled and
	 * the call will be placed. If it is a vmail - the fixed voicemail number
	 * will be called.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands are matched ignoring case: "call" from the Call button, "mail" from the VMail
		// button.
		if (e.getActionCommand().equalsIgnoreCase("call")) {

			/** for request status */
			String strReturn = "";

			m_strPhone = m_parent.getNumber();
			if (validateNumber(m_strPhone)) {
				// disable call button
				m_parent.m_btnCall.setEnabled(false);
				try {
					// If makeCall throws, strReturn stays "", so the failure branch below runs.
					strReturn = m_telMgr.makeCall(m_strPhone);
					// Number type sent with the new call is "129" by default.
					String type = "129";
					/** if phone number starts with + set it to international */
					if (m_strPhone.startsWith("+")) {
						type = "145";
					}
					// The call is announced before the result is checked. On failure it is then
					// given status 6.
					TelephonyUIManager.getInstance().notifyNewCallStarted(m_strPhone, type);
				} catch (UTStateFatalException e1) {
					e1.printStackTrace();
				} catch (TimeOutException e1) {
					e1.printStackTrace();
				} catch (ConnectionException e1) {
					e1.printStackTrace();
				} catch (BusinessException e1) {
					e1.printStackTrace();
				}
				// Only "OK", ignoring case, counts as success.
				if (strReturn.equalsIgnoreCase("OK")) {

					m_parent.updateCLIP(m_strPhone, "out");
					m_parent.m_btnVMail.setEnabled(true);
				} else {
					// mark the call as failed
					TelephonyUIManager.getInstance().notifyStatusChange(m_strPhone, 6);
					m_parent.m_txtCallNumber.setText("");
				}
			} else {
				JOptionPane.showMessageDialog(this.m_parent, (String) this.m_parent.m_hmScreenLabels.get("Message"), (String) this.m_parent.m_hmScreenLabels.get("Alert"), JOptionPane.ERROR_MESSAGE, iconError);
			}
		} else if (e.getActionCommand().equalsIgnoreCase("mail")) {

			/** for request status */
			String strReturn = "";
			// Fixed number dialled by the VMail button, always announced with type "145".
			m_strPhone = "00870772001899";
			try {
				strReturn = m_telMgr.makeCall(m_strPhone);
				TelephonyUIManager.getInstance().notifyNewCallStarted(m_strPhone, "145");
			} catch (UTStateFatalException e1) {
				e1.printStackTrace();
			} catch (TimeOutException e1) {
				e1.printStackTrace();
			} catch (ConnectionException e1) {
				e1.printStackTrace();
			} catch (BusinessException e1) {
				e1.printStackTrace();
			}
			if (strReturn.equalsIgnoreCase("OK")) {

				m_parent.updateCLIP("00870772001899", "out");
				m_parent.m_btnVMail.setEnabled(false);
			} else {
				// mark the call as failed
				TelephonyUIManager.getInstance().notifyStatusChange(m_strPhone, 6);

				m_parent.m_txtCallNumber.setText("");
			}
		}
	}

	/**
	 * method to validate the number
	 * 
	 * @param phone - phone number for validating
	 * @return boolean - true if no is valid; false otherwise
	 */
	private boolean validateNumber(String phone) {
		boolean bRet = true;
		// Blank input and a lone "+" are rejected. Otherwise an optional leading "+" may be
		// followed only by digits, "*" or "#". For example, "+12*#" passes, while "12-3" and "+"
		// fail.
		if (phone.trim().equalsIgnoreCase("") || (phone.trim().startsWith("+") && phone.trim().length() == 1)) {
			bRet = false;
		} else {
			// Only the trimmed checks above ignore spaces. Here and in the loop the text is
			// untrimmed, so " 12" fails at the space.
			if (phone.startsWith("+")) {
				phone = phone.substring(1, phone.length());
			}
			for (int i = 0; i < phone.length(); i++) {
				char ch = phone.charAt(i);
				if (!Character.isDigit(ch)) {
					/** check for special characters */
					String ctr = "" + ch;
					if (ctr.equals("*") || ctr.equals("#")) {
						// allowed special character
					} else {
						bRet = false;
						break;
					}
				}
			}
		}
		return bRet;
	}
}
