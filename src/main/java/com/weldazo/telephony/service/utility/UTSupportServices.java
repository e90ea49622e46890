package com.weldazo.telephony.service.utility;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.TELClassX;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is to read the supported services from the screen resources
 * and set it in the TELClassX objects.
 *
 */
public class UTSupportServices {

    /**
     * Stores the service labels and values read from the screen resources.
     * This map is used to set the Supported services information
     * to TELClassX objects.
     */
    private static Map m_screenLabelsMap;

    public static List s_stSupportServicesList;


    /**
     * Method which is used to set the Supported Services information from
     * the screen resources to TELClassX objects.
     * If a service is added in the resources, then corresponding key must
     * be added in the following if chain to set the service parameters to
     * that service label.
     *
     * @return Complete UT Supported services information
     */
    public static List getUTSupportedServices() {

        // The list is replaced on every call, so a list returned earlier or passed to
        // setUTSupportedServices is never modified here.
        s_stSupportServicesList = new ArrayList();

        try {

            m_screenLabelsMap = ScreenResourceManager.getScreenElements(
              "UTSupportedServices");

            //Set of Keys
            Set keys = m_screenLabelsMap.keySet();
            //Iterator will iterate the keys
            Iterator it = keys.iterator();
                    // This method returns true if the iteration has more elements
            while (it.hasNext()) {

                    // Returns the next element in the iteration.
            String key = (String) it.next();
            // Keys and values are trimmed, and keys are matched ignoring case, so spacing or case
            // in the resources does not stop a match.
            key = key.trim();
            LogController.getLogController();
            LogController.addLogMsg("debug","info",
                        UTSupportServices.class.getName()+":"+
                        "KEYYYYYYYYYYYYYYYYYYYYYYY "+key);
            String classXName = (String) m_screenLabelsMap.get(key);
            classXName =classXName.trim();

            // Only Voice, Data, Fax and SMS produce entries; any other key is skipped. The list
            // order follows the map's key iteration order.
            if (key.equalsIgnoreCase("Voice")) {
                s_stSupportServicesList.add(new TELClassX("1", classXName));
            }else
                if (key.equalsIgnoreCase("Data")) {
                    s_stSupportServicesList.add(new TELClassX("2",classXName));
                }else
                    if (key.equalsIgnoreCase("Fax")){
                        s_stSupportServicesList.add(new TELClassX("4",classXName));
                    }else
                        if (key.equalsIgnoreCase("SMS")){
                            s_stSupportServicesList.add(new TELClassX("8",classXName));
                        }
            } // End of while loop
      } catch (IOException e) {
        // After an IOException the list keeps only the entries added before the failure, and may
        // be empty.
        MessageHandler.displayMessage("MMI_9005");
      }

      return s_stSupportServicesList;
    }

    /**
     * Sets the UT supported service list.
     *
     * @param list is the supported UT supported services.
     */
    public static void setUTSupportedServices(List list){
        s_stSupportServicesList = list;
    }
}
