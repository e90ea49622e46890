/*
 * Builds and drives a Swing settings panel with a fixed-position grid: one row for a wired
 * interface and seven numbered Bluetooth rows, each with a row checkbox and two unlabeled coding
 * checkboxes under the AMBE and 64K headers. The constructor only loads the "ttInterface" label
 * map, and createGUI must run next to build every component and wire it to
 * TTInterfaceStatusEventHandler. getData turns the checked rows into ITFAXInfo entries, and
 * refresh writes one ITFAXInfo response back onto the checkboxes. Most controls sit in static
 * fields, so each createGUI call replaces the ones that the static notifyUTDisconnected and any
 * outside readers reach.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel that displays the TT Interface Status information
 * 
 */
public class TTInterfaceStatusTab extends JPanel implements  
TelSupplementaryServicesUI {

    
    /**
     * Header labels, created in createGUI and placed at fixed pixel positions.
     */
    private JLabel m_faxLabel;
    private  JLabel m_outgoingLabel;
    private  JLabel m_incomingLabel;
    private  JLabel m_ambeLabel;
    private  JLabel m_64kLabel;

    /**
     * Row checkboxes, one per interface, in top-to-bottom order. They are not grouped, so any
     * number can be checked at once. getData and refresh map row n of the Bluetooth rows to
     * interface "bt" followed by n minus one.
     */
    public static JCheckBox m_analogueRadioButton;
    public static JCheckBox m_bluetooth1RadioButton;
    public static JCheckBox m_bluetooth2RadioButton;
    public static JCheckBox m_bluetooth3RadioButton;
    public static JCheckBox m_bluetooth4RadioButton;
    public static JCheckBox m_bluetooth5RadioButton;
    public static JCheckBox m_bluetooth6RadioButton;
    public static JCheckBox m_bluetooth7RadioButton;

    /**
     * AMBE coding column at x=220. Each box shares its y position with the row checkbox of the
     * same index, and getData reads it as the "ambe" coding.
     */
    public static JCheckBox s_stAMBEWiredRadioBtn;
    
    public static JCheckBox s_stAMBEBlueTooth1RadioBtn;
    public static JCheckBox s_stAMBEBlueTooth2RadioBtn;
    public static JCheckBox s_stAMBEBlueTooth3RadioBtn;
    public static JCheckBox s_stAMBEBlueTooth4RadioBtn;

    public static JCheckBox s_stAMBEBlueTooth5RadioBtn;
    public static JCheckBox s_stAMBEBlueTooth6RadioBtn;
    public static JCheckBox s_stAMBEBlueTooth7RadioBtn;

    /**
     * 64K coding column at x=320, paired by index with the row checkboxes like the AMBE column,
     * and reported by getData as the "isdn64" coding.
     */
    public static JCheckBox s_st64KWiredRadioBtn;
    public static JCheckBox s_st64KBlueTooth1RadioBtn;
    public static JCheckBox s_st64KBlueTooth2RadioBtn;
    public static JCheckBox s_st64KBlueTooth3RadioBtn;
    public static JCheckBox s_st64KBlueTooth4RadioBtn;
    public static JCheckBox s_st64KBlueTooth5RadioBtn;
    public static JCheckBox s_st64KBlueTooth6RadioBtn;
    public static JCheckBox s_st64KBlueTooth7RadioBtn;

    public JPanel m_bottomPanel;
    public JPanel m_currentValuesPanel;
    
    /**
     * Static so that notifyUTDisconnected can reach them without an instance. They stay null until
     * createGUI has run, so that method depends on createGUI having been called first.
     */
    private static JButton s_applyButton;
    private static JButton s_saveButton;
    private static JButton s_currentValuesButton;
    public JButton m_cancelButton;
    
    public LogController m_logController;
    /**
     * Element name to label text, filled by the constructor. It remains null if loading fails, and
     * createGUI reads it without a null check.
     */
    public Map m_screenLabelsHashMap;
    
    public TelephonyWindow m_telWindow;
    
    private JButton m_helpButton;
    
    /**
     * Receives the action commands "wired", "bt1" to "bt7", "Apply", "Save", "Cancel" and
     * "CurrentValues" that createGUI sets on the controls.
     */
    public TTInterfaceStatusEventHandler m_ttInterfaceStatusEventHandler;
    
    
    /**
     *To show the alias Name of the Screen in Help
     */
     private String m_smyAliasName = "TTInterfaceStatusTab";


    /**
     * Only loads the label texts. A missing file or resource is shown to the user through
     * MessageHandler instead of being thrown, so construction always completes.
     */
    public TTInterfaceStatusTab(){
        try{
            m_screenLabelsHashMap= ScreenResourceManager.getScreenElements("ttInterface");
        }catch (FileNotFoundException fnfEx) {
            MessageHandler.displayMessage(fnfEx.getMessage());
        } catch (MissingResourceException mrEx) {
            MessageHandler.displayMessage(mrEx.getMessage());
        }
        
        
    } 

    
    /**
     * Must be called once after construction and before getData, refresh or notifyUTDisconnected,
     * because it creates every component those methods touch. The handler is built here with this
     * panel, so it exists only after this call.
     */
    public void createGUI(TelephonyWindow telWindow){
        m_telWindow = telWindow;
        m_ttInterfaceStatusEventHandler = new TTInterfaceStatusEventHandler(this);

        // With no layout manager, each setBounds call below decides where its component appears; a
        // component without bounds would get zero size.
        this.setLayout(null);
        
        m_faxLabel = new JLabel((String) m_screenLabelsHashMap.get("title"));
        m_faxLabel.setBounds(70, 20, 600, 20);
        m_faxLabel.setFont(ConstantClass.T3FONT);

        m_outgoingLabel = new JLabel((String) m_screenLabelsHashMap.get("incomingCallRouting"));
        m_outgoingLabel.setBounds(70, 40, 600, 20);
        m_outgoingLabel.setFont(ConstantClass.T3FONT);
        
        m_incomingLabel = new JLabel((String) m_screenLabelsHashMap.get("incomingTitle"));
        m_incomingLabel.setBounds(420, 30, 200, 20);
        m_incomingLabel.setFont(ConstantClass.T3FONT);
        
       
        
        // Glue on both sides centres the header inside the 90-pixel box spanning x 185 to 275,
        // whose midpoint of 230 lines up with the 25-wide AMBE checkboxes at 220 to 245.
        JPanel ambeLabelPanel = new JPanel();
        ambeLabelPanel.setLayout(new BoxLayout(ambeLabelPanel, BoxLayout.X_AXIS));
        ambeLabelPanel.setBounds(185,60,90,20);
        m_ambeLabel = new JLabel((String) m_screenLabelsHashMap.get("standard"));
        m_ambeLabel.setFont(ConstantClass.T3FONT);
        ambeLabelPanel.add(Box.createHorizontalGlue());
        ambeLabelPanel.add(m_ambeLabel);
        ambeLabelPanel.add(Box.createHorizontalGlue());


        // The same centring is used for the 64K header: the box spans 285 to 375 with midpoint
        // 330, over the checkboxes at 320 to 345. The BoxLayout sizes the label itself, so only
        // the panel's bounds matter here.
        JPanel l64kLabelPanel = new JPanel();
        l64kLabelPanel.setLayout(new BoxLayout(l64kLabelPanel, BoxLayout.X_AXIS));
        l64kLabelPanel.setBounds(285,60,90,20);
        m_64kLabel = new JLabel((String) m_screenLabelsHashMap.get("premium"));
        m_64kLabel.setBounds(285, 60, 90, 20);
        m_64kLabel.setFont(ConstantClass.T3FONT);
        l64kLabelPanel.add(Box.createHorizontalGlue());
        l64kLabelPanel.add(m_64kLabel);
        l64kLabelPanel.add(Box.createHorizontalGlue());




        // Rows are spaced 30 pixels apart, from y=80 for the wired row down to y=290 for the
        // seventh Bluetooth row. Each row checkbox sends its own action command to the shared
        // handler.
        m_analogueRadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("wiredInterface500"));
        m_analogueRadioButton.setBounds(70, 80, 130, 25);
        m_analogueRadioButton.setFont(ConstantClass.T3FONT);
        m_analogueRadioButton.setActionCommand("wired");
        m_analogueRadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth1RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt1"));
        m_bluetooth1RadioButton.setBounds(70, 110, 150, 20);
        m_bluetooth1RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth1RadioButton.setActionCommand("bt1");
        m_bluetooth1RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth2RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt2"));
        m_bluetooth2RadioButton.setBounds(70, 140, 150, 20);
        m_bluetooth2RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth2RadioButton.setActionCommand("bt2");
        m_bluetooth2RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth3RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt3"));
        m_bluetooth3RadioButton.setBounds(70, 170, 150, 20);
        m_bluetooth3RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth3RadioButton.setActionCommand("bt3");
        m_bluetooth3RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth4RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt4"));
        m_bluetooth4RadioButton.setBounds(70, 200, 150, 20);
        m_bluetooth4RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth4RadioButton.setActionCommand("bt4");
        m_bluetooth4RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth5RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt5"));
        m_bluetooth5RadioButton.setBounds(70, 230, 150, 20);
        m_bluetooth5RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth5RadioButton.setActionCommand("bt5");
        m_bluetooth5RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth6RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt6"));
        m_bluetooth6RadioButton.setBounds(70, 260, 150, 20);
        m_bluetooth6RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth6RadioButton.setActionCommand("bt6");
        m_bluetooth6RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

        m_bluetooth7RadioButton = new JCheckBox((String) m_screenLabelsHashMap.get("bt7"));
        m_bluetooth7RadioButton.setBounds(70, 290, 150, 20);
        m_bluetooth7RadioButton.setFont(ConstantClass.T3FONT);
        m_bluetooth7RadioButton.setActionCommand("bt7");
        m_bluetooth7RadioButton.addActionListener(m_ttInterfaceStatusEventHandler);

              
        
        
        // The coding checkboxes have no text and no action listener. Their state is only read by
        // getData and set by refresh.
        s_stAMBEWiredRadioBtn = new JCheckBox();
        s_stAMBEWiredRadioBtn.setBounds(220, 80, 25, 20);

        s_stAMBEBlueTooth1RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth1RadioBtn.setBounds(220, 110, 25, 20);
        s_stAMBEBlueTooth2RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth2RadioBtn.setBounds(220, 140, 25, 20);
        s_stAMBEBlueTooth3RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth3RadioBtn.setBounds(220, 170, 25, 20);
        s_stAMBEBlueTooth4RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth4RadioBtn.setBounds(220, 200, 25, 20);
        s_stAMBEBlueTooth5RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth5RadioBtn.setBounds(220, 230, 25, 20);
        s_stAMBEBlueTooth6RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth6RadioBtn.setBounds(220, 260, 25, 20);
        s_stAMBEBlueTooth7RadioBtn = new JCheckBox();
        s_stAMBEBlueTooth7RadioBtn.setBounds(220, 290, 25, 20);

        s_st64KWiredRadioBtn = new JCheckBox();
        s_st64KWiredRadioBtn.setBounds(320, 80, 25, 20);

        s_st64KBlueTooth1RadioBtn = new JCheckBox();
        s_st64KBlueTooth1RadioBtn.setBounds(320, 110, 25, 20);
        s_st64KBlueTooth2RadioBtn = new JCheckBox();
        s_st64KBlueTooth2RadioBtn.setBounds(320, 140, 25, 20);
        s_st64KBlueTooth3RadioBtn = new JCheckBox();
        s_st64KBlueTooth3RadioBtn.setBounds(320, 170, 25, 20);
        s_st64KBlueTooth4RadioBtn = new JCheckBox();
        s_st64KBlueTooth4RadioBtn.setBounds(320, 200, 25, 20);
        s_st64KBlueTooth5RadioBtn = new JCheckBox();
        s_st64KBlueTooth5RadioBtn.setBounds(320, 230, 25, 20);
        s_st64KBlueTooth6RadioBtn = new JCheckBox();
        s_st64KBlueTooth6RadioBtn.setBounds(320, 260, 25, 20);
        s_st64KBlueTooth7RadioBtn = new JCheckBox();
        s_st64KBlueTooth7RadioBtn.setBounds(320, 290, 25, 20);

        
       
        
        // Keeps each row's two coding boxes enabled only while the row checkbox is checked. The
        // listener reacts only to changes, so the boxes stay enabled from creation until the row
        // is first toggled. A programmatic setSelected in refresh also fires it, but it does not
        // fire the action listener. Disabling a box does not clear it, and getData ignores boxes
        // in unchecked rows anyway.
        m_analogueRadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEWiredRadioBtn.setEnabled(true);
                    s_st64KWiredRadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEWiredRadioBtn.setEnabled(false);
                    s_st64KWiredRadioBtn.setEnabled(false);
                }
            }
});
             
             // The first Bluetooth row drives the first entries of both coding columns, and the
             // next six listeners follow the same index pairing.
             m_bluetooth1RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth1RadioBtn.setEnabled(true);
                    s_st64KBlueTooth1RadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth1RadioBtn.setEnabled(false);
                    s_st64KBlueTooth1RadioBtn.setEnabled(false);
                }
            }
});

            m_bluetooth2RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth2RadioBtn.setEnabled(true);
                    s_st64KBlueTooth2RadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth2RadioBtn.setEnabled(false);
                    s_st64KBlueTooth2RadioBtn.setEnabled(false);
                }
            }
});

            m_bluetooth3RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth3RadioBtn.setEnabled(true);
                    s_st64KBlueTooth3RadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth3RadioBtn.setEnabled(false);
                    s_st64KBlueTooth3RadioBtn.setEnabled(false);
                }
            }
});

            m_bluetooth4RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth4RadioBtn.setEnabled(true);
                    s_st64KBlueTooth4RadioBtn.setEnabled(true);
                } else if (evt.getStateChange()== ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth4RadioBtn.setEnabled(false);
                    s_st64KBlueTooth4RadioBtn.setEnabled(false);
                }
            }
});

             m_bluetooth5RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth5RadioBtn.setEnabled(true);
                    s_st64KBlueTooth5RadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth5RadioBtn.setEnabled(false);
                    s_st64KBlueTooth5RadioBtn.setEnabled(false);
                }
            }
});

             m_bluetooth6RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth6RadioBtn.setEnabled(true);
                    s_st64KBlueTooth6RadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth6RadioBtn.setEnabled(false);
                    s_st64KBlueTooth6RadioBtn.setEnabled(false);
                }
            }
});

             m_bluetooth7RadioButton.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    s_stAMBEBlueTooth7RadioBtn.setEnabled(true);
                    s_st64KBlueTooth7RadioBtn.setEnabled(true);
                } else if (evt.getStateChange() == ItemEvent.DESELECTED) {
                    s_stAMBEBlueTooth7RadioBtn.setEnabled(false);
                    s_st64KBlueTooth7RadioBtn.setEnabled(false);
                }
            }
            });

             
        
           
       
        // BoxLayout positions the buttons inside this bar, so their own setBounds values are
        // overridden. Left to right the bar shows help, a stretch of glue, then save, cancel and
        // apply, separated by 15-pixel struts with a 20-pixel margin on the right.
        m_bottomPanel = new JPanel();
        m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
        m_bottomPanel.setBounds(30, 340, 580, 50);
        m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());

        s_applyButton = new JButton((String) m_screenLabelsHashMap.get("apply"));
        s_applyButton.setBounds(300, 10, 80, 20);
        s_applyButton.setFont(ConstantClass.T3FONT);
        s_applyButton.setActionCommand("Apply");
        s_applyButton.addActionListener(m_ttInterfaceStatusEventHandler);
      
        s_saveButton = new JButton((String) m_screenLabelsHashMap.get("save"));
        s_saveButton.setBounds(390, 10, 80, 20);
        s_saveButton.setFont(ConstantClass.T3FONT);
        s_saveButton.setActionCommand("Save");
        s_saveButton.addActionListener(m_ttInterfaceStatusEventHandler);
        
        
        m_cancelButton = new JButton((String) m_screenLabelsHashMap.get("cancel"));
        m_cancelButton.setBounds(480, 10, 80, 20);
        m_cancelButton.setFont(ConstantClass.T3FONT);
        m_cancelButton.setActionCommand("Cancel");
        m_cancelButton.addActionListener(m_ttInterfaceStatusEventHandler);

        // Help has no action command and does not go through the event handler. It opens the help
        // entry named by m_smyAliasName directly.
        m_helpButton = new JButton((String) m_screenLabelsHashMap.get("help"));
        m_helpButton.setBounds(10, 10, 80, 20);
        m_helpButton.setFont(ConstantClass.T3FONT);
        m_helpButton.addActionListener(new ActionListener() {
        
            public void actionPerformed(ActionEvent evt) {

                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null, m_smyAliasName);
            }
        });
        m_bottomPanel.add(Box.createHorizontalStrut(15));
        m_bottomPanel.add(m_helpButton);
        m_bottomPanel.add(Box.createHorizontalGlue());
        m_bottomPanel.add(s_saveButton);
        m_bottomPanel.add(Box.createHorizontalStrut(15));
        m_bottomPanel.add(m_cancelButton);
        m_bottomPanel.add(Box.createHorizontalStrut(15));
        m_bottomPanel.add(s_applyButton);
        m_bottomPanel.add(Box.createHorizontalStrut(20));

        this.add(m_bottomPanel);
        
        

        // Placed at y=290, the same height as the last Bluetooth row but to the right of the grid,
        // starting at x=400.
        m_currentValuesPanel = new JPanel();
        m_currentValuesPanel.setLayout(new BoxLayout(m_currentValuesPanel, BoxLayout.X_AXIS));
        m_currentValuesPanel.setBounds(400,290, 400, 25);

            s_currentValuesButton = new JButton((String) m_screenLabelsHashMap.get("currValues"));
            s_currentValuesButton.setActionCommand("CurrentValues");
            s_currentValuesButton.setBounds(400, 290, 150, 20);
            s_currentValuesButton.setFont(ConstantClass.T3FONT);
            s_currentValuesButton.addActionListener(m_ttInterfaceStatusEventHandler);
            m_currentValuesPanel.add(s_currentValuesButton);

        this.add(m_currentValuesPanel);
        this.add(m_faxLabel);
        this.add(m_outgoingLabel);
        this.add(ambeLabelPanel);
        this.add(l64kLabelPanel);
        this.add(m_incomingLabel);
        this.add(m_analogueRadioButton);

        this.add(m_bluetooth1RadioButton);
        this.add(m_bluetooth2RadioButton);
        this.add(m_bluetooth3RadioButton);
        this.add(m_bluetooth4RadioButton);
        this.add(m_bluetooth5RadioButton);
        this.add(m_bluetooth6RadioButton);
        this.add(m_bluetooth7RadioButton);

        this.add(s_stAMBEWiredRadioBtn);
        this.add(s_stAMBEBlueTooth1RadioBtn);
        this.add(s_stAMBEBlueTooth2RadioBtn);
        this.add(s_stAMBEBlueTooth3RadioBtn);
        this.add(s_stAMBEBlueTooth4RadioBtn);
        this.add(s_stAMBEBlueTooth5RadioBtn);
        this.add(s_stAMBEBlueTooth6RadioBtn);
        this.add(s_stAMBEBlueTooth7RadioBtn);

        this.add(s_st64KWiredRadioBtn);
        this.add(s_st64KBlueTooth1RadioBtn);
        this.add(s_st64KBlueTooth2RadioBtn);
        this.add(s_st64KBlueTooth3RadioBtn);
        this.add(s_st64KBlueTooth4RadioBtn);
        this.add(s_st64KBlueTooth5RadioBtn);
        this.add(s_st64KBlueTooth6RadioBtn);
        this.add(s_st64KBlueTooth7RadioBtn);





    }
    

    /**
     * Returns a new list with one ITFAXInfo for each checked row, in row order from wired to the
     * seventh Bluetooth row, and an empty list when none is checked. Every value includes literal
     * double quotes. The first coding is the 64K choice and the second is AMBE, and an unchecked
     * coding is null. Example: wired checked with only AMBE, and the second Bluetooth row checked
     * with both, gives ("\"an\"", null, "\"ambe\"") then ("\"bt1\"", "\"isdn64\"", "\"ambe\"").
     */
    public List getData(){
        String interfac = null;
        String coding1 = null;
        String coding2 = null;

        ITFAXInfo itFaxInfo = null;
        List itfaxInfoList = new ArrayList(); 


        // Each block assigns all three locals before use, so nothing carries over from an earlier
        // row.
        if(m_analogueRadioButton.isSelected()){
            interfac = "\"an\"";
            if(s_st64KWiredRadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEWiredRadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;

            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }

        // The first Bluetooth row is reported as "bt0", an offset of one that continues through
        // the seventh row as "bt6". refresh uses the same mapping in reverse.
        if(m_bluetooth1RadioButton.isSelected()){
            interfac = "\"bt0\"";
            
            if(s_st64KBlueTooth1RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;
            
            if(s_stAMBEBlueTooth1RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;
            
            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }
        if(m_bluetooth2RadioButton.isSelected()){
            interfac = "\"bt1\"";

            if(s_st64KBlueTooth2RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEBlueTooth2RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;
            
            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }
        if(m_bluetooth3RadioButton.isSelected()){
            interfac = "\"bt2\"";

            if(s_st64KBlueTooth3RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEBlueTooth3RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;

            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }
        if(m_bluetooth4RadioButton.isSelected()){
            interfac = "\"bt3\"";

            if(s_st64KBlueTooth4RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEBlueTooth4RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;

            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }
        if(m_bluetooth5RadioButton.isSelected()){
            interfac = "\"bt4\"";

            if(s_st64KBlueTooth5RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEBlueTooth5RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;

            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }
        if(m_bluetooth6RadioButton.isSelected()){
            interfac = "\"bt5\"";

            if(s_st64KBlueTooth6RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEBlueTooth6RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;

            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }
        if(m_bluetooth7RadioButton.isSelected()){
            interfac = "\"bt6\"";

            if(s_st64KBlueTooth7RadioBtn.isSelected())
                coding1 = "\"isdn64\"";
            else
                coding1 = null;

            if(s_stAMBEBlueTooth7RadioBtn.isSelected())
                coding2 = "\"ambe\"";
            else
                coding2 = null;
            
            itFaxInfo = new ITFAXInfo(interfac, coding1, coding2);
            itfaxInfoList.add(itFaxInfo);
        }

        return itfaxInfoList;
    }

    /**
     * Applies a single interface's response. It sets that row and its two coding boxes, but leaves
     * every other row as it was, so calling it once per interface builds up the full picture. The
     * response's interface and coding list must be non-null, and each coding must be a String
     * because of the cast.
     */
    public void refresh(ITFAXInfo incominResponse){

        boolean isdn64 = false;
        boolean ambe = false;
        
        // The interface is trimmed and then compared without quotes or case, unlike the quoted
        // values getData produces, so " BT2 " matches "bt2".
        String interfac = incominResponse.getInterface().trim();
        List codings = incominResponse.getSupportedCodings();
        Iterator it = codings.iterator();
        // Reduces the coding list to two flags, comparing without case. Unrecognized codings and
        // duplicates change nothing, and an empty list leaves both flags false, which clears both
        // coding boxes of the matched row.
        while(it.hasNext()){
            String coding = (String)it.next();
	        // Each coding is written to the log at debug level before it is matched.
	        LogController.getLogController().addLogMsg("debug",
	                "info", this.getClass().getName() + ":"
	                + "***** CODING ***** " + coding);
            // An entry that matches "ambe" skips the "isdn64" test, so each entry sets at most one
            // flag.
            if(coding.equalsIgnoreCase("ambe")){
                ambe = true;
                continue;
            }
            if(coding.equalsIgnoreCase("isdn64")){
                isdn64 = true;
            }
        }
        
        // Example: interface "bt2" with codings ["AMBE"] falls to the "bt2" branch, which checks
        // the third Bluetooth row and its AMBE box and clears its 64K box. Checking the row also
        // fires its item listener, which enables both coding boxes.
        if(interfac.equalsIgnoreCase("an")){
            m_analogueRadioButton.setSelected(true);
            if(ambe)
                s_stAMBEWiredRadioBtn.setSelected(true);
            else
                s_stAMBEWiredRadioBtn.setSelected(false);
            if(isdn64)
                s_st64KWiredRadioBtn.setSelected(true);
            else
                s_st64KWiredRadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt0")){
            m_bluetooth1RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth1RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth1RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth1RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth1RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt1")){
            m_bluetooth2RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth2RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth2RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth2RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth2RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt2")){
            m_bluetooth3RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth3RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth3RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth3RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth3RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt3")){
            m_bluetooth4RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth4RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth4RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth4RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth4RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt4")){
            m_bluetooth5RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth5RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth5RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth5RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth5RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt5")){
            m_bluetooth6RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth6RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth6RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth6RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth6RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else if(interfac.equalsIgnoreCase("bt6")){
            m_bluetooth7RadioButton.setSelected(true);
            if(ambe)
                s_stAMBEBlueTooth7RadioBtn.setSelected(true);
            else
                s_stAMBEBlueTooth7RadioBtn.setSelected(false);
            if(isdn64)
                s_st64KBlueTooth7RadioBtn.setSelected(true);
            else
                s_st64KBlueTooth7RadioBtn.setSelected(false);
            ambe  = false;
            isdn64 = false;
        }
        else{
            m_analogueRadioButton.setSelected(false);
            m_bluetooth1RadioButton.setSelected(false);
            m_bluetooth2RadioButton.setSelected(false);
            m_bluetooth3RadioButton.setSelected(false);
            m_bluetooth4RadioButton.setSelected(false);
            m_bluetooth5RadioButton.setSelected(false);
            m_bluetooth6RadioButton.setSelected(false);
            m_bluetooth7RadioButton.setSelected(false);
        }       

    }


    /**
     * Returns the window passed to createGUI, or null if createGUI has not run.
     */
    public TelephonyWindow getTelephonyWindow() {
        return m_telWindow;
    }
    
    /**
     * Updates GUI accordingly to the UT Connection status.
     * Enables buttons if status is true.
     * @param status    Boolean value for denoting the UT Connection status. 
     */
    public static void notifyUTDisconnected(boolean status) {
        // Passing true enables apply, save and current values, and false disables them. Cancel and
        // help are not affected.
        s_applyButton.setEnabled(status);
        s_saveButton.setEnabled(status);
        s_currentValuesButton.setEnabled(status);
    }
}
