package com.weldazo.telephony.ui;

import com.weldazo.cif.bo.InfoBO;
import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.InterfaceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.UTResponse;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.telephony.service.TelCallServiceHandler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * <p>Title: TelephonyPanel.java.</p>
 * <p>Description: TelephonyPanel class is responsible for providing phone number, Telephony CallUI panel</p>
 */
public class TelephonyPanel extends JPanel
{
    private JButton m_addCallNumBtn;

    private PhoneNumbersUI m_phoneNumbersUI;

    private TelephoneCallUI m_telephoneCallUI;
    
    private JLabel m_newCallLabel;

    /** Holds screen's name Vs Label mapping for localization support. */
    private Map m_screenLabelsHashMap;
    
    /** Panel holding the new call label and the add number button */
    private JPanel m_addNumButtonPanel;
    
    /**
     * Probed only for Nera UTs. Other UTs keep false, but their layout does not consult it.
     */
    private boolean isDialSupported = false ;
    private String UTName = "";

    /**
     * This is a constructor creates object of TelephonyPanel.
     * TelephonyTab type object is passed as a parameter. 
     */
    public TelephonyPanel(TelephonyTab telephonyTab)
    {    	
    	/** Get SessionInfo from SecurityManager object */
    	UTName = com.weldazo.security.service.SecurityManager.getSecurityManager ().getSessionInfo().getUTName();
    	
    	/* Find the Dial supprot status during the session */
    	if(UTName.equalsIgnoreCase("Nera"))
    	{
    		/*Find whether dial is supported or not  from UT */
    		isDialSupported = testDialSupport ();
    	
    	}
		try
		{
		    /** Set m_screenLabelsHashMap by calling getScreenElements() of ScreenResourceManager class*/
		    m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telPanel");
		}
		catch (FileNotFoundException e)
		{
		    MessageHandler.displayMessage(e.getMessage());
		}
		catch (MissingResourceException e)
		{
		    MessageHandler.displayMessage(e.getMessage());
		}
		
		/** Get PhoneNumbersUI and TelephoneCallUI from telephonyTab */
		m_phoneNumbersUI = telephonyTab.getPhoneNumbersUI();
		// Both UIs must already exist in telephonyTab. TelephonyTab creates them before
		// constructing this panel.
		m_telephoneCallUI = telephonyTab.getTelephoneCallUI();

        /** Create the button panel and set its properties */
        m_addNumButtonPanel = new JPanel();
        m_addNumButtonPanel.setBackground(Color.white);
        m_addNumButtonPanel.setForeground(Color.white);
        // Null layout, so the label and button are placed only by the absolute bounds set below.
        m_addNumButtonPanel.setLayout(null);
	    
        ClassLoader classLoader = getClass().getClassLoader();
        ImageIcon icon = new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/Tfer_down.gif"));
	  
        m_addCallNumBtn = new TelRoundButton(icon);
	    
        /** margin Insets is set so that text can come in center of button */
        m_addCallNumBtn.setMargin(new Insets(0, 0, 0, 0));
        // Sits right of the label, which spans x=5 to 70. At 26x26 it matches the panel height of
        // 26.
        m_addCallNumBtn.setBounds(70, 0, 26, 26);
        m_addCallNumBtn.setFont(ConstantClass.T3FONT);
	    
        /** Set transfer button to be disbaled if UT not connected */
        if (!StartupManager.isConnectionAvailable())
		m_addCallNumBtn.setEnabled(false);
	
        /** Create a ActionListener for button click event */
        m_addCallNumBtn.addActionListener (new ActionListener()
		{
            /** definition of actionPerformed() method of ActionListener class*/
            public void actionPerformed(ActionEvent evt)
			{
                /** Get table of PhoneNumbersUI object */
	            JTable table = m_phoneNumbersUI.getTable();
	            /** get row and col index of selected cell */
	            int row = table.getSelectedRow();
	            int col = table.getSelectedColumn();
	            String num = null;
        	
	            /** Set number = table value at selected cell if it is other than -1 */
	            LogController.getLogController();
	            LogController.addLogMsg ("debug", "info", getClass().getName()+":"+
	            		new StringBuilder().append("selected row is : ").append(row).append("col is : ").append(col).toString());
	            // Either index at -1 means nothing is selected, and an empty string is passed.
	            // Otherwise the number is always read from column 0, whichever column was clicked.
	            if((row != -1) && (col !=-1))
	            {
	            	num = ((String)table.getValueAt(row, 0));
	            }
	            else
	            {
			        num = "";
	            }
	            /** Calls addNum() method of TelephoneCallUI with number  parameter */
	            m_telephoneCallUI.addNum(num);
			}
        });
	    
        m_newCallLabel = new JLabel((String)m_screenLabelsHashMap.get("newcall"));
        m_newCallLabel.setBounds(5,0,65,20);
        m_newCallLabel.setFont(ConstantClass.T3FONT);
        m_addNumButtonPanel.add(m_newCallLabel);
        m_addNumButtonPanel.add(m_addCallNumBtn);	    
	    
        /** Set buttonPanel properties*/
        m_addNumButtonPanel.setPreferredSize(new Dimension(160, 26));
        m_addNumButtonPanel.setMaximumSize(new Dimension(160, 26));
        m_addNumButtonPanel.setMinimumSize(new Dimension(160, 26));
	
        /** 
         * Set layout to the BoxLayout class object so that components in column can be given with its size as big as 
         * possible in horizontal direction by this BoxLayout class object 
         */   
        setLayout( new BoxLayout(this, BoxLayout.Y_AXIS));
	    
        /** add PhoneNumbersUI, buttonPanel and TelephoneCallUI object to TelephonyPanel class object */
        add(m_phoneNumbersUI);
        // Call order fixes the vertical stacking: numbers list, transfer panel, then the call UI.
        addTransferButtonPanel(m_addNumButtonPanel);
        addTelephonyCallUI(m_telephoneCallUI);
        setBackground(Color.white);
        setForeground(Color.white);
        
    	// Adding the label again to the same panel moves it rather than duplicating it, because
    	// Swing first removes a component from its current parent.
    	if(UTName.equalsIgnoreCase("Nera"))
    	{
    		if(isDialSupported)
    			m_addNumButtonPanel.add(m_newCallLabel);
    	}
    	else
    	{
    		m_addNumButtonPanel.add(m_newCallLabel);
    	}
        
    }

