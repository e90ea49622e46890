/*
 * Builds a tab that lists, in a table, the numbers the terminal returns for the CNUM command, with
 * a title row above it and a row with help and cancel buttons below it. The constructor only loads
 * the "telNum" screen labels. createGUI must run afterwards, because it creates the event
 * listener, builds every component (each takes its text from those labels) and then fills the
 * table. Each lazy getter builds its component once and caches it in a field, so the panel tree is
 * put together from the outermost getter inward. The table data comes back from the service
 * manager as a List and becomes the table's model.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.event.TelNumbersEventListener;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EtchedBorder;

/**
 * This Is TelNumber Tab Panel. This panel consists of Number Table and the
 * buttons panel.
 * 
 */
public class TelNumbersTab extends JPanel implements TelSupplementaryServicesUI
{
    private JScrollPane m_tableScrollPane;

    private JLabel m_titleLabel;

    private JPanel m_bottomPanel;

    private JButton m_okButton;

    private JButton m_cancelButton;

    private JButton m_helpButton;

    /**
     * Set by createGUI and returned by getTelephonyWindow; it is null until createGUI has run.
     */
    private TelephonyWindow m_telWindow;

    private TelNumbersTab m_TelNumTab;

    /**
     * The help and cancel buttons share this one listener and are told apart by their action
     * commands, "help" and "Close".
     */
    private TelNumbersEventListener m_telNumEventListener;

    /**
     * Filled once in the constructor from the "telNum" label set and read through the keys
     * "title", "help" and "cancel" while the components are built.
     */
    private Map m_screenLabelsHashMap;

    /*
     * This is the table model which can be used to interact with the data
     */
    private UserDataModel my_model = null;

    /*
     * This is the table showing data
     */
    private JTable s_stTelNumTable;

    private static final long serialVersionUID = 1L;

    private JPanel jContentPane = null;

    private JPanel TelNumbersPanel = null;

    private JPanel TitlePanel = null;

    private JPanel NumbersTablePanel = null;

