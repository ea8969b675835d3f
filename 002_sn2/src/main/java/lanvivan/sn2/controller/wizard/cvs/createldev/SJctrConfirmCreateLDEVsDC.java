/*
 * Confirmation step for creating LDEVs. It only passes its fixed display ID to
 * SJctrConfirmDataController and adds no models or listeners of its own.
 */
package lanvivan.sn2.controller.wizard.cvs.createldev;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/********************************************************************************************************************
*
* Confirm Create LDEVs data controller class
***********************************************************************************************************************/
public class SJctrConfirmCreateLDEVsDC extends SJctrConfirmDataController {
	/**	Display ID. */
	protected static final int DISP_ID = 16785679;
	
	/****************************************************************************************************************//**
	 * Create dialog.
	 * 
	 * @throws SJcException
	 ********************************************************************************************************************/
	public SJctrConfirmCreateLDEVsDC() throws SJcException {
		// DISP_ID is protected static, so a subclass can reach the same value.
		super(DISP_ID);
	}
}
