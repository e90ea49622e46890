package com.weldazo.contacts.service;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.log.service.LogController;

/**
 * The address book of the LaunchPad, kept in a text file (the setting
 * contacts.file): one contact a line, its name and number apart by a tab.
 * The contact selected in the address book panel is the one whose number
 * the telephony screens take.
 */
public class ContactManager {

	private static List<Contact> s_contacts;

	private static Contact s_selectedContact;

	/**
	 * Adds a contact to the address book, or renames the contact of that
	 * number, and shows the book again.
	 *
	 * @param name name of the contact
	 * @param num number of the contact
	 * @param contactsUI the address book panel
	 */
	public void savePhoneNumber(String name, String num, NewContactsUI contactsUI) {
		// Locks on the class, the same lock as the static synchronized getContacts, so reading and
		// saving cannot interleave.
		synchronized (ContactManager.class) {
			List<Contact> contacts = getContacts();
			// A null cache here means the file could not be read. Saving stops so that a partial
			// book does not overwrite the file.
			if (s_contacts == null) {
				MessageHandler.displayMessage("The address book could not be saved: it could not be read");
				return;
			}
			Contact contact = new Contact(name.trim(), num.trim(), "");
			int index = 0;
			// A contact is matched by its trimmed number exactly. The first match is replaced in
			// place, and a new number is added at the end.
			while (index < contacts.size()
					&& !contacts.get(index).getPhone1().equals(contact.getPhone1())) {
				index++;
			}
			if (index < contacts.size()) {
				contacts.set(index, contact);
			} else {
				contacts.add(contact);
			}
			// The whole file is rewritten. A name that holds a tab would be split at that tab when
			// the file is read back.
			StringBuffer text = new StringBuffer();
			for (Contact each : contacts) {
				text.append(each.getName()).append('\t').append(each.getPhone1())
						.append(System.lineSeparator());
			}
			try {
				Files.write(bookFile().toPath(), text.toString().getBytes(
						StandardCharsets.UTF_8));
				// The cache is updated only after the write succeeds.
				s_contacts = contacts;
			} catch (IOException e) {
				MessageHandler.displayMessage("The address book could not be saved: "
						+ e.getMessage());
			}
		}
		// Logging and the refresh run outside the lock, and they also run after a failed save.
		LogController.getLogController();
		LogController.addLogMsg("debug", "info", getClass().getName() + ":"
				+ "Saved " + name + " " + num);
		contactsUI.setData();
	}

	/**
	 * @return the number of the contact selected in the address book panel,
	 *         or "" when none is
	 */
	public String getPhoneNumber() {
		return s_selectedContact == null ? "" : s_selectedContact.getPhone1();
	}

	/**
	 * @return the contacts of the address book
	 */
	public static synchronized List<Contact> getContacts() {
		// The file is read once and cached. A missing file gives an empty book, and lines without
		// a tab are skipped.
		if (s_contacts == null) {
			List<Contact> contacts = new ArrayList<Contact>();
			try {
				if (bookFile().isFile()) {
					for (String line : Files.readAllLines(bookFile().toPath(),
							StandardCharsets.UTF_8)) {
						int tab = line.indexOf('\t');
						if (tab >= 0) {
							contacts.add(new Contact(line.substring(0, tab),
									line.substring(tab + 1), ""));
						}
					}
				}
				s_contacts = contacts;
			} catch (IOException e) {
				MessageHandler.displayMessage("The address book could not be read: "
						+ e.getMessage());
				// After a read failure the cache stays null, so the next call tries to read again.
				return contacts;
			}
		}
		// Returns a copy, so callers can change the list without touching the cache.
		return new ArrayList<Contact>(s_contacts);
	}

	/**
	 * @param contact the contact selected in the address book panel, or null
	 */
	public static void setSelectedContact(Contact contact) {
		s_selectedContact = contact;
	}

	private static File bookFile() {
		return new File(InterfaceManager.getInstance().getSetting("contacts.file"));
	}
}
