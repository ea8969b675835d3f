package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;

/**
 * GUI for Volume Id
 */
public class SJctrLdevIdFromPhysicalLdevDetail extends SJctrLdevIdFromLdevDetailColumn {

	/**
	 * constructor.
	 * @param name GUI name.
	 */
	public SJctrLdevIdFromPhysicalLdevDetail(String name) {
		super(name);
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	public String toDispString(List<?> objList){
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)objList.get(0);
		String rtn = "-";
		// An LDKC of -1 means the row has no LDEV, so "-" is shown instead of the parent's ID
		// text.
		if(phDetail.getSLdkc() != -1){
			rtn = super.toDispString(objList);
		}
		return rtn;
	}
}
