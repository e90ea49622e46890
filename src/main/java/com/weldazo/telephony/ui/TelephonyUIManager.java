package com.weldazo.telephony.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallDataBO;
import com.weldazo.telephony.bo.CallEventBO;
import com.weldazo.telephony.bo.CurrentCallInfo;
import com.weldazo.telephony.service.TelephonyManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Keeps the calls going on at a UT with in-call services (incoming, waiting,
 * in progress, held, in a conference) and hands every change to the
 * telephony screen on the Swing thread. While calls are on, it follows the
 * calls the UT reports (+CLCC), so that a call the far end ends is cleared.
 */
public class TelephonyUIManager
{
    /** States of a call, as the headset panel shows them */
    private static final int TOBEANSWERED = 0;
    /**
     * WAITING also marks a held call: HOLD, SWAP and a held +CLCC state all set it.
     */
    private static final int WAITING = 1;
    private static final int CONFERENCE = 4;
    private static final int INPROGRESS = 8;

    /** Actions of notifyStatusChange, as the call menus send them */
    private static final int HOLD = 1;
    private static final int MUTE = 2;
    private static final int HANGUP = 3;
    private static final int CONF = 4;
    private static final int ACCEPT = 5;
    private static final int REJECT = 6;
    private static final int SWAP = 7;

    /** Time between two looks at the calls of the UT, in milliseconds */
    private static final int CALL_CHECK_PERIOD = 2000;

    /** Time a StatusUpdateHelper takes to end (it looks every 3 s), in milliseconds */
    private static final int DURATION_RESTART_DELAY = 3500;

    private static TelephonyUIManager s_telephonyUIManager;

    /** The calls going on, CallDataBO */
    private List m_calls = new ArrayList();

    /** The telephony screen of the LaunchPad */
    private TelephonyUIHandler m_uiHandler;

    private boolean m_bCallMonitorOn;

    /** Starts the call durations once the running ones ended */
    private Timer m_durationTimer;

    /**
     * Synchronized so that two threads calling this at once still get one shared instance.
     */
    public static synchronized TelephonyUIManager getInstance()
    {
        if (s_telephonyUIManager == null)
        {
            s_telephonyUIManager = new TelephonyUIManager();
        }
        return s_telephonyUIManager;
    }

    /**
     * @param uiHandler the telephony screen the changes are handed to
     */
    public void setTelephonyUIHandler(TelephonyUIHandler uiHandler)
    {
        // This must be set before the first call event, because the Swing updates call it without
        // a null check.
        m_uiHandler = uiHandler;
    }

    /**
     * @return the calls going on (CallDataBO), never null
     */
    public synchronized List getCurrentCalls()
    {
        // This returns a copy, so callers can iterate over it without the lock while the monitor
        // thread removes ended calls.
        return new ArrayList(m_calls);
    }

    public synchronized boolean isCallOn()
    {
        return !m_calls.isEmpty();
    }

    /**
     * An incoming call. The UT repeats +CLIP while the call rings: a call
     * that is known already is left as it is. The call is added on the Swing
     * thread, with its panel.
     */
    public void notifyCLIP(final CallEventBO callEventBO)
    {
        onSwingThread(new Runnable() {
            public void run() {
                // A null result means the number is already known, for example a repeated +CLIP,
                // and then nothing is shown again.
                CallDataBO call = addIncomingCall(callEventBO);
                if (call != null)
                {
                    m_uiHandler.notifyCLIP(call);
                    statusUpdated();
                    CallingUI.getInstance().showCurrentCallScreen(call.getNumber());
                }
            }
        });
    }

    /**
     * A call waiting while a call is in progress.
     */
    public void notifyCCWA(final CallEventBO callEventBO)
    {
        onSwingThread(new Runnable() {
            public void run() {
                CallDataBO call = addIncomingCall(callEventBO);
                if (call != null)
                {
                    m_uiHandler.notifyCCWA(call);
                    statusUpdated();
                    CallingUI.getInstance().showWaitingCallScreen(call.getNumber());
                }
            }
        });
    }

    /**
     * A call the user made from the headset panel.
     *
     * @param type "145" for an international number, else "129"
     */
    public void notifyNewCallStarted(String number, String type)
    {
        CallDataBO call = new CallDataBO(number, type);
        // The status is set before the call is listed, so its start time is set as soon as it
        // appears.
        setStatus(call, INPROGRESS);
        synchronized (this)
        {
            m_calls.add(call);
        }
        callsChanged();
    }

