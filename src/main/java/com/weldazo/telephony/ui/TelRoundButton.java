/*
 * A button that paints its own rounded, filled background. It is not opaque, so Swing skips the
 * rectangular fill. It uses a RoundBorder with zero insets and radius 10, and paintComponent fills
 * the rounded shape before the superclass paints the text and icon.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.RoundBorder;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.JButton;

public class TelRoundButton extends JButton
{
	private RoundBorder m_roundBorder;
	private Color m_backgroundColor = Color.white;
	
	public TelRoundButton(String strTitle, Color backgroundColor)
	{
		super(strTitle);
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
		setBorder(m_roundBorder);
		// With a null colour, the field stays white but the background is set to grey 237,237,237;
		// with any other colour, both take that colour.
		if(backgroundColor != null)
		{
			m_backgroundColor = backgroundColor;
		}
		
		setBackground(backgroundColor != null ? m_backgroundColor : new Color(237,237,237));
	}
	
	
	public TelRoundButton()
	{
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	
	
	public TelRoundButton(Icon icon)
	{
		super(icon);
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	
	
	public TelRoundButton(String label)
	{
		super(label);
		setOpaque(false);
		m_roundBorder = new RoundBorder(0, 0, 0, 0, 10);
		setBorder(m_roundBorder);
		setBackground(new Color(237,237,237));
	}
	
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D)g;

		// The colour and the antialiasing hint are saved here and restored below, so the Graphics
		// reaches the superclass painting unchanged.
		Color fillColor = g2.getColor();
		Object antialiasingIndicator = g2.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(getBackground());
		int width = getWidth();
		int height = getHeight();
		// Leaves a 1 px inset on every side, with 10 px corner arcs; an 80 by 30 button is filled
		// from (1,1) over 78 by 28 px.
		g2.fillRoundRect(1, 1, width - 2, height - 2, 10, 10);

		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialiasingIndicator);
		g2.setColor(fillColor);

		super.paintComponent(g2);
	}
	public void setEnabled(boolean b) 
	{
		// A disabled button turns white and an enabled one grey, which replaces any colour that
		// was given to the constructor.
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
