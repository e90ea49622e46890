/*
 * Makes an icon button framed by a RoundBorder, with its content area unfilled so only the icon
 * and outline show.
 */
package com.weldazo.commonlib;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button with round corners.
 */
public class RoundButton extends JButton {

	public RoundButton(Icon icon) {
		super(icon);
		setBorder(new RoundBorder(2, 2, 2, 2, 10));
		setContentAreaFilled(false);
	}
}
