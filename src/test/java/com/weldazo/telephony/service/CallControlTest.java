/*
 * Drives the telephony service handlers against the terminal that TerminalTest starts, picking the
 * UT family through system properties before each step and checking the responses. Dialling is
 * checked for all four families, then busy and unanswered dial results, mute, and the interface
 * settings of TT, Nera and AddValue. The terminal is steered through control commands such as a
 * dial result or a far-end hang-up.
 */
package com.weldazo.telephony.service;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.telephony.TerminalTest;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.bo.InterfaceConfig;

/**
 * Calls, muting and the terminal-specific settings, through the service
 * handlers as the screens call them.
 */
public class CallControlTest extends TerminalTest {

	@BeforeClass
	public static void headless() {
		System.setProperty("java.awt.headless", "true");
	}

	@Test
	public void eachUTFamilyDialsTheNumber() throws Exception {
		// TT and Nera get the number inside an InfoBO, HNS and AddValue as a plain string; dial
		// passes both to the same processService(Object).
		dial("TT", "TT700", "EXPLORER 700", new InfoBO("+4511111111", "", "set"));
		assertEquals("+4511111111", lastDialled());
		// Ends the call before the next family dials, so its NO CARRIER is read first.
		hangUp();
		dial("Nera", "", "Viasat", new InfoBO("+4522222222", "", "set"));
		assertEquals("+4522222222", lastDialled());
		hangUp();
		dial("HNS", "", "Hughes 9201", "+4533333333");
		assertEquals("+4533333333", lastDialled());
		hangUp();
		dial("AddValue", "", "Wideye", "+4544444444");
		assertEquals("+4544444444", lastDialled());
		hangUp();
	}

	@Test
	public void aBusyOrUnansweredDialGivesItsResult() throws Exception {
		useUT("HNS", "", "Hughes 9201");
		// The terminal answers the next dial with BUSY, then NO CARRIER, and the response carries
		// that text in place of OK.
		s_terminal.control("dialresult BUSY");
		assertEquals("BUSY", new TelCallServiceHandler().processService(
				"+4555555555").getResponse());
		s_terminal.control("dialresult NO CARRIER");
		assertEquals("NO CARRIER", new TelCallServiceHandler().processService(
				"+4555555555").getResponse());
		// Dial result back to OK, since JUnit does not fix the order of tests and later dials
		// expect OK.
		s_terminal.control("dialresult OK");
	}

	@Test
	public void muteIsSetAndRead() throws Exception {
		useUT("TT", "TT700", "EXPLORER 700");
		CallMutingServiceHandler handler = new CallMutingServiceHandler();

		// Setting mute to "1" answers OK; the call without arguments reads the state back as "1".
		assertEquals("OK", handler.processService("1").getResponse());
		assertEquals("1", handler.processService().getResponse());
	}

	@Test
	public void ttIncomingCallRoutingIsSetAndReadBack() throws Exception {
		useUT("TT", "TT700", "EXPLORER 700");
		TelephonyServiceProcessor processor = new TelephonyServiceProcessor();

		// Sets the coding of interface bt0 with quoted values; the read-back gives them unquoted,
		// as "bt0" and "[isdn64]".
		processor.processService(new ITFAXInfo("\"bt0\"", "\"isdn64\"", null),
				"ITCSIFunctionHandler");
		ITFAXInfo bt0 = (ITFAXInfo) processor.processService(
				"ITCSIFunctionHandler", "bt0").getResponse();
		assertEquals("bt0", bt0.getInterface());
		assertEquals("[isdn64]", bt0.getSupportedCodings().toString());
	}

	@Test
	public void ttOutgoingCallQualityIsSetAndRead() throws Exception {
		useUT("TT", "TT700", "EXPLORER 700");
		TelephonyServiceProcessor processor = new TelephonyServiceProcessor();

		// Written with quotes, read back as plain isdn64.
		processor.processService("ITCSOFunctionHandler", "\"isdn64\"");
		assertEquals("isdn64", processor.processService("ITCSOFunctionHandler")
				.getResponse());
	}

	@Test
	public void neraInterfaceIsDisabledAndRead() throws Exception {
		useUT("Nera", "", "Viasat");
		NeraInterfaceServiceHandler handler = new NeraInterfaceServiceHandler();

		assertEquals("OK", handler.processService(
				new InterfaceConfig("isdn", "0")).getResponse());
		// The read gives a list of InterfaceConfig, and isdn is expected as its first entry.
		InterfaceConfig isdn = (InterfaceConfig) ((List) handler
				.processService().getResponse()).get(0);
		assertEquals("isdn", isdn.getInterface());
		assertEquals("0", isdn.getStatus());
	}

	@Test
	public void addValueLineProtocolIsSetAndRead() throws Exception {
		useUT("AddValue", "", "Wideye");
		AVInterfaceServiceHandler handler = new AVInterfaceServiceHandler();

		handler.processService("\"RP\"");
		assertEquals("EU", handler.processService().getResponse());
	}

	private static void dial(String utName, String profile, String brand,
			Object number) throws Exception {
		useUT(utName, profile, brand);
		assertEquals("OK", new TelCallServiceHandler().processService(number)
				.getResponse());
	}

	/** The far end hangs up; its NO CARRIER comes before the next command. */
	private static void hangUp() throws InterruptedException {
		s_terminal.control("hangup");
		Thread.sleep(300);
	}

	private static String lastDialled() {
		List dialled = TelephonyManager.getInstance().getCallLogs()
				.getDialledCallsList();
		// Entry 0 is taken as the newest dial; an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		return ((Contact) dialled.get(0)).getPhone1();
	}
}
