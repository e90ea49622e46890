/*
 * Renders telephony table cells as labels in the T2 font, with two leading spaces, and paints its
 * own background: white, or light lavender when the cell is selected.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TelephonyTableCellRenderer  extends JLabel
                                implements TableCellRenderer{
    boolean isSelected;
    boolean hasFocus;
	public TelephonyTableCellRenderer() {
	}

    public Component getTableCellRendererComponent(JTable table,
				   Object value, boolean isSelected,
				   boolean hasFocus, int rows, int columns) {

        // Kept for paint, which runs after this method returns this one shared label.
        this.isSelected = isSelected;
        this.hasFocus = hasFocus;
        // The cell value must be non-null.
        setText("  "+value.toString());
        setFont(ConstantClass.T2FONT);
        return this;
    }

    public void paint(Graphics g) {
        Color bColor = Color.white;

        // Selected cells use RGB 204,204,255.
        if (isSelected) {
            bColor = new Color(204, 204, 255);
        }

        // fill the background with the selection colour
        g.setColor(bColor);
        g.fillRect(0,0,getWidth(),getHeight());
        super.paint(g);
    }

}
