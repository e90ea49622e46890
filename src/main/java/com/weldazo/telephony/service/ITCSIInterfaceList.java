/*
 * Supplies one shared list of interface names: the analogue name followed by seven bluetooth
 * names, eight entries in this order.
 */
package com.weldazo.telephony.service;

import java.util.ArrayList;
import java.util.List;

public class ITCSIInterfaceList {
	
	private static List interfaceList = new ArrayList();
	
	private static String analogue = "an";
	
	private static String bluetoothIf1 = "bt0";
	private static String bluetoothIf2 = "bt1";
	private static String bluetoothIf3 = "bt2";
	private static String bluetoothIf4 = "bt3";
	private static String bluetoothIf5 = "bt4";
	private static String bluetoothIf6 = "bt5";
	private static String bluetoothIf7 = "bt6";
	
	
	/**
	 * The same list object is returned on every call, so changes a caller makes are seen by later
	 * callers, and an emptied list is refilled here.
	 */
	public static List getITCSIInterfaceList()
	{
		// Fill the shared list only once so repeated calls don't duplicate entries
		if(interfaceList.isEmpty())
		{
			interfaceList.add(analogue);
			interfaceList.add(bluetoothIf1);
			interfaceList.add(bluetoothIf2);
			interfaceList.add(bluetoothIf3);
			interfaceList.add(bluetoothIf4);
			interfaceList.add(bluetoothIf5);
			interfaceList.add(bluetoothIf6);
			interfaceList.add(bluetoothIf7);
		}
		
		return interfaceList;
	}
}
