/*
 * Builds a snapshot-data-count column for rows that are port LUN entries. getNeedModelData packs
 * the row's LDKC, CU and LDEV numbers into a reused LDEV index. It then asks
 * SJctrCreateTIPairUtility for the matching count entry, using the count list and the pair manager
 * from the model data. The entry is returned and also cached in a map keyed by LDEV index.
 * toDispString shows the entry's count text or "?", while getNumber sorts by the after-snapshot
 * count from the cache, so getNeedModelData must have run for a row before it sorts by its count.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrSnapshotDataNumInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * ポートLUN一覧からのスナップショットデータ数列を構築します。
 * 
 */
public class SJctrSSDataNumColumnFromPortLunDetail extends SJctrColumn {
	/**
	 * Protected so the LDEV-detail subclass can replace it; here it is reused across rows, so its
	 * value only matters right after setLdevIndex.
	 */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
	/**
	 * Stays the immutable empty map until the first getNeedModelData call replaces it.
	 */
	private Map<Integer, SJctrSnapshotDataNumInfo> ssDataNumMap = Collections.emptyMap();

	/**
	 * コンストラクタ
	 * 
	 * @param key
	 *            リソースキー
	 */
	public SJctrSSDataNumColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId("SSDATA_NUM");
	}

	@Override
	public int getSortType() {
		return 1;
	}

	@Override
	public int getFilterType() {
		return 0;
	}

	// スナップショットデータ数取得処理
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPortLunInfo.class);
		// The pair manager kind is needed because getNeedModelData reads the first entry of that
		// list.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();

		// Swapped for a HashMap sized to the row count, for example 200 rows give an initial
		// capacity of 200; as long as it stays empty, each call makes a new one.
		if (ssDataNumMap.isEmpty()) {
			ssDataNumMap = new HashMap<Integer, SJctrSnapshotDataNumInfo>(getTable().getRowCount());
		}
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) index;
		SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr) modelData
				.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(),
				luPathInfo.getSLDEV());
		@SuppressWarnings("unchecked")
		List<SJctrSnapshotDataNumInfo> ssDataNumList = (List<SJctrSnapshotDataNumInfo>) modelData
				.get(SJctrSnapshotDataNumInfo.class);
		SJctrSnapshotDataNumInfo ssDataNumInfo = SJctrCreateTIPairUtility
				.getSJctrSnapshotDataNumInfoFormLdev(ldevIndex, ssDataNumList,
						pairMgr);
		// A null result leaves both the list and the cache unchanged, so the row shows "?" and
		// getNumber gives -1 for it.
		if (ssDataNumInfo != null) {
			list.add(ssDataNumInfo);
			// Rows that share an LDEV, for example two LU paths to one LDEV, write to the same map
			// entry.
			ssDataNumMap.put(ldevIndex.getIndex(), ssDataNumInfo);
		}

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";
		// An empty list, meaning no count entry was found, shows "?".
		if (!dataList.isEmpty()) {
			SJctrSnapshotDataNumInfo ssNumData = (SJctrSnapshotDataNumInfo) dataList
					.get(0);
			ret = ssNumData.getSnapshotDataNumString();
		}
		return ret;
	}

	@Override
	protected long getNumber(Map<String, Object> dat) {
		// -1 is returned when the cache has no entry, which includes rows whose data has not been
		// fetched yet.
		int num = -1;
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail) getPrimaryKeyObject(dat);
		// The lookup key from getLdevIndexKey must equal the ldevIndex.getIndex() value used when
		// the entry was stored.
		SJctrSnapshotDataNumInfo ssNumData = ssDataNumMap.get(SJctrReplicationUtility.getLdevIndexKey(luPathInfo));
		if (ssNumData != null) {
			// ソートは後スナップショットデータ数で行う
			num = ssNumData.getAftSnapshotDataNum();
		}
		return num;
	}
}
