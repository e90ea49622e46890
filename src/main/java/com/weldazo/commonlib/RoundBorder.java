/*
 * Draws an antialiased gray rounded outline around a component, reserving insets fixed at
 * construction; painting uses a Graphics copy so the caller's state is untouched.
 */
package com.weldazo.commonlib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.border.Border;

/**
 * A border with round corners.
 */
public class RoundBorder implements Border {

	private Insets m_insets;

	private int m_nArc;

	/**
	 * @param arc diameter of the round corners
	 */
	public RoundBorder(int top, int left, int bottom, int right, int arc) {
		m_insets = new Insets(top, left, bottom, right);
		m_nArc = arc;
	}

	public Insets getBorderInsets(Component c) {
		// Returns a copy so a caller that changes it leaves this border's insets intact.
		return (Insets) m_insets.clone();
	}

	public boolean isBorderOpaque() {
		return false;
	}

	public void paintBorder(Component c, Graphics g, int x, int y, int width,
			int height) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(Color.gray);
		// Subtracting one keeps the stroke's right and bottom edges inside the component's bounds.
		g2.drawRoundRect(x, y, width - 1, height - 1, m_nArc, m_nArc);
		g2.dispose();
	}
}
