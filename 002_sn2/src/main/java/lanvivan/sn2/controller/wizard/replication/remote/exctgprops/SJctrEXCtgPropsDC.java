/*
 * Drives the dialog that shows the properties of one selected extended consistency group. The
 * constructor registers a summary model, two table models and a footer under fixed keys.
 * checkStartData checks the cached selection, which is a list whose first element is the group.
 * checkConstructData then fetches the current group list again, finds the group by its ID, and
 * fills the summary and both tables from that fresh object instead of the cached one.
 * checkConstructData does no null checks of its own, so it relies on checkStartData having passed
 * first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.exctgprops;

import java.util.Collections;
import java.util.List;

import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoUniversalReplicatorEXCTGMgr;

public class SJctrEXCtgPropsDC extends SJctrDialogDataController {

	// ----------------------------------------------------
	// クラス定数.
	// ----------------------------------------------------
	private static final int DISP_ID = 0x0210F050;
	private static final String KEY_SUMMARY = "COM_SUMMARY";
	private static final String KEY_TABLE_STORAGE_SYSTEM = "COM_TABLE_STORAGE_SYSTEM";
	private static final String KEY_TABLE_JNL = "COM_TABLE_JNL";
	/**
	 * The cached value is read as a List, and only element 0 is used, cast to
	 * SJmoUniversalReplicatorEXCTG.
	 */
	private static final String KEY_SELECTED_EXCTG = "KEY_SELECTED_EXCTG";// キャッシュKey.(選択された拡張コンシステンシーグループ)

	// ----------------------------------------------------------------
	// コンストラクタ.
	// ----------------------------------------------------------------
	public SJctrEXCtgPropsDC() throws SJcException {
		super(DISP_ID);
		// The models must be registered before either check method runs, because both look them up
		// by these keys and cast the result to the concrete model types.
		initDataModel();
	}

	// ----------------------------------------------------------------
	// 初期化/登録系メソッド.
	// ----------------------------------------------------------------
	private void initDataModel() {
		// データモデルを登録する.
		addDataObjectModel(KEY_SUMMARY, new SJctrEXCtgPropsSummaryModel());
		addDataObjectModel(KEY_TABLE_STORAGE_SYSTEM, new SJctrEXCTGPropsStorageSystemTableModel(false));
		addDataObjectModel(KEY_TABLE_JNL, new SJctrEXCTGPropsJNLTableModel(false));
		// The footer is registered under a literal key rather than a constant and is configured
		// with SJctrFooterDataModel.BGO_CLOSE.
		addDataObjectModel("COM_FOOTER", 
							new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
	}

	// ----------------------------------------------------------------
	// [実装メソッド] データの入力検証を行う.
	// ----------------------------------------------------------------
	public boolean checkStartData() {
		// --------------------------------------------------------
		// 選択された拡張コンシステンシーグループがnullではないことをチェックする.
		// --------------------------------------------------------
		List<?> viewDataList = getProxy().getCache(KEY_SELECTED_EXCTG);
		// Each of the three failures below logs a distinct message but throws the same exception
		// built from code 107001, so only the log tells the cases apart. The method never returns
		// false.
		if (null == viewDataList) {
			logUty.putlog("checkStartData", "Information of data list is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// データリストサイズ = 0 はプログラムエラー.
		if (0 == viewDataList.size()) {
			logUty.putlog("checkStartData", "Size of data list is zero.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}

		// 先頭をチェック.
		SJmoUniversalReplicatorEXCTG selectedCtg = (SJmoUniversalReplicatorEXCTG)viewDataList.get(0);
		// Only the first element is checked. A non-null entry of another type fails with
		// ClassCastException at the cast above, before this test is reached.
		if (null == selectedCtg) {
			logUty.putlog("checkStartData", "Information of selected data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
		return true;
	}

	// ----------------------------------------------------------------
	// [実装メソッド] ダイアログを表示データをセットする.
	// ----------------------------------------------------------------
	public boolean checkConstructData() {
		// Any SJcException raised inside this block is converted at the catch. Other exceptions
		// propagate unchanged.
		try {
			// --------------------------------------------------------
			// 指定されたHurECTGrpオブジェクトを取得する.
			// --------------------------------------------------------
			List<?> infoList = getProxy().getCache(KEY_SELECTED_EXCTG);
			// The list is assumed to be non-null and non-empty here because checkStartData already
			// threw on both cases.
			SJmoUniversalReplicatorEXCTG selectedEXctg = (SJmoUniversalReplicatorEXCTG)infoList.get(0);
			HURgetECTGrps rmiHurExctgrps = SJctrRemoteReplicationUtility.getHURgetECTGrpsList(this);
			
			// --------------------------------------------------------
			// 取得した情報からリモートオブジェクトを取得する.
			// --------------------------------------------------------
			SJmoUniversalReplicatorEXCTGMgr exctgMgr = new SJmoUniversalReplicatorEXCTGMgr(rmiHurExctgrps);
			// The lookup key is taken from the cached selection, but everything displayed comes
			// from the returned object, so the dialog shows the state as of this fetch.
			SJmoUniversalReplicatorEXCTG rmiMatchedEXctg = exctgMgr.getExCtGroup(selectedEXctg.getIExCtgId());

			// --------------------------------------------------------
			// 拡張コンシステンシーグループオブジェクトが取得できなかった場合はエラー.
			// --------------------------------------------------------
			if(rmiMatchedEXctg == null) {
				// A null lookup result is reported with code 107002, the same code the catch block
				// uses for a converted SJcException.
				throw SJctrRemoteReplicationUtility.createRemoteReplicationException(
						107002);
			}
			
			// --------------------------------------------------------
			// サマリー表示用の情報を設定する.
			// --------------------------------------------------------
			SJctrEXCtgPropsSummaryModel summary = (SJctrEXCtgPropsSummaryModel)getDataObjectModel(KEY_SUMMARY);
			// The summary's own null check cannot fire here, because a null match was rejected
			// above.
			summary.setData(rmiMatchedEXctg);
			
			// --------------------------------------------------------
			// ストレージシステムテーブル用の情報を設定する.
			// --------------------------------------------------------
			setStorageSystemTableData(rmiMatchedEXctg);
			
			// --------------------------------------------------------
			// ジャーナルテーブル用の情報を設定する.
			// --------------------------------------------------------
			setJnlTableData(rmiMatchedEXctg);

		} catch (SJcException e) {
			// Wraps SJcException from the remote fetch, the lookup or the table setup with code
			// 107002.
			throw SJctrRemoteReplicationUtility.convRReplicaLogicalErr(e,
					107002);
		}
		// Reaching this point means both tables are set. Storage-system units are sorted in
		// natural order, so their class must be Comparable. Journal groups are sorted by
		// SJmoUniversalReplicatorEXCTGJnlGrpComparator.
		return true;
	}

	// ----------------------------------------------------------------
	// ストレージシステムテーブル用の情報を設定するメソッド.
	// ----------------------------------------------------------------
	private void setStorageSystemTableData(SJmoUniversalReplicatorEXCTG selectedEXCTG){
		// ジャーナル＝＞ストレージシステム単位への情報を全て取得する.
		List<SJctrEXCTGJournalsStorageSystemUnitInfo> journalList = 
			SJctrRemoteReplicationUtility.getEXCTGJournalsStorageSystemUnit(selectedEXCTG);
		
		// 手順２−３）テーブルモデルのオブジェクトを取得する.
		SJctrEXCTGPropsStorageSystemTableModel table 
			= (SJctrEXCTGPropsStorageSystemTableModel)getDataObjectModel(KEY_TABLE_STORAGE_SYSTEM);
		// 手順２−４）ストレージシステム単位の一覧情報をソートする.
		Collections.sort(journalList);

		// テーブルモデルに初期データをセットする.
		table.setBasicDataList(journalList);
	}
	
	// ----------------------------------------------------------------
	// ジャーナルテーブル用の情報を設定するメソッド.
	// ----------------------------------------------------------------
	private void setJnlTableData(SJmoUniversalReplicatorEXCTG selectedEXCTG){
		// テーブル表示の元となるジャーナルのリストを取得する.
		List<SJmoUniversalReplicatorEXCTGJnlGrp> journalList = selectedEXCTG.getJnlGrpList();
		// An empty list passes this check and produces an empty table. Only null is an error. A
		// non-null list is sorted in place, so the group's own list object is reordered.
		if(journalList != null){
			// テーブルモデルのオブジェクトを取得する.
			SJctrEXCTGPropsJNLTableModel table 
				= (SJctrEXCTGPropsJNLTableModel)getDataObjectModel(KEY_TABLE_JNL);
			// ジャーナルのリストをソートする.
			Collections.sort(journalList, new SJmoUniversalReplicatorEXCTGJnlGrpComparator());
			
			// テーブルモデルに初期データをセットする.
			table.setBasicDataList(journalList);
		} else {
			// On null, the journal table keeps whatever data it had and the error is raised with
			// code 107001.
			logUty.putlog("setJnlTableData", "Journal data is null.");
			throw SJctrRemoteReplicationUtility.createRemoteReplicationException(107001);
		}
	}
}
