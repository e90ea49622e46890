/*
 * Holds two static boolean flags, called and muted, that any code can set and read; both start
 * false and keep the last value set.
 */
package com.weldazo.telephony.service;

public class CallMonitor 
{
    private static boolean s_bIsCalled = false;
    private static boolean s_bIsMute = false;
    
    public static void setCalled(boolean status)
    {
        s_bIsCalled = status;
    }
    public static void setMuted(boolean mute)
    {
        s_bIsMute = mute;
    }
    
    public static boolean getCalledStatus()
    {
        return s_bIsCalled;
    }
    
    public static boolean getMuteStatus()
    {
        return s_bIsMute;
    }

   
}
