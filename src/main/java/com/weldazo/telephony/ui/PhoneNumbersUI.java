/*
 * Builds a three-tab pane of call-history tables for missed, dialled and received calls, placed at
 * tab indices 0, 1 and 2. Each tab holds a thin line panel above a scroll pane that contains a
 * single-selection JTable, and the tab titles come from the "phoneNumUI" screen labels. The tables
 * and the label map are static, so the constructor must run before the static refreshTable is
 * called. refreshTable fills in contact names and installs a new model on the table for the given
 * call type. A change listener records the selected tab index, and getTable maps that index back
 * to the matching table.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.service.SenderNumberTranslation;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * @summary    This class creates the tabbed pane that holds info about the 
 *             missed, dialled and received calls.
 */
public class PhoneNumbersUI extends JTabbedPane
{
	
	  /**  This hashmap holds all screen labels obtained from resource manager. */
	  private static Map m_screenLabelsMap;
 /*  This instance of jtable displays missed calls */
  private static JTable s_missedCallsTable;
 /*  This instance of jtable displays dialled calls */
  private static JTable s_dialledCallsTable;
 /*  This instance of jtable displays received calls */
  private static JTable s_receivedCallsTable;
  
  /**
   * Each table starts with one of these models; refreshTable installs newly built models on the
   * static tables and does not touch these fields.
   */
  private MissedCallsTableModel m_missedCallsTableModel;
  private DialledCallsTableModel m_dialledCallsTableModel;
   private ReceivedCallsTableModel m_receivedCallsTableModel;
   
   /* This is used to find out the tab index*/
   private int m_nTabIndex;

   /**
    * Holds the lookup object for the most recent non-empty number in refreshTable; each lookup
    * replaces it.
    */
   private static SenderNumberTranslation snt = null;


  public PhoneNumbersUI()
  {
	  try
	  {
		 // Loads the labels used for the tab titles and for the "notAvail" placeholder; if loading
		 // fails, a message is shown and construction carries on.
		 m_screenLabelsMap=ScreenResourceManager.getScreenElements("phoneNumUI");
	  }
	  catch(FileNotFoundException e)
	  {
		  MessageHandler.displayMessage(e.getMessage());
	  }
	  catch(MissingResourceException e)
	  {
		  MessageHandler.displayMessage(e.getMessage());
	  }
    
        //Create a table of missed calls

		s_missedCallsTable = new JTable();
		// The scroll pane uses 1000x270 as its preferred viewport size. Because AUTO_RESIZE_OFF
		// keeps columns at their set widths, a horizontal scrollbar appears only when the columns
		// are wider than the view.
		s_missedCallsTable.setPreferredScrollableViewportSize(new Dimension(1000,270));
   		s_missedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 
        s_missedCallsTable.setBackground(Color.white);
	    // The same header is set not to allow reordering a few lines below, so the columns end up
	    // fixed.
	    s_missedCallsTable.getTableHeader().setReorderingAllowed(true);
	    s_missedCallsTable.setRowSelectionAllowed(true);
		s_missedCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	    s_missedCallsTable.setShowHorizontalLines(false);
	    s_missedCallsTable.setShowVerticalLines(false);
         s_missedCallsTable.setBackground(Color.white);
         
	    // The no-argument model reports zero rows, so the table stays empty until refreshTable
	    // supplies a call list.
	    m_missedCallsTableModel = new MissedCallsTableModel();
		s_missedCallsTable.setModel(m_missedCallsTableModel);
		
		 JTableHeader th = s_missedCallsTable.getTableHeader();
		 th.setReorderingAllowed(false);
		th.setFont(ConstantClass.T2FONT);

        //Create a table of dialled calls

		m_dialledCallsTableModel = new DialledCallsTableModel();
		s_dialledCallsTable = new JTable();
   		s_dialledCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);   

	  	s_dialledCallsTable.setPreferredScrollableViewportSize(new Dimension(1000,270));
	    s_dialledCallsTable.setBackground(Color.white);
		s_dialledCallsTable.getTableHeader().setReorderingAllowed(false);
		s_dialledCallsTable.setRowSelectionAllowed(true);
	    s_dialledCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		s_dialledCallsTable.setShowHorizontalLines(false);
	    s_dialledCallsTable.setShowVerticalLines(false);
        s_dialledCallsTable.setBackground(Color.white);
	   
        s_dialledCallsTable.setModel(m_dialledCallsTableModel);
        
         JTableHeader th1 = s_dialledCallsTable.getTableHeader();
		 th1.setReorderingAllowed(false);
		th1.setFont(ConstantClass.T2FONT);

        //Create a table of received calls

