/*
 * Checks two failure paths of a CLIP request. A paused terminal must end the request with
 * TimeOutException MMI_9012 and leave the link usable after resume. A UT chosen with an empty
 * profile and brand must get a null response from TelephonyServiceProcessor.
 */
package com.weldazo.telephony.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.exception.TimeOutException;
import com.weldazo.telephony.TerminalTest;

/**
 * What the telephony functions do when the terminal does not answer or the
 * session's UT has no function handlers.
 */
public class LinkErrorsTest extends TerminalTest {

	@BeforeClass
	public static void useTT() {
		// Headless AWT lets the class run without a display.
		System.setProperty("java.awt.headless", "true");
		useUT("TT", "TT700", "EXPLORER 700");
		System.setProperty("timeout.CLIP", "500");
	}

	@Test
	public void aTerminalThatDoesNotAnswerTimesOutAndFreesTheLink()
			throws Exception {
		s_terminal.control("pause");
		try {
			new CLIPServiceHandler().processService();
			fail("no time out");
		} catch (TimeOutException e) {
			assertEquals("MMI_9012", e.getMessage());
		}
		s_terminal.control("resume");

		// A new request must succeed after resume, which shows the timed-out one left nothing
		// blocking the link.
		assertFalse(new CLIPServiceHandler().processService().hasErrors());
	}

	@Test
	public void aUTWithoutFunctionHandlersGetsNoResponse() throws Exception {
		useUT("Iridium", "", "");
		try {
			assertNull(new TelephonyServiceProcessor().processService("CLIP"));
		} finally {
			// Restored in finally so the class keeps the TT700 UT even when the assertion fails.
			useUT("TT", "TT700", "EXPLORER 700");
		}
	}
}
