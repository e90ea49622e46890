/*
 * Parses an unsolicited call-waiting line of the form +CCWA: number,type,class into a CallEventBO
 * and hands it to the telephony UI through notifyCCWA. Input that lacks the prefix is logged and
 * then dropped without any notification.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallEventBO;
import com.weldazo.telephony.ui.TelephonyUIManager;
import com.weldazo.util.service.StringUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CCWAEventHandler implements EventHandler
{
	public void processEvent(Object eventData)
	{
		List itemList = null;
		CallEventBO callEventBO = null;

		
		LogController.getLogController();
		LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "Inside process event of CCWA");
		// The event data must be a String; any other object fails this cast with
		// ClassCastException.
		String strReceivedData = (String)eventData;
		String strParsedResponse = StringUtilities.removeBeginNewLine(strReceivedData);
		strParsedResponse = StringUtilities.removeEndNewLine(strParsedResponse);
			
		itemList = new ArrayList();

		if(strParsedResponse.startsWith("+CCWA:"))
		{
			int colonIndex = strParsedResponse.indexOf(":");
			
		
			// Skips the colon and the one character after it, so the payload is expected to have
			// exactly one separator character after the colon.
			String parsedResponse = strParsedResponse.substring(colonIndex+2);
			parsedResponse = parsedResponse.trim();

			StringTokenizer stringTokens = new StringTokenizer(parsedResponse, ",");
			
			while (stringTokens.hasMoreTokens())
			{
				itemList.add(stringTokens.nextToken());	
			}
			// At least three comma-separated fields are needed, or get throws
			// IndexOutOfBoundsException; any fields after the third are ignored.
			String number  = (String) itemList.get(0);
			number = number.trim().replaceAll("\"", "");
			String type = (String) itemList.get(1);
			type = type.trim();
			// For example, "12345" with type 129 becomes "0012345", while "0012345" is left as it
			// is; any other type keeps the number as sent.
			if((type.equals("145") || type.equals("129")) && !number.startsWith("00"))
			{
				number = "00"+ number;
			}
			String classtype = (String) itemList.get(2);

			callEventBO = new CallEventBO(number, type, classtype);
			TelephonyUIManager.getInstance().notifyCCWA(callEventBO);
		}
	}
}
