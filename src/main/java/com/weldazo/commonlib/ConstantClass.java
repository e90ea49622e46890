package com.weldazo.commonlib;

import java.awt.Font;

/**
 * Constants shared by the LaunchPad modules: the screen fonts and the flags
 * of the unsolicited events.
 */
public class ConstantClass {

	/** Font of the labels, fields and buttons of the screens. */
	public static Font T3FONT = new Font("SansSerif", Font.PLAIN, 11);

	public static Font T3FONT_BOLD = new Font("SansSerif", Font.BOLD, 11);

	/** Font of the titles of the screens. */
	public static Font T2FONT = new Font("SansSerif", Font.PLAIN, 12);

	public static Font T2FONT_BOLD = new Font("SansSerif", Font.BOLD, 12);

	/** true while the unsolicited usage counter (iMeter) events are on. */
	public static boolean Check_IMETER_unsolic = false;

	/** "1" while an asynchronous call event of the UT is being handled. */
	public static String strIasynchEvent = "0";
}