	    m_receivedCallsTableModel = new ReceivedCallsTableModel();
		s_receivedCallsTable = new JTable();
			  s_receivedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);   

	    	s_receivedCallsTable.setPreferredScrollableViewportSize(new Dimension(1000,270));
		    s_receivedCallsTable.setBackground(Color.white);
			s_receivedCallsTable.getTableHeader().setReorderingAllowed(false);
			s_receivedCallsTable.setRowSelectionAllowed(true);
			s_receivedCallsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			s_receivedCallsTable.setShowHorizontalLines(false);
		    s_receivedCallsTable.setShowVerticalLines(false);
            s_receivedCallsTable.setBackground(Color.white);
            s_receivedCallsTable.setModel(m_receivedCallsTableModel);
        
         JTableHeader th2 = s_receivedCallsTable.getTableHeader();
		 th2.setReorderingAllowed(false);
		th2.setFont(ConstantClass.T2FONT);
   
    // Widths are set only after setModel, because the two columns exist only once a model is
    // installed.
    initColumnSizes(s_missedCallsTable);
    
    initColumnSizes(s_receivedCallsTable);
    
    initColumnSizes(s_dialledCallsTable);
 
    //Create a scroller for the tables

    JScrollPane _missedCallsScrollPane = new JScrollPane
                        (s_missedCallsTable,
                         JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
                         );

    _missedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
     _missedCallsScrollPane.getViewport().setBackground(Color.white);
	  _missedCallsScrollPane.setBackground(Color.white);

   
     JScrollPane _receivedCallsScrollPane = new JScrollPane
                         (s_receivedCallsTable,
                          JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                          JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
                          );

     _receivedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
    _receivedCallsScrollPane.getViewport().setBackground(Color.white);
	 _receivedCallsScrollPane.setBackground(Color.white);

    
   JScrollPane _dialledCallsScrollPane = new JScrollPane
                        (s_dialledCallsTable,
                         JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                         JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
                         );

      _dialledCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
     _dialledCallsScrollPane.getViewport().setBackground(Color.white);
	  _dialledCallsScrollPane.setBackground(Color.white);

     //Create the panels to be added to tabs

    JPanel MCpanel = new JPanel();
    // The vertical BoxLayout stacks the 2-pixel line panel above the scroll pane.
    MCpanel.setLayout(new BoxLayout(MCpanel,BoxLayout.Y_AXIS));
	MCpanel.add(getLinePanel());
    MCpanel.add(_missedCallsScrollPane);

    JPanel DCpanel = new JPanel();
    DCpanel.setLayout(new BoxLayout(DCpanel, BoxLayout.Y_AXIS));
	DCpanel.add(getLinePanel());
    DCpanel.add(_dialledCallsScrollPane);

    JPanel RCpanel = new JPanel();
    RCpanel.setLayout(new BoxLayout(RCpanel, BoxLayout.Y_AXIS));
	RCpanel.add(getLinePanel());
    RCpanel.add(_receivedCallsScrollPane);

	// Empty borders remove the scroll pane outline, so each table sits flush inside its tab.
	_missedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
	_dialledCallsScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
	_receivedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
    this.setFont(ConstantClass.T2FONT_BOLD);


    //Add the panels into the tabs

    add(MCpanel,(String)m_screenLabelsMap.get("missed"));
    // With missed already at index 0, dialled becomes index 1 and received index 2; getTable
    // depends on this order.
    add(DCpanel,(String)m_screenLabelsMap.get("dialled"));
    add(RCpanel,(String)m_screenLabelsMap.get("received"));
	
	// The listener is added after the tabs, so it never sees the first selection event.
	// m_nTabIndex therefore keeps its default of 0, which matches the first tab, the one already
	// selected.
	addChangeListener
	(
		new ChangeListener()
		{				
			public void stateChanged(ChangeEvent evt)
			{				
				m_nTabIndex=getSelectedIndex();	
				
				 LogController.getLogController();
				 LogController.addLogMsg("debug", "info", getClass().getName()+":"+"SElectec tab indexs is"+m_nTabIndex);
			}  
		}
	);
	
		this.setBorder(new EmptyBorder(new Insets(0, 0, 0, 0)));
  } 

  /**
   * The getters return the shared static tables, which are the same for every instance.
   */
  public JTable getMissedCallsTable()
  {
    return s_missedCallsTable;
  }
  public JTable getDialledCallsTable()
  {
    return s_dialledCallsTable;
  }

  public JTable getReceivedCallsTable()
  {
    return s_receivedCallsTable;
  }
  
	/*
	*	This method returns the table currently being used
	*
	*	@return	table
	*/
	public JTable getTable()
	{
		// Any index other than 0, 1 or 2 leaves the result null, for example -1 when no tab is
		// selected.
		JTable table=null;
		
	   LogController.getLogController();
	   LogController.addLogMsg("debug", "info", getClass().getName()+":"+"TAB INDEX IS"+m_nTabIndex);
		if(m_nTabIndex==0)
			table = s_missedCallsTable;
		else if(m_nTabIndex==1)
		{
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", getClass().getName()+":"+"dialled selected");
			table = s_dialledCallsTable;
		}
		else if(m_nTabIndex==2)
			table = s_receivedCallsTable;
			
		return table;
	}


  /**
   * Updates the given Contact objects in place, then replaces the model of the table named by
   * p_callType. For example, a phone1 of " 12345 " is trimmed to "12345" for the test and the
   * lookup, so its name comes from SenderNumberTranslation, while phone1 itself keeps its spaces.
   */
  public static void refreshTable(List p_callList,String p_callType)
  {
    Contact listContact=null;

	// This loop sets the name and phone1 fields for the calls to missed,dialled,received
	// tables depending upon the phone number. If phone no is not available, then the
	// "notAvail" label is set for both, else the name is looked up for the phone no.
    for(int i=0;i<p_callList.size();i++)
    {
    listContact=(Contact)p_callList.get(i);
    String phoneNo=listContact.getPhone1().trim();

     // A blank or all-space number gets the "notAvail" label in both the name and the number
     // fields.
     if(phoneNo.equals(""))
     {

         listContact.setName((String)m_screenLabelsMap.get("notAvail"));
         listContact.setPhone1((String)m_screenLabelsMap.get("notAvail"));
      }
      else
      {
        snt=new SenderNumberTranslation(phoneNo);
        listContact.setName(snt.returnName());
      }

    }
   
    // Any call type other than these three updates the contacts but leaves all three tables
    // unchanged.
    if(p_callType.equals("missed"))
    {
      // setModel rebuilds the columns from the new model and drops the earlier renderers and
      // widths, so each of them is applied again below.
      s_missedCallsTable.setModel(new MissedCallsTableModel(p_callList));
	  s_missedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());

	  s_missedCallsTable.getTableHeader().setBackground(Color.white);
	  // The header's column model is the table's own, so these renderers affect the number and
	  // name cells.
	  s_missedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
	  s_missedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());
      initColumnSizes(s_missedCallsTable);
      s_missedCallsTable.getTableHeader().setFont(ConstantClass.T2FONT_BOLD);
    }
    else if(p_callType.equals("dialled"))
    {
      s_dialledCallsTable.setModel(new DialledCallsTableModel(p_callList));
	  s_dialledCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
      s_dialledCallsTable.getTableHeader().setBackground(Color.white);
	  s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
	  s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());
      initColumnSizes(s_dialledCallsTable);
      s_dialledCallsTable.getTableHeader().setFont(ConstantClass.T2FONT_BOLD);
    }
    else if(p_callType.equals("received"))
    {
      s_receivedCallsTable.setModel(new ReceivedCallsTableModel(p_callList));
	  s_receivedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
      s_receivedCallsTable.getTableHeader().setBackground(Color.white);
	  s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
	  s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());
      initColumnSizes(s_receivedCallsTable);
      s_receivedCallsTable.getTableHeader().setFont(ConstantClass.T2FONT_BOLD);
  }

  }


  /**
   * Acts only once the selection has settled, not during a drag.
   */
  class PhoneNumSelectionListener implements ListSelectionListener
  /**
   * This class handles the selection events on the table. Once the selection
   * has settled it reads the selected row and column of the current table.
   */
  {

    public void valueChanged(ListSelectionEvent e)
    {
      if (!e.getValueIsAdjusting())
      {
        PhoneNumbersUI.this.getTable().getSelectedRow();
        PhoneNumbersUI.this.getTable().getSelectedColumn();
      }
    }
  }


  /**
   * With a null layout the labels are placed by absolute bounds, at x 8 and x 125, each 50x20
   * inside a 260x25 panel. Text wider than 50 pixels does not fit its label.
   */
  public JPanel getHeaderPanel(String p_number,String p_destination)
  /**
   * This is responsible for the creation of header panel above the missed calls
   * table, received calls table and the dialled calls table.
   */
  {
    JLabel nameLabel = new JLabel(p_number);
    nameLabel.setFont(ConstantClass.T3FONT_BOLD);
    nameLabel.setBounds(8,0,50,20);

    JLabel fromLabel = new JLabel(p_destination);
    fromLabel.setFont(ConstantClass.T3FONT_BOLD);
    fromLabel.setBounds(125,0,50,20);

    JPanel headerPanel = new JPanel();
    headerPanel.setLayout(null);
    headerPanel.add(nameLabel);
    headerPanel.add(fromLabel);
    headerPanel.setMinimumSize(new Dimension(260,25));
    headerPanel.setPreferredSize(new Dimension(260,25));
	headerPanel.setBackground(Color.white);
    return headerPanel;
  }

  /**
   * A maximum size of 255x2 keeps the line a 2-pixel strip in the vertical BoxLayout, so it does
   * not stretch to share height with the scroll pane.
   */
  public JPanel getLinePanel()
  {
    JPanel linePanel = new TelNumbersDisplayPanel();
    linePanel.setLayout(null);
  linePanel.setMaximumSize(new Dimension(255,2));
    return linePanel;
  }

  /**
   * Expects at least two columns. Column 0 gets a minimum and preferred width of 80, and column 1
   * a minimum of 140 and a preferred width of 300. With AUTO_RESIZE_OFF a row therefore starts 380
   * pixels wide.
   */
  private static void initColumnSizes(JTable table)
  /**
   * This function initializes the column sizes for each of the three different
   * tables that must appear on the GUI.
   */
  {
    TableColumn column = null;

    column = table.getColumnModel().getColumn(0);
    column.setMinWidth(80);
    column.setPreferredWidth(80);

    column = table.getColumnModel().getColumn(1);
    column.setMinWidth(140);
    column.setPreferredWidth(300);
  }

}
