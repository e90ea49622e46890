/*
 * Shows call history in a scrollable, single-selection table backed by a CallHistoryTableModel.
 * The constructor starts with an empty model, fixes the widths of the first three columns, and
 * places the table in a scroll pane that fills the panel under a null layout. refresh swaps in a
 * new model built from a CallHistory and applies the column widths again, because setting a model
 * rebuilds the table's columns.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallHistory;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class CallHistoryPanel extends JPanel
{
	
	
	/**
	 * The constructor, refresh and getTable all use this one table; its model is replaced on each
	 * refresh, so a caller holding the table from getTable sees the new rows.
	 */
	private JTable m_callHistoryTable;
    private CallHistoryTableModel m_callHistoryTableModel;
    

    public CallHistoryPanel(int width,int height) 
    {
		
			setSize(width,height);
			// With a null layout, only the setBounds call on the scroll pane below gives it a size
			// and position.
			setLayout(null);

	
        	
       	 	
       	 
       		m_callHistoryTable = new JTable();
            m_callHistoryTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
            // Auto-resize is off so the widths from initColumnSizes are kept; content wider than
            // the panel scrolls horizontally instead.
            m_callHistoryTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            m_callHistoryTable.setBackground(Color.white);
            m_callHistoryTable.getTableHeader().setReorderingAllowed(true);
            
            
            m_callHistoryTable.setRowSelectionAllowed(true);
	        m_callHistoryTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	        m_callHistoryTable.setShowHorizontalLines(false);
	        m_callHistoryTable.setShowVerticalLines(false);
	        m_callHistoryTable.setBackground(Color.white);
	     
	        
	        m_callHistoryTableModel = new CallHistoryTableModel();
	        m_callHistoryTable.setModel(m_callHistoryTableModel);
	        JTableHeader th = m_callHistoryTable.getTableHeader();
	  
	        // This later call overrides the true set on the header above, so columns stay in model
	        // order.
	        th.setReorderingAllowed(false);
	        th.setFont(ConstantClass.T2FONT);
	        
	        // Must run after setModel, because getColumn only finds columns once the table has
	        // built them from the model's four columns.
	        initColumnSizes(m_callHistoryTable);
        
        JScrollPane m_CallsScrollPane = new JScrollPane(m_callHistoryTable,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        m_CallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
        m_CallsScrollPane.getViewport().setBackground(Color.white); 
        m_CallsScrollPane.setBounds(0,0,width,height);
        
        LogController.getLogController();
        LogController.addLogMsg("debug", "info", getClass().getName()+":"+"created table scroll pane");
        m_callHistoryTable.setBackground(Color.white);
        add(m_CallsScrollPane);
	               
    }
    
    /**
     * Sets minimum and preferred widths for columns 0 to 2, which are type, number and name in the
     * model's order; column 3 keeps its default width. The column model needs at least three
     * columns, or getColumn throws.
     */
    private void initColumnSizes(JTable table){
    
		TableColumn column = null, column1 = null, column2 = null;
    	column = table.getColumnModel().getColumn(0);
    	column.setMinWidth(40);
    	column.setPreferredWidth(40);
		column1 = table.getColumnModel().getColumn(1);
		column1.setMinWidth(100);
		column1.setPreferredWidth(120);
		column2 = table.getColumnModel().getColumn(2);
		column2.setMinWidth(200);
		column2.setPreferredWidth(220);
    
    }
    
    public void refresh(CallHistory callHistroy)
    {
    	// The whole model is rebuilt from the CallHistory rather than updated in place.
    	m_callHistoryTableModel = new CallHistoryTableModel(callHistroy);
    	m_callHistoryTable.setModel(m_callHistoryTableModel);
    	// Widths are set again because the new model's columns start at default widths.
    	initColumnSizes(m_callHistoryTable);
    }
	
	public JTable getTable()
	{
		return this.m_callHistoryTable;
	}


}
