/*
 * Maps text containing "voice", "fax" or "data" to code 1, 4 or 2. Later checks win when several
 * words appear, and text with no match returns null.
 */
package com.weldazo.telephony.service.utility;

public class BarringService 
{	   
    public static String getService(String telNum)
    {	
    	String barrService = null;
       	if(telNum.indexOf("voice") >= 0)
       		barrService = "1";
       	if(telNum.indexOf("fax") >= 0)
       		barrService = "4";
       	if(telNum.indexOf("data") >= 0)
       		barrService = "2";
        		
		return barrService;
	}
}
