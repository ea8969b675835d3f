/*
 * Groups three name sub-models (checkbox, fixed prefix and start number) that together produce
 * LDEV names. refData clears the prefix and start values, sets the display state, and disables all
 * three sub-models when the authority check fails. setLdevName then gives each LDEV the prefix
 * followed by a counter.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.model.SJctrLDEVNameStartatDataModel;

public class SJctrCreateLDEVsLDEVNameDataModel
extends SJctrLDEVNameDataModel
implements SJctrCVSMacro{



	 public SJctrCreateLDEVsLDEVNameDataModel(){

	 	super(null);

	 	// Registers the sub-models that refData and setLdevName later look up by key.
	 	initDataModel();

	 }

	 @Override
	 public void initDataModel(){
		 addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
         addDataModel("COM_FIX", new SJctrCreateLDEVsLDEVNameFixedDataModel());
         addDataModel("COM_START", new SJctrLDEVNameStartatDataModel());
	 }



	 public void setVisible(Integer value) {
		SJctrDataObject dispstate = getManageData();
		dispstate.setData("COM_DISPSTATE", value);


	 }


	 public void refData(){



		 setVisible(1);

		 SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel)getDataModel("COM_CHECKBOX");

		 SJctrCreateLDEVsLDEVNameFixedDataModel ldevNameFixModel =
            (SJctrCreateLDEVsLDEVNameFixedDataModel)this.getDataModel("COM_FIX");
		 ldevNameFixModel.setValue("");

		 SJctrLDEVNameStartatDataModel ldevNameStartatModel =
             (SJctrLDEVNameStartatDataModel)getDataModel("COM_START");
		 ldevNameStartatModel.setValue("");

		 // The sub-models are only disabled here; when the check passes, nothing in this method
		 // re-enables them.
		 if( !getDataController().getOwner().getAuthorizeContainer().getRoleResourceContainer().checkAuthority(92) ){
		    checkBox.setEnable(false);
            ldevNameFixModel.setEnable(false);
            ldevNameStartatModel.setEnable(false);
		 }

	}

	public void setLdevName(ArrayList<SJctrLDEVDetail> ldevList){


		SJctrCreateLDEVsLDEVNameFixedDataModel ldevFixed =
            (SJctrCreateLDEVsLDEVNameFixedDataModel)getDataModel("COM_FIX");
		SJctrLDEVNameStartatDataModel ldevStart =
            (SJctrLDEVNameStartatDataModel)getDataModel("COM_START");
		// The number of characters typed for the start value sets the padding width.
		int iLength = ldevStart.getValue().length();

		int istart = 0;
		// An empty start value is marked with -1, and then every LDEV gets the bare prefix. Start
		// text that is not numeric makes parseInt throw NumberFormatException.
		if ( iLength == 0 ) {
			istart = -1;
		} else {
			istart = Integer.parseInt(ldevStart.getValue());
		}

		String strFixName = ldevFixed.getValue();
		String strStart = "";

		for(int i = 0; i < ldevList.size(); i++){
			SJctrLDEVDetail ldev = ldevList.get(i);

			if ( istart == -1 ) {
				ldev.setStrLdevName(strFixName + strStart);
				continue;
			}

			// For example, prefix "vol" with start "007" has a width of 3 and gives vol007, vol008
			// and vol009.
			strStart = SJctrComUtility.toPaddingZeroString(istart, iLength);
			ldev.setStrLdevName(strFixName + strStart);

			istart++;
		}
	}
}
