/*
 * Maps a class name to a numeric code string by substring checks, where a later match overrides an
 * earlier one. Text with no match gives "999".
 */
package com.weldazo.telephony.service.utility;

public class TelClassHelper 
{	   
    public static String getClassX(String telClass)
    {	
    	String classX = "999";
       	if(telClass.indexOf("Voice") >= 0)
       		classX = "1";
       	if(telClass.indexOf("Data") >= 0)
       		classX = "2";
       	if(telClass.indexOf("FAX") >= 0)
       		classX = "4";
       	if(telClass.indexOf("SMS") >= 0)
       		classX = "8";
   	if(telClass.indexOf("sync") >= 0)
       		classX = "16";
   	// Any text containing "async" also contains "sync", so it is set to 16 first and then to 32.
   	if(telClass.indexOf("async") >= 0)
       		classX = "32";
   	if(telClass.indexOf("packet") >= 0)
       		classX = "64";
   	if(telClass.indexOf("PAD") >= 0)
       		classX = "128";
        		
		return classX;
	}
}
