package com.weldazo.telephony.service.utility;

import com.weldazo.cif.service.InterfaceManager;

/**
 * This Class has Timer related methods.
 * It returns time out period and sleep Period
 */
public class Timer {
    /**
    * This method  get the Time out Period .
    * @return time out period
    */

    public static  int getTimeOutPeriod() {
        // Get InterfaceManager instance
        InterfaceManager interfaceManager = InterfaceManager.getInstance();

        // Get time out period
        return interfaceManager.getTimeOutPeriod();

    }

    /**
     * This method  get the sleep Period  .
     * @return sleep period
     */

    public static  int getSleepPeriod() {
        // Get InterfaceManager instance
        InterfaceManager interfaceManager =InterfaceManager.getInstance();

        // Get sleep period
        return interfaceManager.getWaitPeriod();

    }

}
