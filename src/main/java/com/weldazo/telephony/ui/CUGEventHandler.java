/*
 * Handles the closed user group tab's buttons by their action commands. "Apply" and "Save" read
 * the tab's settings through getData, send them to a CUGServiceHandler and feed the response back
 * through updateUI; "Save" then closes the telephony window. "Cancel" only closes it, and
 * "CurrentValues" asks the service for the stored settings and refreshes the tab. Apply, Save and
 * CurrentValues first call StartupManager.isConnectionAvailable and stop with a message when there
 * is no connection. The handler and its tab reference each other, the labels come from the "cug"
 * screen resources, and m_bMessageFlag, set just before updateUI, decides whether a success dialog
 * appears.
 */
package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.CUGInfo;
import com.weldazo.telephony.service.CUGServiceHandler;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class CUGEventHandler implements ActionListener
{
    private CUGTab m_cugTab;
    private CUGServiceHandler m_cugSH;
    private Map m_screenLabelsHashMap;
    /**
     * False makes the next successful updateUI show the success dialog and true suppresses it.
     * Apply and Save set it false, CurrentValues sets it true, and showing the dialog sets it back
     * to true.
     */
    private boolean m_bMessageFlag;

    // For Logging
    private static LogController s_LogController = getLogger();

    public CUGEventHandler(CUGTab cugTab)
    {
        m_cugTab = cugTab;
        m_cugSH = new CUGServiceHandler();

        try
        {
            m_screenLabelsHashMap = ScreenResourceManager
                    .getScreenElements("cug");
        }
        catch (FileNotFoundException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (MissingResourceException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
    }

    public void actionPerformed(ActionEvent evt)
    {
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName()+":"+"In CUGEventHandler ");

        if (evt.getActionCommand().equals("Apply"))
        {
			// The check comes before getData, so nothing is read or sent while disconnected;
			// "CIF_0002" is the value handed to displayMessage.
			if (!StartupManager.isConnectionAvailable()) {
				MessageHandler.displayMessage("CIF_0002");
				return;
			}
            // Get data from GUI
            CUGInfo cugInfo = m_cugTab.getData();

            // Send to backend
            UTResponse res = sendRequest(cugInfo);
            m_bMessageFlag = false;
            // Update GUI
            updateUI(res);
        }
        else if (evt.getActionCommand().equals("Save"))
        {
			if (!StartupManager.isConnectionAvailable()) {
				MessageHandler.displayMessage("CIF_0002");
				return;
			}
            // Get data from GUI
            CUGInfo cugInfo = m_cugTab.getData();

            // Send to backend
            UTResponse res = sendRequest(cugInfo);
            // The success dialog is modal, so the window closes only after the user dismisses it.
            // If sendRequest failed, updateUI returns at once and the window still closes.
            m_bMessageFlag = false;
            // Update GUI
            updateUI(res);

            // Close the parent dialog
            m_cugTab.getTelephonyWindow().close();

        }
        else if (evt.getActionCommand().equals("Cancel"))
        {
            // Close the parent dialog
            m_cugTab.getTelephonyWindow().close();
        }
        else if (evt.getActionCommand().equals("CurrentValues"))
        {
        	if (!StartupManager.isConnectionAvailable()) {
				MessageHandler.displayMessage("CIF_0002");
				return;
			}
        	// The wait cursor covers the blocking request; setting null afterwards makes the tab
        	// use its parent's cursor again.
        	m_cugTab.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Send request to backend
            UTResponse res = sendRequest();
            m_bMessageFlag = true;
            // Update the UI
            updateUI(res);
            m_cugTab.setCursor(null);
        }
    }

    /**
     * Sends the settings through processService(cugInfo), then logs the enable label for status
     * "1" or the disable label for "0"; any other status writes no log. Each of the four caught
     * exceptions is shown as a message and yields null, which updateUI treats as nothing to do. A
     * throw also skips the log line.
     */
    private UTResponse sendRequest(CUGInfo cugInfo)
    {
        UTResponse utResponse = null;

        try
        {
            // Get the response
            utResponse = m_cugSH.processService(cugInfo);

            // Write log
            if (cugInfo.getStatus().equals("0"))
            {
                s_LogController.addLogMsg("network", "info", (String)m_screenLabelsHashMap.get("disableCUGLog"));
            }
            else if (cugInfo.getStatus().equals("1"))
            {
                s_LogController.addLogMsg("network", "info", (String)m_screenLabelsHashMap.get("enableCUGLog"));
            }
        }
        catch (UTStateFatalException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (TimeOutException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (ConnectionException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (BusinessException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }

        return utResponse;
    }

    /**
     * Reads the current settings with the no-argument processService; failures are shown and
     * turned into null exactly as in the other overload.
     */
    private UTResponse sendRequest()
    {
        UTResponse utResponse = null;

        try
        {
            // Get the response
            utResponse = m_cugSH.processService();

            // Write log
            s_LogController.addLogMsg("network", "info", "Reading current CUG settings");
        }
        catch (UTStateFatalException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (TimeOutException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (ConnectionException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }
        catch (BusinessException e)
        {
            MessageHandler.displayMessage(e.getMessage());
        }

        return utResponse;
    }

    /**
     * A null response from a failed request changes nothing, and an error response shows its error
     * text. Otherwise a CUGInfo payload is pushed into the tab through refresh, any other payload
     * is only logged, and in both cases the success dialog then depends on m_bMessageFlag.
     */
    private void updateUI(UTResponse response)
    {
        if (response == null)
        {
            return;
        }

        if (response.hasErrors())
        {
            MessageHandler.displayMessage((String)response.getError());
        }
        else
        {
            Object obj = response.getResponse();
            if (obj instanceof CUGInfo)
            {
                CUGInfo info = (CUGInfo) obj;
                m_cugTab.refresh(info);
            }
            else
            {
                LogController.getLogController().addLogMsg("debug", "info",
                        getClass().getName() + ":" + obj);
            }
            
            if(!m_bMessageFlag)
            {
                //Message will only be shown when the Apply or Save button is pressed.
                ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader()
                        .getResource("com/weldazo/startup/resource/images/Info.gif"));

                //Show the message
                JOptionPane.showMessageDialog(LaunchPad.getLaunchPadFrame(),
                        (String) m_screenLabelsHashMap.get("success"),(String) m_screenLabelsHashMap.get("info"),
                        JOptionPane.INFORMATION_MESSAGE, icon);
                m_bMessageFlag = true;
            }
        }
    }
    
    /**
     * Obtains the logger
     * 
     * @return logger  Logger
     */
    private static LogController getLogger()
    {
        return LogController.getLogController();
    }
}
