/*
 * Supplies the S-VOL virtual storage system column of the pair properties view. For a pair row
 * whose S-VOL index is invalid it returns an empty list and shows an empty string; otherwise it
 * defers to the parent column.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.replication.SJctrSVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPairPropertiesSVolVirtualStorageSysColumnFromPairVolInfo extends SJctrSVolVirtualStorageSysColumnFromPairVolInfo {

	public SJctrPairPropertiesSVolVirtualStorageSysColumnFromPairVolInfo(String argRowKey) {
		super(argRowKey);
	}

	@Override
	public List<?> getNeedModelData(Object argRowData, Map<Class<?>, List<?>> argDataHash) {

		List<?> ret = Collections.emptyList();

		// The row must be an SJmoLocalReplicationPairVolInfo, because the cast throws
		// ClassCastException for any other row type.
		SJmoLdevIndex pairVolInfo = (SJmoLocalReplicationPairVolInfo) argRowData;
		if (SJctrCreatePairUtility.isInvalidIndex(pairVolInfo)) {
			ret = new ArrayList<Object>();
		} else {
			ret = super.getNeedModelData(argRowData, argDataHash);
		}
		return ret;
	}

	@Override
	public String toDispString(List<?> argValues) {
		String ret = "";
		// An empty list, as returned above for an invalid S-VOL index, shows "" without calling
		// the parent.
		if (!argValues.isEmpty()) {
			ret = super.toDispString(argValues);
		}
		return ret;
	}
}
