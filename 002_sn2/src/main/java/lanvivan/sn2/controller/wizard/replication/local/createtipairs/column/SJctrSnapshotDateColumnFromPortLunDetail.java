/*
 * Supplies a table column with a snapshot date for rows keyed by a port LUN detail.
 * getNeedModelData builds an LDEV index from the row's detail and looks up the local replication
 * pair through the pair manager in modelData. A pair for which isVolPos(8388608) is true is cached
 * in ldevPairMap under the row's LDEV index key and returned as the row data. getNumber later
 * reads that cache by the row's primary key, so it finds a date only for rows whose
 * getNeedModelData has already run; in every other case it yields 0.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUパス情報詳細からスナップショットの日時を求めるコントローラ。<br>
 * 
 */
public class SJctrSnapshotDateColumnFromPortLunDetail extends SJctrQsDateColumnFromPairVolInfo {

	/** ペア情報検索用のLDEVインデックス */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	/** LDEVインデックスに紐づくLocalReplicationペア情報を保持するMap */
	protected Map<Integer, SJmoLocalReplicationPairVolInfo> ldevPairMap = Collections.emptyMap();

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode 対象列の種別コード。<br>
	 */
	public SJctrSnapshotDateColumnFromPortLunDetail(String t10piCode) {
		super(t10piCode);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		// Builds on the parent's list so its model kinds are kept. The pair manager kind has to be
		// present because getNeedModelData reads element 0 of its list.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// ldevPairMap starts as Collections.emptyMap(), which is immutable, so it is replaced by a
		// HashMap before any put. The swap happens again on any call while nothing is cached yet.
		List<Object> list = new ArrayList<Object>();

		// ペア情報を保持するMapが空ならテーブル行数分のMapを作成する。
		if (ldevPairMap.isEmpty())
			ldevPairMap = new HashMap<Integer, SJmoLocalReplicationPairVolInfo>(
							getTable().getRowCount());

		// LUパス詳細からLDEVインデックスを設定する。
		SJmoPortLunDetail luPathDtl = (SJmoPortLunDetail)index;
		// ldevIndex is a shared field overwritten on every call, so its contents are valid only
		// for the lookup that follows.
		ldevIndex.setLdevIndex(
				luPathDtl.getSLDKC(),
				luPathDtl.getSCU(),
				luPathDtl.getSLDEV()
				);

		// Takes element 0 of the pair manager kind's list. If that entry is absent or its list is
		// empty, the call throws here.
		SJmoLocalReplicationPairVolInfoMgr pairMgr =
				(SJmoLocalReplicationPairVolInfoMgr)
				modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		// LDEVインデックスでペア情報を検索。
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);

		// A null pair, or one for which isVolPos(8388608) is false, leaves the list empty;
		// toDispString then shows "" and getNumber returns 0.
		if (pairInfo != null && pairInfo.isVolPos(8388608)) {
			// 対象ポジションのペアなら、マップに保持し、モデルデータとして保持。
			int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPathDtl);
			// Uses the same getLdevIndexKey key that getNumber computes. A later row with the same
			// LDEV overwrites the entry.
			ldevPairMap.put(ldevIndexKey, pairInfo);
			list.add(pairInfo);
		}

		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public String toDispString(List<?> dataList) {
		// An empty list means no matching pair was found, so the parent's formatting is skipped
		// and the cell is blank.
		String ret = "";
		if (!dataList.isEmpty()) {
			ret = super.toDispString(dataList);
		}
		return(ret);
	}

	/** {@inheritDoc} */
	@Override
	protected long getNumber(Map<String, Object> dat) {

		// Stays 0 when no pair is cached for the row, the pair fails the position check, or its
		// snapshot date is null. Otherwise it becomes the date in milliseconds from
		// Date.getTime().
		long retValue = 0;

		// LDEV indexNoを取得する。
		SJmoPortLunDetail luPathDtl = (SJmoPortLunDetail)getPrimaryKeyObject(dat);
		int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(luPathDtl);
		// Finds an entry only if getNeedModelData has already cached this row's pair.
		SJmoLocalReplicationPairVolInfo pairVolInfo = ldevPairMap.get(ldevIndexKey);
		if (pairVolInfo != null
				&& pairVolInfo.isVolPos(8388608)) {
			Date date = pairVolInfo.getSnapShotDate();
			if (null != date)
				retValue = date.getTime();
		}
		return(retValue);
	}

}
