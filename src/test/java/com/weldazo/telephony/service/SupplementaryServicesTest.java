/*
 * Runs the supplementary services of a TT700 UT: call logs from TelephonyManager, own numbers, and
 * call forwarding, barring, waiting and caller ID through their service handlers. Each setting
 * test writes a value and then reads it back with a second request, checking the first entry of
 * the returned list. The tests therefore rely on the terminal keeping state between requests. The
 * private helpers turn handler and manager results into strings or status codes for short
 * assertions.
 */
package com.weldazo.telephony.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.commonlib.UTResponse;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.telephony.TerminalTest;
import com.weldazo.telephony.bo.CCFCInfo;
import com.weldazo.telephony.bo.CCWAInfo;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.CLIPInfo;
import com.weldazo.telephony.bo.CLIRInfo;
import com.weldazo.telephony.bo.CNUMInfo;
import com.weldazo.telephony.bo.CallHistory;

/**
 * The supplementary services of a TT terminal, through the service handlers
 * and the TelephonyManager as the screens call them.
 */
public class SupplementaryServicesTest extends TerminalTest {

	@BeforeClass
	public static void useTT() {
		System.setProperty("java.awt.headless", "true");
		useUT("TT", "TT700", "EXPLORER 700");
	}

	@Test
	public void callLogsListTheMissedDialledAndReceivedCalls() {
		CallHistory history = TelephonyManager.getInstance().getCallLogs();

		// numbers() keeps list order, so the order of each log is checked as well as its numbers.
		assertEquals("[+4587654321, +4512345678]",
				numbers(history.getMissedCallsList()));
		assertEquals("[+870772009876, 004722334455, +4512345678]",
				numbers(history.getDialledCallsList()));
		assertEquals("[+4512345678, +4799887766]",
				numbers(history.getReceivedCallsList()));
		// Entry 1 of the missed calls, +4512345678, must carry the contact name Office.
		assertEquals("Office",
				((Contact) history.getMissedCallsList().get(1)).getName());
	}

	@Test
	public void ownNumbersAreRead() throws Exception {
		List numbers = (List) new TelNumServiceHandler().processService()
				.getResponse();

		CNUMInfo voice = (CNUMInfo) numbers.get(0);
		assertEquals("+870772001234", voice.getTelNum());
	}

	@Test
	public void forwardingOnBusyIsEnabledQueriedAndDisabled() throws Exception {
		CallForwardServiceHandler handler = new CallForwardServiceHandler();

		assertFalse(handler.processService(
				new CCFCInfo("1", "3", "+4511223344", "145", "1", "")).hasErrors());
		// The read-back must show status 1 and the number set by the previous request.
		CCFCInfo busy = (CCFCInfo) ((ArrayList) handler.processService(
				new CCFCInfo("1", "2", "", "", "1", "")).getResponse()).get(0);
		assertEquals("1", busy.getStatus());
		assertEquals("+4511223344", busy.getNumber());

		// The result is not checked here; the next read shows whether the forwarding went off.
		handler.processService(new CCFCInfo("1", "0", "", "", "1", ""));
		busy = (CCFCInfo) ((ArrayList) handler.processService(
				new CCFCInfo("1", "2", "", "", "1", "")).getResponse()).get(0);
		assertEquals("0", busy.getStatus());
	}

	@Test
	public void barringTakesTheRightPinAndRefusesAWrongOne() throws Exception {
		CallBarringServiceHandler handler = new CallBarringServiceHandler();

		UTResponse response = handler.processService(
				new CLCKInfo("AO", "1", "0000", "1"));
		assertEquals("OK", response.getResponse());
		assertEquals("1", barringStatus(handler, "AO"));

		// A second request with PIN 1234 follows the one that succeeded with 0000. It must fail
		// with the terminal's error text and leave status 1, so a wrong PIN changes nothing.
		response = handler.processService(new CLCKInfo("AO", "0", "1234", "1"));
		assertTrue(response.hasErrors());
		assertEquals("+CME ERROR: 16", response.getError());
		assertEquals("1", barringStatus(handler, "AO"));
	}

	@Test
	public void callWaitingIsDisabledAndEnabled() throws Exception {
		CallWaitingServiceHandler handler = new CallWaitingServiceHandler();

		// Each write is checked by its own read, so the two assertions cover both directions of
		// the change.
		handler.processService(new CCWAInfo("1", "0", "1"));
		assertEquals("0", waitingStatus(handler));
		handler.processService(new CCWAInfo("1", "1", "1"));
		assertEquals("1", waitingStatus(handler));
	}

	@Test
	public void callerIdIsHiddenAndShown() throws Exception {
		CLIPServiceHandler clip = new CLIPServiceHandler();
		CLIRServiceHandler clir = new CLIRServiceHandler();

		// Both modes are written before either is read back, so the CLIP value must survive the
		// CLIR request.
		clip.processService(new CLIPInfo("0"));
		clir.processService(new CLIRInfo("1"));
		assertEquals("0", ((CLIPInfo) ((List) clip.processService()
				.getResponse()).get(0)).getMode());
		assertEquals("1", ((CLIRInfo) ((List) clir.processService()
				.getResponse()).get(0)).getMode());
	}

	/**
	 * Casts each entry to Contact and collects getPhone1 into a list, whose toString gives e.g.
	 * [+4587654321, +4512345678]; an empty log gives [].
	 */
	private static String numbers(List calls) {
		List<String> numbers = new ArrayList<String>();
		for (Object call : calls) {
			numbers.add(((Contact) call).getPhone1());
		}
		return numbers.toString();
	}

	/**
	 * Sends a CLCKInfo with second argument 2 and an empty PIN, and returns the status of the
	 * first entry of the response; a response with no entries makes get(0) throw.
	 */
	private static String barringStatus(CallBarringServiceHandler handler,
			String facility) throws Exception {
		List statuses = (List) handler.processService(
				new CLCKInfo(facility, "2", "", "1")).getResponse();
		return ((CLCKInfo) statuses.get(0)).getStatus();
	}

	/**
	 * Works like barringStatus for call waiting, returning the status of the first CCWAInfo in the
	 * response.
	 */
	private static String waitingStatus(CallWaitingServiceHandler handler)
			throws Exception {
		List statuses = (List) handler.processService(
				new CCWAInfo("1", "2", "1")).getResponse();
		return ((CCWAInfo) statuses.get(0)).getStatus();
	}
}
