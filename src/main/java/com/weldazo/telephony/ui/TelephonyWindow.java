/*
 * Builds a modal dialog, owned by the launch pad's main frame, whose tabbed pane holds the
 * telephony supplementary-service tabs. The constructor marks the window as open and registers a
 * listener that clears that mark once the window is closed, then calls init. init loads the
 * "telWindow" labels, routes window closing to close(), and uses reflection to load a
 * TelSupplementaryServices implementation named after the session's UT name, which adds the tabs.
 * init then sizes, titles, centres and shows the dialog. The static notifyUTDisconnected passes a
 * disconnect status to new tab objects, choosing vendor tabs by UT name.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
* TelephonyWindow is the UI Screen holding the telephony supplementary
* services tabs.
*/
public class TelephonyWindow extends JDialog 
{

	/**
	 * Initializes the TelephonyWindow Object
	 */
	public TelephonyWindow getTelphonyWindow()
	{
		
		// The cached window lives in an instance field, so reuse only applies to later calls on
		// this same object; creating one runs the constructor, which also displays the dialog.
		if(m_telphonyWindow == null)
		{
			m_telphonyWindow = new TelephonyWindow();
		}
		return m_telphonyWindow;
	}
	
	/**
	 * Returns the Main Tab inside the Telephony window
	 * 
	 */
	public JTabbedPane getTabbedPane()
	{
		return m_tabbedPane;
	}


    /**
     * Returns the Ok Button 
     */
    public JButton getOKButton()
    {
        return m_okButton;
    }

	/**
	 * Disposes the TelephonyWindow object
	 */
	public void close()
	{
        
        // The listener's status flag is cleared before dispose, and dispose then fires
        // windowClosed, which clears the opened flag set in the constructor.
        objTelephonySettingsListener.s_bTelWindowStatusFlag = false;				
		dispose();
	}

