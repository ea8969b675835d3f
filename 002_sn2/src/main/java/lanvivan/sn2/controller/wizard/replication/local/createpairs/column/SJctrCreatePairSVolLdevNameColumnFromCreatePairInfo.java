/*
 * Supplies the LDEV name column for a create-pair row's secondary volume, delegating to the
 * pair-volume LDEV name column for valid rows.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;

public class SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo extends SJctrSVolLdevNameColumnFromPairVolInfo {

	public SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo(String key) {
		super(key);
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();
		SJctrCreatePairInfo createPairInfo = (SJctrCreatePairInfo) index;

		if (!SJctrCreatePairUtility.isInvalidIndex(createPairInfo)) {
			return super.getNeedModelData(createPairInfo, modelData);
		}

		// An invalid row gets an empty list, so no LDEV name data is passed on to the display.
		return new ArrayList<Object>();
	}
}
