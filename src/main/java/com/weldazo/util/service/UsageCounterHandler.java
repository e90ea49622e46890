package com.weldazo.util.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;

/**
 * The usage counters (iMeter) of the UT.
 */
public class UsageCounterHandler {

	/**
	 * Turns off the unsolicited events of a usage counter.
	 *
	 * @param counter "PS" (packet data) or "CS" (calls)
	 */
	public void disableIMETERUnsolic(String counter) {
		ConstantClass.Check_IMETER_unsolic = false;
		LogController.addLogMsg("debug", "info", getClass().getName() + ":"
				+ "Unsolicited usage counter events off: " + counter);
	}
}
