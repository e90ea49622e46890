/*
 * Builds interface names from one lazily created instance: an0, an1 and isdn1 always, with isdn2
 * added only for one brand name in the session info, compared without regard to case.
 */
package com.weldazo.telephony.service.utility;

import java.util.ArrayList;
import java.util.List;

public class TT700ITCSIInterfaceList
{
	private List interfaceList = new ArrayList();

	private String analogue0 = "an0";
	private String analogue1 = "an1";
	private String isdn1 = "isdn1";
	private String isdn2 = "isdn2";

	private static TT700ITCSIInterfaceList m_TT700ITCSIInterfaceList;
	
	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private TT700ITCSIInterfaceList()
	{
		
	}
	
	public static TT700ITCSIInterfaceList getInstance()
	{
		if (m_TT700ITCSIInterfaceList == null)
			m_TT700ITCSIInterfaceList = new TT700ITCSIInterfaceList();

		return m_TT700ITCSIInterfaceList;
	}

	public List getITCSIInterfaceList()
	{
		String strBrandName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
		// The same list is cleared and refilled on each call, so lists held by earlier callers
		// change too.
		interfaceList.clear();
		interfaceList.add(analogue0);
		interfaceList.add(analogue1);
		interfaceList.add(isdn1);
		if(strBrandName.equalsIgnoreCase("EXPLORER 700"))
			interfaceList.add(isdn2);
		return interfaceList;

	}

}
