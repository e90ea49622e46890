/*
 * Supplies a fixed resource path prefix, "com/weldazo", through getPath.
 */
package com.weldazo.telephony.resource;

public class TELConstants
{
	public static String getPath()
	{
		return "com/weldazo";
		
	}
}
