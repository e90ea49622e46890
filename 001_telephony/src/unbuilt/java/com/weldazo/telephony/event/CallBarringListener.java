package com.weldazo.telephony.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.telephony.bo.CLCKInfo;
import com.weldazo.telephony.bo.TELClassX;
import com.weldazo.telephony.service.TelephonyCommandManager;
import com.weldazo.telephony.service.TelephonyServiceManager;
import com.weldazo.telephony.ui.CallBarringTab;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class CallBarringListener implements ActionListener
{
    public CallBarringTab m_callBarringTab;

    private Map m_screenLabelsHashMap=null;

    private static LogController s_LogController = getLogger();

    public CallBarringListener(CallBarringTab callBarringTab)
    {
        m_callBarringTab = callBarringTab;
        try
        {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("callbarring");
        }
        catch(MissingResourceException mse)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(mse.getMessage());
        }
        catch(FileNotFoundException fnfe)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(fnfe.getMessage());
        }

    }

    /**
     * The method implements the actions to be performed when a specific button is clicked for a
     * given UI feature + facility 
     *
     * @param evt - the Action Event
     */
    public void actionPerformed(ActionEvent evt)
    {
        boolean result = false;

        System.out.println("In CallBarringEventHandler " + evt.getActionCommand());

        TELClassX classXObj = (TELClassX) m_callBarringTab.getTelNumSelectedItem();

        String classX = classXObj.getClassX();

        String barrPin = new String(m_callBarringTab.getBarrPinPassword());

        ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(
            "com/weldazo/startup/resource/images/Info.gif"));

        String mode = "0";

        // If the UT is not connected, don't do anything but Cancel, return
        if (!evt.getActionCommand().equals("Cancel") && !LaunchPadModel.getLaunchPadModel().isConnectedToUT())
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("CIF_0002");
            return;
        }

        /// Apply the selection (Barr All Outgoing Calls) of the user and save it in memory.
        if (evt.getActionCommand().equals("BarrAllOut"))
        {
            // Clear the class bo if there is any in store 
            TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
         
            m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            if (m_callBarringTab.isBarrAllCB())
            {
                mode = "1"; // enable outgoing barring

                s_LogController.addLogMsg("event", "info",
                    "User has requested to enable the \"Barr All Outgoing Calls\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to enable the \"Barr All Outgoing Calls\" facility");
            }
            else
            {
                s_LogController.addLogMsg("event", "info",
                    "User has requested to disable the \"Barr All Outgoing Calls\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to disable the \"Barr All Outgoing Calls\" facility");

            }

            CLCKInfo clckInfo = null;

            clckInfo = new CLCKInfo("AO", mode, barrPin, classX);

            SecurityManager.getSecurityManager().setFacility("AO");

            ArrayList<String> inputData = new ArrayList<String>();
            inputData.add(mode);
            inputData.add(barrPin);
            inputData.add(classX);

            SecurityManager.getSecurityManager().setInputData(inputData);

            // Set the Active CLCK BO in the telephonyservicemanager 
            TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

            result = TelephonyCommandManager.getInstance().applyCLCK();

            if (result)
            {
                // Store the settings in the Model
                TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,
                    clckInfo.getClassX(), "AO");

                if (mode.equals("1"))
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("success"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);
                else
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("failure"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);

            }
            m_callBarringTab.setCursor(null);
        }

        /// Apply the selection (Barr All Outgoing Calls except to Hom Country) of the user and save it in memory.
        else if (evt.getActionCommand().equals("BarrAllOutIntrn"))
        {
            // Clear the class bo if there is any in store 
            TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();

            m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));

            if (m_callBarringTab.isBarrALLIntern())
            {
                mode = "1";

                s_LogController.addLogMsg("event", "info",
                    "User has requested to enable the \"Barr Outgoing International Calls except to Home Country\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to enable the \"Barr Outgoing International Calls except to Home Country\" facility");
            }
            else
            {
                s_LogController.addLogMsg("event", "info",
                    "User has requested to disable the \"Barr Outgoing International Calls except to Home Country\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to disable the \"Barr Outgoing International Calls except to Home Country\" facility");

            }

            // Create new CLCKInfo object from the above data..
            CLCKInfo clckInfo = new CLCKInfo("OX", mode, barrPin, classX);

            SecurityManager.getSecurityManager().setFacility("OX");

            ArrayList<String> inputData = new ArrayList<String>();
            inputData.add(mode);
            inputData.add(barrPin);
            inputData.add(classX);

            SecurityManager.getSecurityManager().setInputData(inputData);

            TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
            // Set the active CLCK BO in the telephony service manager
            TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

            // apply the settings
            result = TelephonyCommandManager.getInstance().applyCLCK();

            if (result)
            {
                // Store the settings in the Model
                TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,
                    clckInfo.getClassX(), "OX");

                if (mode.equals("1"))
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("success"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);
                else
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("failure"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);

            }
            m_callBarringTab.setCursor(null);
        }

        /// Apply the selection (Barr incoming calls when roaming ) of the user and save it in memory.
        else if (evt.getActionCommand().equals("BarrAllInRoam"))
        {
            // Clear the class bo if there is any in store 
            TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
            
            m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            if (m_callBarringTab.isBarrIncomRoam())
            {
                mode = "1"; // enable incoming barring when roaming

                s_LogController.addLogMsg("event", "info",
                    "User has requested to enable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to enable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
            }
            else
            {
                s_LogController.addLogMsg("event", "info",
                    "User has requested to disable the \"Barr Incoming Calls when Roaming outside the home country\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to disable the \"Barr Incoming Calls when Roaming outside the home country\" facility");

            }

            
            // Create new CLCKInfo object from the above data..
            CLCKInfo clckInfo = new CLCKInfo("IR", mode, barrPin, classX);

            // Set the facility to be used for the calculation of security information
            SecurityManager.getSecurityManager().setFacility("IR");

            ArrayList<String> inputData = new ArrayList<String>();
            inputData.add(mode);
            inputData.add(barrPin);
            inputData.add(classX);

            // put the input data in th security manager for caluclation of security information.
            SecurityManager.getSecurityManager().setInputData(inputData);

            // Set the active CLCK BO in the telephony service manager
            TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

            // apply the settings
            result = TelephonyCommandManager.getInstance().applyCLCK();

            if (result)
            {
                // Store the settings in the Model
                TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,
                    clckInfo.getClassX(), "IR");

                if (mode.equals("1"))
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("success"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);
                else
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("failure"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);
            }
            m_callBarringTab.setCursor(null);
        }

        /// Apply the selection (Barr All Incoming  Calls) of the user and save it in memory.
        else if (evt.getActionCommand().equals("BarrAllIn"))
        {
            // Clear the class bo if there is any in store 
            TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo(); 
            
            m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            
            if (m_callBarringTab.isBarrIncomCB())
            {
                mode = "1"; // enable Incoming barring
                s_LogController.addLogMsg("event", "info",
                    "User has requested to enable the \"Barr All Incoming Calls\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to enable the \"Barr All Incoming Calls\" facility");
            }
            else
            {
                s_LogController.addLogMsg("event", "info",
                    "User has requested to disable the \"Barr All Incoming Calls\" facility");
                s_LogController.addLogMsg("network", "info",
                    "User has requested to disable the \"Barr All Incoming Calls\" facility");

            }
            // Create new CLCKInfo object from the above data..
            CLCKInfo clckInfo = new CLCKInfo("AI", mode, barrPin, classX);

            // Set the facility to be used for the calculation of security information
            SecurityManager.getSecurityManager().setFacility("AI");

            ArrayList<String> inputData = new ArrayList<String>();
            inputData.add(mode);
            inputData.add(barrPin);
            inputData.add(classX);

            // put the input data in th security manager for caluclation of security information.
            SecurityManager.getSecurityManager().setInputData(inputData);

            // Set the active CLCK BO in the telephony service manager
            TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

            // apply the settings
            result = TelephonyCommandManager.getInstance().applyCLCK();

            if (result)
            {
                // Store the settings in the Model
                TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(clckInfo,
                    clckInfo.getClassX(), "AI");

                if (mode.equals("1"))
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("success"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);
                else
                    JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(), (String) m_screenLabelsHashMap
                        .get("failure"), (String) m_screenLabelsHashMap.get("info"), 1,
                        icon);

            }
            m_callBarringTab.setCursor(null);
        }

        /// Apply the selection (Cancel all Barring's Call Facility) of the user and save it in memory.
        else if (evt.getActionCommand().equals("CancelBarr"))
        {
            // Clear the class bo if there is any in store 
            TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo(); 
            
            if (m_callBarringTab.isCancelBarrAll())
            {
                m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                mode = "0";

                s_LogController.addLogMsg("event", "info", "User has requested to disable All Barring services ");
                s_LogController.addLogMsg("network", "info", "User has requested to disable All Barring services ");

                // Create new CLCKInfo object from the above data..
                CLCKInfo clckInfo = new CLCKInfo("AB", mode, barrPin, classX);
                
                TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
                
                // Set the facility to be used for the calculation of security information
                SecurityManager.getSecurityManager().setFacility("AB");

                ArrayList<String> inputData = new ArrayList<String>();
                inputData.add(mode);
                inputData.add(barrPin);
                inputData.add(classX);

                // put the input data in th security manager for caluclation of security information.
                SecurityManager.getSecurityManager().setInputData(inputData);

                // apply the settings
                result = TelephonyCommandManager.getInstance().applyCLCK();

                if (result)
                {
                    // Store the settings in the Model
                    TelephonyServiceManager.getTelephonyServiceManager().saveCallBarringSettingsInMemory(
                        clckInfo, clckInfo.getClassX(), "AB");

                    if (mode.equals("1"))
                        JOptionDialog.showMessageDialog(m_callBarringTab.getTelephonyWindow(),
                            (String) m_screenLabelsHashMap.get("cancelBarrLog "), (String) m_screenLabelsHashMap
                                .get("info"), 1, icon);

                }
                m_callBarringTab.setCursor(null);               
            }
                
        }

        // Cancel button  selected.
        else if (evt.getActionCommand().equals("Cancel"))
        {
            m_callBarringTab.getTelephonyWindow().close();
        }

        if ( evt.getActionCommand().equals("CurrentValues") )
        {
           // Clear only the working memory for the call bar screen 
           TelephonyServiceManager.getTelephonyServiceManager().clearCallBarringSettings();
             
           m_callBarringTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
           
           // Read on the event thread, after this event: the reads share the command
           // data and the screen with the Apply buttons
           Runnable readCLCKStatus = new Runnable() 
           {
               public void run() 
               {
                   CLCKInfo clckInfo=null;
                   
                    // Clear the class bo if there is any in store 
                    TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
                    
                    // Create new CLCKInfo object from the above data..
                    clckInfo = new CLCKInfo("AO", "2", "", classX);
                    
                    // Set the facility to be used for the calculation of security information
                    SecurityManager.getSecurityManager().setFacility("AO");

                    ArrayList<String> inputData = new ArrayList<String>();
                    inputData.add("2");
                    inputData.add("");
                    inputData.add(classX);

                    // put the input data in th security manager for caluclation of security information.
                    SecurityManager.getSecurityManager().setInputData(inputData);

                    // Set the active CLCK BO in the telephony service manager
                    TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

                    // apply the settings
                    TelephonyCommandManager.getInstance().applyCLCK();

                    //  update the UI from the values read from the UT
                    m_callBarringTab.updateUIDataFromUT();
                    
                    inputData=null;

                    // Clear the class bo if there is any in store 
                    TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo(); 
                    
                    // Create new CLCKInfo object from the above data..
                    clckInfo = new CLCKInfo("OX", "2", "", classX);
                    
                    // Set the facility value for the calculation of security information 
                    SecurityManager.getSecurityManager().setFacility("OX");
                 
                    inputData = new ArrayList<String>();
                    inputData.add("2");
                    inputData.add("");
                    inputData.add(classX);

                  // put the input data in th security manager for caluclation of security information.
                    SecurityManager.getSecurityManager().setInputData(inputData);
                    
                    // Set the active CLCK BO in the telephony service manager
                    TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);

                    // apply the settings
                    TelephonyCommandManager.getInstance().applyCLCK();
                    
                    m_callBarringTab.updateUIDataFromUT();
                    
                    inputData = null;
                    
                    // Clear the class bo if there is any in store 
                    TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo();
                    
                    // Create new CLCKInfo object from the above data..
                    clckInfo = new CLCKInfo("IR", "2", "", classX);
                    
                    // Set the facility to be used for the calculation of security information
                    SecurityManager.getSecurityManager().setFacility("IR");
                 
                    inputData = new ArrayList<String>();
                    inputData.add("2");
                    inputData.add("");
                    inputData.add(classX);
                 
                    // put the input data in th security manager for caluclation of security information.
                    SecurityManager.getSecurityManager().setInputData(inputData);
                    
                    // Set the active CLCK BO in the telephony service manager
                    TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
                    
                    // apply the settings
                    TelephonyCommandManager.getInstance().applyCLCK();
                    
                    m_callBarringTab.updateUIDataFromUT();
                    
                    inputData=null;
                    
                    // Clear the class bo if there is any in store 
                    TelephonyServiceManager.getTelephonyServiceManager().clearCLCKBo(); 
                    
                    // Create new CLCKInfo object from the above data..
                    clckInfo = new CLCKInfo("AI", "2", "", classX);

                    // Set the facility to be used for the calculation of security information
                    SecurityManager.getSecurityManager().setFacility("AI");
                 
                    inputData = new ArrayList<String>();
                    inputData.add("2");
                    inputData.add("");
                    inputData.add(classX);  
                   
                    // put the input data in th security manager for caluclation of security information.
                    SecurityManager.getSecurityManager().setInputData(inputData);
                  
                    // Set the active CLCK BO in the telephony service manager
                    TelephonyServiceManager.getTelephonyServiceManager().setCLCKBO(clckInfo);
                    
                    // apply the settings
                    TelephonyCommandManager.getInstance().applyCLCK();
                    
                    m_callBarringTab.updateUIDataFromUT();
                    
                    m_callBarringTab.setCursor(null);
               }
           };
           
           SwingUtilities.invokeLater(readCLCKStatus);
           
        }

    }

    /**
     * Get a log controller object.
     *
     * @return  a log controller object
     */
    private static LogController getLogger()
    {
        LogController logger = null;

        try
        {
            logger = LogController.getLogController();
        }
        catch (IOException ioe)
        {
        }

        return logger;

    }
}
