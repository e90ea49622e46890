package com.weldazo.telephony.bo;

public class TELClassX {
	private String m_strClassXName;
	private String m_strClassXValue;	

	/**
	 * This is constructor with value for class field 
	 * @param ClassX
	 * @param ClassXname
	 */
	public TELClassX(String ClassX,String ClassXname) 	{
		// The argument order is value first, then name, which is the reverse of the field order.
		this.m_strClassXName = ClassXname ;
		this.m_strClassXValue = ClassX;
	}

	/**
	 * Getter method 
	 * @return
	 */
	public String getClassX() 
	{
		return m_strClassXValue;		
	}
	
	public String getClassXName() 
	{
		return m_strClassXName;		
	}

	@Override
	public String toString()
	{
		// Returns the display name, the same string TelephonyDataModelBo.setM_strClass stores.
		return m_strClassXName;
	}
	
}
