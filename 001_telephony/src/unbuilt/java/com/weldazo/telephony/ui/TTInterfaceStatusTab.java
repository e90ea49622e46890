/*
 * Builds a Swing tab that shows and edits which incoming codings, AMBE and isdn64, are enabled on
 * the "an" interface. The constructor loads the screen's label texts, and createGUI then builds
 * the layout through lazy getters and routes the Apply, Save, Cancel and Current Values buttons to
 * one TTInterfaceStatusListener. getData turns the two check boxes into an ITFAXInfo request,
 * while UpdateUIDataFromUT takes the service manager's last response and, through refresh, sets
 * the check boxes from it. createGUI has to run before getData, refresh or notifyUTDisconnected,
 * because those methods use buttons and check boxes that only createGUI causes to be built.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.ITFAXInfo;
import com.weldazo.telephony.event.TTInterfaceStatusListener;
import com.weldazo.telephony.service.TelephonyServiceManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class TTInterfaceStatusTab extends JPanel  implements TelSupplementaryServicesUI{


	/**
	 * Loads the label map once per instance from the "ttInterface" screen resources. If loading
	 * fails, the error is shown and the map stays null, and every label getter below reads from it
	 * without a check.
	 */
	public TTInterfaceStatusTab(){
		
		try {
			m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("ttInterface");
		} catch (FileNotFoundException e) {
			MessageHandler.displayMessage(e.getMessage());
		} catch (MissingResourceException e) {
			MessageHandler.displayMessage(e.getMessage());
		}
	}
	

	
	/**
	 * Builds and stores a fresh tab on each call instead of returning this instance or an earlier
	 * one, so two calls give two separate panels.
	 */
	public TTInterfaceStatusTab getm_TTInterfaceStatusTab()	{
		m_TTInterfaceStatusTab = new TTInterfaceStatusTab();
		return m_TTInterfaceStatusTab;
	}
	
	private JPanel    jContentPane = null;
	private JPanel           TelNumbersPanel = null;
	private JPanel            TitlePanel = null;
	private JPanel            CurrValuesPanel = null;
	private JPanel    m_bottomPanel;
	private JButton           s_applyButton;
	private JButton           s_saveButton;
	private JPanel            buttonsPanel = null;
	private JPanel            helpPanel = null;
	private JPanel            OKPanel = null;
	private JButton           m_cancelButton;
	private LogController     m_logController;
	private Map               m_screenLabelsHashMap;
	private TelephonyWindow   m_telWindow;
	private JPanel            MiddlePanel = null;
	private JButton           m_helpButton;
	private JPanel	 CallRoutingPanel = null;
	private JButton    s_currentValuesButton;
	private TTInterfaceStatusListener m_TTInterfaceStatusListener;
	private TTInterfaceStatusTab m_TTInterfaceStatusTab;
	
	private JLabel		 m_faxLabel;
	private JLabel 		m_ambeLabel;
	private JLabel 		m_64kLabel;
	private JLabel 		m_incomingLabel;

	private JLabel m_analogue_0_RadioButton;

	private JCheckBox s_stAMBEWiredRadioBtn;

	private JCheckBox s_st64KWiredRadioBtn;

	private String m_smyAliasName = "TTInterfaceStatusTab";
	private static final long serialVersionUID = 1L;
	
	/**
	 * This method initializes this
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getTelNumbersPanel(){
		// Lays out this panel itself, not a separate content panel: title at the top, the routing
		// grid in the centre and the button stack at the bottom, then returns this. Calling it
		// creates every lazily built button, which createGUI relies on before it adds listeners.
		setLayout(new BorderLayout());
		add(getTitlePanel(),BorderLayout.NORTH);
		add(getMiddlePanel(),BorderLayout.CENTER);
		add(getButtonsPanel(),BorderLayout.SOUTH);
		
        return this;
	}
	
	private JPanel getTitlePanel(){

		// Built once; later calls return the same panel. The label text is the "title" entry from
		// the label map.
		if(TitlePanel == null){

			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setHgap(10);
			flowLayout.setVgap(15);
			
			m_faxLabel = new JLabel();
			m_faxLabel.setFont(ConstantClass.T3FONT_BOLD);
			m_faxLabel.setText(((String)m_screenLabelsHashMap.get("title")));	
			m_faxLabel.setFont(ConstantClass.T3FONT);
			
			TitlePanel = new JPanel();
			TitlePanel.setLayout(flowLayout);
			TitlePanel.setPreferredSize(new Dimension(600,45));
			TitlePanel.add(m_faxLabel);
		}
		return TitlePanel;
	}
	
	private JPanel getM_bottomPanel() {
		// The field is assigned before getM_bottomPanel() is called again for the BoxLayout
		// target, so that inner call returns this same panel and does not recurse. The help panel
		// is added before the OK panel, which puts Help on the left of the row and Save, Apply and
		// Cancel on the right.
		if (m_bottomPanel == null) {
			m_bottomPanel = new JPanel();
			m_bottomPanel.setLayout(new BoxLayout(getM_bottomPanel(), BoxLayout.X_AXIS));
			m_bottomPanel.setPreferredSize(new Dimension(TelephonyWindow.InnerPanel_Width, 40));
			m_bottomPanel.setBorder(new EtchedBorder());
			m_bottomPanel.add(getHelpPanel(), null);
			m_bottomPanel.add(getOKPanel(), null);

		}
		return m_bottomPanel;
	}
	/**
	 * This method initializes m_cancelButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getM_cancelButton() {
		// Created once with the "cancel" label text; its action command and listener are added in
		// createGUI.
		if (m_cancelButton == null) {
			m_cancelButton = new JButton();
			m_cancelButton.setText((String) m_screenLabelsHashMap.get("cancel"));
			m_cancelButton.setFont(ConstantClass.T3FONT);
		}
		return m_cancelButton;
	}
	
	private JButton getM_helpButton()	{
		// The help button gets its own anonymous listener in createGUI, not the shared status
		// listener.
		if(m_helpButton == null)	{
			m_helpButton = new JButton();
			m_helpButton.setText((String) m_screenLabelsHashMap.get("help"));
			m_helpButton.setFont(ConstantClass.T3FONT);
		}
		return m_helpButton;
	}
	
	private JPanel getCurrValuesPanel()	{
		if(CurrValuesPanel == null)	{
			CurrValuesPanel = new JPanel();
			CurrValuesPanel.setLayout(new FlowLayout());
			CurrValuesPanel.add(getS_currentValuesButton());
		}
		return CurrValuesPanel;
	}
	
	/**
	 * Asks for the current interface values; createGUI gives it the "CurrentValues" action
	 * command.
	 */
	private JButton getS_currentValuesButton()	{
		if(s_currentValuesButton == null)	{
			s_currentValuesButton = new JButton();
			s_currentValuesButton.setText((String) m_screenLabelsHashMap.get("currValues"));
			s_currentValuesButton.setFont(ConstantClass.T3FONT);
		}
		return s_currentValuesButton;
	}
 
	
	/**
	 * This method initializes buttonsPanel
	 * Panel that stacks the current values panel above the bottom button panel
	 * @return javax.swing.JPanel
	 */
	private JPanel getButtonsPanel() {
		// As in getM_bottomPanel, the field is set before the nested getButtonsPanel() call, so
		// the BoxLayout is tied to the panel being built. With the Y axis, the current-values row
		// sits above the help/OK row.
		if (buttonsPanel == null) {
			
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new BoxLayout(getButtonsPanel(), BoxLayout.Y_AXIS));
			buttonsPanel.add(getCurrValuesPanel(), null);
			buttonsPanel.add(getM_bottomPanel(), null);
		}
		return buttonsPanel;
	}
	
	private JButton getS_applyButton(){
		if(s_applyButton == null){
			s_applyButton = new JButton();
			s_applyButton.setText((String) m_screenLabelsHashMap.get("apply"));
			s_applyButton.setFont(ConstantClass.T3FONT);
		}
		return s_applyButton;
	}
	
	private JPanel getHelpPanel() {
		if (helpPanel == null) {
			helpPanel = new JPanel();
			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.LEFT);
			helpPanel.setLayout(objFlowLayout);
			objFlowLayout.setVgap(4);
			helpPanel.add(getM_helpButton());

		}
		return helpPanel;
	}
	
	private JPanel getOKPanel() {
		// Buttons are added in the order Save, Apply, Cancel, and with right alignment that is
		// also their order from left to right.
		if (OKPanel == null) {
			OKPanel = new JPanel();
			FlowLayout objFlowLayout = new FlowLayout(FlowLayout.RIGHT);
			OKPanel.setLayout(objFlowLayout);
			objFlowLayout.setVgap(4);
			OKPanel.add(getS_saveButton(), null);
			OKPanel.add(getS_applyButton(), null);
			OKPanel.add(getM_cancelButton(), null);

		}
		return OKPanel;
	}
	
	private JButton getS_saveButton(){
		if(s_saveButton == null ){
			s_saveButton = new JButton();
			s_saveButton.setText((String) m_screenLabelsHashMap.get("save"));
			s_saveButton.setFont(ConstantClass.T3FONT);
		}
		return s_saveButton;
	}
	

	
	private JPanel getMiddlePanel(){
		// Creates the three column heading labels that getCallRoutingPanel places. They have to
		// exist before getCallRoutingPanel runs, because that method adds the fields directly and
		// not through getters.
		if(MiddlePanel== null){
			
			FlowLayout myFlow = new FlowLayout(FlowLayout.LEFT);
			myFlow.setHgap(5);
			
			m_64kLabel = new JLabel();
			m_64kLabel.setText(((String)m_screenLabelsHashMap.get("premium")));
			m_64kLabel.setFont(ConstantClass.T3FONT_BOLD);
			
			m_ambeLabel = new JLabel();
			m_ambeLabel.setText(((String)m_screenLabelsHashMap.get("standard")));
			m_ambeLabel.setFont(ConstantClass.T3FONT_BOLD);
			
			
			m_incomingLabel = new JLabel();
			m_incomingLabel.setText(((String)m_screenLabelsHashMap.get("incomingTitle")));
			m_incomingLabel.setFont(ConstantClass.T3FONT_BOLD);
			
			MiddlePanel = new JPanel();
			MiddlePanel.setLayout(myFlow);
			MiddlePanel.add(getCallRoutingPanel());
			
			MiddlePanel.setBorder(new EtchedBorder());
		}
		return MiddlePanel;
	}
	
	private JLabel getM_analogue_0_RadioButton(){
		// Despite its name, this is a plain JLabel, not a radio button; it names the wired
		// interface in the first column of the check box row.
		if(m_analogue_0_RadioButton == null){
			
			m_analogue_0_RadioButton = new JLabel();
			m_analogue_0_RadioButton.setText(((String)m_screenLabelsHashMap.get("wiredInterface500")));	
			m_analogue_0_RadioButton.setFont(ConstantClass.T3FONT);
			
		}
		return m_analogue_0_RadioButton;
	}
	
	private JCheckBox getS_stAMBEWiredRadioBtn(){
		// Check box for AMBE coding. It has no label of its own; the "standard" heading above it
		// in the grid names it.
		if(s_stAMBEWiredRadioBtn == null)	{
			s_stAMBEWiredRadioBtn = new JCheckBox();
			}
		return s_stAMBEWiredRadioBtn;
		}
	private JCheckBox getS_st64KWiredRadioBtn(){
		// Check box for isdn64 coding, shown under the "premium" heading.
		if(s_st64KWiredRadioBtn == null)	{
			s_st64KWiredRadioBtn = new JCheckBox();
			}
		return s_st64KWiredRadioBtn;
		}
	
	/**
	 * This method initializes CallRoutingPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getCallRoutingPanel() {
		// Builds a 3x2 grid. Row 0 holds the headings: incoming title in column 0, "standard" in
		// column 1 and "premium" in column 2. Row 1 holds the wired-interface label in column 0,
		// the AMBE check box in column 1 and the isdn64 check box in column 2, so each check box
		// sits under its heading. The 10-pixel top inset on row 1 separates it from the headings.
		if (CallRoutingPanel == null) {
			
			GridBagConstraints constraintLabel64k =  new GridBagConstraints();
			constraintLabel64k.insets = new Insets(0,0,0,0);
			constraintLabel64k.gridy       = 0;
			constraintLabel64k.weighty     = 0;
			constraintLabel64k.weightx     = 1.0;
			constraintLabel64k.gridx       = 2;
			
			GridBagConstraints constraintLabelAMBE =  new GridBagConstraints();
			constraintLabelAMBE.insets = new Insets(0,0,0,0);
			constraintLabelAMBE.gridy       = 0;
			constraintLabelAMBE.weighty     = 0;
			constraintLabelAMBE.weightx     = 1.0;
			constraintLabelAMBE.gridx       = 1;
			
			GridBagConstraints constraintLabelIncoming =  new GridBagConstraints();
			constraintLabelIncoming.insets = new Insets(0,5,0,0);
			constraintLabelIncoming.gridy       = 0;
			constraintLabelIncoming.weighty     = 0;
			constraintLabelIncoming.weightx     = 1.0;
			constraintLabelIncoming.anchor  = GridBagConstraints.WEST;
			constraintLabelIncoming.gridx       = 0;
			
			
			GridBagConstraints constraintCheckBoxButton_1 =  new GridBagConstraints();
			constraintCheckBoxButton_1.gridx       = 0;
			constraintCheckBoxButton_1.anchor  = GridBagConstraints.WEST;
			constraintCheckBoxButton_1.insets = new Insets(10,2,0,0);
			constraintCheckBoxButton_1.gridy       = 1;
			
			GridBagConstraints constraintCheckBoxButton =  new GridBagConstraints();
			constraintCheckBoxButton.gridx       = 1;
			constraintCheckBoxButton.insets = new Insets(10,0,0,0);
			constraintCheckBoxButton.gridy       = 1;
			
			GridBagConstraints constraintCheckBoxButton_2 =  new GridBagConstraints();
			constraintCheckBoxButton_2.gridx       = 2;
			constraintCheckBoxButton_2.insets = new Insets(10,0,0,0);
			constraintCheckBoxButton_2.gridy       = 1;
			
				
			// The order of the add calls does not affect placement; each component's gridx and
			// gridy fix its cell.
			CallRoutingPanel = new JPanel();
			 CallRoutingPanel.setLayout(new GridBagLayout());
			CallRoutingPanel.setPreferredSize(new Dimension(350,80));
			
			CallRoutingPanel.add(getS_st64KWiredRadioBtn(),constraintCheckBoxButton_2);
			CallRoutingPanel.add(getS_stAMBEWiredRadioBtn(),constraintCheckBoxButton);
			CallRoutingPanel.add(getM_analogue_0_RadioButton(),constraintCheckBoxButton_1);
			CallRoutingPanel.add(m_64kLabel,constraintLabel64k);
			CallRoutingPanel.add(m_ambeLabel,constraintLabelAMBE);
			CallRoutingPanel.add(m_incomingLabel,constraintLabelIncoming);
			
		}	
		return CallRoutingPanel;
	}
	
	/**
	 * Stores the window for getTelephonyWindow, builds the layout, and only then wires the
	 * buttons, since they are null until getTelNumbersPanel has run.
	 */
	public void createGUI(TelephonyWindow telWindow){
		
		m_telWindow = telWindow;
		m_TTInterfaceStatusListener = new TTInterfaceStatusListener(this);
		getTelNumbersPanel();
		
		// The Apply, Save, Cancel and CurrentValues buttons share one listener, and each carries a
		// distinct action command.
		s_applyButton.setActionCommand("Apply");
		s_applyButton.addActionListener(m_TTInterfaceStatusListener);
		
		s_saveButton.setActionCommand("Save");
		s_saveButton.addActionListener(m_TTInterfaceStatusListener);
		
		m_cancelButton.setActionCommand("Cancel");
		m_cancelButton.addActionListener(m_TTInterfaceStatusListener);
		
		// Opens the "TELSETT_INCOMING_CALL" help topic in the main help window; this button sets
		// no action command.
		m_helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				//Starts Help                               
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("TELSETT_INCOMING_CALL", true); 
			}
		});
		
		s_currentValuesButton.setActionCommand("CurrentValues");
		s_currentValuesButton.addActionListener(m_TTInterfaceStatusListener);
		
	}
	
	
	/**
	 * Always returns a list with exactly one ITFAXInfo. For example, with only the AMBE box
	 * checked the entry is built from "\"an\"", null and "\"ambe\"". With neither box checked,
	 * both codings are null.
	 */
	public List getData(){
	
		/**
		 * If we uncheck the CheckBox or RadioButton then the values needs to be set to null
		 *
		 *<Parameter type="ET_Interface" name="an"/>
	     *<Parameter type="ET_CodingRef" name="isdn64"/>
	     *<Parameter type="ET_CodingRef" name="ambe"/>
	     *<Parameter type="ET_Coding" name="none"/>
	     *<Parameter type="ET_OptInfo" value="yes" name="isdn64"/>
	     *<Parameter type="ET_OptInfo" value="yes" name="ambe"/>
		 */
		String faxDestination = null;
		
		String incomingCoding1 = null;
		String incomingCoding2 = null;
		
		ITFAXInfo itFaxInfo = null;
		

		List itfaxInfoList = new ArrayList();
		
		// The destination is always sent as 'an'
		faxDestination = "\""+ "an" +"\"";		
		
		// Values are wrapped in literal double quotes; an unchecked box gives null, not an empty
		// string.
		if(s_st64KWiredRadioBtn.isSelected())
		{
			incomingCoding1 ="\""+ "isdn64" +"\"";
		}
		else
		{
			incomingCoding1 = null;
		}
		
		if(s_stAMBEWiredRadioBtn.isSelected())
		{
			incomingCoding2 = "\""+ "ambe" +"\"";
		}
		else
		{
			incomingCoding2 = null;
		}
		
		itFaxInfo  = new ITFAXInfo(faxDestination, incomingCoding1,incomingCoding2);
		
		
		itfaxInfoList.add(itFaxInfo);
		
		return itfaxInfoList;
	}

	
	/**
	 * Scans the response's supported codings without regard to case: "ambe" marks AMBE and
	 * "isdn64" marks 64K, and any other value is ignored. The check boxes are changed only when
	 * the trimmed interface is "an" in any case. For example, " AN " with codings ["AMBE"] checks
	 * AMBE and unchecks 64K, while an interface "x" leaves both boxes as they were.
	 */
	private void refresh(ITFAXInfo incominResponse){
		
		String interfac =  incominResponse.getInterface().trim();
		
		boolean b500CodingRef = false;
		boolean b64KCodingRef = false;
		List codings = incominResponse.getSupportedCodings();
		Iterator codingsIter = codings.iterator();
		String coding;
		while(codingsIter.hasNext()){
			coding = (String)codingsIter.next();
			// Prints each coding to standard output as it is read.
			System.out.println("***** CODING ***** " + coding);
			
			if(coding.equalsIgnoreCase("ambe")){
				b500CodingRef = true;
			}else if (coding.equalsIgnoreCase("isdn64")){
				b64KCodingRef = true;
		    }
			
		}
		
		
		if(interfac.equalsIgnoreCase("an")){
			if(b500CodingRef){
				s_stAMBEWiredRadioBtn.setSelected(true);
			}else{
				s_stAMBEWiredRadioBtn.setSelected(false);
			}
			
			if(b64KCodingRef){
				s_st64KWiredRadioBtn.setSelected(true);
				
			}else{
				s_st64KWiredRadioBtn.setSelected(false);
			}
			
			
			b500CodingRef = false;
			b64KCodingRef = false;
			
		}
		
	}
				
	public  TelephonyWindow getTelephonyWindow(){
		return m_telWindow;
	}
	

	/**
	 * A true status enables Apply, Save and Current Values, and false disables them. Cancel and
	 * Help stay enabled either way.
	 */
	public void notifyUTDisconnected(boolean status) {

		s_applyButton.setEnabled(status);
		s_saveButton.setEnabled(status);
		s_currentValuesButton.setEnabled(status);

	}
	
	
	public void UpdateUIDataFromUT(){
		
		 // Takes the service manager's current command response. A String is only printed, an
		 // ITFAXInfo refreshes the check boxes, and any other value, null included, is ignored.
		 Object obj = TelephonyServiceManager.getTelephonyServiceManager().getCommandResponse();
		 
		 if( obj instanceof String){
			    System.out.println("respose is:" + obj);
		 }else if( obj instanceof ITFAXInfo){
		 
		      ITFAXInfo info = (ITFAXInfo)obj;      
		      refresh(info);
		 }
		
	}
}
