/*
 * A tab that lists the terminal's phone numbers in a table. createGUI builds a null-layout panel
 * with a title, a scrolling table and a bottom button bar. It then calls updateTelNumbers, which
 * asks TelNumServiceHandler for the numbers. When the reply is a List, the static refresh installs
 * it in a new UserDataModel. The table is static, so every instance and TelNumbersEventHandler's
 * static refresh call share one table, and the most recent createGUI decides which table that is.
 * Both refresh and updateTelNumbers need createGUI to have run first, because the table and the
 * service handler are assigned there.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.telephony.service.TelNumServiceHandler;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * <p>
 * TelNumbersTab</p>
 * <p>
 * Creates a table that displays the phone numbers returned by the CNUM AT command.
 * </p>
 *
 * @Product <b>MMI UT Desktop Software</b>
 *
 *
 * @Module <b>Telephony</b>
 */
public class TelNumbersTab extends JPanel implements TelSupplementaryServicesUI {

    /**
     * Static so that the static refresh can reach it without a tab instance; each createGUI
     * replaces it with a new table.
     */
    private static JTable s_stTelNumTable;
    private JScrollPane m_tableScrollPane;
    private JLabel m_titleLabel;
    private JPanel m_bottomPanel;
    private JButton m_okButton;
    private JButton m_cancelButton;
    private JButton m_helpButton;
    /**
     * The initial empty model contents. refresh replaces the whole model instead of changing this
     * list, so later results never land here.
     */
    public static List s_stTelNumInfoObjList = new ArrayList();
    private TelNumbersEventHandler m_telNumEventHandler;
    private Map m_screenLabelsHashMap;
    private TelephonyWindow m_telWindow;
    private TelNumServiceHandler m_telNumSH;
    private UTResponse m_utResponse;
    /**
     * Passed to the help broker as the topic to open for this tab.
     */
    private String m_smyAliasName ="TelNumbersTab";
    /**
     * Loads the screen labels for this tab.
     */
    public TelNumbersTab() {
        
        try {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telNum");
        } catch (FileNotFoundException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (MissingResourceException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

    }

    /**
     * Sets Telephony window.
     * creates the controls such as buttons, labels etc.
     * associates listener with the controls.
     *
     * @param telWindow - the telephony window holding this tab
     */
    public void createGUI(TelephonyWindow telWindow) {

       // The handler updateTelNumbers relies on; calling updateTelNumbers before this line runs
       // would use an unset field.
       m_telNumSH = new TelNumServiceHandler();
        m_telWindow = telWindow;
        // Only the cancel button is wired to this handler. Its "Close" command makes the handler
        // dispose of the telephony window.
        m_telNumEventHandler = new TelNumbersEventHandler(this);
        // With no layout manager, every child must be placed with setBounds or it will not appear.
        setLayout(null);

        /**
         * Table creation
         */
        s_stTelNumTable = new JTable(new UserDataModel(s_stTelNumInfoObjList));
        s_stTelNumTable.getTableHeader().setFont(ConstantClass.T2FONT);
        // Column reordering is turned off so the columns stay in the order the model defines.
        s_stTelNumTable.getTableHeader().setReorderingAllowed(false);
        s_stTelNumTable.setEnabled(true);

        m_tableScrollPane = new JScrollPane(s_stTelNumTable);
        // The table area runs from y=130 to y=280 (130 + 150), above both possible positions of
        // the bottom panel.
        m_tableScrollPane.setBounds(30, 130, 350, 150);
        m_tableScrollPane.setFont(ConstantClass.T3FONT);
        

        m_titleLabel = new JLabel(((String) m_screenLabelsHashMap.get("title")));
        m_titleLabel.setBounds(20, 100, 650, 20);
        m_titleLabel.setFont(ConstantClass.T3FONT);


        /**
         * Panel below the table
         */
        m_bottomPanel = new JPanel();
        m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
        com.weldazo.security.service.SecurityManager m_securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        SessionInfo sessionInfo = m_securityManager.getSessionInfo();
        String m_strLastUTName = sessionInfo.getUTProfileName();
        // TT700 and TT727 (case ignored) put the button bar at y=440, and every other profile puts
        // it at y=340.
        if (m_strLastUTName.equalsIgnoreCase("TT700") || m_strLastUTName.equalsIgnoreCase("TT727")) {
            m_bottomPanel.setBounds(30, 440, 580, 50);
        } else {
            m_bottomPanel.setBounds(30, 340, 580, 50);
        }
        m_bottomPanel.setBorder(BorderFactory.createEtchedBorder());
        m_okButton = new JButton(((String) m_screenLabelsHashMap.get("apply")));
        m_okButton.setFont(ConstantClass.T3FONT);
        m_okButton.setActionCommand("OK");
        m_cancelButton = new JButton(((String) m_screenLabelsHashMap.get("cancel")));
        m_cancelButton.setFont(ConstantClass.T3FONT);
        // Must match the "Close" string that TelNumbersEventHandler tests for, or the button does
        // nothing.
        m_cancelButton.setActionCommand("Close");
        m_cancelButton.addActionListener(m_telNumEventHandler);
        m_helpButton = new JButton(((String) m_screenLabelsHashMap.get("help")));
        m_helpButton.setFont(ConstantClass.T3FONT);
        // Opens help for this tab's alias in the main window; the broker is given null as its
        // first argument.
        m_helpButton.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent evt){
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(null,m_smyAliasName);
            }        
        });
        // The horizontal box holds a 10-pixel strut, then Help, then glue that pushes Cancel to
        // the right edge, then a 15-pixel strut.
        m_bottomPanel.add(Box.createHorizontalStrut(10));
        m_bottomPanel.add(m_helpButton);
        m_bottomPanel.add(Box.createGlue());
        m_bottomPanel.add(m_cancelButton);
        m_bottomPanel.add(Box.createHorizontalStrut(15));


