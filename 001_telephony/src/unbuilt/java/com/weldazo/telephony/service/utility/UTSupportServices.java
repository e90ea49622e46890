/*
 * Builds a list of TELClassX entries from the "UTSupportedServices" screen resource map by giving
 * each known key a fixed code (Voice 1, Data 2, Fax 4, SMS 8) and the key's trimmed value. The
 * list is held in a public static field. Each call to getUTSupportedServices replaces it,
 * setUTSupportedServices can overwrite it, and main prints it after calling the getter.
 */
package com.weldazo.telephony.service.utility;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.TELClassX;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UTSupportServices 
{
	private static Map m_screenLabelsMap;
	private static LogController m_LogController;
	
	public static List s_stSupportServicesList;
	
	public static List getUTSupportedServices()
	{
		// A new list is made on every call, so a list an earlier caller holds is left as it was.
		// If the resource lookup throws IOException, the list returned is empty or only partly
		// filled.
		s_stSupportServicesList = new ArrayList();
		
	 	try
		{
			m_screenLabelsMap = ScreenResourceManager.getScreenElements("UTSupportedServices");
			m_LogController = LogController.getLogController();			
						
			String key = null;
			Set keys = m_screenLabelsMap.keySet();
			Iterator it = keys.iterator();
			while (it.hasNext()) 
			{
				key = (String)it.next();
				key = key.trim();
				System.out.println("KEYYYYYYYYYYYYYYYYYYYYYYY " + key);
				
				String classXName = (String)m_screenLabelsMap.get(key);
				classXName = classXName.trim();
			
				// Keys are trimmed and matched without regard to case, and any other key is
				// skipped. The list order follows the map's key order.
				if(key.equalsIgnoreCase("Voice"))
				{
					s_stSupportServicesList.add(new TELClassX("1", classXName));
				}
				else if(key.equalsIgnoreCase("Data"))
				{
					s_stSupportServicesList.add(new TELClassX("2", classXName));				
				}
				else if(key.equalsIgnoreCase("Fax"))
				{
					s_stSupportServicesList.add(new TELClassX("4", classXName));
				}
				else if(key.equalsIgnoreCase("SMS"))
				{
					s_stSupportServicesList.add(new TELClassX("8", classXName));				
				}
			}
		}
		catch (IOException e)
		{
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
	
		return s_stSupportServicesList;	
	}

	
	/**
	 * Replaces the shared list outright, so the next getUTSupportedServices call discards it
	 * again.
	 */
	public static void setUTSupportedServices(List list)
	{
		s_stSupportServicesList = list;
	}	
	

	public static void main(String args[])
	{
		UTSupportServices.getUTSupportedServices();
		
		for(int i=0; i<s_stSupportServicesList.size(); i++)
		{
			System.out.println("*** " + s_stSupportServicesList.get(i));
		}
	}
	
}
