/*
 * Resolves, for a Universal Replicator pair row, the virtual DKC record behind the pair's local
 * volume. getNeedModelData maps the pair to its local volume and binary-searches the virtual LDEV
 * list from the model data for it. It then takes that LDEV's vbox index and binary-searches the
 * virtual DKC list with it. The result list holds that one record, or is empty when any step
 * misses; the column only relabels itself and inherits the rest.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrLocalVssModelSNoColumnFromUrPairVolInfo extends
		SJctrVssModelSNoLdevColumnFromVirtualDKC {
	public SJctrLocalVssModelSNoColumnFromUrPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// Called after the parent so this label is the last one set.
		setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		ArrayList<Object> needList = new ArrayList<Object>();

		// The model data map is keyed by the fetch-kind class, not the data class; both lists must
		// already be sorted so their elements compare in order against the search keys.
		List<SJmoHUVMVirtualLdev> huvmVirtualLdevList = (List<SJmoHUVMVirtualLdev>) modelData
				.get(SJmoGetHUVMVirtualLdev.class);
		SJmoReplicationPairVolInfo local = SJctrRemoteReplicationUtility
				.getLocalVolume((SJmoUniversalReplicatorPairVolInfo) index);
		if (local != null) {
			// A non-negative result is the matching index; a miss gives a negative insertion point
			// and leaves the result empty.
			int targetVLdev = Collections.binarySearch(huvmVirtualLdevList,
					local);
			if (targetVLdev >= 0) {
				SJmoHUVMVirtualLdev huvmVirtualLdev = huvmVirtualLdevList
						.get(targetVLdev);
				SJmoHUVMvboxIndex vBoxIndex = huvmVirtualLdev.getVBoxIndex();
				// A null vbox index ends the lookup with an empty list.
				if (vBoxIndex != null) {
					List<SJmoHUVMVirtualDkc> huvmVirtualDkcList = (List<SJmoHUVMVirtualDkc>) modelData
							.get(SJmoGetHUVMVirtualDkc.class);
					int targetVDkc = Collections.binarySearch(
							huvmVirtualDkcList, vBoxIndex);
					if (targetVDkc >= 0) {
						SJmoHUVMVirtualDkc vssDkc = huvmVirtualDkcList
								.get(targetVDkc);
						needList.add(vssDkc);
					}
				}
			}
		}
		return needList;
	}
}
