/*
 * A table whose width always tracks the viewport; it prints a console line when the viewport is
 * wider than the table's preferred width.
 */
package com.weldazo.telephony.ui;

import javax.swing.JTable;
import javax.swing.JViewport;

public class TelephonyTable extends JTable{
	
	public boolean getScrollableTracksViewportWidth() {
		if (autoResizeMode != AUTO_RESIZE_OFF && getParent() instanceof JViewport
				&& ((JViewport) getParent()).getWidth() > getPreferredSize().width) {
			System.out.println("*************************Show Scroll barrrrrr ****");
			return true;
		}
		return true;
	}
	
}
