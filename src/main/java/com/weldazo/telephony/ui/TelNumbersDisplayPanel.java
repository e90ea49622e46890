/*
 * A panel whose painting only draws a 255-pixel line along its top edge.
 */
package com.weldazo.telephony.ui;

import java.awt.Graphics;

import javax.swing.JPanel;

public class TelNumbersDisplayPanel extends JPanel {

	@Override
	public void paint(Graphics g) {
		g.drawLine(0, 0, 255, 0);
	}

}
