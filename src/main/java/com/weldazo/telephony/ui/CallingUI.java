/*
 * Shows one modal dialog for an incoming or a waiting call, with the caller's number and buttons
 * to accept, reject, replace, conference or close. getInstance builds the dialog once. Each show
 * method clears the shared panel, lays out the buttons for its case, sets the title and size, then
 * centres the dialog and shows it modally. Accept, reject, replace and conference go to a
 * CallingUIListener that holds this dialog and can read the number through getPhoneNumber. Close
 * and certain event codes dispose the dialog.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.startup.ui.LaunchPad;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CallingUI extends JDialog
{
	
	/// create widgets
	private JPanel m_mainPanel;
        private JLabel m_lblCall;
		private JButton m_btnAccept;
		private JButton m_btnReject;
		private JButton m_btnReplace;
		private JButton m_btnClose;
		private JButton m_btnConf;
        private String m_strCalling;
		private static CallingUI m_instance = null;
		/**
		 * Dialog texts, loaded once when the instance is created.
		 */
		private HashMap m_screenLabel = ScreenLabelHandler.getScreenLabels("HeadsetDiallingPanel");
		private CallingUIListener m_listener;
		private String m_strNumber;
		
		private JLabel m_lblMsg1;
		private JLabel m_lblMsg2;
		
		/**
		 * Created on the first call, with the same dialog returned afterwards; m_instance is never
		 * reset, so a disposed dialog is reused by the next show call.
		 */
		public static CallingUI getInstance()
		{
			if(m_instance == null)
			{
				m_instance = new CallingUI();
			}
			return m_instance;
		}

        private CallingUI()
        {
			super(LaunchPad.getLaunchPadFrame());
			creatUI();
        }
		
		/**
		 * Event codes 2, 4 and 9 dispose the dialog; any other code is ignored.
		 */
		public void notifyIAYNCHEvent(int event) 
		{
			switch(event)
			{
				case 2:
				case 4:
				case 9:
					disposeScreen();
				break;
			}
			
		}
		
        /**
         * Builds every widget once; where each widget goes, and which buttons appear, is left to
         * the show methods.
         */
        private void creatUI()
        {
			m_mainPanel = new JPanel();
			m_mainPanel.setLayout(null);
			
            m_lblCall = new JLabel("abc");
			m_lblCall.setBorder(null);
			m_strCalling = (String)m_screenLabel.get("lbl1");
			
			m_lblMsg1 = new JLabel((String)m_screenLabel.get("lbl2"));
			m_lblMsg2 = new JLabel((String)m_screenLabel.get("lbl3"));
			m_lblMsg2.setFont(ConstantClass.T3FONT);
			
			m_btnAccept = new JButton((String)m_screenLabel.get("Accept"));
			m_btnAccept.setFont(ConstantClass.T3FONT);
			m_btnAccept.setActionCommand("accept");
			
			m_btnReject = new JButton((String)m_screenLabel.get("Reject"));
			m_btnReject.setActionCommand("reject");
			m_btnReject.setFont(ConstantClass.T3FONT);
			
			m_btnReplace = new JButton((String)m_screenLabel.get("Replace"));
			m_btnReplace.setActionCommand("replace");
			m_btnReplace.setFont(ConstantClass.T3FONT);
			
			m_btnConf = new JButton((String)m_screenLabel.get("Conf"));
			m_btnConf.setActionCommand("conf");
			m_btnConf.setFont(ConstantClass.T3FONT);
			
			m_btnClose = new JButton((String)m_screenLabel.get("Close"));
			m_btnClose.setFont(ConstantClass.T3FONT);
			
			m_btnClose.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						disposeScreen();
					}
				}
			);
			
			// One listener serves all four call buttons and tells them apart by the action
			// commands set above.
			m_listener = new CallingUIListener(this);
			
			m_btnAccept.addActionListener(m_listener);
			m_btnReject.addActionListener(m_listener);
			m_btnReplace.addActionListener(m_listener);
			m_btnConf.addActionListener(m_listener);
        }

			
			/**
			 * Incoming layout: a 200-pixel-wide panel with accept and reject side by side and
			 * close centred below; removeAll first drops whatever the waiting layout added.
			 */
			public void showCurrentCallScreen(String number)
			{
				
				m_strCalling = (String)m_screenLabel.get("lbl1");
				m_strNumber = number;
				
				String str = m_strNumber +"  "+ m_strCalling;
				m_lblCall.setText(str);
				m_mainPanel.removeAll();
				m_mainPanel.setBounds(0, 0, 200, 140);
				m_lblCall.setBounds(20, 5, 180, 25);
				
				
				m_lblMsg1.setBounds(25, 25, 180, 25);
				m_lblMsg2.setBounds(25, 45, 180, 25);
				
				m_btnAccept.setBounds(10, 75, 85, 25);
				m_btnReject.setBounds(105, 75, 85, 25);
				m_btnClose.setBounds(60, 105, 80, 25);
				
				m_mainPanel.add(m_lblCall);
				
				m_mainPanel.add(m_lblMsg1);
				m_mainPanel.add(m_lblMsg2);
				m_mainPanel.add(m_btnAccept);
				m_mainPanel.add(m_btnReject);
				m_mainPanel.add(m_btnClose);
				
				setTitle((String)m_screenLabel.get("Incoming"));
				setSize(200, 175);
				
				getContentPane().setLayout(null);
				// Adding the panel again leaves only one copy, because AWT removes a component
				// from its old parent before adding it.
				getContentPane().add(m_mainPanel);
				
				start();
			}
			
			/**
			 * Waiting layout: a 260-pixel-wide panel with replace, conference and reject in one
			 * row and close centred below.
			 */
			public void showWaitingCallScreen(String number)
			{
				m_strCalling = (String)m_screenLabel.get("lbl4");
				m_strNumber = number;
				String str = m_strNumber +"  "+ m_strCalling;
				m_lblCall.setText(str);
				m_mainPanel.removeAll();
				m_mainPanel.setBounds(0, 0, 260, 150);
				m_lblCall.setBounds(20, 5, 180, 25);
				
				
				m_lblMsg1.setBounds(25, 25, 180, 25);
				m_lblMsg2.setBounds(25, 45, 180, 25);
				m_btnReplace.setBounds(5, 75, 80, 25);
				m_btnConf.setBounds(90, 75, 80, 25);
				m_btnReject.setBounds(175, 75, 80, 25);
				m_btnClose.setBounds(90, 105, 80, 25);
				
				m_mainPanel.add(m_lblCall);
				
				m_mainPanel.add(m_lblMsg1);
				m_mainPanel.add(m_lblMsg2);
				m_mainPanel.add(m_btnReplace);
				m_mainPanel.add(m_btnConf);
				m_mainPanel.add(m_btnReject);
				m_mainPanel.add(m_btnClose);
				
				setTitle((String)m_screenLabel.get("Waiting"));
				setSize(260, 175);
				
				getContentPane().setLayout(null);
				getContentPane().add(m_mainPanel);
				
				start();
			}
			
			/**
			 * Being modal, show blocks the caller until the dialog is hidden or disposed. Centring
			 * example: on a 1024 by 768 screen, a 200 by 175 dialog goes to (412, 296), with
			 * integer division dropping the half pixel.
			 */
			private void start()
			{
				setModal(true);
				setResizable(false);
				Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
				setLocation((scrSize.width - this.getSize().width)/2, (scrSize.height - this.getSize().height)/2);
				show();
			}
			
			/**
			 * Dispose releases the native window but keeps the instance, so a later show call
			 * displays it again.
			 */
			public void disposeScreen()
			{
				if(m_instance != null)
				{
					dispose();					
				}
			}
			
			/**
			 * Number last passed to a show method; null before the first call.
			 */
			public String getPhoneNumber()
			{
				return m_strNumber;
			}
		
}
