package com.weldazo.telephony.service;

import com.weldazo.telephony.Model.TelephonyDataModelBo;

/**
 * Each method sends one fixed command name to the shared TelephonyServiceManager. Names ending in
 * _set apply values, _read fetch current ones and _test probe.
 */
public class TelephonyCommandManager {
	
	public static TelephonyCommandManager m_telCommandMgr;
	
	/**
	 * Created on the first call and reused after that. The field is public and not final, so
	 * assigning it changes what every later caller gets.
	 */
	public static TelephonyCommandManager getInstance(){
		if(m_telCommandMgr==null) {
			
			m_telCommandMgr = new TelephonyCommandManager();
		}
		return m_telCommandMgr;
	}
	
	/**
	 * Private, so instances come only through getInstance.
	 */
	private TelephonyCommandManager(){
		
	}
	
	public void ccfcApply(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccfc_set");
	}

	/* *
	 * For Reading the Current Values
	 * */
	public void ccfcCurValues(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccfc_set");
	}
	
	public void applyClip(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clip_set");

	}
	
	public void applyClir(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clir_set");
		
	}

	/** This method get the current CLIP Values */
	
	public void currClip(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clip_read");
	}

	public void currClir() {
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clir_read");
		
	}
	
	/** This Method sends the CCWA Command */
	
	public void applyCCWA(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccwa_set");

	}
	
	
	/*
	 * For Reading the Current Values
	 * */
	
	public void CurrCCWA(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccwa_set");

	}
	
/* For ITCSI */

	/** Gets the Current Values by using ITCSI_Read Command */


	public void ITCSICurrValues(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcsi_read");
		
	}
	
	

/** For Applies the changed values when we click on the apply button */


	public void ITCSIApply(){
		
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcsi_set");
	}

	public void apply_ITCSO(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_set");
	}
	/* To save the Selected or UnSelected Values */

	public void save_ITCSO(){
	
		// With no input data in the data model there is nothing to save, so the current values are
		// read instead; otherwise the stored input is sent with the set command.
		if(TelephonyDataModelBo.getTelphonyServiceBo().getInPutData() == null){	
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_read"); }
		else{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_set");
		}
	}

	public void itcso_CurrValues(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("itcso_read");
	}
		
	
	public void applyINIS()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("inis_set");
		
	}
	
	/** get the Current Values of INIS */

	
	public void currINIS()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("inis_read");
	}
	
	/**this method calls when u perform the apply on the UI and it sends the CUG set command */
	public void apply_CUG()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccug_set");
		
	}

	/**
	 * This method gets the Current Values of the CUG */

	public void currValues_CCUG()
	{
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("ccug_read");
	}

	public void setCNUM(){
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cnum_set");
	}
	
	public boolean applyCLCK() {
		boolean applyFlag = false;
		// This is the only method here that hands back the result of sendCommand; the others
		// discard it.
		applyFlag = TelephonyServiceManager.getTelephonyServiceManager().sendCommand("clck_set");
		return applyFlag;
		
	}
	
	public void readCMUT() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_read");
	}

	public void setCMUT() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_set");
	}

	public void testCMUT() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("cmut_test");
	}
	public void applyIACLID() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("iaclid_set");
	}

	public void setIACLID() {
		TelephonyServiceManager.getTelephonyServiceManager().sendCommand("iaclid_read");
	}
}
