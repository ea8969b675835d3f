/*
 * Reacts to selection of the edit-pair-options menu on the remote replication pair table by
 * validating the selected pairs and asking the UI to open the matching wizard. selectChanged picks
 * the TC or UR path from the data controller's display ID. Each path reads the selected rows from
 * the table model under COM_TABLE, rejects an empty selection or mixed copy types, runs a position
 * check and a status check on every pair, and sorts the list. Any failed check logs a message and
 * throws an SJcException built from an SJctrError, so no wizard message is fired.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrTrueCopyPairInfoComparator;
import lanvivan.sn2.controller.com.comparator.SJctrUniversalReplicatorPairInfoComparator;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsTopTableModel;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.remote.editurpairopts.SJctrEditUrPairOptionsSubWizard;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * リモートレプリケーショントップ画面で、テーブル選択時の
 * [ペアのオプション変更] コンテキストメニューのイベントリスナです。<br>
 * ウィザード表示のコマンド実行、前処理を行います。<br>
 */
public class SJctrItemSelectListenerEditPairOptions implements
		SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> event) {

		// Deselect events are ignored; only a selection triggers validation and the wizard
		// request.
		if (event.isSelect()) {

			SJctrDataController dc = event.getSource().getDataController();

			@SuppressWarnings("unused")
			ArrayList<Object> param = new ArrayList<Object>();

			// TC/UR画面判定
			int dispId = dc.getDisplayId();

			// 13313 leads to the TC pair path and 13314 to the UR path; any other ID is logged and
			// raises an exception before the wizard message is sent.
			switch (dispId) {
			case 13313:
				param = makeParamFromTcPairs(dc);
				break;
			case 13314:
				param = makeParamFromUrPairs(dc);
				break;
			default:
				SJctrUserController uc = dc.getOwner();
				uc.getLogUty().putlog("selectChanged", "Invalid Display ID.");
				SJctrError err = new SJctrError(210, 22, 107001);
				SJcException exp = err.createException();
				throw exp;
			}

			// UIへウィザード表示をリクエスト
			event.getSource().fireMessageEvent(
					SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
		}
	}// selectChanged()

	/**
	 * テーブルから必要な情報を取得し、モデルにあったパラメータに変換<br>
	 * (TC画面)
	 * @param dc データコントローラ
	 * @return param
	 */
	private ArrayList<Object> makeParamFromTcPairs(SJctrDataController dc) {
		SJctrUserController uc = dc.getOwner();

		// テーブルモデルから選択したペア情報を取得
		SJctrRemoteReplicationTcPairsTopTableModel pairsTopTable = (SJctrRemoteReplicationTcPairsTopTableModel) dc
				.getDataObjectModel("COM_TABLE");

		// A missing table model is logged and reported with the same error as an empty selection.
		if (pairsTopTable == null) {
			uc.getLogUty()
					.putlog("makeParamFromTcPairs",
							"SJctrRemoteReplicationTcPairsTopTableModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;

		}

		List<?> selectedPairsList = pairsTopTable
				.getSelectedRowData();

		// Both null and an empty list abort here, so the checks below always see at least one
		// pair.
		if(selectedPairsList == null || selectedPairsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromTcPairs",
					"Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// The utility returns -1 when the selected pairs do not share one copy type; that case
		// gets its own error, separate from the empty-selection error.
		int copytype  = SJctrRemoteReplicationUtility.checkCopyTypeForTcPairVol((List<SJmoTrueCopyPairVolInfo>)selectedPairsList);
		if(-1 == copytype){
			uc.getLogUty().putlog("makeParamFromTcPairs",
					"Selected pairs copytype are mixed.");
			SJctrError err = new SJctrError(210, 22, 206009);
			SJcException exp = err.createException();
			throw exp;
		}

		// Each pair is checked in list order, and the first failing pair stops the loop with an
		// exception, so the wizard only opens when all pairs pass.
		for(SJmoTrueCopyPairVolInfo pairInfo : (List<SJmoTrueCopyPairVolInfo>) selectedPairsList) {

			// チェック処理
			checkTCPairPosition(pairInfo, uc);
			checkTCPairStatus(pairInfo, uc);
		}

		// The selected list is sorted in place before it is stored, so the wizard receives the
		// pairs in comparator order rather than in selection order.
		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		// 選択ペアを並べ替え
		Collections.sort((List<SJmoTrueCopyPairVolInfo>) selectedPairsList, new SJctrTrueCopyPairInfoComparator());

		// ペア情報テーブルを渡す
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		// パラメータ設定
		param.add(SJctrEditTcPairOptionsSubWizard.class);
		// The result always has two elements: the wizard class to open first, then the map with
		// the sorted pairs under KEY_SELECTED_REMOTE_VOL.
		param.add(paramMap);
		return param;
	}

	/** テーブルから必要な情報を取得し、モデルにあったパラメータに変換<br>
	 * (UR画面)
	 * @param dc データコントローラ
	 * @return param
	 */
	private ArrayList<Object> makeParamFromUrPairs(SJctrDataController dc) {
		// Mirrors makeParamFromTcPairs for UR pairs, using the UR copy-type check, the UR status
		// check and the UR comparator, and naming the UR sub-wizard class.
		SJctrUserController uc = dc.getOwner();

		// テーブルモデルから選択したペア情報を取得
		SJctrRemoteReplicationUrPairsTopTableModel pairsTopTable = (SJctrRemoteReplicationUrPairsTopTableModel) dc
				.getDataObjectModel("COM_TABLE");

		if (pairsTopTable == null) {
			uc.getLogUty()
					.putlog("makeParamFromUrPairs",
							"SJctrRemoteReplicationUrPairsTopTableModel is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;

		}

		List<?> selectedPairsList = pairsTopTable
				.getSelectedRowData();

		if(selectedPairsList == null || selectedPairsList.size() == 0) {
			uc.getLogUty().putlog("makeParamFromUrPairs",
					"Selected pairs table data is invalid.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		int copytype  = SJctrRemoteReplicationUtility.checkCopyTypeForUrPairVol((List<SJmoUniversalReplicatorPairVolInfo>)selectedPairsList);
		if(-1 == copytype){
			uc.getLogUty().putlog("makeParamFromUrPairs",
					"Selected pairs copytype are mixed.");
			SJctrError err = new SJctrError(210, 22, 206009);
			SJcException exp = err.createException();
			throw exp;
		}

		for(SJmoUniversalReplicatorPairVolInfo pairInfo : (List<SJmoUniversalReplicatorPairVolInfo>) selectedPairsList) {

			// チェック処理
			checkURPairPosition(pairInfo, uc);
			checkURPairStatus(pairInfo, uc);
		}

		ArrayList<Object> param = new ArrayList<Object>();
		Map<String, List<?>> paramMap = new HashMap<String, List<?>>();

		// 選択ペアを並べ替え
		Collections.sort((List<SJmoUniversalReplicatorPairVolInfo>) selectedPairsList, new SJctrUniversalReplicatorPairInfoComparator());

		// ペア情報テーブルを渡す
		paramMap.put("KEY_SELECTED_REMOTE_VOL", selectedPairsList);
		// パラメータ設定
		param.add(SJctrEditUrPairOptionsSubWizard.class);
		param.add(paramMap);
		return param;
	}


	/**
	 * TCペア位置情報のチェック<br>
	 * PVOLならOK
	 * @param pairInfo ペア情報
	 */
	private void checkTCPairPosition(SJmoTrueCopyPairVolInfo pairInfo, SJctrUserController uc) {
		// Pair Position情報取得
		if(SJctrRemoteReplicationUtility.getPairPos(pairInfo) != 0) {
			// Any pair position other than 0 is rejected; the log text records it as an SVOL.
			uc.getLogUty().putlog("checkTCPairPosition",
					"Contained SVOL.");
			SJctrError err = new SJctrError(210, 22, 206005);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * TCペアステータスのチェック<br>
	 * @param pairInfo ペア情報
	 */
	private void checkTCPairStatus(SJmoTrueCopyPairVolInfo pairInfo, SJctrUserController uc) {
		// ペアステータスの判定

		if(!SJctrRemoteReplicationUtility.checkEditTCPairOptionsStatus(pairInfo)) {
			// The rule for which statuses allow editing lives in checkEditTCPairOptionsStatus; a
			// false result here raises the invalid-status error.
			uc.getLogUty().putlog("checkTCPairStatus",
					"Contained invaid Status.");
			SJctrError err = new SJctrError(210, 22, 206014);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * URペア位置情報のチェック<br>
	 * PVOLならOK
	 * @param pairInfo ペア情報
	 */
	private void checkURPairPosition(SJmoUniversalReplicatorPairVolInfo pairInfo, SJctrUserController uc) {
		// Pair Position情報取得
		if(SJctrRemoteReplicationUtility.getPairPos(pairInfo) != 0) {
			// Same position rule as for TC pairs: only position 0 passes.
			uc.getLogUty().putlog("checkURPairPosition",
					"Contained SVOL.");
			SJctrError err = new SJctrError(210, 22, 206005);
			SJcException exp = err.createException();
			throw exp;
		}
	}

	/**
	 * URペアステータスのチェック<br>
	 * @param pairInfo ペア情報
	 */
	private void checkURPairStatus(SJmoUniversalReplicatorPairVolInfo pairInfo, SJctrUserController uc) {
		// ペアステータスの判定

		if(!SJctrRemoteReplicationUtility.checkEditURPairOptionsStatus(pairInfo)) {
			// Uses the UR-specific status rule from checkEditURPairOptionsStatus and raises the
			// same invalid-status error as the TC check.
			uc.getLogUty().putlog("checkURPairStatus",
					"Contained invaid Status.");
			SJctrError err = new SJctrError(210, 22, 206014);
			SJcException exp = err.createException();
			throw exp;
		}
	}

}
