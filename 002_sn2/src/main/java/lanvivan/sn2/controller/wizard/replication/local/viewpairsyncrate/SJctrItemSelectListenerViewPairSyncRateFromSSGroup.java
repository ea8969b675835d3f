/*
 * When a row of the snapshot group table is selected, this turns the selected snapshot sets into
 * pair volume data and requests the TI pair sync rate dialog. It first checks the TI pair count
 * limit on the table. It then reads the TI P-VOL status and the snapshot pair list that the data
 * controller already holds. Each selected set ID is matched against the snapshot pairs, and the
 * matches are converted to SJmoLocalReplicationPairVolInfo entries. The overridden
 * checkRSGInfoFromSelectedPairList then narrows those entries to pairs inside the resource groups
 * before MAKE_DIALOG_EX is fired with SJctrViewPairSyncRateDialogDCForTI.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerFromTiSnapshotBase;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [ペア同期率の表示] スナップショットグループ用アイテム選択リスナ
 * <p>
 * <H3>説明</H3>
 * このクラスは[ペア同期率の表示] ダイアログを表示するためのスナップショットグループテーブルのアイテムリスナー<br>
 */
public class SJctrItemSelectListenerViewPairSyncRateFromSSGroup extends SJctrItemSelectListenerFromTiSnapshotBase {

	/*
	 * (非 Javadoc)
	 * @see sn2.controller.com.model.event.item.SJctrItemSelectListener#selectChanged(sn2.controller.com.model.event.item.SJctrItemSelectEvent)
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		// Only a selection is handled; a deselection leaves the method without effect.
		if (event.isSelect() == true) {
			SJctrDataController dc = event.getSource().getDataController();
			SJctrUserController uc = dc.getOwner();

			ArrayList<Object> param = new ArrayList<Object>();
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

			// 選択されたスナップショットグループの情報を取得します。
			SJctrTableDataModel pairsTopTable = (SJctrLocalReplicationSsGroupTopTableModel) dc
					.getDataObjectModel("COM_TABLE");
			List<?> selectedSSGroup = pairsTopTable.getSelectedRowData();
			// A null selection is logged and thrown as an exception before any model data is read.
			if (selectedSSGroup == null) {
				// 例外を投げます。
				uc.getLogUty().putlog("selectChanged",
						"selectedSSGroup is null.");
				SJctrError err = new SJctrError(209, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// TI用のものを選択する場合、上限を超えていないかどうかの判断
			SJctrReplicationUtility.checkTiPairMaxCountForSnapshotGroups((SJctrLocalReplicationSsGroupTopTableModel) pairsTopTable);

			// (1) TIPVOL情報取得モデルデータを取得する
			// TIPVOL のルートである LDEV情報を格納
			List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
			// Only the first element of each model data list is used, so each list must hold at
			// least one entry, or get(0) throws.
			SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

			// (2) TIペア情報取得モデルデータを取得する
			List<?> tiSnapshotpairList = dc
			.getModelData(SJmoGetTiSnapshotPairList.class);
			SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList
			.get(0);

			// 全スナップショットペアをスナップショットIDで引けるようにする
			Map<Integer, SJmoTiSnapshotPair> allSnapshotMap = new HashMap<Integer, SJmoTiSnapshotPair>();
			// Null entries are skipped, and each snapshot is keyed by its ID cast to int. If two
			// snapshots share an ID, the one later in the array replaces the earlier one.
			for(SJmoTiSnapshotPair snapshot :list.getSnapshotPair()){
				if (snapshot != null) {
					allSnapshotMap.put((int)snapshot.getSnapshotID(), snapshot);
				}
			}

			// 選択されたスナップショットグループのIDから
			// 対応するSnapshotPairを調べる
			List<SJmoTiSnapshotPair> targetList = new ArrayList<SJmoTiSnapshotPair>();
			// The selected rows are treated as SJmoSnapshotSetInfo through an unchecked cast, so a
			// row of another type fails when the loop reads it. A set ID with no matching pair is
			// dropped silently.
			for(SJmoSnapshotSetInfo info:(List<SJmoSnapshotSetInfo>)(List<?>)selectedSSGroup){
				SJmoTiSnapshotPair pair = allSnapshotMap.get(info.getISnapshotSetId());
				// The lookup key was the int-cast ID, and this compares against the pair's own
				// uncast ID. If the cast ever changed the value, the pair would not be taken.
				if (pair != null && info.getISnapshotSetId() == pair.getSnapshotID()){
					targetList.add(pair);
				}
			}

			//（3）スナップショットペアの情報を持っていない場合
			if(targetList.isEmpty()){
				uc.getLogUty().putlog("selectChanged",
				"targetList is empty.");
				SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}

			// (4) 情報取得モデルデータより、ペア情報に合致するデータを作成する
			List<SJmoLocalReplicationPairVolInfo> inheritedList = SJctrTiReplicationUtility.generatetLocalReplicationPairVolInfoListFromSnapshot(targetList, list, infos);

			// (5)生成に失敗した場合
			if(inheritedList.isEmpty()){
				SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}

			// リソースグループ内にあるペアだけに絞り込みます
			inheritedList = checkRSGInfoFromSelectedPairList(dc, uc,
					inheritedList);

			paramMap.put("KEY_SELECTED_SVOL", inheritedList);

			param.add(SJctrViewPairSyncRateDialogDCForTI.class); // ダイアログの
			// DC を設定します。
			param.add(paramMap); // 使用するモデルをセットします。
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}

	/**
	 * This method keeps a pair when its P-VOL index is among the enabled resource LDEVs.
	 * Otherwise, it drops the pair if its primary is a TI floating device, and keeps it only if
	 * the S-VOL side check passes. The resource group list is fetched through
	 * getModelInfoNotUsedCache and validated before use. The input order is preserved in the
	 * result.
	 */
	@Override
	protected List<SJmoLocalReplicationPairVolInfo> checkRSGInfoFromSelectedPairList(
			SJctrDataController dc, SJctrUserController uc,
			List<SJmoLocalReplicationPairVolInfo> selectedPairsList) {

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();

		List<?> allRsgsList = SJctrReplicationUtility
		.getModelInfoNotUsedCache(dc, kind);
		SJmoRSGgetAllRsgs allRsg = SJctrReplicationUtility
		.checkSJmoRSGgetAllRsgsInfo(dc, (List) allRsgsList);

		SJctrResourceGroupUtility rsgUty = new SJctrResourceGroupUtility(uc, allRsg);
		List<SJmoLdevIndex> resourceLdevs = SJctrReplicationUtility.getEnableResourceLdevList(rsgUty);
		List<SJmoLocalReplicationPairVolInfo> resultList = new ArrayList<SJmoLocalReplicationPairVolInfo>();

		for(SJmoLocalReplicationPairVolInfo pairInfo : selectedPairsList){
			// プライマリがリソースグループ内に存在するか
			if(SJctrReplicationUtility.checkLocalPairResource(pairInfo.getPVolIndex(), resourceLdevs)){
				resultList.add(pairInfo);
			}else{
				//プライマリがTIフローティング装置の場合
				if(SJctrTiReplicationUtility.isFloatingDevice(pairInfo)){
					// A pair whose primary is outside the resource groups and is a floating device
					// is never kept, even if its S-VOL would pass.
					continue;
				}
				//SVOLチェック
				if(SJctrReplicationUtility.checkLocalPairResource(pairInfo,resourceLdevs)){
					resultList.add(pairInfo);
				}
			}
		}
		return resultList;
	}
}
