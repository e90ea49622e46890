package com.weldazo.telephony.ui;

import com.weldazo.telephony.bo.InterfaceConfig;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPad;
import com.weldazo.telephony.bo.IACLIDInfo;
import com.weldazo.telephony.service.AVInterfaceServiceHandler;
import com.weldazo.telephony.service.NeraInterfaceServiceHandler;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * This class handles the action performed on
 * Radio Button's and Buttons in the AV Interface Status Tab.
 */
public class AVInterfaceStatusEventHandler implements ActionListener
{

  /* NeraInterfaceServiceHandler instance.
   * To get the responses from UT for set operation
   */
  private NeraInterfaceServiceHandler m_neraInterfaceSH;

  /* AVInterfaceServiceHandler instance.
   * To get and set the line protocol of the UT
   */
  private AVInterfaceServiceHandler m_avInterfaceSH;

  //AVInterfaceStatusTab instance
  private AVInterfaceStatusTab m_avInterfaceStatusTab;

  /** Map instance, for labels set and their values*/
  private Map m_screenLabelsHashMap;

  /* A boolean variable to show the success message
   * only once per request.
   */
  private boolean m_bMessageFlag;

  private static LogController s_LogController = getLogger();

  ImageIcon icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
		    "com/weldazo/startup/resource/images/Info.gif"));

  /* Boolean variable to prevent the multiple save from single save button*/
  private boolean m_bApplySaveFlag;

  private static LogController getLogger(){
      return LogController.getLogController();
  }

  /**
   * Constructor for the class. Initializes the NeraInterfaceServiceHandler, AVInterfaceServiceHandler and AVInterfaceStatusTab objects.
   *
   * @param aVInterfaceStatusTab AVInterfaceStatusTab instance
   */
  public AVInterfaceStatusEventHandler( AVInterfaceStatusTab aVInterfaceStatusTab )
  {
    m_avInterfaceStatusTab = aVInterfaceStatusTab;

    m_neraInterfaceSH = new NeraInterfaceServiceHandler();
    m_avInterfaceSH = new AVInterfaceServiceHandler();

    // Get the map instance for labels from the ScreenResourceManager class
    try
    {
      // If the labels cannot be loaded, the message is shown and construction continues with the
      // map left null.
      m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("AVInterfaceStatusTab");
    }
    catch (FileNotFoundException e)
    {
      MessageHandler.displayMessage(e.getMessage());
    }
    catch (MissingResourceException e)
    {
      MessageHandler.displayMessage(e.getMessage());
    }
  }


  /**
   * This method is responsible to handle the event when mouse clicks on the control
   */
  public void actionPerformed(ActionEvent evt)
  {
    // Apply clears m_bApplySaveFlag and then always sends the request.
    if(evt.getActionCommand().equals("Apply"))
    {

      if( StartupManager.isConnectionAvailable() )
      {
        m_bApplySaveFlag=false;
        prepareRequest();
      }
      else
      {
        MessageHandler.displayMessage("CIF_0002");
      }
    }
    else if (evt.getActionCommand().equals("Save"))
    {

      if( StartupManager.isConnectionAvailable() )
      {
        // Save sends only when m_bApplySaveFlag is false; when it is set, Save just clears it.
        if(m_bApplySaveFlag)
          m_bApplySaveFlag=false;
        else
          prepareRequest();
      }
      else
      {
        MessageHandler.displayMessage("CIF_0002");
      }
      // The window closes after Save whether or not a connection existed or the request succeeded.
      m_avInterfaceStatusTab.getTelephonyWindow().close();
    }
    else if (evt.getActionCommand().equals("Cancel"))
    {
      m_avInterfaceStatusTab.getTelephonyWindow().close();
    }
    else if(evt.getActionCommand().equals("CurrValues"))
    {

      if( StartupManager.isConnectionAvailable() )
      {
        // The wait cursor is reset below on every path, including a null response.
        m_avInterfaceStatusTab.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
        //send the request to get the current line protocol
        UTResponse response = sendRequest();
        if( response != null )
        {
          if( response.hasErrors() )
          {
            MessageHandler.displayMessage((String)response.getError());
          }
          else
          {
            String info = (String)response.getResponse();
            m_avInterfaceStatusTab.refresh(info);
          }
        }

        m_avInterfaceStatusTab.setCursor( null );
      }
      else
      {
        MessageHandler.displayMessage("CIF_0002");
      }
    }
    // These checks sit outside the else-if chain. They record which line radio button the user
    // chose, and prepareRequest clears each flag after sending.
    if( evt.getActionCommand().equals("USLine"))
    {
      m_avInterfaceStatusTab.m_bUSLineFlag = true;
    }

    if( evt.getActionCommand().equals("EULine"))
    {
      m_avInterfaceStatusTab.m_bEULineFlag = true;
    }
  }

  /**
   * This method is responsible for preparing the request.
   */
  public void prepareRequest()
  {
    m_avInterfaceStatusTab.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );

    UTResponse response = null;

    // Command string being sent to the UT
    String protocol = null;

    //Get the data from the radio buttons
    IACLIDInfo iaclidInfo = m_avInterfaceStatusTab.getData();

    // This is reset per request, so at most one success dialog appears even when both the US and
    // the EU requests succeed.
    m_bMessageFlag = false;


    if( iaclidInfo.isUSLineEnabled())
    {
      // The protocol value is sent with its double quotes included.
      protocol = "\"US\"";

      //write the message in the Log file.
      s_LogController.addLogMsg("network","info", (String)m_screenLabelsHashMap.get("USLine"));

      // send the request
      response = sendRequest(protocol);

      updateUI(response);

      // The flag is cleared after the attempt, whatever the outcome.
      m_avInterfaceStatusTab.m_bUSLineFlag = false;

    }

    // This is not an else. When both lines are enabled, the EU request is sent after the US
    // request.
    if( iaclidInfo.isEULineEnabled() )
    {
      protocol = "\"RP\"";

      //write the message in the Log file.
      s_LogController.addLogMsg("network","info", (String)m_screenLabelsHashMap.get("EULine"));

      // send the request
      response = sendRequest(protocol);

      updateUI(response);

      m_avInterfaceStatusTab.m_bEULineFlag = false;
    }

    // Disabling all interfaces goes through the Nera handler with InterfaceConfig("pstn", "0").
    // Its success dialog depends only on an "OK" reply, ignoring case, and not on m_bMessageFlag.
    if( iaclidInfo.isDisableAllInterfaces() )
    {
      //send the request to UT
      UTResponse response1 = sendRequest(new InterfaceConfig("pstn", "0"));

      if( response1 != null )
      {
        if( response1.hasErrors() )
        {
          MessageHandler.displayMessage((String)response1.getError());
        }

        if(!response1.hasErrors())
        {
          String info = (String)response1.getResponse();

          if(info.equalsIgnoreCase("OK"))
          {
            //Inform user about the successful operation
            JOptionPane.showMessageDialog(
                    LaunchPad.getLaunchPadFrame(), (String) m_screenLabelsHashMap.get("success"),
                    (String) m_screenLabelsHashMap.get("info"),
                    JOptionPane.INFORMATION_MESSAGE, icon);
          }
        }
      }
    }

    m_avInterfaceStatusTab.setCursor( null );

  }


  /**
   * This method sends the request without parameter
   * @return UTResponse
   */
  private UTResponse sendRequest(){
    // On any caught failure, the message is shown and null is returned. Callers treat null as
    // already reported.
    UTResponse utResponse = null;

    try
    {
       utResponse = m_avInterfaceSH.processService();
    }
    catch (UTStateFatalException e)
    {
       MessageHandler.displayMessage(e.getMessage());
    }
    catch (TimeOutException e)
    {
       MessageHandler.displayMessage(e.getMessage());
    }
    catch (ConnectionException e)
    {
       MessageHandler.displayMessage(e.getMessage());
    }
    catch (BusinessException e)
    {
        MessageHandler.displayMessage(e.getMessage());
    }

    return utResponse;
  }

  /**
   * This method sends the request with the given protocol
   *
   * @return UTResponse
   */
  private UTResponse sendRequest(String protocol){
    UTResponse utResponse = null;

    try
    {
       utResponse = m_avInterfaceSH.processService(protocol);
    }
    catch (UTStateFatalException e)
    {
       MessageHandler.displayMessage(e.getMessage());
    }
    catch (TimeOutException e)
    {
       MessageHandler.displayMessage(e.getMessage());
    }
    catch (ConnectionException e)
    {
       MessageHandler.displayMessage(e.getMessage());
    }
    catch (BusinessException e)
    {
        MessageHandler.displayMessage(e.getMessage());
    }

    return utResponse;
  }


  /**
   * This method sends the save command to disable the interfaces
   */
  private UTResponse sendRequest(InterfaceConfig inisInfo)
  {
      // Unlike the other overloads, this one also catches UTStateErrorException.
      UTResponse utResponse = null;
      try
      {
           utResponse = m_neraInterfaceSH.processService(inisInfo);
      }
      catch (UTStateErrorException e)
      {
          MessageHandler.displayMessage(e.getMessage());
      }
      catch (UTStateFatalException e)
      {
          MessageHandler.displayMessage(e.getMessage());
      }
      catch (TimeOutException e)
      {
          MessageHandler.displayMessage(e.getMessage());
      }
      catch (ConnectionException e)
      {
          MessageHandler.displayMessage(e.getMessage());
      }
      catch (BusinessException e)
      {
          MessageHandler.displayMessage(e.getMessage());
      }

      return utResponse;
  }

   /**
   * This method updates the UI ,
   * if any error occurs it displays error message
   * @param response specifies response from the UT
   */
  private void updateUI(UTResponse response)
  {
    // A null response means sendRequest has already shown the failure, so nothing more is shown
    // here.
    if(response != null)
    {
      if( response.hasErrors() )
      {
        MessageHandler.displayMessage((String)response.getError());
      }

      else
      {
        String info = (String)response.getResponse();
        m_avInterfaceStatusTab.refresh(info);

        // Only the first successful reply in one prepareRequest shows the dialog.
        if(!m_bMessageFlag)
        {
          //Inform the user about the successful operation
          JOptionPane.showMessageDialog(
                   LaunchPad.getLaunchPadFrame(), (String) m_screenLabelsHashMap.get("success"),
                   (String) m_screenLabelsHashMap.get("info"),
                   JOptionPane.INFORMATION_MESSAGE, icon);

          m_bMessageFlag = true;
        }
      }
    }
  }

}  // end of AVInterfaceStatusEventHandler class
