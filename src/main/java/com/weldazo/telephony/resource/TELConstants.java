package com.weldazo.telephony.resource;

public class TELConstants
{
	public static String getPath()
	{
		String path = "com/weldazo";
		return path;
		
	}
}
