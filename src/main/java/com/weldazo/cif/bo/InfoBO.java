package com.weldazo.cif.bo;

/**
 * Wraps the data of a request with the kind of request it is ("set" or
 * "test").
 */
public class InfoBO {

	private Object m_object;

	private String m_strType;

	/**
	 * @param obj the data of the request
	 * @param name name of the data; not used by the UT commands
	 * @param type kind of the request
	 */
	public InfoBO(Object obj, String name, String type) {
		m_object = obj;
		m_strType = type;
	}

	public Object getObject() {
		return m_object;
	}

	public String getType() {
		return m_strType;
	}
}
