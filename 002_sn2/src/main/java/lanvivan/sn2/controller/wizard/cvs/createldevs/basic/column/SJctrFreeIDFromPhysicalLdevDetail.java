package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * GUI for Free ID
 */
public class SJctrFreeIDFromPhysicalLdevDetail extends SJctrColumn {
	/**
	 * constructor.
	 * @param name GUI name.
	 */
	public SJctrFreeIDFromPhysicalLdevDetail(String name) {
		super(name);
	}

	/**
	 * get filter type.
	 * @return Filter Type.
	 */
	public int getFilterType(){
		return 1;
	}

	/**
	 * initialize Guidance
	 * @param com SJctrComUtility
	 */
	@Override
	public void initGuidance(SJctrComUtility com){
		super.initGuidance(com);
		this.setLabel(com.getGuidance("FREE_SPACE_NO"));
	}

	/**
	 * get Needed SJmo Objects.
	 * @return list of model kinds
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind(){
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

	/**
	 * get object type.
	 * @return object type.
	 */
	public int getSortType() {
		return 0;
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

		// Rows that are volumes show "-"; only free area rows show an index.
		if(!phDetail.isVolume()){	//Volumeの場合は、"-"

			 //添字の項目
			rtn = SJctrComUtility.toPaddingZeroString(phDetail.getIFreeIndex(),4);
		}

		return rtn;
	}

	/**
	 * get free index.
	 * @param dat data map object.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat){
		SJctrPhysicalLdevDetail phDetail = (SJctrPhysicalLdevDetail)getPrimaryKeyObject(dat);
		// This returns the free index even for volume rows that show "-".
		return phDetail.getIFreeIndex();
	}

}
