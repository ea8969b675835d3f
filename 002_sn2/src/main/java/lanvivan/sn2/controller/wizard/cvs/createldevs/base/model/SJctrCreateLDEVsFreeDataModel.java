/*
 * Counts the selected free areas and totals their remaining LBA, then stores both as display
 * strings under COM_FREE_NUM and COM_FREE_CAP. The capacity unit depends on the emulation type
 * selected in the COM_EMUTYPE model, so that model must be registered with the controller before
 * refData runs.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseDC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;

public class SJctrCreateLDEVsFreeDataModel extends SJctrSimpleDataModel 
implements SJctrCreateLDEVsDef, 
SJctrCVSMacro{


	private String strFreeNum = "";


	private String strFreeCap = "";







	public void refData(List selFreeList){

		// A null or empty list gives a count of "0" and a capacity formatted from zero.
		strFreeNum = "0";

		strFreeCap = "";

		long lCap = 0;

		if( selFreeList != null && selFreeList.size() != 0) {

			strFreeNum = Integer.toString(selFreeList.size());


			for(int i= 0; i < selFreeList.size(); i++){
				SJctrFreeDetail FreeInf = (SJctrFreeDetail)selFreeList.get(i);
				// Sums into a long. For example, areas with 100 and 250 remaining give 350.
				lCap += FreeInf.getRemainingTotalLBA();
			}
		}




	    SJctrCreateLDEVsBaseDC dc = (SJctrCreateLDEVsBaseDC)getDataController();
		SJctrCreateLDEVsEmulationTypeDataModel emu
            = (SJctrCreateLDEVsEmulationTypeDataModel)dc.getDataObjectModel("COM_EMUTYPE");

		String strEmuType = emu.getSelection();
		int iEmu = dc.getCVSUty().getEmu(strEmuType);

		SJctrCapacityUtility.UNIT unit = null;


		// "-" is tested before isOpen. "-" and open emulations take a unit chosen from the total,
		// and every other emulation is shown in cylinders.
		if(strEmuType.equals("-")){
			unit = getComUtility().getCapacityUtility().getUnit(lCap);
		}else if(dc.getCVSUty().isOpen(strEmuType)){
			unit = getComUtility().getCapacityUtility().getUnit(lCap);
		}else{
		    unit = SJctrCVSUtility.getUnit("CYL");
		}

        SJctrCapacityUtility util = getComUtility().getCapacityUtility();
        // The text is the number formatted for the unit and emulation, then a space, then the
        // unit's label.
        StringBuilder buf = new StringBuilder(util.toString(lCap, unit, iEmu));
        buf.append(" ").append(util.getUnitString(unit));

        strFreeCap = buf.toString();


		getManageData().setData("COM_FREE_NUM",strFreeNum);
		getManageData().setData("COM_FREE_CAP",strFreeCap);

	}
}
