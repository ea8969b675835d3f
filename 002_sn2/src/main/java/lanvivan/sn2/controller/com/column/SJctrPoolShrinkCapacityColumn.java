/*
 * Defines a column labelled with the used total-capacity guidance that requests no model data,
 * passes an empty list on, and always shows an empty string.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrPoolShrinkCapacityColumn extends SJctrColumn {

	public SJctrPoolShrinkCapacityColumn(String key) {
		super(key);
	}

	//**************************************************************************
	// public Method
	
	@Override
	public void initGuidance(SJctrComUtility util) {

		super.initGuidance(util);

		// 「使用中(総容量)」
		setLabel(util.getGuidance("CAPACITY_USED_TOTAL"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> alList = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		// Returned empty, and getNeedModelData likewise returns an empty list whatever index it is
		// given.
		return alList;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		ArrayList alList = new ArrayList();
		
		return alList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		
		String strRtn = "";
		
		// The result is empty whatever dataList holds.
		strRtn = "";
		
		return strRtn;
	}
	
}
