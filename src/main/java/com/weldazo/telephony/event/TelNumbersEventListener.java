/*
 * Handles the telephone-numbers tab's buttons: a "help" command in any letter case opens the
 * TELSETT_TELPHONE_NO help topic in the main window, and an exact "Close" disposes the telephony
 * window.
 */
package com.weldazo.telephony.event;

import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.telephony.ui.TelNumbersTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TelNumbersEventListener implements ActionListener{

	private TelNumbersTab m_telNumTab;
	private String m_smyAliasName = "TelNumbersTab";

	public TelNumbersEventListener(TelNumbersTab tab){
		m_telNumTab = tab;
	}

	public void actionPerformed(ActionEvent evt){
		System.out.println("In TelNumbersEventHandler ");
		if (evt.getActionCommand().equalsIgnoreCase("help")){
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_TELPHONE_NO",true);
		}
		if(evt.getActionCommand().equals("Close")) {
			m_telNumTab.getTelephonyWindow().dispose();
		}
	}

}
