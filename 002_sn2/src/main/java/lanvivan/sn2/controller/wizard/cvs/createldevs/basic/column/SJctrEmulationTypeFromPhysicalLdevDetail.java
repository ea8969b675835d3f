package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;

/**
 * GUI for Emulation Type
 */
public class SJctrEmulationTypeFromPhysicalLdevDetail extends SJctrEmulationTypeFromLdevDetailColumn {

	/**
	 * constructor.
	 * @param name GUI name.
	 */
	public SJctrEmulationTypeFromPhysicalLdevDetail(String name) {
		super(name);
	}

	/**
	 * get filter type.
	 * @return Filter Type.
	 */
	public int getFilterType(){
		return 3;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	public String toDispString(List<?> objList){
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)objList.get(0);
		String rtn = "-";
		// An LDKC of -1 marks a row without an LDEV, so "-" is shown; otherwise the emulation name
		// is shown, with " CVS" appended for CVS volumes.
		if(phDetail.getSLdkc() != -1){
			SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
			rtn = util.toEmuDisplay(phDetail.getIEmulationType());
			boolean cvsvol = phDetail.getbCvsVolume();
			if(cvsvol){
				rtn = rtn.concat(" CVS");
			}
		}
		return rtn;
	}
}
