/*
 * Data controller for the View SSID dialog. The constructor builds the base controller with a
 * fixed ID and registers two models: a table model that builds its rows from cached SSID data, and
 * a footer with a close button. Before the dialog starts, checkStartData confirms that both SSID
 * caches the table reads are present, and reports an error if either is missing.
 */
package lanvivan.sn2.controller.wizard.cvs.comdialog.viewssid;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/********************************************************************************************************************
*
* <b>View SSID Data Controller </b><br/><br/>
*
*
* This data controller displays the table which shows the SSID assigned to each LDEV boundary.
***********************************************************************************************************************/
@SuppressWarnings("serial")
public class SJctrViewSSIDDC extends SJctrDialogDataController implements SJctrCreateLDEVsDef, SJctrCVSMacro {

	/****************************************************************************************************************//**
	 * Create dialog.
	 * 
	 * @throws SJcException
	 ********************************************************************************************************************/
	public SJctrViewSSIDDC() throws SJcException {
		super(33595413);
		initDataModel();
	}
	
	/****************************************************************************************************************//**
	 * Return display name.
	 *******************************************************************************************************************/
	public String getDispName() {
		// The title comes from the "DISP_VIEW_SSID" entry of the "CVS" guidance group rather than
		// a fixed string.
		return getComUtility().getGuidance("CVS", "DISP_VIEW_SSID");
	}


	/****************************************************************************************************************//**
	 * Create Data Model(s).
	 *******************************************************************************************************************/
	private void initDataModel() {
		addDataObjectModel("COM_TABLE", new SJctrViewSSIDTableModel());
		// The footer gets the BGO_CLOSE setting, and no other button constant is passed.
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	/****************************************************************************************************************//**
	 * Check start data.
	 * 
	 * @return true	 OK(Data is regular.)
	 *******************************************************************************************************************/
	@Override
	public boolean checkStartData() {
		boolean ret = true;
		// These are the same keys SJctrViewSSIDTableModel.getBasicDataList reads. Only null fails
		// the check, so an empty list passes.
		List<?> targetList        = getCache("SSID_SUMMARY_DATA");
		List<?> targetList2       = getCache("SSID_DETAIL_DATA");
		if(   targetList  == null 
		   || targetList2 == null) {
			ret = false;
		}
		
		// When either cache is missing, an error with fixed codes is output through the CVS
		// utility before false is returned.
		if( !ret) {
			SJctrCVSUtility.output_Error( 
					200, 
					22, 
					105133 );
		}
		return ret;
	}
}
