/*
 * Resolves the snapshot group name for rows indexed by a port LUN detail. getNeedModelData builds
 * an LDEV index from the detail's LDKC, CU and LDEV values and uses it to find the local
 * replication pair. It then looks up the snapshot set by the pair's set ID, and the inherited
 * toDispString shows that set's name. The pair and snapshot set managers are both read as element
 * 0 of their lists in modelData, so getNeedModelKind must have requested both kinds.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * PortLUNからスナップショットグループ名を求める。<br>
 * 
 */
public class SJctrSnapshotGroupNameColumnFromPortLunDetail extends SJctrSnapshotGroupNameColumnFromSnapshotSetInfo {

	/** ペア情報検索用のLDEVインデックス */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
	
	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrSnapshotGroupNameColumnFromPortLunDetail(String t10piCode) {
		super(t10piCode);
	}

	/**
	 * {@inheritDoc}<br>
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// Adds to the base list, which already holds the snapshot set manager kind, so all three
		// managers read below are requested.
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		list.add(SJmoGetPortLunInfo.class);
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);

		return(list);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		// Stays empty when there is no pair or the set ID is negative, and the display is then "".
		List<Object> list = new ArrayList<Object>();

		// LUパス詳細からLDEVインデックスを設定する。
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;
		// Shared field reused on every call. Its contents are valid only for the lookup just
		// below.
		ldevIndex.setLdevIndex(
				luPathInfo.getSLDKC(),
				luPathInfo.getSCU(),
				luPathInfo.getSLDEV()
				);

		// Throws if the pair manager kind is absent from modelData or its list is empty.
		SJmoLocalReplicationPairVolInfoMgr pairMgr =
				(SJmoLocalReplicationPairVolInfoMgr)modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		// LDEVインデックスでペア情報を検索。
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(ldevIndex);

		if (pairInfo != null) {

			// スナップショットグループIDが有効なら、スナップショット情報を取得しに行く。
			int snapshotGrpId = pairInfo.getISnapshotSetId();
			// A negative set ID skips the snapshot set lookup.
			if (snapshotGrpId >= 0) {

				SJmoSnapshotSetInfoMgr ssGrpMgr =
						(SJmoSnapshotSetInfoMgr)
						modelData.get(SJmoGetSnapshotSetInfoMgr.class).get(0);
				SJmoSnapshotSetInfo ssGrpInfo = ssGrpMgr.getSnapshotSetInfo(snapshotGrpId);

				// If getSnapshotSetInfo returns null, a null entry is still added, and
				// toDispString shows "?" for it.
				list.add(ssGrpInfo);
			}
		}

		return(list);
	}
}
