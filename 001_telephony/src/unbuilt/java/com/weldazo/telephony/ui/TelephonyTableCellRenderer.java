package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/** Handles cell rendering for the telephony tables.
*/
public class TelephonyTableCellRenderer extends JLabel implements TableCellRenderer{
	/**
	 * Stored here because paint() runs after getTableCellRendererComponent. This one label is
	 * reused for every cell.
	 */
	boolean isSelected, hasFocus;
	
	/** Create a TelephonyTableCellRenderer object. */
	public TelephonyTableCellRenderer(){
		super();

	}

	/** Gets the component used for rendering the cell.
	 * 
	 * @param table The table to render in.
	 * @param value The value to render in the cell.
	 * @param isSelected Whether or not the cell is selected.
	 * @param hasFocus Whether or not the cell has focus.
	 * @param row The row of the cell to render.
	 * @param column The column of the cell to render.
	 * @return The Component used for rendering the cell.
	 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			this.isSelected = isSelected;
			this.hasFocus = hasFocus;
			// The two leading spaces act as left padding. value must not be null, since toString()
			// is called on it directly.
			setText("  "+value.toString());
			setFont(ConstantClass.T3FONT);
			return this;
		}
		
		/**
		 * The background is filled by hand before the label text is drawn. Selection uses a fixed
		 * colour, not the table's selection background.
		 */
		public void paint(Graphics g){
			Color bColor;
			if(isSelected)
				bColor = new Color(49,106,197);
			else
				bColor = Color.white;
				
			g.setColor(bColor);
			g.fillRect(0,0,getWidth(),getHeight());
			super.paint(g);
		}
	
	
	
}
