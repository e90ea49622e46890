package com.weldazo.telephony.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallDataBO;

import java.awt.Color;
import java.awt.Point;
import java.util.HashMap;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Singleton popup for the in-call panels: Hold and Hang items whose enabled state is set from the
 * matching call's status each time the menu is fetched.
 */
public class InCallPopupMenu extends JPopupMenu {
	/** instance of HeadsetDiallingPanel */
	private HeadsetDiallingPanel m_parent;

	/* Popup menu which will act as a context menu to hold or hang up a call */
	private JPopupMenu m_popupMenu;

	/** display name of screen labels read from properties file **/
	private HashMap m_map;

	/**
	 * Static and overwritten by every getInstance call, so getSourceNumber reports the panel of
	 * the most recent request.
	 */
	private static int m_source;
	
	
	/**
	 * Static so the static getInstance can enable or disable the items of the one shared menu.
	 */
	private static JMenuItem m_hold;
		
	private static JMenuItem m_hang;

	MyMenuListener m_popupListener;
	

	/** instance of PopupMenu **/
	public static InCallPopupMenu m_instance;
	
	
	/**
	 * The instance is built with the first parent; later calls keep that parent but read the
	 * number label from the parent passed now. Source 1 reads m_lblnumber1, any other value reads
	 * m_lblnumber2.
	 */
	public static InCallPopupMenu getInstance(HeadsetDiallingPanel parent,int source){
		if(m_instance==null)
			m_instance = new InCallPopupMenu(parent, source);
		
		
		String m_strNumber="";
		m_source = source;
		if(source==1){
			m_strNumber =parent.m_lblnumber1.getText();
		}
		else{
			m_strNumber=parent.m_lblnumber2.getText();
		}
		
		List lst =TelephonyUIManager.getInstance().getCurrentCalls();
		
		CallDataBO bo =null;
		// Every call whose number matches is applied in turn, so the last match decides. With no
		// match the items keep the state of the previous request.
		for (int i=0;i<lst.size();i++){
			bo=(CallDataBO)lst.get(i);
			if(bo.getNumber().equals(m_strNumber)){
				// Status 8 or 4 enables both items; status 1 or 9 enables only Hang; any other
				// status disables both.
				if(bo.getCallStatus()!=8 && bo.getCallStatus()!=4){
					if(bo.getCallStatus() ==1){
						m_hold.setEnabled(false);
						m_hang.setEnabled(true);
					}
					else if(bo.getCallStatus() ==9){
						m_hang.setEnabled(true);
						m_hold.setEnabled(false);
					}
					else{
						m_hold.setEnabled(false);
						m_hang.setEnabled(false);
					}					
				}
				else{
					m_hold.setEnabled(true);
					m_hang.setEnabled(true);
				}
			}
		}
		return m_instance;
	}
	/**
	 * private constructor
	 * 
	 * @param parent
	 *            instance of HeadsetDiallingPanel
	 * @param source
	 *            number of the call panel the menu was opened from
	 */
	private InCallPopupMenu(HeadsetDiallingPanel parent,int source) {
		LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "in ctr of popup menu");
		m_parent = parent;
		m_map = m_parent.m_hmScreenLabels;
		m_source = source;
		// Must be created before createMenuItems, which registers this listener on both items.
		m_popupListener = new MyMenuListener(m_parent,this);
		createMenuItems();
	}

	/**
	 * method to create the menu items
	 */
	private void createMenuItems() {
		LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName() + ":" + "creationg menu");
		// The items go into this inner menu, not into this object; start and getMenu work on the
		// inner menu.
		m_popupMenu = new JPopupMenu();
		// A heavyweight popup, so the menu can show above heavyweight (AWT) components.
		m_popupMenu.setLightWeightPopupEnabled(false);
		m_hold = new JMenuItem((String) m_map.get("Hold"));
		m_hang = new JMenuItem((String) m_map.get("Hang"));
		

		m_hold.addActionListener(m_popupListener);
		// The shared listener tells the two items apart only by these action commands.
		m_hold.setActionCommand("1");
		
		m_hang.addActionListener(m_popupListener);
		m_hang.setActionCommand("3");
		m_popupMenu.add(m_hold);
		m_popupMenu.add(m_hang);
	}

	/**
	 * @param p
	 */
	public void start(Point p) {
		m_popupMenu.setBackground(Color.WHITE);
		m_popupMenu.setLocation(p);
		m_popupMenu.setVisible(true);
	}

	/**
	 * Return JPopupMenu
	 * 
	 * @return JPopupMenu
	 */
	public JPopupMenu getMenu() {
		return m_popupMenu;
	}
	
	public int getSourceNumber(){
		return m_source;
	}
}
