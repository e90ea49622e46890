/*
 * Drives the in-call tab of an AddValue UT through its Swing screens and checks both sides of each
 * call. calls() reads the tab's list and utCalls() reads the terminal's list, both as number:state
 * strings. Clicks only queue work on the Swing thread, so results are polled with waitUntil. The
 * @After method hangs up until both lists are empty, so each test starts with no call.
 */
package com.weldazo.telephony.ui;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.telephony.bo.CallDataBO;
import com.weldazo.telephony.bo.CurrentCallInfo;
import com.weldazo.telephony.event.CLIPEventHandler;
import com.weldazo.telephony.service.TelephonyManager;

/**
 * The calls of an AddValue terminal (in-call services) from the LaunchPad's
 * in-call tab: its headset panel, the incoming and waiting call dialog, the
 * call menu.
 */
public class InCallTabTest extends LaunchPadTest {

	/**
	 * Found once in startAddValue and shared by every test.
	 */
	private static HeadsetDiallingPanel s_panel;

	@BeforeClass
	public static void startAddValue() throws Exception {
		startLaunchPad("AddValue", "AV", "Wideye");
		s_panel = find(s_launchPad, InCallTelephonyTab.class, tab -> true)
				.getHeadsetpanel();
	}

	@After
	public void endTheCalls() throws Exception {
		// Keeps sending hangup, 300 ms apart, for as long as the terminal still lists a call.
		while (!utCalls().equals("[]")) {
			s_terminal.control("hangup");
			Thread.sleep(300);
		}
		// The tab's list is awaited on its own, as it can still hold calls after the terminal's
		// list is empty.
		waitUntil("the calls to end", () -> calls().equals("[]"));
	}

	@Test
	public void aNumberAndTheVoicemailAreDialledFromTheHeadsetPanel() throws Exception {
		dial("+4511112222");
		assertEquals("+4511112222", s_panel.m_lblnumber1.getText());

		s_terminal.control("hangup");
		waitUntil("the far end to end the call", () -> calls().equals("[]"));
		// Voicemail is dialled only after the first call has gone, so calls() must list just the
		// voicemail number and the newest dialled log entry must be that number.
		click(HeadsetDiallingPanel.m_btnVMail);
		waitUntil("the voicemail call", () -> calls().equals("[00870772001899:8]"));
		assertEquals("00870772001899", lastDialled());
	}

	@Test
	public void anIncomingCallIsAnsweredOrRejected() throws Exception {
		s_terminal.control("ring +4522223333");
		CallingUI incoming = waitForWindow(CallingUI.class, dialog -> true);
		// The dialog shows 004522223333 while the terminal keeps +4522223333. After Accept, the
		// state is 8 in the tab and 0 on the terminal.
		assertEquals("004522223333", incoming.getPhoneNumber());
		click(button(incoming, "Accept"));
		waitUntil("the answered call", () -> calls().equals("[004522223333:8]")
				&& utCalls().equals("[+4522223333:0]"));

		s_terminal.control("hangup");
		waitUntil("the far end to end the call", () -> calls().equals("[]"));
		s_terminal.control("ring +4533334444");
		click(button(waitForWindow(CallingUI.class, dialog -> true), "Reject"));
		waitUntil("the rejected call", () -> calls().equals("[]") && utCalls().equals("[]"));
	}

	@Test
	public void aWaitingCallReplacesTheCallOrJoinsItInAConference() throws Exception {
		dial("+4511112222");
		s_terminal.control("wait +4544445555");
		// Replace must leave only the waiting call; Join then lists both, with the joined one in
		// tab state 4.
		click(button(waitForWindow(CallingUI.class, dialog -> true), "Replace"));
		waitUntil("the waiting call in place of the call", () -> calls()
				.equals("[004544445555:8]") && utCalls().equals("[+4544445555:0]"));

		s_terminal.control("wait +4566667777");
		click(button(waitForWindow(CallingUI.class, dialog -> true), "Join"));
		waitUntil("the conference", () -> calls().equals("[004544445555:8, 004566667777:4]")
				&& utCalls().equals("[+4544445555:0, +4566667777:0]"));
	}

