/*
 * Supplies the port name column for a create-pair row's secondary volume. It reuses the
 * pair-volume port name column for valid rows and blanks invalid rows.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolPortNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

public class SJctrCreatePairSVolPortNameColumnFromCreatePairInfo extends SJctrSVolPortNameColumnFromPairVolInfo {

	public SJctrCreatePairSVolPortNameColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = null;

		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) index;

		if (!SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			retList = (List<Object>) super.getNeedModelData(createPairInfo, modelData);
		}
		else {
			// Sets the inherited LU path map even though the superclass method is skipped here,
			// then returns the row itself as the blank marker.
			ldevLUPathInfoMap = (Map<Integer, List<SJmoPortLunDetail>>) modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);

			retList = new ArrayList<Object>();
			retList.add(createPairInfo);
		}

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		// An empty list shows '-', the row marker shows an empty string, and port data is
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
