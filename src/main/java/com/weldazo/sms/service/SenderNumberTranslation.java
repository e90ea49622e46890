package com.weldazo.sms.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;

/**
 * Gives the name a phone number has in the address book.
 */
public class SenderNumberTranslation {

	private String m_strPhoneNo;

	/**
	 * @param phoneNo the phone number to look up
	 */
	public SenderNumberTranslation(String phoneNo) {
		m_strPhoneNo = phoneNo == null ? "" : phoneNo.trim();
	}

	/**
	 * @return the name of the number in the address book, or the number
	 *         itself when the book has no such number (or no name for it)
	 */
	public String returnName() {
		for (Contact contact : ContactManager.getContacts()) {
			if (contact.getPhone1().equals(m_strPhoneNo)
					&& !contact.getName().equals("")) {
				return contact.getName();
			}
		}
		return m_strPhoneNo;
	}
}
