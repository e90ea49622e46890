package com.weldazo.telephony.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

import com.weldazo.contacts.service.ContactManager;

/**
 * An address book file that the LaunchPad can't read, here one written in
 * Latin-1. Its own JVM: the book is read once and then kept.
 */
public class AddressBookTest extends LaunchPadTest {

	@Test
	public void aContactIsNotSavedOverABookThatCannotBeRead() throws Exception {
		File book = new File("target/addressbook-latin1.txt");
		byte[] latin1 = "J\u00f8rgen\t+4799887766\n".getBytes(StandardCharsets.ISO_8859_1);
		Files.write(book.toPath(), latin1);
		System.setProperty("contacts.file", book.getPath());
		// The save runs on its own thread because it waits on the message dialogs, and this thread
		// is the one that closes them.
		Thread save = new Thread(() -> new ContactManager().savePhoneNumber("Ann", "+4511112222", null));
		save.start();

		// The read error shows first, then the save error.
		assertTrue(closeMessage().startsWith("The address book could not be read"));
		assertTrue(closeMessage().startsWith("The address book could not be saved"));
		save.join();
		// The file must come back byte for byte, so the failed save wrote nothing.
		assertArrayEquals(latin1, Files.readAllBytes(book.toPath()));
	}
}