    public void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
        // Centres the dialog with integer halves of the free space: on a 1920x1080 screen a
        // 730x550 dialog lands at (595, 265); a dialog larger than the screen gets negative
        // coordinates.
        dialog.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
    }

    public static void notifyUTDisconnected(boolean status)
    {
       
        com.weldazo.security.service.SecurityManager securityManager =
      				com.weldazo.security.service.SecurityManager.getSecurityManager();
      	    
	    SessionInfo sessionInfo = securityManager.getSessionInfo();			   
	    sessionInfo.getUTProfileName();
        String utName=(com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName());     
        
        // The UT name is matched case-insensitively, and only "Nera" and "Thrane & Thrane" get
        // vendor-specific notifications; every other name reaches only the four common tabs below.
        if(utName.equalsIgnoreCase("Nera"))
        {
        
            NeraInterfaceStatusTab interfaceStatusTab = new NeraInterfaceStatusTab();
		    interfaceStatusTab.notifyUTDisconnected(status);
        }
        else if(utName.equalsIgnoreCase("Thrane & Thrane"))
        {
              TT700InterfaceStatusTab objInterfaceStatusTab = new TT700InterfaceStatusTab();
              objInterfaceStatusTab.notifyUTDisconnected(status);
              TTOutgoingTelephonyConfiguration  objOutgoingTelephonyConfiguration =new TTOutgoingTelephonyConfiguration();
              objOutgoingTelephonyConfiguration.notifyUTDisconnected(status);
        }
        
		// These four common tabs are notified whatever the UT name is, after any vendor-specific
		// ones.
		CallForwardingTab objCallForwardingTab = new CallForwardingTab();
		CallBarringTab objBarringTab = new CallBarringTab();
        CallerIDTab objCallerIDTab = new CallerIDTab();
        CallWaitingTab objCallWaitingTab = new CallWaitingTab();
        objBarringTab.notifyUTDisconnected(status);
        objCallForwardingTab.notifyUTDisconnected(status);
        objCallerIDTab.notifyUTDisconnected(status);
        objCallWaitingTab.notifyUTDisconnected(status);

       
    }

    /**
	 * Non parameterized constructor which creates the TelephonyWindow and
	 * tracks whether the supplementary services window is open.
	 */
	public TelephonyWindow()
    {
        super(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // The flag is set before init because init shows a modal dialog and does not return until
        // that dialog is hidden.
        setS_bTELSupplimentaryServicesOpened(true);
        addWindowListener(new WindowAdapter()
                {
                    public void windowClosed(WindowEvent evt)
                    {
                        System.out.println("*********************************The TELSupplimentary services window has been closed");
                        setS_bTELSupplimentaryServicesOpened(false);
                    }
                });
        init();
    }

    /**
	 * Initialize the contents of the TelephonyWindow panel.
	 */
	public void init()
    {
        
		m_tabbedPane = new JTabbedPane();

		try
		{
         
            System.out.println("In the Tel Window....,,,,<<"+m_strUTName);
            // If loading fails, the message is shown to the user and the map keeps its null value.
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telWindow");
		}
		catch(FileNotFoundException e)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		catch(MissingResourceException e)
		{
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(e.getMessage());
		}
		
		addWindowListener(new WindowAdapter()
            {
				// A JDialog hides on close by default, so routing windowClosing to close() is what
				// resets the status flag and disposes the window.
				public void windowClosing(WindowEvent evt)
                {					
                    close();					
				}
			});
		
		// UIManager.put changes a look-and-feel default that is shared by the whole application,
		// not only this dialog.
		UIManager.put("TabbedPane.contentBorderInsets", new java.awt.Insets(2,2,2,2));


        try
        {
            
            // For the UT name "Nera" this resolves to
            // com.weldazo.telephony.ui.NeraTelSupplementaryServices, which must have a public
            // no-argument constructor for newInstance to succeed.
            String className = "com.weldazo.telephony.ui." + com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName() + "TelSupplementaryServices";
            System.out.println("TelephonyWindow.TelephonyWindow()....Devon"+className);
            // Reflection failures are only printed, so the dialog still opens but without the tabs
            // this step would have added.
            TelSupplementaryServices supServices = (TelSupplementaryServices) Class.forName(className).newInstance();
            supServices.addTelSupplementaryServices(m_tabbedPane, this);

        }
        catch(ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(InstantiationException e)
        {
            e.printStackTrace();
        }
        catch(IllegalAccessException e)
        {
            e.printStackTrace();
        }
		Container c = getContentPane();
        com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
        String m_strLastUTName = securityManager.getSessionInfo().getUTName();
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&& The profile Name " + m_strLastUTName);
        System.out.println("&&&&&&&&&&&&&&&&&&&&&&&& THRANE 700 "+m_strLastUTName);
		// The size comes from the public static fields, so a change to them affects every window
		// created afterwards.
		setSize(new Dimension(MainPanel_Width, MainPanel_Height));
		setTitle((String) m_screenLabelsHashMap.get("Title"));
		setLocation(this);
		// Modality is set before setVisible because, for a modal dialog, setVisible(true) blocks
		// until the dialog is hidden, keeping the constructor waiting until the user closes it.
		setModal(true);
		setResizable(false);
		c.add(m_tabbedPane,BorderLayout.CENTER);                            
		setVisible(true);
	}

    public boolean isS_bTELSupplimentaryServicesOpened()
    {
        return s_bTELSupplimentaryServicesOpened;
    }
    
    public void setS_bTELSupplimentaryServicesOpened(boolean S_bTELSupplimentaryServicesOpened)
    {
        this.s_bTELSupplimentaryServicesOpened = S_bTELSupplimentaryServicesOpened;
    }
    
    public String getUtName()
    {
        return this.utName;
    }

    private boolean s_bTELSupplimentaryServicesOpened = false;
	private TelephonyWindow        m_telphonyWindow = null;
	private JTabbedPane            m_tabbedPane;
	private JButton                m_okButton;
	private Map                    m_screenLabelsHashMap;    
    private String                 m_strUTName;
	public static int 	 MainPanel_Width = 730;
	public static int    MainPanel_Height = 550;
	public static int    InnerPanel_Width = 550;
	public static int    InnerPanel_Height = 40;
    private String utName = "";
    /**
     * Each window creates its own TelephonySettingsListener, and close() reaches the status flag
     * through this instance.
     */
    private TelephonySettingsListener objTelephonySettingsListener=new TelephonySettingsListener(); 
}
