/*
 * Receives a CONNECT event, stores its object and starts this thread, whose run method does
 * nothing.
 */
package com.weldazo.telephony.service;

import com.weldazo.commonlib.EventHandler;

public class CONNECTEventHandler extends Thread implements EventHandler
{
	  Object obj = null;

  public void processEvent(Object obj)
  {
	  this.obj = obj;
	  this.start();
  }
  
  @Override
  public void run()
  {
	  // The CONNECT event needs no processing
  }

}
