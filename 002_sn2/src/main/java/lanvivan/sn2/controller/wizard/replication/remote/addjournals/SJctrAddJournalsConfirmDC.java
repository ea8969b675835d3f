/*
 * Drives the confirmation screen of the add-journals wizard from SJctrAddJournalsConfirmData held
 * in the cache. The constructor registers three table models under fixed keys. checkStartData
 * verifies that cached confirm data exists, and makeDataObjectModel copies its needDataMap into
 * the proxy cache before the models are built. checkConstructData then fills the selected EXCTG,
 * storage system and journal tables. After the operation runs, getConfirmWithStatus maps the
 * returned errors onto journal rows, replaces the journal table with an error table under the same
 * key, and rebuilds the storage system table from only the failed journal groups.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addjournals;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrEXCTGJournalsStorageSystemUnitInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.controller.wizard.replication.com.SJctrUniversalReplicatorEXCTGJnlGrpInfo;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.table.SJctrSelectedEXCTGConfirmTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.table.SJctrSelectedJournalsConfirmTableDataModel;
import lanvivan.sn2.controller.wizard.replication.remote.addjournals.table.SJctrSelectedStorageSystemsConfirmTableDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTG;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorEXCTGJnlGrp;

public class SJctrAddJournalsConfirmDC extends SJctrConfirmDataController {

	/**
	 * 本クラスの表示ID。
	 */
	protected static final int DISP_ID = 16798735;

	/**
	 * 選択EXCTGテーブルのKey。
	 */
	private static final String KEY_TABLE_SELECTED_EXCTG = "COM_TABLE_SELECTED_EXCTG";

	/**
	 * 選択ストレージシステム一覧テーブルのKey。
	 */
	private static final String KEY_TABLE_SELECTED_STORAGE_SYSTEMS = "COM_TABLE_SELECTED_STORAGE_SYSTEMS";

	/**
	 * 選択ジャーナル一覧テーブルのKey。<br/>
	 * 実行結果にエラーがある場合は、エラーテーブルに置き換えます。
	 */
	private static final String KEY_TABLE_SELECTED_JOURNALS = "COM_TABLE_SELECTED_JOURNALS";

	/**
	 * コンストラクタ。
	 */
	public SJctrAddJournalsConfirmDC() {
		super(DISP_ID);
		// The models are registered at construction so later methods can look them up by key and
		// cast them to these concrete types.
		this.initDataModel();
	}

	/**
	 * データモデルの初期化。<br/>
	 * DataControllerがこのモデルを保持します。
	 *
	 */
	private void initDataModel() {
		SJctrSelectedEXCTGConfirmTableDataModel selectedEXCTGTable = new SJctrSelectedEXCTGConfirmTableDataModel();
		this.addDataObjectModel(KEY_TABLE_SELECTED_EXCTG, selectedEXCTGTable);
		SJctrSelectedStorageSystemsConfirmTableDataModel selectedStorageSystemsTable = new SJctrSelectedStorageSystemsConfirmTableDataModel();
		this.addDataObjectModel(KEY_TABLE_SELECTED_STORAGE_SYSTEMS,
				selectedStorageSystemsTable);
		SJctrSelectedJournalsConfirmTableDataModel selectedJournalTable = new SJctrSelectedJournalsConfirmTableDataModel(
				false);
		this.addDataObjectModel(KEY_TABLE_SELECTED_JOURNALS,
				selectedJournalTable);
	}

	/**
	 * このメソッドは、画面起動時に呼び出されます。
	 * ウィザード開始時の（キャッシュの）データを取得し、チェックを行います。<br/>
	 * 異常時（不正な場合）は例外を返します。
	 * <p/>
	 */
	@Override
	public boolean checkStartData() {
		// ret is never changed; every failure is reported by throwing, never by returning false.
		boolean ret = true;
		SJctrAddJournalsConfirmData confirmData = null;

		List<?> confirmDataList = this
				.getCache(SJctrAddJournalsConfirmData.class);
		// The three checks cover a null list, an empty list and a null first element; each logs
		// its own message and throws the same remote replication exception.
		if (null == confirmDataList) {
			logUty.putlog("checkStartData",
					"Confirmation data list is null.");
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(107005);
		}

		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData",
					"Size of confirmation data list is zero.");
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(107005);
		}

		// Only the first cached entry is checked and used, here and in every other method of this
		// class.
		confirmData = (SJctrAddJournalsConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			throw SJctrRemoteReplicationUtility
					.createRemoteReplicationException(107005);
		}

		return ret;
	}

	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {
		List<?> confirmDataList = this
				.getCache(SJctrAddJournalsConfirmData.class);
		// There is no null or size check here, so a null or empty cache list makes this line
		// throw; it depends on the conditions that checkStartData verifies.
		SJctrAddJournalsConfirmData confirmData = (SJctrAddJournalsConfirmData) confirmDataList
				.get(0);
		// The copy comes before super.makeDataObjectModel so the entries are already in the cache
		// map while the models are built; keys already present in the cache map are overwritten.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	/**
	 * DataControllerの構築をチェックします。<br/>
	 * 確認データから各データモデルに必要なデータ（リスト）を設定します。<br/>
	 *
	 * @return 常にtrue
	 */
	@Override
	public boolean checkConstructData() {
		SJctrAddJournalsConfirmData confirmData = (SJctrAddJournalsConfirmData) this
				.getProxy().getCache(SJctrAddJournalsConfirmData.class).get(0);
		List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> exctgJnlInfo = confirmData
				.getExctgJnlInfo();

		// 選択EXCTG
		SJctrSelectedEXCTGConfirmTableDataModel selectedEXCTGTable = (SJctrSelectedEXCTGConfirmTableDataModel) this
				.getDataObjectModel(KEY_TABLE_SELECTED_EXCTG);
		List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> selectExctgInfoList = new ArrayList<SJctrUniversalReplicatorEXCTGJnlGrpInfo>(
				1);
		// Only the first journal group entry feeds the selected EXCTG table, so exctgJnlInfo must
		// hold at least one entry; with three entries, for example, the table receives a one-row
		// list built from entry 0.
		selectExctgInfoList.add(confirmData.getExctgJnlInfo().get(0));
		selectedEXCTGTable.setBasicDataList(selectExctgInfoList);

		// 選択ストレージシステム一覧
		SJctrSelectedStorageSystemsConfirmTableDataModel selectedStorageSysTable = (SJctrSelectedStorageSystemsConfirmTableDataModel) this
				.getDataObjectModel(KEY_TABLE_SELECTED_STORAGE_SYSTEMS);

		// 選択ジャーナル一覧
		SJctrTableDataModel selectedJournalsTable = (SJctrTableDataModel) this
				.getDataObjectModel(KEY_TABLE_SELECTED_JOURNALS);
		// The block runs only while the model under this key is the journals confirm table;
		// getConfirmWithStatus later stores an SJctrErrorTableModel under the same key.
		if (selectedJournalsTable instanceof SJctrSelectedJournalsConfirmTableDataModel) {
			SJmoUniversalReplicatorEXCTG exctgInfo = new SJmoUniversalReplicatorEXCTG();
			ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlInfoList = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();
			for (SJctrUniversalReplicatorEXCTGJnlGrpInfo exctgJnlGrpInfo : exctgJnlInfo) {
				exctgJnlInfoList.add(exctgJnlGrpInfo.getExctgJnl());
			}
			exctgInfo.setJnlGrpList(exctgJnlInfoList);
			// Storage system units come from a temporary EXCTG that holds every confirmed journal
			// group, and they are sorted by their natural ordering before being set on the table.
			List<SJctrEXCTGJournalsStorageSystemUnitInfo> journalList = SJctrRemoteReplicationUtility
					.getEXCTGJournalsStorageSystemUnit(exctgInfo);
			Collections.sort(journalList);
			selectedStorageSysTable.setBasicDataList(journalList);

			// The journals table receives the same list instance that was used to derive the
			// storage system units.
			List<SJmoUniversalReplicatorEXCTGJnlGrp> basicDataList = exctgJnlInfoList;
			((SJctrSelectedJournalsConfirmTableDataModel) selectedJournalsTable)
					.setBasicDataList(basicDataList);
		}

		return true;
	}

	/**
	 * キャッシュ上の確認データを出力します。<br/>
	 *
	 * @return サーブレット側に返すレスポンスデータ。
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();

		List<?> confirmDataList = this
				.getCache(SJctrAddJournalsConfirmData.class);
		retMap.put(SJctrAddJournalsConfirmData.class.getName(),
				confirmDataList);

		return retMap;
	}

	/**
	 * ステータスの取得
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrAddJournalsConfirmData confirmData = (SJctrAddJournalsConfirmData) getProxy()
				.getCache(SJctrAddJournalsConfirmData.class).get(0);

		SJctrSelectedJournalsConfirmTableDataModel confirmTable = (SJctrSelectedJournalsConfirmTableDataModel) this
				.getDataObjectModel(KEY_TABLE_SELECTED_JOURNALS);
		// The journal table is rebuilt from all confirmed groups and made into a model before it
		// is passed as the base of the error table below.
		List<SJmoUniversalReplicatorEXCTGJnlGrp> basicDataList = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();
		List<SJctrUniversalReplicatorEXCTGJnlGrpInfo> exctgJnlInfo = confirmData
				.getExctgJnlInfo();
		for (SJctrUniversalReplicatorEXCTGJnlGrpInfo exctgJnlGrpInfo : exctgJnlInfo) {
			basicDataList.add(exctgJnlGrpInfo.getExctgJnl());
		}
		confirmTable.setBasicDataList(basicDataList);
		confirmTable.makeDataModel();

		// The first element of result must be a list of error lists, and only its first error list
		// is read; the cast is unchecked, so any other shape fails here or when the elements are
		// used.
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>) result
				.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(
				errorList.size());
		// エラーの対象となる行データ
		List<?> rowDataList = confirmData.getExctgJnlInfo();
		ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp> exctgJnlInfoList = new ArrayList<SJmoUniversalReplicatorEXCTGJnlGrp>();
		for (SJctrRcOperationError error : errorList) {
			int index = error.getIndex();
			// Errors whose index falls outside the confirmed rows are skipped; with three rows,
			// for example, indexes 0 and 2 are kept while -1 and 3 are dropped.
			if (0 <= index && rowDataList.size() > index) {
				// エラー範囲内のデータを取得する
				SJctrUniversalReplicatorEXCTGJnlGrpInfo exctgJnlgInfo = (SJctrUniversalReplicatorEXCTGJnlGrpInfo) rowDataList
						.get(index);
				SJmoUniversalReplicatorEXCTGJnlGrp exctgJnlg = exctgJnlgInfo
						.getExctgJnl();
				// Only the groups named by kept errors are collected, which limits the storage
				// system table below to the failed groups; an index that is reported twice adds
				// its group twice.
				exctgJnlInfoList.add(exctgJnlgInfo.getExctgJnl());
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(
						exctgJnlg, error);
				errColumnList.add(errColumn);
			}
		}
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// Registering under the journals key replaces the confirm table in the controller, but
		// that confirm table is still passed to initialize as the source of the rows.
		this.addDataObjectModel(KEY_TABLE_SELECTED_JOURNALS, errTable);
		errTable.initialize(confirmTable, errColumnList,
				new SJctrErrorColumnDataComparator());
		// 選択ストレージシステム一覧
		SJctrSelectedStorageSystemsConfirmTableDataModel selectedStorageSysTable = (SJctrSelectedStorageSystemsConfirmTableDataModel) this
				.getDataObjectModel(KEY_TABLE_SELECTED_STORAGE_SYSTEMS);
		// When no error passes the index check, the list is empty and the storage system table is
		// built from an EXCTG with no journal groups.
		SJmoUniversalReplicatorEXCTG exctgInfo = new SJmoUniversalReplicatorEXCTG();
		exctgInfo.setJnlGrpList(exctgJnlInfoList);
		List<SJctrEXCTGJournalsStorageSystemUnitInfo> journalList = SJctrRemoteReplicationUtility
				.getEXCTGJournalsStorageSystemUnit(exctgInfo);
		Collections.sort(journalList);
		selectedStorageSysTable.setBasicDataList(journalList);
	}
}
