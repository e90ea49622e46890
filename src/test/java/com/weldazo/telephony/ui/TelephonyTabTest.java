/*
 * Drives the telephony tab through its Swing components after startTT has started the launch pad
 * once for the whole class. The tests check the call logs, the path from a call log to the address
 * book to the dial field, a call that is muted and ended, an empty number and the help dialog.
 * Every test works on the one static tab, so any state the tab holds carries from test to test.
 */
package com.weldazo.telephony.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.service.CallMutingServiceHandler;
import com.weldazo.telephony.service.TelephonyManager;

/**
 * The telephony tab of a TT terminal, from the LaunchPad's start.
 */
public class TelephonyTabTest extends LaunchPadTest {

	/**
	 * Set once in startTT and read by every test.
	 */
	private static TelephonyTab s_tab;

	@BeforeClass
	public static void startTT() throws Exception {
		startLaunchPad("TT", "TT700", "EXPLORER 700");
		s_tab = find(s_launchPad, TelephonyTab.class, tab -> true);
		// Waits for the received calls table to hold two rows before any test reads the logs.
		waitUntil("the call logs", () -> s_tab.getPhoneNumbersUI()
				.getReceivedCallsTable().getRowCount() == 2);
	}

	@Test
	public void theTabShowsTheMissedDialledAndReceivedCalls() {
		PhoneNumbersUI logs = s_tab.getPhoneNumbersUI();

		assertEquals("[+4587654321, +4512345678]", numbers(logs.getMissedCallsTable()));
		assertEquals("[+4512345678, +4799887766]", numbers(logs.getReceivedCallsTable()));
		assertEquals(3, logs.getDialledCallsTable().getRowCount());
	}

	@Test
	public void aCallLogNumberGoesToTheAddressBookAndFromThereToTheDialField()
			throws Exception {
		JTable missed = s_tab.getPhoneNumbersUI().getMissedCallsTable();
		// Selects the first missed call, +4587654321 by the assertion on the missed calls, which
		// the last wait then expects in the dial field; Swing state is changed on the Swing
		// thread.
		onSwingThread(() -> missed.changeSelection(0, 0, false, false));
		click(buttonOf(s_tab, AddContactListener.class));
		JTable contacts = find(s_tab.getContactsUI(), JTable.class, table -> true);
		waitUntil("the number in the address book", () -> contacts.getRowCount() == 1);

		onSwingThread(() -> contacts.changeSelection(0, 0, false, false));
		click(buttonOf(s_tab, AddPhoneNumberListener.class));
		waitUntil("the number in the dial field",
				() -> "+4587654321".equals(s_tab.getTelephoneCallUI().getNumber()));
	}

	@Test
	public void aCallIsMadeMutedAndEndedByTheFarEnd() throws Exception {
		onSwingThread(() -> s_tab.getTelephoneCallUI().setNumber("+4511112222"));
		click(TelephoneCallUI.m_callButton);
		// The mute button turning enabled is taken as the sign that the call is up.
		waitUntil("the call", () -> TelephoneCallUI.m_muteButton.isEnabled());
		assertEquals("+4511112222", lastDialled());

		click(TelephoneCallUI.m_muteButton);
		// The mute service is expected to answer "1" once the mute button has been clicked.
		waitUntil("the mute", () -> muted().equals("1"));

		// The hang-up comes from the terminal side, not from the tab; the call button turning
		// enabled again marks the end of the call.
		s_terminal.control("hangup");
		waitUntil("the end of the call", () -> TelephoneCallUI.m_callButton.isEnabled());
	}

	@Test
	public void anEmptyNumberGivesItsMessageAndDialsNothing() throws Exception {
		// The last dialled number before the click; finding it unchanged afterwards shows nothing
		// was dialled.
		String dialled = lastDialled();
		onSwingThread(() -> s_tab.getTelephoneCallUI().setNumber(""));
		click(TelephoneCallUI.m_callButton);

		assertEquals(ScreenResourceManager.getScreenElements("callbarring")
				.get("enterNumber"), closeMessage());
		assertEquals(dialled, lastDialled());
	}

	@Test
	public void helpOpensFromTheTab() throws Exception {
		click(button(s_tab, "Help"));
		JDialog help = waitForWindow(JDialog.class, dialog -> "Help".equals(dialog.getTitle()));
		assertTrue(find(help, JTextArea.class, text -> true).getText().length() > 0);
		// Disposed on the Swing thread so the dialog does not stay open.
		onSwingThread(help::dispose);
	}

	/**
	 * Joins column 0 of each row as "[a, b]": rows +4512345678 and +4799887766 give "[+4512345678,
	 * +4799887766]", and no rows give "[]".
	 */
	private static String numbers(JTable table) {
		StringBuilder numbers = new StringBuilder("[");
		for (int row = 0; row < table.getRowCount(); row++) {
			numbers.append(row > 0 ? ", " : "").append(table.getValueAt(row, 0));
		}
		return numbers.append("]").toString();
	}

	private static String muted() {
		try {
			// Wraps any failure in an unchecked exception, so the method declares none and can
			// serve in a wait condition lambda.
			return (String) new CallMutingServiceHandler().processService().getResponse();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String lastDialled() {
		// Reads the phone of the entry at index 0 of the dialled calls list.
		return ((Contact) TelephonyManager.getInstance().getCallLogs()
				.getDialledCallsList().get(0)).getPhone1();
	}
}
