package com.weldazo.telephony.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallDataBO;
import com.weldazo.telephony.service.TelephonyManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

/**
 * Handles the buttons of the incoming and waiting call dialog: accept or
 * reject the call, replace the call in progress by the waiting one, or join
 * the waiting call with the one in progress in a conference.
 */
public class CallingUIListener implements ActionListener
{
    private CallingUI m_callingUI;

    /**
     * @param callingUI the incoming or waiting call dialog
     */
    public CallingUIListener(CallingUI callingUI)
    {
        m_callingUI = callingUI;
    }

    /**
     * Sends the request for the pressed button and updates the shown call status. The dialog is
     * always disposed afterwards, even when a request failed and its message was shown. An unknown
     * command is only logged.
     */
    public void actionPerformed(ActionEvent evt)
    {
        // The number is read before any request, so every status update refers to the call this
        // dialog shows.
        String number = m_callingUI.getPhoneNumber();
        TelephonyManager telMgr = TelephonyManager.getInstance();
        TelephonyUIManager uiMgr = TelephonyUIManager.getInstance();
        LogController.getLogController().addLogMsg("debug", "info",
                getClass().getName() + ":" + evt.getActionCommand() + " call " + number);
        try
        {
            if (evt.getActionCommand().equals("accept"))
            {
                telMgr.acceptCall();
                uiMgr.notifyStatusChange(number, 5);
            }
            else if (evt.getActionCommand().equals("reject"))
            {
                telMgr.rejectCall();
                uiMgr.notifyStatusChange(number, 6);
            }
            else if (evt.getActionCommand().equals("replace"))
            {
                // the call in progress ends, the waiting one comes in
                telMgr.acceptCall();
                // Every listed call whose number differs from the dialog's gets status 3. The
                // dialog's own number then gets 5.
                for (Iterator it = uiMgr.getCurrentCalls().iterator(); it.hasNext();)
                {
                    CallDataBO call = (CallDataBO) it.next();
                    if (!call.getNumber().equals(number))
                    {
                        uiMgr.notifyStatusChange(call.getNumber(), 3);
                    }
                }
                uiMgr.notifyStatusChange(number, 5);
            }
            else if (evt.getActionCommand().equals("conf"))
            {
                // the waiting call comes in, the call in progress is held, then both are joined
                telMgr.swapCalls();
                telMgr.makeConference();
                // Only the dialog's number is given status 4 here.
                uiMgr.notifyStatusChange(number, 4);
            }
        }
        catch (UTStateFatalException e)
        {
            // All four failures are handled alike: the message is shown, the status is left
            // unchanged, and the dialog still closes below.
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
        m_callingUI.disposeScreen();
    }
}
