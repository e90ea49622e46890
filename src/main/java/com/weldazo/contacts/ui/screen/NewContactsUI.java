package com.weldazo.contacts.ui.screen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.contacts.bo.Contact;
import com.weldazo.contacts.service.ContactManager;
import com.weldazo.log.service.LogController;

/**
 * The address book panel: a table of the contacts of the ContactManager
 * (name and number). The contact selected in the table is the selected
 * contact of the ContactManager.
 */
public class NewContactsUI extends JPanel {

	private static final int DEFAULT_WIDTH = 310;

	private static final int HEIGHT = 220;

	private static final String[] COLUMNS = { "Name", "Number" };

	/** true when the user may work with the list (select contacts). */
	private boolean m_bEditable;

	/** The contacts the table shows. */
	private List<Contact> m_contacts = new ArrayList<Contact>();

	private JTable m_table;

	/**
	 * @param x left of the panel in its parent
	 * @param y top of the panel in its parent
	 * @param editable true when the user may select contacts in the list
	 */
	public NewContactsUI(int x, int y, boolean editable) {
		this(x, y, editable, DEFAULT_WIDTH);
	}

	/**
	 * @param x left of the panel in its parent
	 * @param y top of the panel in its parent
	 * @param editable true when the user may select contacts in the list
	 * @param width width of the panel
	 */
	public NewContactsUI(int x, int y, boolean editable, int width) {
		super(new BorderLayout());
		m_bEditable = editable;
		setBounds(x, y, width, HEIGHT);
		setPreferredSize(new Dimension(width, HEIGHT));
		setBackground(Color.white);

		m_table = new JTable(new AbstractTableModel() {
			public int getRowCount() {
				return m_contacts.size();
			}

			public int getColumnCount() {
				return COLUMNS.length;
			}

			public String getColumnName(int column) {
				return COLUMNS[column];
			}

			public Object getValueAt(int row, int column) {
				Contact contact = m_contacts.get(row);
				return column == 0 ? contact.getName() : contact.getPhone1();
			}
		});
		m_table.setFont(ConstantClass.T3FONT);
		m_table.getTableHeader().setFont(ConstantClass.T3FONT);
		m_table.getTableHeader().setReorderingAllowed(false);
		m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_table.setEnabled(editable);
		m_table.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						if (!e.getValueIsAdjusting()) {
							int row = m_table.getSelectedRow();
							ContactManager.setSelectedContact(row < 0 ? null
									: m_contacts.get(row));
						}
					}
				});
		JScrollPane scrollPane = new JScrollPane(m_table);
		scrollPane.getViewport().setBackground(Color.white);
		add(scrollPane, BorderLayout.CENTER);
	}

	/**
	 * Shows the contacts of the address book.
	 */
	public void start() {
		setData();
	}

	/**
	 * Shows the contacts of the address book again.
	 */
	public void setData() {
		m_contacts = ContactManager.getContacts();
		((AbstractTableModel) m_table.getModel()).fireTableDataChanged();
		LogController.getLogController();
		LogController.addLogMsg("debug", "info", getClass().getName() + ":"
				+ "Address book shows " + m_contacts.size() + " contacts");
	}

	/**
	 * @param connected true when the UT is connected: the list is enabled
	 *            (when the panel is editable); false disables it
	 */
	public void disableComponents(boolean connected) {
		m_table.setEnabled(connected && m_bEditable);
	}
}
