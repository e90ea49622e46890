package com.weldazo.telephony;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.weldazo.stubs.TerminalStandIn;

/**
 * Starts the terminal stand-in for the tests of a class and points the
 * settings of the LaunchPad at it.
 */
public abstract class TerminalTest {

	protected static TerminalStandIn s_terminal;

	@BeforeClass
	public static void startTerminal() throws Exception {
		s_terminal = new TerminalStandIn(0);
		s_terminal.start();
		System.setProperty("ut.port", String.valueOf(s_terminal.getPort()));
	}

	@AfterClass
	public static void stopTerminal() {
		s_terminal.stop();
	}

	/**
	 * Makes the session's UT the given one.
	 */
	protected static void useUT(String name, String profile, String brand) {
		// These are system properties, so they are shared by the whole JVM. They take effect for
		// handlers and windows created after this call.
		System.setProperty("ut.name", name);
		System.setProperty("ut.profile", profile);
		System.setProperty("ut.brand", brand);
	}
}
