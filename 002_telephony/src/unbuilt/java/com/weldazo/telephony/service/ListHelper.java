/*
 * Orders Contact records by the date in their time strings, for use as a Comparator when sorting
 * call lists. The sort direction lives in a static flag shared by every instance and flips on each
 * construction. Successive comparators therefore alternate between ascending and descending, and
 * the first one created sorts ascending.
 */
package com.weldazo.telephony.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class ListHelper implements Comparator
{
	
	private static boolean bDateAscending = false;
	
	public ListHelper()
	{
		if(bDateAscending==false)
		{
			bDateAscending = true;
		}
		else
		{
			bDateAscending = false;
		}
	}

    /**
     * Cuts each time at its first plus sign, or at its first minus if there is none, then parses
     * it as yy/MM/dd,HH:mm:ss. For example, 21/03/05,10:15:00+04 becomes 21/03/05,10:15:00. A
     * blank time on either side makes the pair equal (0). A parse failure also returns 0 and logs
     * message SMS_0023, with any logging error ignored.
     */
    public int compare(Object o1, Object o2)
    {
    	int compareValue = 0;
        Contact c1 = (Contact) o1;
        Contact c2 = (Contact) o2;
        try 
        {
            String s1 = c1.getTime();
           
            String s2 = c2.getTime();
            if(s1.equals("") || s2.equals(""))
            	return compareValue;
            int pos = s1.indexOf("+");
            if(pos == -1)
            {
            	pos = s1.indexOf("-");
            	if(pos != -1)
            	{
            		s1 = s1.substring(0,pos);
            	}
            }
            else
            {
            	s1 = s1.substring(0,pos);
            }
            
            pos = s2.indexOf("+");
            if(pos == -1)
            {
            	pos = s2.indexOf("-");
            	if(pos != -1)
            	{
            		s2 = s2.substring(0,pos);
            	}
            }
            else
            {
            	s2 = s2.substring(0,pos);
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd,HH:mm:ss");
            Date d1 = formatter.parse(s1);  
            Date d2 = formatter.parse(s2);  
            // The static flag is read on every call, so creating another ListHelper during a sort
            // changes the order mid-sort.
            if(!bDateAscending)
            {
            	compareValue = d2.compareTo(d1);            	
            }
            else
            {
            	compareValue = d1.compareTo(d2);
            }
        } 
        catch (ParseException e)
        {
			String strErrorMessage = "";
			try
			{
				strErrorMessage = MessageController.getMessage("SMS_0023");
			    LogController.getLogController().addLogMsg("event","error", strErrorMessage);
			} 
			catch (Exception e1)
			{
				
			}
        }
        return compareValue;
    }
    
    //call this method to get an instance of the comparator
    public ListHelper getComparator()
    {
        return new ListHelper();
    }

	


}
