/*
 * Builds and holds one tabbed pane with three call-history tables for missed, dialled and received
 * calls. Each table sits in a borderless scroll pane inside its own panel, and the tab titles come
 * from the "phoneNumUI" screen labels. The only instance is made when the class loads and is
 * reached through getInstance. Callers push call lists in through refreshTable, which fills in
 * contact names, swaps in a fresh table model and reapplies the renderers and column widths. A
 * change listener keeps m_nTabIndex in step with the selected tab so getTable can return the table
 * on show, and both tab changes and refreshes tell TelephonyTab to disable its buttons.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.ui.screen.TabbedPaneBorder;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sms.service.SMSManager;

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
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

public class PhoneNumbersUI extends JTabbedPane {
    private Map m_screenLabelsMap;
	//Miss calls JTable
    private JTable s_missedCallsTable;
    private JTable s_dialledCallsTable;
    private JTable s_receivedCallsTable;
    private MissedCallsTableModel    m_missedCallsTableModel;
    private DialledCallsTableModel   m_dialledCallsTableModel;
    private ReceivedCallsTableModel  m_receivedCallsTableModel;
    private JScrollPane m_missedCallsScrollPane;
    private JScrollPane m_receivedCallsScrollPane;
    private JScrollPane m_dialledCallsScrollPane;
    /**
     * Index of the selected tab: 0 missed, 1 dialled, 2 received, matching the order the panels
     * are added. It holds its default of 0, the first tab, until the first tab change.
     */
    private int m_nTabIndex;
    /**
     * Created eagerly in the static initializer, so the label lookup and all the table setup run
     * the first time the class is loaded.
     */
    private static PhoneNumbersUI m_phoneNumbersUI = new PhoneNumbersUI();
    
    /**
     * Set by refreshTable when any contact in the last list had a blank number or the
     * not-available label as its number; read through isNotAvail.
     */
    private boolean notAvail;

    
    private PhoneNumbersUI( ) {
    	
    	// If the label file cannot be read, the error is shown through MessageHandler and
    	// construction goes on with m_screenLabelsMap left null.
    	try {
			// Get the labels screen wise
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("phoneNumUI");
		}catch(FileNotFoundException e){
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}catch (MissingResourceException e){
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
    	    	
      
      // The three tables get the same settings: a 1000 by 270 viewport, auto-resize off so the
      // widths set by initColumnSizes hold, no grid lines and a white background.
      s_missedCallsTable = new JTable();
      s_missedCallsTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
      s_missedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      s_missedCallsTable.setBackground(Color.white);
      s_missedCallsTable.getTableHeader().setReorderingAllowed(true);
      s_missedCallsTable.setRowSelectionAllowed(true);
      // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so only one call row can be picked at a
      // time; the other two tables use the same mode.
      s_missedCallsTable.setSelectionMode(0);
      s_missedCallsTable.setShowHorizontalLines(false);
      s_missedCallsTable.setShowVerticalLines(false);
      s_missedCallsTable.setBackground(Color.white);
      m_missedCallsTableModel = new MissedCallsTableModel();
      s_missedCallsTable.setModel(m_missedCallsTableModel);
      
      JTableHeader th = s_missedCallsTable.getTableHeader();
      th.setReorderingAllowed(false);
      th.setFont(ConstantClass.T3FONT);

      m_dialledCallsTableModel = new DialledCallsTableModel();
      s_dialledCallsTable = new JTable();
      s_dialledCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      s_dialledCallsTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
      s_dialledCallsTable.setBackground(Color.white);
      s_dialledCallsTable.getTableHeader().setReorderingAllowed(false);
      s_dialledCallsTable.setRowSelectionAllowed(true);
      s_dialledCallsTable.setSelectionMode(0);
      s_dialledCallsTable.setShowHorizontalLines(false);
      s_dialledCallsTable.setShowVerticalLines(false);
      s_dialledCallsTable.setBackground(Color.white);
      s_dialledCallsTable.setModel(m_dialledCallsTableModel);
     
      JTableHeader dialledHeader = s_dialledCallsTable.getTableHeader();
      dialledHeader.setReorderingAllowed(false);
      dialledHeader.setFont(ConstantClass.T3FONT);
      
      
      m_receivedCallsTableModel = new ReceivedCallsTableModel();
      s_receivedCallsTable = new JTable();
      s_receivedCallsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      s_receivedCallsTable.setPreferredScrollableViewportSize(new Dimension(1000, 270));
      s_receivedCallsTable.setBackground(Color.white);
      s_receivedCallsTable.getTableHeader().setReorderingAllowed(false);
      s_receivedCallsTable.setRowSelectionAllowed(true);
      s_receivedCallsTable.setSelectionMode(0);
      s_receivedCallsTable.setShowHorizontalLines(false);
      s_receivedCallsTable.setShowVerticalLines(false);
      s_receivedCallsTable.setBackground(Color.white);
      s_receivedCallsTable.setModel(m_receivedCallsTableModel);
     
      JTableHeader receivedHeader = s_receivedCallsTable.getTableHeader();
      receivedHeader.setReorderingAllowed(false);
      receivedHeader.setFont(ConstantClass.T3FONT);
            
      // Horizontal scrolling is turned off, so the three fixed column widths must fit the visible
      // width. The vertical bar appears only when rows overflow, which is what the two-argument
      // initColumnSizes checks.
      m_missedCallsScrollPane = new JScrollPane(s_missedCallsTable,
              ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);     
      m_missedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
      m_missedCallsScrollPane.getViewport().setBackground(Color.white);
      m_missedCallsScrollPane.setBackground(Color.white);
      
      
      m_receivedCallsScrollPane = new JScrollPane(s_receivedCallsTable,
              ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);      
      m_receivedCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
      m_receivedCallsScrollPane.getViewport().setBackground(Color.white);
      m_receivedCallsScrollPane.setBackground(Color.white);
      
   
      m_dialledCallsScrollPane = new JScrollPane(s_dialledCallsTable,
              ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);     
      m_dialledCallsScrollPane.getVerticalScrollBar().setBackground(Color.white);
      m_dialledCallsScrollPane.getViewport().setBackground(Color.white);
      m_dialledCallsScrollPane.setBackground(Color.white);
   
      
      
      //*******Setting the table column widths*****************//
      initColumnSizes(s_missedCallsTable);
      // These widths apply to the empty start-up models. JTable rebuilds its columns whenever its
      // model is replaced, so refreshTable applies the widths again.
      initColumnSizes(s_receivedCallsTable);
      initColumnSizes(s_dialledCallsTable);
      
      //*************** Creating JPanels for each Jtabbedpane *****//
      //Panel for missed calls
      JPanel MCpanel = new JPanel();
      MCpanel.setLayout(new BoxLayout(MCpanel, BoxLayout.Y_AXIS));
      MCpanel.add(m_missedCallsScrollPane);
 
      //Panel for dialled calls
      JPanel DCpanel = new JPanel();
      DCpanel.setLayout(new BoxLayout(DCpanel, BoxLayout.Y_AXIS));
      DCpanel.add(m_dialledCallsScrollPane);
            
      //Panel for Received calls
      JPanel RCpanel = new JPanel();
      RCpanel.setLayout(new BoxLayout(RCpanel, BoxLayout.Y_AXIS));
      RCpanel.add(m_receivedCallsScrollPane);
      
      // Zero-inset empty borders replace the scroll panes' default borders so the tables sit flush
      // inside their tabs.
      m_missedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
      m_dialledCallsScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
      m_receivedCallsScrollPane.setBorder(new EmptyBorder(new Insets(0,0,0,0)));
      
      setBorder(new TabbedPaneBorder(false));
  	  setFont(ConstantClass.T3FONT_BOLD); 
    
      //Adding the panels to tabbedpane
  	  add(MCpanel, (String) m_screenLabelsMap.get("missed"));  	
      // The order of these add calls fixes the tab indexes that getTable relies on.
      add(DCpanel, (String) m_screenLabelsMap.get("dialled"));
      add(RCpanel, (String) m_screenLabelsMap.get("received"));  	 
      
      //Adding change Listener to tabbedpane.
      this.addChangeListener(new ChangeListener() {		
		@Override
		public void stateChanged(ChangeEvent evt) {    
			 // Caches the selection so getTable can answer without asking the pane, then disables
			 // TelephonyTab's buttons on every tab switch.
			 m_nTabIndex = getSelectedIndex();
			 System.out.println("SElectec tab indexs is" + m_nTabIndex);
			 enableButtons();
		}
	  });
      setBorder(new EmptyBorder(new Insets(0,0,0,0)));
  }

    
  /**
   * Despite its name this only calls TelephonyTab.disablebuttons.
   */
  private void enableButtons(){
	  TelephonyTab.getInstance().disablebuttons();
  }
  
  public JTable getMissedCallsTable(){
	  return s_missedCallsTable;
  }
  
  public JTable getDialledCallsTable(){
	  return s_dialledCallsTable;
  }
  
  public JTable getReceivedCallsTable(){
	  return s_receivedCallsTable;
  }
  
  /**
   * Maps the cached tab index to its table; any index other than 0, 1 or 2 gives null.
   */
  public JTable getTable() {
	  JTable table = null;
	  System.out.println("TAB INDEX IS" + m_nTabIndex);
	  if(m_nTabIndex == 0){
		table = s_missedCallsTable;
	  }else if(m_nTabIndex == 1){
		System.out.println("dialled selected");
		table = s_dialledCallsTable;
	  }else if(m_nTabIndex == 2){
		table = s_receivedCallsTable;
	  }
	  return table;
  }

  /**
   * Updates one tab from a list of Contact objects, each of which needs a non-null phone1 for
   * trim. Names are filled in first, then callType, which must be exactly "missed", "dialled" or
   * "received", picks the table. Any other value still rewrites the contacts but changes no table.
   * The list goes to the new model as is, and ReceivedCallsTableModel sorts it in place.
   */
  public void refreshTable(List callList, String callType){
	  Contact listContact = null;
      // Reset on every call so that isNotAvail reflects only this list.
      notAvail = false;
	  
	  for(int i = 0; i < callList.size(); i++){
			listContact = (Contact)callList.get(i);
			String phoneNo = listContact.getPhone1().trim();
			// Example: a phone1 of "  " trims to "" and only sets notAvail. A phone1 equal to the
			// not-available label also overwrites name, phone, time and duration with that label.
			// Any other number gets its name from SMSManager's phone-name lookup.
			if (phoneNo.equals("")||phoneNo.equals((String) m_screenLabelsMap.get("notAvail"))) {
				if(!phoneNo.equals("")){
					listContact.setName((String) m_screenLabelsMap.get("notAvail"));
					listContact.setPhone1((String) m_screenLabelsMap.get("notAvail"));
					listContact.setM_strTime((String) m_screenLabelsMap.get("notAvail"));
					listContact.setM_strDuration((String) m_screenLabelsMap.get("notAvail"));
				}
				notAvail = true;
			}else{
				listContact.setName(SMSManager.getObj().getPhoneName(phoneNo));
			}
	  }

	  if(callType.equals("missed")){
		  	// Setting a new model makes JTable rebuild its column model, which drops earlier
		  	// renderers and widths. That is why the renderers, column sizes and bold header font
		  	// below are set again after every refresh.
		  	s_missedCallsTable.setModel(new MissedCallsTableModel(callList));
		  	s_missedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
		  	s_missedCallsTable.getTableHeader().setBackground(Color.white);
		  	s_missedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
		  	s_missedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());
		  	s_missedCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(new TelephonyTableCellRenderer());
		  	// Runs after setModel so the width rules reach the new columns; the third column's
		  	// width depends on whether the vertical bar is visible at this moment.
		  	initColumnSizes(s_missedCallsTable, m_missedCallsScrollPane);  
		  	s_missedCallsTable.getTableHeader().setFont(ConstantClass.T3FONT_BOLD);
		  	
	  }else if(callType.equals("dialled")){
		  	s_dialledCallsTable.setModel(new DialledCallsTableModel(callList));
		  	s_dialledCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
		  	s_dialledCallsTable.getTableHeader().setBackground(Color.white);
		  	s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
		  	s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());
		  	s_dialledCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(new TelephonyTableCellRenderer());
		  	initColumnSizes(s_dialledCallsTable, m_dialledCallsScrollPane);  
		  	s_dialledCallsTable.getTableHeader().setFont(ConstantClass.T3FONT_BOLD);
		
	  }else if(callType.equals("received")){
		  	s_receivedCallsTable.setModel(new ReceivedCallsTableModel(callList));
		  	s_receivedCallsTable.getTableHeader().setDefaultRenderer(new TelephonyTableHeaderRenderer());
		  	s_receivedCallsTable.getTableHeader().setBackground(Color.white);
		  	s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(0).setCellRenderer(new TelephonyTableCellRenderer());
		  	s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(1).setCellRenderer(new TelephonyTableCellRenderer());
		  	s_receivedCallsTable.getTableHeader().getColumnModel().getColumn(2).setCellRenderer(new TelephonyTableCellRenderer());
		  	initColumnSizes(s_receivedCallsTable, m_receivedCallsScrollPane);  
		  	s_receivedCallsTable.getTableHeader().setFont(ConstantClass.T3FONT_BOLD);

	  }
	  
	 // Runs for every callType, unmatched ones included.
	 TelephonyTab.getInstance().disablebuttons();

  }
  
  
  //ListSelectionListener
  class PhoneNumSelectionListener implements ListSelectionListener {
	
    public void valueChanged(ListSelectionEvent e) {
      if (!e.getValueIsAdjusting()) {       
        PhoneNumbersUI.this.getTable().getSelectedRow();
        PhoneNumbersUI.this.getTable().getSelectedColumn();
      }
    }
  }
  
          
  /**
   * Builds a white 260 by 25 header with a null layout: the number label sits at x 8 and the
   * destination label at x 125, each 50 by 20, so text wider than 50 pixels is cut short.
   */
  public JPanel getHeaderPanel(String number,
                               String destination) {
    JLabel nameLabel = new JLabel(number);
    nameLabel.setFont(ConstantClass.T3FONT_BOLD);

    nameLabel.setBounds(8, 0, 50, 20);

    JLabel fromLabel = new JLabel(destination);
    fromLabel.setFont(ConstantClass.T3FONT_BOLD);
    fromLabel.setBounds(125, 0, 50, 20);

    JPanel headerPanel = new JPanel();
    headerPanel.setLayout(null);
    headerPanel.add(nameLabel);
    headerPanel.add(fromLabel);
    headerPanel.setMinimumSize(new Dimension(260, 25));
    headerPanel.setPreferredSize(new Dimension(260, 25));
    headerPanel.setBackground(Color.white);

    return headerPanel;
  }

 
  /**
   * Returns a new TelNumbersDisplayPanel with its layout removed, so anything added to it must be
   * placed with setBounds.
   */
  public JPanel getLinePanel() {
    JPanel missedCallsPanel = new TelNumbersDisplayPanel();
    missedCallsPanel.setLayout(null);
 
    return missedCallsPanel;
  }

  //Fixed column widths used when the tables are first built
  private void initColumnSizes(JTable table) {
   // Min, preferred and max widths are equal, so a drag cannot change a column even though
   // setResizable is true. The row totals 255 + 170 + 160 = 585 pixels.
   TableColumn column = table.getColumnModel().getColumn(0);
      column.setMinWidth(255);
      column.setPreferredWidth(255);
      column.setMaxWidth(255);
      column.setResizable(true);
   
   column = table.getColumnModel().getColumn(1);
      column.setMinWidth(170);
      column.setPreferredWidth(170);
      column.setMaxWidth(170);
      column.setResizable(true);
  
   column = table.getColumnModel().getColumn(2);
	   column.setMinWidth(160);
	   column.setPreferredWidth(160);
	   column.setMaxWidth(160);
	   column.setResizable(true);
  }

  //Narrows the last column when the scroll pane shows its vertical scroll bar
  private void initColumnSizes(JTable table, JScrollPane scroll_pane) {
   TableColumn column = table.getColumnModel().getColumn(0);
      column.setMinWidth(255);
      column.setPreferredWidth(255);
      column.setMaxWidth(255);
      column.setResizable(true);
   
  column = table.getColumnModel().getColumn(1);
      column.setMinWidth(170);
      column.setPreferredWidth(170);
      column.setMaxWidth(170);
      column.setResizable(true);
      
  System.out.println("PhoneNumbersUI.initColumnSizes()"+table.getColumnName(0)+scroll_pane.getVerticalScrollBar().isVisible());
      // With the bar hidden the last column keeps 160; with it shown it drops to 145. The row then
      // totals 255 + 170 + 145 = 570 instead of 585, giving the bar 15 pixels because horizontal
      // scrolling is off.
      if(!scroll_pane.getVerticalScrollBar().isVisible()){              
      column = table.getColumnModel().getColumn(2);
      column.setMinWidth(160);
      column.setPreferredWidth(160);
      column.setMaxWidth(160);
      column.setResizable(true);
      }else{
    	  column = table.getColumnModel().getColumn(2);
          column.setMinWidth(145);
          column.setPreferredWidth(145);
          column.setMaxWidth(145);
          column.setResizable(true);
      }
  }
  
   
  /**
   * The constructor is private, so this instance, built at class load, is the only one.
   */
  public static PhoneNumbersUI getInstance(){
	 return m_phoneNumbersUI; 
  }


public boolean isNotAvail() {
	return notAvail;
}


/**
 * These three getters return the models built in the constructor. refreshTable installs new models
 * on the tables without storing them here, so after a refresh the current data comes from each
 * table's getModel.
 */
public MissedCallsTableModel getM_missedCallsTableModel() {
	return m_missedCallsTableModel;
}


public DialledCallsTableModel getM_dialledCallsTableModel() {
	return m_dialledCallsTableModel;
}


public ReceivedCallsTableModel getM_receivedCallsTableModel() {
	return m_receivedCallsTableModel;
}



}
