package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;

/**
 * GUI for Lun Paths
 */
public class SJctrLunPathsFromPhysicalLdevDetail extends SJctrPathNumFromLdevDetailColumn {

	/**
	 * Constructor
	 * @param name GUI Name
	 */
	public SJctrLunPathsFromPhysicalLdevDetail(String name) {
		super(name);
	}

	/**
	 * get filter type.
	 * @return Filter Type.
	 */
	@Override
	public int getFilterType(){
		return 1;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	@Override
	public String toDispString(List<?> objList){
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)objList.get(0);
		String rtn = "-";
		// The parent's path count is shown only for rows whose LDKC is not -1.
		if(phDetail.getSLdkc() != -1){
			rtn = super.toDispString(objList);
		}

		return rtn;
	}

}
