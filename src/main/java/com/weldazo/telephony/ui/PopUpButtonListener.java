/*
 * Opens an InCallPopupMenu for a HeadsetDiallingPanel on a mouse press and hides it on Escape. The
 * press records the source as 1 if the parent's m_inCallPanel was clicked, otherwise 2, and the
 * menu is shown at the click's screen position. The last popup is kept so the key handlers can
 * hide it.
 */
package com.weldazo.telephony.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 	@summary This class handles the popup for the In call screen.
 */
public class PopUpButtonListener extends MouseAdapter implements KeyListener
{
	
	private HeadsetDiallingPanel m_parent;
	
	int source=0;
	
	private InCallPopupMenu popup=null;
	
	public PopUpButtonListener(HeadsetDiallingPanel panel)
	{		
		this.m_parent =panel;	
	}

	public void mousePressed(MouseEvent e) 
	{
	showPopUpMenu(e);
    }

	/**
	 * Release events also reach showPopUpMenu but are ignored there, so the menu opens once per
	 * click.
	 */
	public void mouseReleased(MouseEvent e) 
	{
		showPopUpMenu(e);	
	}
	
	private void showPopUpMenu(MouseEvent e)
	{
		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			source = e.getComponent() == m_parent.m_inCallPanel ? 1 : 2;
			popup = InCallPopupMenu.getInstance(m_parent, source);
			popup.start(e.getLocationOnScreen());
		}
	}


	public void keyPressed(KeyEvent arg0) 
	{
		// popup stays null until the first press, so Escape before any click does nothing.
		if(arg0.getKeyCode()==KeyEvent.VK_ESCAPE && popup!=null)
		{
			popup.getMenu().setVisible(false);
		}
	
	}

	public void keyReleased(KeyEvent arg0) 
	{
		if(arg0.getKeyCode()==KeyEvent.VK_ESCAPE && popup!=null)
		{
			popup.getMenu().setVisible(false);
		}
	}

	public void keyTyped(KeyEvent arg0) 
	{		
		if(arg0.getKeyCode()==KeyEvent.VK_ESCAPE && popup!=null)
		{
			popup.getMenu().setVisible(false);
		}
	}	
}
