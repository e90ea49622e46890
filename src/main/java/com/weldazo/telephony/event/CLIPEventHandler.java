/*
 * Parses an unsolicited caller-identity line, +CLIP: number,type, into a CallEventBO and passes it
 * to the telephony UI through notifyCLIP. Lines without the prefix are logged and ignored.
 * Everything after the colon is kept and then trimmed, so a space after the colon is optional
 * here.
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

public class CLIPEventHandler implements EventHandler
{
	public void processEvent(Object eventData)
	{
		List itemList = null;
		CallEventBO callEventBO = null;

		
		LogController.getLogController();
		LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "Inside process event of CLIP" + eventData);
		// The event data must be a String; any other object fails this cast.
		String strReceivedData = (String)eventData;
		String strParsedResponse = StringUtilities.removeBeginNewLine(strReceivedData);
		strParsedResponse = StringUtilities.removeEndNewLine(strParsedResponse);
			
		itemList = new ArrayList();

		if(strParsedResponse.startsWith("+CLIP:"))
		{
			int colonIndex = strParsedResponse.indexOf(":");
			// Keeps all text after the first colon, e.g. "+CLIP: \"12345\",129" leaves "
			// \"12345\",129" before the trim below.
			String parsedResponse = strParsedResponse.substring(colonIndex+1);

			LogController.getLogController();
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "parsedResponse=" + parsedResponse);
			parsedResponse = parsedResponse.trim();
			StringTokenizer stringTokens = new StringTokenizer(parsedResponse, ",");
			
			while (stringTokens.hasMoreTokens())
			{
				itemList.add(stringTokens.nextToken());	
			}
			// At least two comma-separated fields are needed; only the first two are read, and
			// quotes are removed from the number.
			String number  = (String) itemList.get(0);
			number = number.replaceAll("\"", "");
			String type = (String) itemList.get(1);

			// Prefixes "00" for type 145 or 129 unless it is already there, so "12345" with type
			// 145 is delivered as "0012345".
			if((type.equals("145") || type.equals("129")) && !number.startsWith("00"))
			{
				number = "00"+ number;
			}
		
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "Number=" + number);
			LogController.getLogController();
			LogController.addLogMsg("debug", "info", this.getClass().getName() + ":" + "type=" + type);
			// This line carries no class field, so an empty string fills that slot of the event.
			callEventBO = new CallEventBO(number, type, "" );
			TelephonyUIManager.getInstance().notifyCLIP(callEventBO);
		}
	}
}
