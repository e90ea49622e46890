package com.weldazo.commonlib;

/**
 * Handles an unsolicited event of the UT.
 */
public interface EventHandler {

	/**
	 * @param eventData the line the UT sent
	 */
	public void processEvent(Object eventData);
}
