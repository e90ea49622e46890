package com.weldazo.commonlib;

import java.awt.event.ActionEvent;

/**
 * What a menu item of the LaunchPad main window does.
 */
public interface MenuItemListener {

	/**
	 * @param evt the event of the menu item
	 */
	public void init(ActionEvent evt);
}
