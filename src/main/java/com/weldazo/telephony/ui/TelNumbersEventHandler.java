package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.service.TelNumServiceHandler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/**
 * <p>
 * TelNumbersEventHandler</p>
 * <p>
 * Behaves similar to listener for the TelNumbersTab class.
 * It sends request to TelNumService to handle the request and
 * forwards the return values to TelNumbersTab to show in the UI.
 * </p>
 *
 * @Product <b>MMI UT Desktop Software</b>
 *
 *
 * @Module <b>Telephony</b>
 */
public class TelNumbersEventHandler implements ActionListener {

    private TelNumbersTab m_telNumTab;
    private TelNumServiceHandler m_telNumSH;
    private UTResponse m_utResponse;

    /**
     * Only the "Close" button is registered with this handler by TelNumbersTab. "OK" is still
     * handled here.
     */
    public TelNumbersEventHandler(TelNumbersTab m_telNumTab) {
        this.m_telNumTab = m_telNumTab;
        m_telNumSH = new TelNumServiceHandler();
    }

    /**
     * Sends request to servicehandler and 
     * forwards the return object to TelNumbersTab to show in the UI.
     *
     * @param evt  - ActionEvent
     */
    public void actionPerformed(ActionEvent evt) {
        try {
                LogController.getLogController();
                LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "In TelNumbersEventHandler ");
                // "OK" and "Close" are tested separately, not with else-if. An event runs at most
                // one branch because it has a single command.
                if (evt.getActionCommand().equals("OK")) {                
                    m_utResponse = m_telNumSH.processService();
                    // A null response ends the handling silently, with no message to the user.
                    if (m_utResponse == null){ return;  }
                    if (m_utResponse.hasErrors()) {
                        MessageHandler.displayMessage((String) m_utResponse.getError());
                    } else {
                        Object resObj = m_utResponse.getResponse();

                        if (resObj instanceof List) {
                            // Update the Table model
                            List list = (List) resObj;
                            // refresh is static, so it updates the shared table of the most
                            // recently built TelNumbersTab, not necessarily m_telNumTab.
                            TelNumbersTab.refresh(list);
                        } else {
                            // A response that is not a List only gets logged, and the table keeps
                            // its old rows.
                            LogController.getLogController();
                                    LogController.addLogMsg("debug","info",this.getClass().getName() + ":" + "response of CNUM in telNumEH" + resObj);
                        }
                    }
                }
                if (evt.getActionCommand().equals("Close")) {
                    // Close the window
                    m_telNumTab.getTelephonyWindow().dispose();
                }            
        } catch (UTStateFatalException e) {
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
