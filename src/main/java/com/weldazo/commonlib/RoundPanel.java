/*
 * Makes a non-opaque panel that paints its background color as a rounded rectangle with the same
 * 10-pixel arc as its RoundBorder, so the corners outside the shape stay see-through.
 */
package com.weldazo.commonlib;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPanel;

/**
 * A panel with round corners.
 */
public class RoundPanel extends JPanel {

	public RoundPanel() {
		setOpaque(false);
		setBorder(new RoundBorder(2, 2, 2, 2, 10));
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getBackground());
		g2.fillRoundRect(0, 0, getWidth() - 1, getHeight() - 1, 10, 10);
		g2.dispose();
	}
}
