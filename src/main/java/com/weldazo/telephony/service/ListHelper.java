package com.weldazo.telephony.service;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * This class is generic class added for sorting the <b>received, missed & recent calls</b>.
 * 
 */

public class ListHelper implements Comparator{

/**
 * Shared by all instances and flipped by every constructor call: the first ListHelper sorts oldest
 * first, the next newest first.
 */
private static boolean bDateAscending;

public ListHelper() {
		// To change direction of date sorting (asc/desc)
		if (!bDateAscending)
			bDateAscending = true;
		else
			bDateAscending = false;
	}
/** comparing two Objects and returns int
 * 
 * @param o1 Contact
 * 
 * @param o2 Contact
 * 
 * @return int 
 */
	public int compare(Object o1, Object o2)
	{
		int compareValue = 0;		
		
		Contact c1 = (Contact)o1;
		Contact c2 = (Contact)o2;
		
		try {
			String s1 = c1.getTime();
			String s2 = c2.getTime();		
			/* Below two condition checks added for boundary conditions */
			if(! s1.equals("") && !s2.equals("") ){
				/*below sequence of code is added to remove the negative or positive sign
				 *and what follows it from the date */
				 int pos = s1.indexOf("+");
				// Everything from the first + or - on is cut off, leaving yy/MM/dd,HH:mm:ss to
				// parse.
				if(pos == -1){
				pos = s1.indexOf("-");
				if(pos != -1){
				s1 = s1.substring(0, pos);
				} }else{
				s1 = s1.substring(0, pos);
				}
				pos = s2.indexOf("+");
				if(pos==-1){
				pos = s2.indexOf("-");
				if(pos != -1){
				s2 = s2.substring(0, pos);
				}}else{
				s2 = s2.substring(0, pos);
				}
				//Date format used to parse the call times
				SimpleDateFormat formatter = new SimpleDateFormat("yy/MM/dd,HH:mm:ss");				
				Date d1 = formatter.parse(s1);
				Date d2 = formatter.parse(s2);				
				if (bDateAscending)
					compareValue = d1.compareTo(d2);
				else
					compareValue = d2.compareTo(d1);
			    }				
		} catch (ParseException e) {
			try{
				String strErrorMessage = MessageController.getMessage("SMS_0023");
				LogController.getLogController().addLogMsg("event","error",strErrorMessage);
			}catch(Exception ex){
				
			}
		}
		
		// An empty time on either side, or a time that does not parse, makes the pair compare as
		// equal.
		return compareValue;
	}
	
	/**
	 * Returns a new instance, which flips the shared sort direction again.
	 */
	public ListHelper getComparator() {
		return new ListHelper();
	}

}