    /**
     * What the user did to a call: 1 hold, 2 mute, 3 hang up, 4 conference,
     * 5 accept, 6 reject (or the call failed), 7 swap.
     */
    public void notifyStatusChange(String number, int action)
    {
        synchronized (this)
        {
            CallDataBO call = findCall(m_calls, number);
            // HOLD and SWAP ignore the number and flip every call. For example, a call in progress
            // and a held call trade places, and a conference goes on hold.
            if (action == HOLD || action == SWAP)
            {
                // the calls in progress go on hold, the held or waiting ones come in
                for (Iterator it = m_calls.iterator(); it.hasNext();)
                {
                    CallDataBO each = (CallDataBO) it.next();
                    boolean on = each.getCallStatus() == INPROGRESS
                            || each.getCallStatus() == CONFERENCE;
                    setStatus(each, on ? WAITING : INPROGRESS);
                }
            }
            else if (action == CONF)
            {
                // the call joins the conference of the call in progress
                for (Iterator it = m_calls.iterator(); it.hasNext();)
                {
                    CallDataBO each = (CallDataBO) it.next();
                    // Only the named call is marked CONFERENCE; every other call, held ones
                    // included, becomes in progress. When the number is unknown, all calls become
                    // in progress.
                    setStatus(each, each == call ? CONFERENCE : INPROGRESS);
                }
            }
            else if (call != null && action == MUTE)
            {
                call.toggleMuteStatus();
            }
            else if (call != null && action == ACCEPT)
            {
                setStatus(call, INPROGRESS);
            }
            else if (action == HANGUP || action == REJECT)
            {
                // An unknown number gives a null call, which matches nothing in the list, so the
                // list stays as it is.
                m_calls.remove(call);
            }
        }
        // This runs outside the lock, because it takes the lock itself and posts work to the Swing
        // thread.
        callsChanged();
    }

    public synchronized void clearCallList()
    {
        m_calls.clear();
    }

    /** @return the new call, or null when the call is known */
    private synchronized CallDataBO addIncomingCall(CallEventBO callEventBO)
    {
        if (findCall(m_calls, callEventBO.getNumber()) != null)
        {
            return null;
        }
        CallDataBO call = new CallDataBO(callEventBO);
        call.updateStatus(TOBEANSWERED);
        m_calls.add(call);
        // The lock is held here, because the monitor flag and the list must be read together.
        startCallMonitor();
        return call;
    }

    private static void setStatus(CallDataBO call, int status)
    {
        // The start time is set once, at the first state that is not ringing. Later changes, even
        // back to TOBEANSWERED, keep it.
        if (status != TOBEANSWERED && call.getStartTime() == 0)
        {
            call.setStartTime();
        }
        call.updateStatus(status);
    }

    private void callsChanged()
    {
        synchronized (this)
        {
            // startCallMonitor must run under the lock that the monitor uses to clear its flag.
            startCallMonitor();
        }
        onSwingThread(new Runnable() {
            public void run() {
                statusUpdated();
            }
        });
    }

    /** Shows the calls; runs on the Swing thread */
    private void statusUpdated()
    {
        m_uiHandler.notifyCallStatusUpdated();
        CallingUI callingUI = CallingUI.getInstance();
        CallDataBO shown = findCall(getCurrentCalls(), callingUI.getPhoneNumber());
        // The incoming-call screen stays up only while its number is still ringing.
        if (shown == null || shown.getCallStatus() != TOBEANSWERED)
        {
            callingUI.disposeScreen();
        }
        restartDurations();
    }

