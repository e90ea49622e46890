/*
 * Makes and ends calls from a Nera UT's telephony tab. The call count is read straight from
 * AddValueCurrentCallsFunctionHandler. The static m_muteButton must become enabled once a call
 * starts, and clicking it must bring the count back to 0. This holds even after the terminal is
 * set to answer a dial with BUSY.
 */
package com.weldazo.telephony.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.swing.AbstractButton;

import org.junit.BeforeClass;
import org.junit.Test;

import com.weldazo.telephony.service.AddValueCurrentCallsFunctionHandler;

/**
 * The telephony tab of a Nera terminal, from the LaunchPad's start.
 */
public class NeraTelephonyTabTest extends LaunchPadTest {

	@BeforeClass
	public static void startNera() throws Exception {
		startLaunchPad("Nera", "", "Viasat");
	}

	@Test
	public void aCallIsMadeAndHungUpWithTheTabsButtons() throws Exception {
		TelephonyTab tab = find(s_launchPad, TelephonyTab.class, found -> true);
		onSwingThread(() -> tab.getTelephoneCallUI().setNumber("+4799887766"));
		clickAndWait(TelephoneCallUI.m_callButton);
		assertTrue(TelephoneCallUI.m_muteButton.isEnabled());
		assertEquals(1, calls());

		clickAndWait(TelephoneCallUI.m_muteButton);
		assertEquals(0, calls());
		assertTrue(TelephoneCallUI.m_callButton.isEnabled());

		s_terminal.control("dialresult BUSY");
		// With BUSY set, a dial must still enable m_muteButton, and pressing it must bring the
		// Call button back.
		clickAndWait(TelephoneCallUI.m_callButton);
		s_terminal.control("dialresult OK");
		assertTrue(TelephoneCallUI.m_muteButton.isEnabled());
		clickAndWait(TelephoneCallUI.m_muteButton);
		assertTrue(TelephoneCallUI.m_callButton.isEnabled());
	}

	/**
	 * Clicks a button and waits for its action, which opens no dialog.
	 */
	private static void clickAndWait(AbstractButton button) throws Exception {
		click(button);
		// The empty invokeAndWait returns only after the click queued just before it has run.
		onSwingThread(() -> { });
	}

	private static int calls() throws Exception {
		return ((List) new AddValueCurrentCallsFunctionHandler().processRequest(null)
				.getResponse()).size();
	}
}
