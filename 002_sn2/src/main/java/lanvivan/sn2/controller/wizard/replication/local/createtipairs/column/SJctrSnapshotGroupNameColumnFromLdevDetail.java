/*
 * Resolves a snapshot group for rows indexed by an LDEV detail, in two steps: pair info looked up
 * directly by the detail, then the group looked up by the pair's set ID. It replaces only
 * getNeedModelData. getNeedModelKind is inherited, so the port LUN, pair manager and snapshot set
 * manager kinds are still requested.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.local.manager.SJmoSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV詳細からスナップショットグループ名を求めるコントローラ。<br>
 * 
 */
public class SJctrSnapshotGroupNameColumnFromLdevDetail extends SJctrSnapshotGroupNameColumnFromPortLunDetail {

	/**
	 * コントローラを構築する。<br>
	 * @param t10piCode カラム種別。<br>
	 */
	public SJctrSnapshotGroupNameColumnFromLdevDetail(String t10piCode) {
		super(t10piCode);
	}

	/** {@inheritDoc} */
	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {

		List<Object> list = new ArrayList<Object>();

		// 該当LDEVを検索。
		SJmoLocalReplicationPairVolInfoMgr pairMgr =
				(SJmoLocalReplicationPairVolInfoMgr)
				modelData.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0);
		// LDEV詳細の構成情報が渡されるので、それで見る。
		SJmoLocalReplicationPairVolInfo pairInfo = pairMgr.getLocalReplicationPairVolInfo(
						(SJmoLdevDetail)index);

		// With no pair, the list stays empty and the inherited toDispString shows "".
		if ( pairInfo != null ) {

			// スナップショットグループIDが有効なら、スナップショット情報を取得しに行く。
			int snapshotGrpId = pairInfo.getISnapshotSetId();
			// Only a set ID of 0 or more is looked up. A negative ID, for example -1, leaves the
			// list empty.
			if (snapshotGrpId >= 0) {

				// The snapshot set manager kind comes from the base class's getNeedModelKind.
				SJmoSnapshotSetInfoMgr ssGrpMgr =
						(SJmoSnapshotSetInfoMgr)
						modelData.get(SJmoGetSnapshotSetInfoMgr.class).get(0);
				SJmoSnapshotSetInfo ssGrpInfo = ssGrpMgr.getSnapshotSetInfo(snapshotGrpId);

				// The result is added without a null check. If getSnapshotSetInfo returns null,
				// the list holds one null entry and toDispString shows "?".
				list.add(ssGrpInfo);
			}
		}

		return(list);
	}

}