    /**
     * This method adds the transfer buttonPanel if telephony is supported.
     * @param addNumButtonPanel button panel object.
     */
    private void addTransferButtonPanel(JPanel addNumButtonPanel)
    {
		/** set telSupp object default value */
		boolean telSupp = false;
		
			// A null UTGeneral is treated as telephony unsupported, which hides this panel.
			if(InterfaceManager.getInstance().getUTGeneral() != null)
			{
		    telSupp = InterfaceManager.getInstance().getUTGeneral().isTelephonySupported();
			}
		
		if (telSupp)
		{
			// Nera shows the panel only when the dial probe succeeded. Other UTs show it whenever
			// telephony is supported, with a 6 px gap above.
			if(UTName.equalsIgnoreCase("Nera"))
			{
				if(isDialSupported)
				{
				    add (Box.createVerticalStrut(6));
				    add(m_addNumButtonPanel);
				}
			}
			else
			{
			    add (Box.createVerticalStrut(6));
			    add(m_addNumButtonPanel);
			}
		}
    }

    /**
     * This method adds the TelephoneCallUI if telephony is supported.
     * @param telephoneCallUI TelephoneCallUI type object.
     */
    private void addTelephonyCallUI(TelephoneCallUI telephoneCallUI)
    {
		/** set telSupp object default value */
		boolean telSupp = false;
	
			// Same rule as the transfer panel, so the call UI and the transfer panel are shown or
			// hidden together.
			if(InterfaceManager.getInstance().getUTGeneral() != null)
			{
		    telSupp = InterfaceManager.getInstance().getUTGeneral().isTelephonySupported();
			}
		if (telSupp)
		{
			if(UTName.equalsIgnoreCase("Nera"))
			{
				if(isDialSupported == true)
				{
				    add (Box.createVerticalStrut(6));
				    add(m_telephoneCallUI);				    
				}
			}
			else
			{			    
			    add (Box.createVerticalStrut(6));
			    add(m_telephoneCallUI);				    
			}
		}
		
    }
    
    /**
     * This method will make the button panel visible
     * @param visible boolean type value.
     */
    public void setButtonPanelVisible(boolean visible)
    {
        m_addNumButtonPanel.setVisible(visible);
    }
    /**
     * This method will set button active according to UT status and sets the UT status.
     * @param status UT status.
     */
	public void notifyUTDisconnect(boolean status)
	{
	    /** Enable transfer button according to UT status */
	    m_addCallNumBtn.setEnabled(status);
	    // Also forwards the status so the call UI follows the connection state.
	    m_telephoneCallUI.notifyUTDisconnect(status);
	}
	
	/**
	 * Sends an InfoBO with no number and action "test". Dial counts as supported only when a
	 * non-error String reply contains "ok" anywhere, in any case, such as "OK". Exceptions are
	 * shown and give false.
	 */
	public boolean testDialSupport()
	{
		//To test whether UT supports dial or not
		UTResponse utResponse = null;
		InfoBO obj = new InfoBO(null, "", "test");
		String response = "";
		boolean dialSupport = false;
		try
        {
		    // call TelCallServiceHandler to check dial is supported.
		    utResponse = new TelCallServiceHandler().processService(obj);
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
        
        if(utResponse !=null)
        {
    	    if (!utResponse.hasErrors())
    	    {
    	       response = (String) utResponse.getResponse();
    	       String finalres = response.toLowerCase();
    	       int OkIndex = finalres.indexOf("ok");
			   // during initial response if it gets 'OK' then it is taken as dial is supported
    	       if(OkIndex != -1)
    	       {
    	       		dialSupport =true;
    	       		LogController.getLogController();
    	       		LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("Indide OkIndex").append(OkIndex).toString());
    	       }
    	       else
    	       {
    	       		dialSupport =false;
    	       }
    	    }
    	    else
			{
				dialSupport =false;
			}
		}
		else
		{
			dialSupport =false;
		}
  		
		//Returns whether dial is supported
		return dialSupport;
	}
	/*
	 * Sets the dial support to the UI.
	 */	
	public void setDialSupport(boolean support)
	{
		// Only updates the flag. Components added or left out in the constructor are not rebuilt.
		isDialSupported = support;
	}
	/*
	 * Returns the value of dial support flag.
	 */
	 public boolean getDialSupport()
	 {
	 	LogController.getLogController();
	 	LogController.addLogMsg("debug", "info", getClass().getName()+":"+new StringBuilder().append("isDialSupported").append(isDialSupported).toString());
	 	return isDialSupported;
	 }
	
}
