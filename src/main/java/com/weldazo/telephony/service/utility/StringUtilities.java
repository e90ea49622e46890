package com.weldazo.telephony.service.utility;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class contains the generic utility methods used in the Telephony modules
 */

public class StringUtilities {

    /**
     * Method which replaces the occurrences of the specified old string with specified
     * new string in the input string.
     *
     * @param aInput is the original String which to be searched
     * @param aOldPattern is the old String which to be replaced
     * @param aNewPattern is the new String which replaces the old String
     * @return Full string with replaced old string to new string
     */
    public static String oldReplace(String aInput, String aOldPattern, String aNewPattern) {

        final StringBuffer result = new StringBuffer();
        //startIdx and idxOld delimit various chunks of aInput; these
        //chunks always end where aOldPattern begins
        int startIdx = 0;
        int idxOld = 0;

        // The search resumes just after each match, so matches never overlap. For example,
        // replacing "aa" in "aaa" changes only the first two characters.
        while ((idxOld = aInput.indexOf(aOldPattern, startIdx)) >= 0) {
            //grab a part of aInput which does not include aOldPattern
            result.append(aInput.substring(startIdx, idxOld));

            //add aNewPattern to take place of aOldPattern
            result.append(aNewPattern);

            //reset the startIdx to just after the current match, to see
            //if there are any further matches
            startIdx = idxOld + aOldPattern.length();
        }

        //the final chunk will go to the end of aInput
        result.append(aInput.substring(startIdx));

        return result.toString();
    }


    /**
     * This utility method groups the elements which are enclosed within the parenthesis '(' and ')'.
     *
     * @param input is the Input String consisting of comma separated elements.
     * @return Vector consisting of newly constructed elements splits by comma separator.
     */
    public static Vector getGroupedList(String input) {
        // This runs twice because matches do not overlap. One pass turns ",,," into ", ,,", and
        // the second pass turns that into ", , ,". The inserted space keeps empty fields alive,
        // since StringTokenizer skips adjacent delimiters; after trimming, each empty field
        // becomes an empty string.
        input = StringUtilities.oldReplace(input, ",,", ", ,").trim();
        input = StringUtilities.oldReplace(input, ",,", ", ,").trim();

        Vector groupedElements = new Vector();
        boolean found = false;

        // StringBuffer to get the pieces of the
        // string to be searched and would be replaced
        // with new piece when ever a match is found.
        StringBuffer strbufATCommandBuffer = new StringBuffer(input);

        // finds the opening and Closing brackets in the string
        if ((input.indexOf("(") != -1) && (input.indexOf(")") != -1) &&
          (input.indexOf(",") != -1)) {
            found = true;

            // finds the first occurrence the character ',' in given string
            int nCharFound = (new String(strbufATCommandBuffer)).indexOf(String.
              valueOf(","));
            int nStCode = 0;
            int nEnCode = 0;

            // replaces each bracketed group with '#' while one is left
            while (nCharFound != -1) {
                nStCode = 0;
                nEnCode = 0;

                // finds "(" in the input string from the position 0.
                nStCode = (new String(strbufATCommandBuffer)).indexOf(String.valueOf(
                                                                        "("), 0);
                // finds ")" in the input string from the position 0.
                nEnCode = (new String(strbufATCommandBuffer)).indexOf(")", 0);

                // adding grouped  elements between  '(' , ')' including brackets
                groupedElements.add(strbufATCommandBuffer.substring(nStCode,
                  nEnCode + 1));
                // after every grouped element find's right index  will replace with
                // replace element  with '#'.
                strbufATCommandBuffer = strbufATCommandBuffer.replace(nStCode,
                  nEnCode + 1, "#");
                // finds the next occurrence of character '('
                nCharFound = (new String(strbufATCommandBuffer)).indexOf(String.
                  valueOf("("));
            }
        } else {
            found = false;
        }

        // Each "#" token is swapped back for the next saved group in order. So "1,#,4" yields "1",
        // "(2,3)", "4".
        StringTokenizer strTokenizer = new StringTokenizer(strbufATCommandBuffer.
          toString(), ",");
        int nCnt = 0;
        int k = 0;

        Vector retVector = new Vector();

        // String which stores the current token value.
        while (strTokenizer.hasMoreTokens()) {
            k++;
            String strElement = strTokenizer.nextToken().trim();

            // if the token is equal to #
            if (strElement.equals("#")) {
                retVector.add(groupedElements.get(nCnt));
                nCnt++;
            } else {
                retVector.add(strElement);
            }
        }

        return retVector;
    }

    /**
     * Generic method will eliminates double quotes include in the string.
     *
     * @param text is the Input String which will return after eliminating double Quotes
     * @return String after eliminating double quotes
     */
    public static String removeDoubleQuotes(String text) {
        // A null input gives an empty string, not null.
        if (text == null) {
            return "";
        }

        // trim the string to eliminate briming spaces
        text = text.trim();

        if (text.equals("")) {
            return text;
        }

        // finds the position of first occurance "\"" in input string
        int start = text.indexOf("\"");
        // finds the position of last occurance "\"" in input string
        int end = text.lastIndexOf("\"");

        // Only the text between the first and the last quote is kept, and anything outside them is
        // dropped. For example, x "a" y "b" z gives a" y "b. With one quote or none, the trimmed
        // text is returned unchanged.
        if ( (start != -1) && (end != -1) && (end > start)) {
            text = text.substring(start + 1, end);
        }

        return text;
    }


}
