package com.weldazo.telephony.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Panel for the address book.
 *
 */
public class AddressBookPanel extends JPanel
{
    /**
     * This is the default constructor
     */
    public AddressBookPanel()
    {
        super();
        // Only the preferred size is set. The parent's layout manager decides the size actually
        // used.
        setPreferredSize(new Dimension(300, 250));
    }
}
