/*
 * Holds one call's number and type, plus a status code, start time and mute flag that are updated
 * later; start time stays 0 until setStartTime runs.
 */
package com.weldazo.telephony.bo;

public class CallDataBO extends CallEventBO {

	String number = "";
	String call_type = "";
	long start_time = 0;
	int call_status = 0;
	boolean muteStatus = false;

	/**
	 * Copies the event's number type, not its class type, into call_type; the inherited fields
	 * stay empty.
	 */
	public CallDataBO(CallEventBO objCallEventBO) {
		number = objCallEventBO.getNumber();
		call_type = objCallEventBO.getNumberType();
	}

	public CallDataBO(String num, String cll_typ) {
		number = num;
		call_type = cll_typ;
	}

	@Override
	public String getNumber() {
		return number;
	}

	public String getCallType() {
		return call_type;
	}

	public long getStartTime() {
		return start_time;
	}

	public int getCallStatus() {
		return call_status;
	}
	@Override
	public String toString(){
		return number;
	}

	public void updateStatus(int state) {
		this.call_status = state;
	}

	public void setStartTime() {
		this.start_time = System.currentTimeMillis();
	}

	/**
	 * Flips the flag, so two calls restore the previous value.
	 */
	public void toggleMuteStatus() {
		if (muteStatus)
			muteStatus = false;
		else
			muteStatus = true;
	}
	
	public boolean getMuteStatus()
	{
		return muteStatus;
	}
}