	@Test
	public void aCallIsHeldAndHungUpFromItsMenu() throws Exception {
		dial("+4511112222");
		menuItem("Hold").doClick();
		waitUntil("the held call", () -> calls().equals("[+4511112222:1]")
				&& utCalls().equals("[+4511112222:1]"));

		menuItem("Hang up").doClick();
		waitUntil("the end of the call", () -> calls().equals("[]") && utCalls().equals("[]"));
	}

	@Test
	public void theDurationOfACallInProgressIsShown() throws Exception {
		dial("+4511112222");
		// Polled because the label changes while the call runs; only the prefix is checked.
		waitUntil("the duration", () -> s_panel.m_lblstatus1.getText().startsWith(
				s_panel.m_hmScreenLabels.get("Duration") + ":00:00:"));
	}

	@Test
	public void aRepeatedClipOfTheSameCallKeepsOneEntry() throws Exception {
		// Two identical +CLIP lines are fed straight to the event handler, without the terminal.
		// They must give one dialog and one tab entry.
		new CLIPEventHandler().processEvent("+CLIP: \"4577778888\",145");
		new CLIPEventHandler().processEvent("+CLIP: \"4577778888\",145");

		CallingUI incoming = waitForWindow(CallingUI.class, dialog -> true);
		// invokeAndWait of an empty task returns only after all Swing work queued before it.
		onSwingThread(() -> { }); // the second +CLIP is handled
		assertEquals("[004577778888:0]", calls());
		// Cleared by hand because the terminal has no such call for the @After method to hang up.
		onSwingThread(incoming::disposeScreen);
		TelephonyUIManager.getInstance().clearCallList();
	}

	/**
	 * Sets the number on the Swing thread and queues the Call click. It then polls until the tab
	 * lists exactly that number with state 8.
	 */
	private static void dial(String number) throws Exception {
		onSwingThread(() -> s_panel.setNumber(number));
		click(HeadsetDiallingPanel.m_btnCall);
		waitUntil("the call", () -> calls().equals("[" + number + ":8]"));
	}

	/** Opens the menu of the first call, as a press on its panel does. */
	private static JMenuItem menuItem(String text) throws Exception {
		JPanel callPanel = s_panel.m_inCallPanel;
		onSwingThread(() -> {
			// Each mouse listener's mousePressed is called directly at (5, 5) with click count 1,
			// because no real mouse event is dispatched.
			for (MouseListener listener : callPanel.getMouseListeners()) {
				listener.mousePressed(new MouseEvent(callPanel, MouseEvent.MOUSE_PRESSED,
						System.currentTimeMillis(), 0, 5, 5, 1, false));
			}
		});
		return find(InCallPopupMenu.m_instance.getMenu(), JMenuItem.class,
				item -> text.equals(item.getText()));
	}

	/** The calls the in-call tab shows: number:state. */
	private static String calls() {
		List<String> calls = new ArrayList<String>();
		for (Object call : TelephonyUIManager.getInstance().getCurrentCalls()) {
			calls.add(((CallDataBO) call).getNumber() + ":" + ((CallDataBO) call).getCallStatus());
		}
		return calls.toString();
	}

	/** The calls of the terminal: number:state. */
	private static String utCalls() {
		// Failures are wrapped in IllegalStateException so utCalls can be used inside waitUntil's
		// BooleanSupplier lambdas, which cannot throw checked exceptions.
		try {
			List<String> calls = new ArrayList<String>();
			for (Object call : TelephonyManager.getInstance().getCurrentCalls()) {
				calls.add(((CurrentCallInfo) call).getNumber() + ":"
						+ ((CurrentCallInfo) call).getState());
			}
			return calls.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Returns the number of entry 0 of the dialled list; the voicemail test expects this to be the
	 * last number dialled.
	 */
	private static String lastDialled() {
		return ((Contact) TelephonyManager.getInstance().getCallLogs()
				.getDialledCallsList().get(0)).getPhone1();
	}
}
