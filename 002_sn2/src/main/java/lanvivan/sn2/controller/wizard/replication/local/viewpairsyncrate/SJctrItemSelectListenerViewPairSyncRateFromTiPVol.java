/*
 * When a row of the TI primary volume table is selected, this gathers every pair under the
 * selected root volumes and requests the TI pair sync rate dialog. It checks the TI pair count
 * limit first. It then reads the TI P-VOL status and the snapshot pair list that the data
 * controller holds. From the selected rows it picks the matching root LDEV infos, builds the
 * snapshot tree under them, and takes the pair list from that tree. A null result and an empty
 * result each raise their own error code; otherwise MAKE_DIALOG_EX is fired with
 * SJctrViewPairSyncRateDialogDCForTI.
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
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * [ペア同期率の表示] TIプライマリボリューム用アイテム選択リスナ
 * <p>
 * <H3>説明</H3>
 * このクラスは[ペア同期率の表示] ダイアログを表示するためのTIプライマリボリュームテーブルのアイテムリスナー<br>
 */
public class SJctrItemSelectListenerViewPairSyncRateFromTiPVol extends SJctrItemSelectListenerLReplicaBase {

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

			// 選択されたTIプライマリボリュームの情報を取得します。
			SJctrTableDataModel pairsTopTable = (SJctrLocalReplicationTiPvolTopTableModel) dc
					.getDataObjectModel("COM_TABLE");
			// The null checks further down apply to the tree-derived list that replaces this
			// variable, not to this raw selection.
			List<?> selectedPairsList = pairsTopTable.getSelectedRowData();

			// TI用のものを選択する場合、上限を超えていないかどうかの判断
			SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel) pairsTopTable);

			// (1) TIPVOL情報取得モデルデータを取得する
			// TIPVOL のルートである LDEV情報を格納
			List<?> tiPvolStatus = dc.getModelData(SJmoGetTiPvolStatus.class);
			// Only the first element of each model data list is used, so each must hold at least
			// one entry, or get(0) throws.
			SJmoTiPvolInfo[] infos = ((SJmoTiPvolStatus) tiPvolStatus.get(0)).getTiPvolInfo();

			// (2) TIペア情報取得モデルデータを取得する
			List<?> tiSnapshotpairList = dc
			.getModelData(SJmoGetTiSnapshotPairList.class);
			SJmoTiSnapshotPairList list = (SJmoTiSnapshotPairList) tiSnapshotpairList
					.get(0);
			// The selected rows are cast to LDEV indexes without a check, so the table's row data
			// must be SJmoLdevIndex objects.
			List<SJmoTiPvolInfo> tiPvolInfoList = SJctrTiReplicationUtility
			.checkAndGetExistRootLdevInfo(
					(List<SJmoLdevIndex>) selectedPairsList, infos);

			// (3)TI親ボリューム情報からスナップショットツリーを構成し、その配下のペア情報を取得する
			selectedPairsList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(
					tiPvolInfoList, dc, list);


			if(selectedPairsList == null){
				uc.getLogUty().putlog("selectChanged",
				"selectedTiPVol is null.");
				SJctrError err = new SJctrError(209, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// Null and empty results are told apart: null is rejected with the same code as a
			// missing selection, and an empty tree with the no-pair code.
			if (selectedPairsList.isEmpty()) {
				// 例外を投げます。
				uc.getLogUty().putlog("selectChanged",
						"selectedTiPVol is empty.");
				SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}

			// The order of the parameter list is fixed: the TI dialog DC class at index 0 and the
			// model map at index 1.
			paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
			param.add(SJctrViewPairSyncRateDialogDCForTI.class); // ダイアログの
			// DC を設定します。
			param.add(paramMap); // 使用するモデルをセットします。
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_DIALOG_EX, param);
		}
	}
}