    /**
     * Restarts the durations of the calls in progress: the running
     * StatusUpdateHelper ends, then a new one starts for the calls as they are.
     */
    private void restartDurations()
    {
        // Setting the flag to false tells the running StatusUpdateHelper to end. The 3.5 s delay
        // is longer than its 3 s look, so it ends before the next one starts.
        HeadsetDiallingPanel.m_bDurationThread = false;
        if (m_durationTimer != null)
        {
            // With many changes in a row, only the last timer fires, so one helper starts.
            m_durationTimer.stop();
        }
        m_durationTimer = new Timer(DURATION_RESTART_DELAY, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // All calls may have ended during the delay.
                if (isCallOn())
                {
                    HeadsetDiallingPanel.m_bDurationThread = true;
                    new StatusUpdateHelper(InCallTelephonyTab.getInstance().getHeadsetpanel());
                }
            }
        });
        m_durationTimer.setRepeats(false);
        m_durationTimer.start();
    }

    /** While calls are on, takes their states from the UT now and then */
    private void startCallMonitor()
    {
        // At most one monitor thread runs. The caller holds the lock.
        if (m_bCallMonitorOn || m_calls.isEmpty())
        {
            return;
        }
        m_bCallMonitorOn = true;
        Thread monitor = new Thread("Call monitor") {
            public void run() {
                while (true)
                {
                    try
                    {
                        Thread.sleep(CALL_CHECK_PERIOD);
                    }
                    catch (InterruptedException e)
                    {
                        return;
                    }
                    synchronized (TelephonyUIManager.this)
                    {
                        // The flag is cleared under the same lock as the empty check. A call added
                        // after this finds the flag false and starts a new monitor.
                        if (m_calls.isEmpty())
                        {
                            m_bCallMonitorOn = false;
                            return;
                        }
                    }
                    try
                    {
                        // The UT is read outside the lock, so call events and the Swing thread are
                        // not held up while it answers.
                        if (followUT(TelephonyManager.getInstance().getCurrentCalls()))
                        {
                            callsChanged();
                        }
                    }
                    catch (Exception e)
                    {
                        // A failed read only skips this round, and the calls keep their states.
                        LogController.getLogController().addLogMsg("debug", "error",
                                getClass().getName() + ":" + "Current calls not read: " + e.getMessage());
                    }
                }
            }
        };
        // A daemon thread does not keep the JVM from exiting.
        monitor.setDaemon(true);
        monitor.start();
    }

    /**
     * Takes the states of the calls from the calls the UT reports; a call the
     * UT no longer has ended.
     *
     * @param utCalls CurrentCallInfo of each call of the UT
     * @return true when a call changed
     */
    private synchronized boolean followUT(List utCalls)
    {
        boolean changed = false;
        for (Iterator it = m_calls.iterator(); it.hasNext();)
        {
            CallDataBO call = (CallDataBO) it.next();
            CurrentCallInfo utCall = null;
            for (Iterator ut = utCalls.iterator(); ut.hasNext();)
            {
                CurrentCallInfo each = (CurrentCallInfo) ut.next();
                // When several UT calls match, the last one wins.
                if (sameNumber(each.getNumber(), call.getNumber()))
                {
                    utCall = each;
                }
            }
            if (utCall == null)
            {
                // Removing through the iterator keeps the loop valid while the list shrinks.
                it.remove();
                changed = true;
                continue;
            }
            // +CLCC states: 0 active, 1 held, 2 dialling, 3 alerting, 4 incoming, 5 waiting
            int status = utCall.getState() == 1 ? WAITING
                    : utCall.getState() >= 4 ? TOBEANSWERED
                    : call.getCallStatus() == CONFERENCE ? CONFERENCE : INPROGRESS;
            // States 2 and 3 count as in progress, and a call marked CONFERENCE keeps that mark
            // while it is active. For example, state 1 gives WAITING and state 5 gives
            // TOBEANSWERED.
            if (status != call.getCallStatus())
            {
                setStatus(call, status);
                changed = true;
            }
        }
        return changed;
    }

    private static CallDataBO findCall(List calls, String number)
    {
        for (Iterator it = calls.iterator(); it.hasNext();)
        {
            CallDataBO call = (CallDataBO) it.next();
            if (sameNumber(call.getNumber(), number))
            {
                return call;
            }
        }
        return null;
    }

    /** Numbers are the same without their international prefix ("+" or "00") */
    private static boolean sameNumber(String number1, String number2)
    {
        // "+4412", "004412" and "4412" all match. Null never matches, not even null with null.
        return number1 != null && number2 != null
                && number1.replaceFirst("^\\+|^00", "").equals(number2.replaceFirst("^\\+|^00", ""));
    }

    private static void onSwingThread(Runnable update)
    {
        // This always queues, even on the Swing thread, so the update runs after the current
        // event.
        SwingUtilities.invokeLater(update);
    }
}