    /**
     * This is the default constructor.
     */
    public TelNumbersTab()
    {

        try
        {
            // A missing file or resource is reported through the message handler instead of being
            // thrown, so the tab is still constructed.
            m_screenLabelsHashMap = ScreenResourceManager
                .getScreenElements("telNum");
        }
        catch (FileNotFoundException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
        catch (MissingResourceException e)
        {
            MessageHandler.getMessageHandler().displayMessage(e.getMessage());
        }
    }

    /**
     * This method creates the GUI components for the class.
     * 
     * @see com.weldazo.telephony.ui.TelSupplementaryServicesUI#createGUI(com.weldazo.telephony.ui.TelephonyWindow)
     */
    public void createGUI(TelephonyWindow telWindow)
    {
        m_telWindow = telWindow;
        // The listener is created before the panels are built, because the help and cancel getters
        // register it while they create their buttons. If it were created later, those buttons
        // would get no listener.
        m_telNumEventListener = new TelNumbersEventListener(this);
        getTelNumbersPanel();
        // This must follow the panel build, since it installs the model on the table that
        // getS_stTelNumTable creates during that build.
        retriveDatafromUT();
    }

    /**
     * Send CNUM to UT and process result
     */
    private void retriveDatafromUT()
    {
        // The command is sent first, and the response is read from the service manager only after
        // that.
        TelephonyCommandManager.getInstance().setCNUM();
        Object obj = TelephonyServiceManager.getTelephonyServiceManager()
            .getCommandResponse();
        // A response that is not a List is only printed to standard output, and the table keeps
        // the empty default model it started with.
        if (obj instanceof List)
        {
            List list = (List) obj;
            // The model is installed only the first time; if one already exists, the new list is
            // not applied to it.
            if (my_model == null)
            {
                my_model = new UserDataModel(list);
                s_stTelNumTable.setModel(my_model);
            }
        }
        else
            System.out.println("The Response of the CNUM IS " + obj);
    }

    /**
     * Fires the dataChanged of the DefaultTableModel.
     */
    private void displayData()
    {
        // updating the table data with the newly added list
        my_model.fireTableDataChanged();
    }

    /**
     * @return the telephony window this tab belongs to
     */
    public TelephonyWindow getTelephonyWindow()
    {
        return m_telWindow;
    }

    /**
     * This method initializes the Content panel which contains all the panel
     * controls
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getTelNumbersPanel()
    {
            // Unlike the other builders, this method has no null guard; it is reached only through
            // createGUI. The table goes in the centre so it takes whatever space the title and
            // button rows leave.
            this.setLayout(new BorderLayout());
            this.add(getNumbersTablePanel(), BorderLayout.CENTER);
            this.add(getTitlePanel(), BorderLayout.NORTH);
            this.add(getM_bottomPanel(), BorderLayout.SOUTH);
            // The preferred size of the whole tab comes from the main panel constants of
            // TelephonyWindow.
            this.setPreferredSize(new java.awt.Dimension(
            		TelephonyWindow.MainPanel_Width, TelephonyWindow.MainPanel_Height));
        return this;
    }

    /**
     * This method initializes title panel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getTitlePanel()
    {
        if (TitlePanel == null)
        {
            m_titleLabel = new JLabel();
            m_titleLabel.setText((String) m_screenLabelsHashMap.get("title"));
            TitlePanel = new JPanel();
			// A left-aligned flow with 10 px between components and 15 px above and below, inside
			// a preferred height fixed at 45 px.
			FlowLayout titleFlowLayout = new FlowLayout();
			titleFlowLayout.setAlignment(FlowLayout.LEFT);
			TitlePanel.setLayout(titleFlowLayout);
			titleFlowLayout.setVgap(15);
			titleFlowLayout.setHgap(10);
			TitlePanel.setPreferredSize(new Dimension(
					TelephonyWindow.InnerPanel_Width, 45));
			TitlePanel.add(m_titleLabel, null);
            m_titleLabel.setFont(ConstantClass.T3FONT_BOLD);
        }
        return TitlePanel;
    }

    /**
     * This method initializes the numbers table panel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getNumbersTablePanel()
    {
        if (NumbersTablePanel == null)
        {
            NumbersTablePanel = new JPanel();
            // A left-aligned flow with 8 px horizontal and 15 px vertical gaps around the scroll
            // pane, framed by an etched border.
            NumbersTablePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 8, 15));
            NumbersTablePanel.add(getM_tableScrollPane());
            NumbersTablePanel.setBorder(new EtchedBorder());
        }
        return NumbersTablePanel;
    }

    /**
     * This method initializes the Bottom Panel.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getM_bottomPanel()
    {

        if (m_bottomPanel == null)
        {
            m_bottomPanel = new JPanel();
            // BoxLayout must be given the same container it lays out. The getter call here returns
            // the panel assigned just above, because the field is no longer null.
            m_bottomPanel
                .setLayout(new BoxLayout(getM_bottomPanel(), BoxLayout.X_AXIS));
            m_bottomPanel.setPreferredSize(new java.awt.Dimension(
                TelephonyWindow.InnerPanel_Width,
                TelephonyWindow.InnerPanel_Height));
            // The order is a 5 px strut, help, glue, cancel and another 5 px strut. The glue takes
            // all spare width, which pins help to the left edge and cancel to the right edge, each
            // 5 px in.
            m_bottomPanel.add(Box.createHorizontalStrut(5));
            m_bottomPanel.add(getM_helpButton());
            m_bottomPanel.add(Box.createHorizontalGlue());
            m_bottomPanel.add(getM_cancelButton());
            m_bottomPanel.add(Box.createHorizontalStrut(5));
            m_bottomPanel.setBorder(new EtchedBorder());

        }
        return m_bottomPanel;
    }

    /**
     * This method initializes cancel button
     * 
     * @return javax.swing.JButton
     */
    private JButton getM_cancelButton()
    {
        if (m_cancelButton == null)
        {
            m_cancelButton = new JButton();
            m_cancelButton
                .setText((String) m_screenLabelsHashMap.get("cancel"));
            m_cancelButton.setFont(ConstantClass.T3FONT);
            // "Close" is the command string the shared listener receives in the event from this
            // button.
            m_cancelButton.setActionCommand("Close");
            m_cancelButton.addActionListener(m_telNumEventListener);
        }
        return m_cancelButton;
    }

    /**
     * This method initializes help button
     * 
     * @return javax.swing.JButton
     */
    private JButton getM_helpButton()
    {
        if (m_helpButton == null)
        {
            m_helpButton = new JButton();

            m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
            // "help" is the command string the shared listener receives in the event from this
            // button.
            m_helpButton.setActionCommand("help");
            m_helpButton.setFont(ConstantClass.T3FONT);
            m_helpButton.addActionListener(m_telNumEventListener);
        }
        return m_helpButton;
    }

    /**
     * This method initializes TableScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getM_tableScrollPane()
    {
        if (m_tableScrollPane == null)
        {
            m_tableScrollPane = new JScrollPane();
            m_tableScrollPane.setViewportView(getS_stTelNumTable());
            // The preferred size is fixed at 400 by 200 px, and rows beyond that height scroll
            // inside the viewport.
            m_tableScrollPane.setPreferredSize(new java.awt.Dimension(400,
                200));
        }
        return m_tableScrollPane;
    }

    /**
     * This method initializes Table
     * 
     * @return javax.swing.JTable
     */
    private JTable getS_stTelNumTable()
    {
        if (s_stTelNumTable == null)
        {
            // The table starts with the empty default model of JTable until retriveDatafromUT
            // installs a model built from the response list.
            s_stTelNumTable = new JTable();
            s_stTelNumTable.setFont(ConstantClass.T3FONT);
        }
        return s_stTelNumTable;
    }
}
