/*
 * A rounded, non-opaque button whose five constructors mirror those of JButton and share the same
 * setup: a RoundBorder of radius 10 built from the button's margin, and a grey 237,237,237
 * background. paintComponent draws the rounded shape in the background colour before the
 * superclass paints the text and icon. setEnabled switches the background between grey and white.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class TelephonyRoundButton extends JButton
{
	private RoundBorder m_roundBorder;
	
	public TelephonyRoundButton(String strTitle)
	{
		super(strTitle);
		setOpaque(false);
		// The margin is read after the superclass constructor has set up the button. Its top,
		// left, bottom and right values go to RoundBorder in that order.
		Insets insets = getMargin();
		m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}

	public TelephonyRoundButton(Icon icon)
	{
		super(icon);
		setOpaque(false);
		Insets insets = getMargin();
		m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	public TelephonyRoundButton(String text, Icon icon)
	{
		super(text,icon);
		setOpaque(false);
		Insets insets = getMargin();
		m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	
	public TelephonyRoundButton(Action a)
	{
		super(a);
		setOpaque(false);
		Insets insets = getMargin();
		m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	public TelephonyRoundButton()
	{
		super();
		setOpaque(false);
		Insets insets = getMargin();
		m_roundBorder = new RoundBorder(insets.top, insets.left, insets.bottom, insets.right, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;

		// The colour and the antialiasing hint are saved and restored around the custom painting,
		// so the superclass paints with the state it was given.
		Color fillColor = g2.getColor();
		Object antialiasingIndicator = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(getBackground());
		int width = getWidth();
		int height = getHeight();
		// The outline uses the same colour as the fill, and drawRoundRect covers one pixel more in
		// width and height than fillRoundRect. On a 100 by 30 button, the shape therefore reaches
		// column 99 and row 29, the last pixels.
		g2.drawRoundRect(1, 1, width - 2, height - 2, 10, 10);
		g2.fillRoundRect(1, 1, width - 2, height - 2, 10, 10);

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasingIndicator);
		g2.setColor(fillColor);

		super.paintComponent(g2);
	}
	
	public void setEnabled(boolean b) 
	{
		// A disabled button is white and an enabled one is grey; no other colour is kept across
		// these calls.
		if(b == false)
		{
			setBackground(Color.white);
		}
		else
		{
			setBackground(new Color(237,237,237));
		}
	    super.setEnabled(b);
	  }
}
