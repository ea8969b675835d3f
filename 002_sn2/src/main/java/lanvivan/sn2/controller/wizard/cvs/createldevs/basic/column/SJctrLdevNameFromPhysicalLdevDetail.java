package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;

/**
 * GUI for Ldev Name 
 */
public class SJctrLdevNameFromPhysicalLdevDetail extends SJctrLdevNameFromLdevDetailColumn {

	/**
	 * Constructor
	 * @param name GUI Name
	 */
	public SJctrLdevNameFromPhysicalLdevDetail(String name) {
		super(name);
	}

	/**
	 * Get Needed Model Object
	 * @param index TableValue
	 * @param basicData all Data
	 * @return Value against to key
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List<?> getNeedModelData(Object index,Map<Class<?>,List<?>> basicData) {
		// The row object itself is the only model data.
		List list = new ArrayList();
		list.add(index);
        return list;
	}

	/**
	 * translate to NavigatorData.
	 * @param objList data object List
	 * @return NavigatorData String
	 */
	@Override
	public String toDispString(List<?> objList){
		String rtn = "-";
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)objList.get(0);
		// The name is read only when the LDKC is not -1; otherwise "-" is shown.
		if(phDetail.getSLdkc() != -1){
			rtn = phDetail.getStrLdevName();
		}

		return rtn;
	}

}
