/*
 * Supplies a fixed list of eleven interface identifiers: two analogue, seven bluetooth and two
 * ISDN.
 */
package com.weldazo.telephony.service;

import java.util.ArrayList;
import java.util.List;

public class TT700ITCSIInterfaceList {

	/**
	 * One static list is shared by all callers, and every call refills and returns this same
	 * instance. A caller that changes the returned list therefore changes what other holders see
	 * until the next call.
	 */
	private static List interfaceList = new ArrayList();
	
	private static String analogue0 = "an0";
	private static String analogue1 = "an1";
	private static String bluetoothIf1 = "bt0";
	private static String bluetoothIf2 = "bt1";
	private static String bluetoothIf3 = "bt2";
	private static String bluetoothIf4 = "bt3";
	private static String bluetoothIf5 = "bt4";
	private static String bluetoothIf6 = "bt5";
	private static String bluetoothIf7 = "bt6";
	private static String isdn1 = "isdn1";
	private static String isdn2 = "isdn2";
	
	public static List getITCSIInterfaceList()
	{
		// Rebuild the list so repeated calls do not accumulate duplicates
		interfaceList.clear();
		// The order is fixed (analogue, then bluetooth, then ISDN), so each identifier keeps the
		// same index across calls.
		interfaceList.add(analogue0);
		interfaceList.add(analogue1);
		interfaceList.add(bluetoothIf1);
		interfaceList.add(bluetoothIf2);
		interfaceList.add(bluetoothIf3);
		interfaceList.add(bluetoothIf4);
		interfaceList.add(bluetoothIf5);
		interfaceList.add(bluetoothIf6);
		interfaceList.add(bluetoothIf7);
		interfaceList.add(isdn1);
		interfaceList.add(isdn2);
		
		
		return interfaceList;
	}
}
