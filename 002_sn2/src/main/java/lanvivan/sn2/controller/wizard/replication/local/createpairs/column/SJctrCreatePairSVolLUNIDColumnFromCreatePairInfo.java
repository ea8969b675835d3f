/*
 * Supplies the LUN ID column for a create-pair row's secondary volume. It reuses the pair-volume
 * LUN ID column for valid rows and leaves invalid rows blank.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLUNIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo extends SJctrSVolLUNIDColumnFromPairVolInfo {

	public SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo(String key) {
		super(key);
		setPartsId("LUN_ID");
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = null;

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) index;

		if (!SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			retList = (List<Object>) super.getNeedModelData(createPairInfo, modelData);
		}
		else {
			// Assigns the inherited LU path map even on this path, where the superclass method is
			// not called; the list then holds the row itself as a blank marker.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);

			retList = new ArrayList<Object>();
			retList.add(createPairInfo);
		}

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list shows '-', the row marker shows an empty string, and all other data is
		// formatted by the superclass.
		String ret = "-";

		if (!dataList.isEmpty()) {
			Object getData = dataList.get(0);

			if (getData instanceof SJctrCreatePairInfo) {
				ret = "";
			}
			else {
				ret = super.toDispString(dataList);
			}
		}

		return ret;
	}

}
