/*
 * Adapts the port LUN snapshot-count column to rows that are LDEV details. Each row is used
 * directly as the LDEV index given to SJctrCreateTIPairUtility, along with the count list and pair
 * manager from the model data. Found entries go into this class's own map keyed by LDEV index.
 * getNumber reads that map, so rows sort by the after-snapshot data count, or by -1 when a row has
 * no entry. getNeedModelKind and toDispString are inherited from the parent.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotDataNumInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV一覧からのスナップショットデータ数列を構築します。
 * 
 */
public class SJctrSSDataNumColumnFromLdevDetail extends SJctrSSDataNumColumnFromPortLunDetail {
	/**
	 * Starts as the immutable empty map and is replaced by a HashMap on first use. It is separate
	 * from the parent's private map, so only this class's methods fill and read it.
	 */
	private Map<Integer,SJctrSnapshotDataNumInfo> ssDataNumMap = Collections.emptyMap();

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrSSDataNumColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("SSDATA_NUM");
	}

	// スナップショットデータ数取得処理
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();

		if (ssDataNumMap.isEmpty()) {
			// Sized to the table's row count; a new map is made on each call while the map is
			// still empty.
			ssDataNumMap = new HashMap<Integer,SJctrSnapshotDataNumInfo>(getTable().getRowCount());
		}
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr) modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		// Replaces the inherited reused index with the row object itself, so the field then refers
		// to the last row processed.
		ldevIndex = (SJmoLdevDetail) index;
		@SuppressWarnings("unchecked")
		List<SJctrSnapshotDataNumInfo> ssDataNumList = (List<SJctrSnapshotDataNumInfo>) modelData.get(SJctrSnapshotDataNumInfo.class);
		SJctrSnapshotDataNumInfo ssDataNumInfo = SJctrCreateTIPairUtility.getSJctrSnapshotDataNumInfoFormLdev(ldevIndex, ssDataNumList, pairMgr);
		if (ssDataNumInfo != null) {
			list.add(ssDataNumInfo);
			// Stored under getIndex(), which getNumber looks up with getLdevIndexKey; the two must
			// give the same value for the same LDEV.
			ssDataNumMap.put(ldevIndex.getIndex(), ssDataNumInfo);
		}

		return list;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned for rows that have no entry in the map.
		int num = -1;
		SJmoLdevDetail ldevDetail = (SJmoLdevDetail) getPrimaryKeyObject(dat);
		SJctrSnapshotDataNumInfo ssNumData = ssDataNumMap.get(SJctrReplicationUtility.getLdevIndexKey(ldevDetail));
		if (ssNumData != null) {
			// ソートは後スナップショットデータ数で行う
			num = ssNumData.getAftSnapshotDataNum();
		}
		return num;
	}
}
