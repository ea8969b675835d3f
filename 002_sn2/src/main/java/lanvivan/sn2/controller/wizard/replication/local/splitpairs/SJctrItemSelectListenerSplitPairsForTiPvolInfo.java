/*
 * Handles item selection on a TI primary-volume table for the split wizard. On a select event, it
 * collects the pair records under the selected root volumes and checks them. The list must not be
 * empty, the group check must pass, the copy type must be 2 or 3, and every pair must have an
 * allowed snapshot split status. It then sorts the list and fires a MAKE_WIZARD message carrying
 * the sub-wizard class and the list. While collecting, getLocalReplicationPairVolInfo reads the
 * selected rows and several model data lists from the data controller. If the root-volume lookup
 * returns any entries, it registers an error table on the controller without stopping the flow.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrPVolErrorTableModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolStatus;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPairList;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrItemSelectListenerSplitPairsForTiPvolInfo  extends SJctrItemSelectListenerLReplicaBase {
	

	/*
	 * TIペアの場合は
	 * 副ボリューム指定
	 * 副ボリューム-コピー回収グループ指定
	 * とは違い、
	 * 直接選択された対象について、必要な副ボリューム情報、コピーグループ情報を算出する必要がある。
	 * 通常TIペアの場合、分割するペアは以下のようになる。
	 * 
	 * ①preTi、nextTiのペア状態のみとなり preTi→TreeHead ボリューム の木構造表示
	 * ②preTi、nextTi、headTiのペア状態のみとなり preTi→nextTi→headTiボリューム の木構造表示
	 * ③上記①に中間nextTiが存在する→nextTi→③のボリューム の木構造表示
	 * 
	 * 上記を各々のルートボリューム情報から算出する必要がある。
	 */
	protected List<SJmoLocalReplicationPairVolInfo> getLocalReplicationPairVolInfo(SJctrDataController dc) {
		
		// 選択ボリュームの取得
		SJctrTableDataModel pairsTopTable = (SJctrTableDataModel) dc.getDataObjectModel("COM_TABLE");
		// The selected row data is cast without checking, so the "COM_TABLE" model must hold
		// SJmoLdevIndex rows.
		@SuppressWarnings("unchecked")
		List<SJmoLdevIndex> selectedPvolList = (List<SJmoLdevIndex>) pairsTopTable.getSelectedRowData();
		
		// ペア規定数オーバーのチェック
		SJctrReplicationUtility.checkTiPairMaxCountForTIPrimaryVolumes((SJctrLocalReplicationTiPvolTopTableModel) pairsTopTable);
		
		
		// TIベースボリューム情報の取得
		@SuppressWarnings("unchecked")
		List<SJmoTiPvolStatus> tiPvolStatus = (List<SJmoTiPvolStatus>) dc.getModelData(SJmoGetTiPvolStatus.class);
	    // Only the first element of each model data list is used, here and for the snapshot pair
	    // list and pair manager below; an empty list makes get(0) throw IndexOutOfBoundsException.
	    SJmoTiPvolInfo[] tiPvolInfos = tiPvolStatus.get(0).getTiPvolInfo();
	    
	    // TI情報テーブル
	    @SuppressWarnings("unchecked")
		List<SJmoTiSnapshotPairList> tiSnapshotpairListList = (List<SJmoTiSnapshotPairList>) dc.getModelData(SJmoGetTiSnapshotPairList.class);
	    SJmoTiSnapshotPairList ssPairList = tiSnapshotpairListList.get(0);
	    
	    // ボリューム情報群から適合ボリューム情報の抽出&対象になるボリュームリスト作成
	    List<SJmoTiPvolInfo>tiPvolInfoList = SJctrTiReplicationUtility.checkAndGetExistRootLdevInfo(selectedPvolList, tiPvolInfos);

        // ボリューム情報群を分割対象としてペア情報を所有しているものだけに絞り込んでリスト化
        List<SJmoLocalReplicationPairVolInfo>selectedPairsList = SJctrTiReplicationUtility.getTiTreePairInfoListFromModelThrough(tiPvolInfoList, dc,ssPairList);
		
		// 別のルートボリュームに属するペアの有無をSJmoLocalReplicationPairVolInfoMgrの情報から辿って取得する
	    @SuppressWarnings("unchecked")
		List<SJmoLocalReplicationPairVolInfoMgr> pairMgrList = (List<SJmoLocalReplicationPairVolInfoMgr>) dc.getModelData(SJmoGetLocalReplicationPairVolInfoMgr.class);
		SJmoLocalReplicationPairVolInfoMgr pairMgr = pairMgrList.get(0);
		// Looks up root volumes through the pair manager, starting from the pairs just found and
		// the matched primary-volume records.
		List<SJmoTiPvolInfo> rootLdevIndexList = SJctrTiReplicationUtility.getRootVolListMultipleHierarchyForLReplicaInfo(selectedPairsList, tiPvolInfoList, pairMgr);
		
		// Any returned root volume leads to an error table; with an empty list no table is built
		// and only the pair list is returned.
		if(rootLdevIndexList.size() >= 1){
			
			List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(rootLdevIndexList.size());
			
			for(SJmoTiPvolInfo rootLdev : rootLdevIndexList){
				// Every root volume gets the same error code triple, keyed by that root's
				// SJmoTiPvolInfo.
				SJctrError error = new SJctrError(209, 22, 206305);
				SJctrErrorColumnData errorColumnData = new SJctrErrorColumnData(rootLdev, error);
				errColumnList.add(errorColumnData);
			}

			/*
			 * 以下PVOLエラーテーブルモデルを作成
			*/
			List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(errColumnList.size());
			for (SJctrErrorColumnData errColumn : errColumnList) {
				// The cast assumes the key object stored from each rootLdev is an SJmoLdevIndex;
				// otherwise it throws ClassCastException.
				SJmoLdevIndex errLdev = (SJmoLdevIndex) errColumn.getKeyObj();
				errLdevList.add(errLdev);
			}
			// 並び替え
			Collections.sort(errLdevList);

			// -----------------------------------------
			// エラーテーブル作成
			// -----------------------------------------
			SJctrPVolErrorTableModel errTable = new SJctrPVolErrorTableModel();
			// Setup runs in a fixed sequence. The key list is handed over only after the base
			// model and the model data are in place, and makeDataModel runs last to build the
			// final table.
			errTable.setDataController(dc);
			//	初期化
			errTable.initGuidance(dc.getOwner().getComUtility());
			//	基本情報生成
			errTable.createModelDirect();
			//	DC配下データ設定
			errTable.divideModelData(dc.getProxy().getModelDataMap());
			//	DC配下を元にキーとなるオブジェクトリスト設定
			errTable.setTableKeyData(errLdevList);
			//	最終コントロールを作成
			errTable.makeDataModel();
			
			//	エラーテーブルセット
			SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList);
			
		}
		
	    // The pair list is returned even when an error table was registered, so the caller still
	    // goes on to its own checks.
	    return selectedPairsList;
	}
	
	
	
	/**
	 * Acts only when the event is a selection; a deselection does nothing.
	 */
	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		if (event.isSelect()) {
			// ---------------------------------------------------------
			// チェック
			// 1.ペア情報の取得
			// ---------------------------------------------------------

			SJctrDataController dc = event.getSource().getDataController();
			
	        // 1-1.ペア情報の取得
			List<SJmoLocalReplicationPairVolInfo> selectedPairList = getLocalReplicationPairVolInfo(dc);

			// An empty pair list, for example when no selected volume matched any pair, ends the
			// handling with a thrown exception.
			if (selectedPairList.isEmpty()) {
				// チェック エラー(106534)
				SJctrError err = new SJctrError(209, 22, 106534);
				SJcException exp = err.createException();
				throw exp;
			}

			// ---------------------------------------------------------
			// チェック
			// 2.選択ペアのグループ情報チェック
			// ---------------------------------------------------------
			
			SJctrUserController uc = dc.getOwner();
			
			// The group information check runs first, before the copy type is derived from the
			// same list.
			checkRSGInfoFromSelectedPairList(dc, uc, selectedPairList);
			
			// ---------------------------------------------------------
			// チェック
			// 3.コピータイプチェック
			// ---------------------------------------------------------
			int copytype = checkCopyTypeFromSelectedPairList(uc, selectedPairList);
			 
			// ---------------------------------------------------------
			// チェック
			// 4.ステータスチェック
			// ---------------------------------------------------------
			// スナップショットのペアのみ許可する
			int[] chkstatus = null;
			// Only copy types 2 and 3 pass. Copy type 0, for example, is logged and rejected with
			// an exception.
			if (2 != copytype && 3 != copytype) {
				// ログ出力
				uc.getLogUty().putlog("selectChanged", "Copy Type is invalid.");
				// チェック エラー(107001)
				SJctrError err = new SJctrError(209, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}
			// The status pattern is the snapshot one, applied to every pair in the list.
			chkstatus = SJctrReplicationDataMacro.SPLIT_PAIR_STATUS_PASS_SNAPSHOT;
			boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus(selectedPairList, chkstatus);
			if (!bstatus) {
				// ログ出力
				uc.getLogUty().putlog("selectChanged", "Selected pair is invalid status.");
				// チェック エラー(106147)
				SJctrError err = new SJctrError(209, 22, 106147);
				SJcException exp = err.createException();
				throw exp;
			}

			// Sorts in place, so the sub-wizard receives the pairs in comparator order.
			Collections.sort(selectedPairList, new SJctrLocalPairInfoComparator());

			// ---------------------------------------------------------
			// サブウィザードのクラスとパラメータをイベントに登録
			// ---------------------------------------------------------
			ArrayList<Object> param = new ArrayList<Object>();
			// The same list instance is stored under both keys, so anything done through one key
			// is seen through the other.
			Map<String, List<?>> paramMap = new HashMap<String, List<?>>();
			paramMap.put("KEY_SELECTED_SVOL", selectedPairList);
			paramMap.put("KEY_SELECTED_VOLTREE", selectedPairList);
			// The message payload order is the sub-wizard class first, then the parameter map.
			param.add(getSubWizardClass());
			param.add(paramMap);
			event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}
	
	/**
	 * Subclasses can override this to open a different sub-wizard with the same parameters.
	 */
	protected Class<SJctrSplitPairsSubWizardForTi> getSubWizardClass() {
		return SJctrSplitPairsSubWizardForTi.class;
	}
	
	
}
