package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrFreeDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Column showing the selected free area index of a free area row.
 */
public class SJctrFreeIDFromFreeDetailColumn extends SJctrColumn {
	/**
	 * constructor.
	 * @param name GUI name.
	 */
	public SJctrFreeIDFromFreeDetailColumn(String name) {
		super(name);
	}

	/**
	 * get Filter Type.
	 * @return filter type.
	 */
	public int getFilterType(){
		return 0;
	}

	/**
	 * initialize Guidance
	 * @param com SJctrComUtility
	 */
	public void initGuidance(SJctrComUtility com){
		super.initGuidance(com);
		this.setLabel(com.getGuidance("FREE_SPACE_NO"));
	}

	/**
	 * return Needed SJmo Objects.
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
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)objList.get(0);

		 //添字の項目
		String rtn = SJctrComUtility.toPaddingZeroString(FreeDetail.getSelFreeIndex(),4);

		return rtn;
	}


	/**
	 * get free index.
	 * @param dat data map object.
	 */
	@Override
	protected long getNumber(Map<String, Object> dat){
		SJctrFreeDetail FreeDetail = (SJctrFreeDetail)getPrimaryKeyObject(dat);
		// Filtering and sorting use the raw index, not the padded text.
		return FreeDetail.getSelFreeIndex();
	}

}
