/*
 * Shows a TI (snapshot) pair topology ID for an LDEV row. The LDEV may be a TI P-VOL, a snapshot
 * pair volume, or a volume being set up in the snapshot creation window. getNeedModelData fills
 * four slots in a fixed order: TI P-VOL info, pair volume info, pair manager and creation info,
 * each null when not found. toDispString reads those slots by position, so both methods must keep
 * that layout.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrPairTopologyIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPairTopologyIDColumnFromLdevDetail extends
		SJctrPairTopologyIDColumnFromPairVolInfo {

	public SJctrPairTopologyIDColumnFromLdevDetail(String key) {
		super(key);
		setPartsId("TI_PAIR_TOPOLOGY_ID");
	}

	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {

		List<Object> list = new ArrayList<Object>();

		SJmoLdevIndex ldevIndex = (SJmoLdevIndex)index;

		// SJmoTiPvolStatus	（TI の P-VOL / S-VOL）
		{
			SJmoTiPvolStatus tiPVolStatus = (SJmoTiPvolStatus) (modelData.get(
					SJmoGetTiPvolStatus.class).get(0));
			// Arrays.binarySearch needs this array sorted by its elements' compareTo against an
			// SJmoLdevIndex. A negative result means the LDEV is not a TI P-VOL.
			SJmoTiPvolInfo tiPVolArray[] = tiPVolStatus.getTiPvolInfo();

			// 渡された LDEV が TI P-VOL なら取得
			int rootIndex = Arrays.binarySearch(tiPVolArray, ldevIndex);
			if (rootIndex >= 0) {
				SJmoTiPvolInfo rootInfo = tiPVolArray[rootIndex];
				list.add(rootInfo);
			} else {
				// TI P-VOL 以外
				list.add(null);
			}
		}

		// ペア情報（TI（SnapShot）の P-VOL / S-VOL ）
		{
			SJmoLocalReplicationPairVolInfoMgr pairMgr = (SJmoLocalReplicationPairVolInfoMgr) (modelData
					.get(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0));
			SJmoLocalReplicationPairVolInfo pairVolInfo = pairMgr
					.getLocalReplicationPairVolInfo(ldevIndex);
			// Pair info and manager are kept only when isVolPos(8388608) is true; otherwise both
			// slots are null.
			if (pairVolInfo != null && pairVolInfo.isVolPos(8388608)) {
				list.add(pairVolInfo);
				list.add(pairMgr);
			} else {
				// ローカルレプリケーション なし
				list.add(null);
				list.add(null);
			}
		}
		// Snapshot作成ウィンドウ情報
		{

			List<SJctrCreateSnapshotDataInfo> ssDataInfoList = (List<SJctrCreateSnapshotDataInfo>) modelData
					.get(SJctrCreateSnapshotDataInfo.class);
			// The creation list may be absent from the map. The first entry whose getIndex()
			// equals the LDEV's index is taken, and any later match is ignored.
			if (ssDataInfoList != null && ssDataInfoList.size() > 0) {
				// Snapshot 新規作成中のボリュームなら対象の SJctrCreateSnapshotDataInfo
				for (Object ssDataInfo : ssDataInfoList) {
					SJctrCreateSnapshotDataInfo ssData = (SJctrCreateSnapshotDataInfo) ssDataInfo;
					if (ssData.getIndex() == ldevIndex.getIndex()) {
						list.add(ssDataInfo);
						break;
					}
				}
			}

		}
		// Without a match only three slots exist. The null pad keeps the size at four, so
		// toDispString does not fall back to "?".
		if (list.size() == 3) {
			list.add(null);
		}

		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";

		// A null list, or one with fewer than four slots, shows "?".
		if (dataList != null && dataList.size() >= 4) {

			SJctrLdevUtility ldevUtil = getTable().getComUtility()
					.getLdevUtility();
			SJmoTiPvolInfo rootLdevInfo = (SJmoTiPvolInfo) (dataList.get(0));
			SJmoLocalReplicationPairVolInfo pairInfo = (SJmoLocalReplicationPairVolInfo) (dataList
					.get(1));
			SJmoLocalReplicationPairVolInfoMgr pairInfoMgr = (SJmoLocalReplicationPairVolInfoMgr) (dataList
					.get(2));
			SJctrCreateSnapshotDataInfo createSnapshotDataInfo = (SJctrCreateSnapshotDataInfo) (dataList
					.get(3));

			if (rootLdevInfo != null) {
				// TI（Snapshot） P-VOL の場合は、P-VOL が root なので P-VOL LDEV 番号
				ret = ldevUtil.toLdevDisplay(rootLdevInfo);
			} else {
				// ペア情報（Snapshot ）かあるか
				// TI S-VOL の場合は PairTopology も表示する
				if (pairInfo != null && pairInfoMgr != null) {
					// Example: with flag 8388608 set, 4194304 clear, isBClone true and a matching
					// creation entry, the pair's LDEV number shows. If any one of these fails, the
					// topology ID string shows instead.
					if (pairInfo.isVolPos(8388608)
							&& !pairInfo.isVolPos(4194304)
							&& pairInfo.isBClone() && createSnapshotDataInfo != null) {
						ret = ldevUtil.toLdevDisplay(pairInfo);
					} else {
						// PairTopology ID を表示
						SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();
						ret = replicaUty.getPairTopologyIdStringForPairInfo(
							pairInfo, pairInfoMgr, ldevUtil);
					}
				} else {
					// TI作成情報をもとにTI作成の場合
					if (createSnapshotDataInfo != null) {
						ret = ldevUtil.toLdevDisplay(createSnapshotDataInfo);
					} else {
						// When none of the three sources is found, the cell is empty, unlike the
						// "?" shown for a short list.
						ret = "";
					}
				}
			}
		}

		return ret;
	}
}
