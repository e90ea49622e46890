/*
 * Builds a Swing headset screen with a number field and call and voicemail buttons at the top, and
 * a list below holding a first call row and a second, waiting call row, both drawn from
 * TelephonyUIManager's current call list. The constructor loads labels from ScreenLabelHandler,
 * lays out fixed-bound panels, adds rows for the calls already present, runs updateStatus, and
 * then attaches one HeadsetCallListener to both buttons. updateCallPanels, updateStatus and
 * updateDuration are the later entry points: they add missing rows, swap status icons and rewrite
 * status text. Each call is matched to a row by comparing its number with the text of the row's
 * number label. setCallEnabled and setVmailEnabled keep each button's enabled state and icon in
 * step, and they treat the prompt text as an empty field.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.commonlib.RoundPanel;
import com.weldazo.contacts.service.ScreenLabelHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.telephony.bo.CallDataBO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//class representing headset screen containing panel for Dialling and incoming call management
public class HeadsetDiallingPanel extends JPanel
{

	/**
	 * Horizontal row holding the number field and both buttons, placed at y=23 just under the
	 * headset label.
	 */
	private RoundPanel		m_UpperPanel;

    /**
     * Vertical box of call rows; getPanelsCount counts its JPanel children to learn how many rows
     * exist.
     */
    private JPanel			m_callPanel;

    private JLabel			m_lblCalls;

    private JLabel			m_lblHeadsetLabel;

	/**
	 * Null-layout panel at y=66 that holds the Calls label and the call list.
	 */
	private JPanel 			m_LowerPanel;

	/**
	 * Base classpath folder for images; each icon name below is joined as image_path + "/" + name.
	 */
	private static String image_path="com/weldazo/telephony/resource/image";

	/**
	 * Each button has four icons: static and rollover versions for the available and unavailable
	 * states.
	 */
	private static String strVMailAvailable="vmail_static.png";

	private static String strVMailUnavailable="vmail_unavail_static.png";

	private static String strVMailAvailableRoll="vmail_roll.png";

	private static String strVMailUnavailableRoll="vmail_unavail_roll.png";

	private static String strCallAvailable="call_static.png";

	private static String strCallUnavailable="call_unavail_static.png";

	private static String strCallAvailableRoll="call_roll.png";

	private static String strCallUnavailableRoll="call_unavail_roll.png";

	/**
	 * Static, so all instances share one button and the panel built last replaces it.
	 */
	public static TelRoundButton m_btnVMail;

	public static TelRoundButton m_btnCall;

    /**
     * Number entry field; while it shows m_strText it is treated as holding no number.
     */
    public JTextField			m_txtCallNumber;

    private String m_strFile="HeadsetDiallingPanel";

    /**
     * Labels keyed by name for this screen; when the map is null, createUI builds no components.
     */
    public HashMap 		m_hmScreenLabels;

    /**
     * Prompt text shown in the empty field, always compared ignoring case.
     */
    private String 			m_strText;

    public DefaultListModel 	m_dlm;

    /**
     * Row of the first call; each createIncomingCallPanel call replaces it, and clearNumber and
     * clearExtraPanel remove it by reference.
     */
    public JPanel 				m_inCallPanel;

    /**
     * Row of the second, waiting call, replaced by each createWaitingCallPanel call.
     */
    public JPanel 				m_waitCallPanel;

    public RoundButton   m_btnIn;

    private static String strCallWaitingIcon   = "status_hold_blink.gif";

    private static String strCallIncomingIcon  = "status_incoming_blink.gif";

    private static String strCallOutgoingIcon  = "status_outgoing_blink.gif";

    private static String strCallInprogressIcon = "status_inprogress.png";

    /**
     * The text of these number labels is the key that ties a call in the manager's list to row 1
     * or row 2.
     */
    public JLabel				m_lblnumber1;

    public JLabel 			m_lblnumber2;

    public JLabel  			m_lblstatus1;

    public JLabel				m_lblstatus2;

    /**
     * Status icons of the two rows, swapped in place by updateCallStatus.
     */
    private JLabel				m_lblIcon1;

    private JLabel				m_lblIcon2;

    public static boolean       m_bDurationThread;

    public ImageIcon            m_icon;

    public ImageIcon			m_callIcon;

    /**
     * Status strings read from the label map in createUI; getStatus returns m_strhold and
     * m_strProgress.
     */
    public String  				m_strhold="";

    public String 				m_strnewCall="";

    public String               m_strProgress="";

    /**
     * Loads every image as a classpath resource under image_path.
     */
    ClassLoader classLoader = getClass().getClassLoader();

    public HeadsetDiallingPanel(int width,int height)
    {

    	// The labels must be loaded first, because createUI reads them for every caption and for
    	// the prompt.
    	m_hmScreenLabels=ScreenLabelHandler.getScreenLabels(m_strFile);
    	createUI(width,height);
    	// Runs after createUI, because the buttons the listener is attached to are created there.
    	addListeners();
    }

    /* Purpose: Creates headset screen UI ,layout ,panel
     * Arguments: available width and height of screen
     */
	
    private void createUI(int width,int height)
    {

        // The layout below needs the label map for every caption and for m_strText.
        if(m_hmScreenLabels!=null)
        {
        	 RoundBorder roundBorder= new RoundBorder(2,2,2,2,10);
        	 m_icon=new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/Tfer_down.gif"));
        	 m_callIcon= new ImageIcon(classLoader.getResource("com/weldazo/telephony/resource/image/Call_Icon.gif"));

        	 // With a null layout, each child is placed only by its setBounds values.
        	 setLayout(null);
        	 setSize(new Dimension(width,height));
        	 setBounds(0,0,width,height);

        	
        	// Cached once here; getStatus reuses the hold and progress strings on every status
        	// refresh.
        	m_strhold=(String)m_hmScreenLabels.get("Onhold");
 	       m_strnewCall=(String)m_hmScreenLabels.get("Newcall");
 	       m_strProgress=(String)m_hmScreenLabels.get("Progress");

        	 m_UpperPanel = new RoundPanel();
        	 m_UpperPanel.setLayout(new BoxLayout(m_UpperPanel,BoxLayout.X_AXIS));
        	 m_UpperPanel.setPreferredSize(new Dimension(width,40));
        	 m_UpperPanel.setBounds(0,23,width,40);
        	 m_UpperPanel.setBackground(Color.WHITE);

        	  m_lblHeadsetLabel=new JLabel((String)m_hmScreenLabels.get("Bluetoothlbl"));
        	  m_lblHeadsetLabel.setPreferredSize(new Dimension(width,20));
        	  m_lblHeadsetLabel.setBounds(0,0,width,20);
        	  m_lblHeadsetLabel.setFont(ConstantClass.T3FONT);
        	  m_lblHeadsetLabel.setHorizontalTextPosition(JLabel.CENTER);
        	 	       
        	  // Stored before the field is filled, since the key and mouse handlers and the two
        	  // enable setters compare against it.
        	  m_strText=(String)m_hmScreenLabels.get("Enter");

        	  m_txtCallNumber=new JTextField();
              m_txtCallNumber.setFont(ConstantClass.T3FONT);
              m_txtCallNumber.setText((String)m_hmScreenLabels.get("Enter"));
              m_txtCallNumber.setBorder(roundBorder);
              m_txtCallNumber.setPreferredSize(new Dimension(130,30));
       	      // After any key, text other than the prompt enables both buttons; these handlers
       	      // only ever enable and never disable.
       	      m_txtCallNumber.addKeyListener(new KeyAdapter(){
				    public void keyTyped(KeyEvent e)
				    {
				    	 String str=m_txtCallNumber.getText();
				    	 if(!str.equalsIgnoreCase(m_strText))
				         { 
				        	 setCallEnabled(true);
				        	 setVmailEnabled(true);
				         }	
				    }
				    public void keyReleased(KeyEvent ke)
				    {
				    	 String str=m_txtCallNumber.getText();
				    	 if(!str.equalsIgnoreCase(m_strText))
				         { 
				        	 setCallEnabled(true);
				        	 setVmailEnabled(true);
				         }	
				    }
        	 });

			  // A click on the field while it shows the prompt empties it for typing; a click on
			  // real digits leaves them as they are.
			  m_txtCallNumber.addMouseListener(new MouseAdapter()
				  {
					   public void mouseClicked(MouseEvent e)
					   {
						   String str=m_txtCallNumber.getText();
						   if(str.equalsIgnoreCase(m_strText))
						   {
						    	 m_txtCallNumber.setText("");
						   }
					   }
				  });

			  // The button starts with the unavailable icon; setCallEnabled(false) then disables
			  // it, and because of the short-circuit it never reads the field text.
			  m_btnCall= new TelRoundButton(new ImageIcon(classLoader.getResource(image_path+"/"+strCallUnavailable)));
			  m_btnCall.setPreferredSize(new Dimension(55,30));
			  setCallEnabled(false);
			  m_btnCall.setActionCommand("call");
			  // Rollover: on entry the roll icon is chosen by the current enabled state, and on
			  // exit the matching static icon comes back.
			  m_btnCall.addMouseListener(new MouseAdapter()
				  {
					   public void mouseEntered(MouseEvent e)
					   {
						   if(m_btnCall.isEnabled())
						   {
							   m_btnCall.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallAvailableRoll)));
						   }
						   else
						   {
							   m_btnCall.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallUnavailableRoll)));
						   }
					   }
					   public void mouseExited(MouseEvent e)
					   {
						   if(m_btnCall.isEnabled())
						   {
							   m_btnCall.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallAvailable)));
						   }
						   else
						   {
							   m_btnCall.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallUnavailable)));
						   }
					   }
			  });

			  // Built the same way as the call button; setVmailEnabled touches only m_btnVMail, so
			  // the order of these calls is enough.
			  m_btnVMail= new TelRoundButton(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailUnavailable)));
			  setVmailEnabled(false);
 			  m_btnVMail.setPreferredSize(new Dimension(55,30));
			  m_btnVMail.setActionCommand("mail");
			  // Same rollover logic as the call button, using the voicemail icons.
			  m_btnVMail.addMouseListener(new MouseAdapter()
			  {
				   public void mouseEntered(MouseEvent e)
				   {
					   if(m_btnVMail.isEnabled())
					   {
						   m_btnVMail.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailAvailableRoll)));
					   }
					   else
					   {
						   m_btnVMail.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailUnavailableRoll)));
					   }
				   }
				   public void mouseExited(MouseEvent e)
				   {
					   if(m_btnVMail.isEnabled())
					   {
						   m_btnVMail.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailAvailable)));
					   }
					   else
					   {
						   m_btnVMail.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailUnavailable)));
					   }
				   }
			  });

			  // Two-pixel gaps separate the field and the two buttons in the row.
			  m_UpperPanel.add(Box.createHorizontalStrut(2));
			  m_UpperPanel.add(m_txtCallNumber);
			  m_UpperPanel.add(Box.createHorizontalStrut(2));
			  m_UpperPanel.add(m_btnCall);
			  m_UpperPanel.add(Box.createHorizontalStrut(2));
			  m_UpperPanel.add(m_btnVMail);

			  m_LowerPanel= new JPanel();
			  m_LowerPanel.setLayout(null);
   			  // 163 is the 23-pixel offset of the call list plus its 140-pixel height.
   			  m_LowerPanel.setPreferredSize(new Dimension(width,163));
   			  m_LowerPanel.setBounds(0,66,width,163);
   			  m_LowerPanel.setBackground(Color.WHITE);

   			  m_lblCalls= new JLabel((String)m_hmScreenLabels.get("Callslbl"));
       	      m_lblCalls.setPreferredSize(new Dimension(width,20));
       	      m_lblCalls.setFont(ConstantClass.T3FONT);
       	      m_lblCalls.setBounds(0,0,width,20);
       	      m_lblCalls.setHorizontalTextPosition(JLabel.CENTER);

       	      m_callPanel=new JPanel();
       	      m_callPanel.setBorder(roundBorder);
       	      m_callPanel.setPreferredSize(new Dimension(width,140));
              m_callPanel.setBounds(0,23,width,140);
              m_callPanel.setLayout(new BoxLayout(m_callPanel,BoxLayout.Y_AXIS));
              m_callPanel.setBackground(Color.WHITE);

              m_LowerPanel.add(m_lblCalls);
              m_LowerPanel.add(Box.createVerticalStrut(3));
              m_LowerPanel.add(m_callPanel);

			  // Added in top-to-bottom order: the headset label at y=0, the entry row at 23, the
			  // call list at 66.
			  add(m_lblHeadsetLabel);
			  add(m_UpperPanel);
			  add(m_LowerPanel);

			  setBackground(Color.WHITE);

        }
        else
        	try {
        		throw new Exception();
			} catch (Exception e) {
				e.printStackTrace();
			}

        //Checking whether Call Waiting or Caller ID

        TelephonyUIManager telmgr = TelephonyUIManager.getInstance();
 		// Adds rows for calls already present: one call gives row 1, two calls give row 1 plus a
 		// waiting row for index 1, and any other count adds no row.
 		List lstCalls = telmgr.getCurrentCalls();

 		if(lstCalls.size() ==1)
         {
 			CallDataBO bo = (CallDataBO)lstCalls.get(0);
  			updateCLIP(bo.getNumber(),bo.getCallType());
         }
         else if(lstCalls.size() ==2)
         {
         	CallDataBO bo = (CallDataBO)lstCalls.get(0);
 			updateCLIP(bo.getNumber(),bo.getCallType());
 			bo = (CallDataBO)lstCalls.get(1);
 			updateCCWA(bo.getNumber());
         }

         // Sets the button states and row icons and text from the same call list.
         updateStatus();
	}

    /* Purpose:Enables or disables Voice Mail button
     */
    
    public void setVmailEnabled(boolean b)
    {
    	// The icon shows unavailable when b is false, and also when the field holds the prompt;
    	// for example, b true with the prompt shown gives an enabled button with the unavailable
    	// icon.
    	m_btnVMail.setEnabled(b);
    	 if(!b || m_strText.equalsIgnoreCase(m_txtCallNumber.getText()))
         {
           m_btnVMail.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailUnavailable)));
         }
    	 else
    	 {
    		  m_btnVMail.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strVMailAvailable)));
    	 }
     }

    /* Purpose:Enables or disables Call button
     */
    

     public void setCallEnabled(boolean b)
     {
    	 m_btnCall.setEnabled(b);
    	 // Same rule as the voicemail button: disabled, or showing the prompt, means the
    	 // unavailable icon.
    	 if(!b || m_strText.equalsIgnoreCase(m_txtCallNumber.getText()))
         {
    		 m_btnCall.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallUnavailable)));
         }
    	 else
    	 {
    		 m_btnCall.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallAvailable)));
    	 }
    }

     /* Purpose:Refreshes Call panel
      */
     

     public void updateCallPanels()
     {
    	 // Compares existing rows j with the number of calls: j=0 with 1 call adds row 1; j=0 with
    	 // 2 calls adds both rows; j=1 with 2 calls adds only the waiting row for index 1. Other
    	 // combinations add nothing here, and updateStatus then handles any surplus rows.
    	 TelephonyUIManager telmgr = TelephonyUIManager.getInstance();
  		 List lstCalls = telmgr.getCurrentCalls();
  		 if(lstCalls.size() > 0)
  		 {
  			int j=0;
  	    	j = getPanelsCount();

          	if(j == 0 && lstCalls.size() == 1)
             {
    			 CallDataBO bo = (CallDataBO)lstCalls.get(0);
    			 updateCLIP(bo.getNumber(),bo.getCallType());
             }
  			if(j == 0 && lstCalls.size() == 2)
             {
 	        	CallDataBO bo = (CallDataBO)lstCalls.get(0);
 	   	 		updateCLIP(bo.getNumber(),bo.getCallType());
 	   	 		bo = (CallDataBO)lstCalls.get(1);
 	   	 		updateCCWA(bo.getNumber());
             }

  			if(j == 1 && lstCalls.size() == 2)
             {
 	        	CallDataBO bo = (CallDataBO)lstCalls.get(1);
 	   	 		updateCCWA(bo.getNumber());
 	         }

  		 }
         updateStatus();
     }

     /* Purpose: Returns number of panels in call panel
      */
     

     private int getPanelsCount()
     {
       	 // Only JPanel children count, so other components in the box do not change the result.
       	 int c = m_callPanel.getComponentCount();
       	 int j = 0;
       	 for(int i=0;i<c;i++)
 		 { 		
 			 if (m_callPanel.getComponent(i) instanceof JPanel)
 				 j++;
 			
 		}
       	
       	 return j;
     }

     /* Purpose: Sets screen visible
      */
	
     public void start()
     {
		 setVisible(true);
		 // updateUI reapplies the look and feel to this panel after it is shown.
		 updateUI();
     }

     /* Purpose: Adds listeners to Call and VMail buttons
      */
     

     private void addListeners()
     {
		 // One listener serves both buttons and tells them apart by the action commands "call" and
		 // "mail".
		 HeadsetCallListener listener = new HeadsetCallListener(this);
		 m_btnCall.addActionListener(listener);
		 m_btnVMail.addActionListener(listener);
     }

     /* Purpose: Sets number,text in text box
      */

     public void   setNumber(String number)
     {
    	 m_txtCallNumber.setText(number);
    	 // An empty number leaves the buttons in their current state; a null number throws at
    	 // length().
    	 if(number.length()>0)
    	 {
    		 setCallEnabled(true);
        	 setVmailEnabled(true);
    	 }
            
     }

     /* Purpose: Returns number in text box
      */
    

     public String getNumber()
     {
    	 String str= m_txtCallNumber.getText();
    	 // The prompt text is reported as "", so callers never receive the prompt as a number.
    	 if(str.equalsIgnoreCase(m_strText))
    		 str="";
    	 return str;
     }

     /* Purpose: Creates panel for incoming call
      * Arguments : number and call origin i.e 'in' or 'out'
      */
     
     public void updateCLIP(String strNumber,String callOrigin)
     {
    	 // Appends a row without removing older ones, and m_inCallPanel then points only at the
    	 // newest row.
    	 m_callPanel.add(createIncomingCallPanel(strNumber,callOrigin));
    	 m_callPanel.revalidate();
     }

     /* Purpose: Creates panel for second incoming call (waiting call)
      * Arguments: number
      */
     

     public void updateCCWA(String strNumber)
     {
    	 m_callPanel.add(createWaitingCallPanel(strNumber));
    	 m_callPanel.revalidate();
     }

     /* Purpose: Removes panel
      * Arguments: number to identify panel
      */
     

     public void clearNumber(String strNumber)
     {
   	   // Both sides are trimmed and compared ignoring case; if both rows hold the number, both are
   	   // removed, and a null label means that row was never built.
   	   String number =strNumber.trim();
   	   if(m_lblnumber1 != null)
   	   {
   		   if(number.equalsIgnoreCase(m_lblnumber1.getText().trim()))
   			   m_callPanel.remove(m_inCallPanel);
   	   }
   	   if(m_lblnumber2!= null)
   	   {
   		  if(number.equalsIgnoreCase(m_lblnumber2.getText().trim()))
   			   m_callPanel.remove(m_waitCallPanel);
   	   }
   	   m_callPanel.revalidate();
   	   m_callPanel.repaint();
   	   
     }

     /* Purpose: Creating Panel with Call events i.e Incoming ,Waiting ,On call 
      * Arguments: number and call origin i.e 'in' or 'out'
      */


     private JPanel createIncomingCallPanel(String strNumber,String callOrigin)
     {
    	// Each call resets m_inCallPanel, m_lblnumber1, m_lblIcon1 and m_lblstatus1 to the new
    	// row.
    	LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"call origin in incoming panel is"+callOrigin);

    	String str=" ";
  		m_inCallPanel=new JPanel();
  		m_inCallPanel.setSize(240,50);
  		// The minimum, preferred and maximum sizes are all 240x70, so the box layout gives the row
  		// 70 pixels of height even though setSize gives 50.
  		m_inCallPanel.setMaximumSize(new Dimension(240,70));
  		m_inCallPanel.setMinimumSize(new Dimension(240,70));
  		m_inCallPanel.setPreferredSize(new Dimension(240,70));
  		m_inCallPanel.setLayout(null);
  		// Mouse events on the row go to a PopUpButtonListener that is given this panel.
  		m_inCallPanel.addMouseListener(new PopUpButtonListener(this));
  		// TelephonyUIHandler.disableCalls runs every time a first row is built.
  		TelephonyUIHandler.disableCalls();
  		m_btnIn=new RoundButton(m_callIcon);
  		m_btnIn.setBounds(2,8,26,26);
  		m_btnIn.setFont(ConstantClass.T3FONT);

  		String iconPath= image_path+"/";
		m_lblnumber1= new JLabel(strNumber);
		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"number in panel is...."+strNumber);
	
		m_lblnumber1.setBounds(30,5,150,25);
		m_lblnumber1.setFont(ConstantClass.T3FONT);

		TelephonyUIManager telmgr = TelephonyUIManager.getInstance();
   		List lstCalls = telmgr.getCurrentCalls();
   		Iterator itr = lstCalls.iterator();
   		// The status stays 0 when no call number matches, and if several calls match, the last one
   		// wins.
   		int callStatus = 0;
   		while(itr.hasNext())
   		{
   			
   			CallDataBO callDataBO=(CallDataBO)itr.next();
   			if(callDataBO.getNumber().equals(strNumber))
   			{
   				callStatus = callDataBO.getCallStatus();
   			}
   			
   		}

   		System.out.println("HeadsetDiallingPanel.createIncomingCallPanel() call origin is "+callOrigin);
   		// For "out" calls the caption is Newcall, and statuses other than 8 and 1 use the outgoing
   		// icon. For other origins the caption is Incoming, and a status other than 0, 1 or 8 adds
   		// no file name, so iconPath stays the folder path.
   		if(callOrigin.equalsIgnoreCase("out"))
		{
   			System.out.println("HeadsetDiallingPanel.createIncomingCallPanel() call status is "+callStatus);
   			str=(String)m_hmScreenLabels.get("Newcall");
   			switch(callStatus)
   			{
   			    case 8:			//ROLL_ST_INPROGRESS:
   				iconPath+= strCallInprogressIcon;
   				break;
   				case 1:			//ROLL_ST_WAITING:
   					iconPath+= strCallWaitingIcon;
   					break;
   				case 0:			//ROLL_ST_TOBEANSWERED:
   				default:
   					iconPath+= strCallOutgoingIcon;
   					break;
   			}
		}
   		else
   		{
   			str=(String)m_hmScreenLabels.get("Incoming");
   			System.out.println("HeadsetDiallingPanel.createIncomingCallPanel() Call status is "+callStatus);
   			switch(callStatus)
   			{
   				case 1:			//ROLL_ST_WAITING:
   					iconPath+= strCallWaitingIcon;
   					break;
   				case 0:			//ROLL_ST_TOBEANSWERED:
   					iconPath+= strCallIncomingIcon;
   					break;
   				case 8:			//ROLL_ST_INPROGRESS:
   					iconPath+= strCallInprogressIcon;
   					break;
   				default:
   					break;
   			}
   		}
   		System.out.println("HeadsetDiallingPanel.createIncomingCallPanel() Image icon path is "+iconPath);
		// The icon is resolved from the classpath path built above.
		ImageIcon incomingIcon=new ImageIcon(classLoader.getResource(iconPath));
		m_lblIcon1= new JLabel(incomingIcon);
		m_lblIcon1.setBounds(2,8,26,26);
		m_lblIcon1.setFont(ConstantClass.T3FONT);


		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"after creation lbl txt is"+str);
			// The status caption sits under the number at y=30; updateDuration later overwrites
			// it.
			m_lblstatus1=new JLabel(str);
			m_lblstatus1.setBounds(25,30,150,25);
			m_lblstatus1.setFont(ConstantClass.T3FONT);

    		m_inCallPanel.add(m_lblIcon1);
    		m_inCallPanel.add(m_lblnumber1);
    		m_inCallPanel.add(m_lblstatus1);
      		m_inCallPanel.revalidate();

    		return m_inCallPanel;
     }

     /**
      * Builds the waiting row 300 pixels wide and sets m_waitCallPanel, m_lblIcon2, m_lblnumber2
      * and m_lblstatus2, replacing any earlier row.
      */
     private JPanel createWaitingCallPanel(String number)
     {
    	 m_waitCallPanel= new JPanel();
   	  	 m_waitCallPanel.setSize(300,50);
   	  	 m_waitCallPanel.setMaximumSize(new Dimension(300,70));
   	  	 m_waitCallPanel.setMinimumSize(new Dimension(300,70));
   	  	 m_waitCallPanel.setPreferredSize(new Dimension(300,70));
   	  	 m_waitCallPanel.setLayout(null);
   	  	 m_waitCallPanel.addMouseListener(new PopUpButtonListener(this));

   	  	 String iconPath= image_path+"/";

		 TelephonyUIManager telmgr = TelephonyUIManager.getInstance();
  		 List lstCalls = telmgr.getCurrentCalls();
  		 Iterator itr = lstCalls.iterator();
  		 // As in the first row, no matching number leaves status 0, which selects the incoming
  		 // icon.
  		 int callStatus = 0;
  		 
  		 while(itr.hasNext())
  		 {
  			 
  			 CallDataBO callDataBO=(CallDataBO)itr.next();
  			 if(callDataBO.getNumber().equals(number))
  			 {
  				 callStatus = callDataBO.getCallStatus();
  			 }
  		 }

  		 // Unlike the first row, this switch does not depend on call origin; status 0 always shows
  		 // the incoming icon.
  		 switch(callStatus)
	   		 {
		    	case 8:			//ROLL_ST_INPROGRESS:
	   				iconPath+= strCallInprogressIcon;
	   			
	   				break;
	   			case 1:			//ROLL_ST_WAITING:
	   				iconPath+= strCallWaitingIcon;
	   				break;
	   			case 0:			//ROLL_ST_TOBEANSWERED:
	   				iconPath+= strCallIncomingIcon;
	   				break;
	   			default:
	   				break;
	   		 }
  		 
      	 ImageIcon incomingIcon=new ImageIcon(classLoader.getResource(iconPath));
      	 m_lblIcon2= new JLabel(incomingIcon);
      	 m_lblIcon2.setBounds(2,8,26,26);
      	 m_lblIcon2.setFont(ConstantClass.T3FONT);

      	 m_lblnumber2 = new JLabel(number);
      	 m_lblnumber2.setBounds(30,5,150,25);
      	 m_lblnumber2.setFont(ConstantClass.T3FONT);

      	 // The caption always starts as Incoming whatever the status; updateCallStatus may rewrite
      	 // it.
      	 m_lblstatus2 = new JLabel((String)m_hmScreenLabels.get("Incoming"));
      	 m_lblstatus2.setBounds(25,30,150,25);
      	 m_lblstatus2.setFont(ConstantClass.T3FONT);

      	 m_waitCallPanel.add(m_lblIcon2);
      	 m_waitCallPanel.add(m_lblnumber2);
       	 m_waitCallPanel.add(m_lblstatus2);
       	 m_waitCallPanel.revalidate();

       	 return 	m_waitCallPanel;
     }

     /* Purpose: updates status label of call ,reponsible for printing  icons for call status,
      * 			approxiamted duration if status is In Call. It calls   for both the panels
      */
     public void updateStatus()
     {
    	 // Sets the buttons from the call state, then refreshes the rows from the list, or clears
    	 // them when the list is empty.
    	 TelephonyUIManager telmgr = TelephonyUIManager.getInstance();
  		 List lstCalls = telmgr.getCurrentCalls();
  		 LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"size of list in headset is.."+lstCalls.size());
  	
  		TelephonyUIManager manager=TelephonyUIManager.getInstance();
		  // Both buttons are disabled during a call and enabled otherwise, but their icons still
		  // show unavailable while the field holds the prompt.
		  if (manager.isCallOn())
		  {
			  setVmailEnabled(false);
			  setCallEnabled(false);
		  }
		  else
		  {
			setVmailEnabled(true);
			setCallEnabled(true);
		  }

  		 if(lstCalls.size()> 0)
   		 {
  			//To update status labels of All calls, call following function
  			updateCallStatus(lstCalls);
   		 }
  		 else
 		 {
  			LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"In else loop of update status ..");
  			// No calls means no rows, so everything in the call list is removed and redrawn.
  			if(m_callPanel.getComponentCount()> 0)
  				m_callPanel.removeAll();

  			m_callPanel.revalidate();
  			m_callPanel.repaint();
   		 }

     }

     /**
      * When there are more rows than calls, surplus rows are dropped first. Each call then updates
      * the icon of the row whose number matches row 1, or otherwise row 2. For example, calls A
      * with status 8 and B with status 1, with rows A and B, give row 1 the in-progress icon and
      * progress text, and row 2 the hold icon and hold text.
      */
     private void updateCallStatus(List callList)
     {
    	 int j=0;
	     j=getPanelsCount();
	     int i= callList.size();
	     String status = "";
	     String number = "";
         CallDataBO bo = null;
         
         // For example, two rows left after one call ends give j=2 and i=1.
         if(j > i)
        	 clearExtraPanel(callList);
         
         // Counted again because clearExtraPanel may have removed rows.
         j=getPanelsCount();
         if(j >0)
         {
        	 for(int k=0; k < i; k++)
        	 {
        		 bo = (CallDataBO)callList.get(k);
        		 number = bo.getNumber();
        		 status = getStatus(bo);
        		switch(bo.getCallStatus())
        		{
        		//check for "onhold" calls first
        		case 1://When there is a call waiting
        			if(number.equalsIgnoreCase(m_lblnumber1.getText()))
        			{
        				m_lblIcon1.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallWaitingIcon)));
        			}
        			else
        			{
        				m_lblIcon2.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallWaitingIcon)));
        			}
        			break;
        		case 8://When InProgress
        			if(number.equalsIgnoreCase(m_lblnumber1.getText()))
        			{
        				m_lblIcon1.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallInprogressIcon)));
        			}
        			else
        			{
        				m_lblIcon2.setIcon(new ImageIcon(classLoader.getResource(image_path+"/"+strCallInprogressIcon)));
        			}
        			break;
        		// Other statuses keep the row's current icon; only the text is refreshed below.
        		default:
        			
        		}
        		
        		LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+" call status is ..." +status);
        		// The status caption from getStatus is passed as the time text.
        		updateDuration(number,status);	
        	 }
         }
     }
     
     /**
      * For each call, removes every row whose number differs from that call's number. For example,
      * with one call A and rows A and B, row A matches and stays, while row B is removed; removing
      * a component that is not a child does nothing.
      */
     private void clearExtraPanel(List lst)
     {
    	 String num ="";
    	 for(int i=0;i<lst.size();i++)
    	 {
    		 num =((CallDataBO)lst.get(i)).getNumber().trim();
    		 
    		 if(m_lblnumber1 != null)
    		 {
    			 if(!num.equalsIgnoreCase(m_lblnumber1.getText().trim()))
    				 m_callPanel.remove(m_inCallPanel);
    		 }
    		 if(m_lblnumber2!= null)
    		 {
    			 if(!num.equalsIgnoreCase(m_lblnumber2.getText().trim()))
    				 m_callPanel.remove(m_waitCallPanel);
    		 }
    		 
 
    	  		m_callPanel.revalidate();
    	  		m_callPanel.repaint();
    	 }
     }
     
     /**
      * Maps status 0 to Incoming, 8 to the progress text, 1 to the hold text and 9 to Newcall; any
      * other status gives "".
      */
     private String getStatus(CallDataBO bo)
     {
    	 String status="";
    	 int state = bo.getCallStatus();
    	 switch(state)
    	 {
	       		case 0:
	       			status=(String)m_hmScreenLabels.get("Incoming");
	       			break;
	       		case 8:
	       				status=m_strProgress;
	       				break;
	       		case 1:
	       			status=m_strhold;
	       			break;
	       		case 9:
	       				status=(String)m_hmScreenLabels.get("Newcall");
	       				break;
	       		default:
     	 
    	 }
    	 return status;
     }
     
     /* Purpose: for finding out the contact to whom call is connected and to update Duration label 
      */
     
     public void updateDuration(String number,String time)
     {
    	 LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"Number Received from UIManager,,,,,,"+number);
    	 // This log line reads m_lblnumber1, so a first row must exist before this method is
    	 // called.
    	 LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"Number on label of panel is........"+m_lblnumber1.getText());
    	
    	 // A null or blank number changes nothing; otherwise a match with row 1 writes that row,
    	 // and any other number writes row 2.
    	 if(number != null && number.trim().length() >0)
    	 {
    		 if(number.equalsIgnoreCase(m_lblnumber1.getText()))
       		 {
       			m_lblstatus1.setText(time);
       		 }
    		 else
       		 {
    			 System.out.println("HeadsetDiallingPanel.updateDuration() ################# Call duration is "+time);
       			 m_lblstatus2.setText(time);
       		 }
    	 }
     }

     /**
      * Turns editing and both buttons on or off together, and in both cases removes every call
      * row; updateCallPanels adds rows again from j=0.
      */
     public void changeScreenStatus(boolean utStatus)
     {
       	 m_txtCallNumber.setEditable(utStatus);
       	 setCallEnabled(utStatus);
       	 setVmailEnabled(utStatus);
       	 m_callPanel.removeAll();
     }

}
