/*
 * Check-box model whose refData resets the box to enabled and unchecked. It then forces the box
 * unchecked and disabled when the COM_EMUTYPE model currently selects "3390-V".
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

public class SJctrCreateLDEVsSystemDiskDataModel extends SJctrCheckBoxDataModel implements SJctrCreateLDEVsDef,SJctrCVSMacro {

	public void refData(String selFormat) {
		
		String strQF = "QUICK_FORMAT";
		
		setEnable( true );

		setSelect( false );

		// The model is fetched from the data controller under COM_EMUTYPE. If it is absent, the
		// box stays enabled.
		SJctrCreateLDEVsEmulationTypeDataModel emu = (SJctrCreateLDEVsEmulationTypeDataModel)getDataController().getDataObjectModel("COM_EMUTYPE");



		// When the model exists, its getSelection must be non-null or equals throws.
		if( emu != null && emu.getSelection().equals("3390-V") ) {

			setSelect( false );
			
			setEnable( false );

		}  
	}
}
