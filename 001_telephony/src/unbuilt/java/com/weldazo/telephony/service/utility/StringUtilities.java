package com.weldazo.telephony.service.utility;

import java.util.StringTokenizer;
import java.util.Vector;

public class StringUtilities {
	
	public StringUtilities ()
	{
	}

	public static String oldReplace(String aInput,String aOldPattern,String aNewPattern)
  {
    // Copies every chunk of aInput that lies between matches, putting aNewPattern in place of each
    // match. Matches do not overlap: replacing ",," in ",,," gives ", ,,".
    StringBuffer result = new StringBuffer();

    //startIdx and idxOld delimit various chunks of aInput; these
    //chunks always end where aOldPattern begins
    int startIdx = 0;
    int idxOld = 0;
    while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0)
    {
      //grab a part of aInput which does not include aOldPattern
      result.append( aInput.substring(startIdx, idxOld) );
      //add aNewPattern to take place of aOldPattern
      result.append( aNewPattern );

      //reset the startIdx to just after the current match, to see
      //if there are any further matches
      startIdx = idxOld + aOldPattern.length();
    }
    //the final chunk will go to the end of aInput
    result.append( aInput.substring(startIdx) );
    return result.toString();
  }
  
  /**
   * Splits a comma-separated reply into fields, keeping each parenthesised group as one field with
   * its inner commas. For example, "1,(2,3),,4" gives ["1", "(2,3)", "", "4"].
   */
  public static Vector getGroupedList(String input)
  {
	// One pass leaves runs of three or more commas partly joined (",,," becomes ", ,,"), so the
	// second pass is needed. The space keeps empty fields, which StringTokenizer would otherwise
	// drop; trimming later turns them back into "".
	input = oldReplace(input,",,",", ,").trim();
	input = oldReplace(input,",,",", ,").trim();
    Vector groupList = new Vector();
    boolean found = false;
    StringBuffer strbufATCommandBuffer= new StringBuffer(input);

    // Groups are swapped out only when "(", ")" and "," all occur. Otherwise the buffer is
    // tokenised as it is.
    if(input.indexOf("(") != -1 && input.indexOf(")") != -1 && input.indexOf(",") != -1)
    {
    	found = true;
    	int nCharFound = new String (strbufATCommandBuffer).indexOf(String.valueOf(","));
    	int nStCode = 0;
    	int nEnCode = 0;
    	
    	if(nCharFound != -1)
    	{    		
    		// replace each parenthesised group with a "#" placeholder and remember the group
    		while(nCharFound != -1)
    		{
    			nStCode = 0;
    			nEnCode = 0;    			
    			nStCode = new String (strbufATCommandBuffer).indexOf(String.valueOf("("),0);
    			nEnCode = new String (strbufATCommandBuffer).indexOf(")",0);
    			groupList.add(strbufATCommandBuffer.substring(nStCode,nEnCode+1));
    			// Each group becomes "#", so its commas no longer split tokens. Groups are taken
    			// left to right, so the n-th "#" token lines up with groupList entry n.
    			strbufATCommandBuffer = strbufATCommandBuffer.replace(nStCode,nEnCode+1,"#");
    			nCharFound = new String (strbufATCommandBuffer).indexOf(String.valueOf("("));
    		}
    	}
    }else
    	found = false;

    StringTokenizer strTokenizer = new StringTokenizer(strbufATCommandBuffer.toString(),",");
    int nCnt = 0;
    int k = 0;
    Vector retVector = new Vector();

    while(strTokenizer.hasMoreTokens())
    {
    	k++;
    	String strElement = strTokenizer.nextToken().trim();

	    if(strElement.equals("#"))
    	{
    		retVector.add(groupList.get(nCnt));
	    	nCnt++;
	    }else{
    		retVector.add(strElement);
    	}
    }
  	return retVector;
  }
  
  /**
   * Returns the text between the first and last double quote, trimmed first. For example, ' "SM" '
   * gives SM. Null gives "", and text without quotes comes back trimmed.
   */
  public static String removeDoubleQuotes(String storageType)
  {
  	if(storageType == null)
  		return "";
  		
  	storageType = storageType.trim();
  	
  	if(storageType.equals(""))
  		return storageType;
  	int start = storageType.indexOf("\"");   
  	int end = storageType.lastIndexOf("\"");
  	if( start != -1 && end != -1 )
  	{
  		storageType = storageType.substring(start+1, end);
  	}
 	  	  	
  	return storageType;
  }
}
