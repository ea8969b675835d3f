/*
 * Supplies a table column showing the snapshot set name of a local replication pair volume.
 * getNeedModelData always returns two elements: the pair volume, and the matching snapshot set or
 * null, found by binary search in the SJctrGetSnapshotSetInfo model data. toDispString uses the
 * pair volume's flags and set id to choose between a name, blank, '-' and '?'.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrGetSnapshotSetInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

public class SJctrCreatePairSnapshotSetColumnFromPairVolInfo extends SJctrColumn {

	/**
	 * One key object is reused by every call; each getNeedModelData call overwrites its set id
	 * before searching.
	 */
	private SJmoSnapshotSetIndex searchKey = null;
	private final String BLANC = "";

	public SJctrCreatePairSnapshotSetColumnFromPairVolInfo(String key) {
		super(key);

		setPartsId("SNAPSHOT_SET");

		searchKey = new SJmoSnapshotSetIndex();
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();

		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> retList = new ArrayList<Object>();

		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) index;

		retList.add(pairInfo);

		SJmoSnapshotSetInfo snapshotSetInfo = null;
		List<SJmoSnapshotSetInfo> snapshotSetInfoList = (List<SJmoSnapshotSetInfo>) modelData.get(SJctrGetSnapshotSetInfo.class);

		// A missing or empty snapshot set list leaves the second element null.
		if (snapshotSetInfoList != null &&
			!snapshotSetInfoList.isEmpty()) {

			// get snapshot set id of pair volume
			int snapshotSetId = pairInfo.getISnapshotSetId();

			searchKey.setISnapshotSetId(snapshotSetId);

			// Needs the list sorted by snapshot set id in the order the index's comparison uses; a
			// negative result means no set has that id.
			int search = Collections.binarySearch(snapshotSetInfoList, searchKey);

			if (search >= 0) {
				snapshotSetInfo = snapshotSetInfoList.get(search);
			}
		}

		retList.add(snapshotSetInfo);

		return retList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		if (dataList == null ||
			dataList.isEmpty()) {
			return ret;
		}

		SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) dataList.get(0);

		if (pairInfo == null) {
			return ret;
		}

		// check pair volume's copy type and snapshot setting
		if (!pairInfo.isVolPos(8388608) ||
			!pairInfo.isExSnapshotInfo(1)) {
			return "-";
		}

		// get snapshot set id of pair volume
		int snapshotSetId = pairInfo.getISnapshotSetId();

		// Example: id -1 shows blank, while id 5 with no set found leaves the second element null,
		// so '?' is shown.
		if (snapshotSetId == -1) {
			// does not belong to any snapshot set
			return BLANC;
		}
		else {
			SJmoSnapshotSetInfo snapshotSetInfo = (SJmoSnapshotSetInfo) dataList.get(1);

			if (snapshotSetInfo != null) {
				ret = snapshotSetInfo.getStrSnapshotSetName();
			}
		}

		return ret;
	}

}
