/*
 * Handles a selection change in the local replication pair list for the suspend operation. It
 * validates the selected rows and, if they pass, tells the screen to build the suspend sub-wizard.
 * The checks run in a fixed order: the inherited RSG check, a copy type check that returns a code,
 * a FICON DM check run only for copy type 0, and finally a status check whose allowed set depends
 * on the earlier results. The two checks made in this method log and throw SJcException on
 * failure, so no wizard message is sent. The rows that pass are sorted and handed on in a map
 * under KEY_SELECTED_SVOL.
 */
package lanvivan.sn2.controller.wizard.replication.local.suspendpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsTopTableModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrItemSelectListenerLReplicaBase;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * ペアー覧のペア選択一致パーツの選択行変更ボタンアクションイベントのリスナークラス。<br>
 * 処理順<br>
 * １．画面表情報クラスを取得<br>
 * ２．画面表モデル取得<br>
 * ３．選択ペア取得<br>
 * ４．(選択されたペア情報にRSGが含まれているか否か調査。)<br>
 * ５．選択ペアの複製形式を比較<br>
 * ６．(選択されたペア情報のFICONDMのVOLが含まれているか否か調査。)<br>
 * ７．SI/SIMFの状態を選択ペア情報から調査<br>
 * ８．ペアの状態を選択ペア情報から調査<br>
 * ９．選択ペア情報をCommandDevice/LDEVID順に組み替え<br>
 * １０．選択ペア情報取得用Map を作成し、選択ペア情報リストを登録<br>
 * １１．メッセージオブジェクトを取得し、初期化処理のために コマンドを登録。<br>
 * １２．メッセージオブジェクトにｎそのマップを登録<br>
 * １３．メッセージオブジェクトに、サブ画面クラスを登録。<br>
 *
 */
public class SJctrItemSelectListenerSuspendPairs extends SJctrItemSelectListenerLReplicaBase {

	/**
	 * 画面部品で選択変更のアクション行った場合、選択変更処理（本クラス）が起動します。<br>
	 * 選択変更処理として、選択されたペア情報に問題がないか否かを確認し、<br>
	 * 問題がなければ中断ペア作成画面サブ画面に遷移します。<br>
	 * １．画面表情報クラスを取得<br>
	 * ２．画面表モデル取得<br>
	 * ３．選択ペア取得<br>
	 * ４．(選択されたペア情報にRSGが含まれているか否か調査。)<br>
	 * ５．選択ペアの複製形式を比較<br>
	 * ６．(選択されたペア情報のFICONDMのVOLが含まれているか否か調査。)<br>
	 * ７．SI/SIMFの状態を選択ペア情報から調査<br>
	 * ８．ペアの状態を選択ペア情報から調査<br>
	 * ９．選択ペア情報をCommandDevice/LDEVID順に組み替え<br>
	 * １０．選択ペア情報取得用Map を作成し、選択ペア情報リストを登録<br>
	 * １１．メッセージオブジェクトを取得し、初期化処理のために コマンドを登録。<br>
	 * １２．メッセージオブジェクトにｎそのマップを登録<br>
	 * １３．メッセージオブジェクトに、サブ画面クラスを登録。<br>
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void selectChanged(SJctrItemSelectEvent<?> event) {
		
		// Log key passed to putlog on both failure paths below.
		String logKeyPath = "selectChanged";
		
		SJctrDataController dc = event.getSource().getDataController();
		SJctrUserController uc = dc.getOwner();
		
		// Filled at the end as the sub-wizard class at index 0 and the parameter map at index 1.
		// It is the payload sent with the MAKE_WIZARD notification.
		ArrayList<Object> param = new ArrayList<Object>();		// MessageEventに指定するサブ画面クラスとマップを格納する
		// マップを作成する;
		Map<String,List<?>> paramMap = new HashMap<String,List<?>>();

		// 画面表モデル取得
		SJctrTableDataModel pairsTopTable = (SJctrLocalReplicationPairsTopTableModel)dc.getDataObjectModel("COM_TABLE");

		// 選択ペア取得
		List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
		
		// 選択されたペア情報にRSGが含まれているか否か調査
		checkRSGInfoFromSelectedPairList(dc, uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);

		// 選択ペアの複製形式を比較
		int copytype = checkCopyTypeFromSelectedPairList(uc, (List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);
		// Stays -1 unless the copy type is 0 and the FICON check runs, and only the value 4
		// selects the FICON DM status set. For example, copytype 1 leaves -1, so the SI/SIMF pass
		// set is used.
		int simfPairType = -1;
		
		// 選択されたペア情報のFICONDMのVOLがふくまれているかを調査する。
		if (0 == copytype){

			// FICONDMのVOLがふくまれているかを調査する。
			simfPairType = checkFiconVolFromSelectedPairList(dc, uc,(List<SJmoLocalReplicationPairVolInfo>)selectedPairsList);

		}

		// The value this call returns is discarded here.
		dc.getModelData(SJmoGetLdevDetail.class);
		int[] chkstatus = null;
		
		// 複製形式は 0 または 1 のみ有効
		if ((0 != copytype) && (1 != copytype)) {
			// Any copy type other than 0 or 1 ends here with error 209/22/107001. For such a type,
			// the FICON check above has already been skipped.
			uc.getLogUty().putlog(logKeyPath, "Copy Type is invalid.");
			SJctrError err = new SJctrError(209, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		else if (4 == simfPairType) {
			chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_FICONDM;
		}
		else {
			chkstatus = SJctrReplicationDataMacro.SUSPEND_PAIR_STATUS_PASS_SI_SIMF;
		}
	
		// ペアの状態を調査する
		boolean bstatus = SJctrReplicationUtility.checkLocalPairVolListStatus((List<SJmoLocalReplicationPairVolInfo>)selectedPairsList, chkstatus);

		// A false result from the status utility rejects the selection with error 106147. Sorting
		// and the wizard message happen only once this check has passed.
		if (! bstatus) {
			uc.getLogUty().putlog(logKeyPath, "Selected pair is invalid status.");
			SJctrError err = new SJctrError(209, 22, 106147);
			SJcException exp = err.createException();
			throw exp;
		}

		//選択ペア情報をCommandDevice/LDEVID順に組み替え
		Collections.sort((List<SJmoLocalReplicationPairVolInfo>)selectedPairsList, new SJctrLocalPairInfoComparator());

		// 選択ペア情報をマップに登録
		paramMap.put("KEY_SELECTED_SVOL", selectedPairsList);
		
		// サブ画面クラス取得
		param.add(SJctrSuspendPairsSubWizard.class);
		// The sort above works in place on the list returned by the table, so the map carries that
		// same list object, now in comparator order.
		param.add(paramMap);

		// ウィザード作成を通知
		event.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);

	}

}
