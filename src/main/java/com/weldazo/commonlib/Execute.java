package com.weldazo.commonlib;

import java.awt.Cursor;

import com.weldazo.startup.ui.LaunchPad;

/**
 * The action the LaunchPad is busy with: while a module starts an action
 * (e.g. reads its data from the UT), the main window shows the wait cursor.
 */
public class Execute {

	private static Execute s_execute = new Execute();

	private Execute() {
	}

	public static Execute getInstance() {
		return s_execute;
	}

	/**
	 * @param bStarted true when an action starts, false when it is done
	 */
	public void setActionStarted(boolean bStarted) {
		if (LaunchPad.getLaunchPadFrame() != null) {
			LaunchPad.getLaunchPadFrame().setCursor(bStarted ? Cursor
					.getPredefinedCursor(Cursor.WAIT_CURSOR) : null);
		}
	}
}
