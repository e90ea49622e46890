/*
 * Builds a FunctionHandler by reflection from a terminal name and a function name. The class name
 * is this package, then the terminal, then the function, with "FunctionHandler" added when it is
 * missing. Each reflective failure is rethrown as the same exception type carrying an MMI message
 * code. The new instance is also kept in a static field.
 */
package com.weldazo.telephony.service;

import com.weldazo.commonlib.FunctionHandler;

public class FunctionHandlerFactory
{
    // Last created function handler
    private static FunctionHandler m_functionHandler;
    
    /**
     * creates the function handler for the given terminal and function
     * 
     * @param utName
     * @param function
     * @return the function handler
     * @throws ClassNotFoundException
     *             , InstantiationException, IllegalAccessException
     */
    public static FunctionHandler getFunctionHandler(String utName,
            String function) throws ClassNotFoundException,
            InstantiationException, IllegalAccessException
    {
        String strBrandName = com.weldazo.security.service.SecurityManager
                .getSecurityManager().getSessionInfo().getBrandName();
        // For any of these three session brand names, matched ignoring case, the terminal name
        // given by the caller is replaced with "Nera".
        if (strBrandName.equalsIgnoreCase("Viasat")
                || strBrandName.equalsIgnoreCase("EXPLORER 100")
                || strBrandName.equalsIgnoreCase("EXPLORER 110"))
        {
            utName = "Nera";
        }
        try
        {
           String m_strClassName = "";
            // Both forms give the same class: terminal "HNS" with "CLIP" or with
            // "CLIPFunctionHandler" yields com.weldazo.telephony.service.HNSCLIPFunctionHandler.
            if (function.indexOf("FunctionHandler") > 0)
            {
                m_strClassName = "com.weldazo.telephony.service." + utName + function;
            }
            else
            {
                m_strClassName = "com.weldazo.telephony.service." + utName + function + "FunctionHandler";
            }
            
            // The class needs a public no-argument constructor, and it must implement
            // FunctionHandler, or the cast fails.
            m_functionHandler = (FunctionHandler) Class.forName(m_strClassName)
                    .newInstance();
        }
        catch (ClassNotFoundException e1)
        {
            throw new ClassNotFoundException("MMI_9002");
        }
        catch (InstantiationException e2)
        {
            throw new InstantiationException("MMI_9016");
        }
        catch (IllegalAccessException e3)
        {
            throw new IllegalAccessException("MMI_9017");
        }
        return m_functionHandler;
    }
}