        add(m_tableScrollPane);
        add(m_titleLabel);
        add(m_bottomPanel);
        // A null layout computes no size, so the preferred size is set here for the parent
        // container.
        setPreferredSize(new Dimension(500, 400));
       
        // Loads the numbers on the calling thread while the tab is being built, so the user waits
        // for the reply before the tab is ready.
        updateTelNumbers();

    }

    /**
     * Sets the model values for the Table and refreshes the table.
     *
     * @param telNumInfoObjList - List of information object.
     */
    public static void refresh(List telNumInfoObjList) {
        // A new model replaces the old one, so rows from earlier calls are not kept. The static
        // table must already exist.
        UserDataModel dataModel = new UserDataModel(telNumInfoObjList);
        s_stTelNumTable.setModel(dataModel);

    }

    /**
     * Returns the telephony window
     *
     * @return - TelephonyWindow
     */
    public TelephonyWindow getTelephonyWindow() {
        return m_telWindow;
    }

    /**
     * Requests the phone numbers from the UT
     * and shows them in the table.
     */
    public void updateTelNumbers() {
        try {
            LogController.getLogController();
            LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "BEFORE*******");
            m_utResponse = m_telNumSH.processService();
            LogController.getLogController();
            LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "BEFORE*******");
            if (m_utResponse.hasErrors()) {
                MessageHandler.displayMessage((String) m_utResponse.getError());

            } else {
                Object resObj = m_utResponse.getResponse();

                // A reply that is not a List is only logged, and the table keeps the rows it
                // already shows.
                if (resObj instanceof List) {
                    // Update the Table model
                    List list = (List) resObj;
                    refresh(list);
                } else {
                    LogController.getLogController();
                    LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "response of CNUM in telNumEH" + resObj);

                }
            }
        } catch (UTStateFatalException e) {
            // Each service failure is shown to the user, and the table is left as it was.
            MessageHandler.displayMessage(e.getMessage());
        } catch (TimeOutException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (ConnectionException e) {
            MessageHandler.displayMessage(e.getMessage());
        } catch (BusinessException e) {
            MessageHandler.displayMessage(e.getMessage());
        }

    }
}
