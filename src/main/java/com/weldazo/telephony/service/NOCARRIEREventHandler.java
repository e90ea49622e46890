/*
 * Reacts to a NOCARRIER event on a separate thread by logging it, re-enabling the call button and
 * disabling the mute button.
 */
package com.weldazo.telephony.service;

import com.weldazo.commonlib.EventHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.ui.TelephoneCallUI;

public class NOCARRIEREventHandler extends Thread implements EventHandler
{

	Object obj = null;

	public void processEvent(Object obj)
	{
		this.obj=obj;
		// A Thread can be started only once, so each instance handles a single event.
		this.start();
	}

	public void run()
	{
		LogController logger = LogController.getLogController();
		logger.addLogMsg("debug","info",this.getClass().getName()+":"+"In NOCARRIER event handler");
		TelephoneCallUI.m_callButton.setEnabled(true);
		TelephoneCallUI.m_muteButton.setEnabled(false);			
	}
}
