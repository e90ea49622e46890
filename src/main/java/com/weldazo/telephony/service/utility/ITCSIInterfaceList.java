/*
 * Hands out one lazily created shared instance. Its getITCSIInterfaceList refills one list with
 * "an" followed by seven Bluetooth names, bt0 to bt6, in that order.
 */
package com.weldazo.telephony.service.utility;

import java.util.ArrayList;
import java.util.List;

public class ITCSIInterfaceList{
	
	
	private List<String> interfaceList = new ArrayList<String>();

	private String analogue = "an";
	private String bluetoothIf1 = "bt0";
	private String bluetoothIf2 = "bt1";
	private String bluetoothIf3 = "bt2";
	private String bluetoothIf4 = "bt3";
	private String bluetoothIf5 = "bt4";
	private String bluetoothIf6 = "bt5";
	private String bluetoothIf7 = "bt6";	
	
	private static ITCSIInterfaceList m_ITCSIInterfaceList;

	public List getITCSIInterfaceList() {
		
		// Clearing first stops entries from piling up over repeated calls. Every call returns the
		// same list object, so each refill also changes what earlier callers hold.
		interfaceList.clear();
		interfaceList.add(analogue);
		interfaceList.add(bluetoothIf1);
		interfaceList.add(bluetoothIf2);
		interfaceList.add(bluetoothIf3);
		interfaceList.add(bluetoothIf4);
		interfaceList.add(bluetoothIf5);
		interfaceList.add(bluetoothIf6);
		interfaceList.add(bluetoothIf7);
	
		return interfaceList;
		
	}
	
	
	/**
	 * Creates the shared instance on the first call. Because the class has a public default
	 * constructor, other instances can still be made directly.
	 */
	public static ITCSIInterfaceList get_ITCSIInterfaceList() {
		
		if (m_ITCSIInterfaceList == null) {
			m_ITCSIInterfaceList = new ITCSIInterfaceList();
		}
		return m_ITCSIInterfaceList;
	}

}
