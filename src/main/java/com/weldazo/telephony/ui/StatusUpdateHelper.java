/*
 * Every three seconds, writes the elapsed time of the current call, and of a conference call if
 * there is one, into its HeadsetDiallingPanel. The constructor reads the current calls from
 * TelephonyUIManager and starts the thread itself. The loop runs while the panel's
 * m_bDurationThread flag is true, and stopThread clears that flag.
 */
package com.weldazo.telephony.ui;

import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallDataBO;

import java.util.List;

public class StatusUpdateHelper implements Runnable
{

	HeadsetDiallingPanel m_parent;
	String m_strtime="";
	String m_strtime1="";
	long m_nstartTime=0;
	String m_strChangeTime="";
	String m_strNumber="";
	String m_strConfNumber="";
	long m_nconfStartTime=0;
	long m_nmiliseconds;
	boolean m_bInconf=false;
	
	public StatusUpdateHelper(HeadsetDiallingPanel panel)
	{	
		this.m_parent =panel;
		TelephonyUIManager mgr=TelephonyUIManager.getInstance();
		List lst=mgr.getCurrentCalls();
		CallDataBO bo=null;
		m_bInconf=false;
		if(lst.size()==1)
		{
		
			bo=(CallDataBO)lst.get(0);
			// With one call, it is tracked only for status 8, 4, 1 or 5; otherwise the number and
			// start time keep their defaults.
			if(bo.getCallStatus()==8 || bo.getCallStatus()==4 || bo.getCallStatus()==1 || bo.getCallStatus()==5)
			{
			m_strNumber=bo.getNumber();
			m_nstartTime=bo.getStartTime();			
			}
		}
		else if(lst.size()==2)
		{
			for(int i=0;i<lst.size();i++)
			{			
				bo=(CallDataBO)lst.get(i);
				// With two calls, status 8 marks the main call, and 4, 1 or 5 marks the conference
				// call.
				if(bo.getCallStatus()==8)
				{
					m_strNumber=bo.getNumber();
					m_nstartTime=bo.getStartTime();
				}
				else if(bo.getCallStatus()==4 || bo.getCallStatus()==1 || bo.getCallStatus()==5)
				{
					m_bInconf=true;
					m_strConfNumber=bo.getNumber();
					m_nconfStartTime=bo.getStartTime();					
				}
			}

		}
					
		Thread t=new Thread(this);		
		t.start();
	}
	
	public void run()
	{
		while(m_parent.m_bDurationThread)
		{	
			// Both strings restart from the label on each pass, so times do not pile up.
			m_strtime=(String)m_parent.m_hmScreenLabels.get("Duration")+":";
			m_strtime1=(String)m_parent.m_hmScreenLabels.get("Duration")+":";	
			long stime=System.currentTimeMillis();		
			long diff;			
				diff=stime-m_nstartTime;
				m_strtime=m_strtime+millisecondsToString(diff);
				
				LogController.getLogController();
				LogController.addLogMsg("debug", "info", getClass().getName()+":"+" number answered to update is.."+m_strNumber);
				
				m_parent.updateDuration(m_strNumber,m_strtime);
				if(m_bInconf)
				{
					long diff1=stime-m_nconfStartTime;
					m_strtime1=m_strtime1+millisecondsToString(diff1);
					m_parent.updateDuration(m_strConfNumber,m_strtime1);
				}
			try
			{
				// The flag is checked only after this 3-second sleep, so stopping can take up to 3
				// seconds.
				Thread.sleep(1000*3);
			} 
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
			
	}
	public void stopThread()
	{
		m_parent.m_bDurationThread=false;
		
	}
	public static String millisecondsToString(long time)
	{
	   // For example, 3723045 gives 45 ms, 3 s, 2 min and 1 h, which is formatted as
	   // "01:02:03.045". Hours wrap at 24.
	   int milsec = (int)(time%1000);
	   int sec = (int)(time/1000%60);
	   int min = (int)(time/60000%60);
	   int hr = (int)(time/(3600000)%24);	
	   
	   String strMilsec = (milsec < 10 ? ("00" + milsec) : (milsec < 100 ? "0" + milsec : "" + milsec));
	   String strSec = (sec < 10 ? "0" + sec : "" + sec);
	   String strMin = (min < 10 ? "0" + min : "" + min);
	   String strHr = (hr < 10 ? "0" + hr : "" + hr);
	  
	   return strHr +":"+strMin +":"+strSec+"."+strMilsec;
	}
}
