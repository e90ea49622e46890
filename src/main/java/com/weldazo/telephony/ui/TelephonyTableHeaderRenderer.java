/*
 * Draws every header cell of a table with this one reused label, light grey and bold, with a line
 * on its bottom and right edges.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the column titles of the call log tables.
 */
public class TelephonyTableHeaderRenderer extends JLabel
                                implements TableCellRenderer {

	public TelephonyTableHeaderRenderer() {
		setOpaque(true);
		setBackground(new Color(237, 237, 237));
		setFont(ConstantClass.T3FONT_BOLD);
		setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, Color.lightGray));
	}

	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		// Set on each call because one label serves all columns; a null title shows as "  null".
		setText("  " + value);
		return this;
	}
}
