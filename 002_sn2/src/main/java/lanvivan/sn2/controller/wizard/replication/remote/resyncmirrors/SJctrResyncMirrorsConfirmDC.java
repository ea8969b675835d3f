/*
 * Drives the confirmation screen of the mirror resync wizard and later turns the operation result
 * into an error table. The constructor registers a non-paged confirmation table under "COM_TABLE".
 * checkStartData requires the cached confirmation data list to exist and to have a non-null first
 * element. From that element, makeDataObjectModel copies the need-data map into the proxy cache
 * and checkConstructData feeds its mirrors to the table. getConfirmData returns the whole cached
 * list. getConfirmWithStatus rebuilds the table, then replaces it under the same key with an error
 * table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncmirrors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetUniversalReplicatorJnlGrpMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * 選択されたミラーのリシンク指示前の確認画面を構成するクラス<br>
 */
public class SJctrResyncMirrorsConfirmDC extends SJctrConfirmDataController {

	//画面種別ＩＤ
	private static final int DISP_ID = 17831007;
	//テーブルモデルキー
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * コンストラクタ.
	 *
	 * @throws SJcException SJcException 処理中で発生した例外
	 */
	public SJctrResyncMirrorsConfirmDC() throws SJcException {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * 各データモデルの初期化<br>
	 */
	private void initDataModel() {
		SJctrResyncMirrorsConfirmTableModel tableModel = new SJctrResyncMirrorsConfirmTableModel();
		tableModel.setPaging(false);
		addDataObjectModel(KEY_TABLE, tableModel);
		return;
	}

	/**
	 * 入力情報のチェックを行う<br>
	 * ただのチェック処理なので、複雑な処理はしない事。<br>
	 *
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;

		//ウィザードからの入力情報(Needデータ等)を元に各データを取得する
		List<?> confirmDataList = getCache(SJctrResyncMirrorsConfirmData.class);

		if (null == confirmDataList) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		// Only element 0 is used. The other methods call get(0) without repeating these null and
		// size checks.
		SJctrResyncMirrorsConfirmData confirmData = (SJctrResyncMirrorsConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107001);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	/**
	 * 画面にて使用するデータモデルの作成<br>
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {
		//Operation結果を作成する為に、Viewにも使用するデータを格納しておく
		List<?> confirmDataList = getCache(SJctrResyncMirrorsConfirmData.class);
		SJctrResyncMirrorsConfirmData confirmData = (SJctrResyncMirrorsConfirmData) confirmDataList.get(0);
		// The merge happens before the super call. putAll overwrites any cache entries that have
		// the same keys.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		//親クラスの動作を呼び出す
		super.makeDataObjectModel(keyList);

		return;
	}

	/**
	 * View上での各処理実施後に発行される<br>
	 * View内のデータを処理し配置するための作業を行なう<br>
	 *
	 */
	@Override
	public boolean checkConstructData(){

		//テーブルモデルの確認
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The instanceof test skips filling the table when the key holds a different model, such
		// as the error table that getConfirmWithStatus stores under the same key.
		if (tableDataModel instanceof SJctrResyncMirrorsConfirmTableModel) {
			//確認ＴＢＬ用のデータを取得する
			SJctrResyncMirrorsConfirmData confirmData = (SJctrResyncMirrorsConfirmData) getProxy().getCache(SJctrResyncMirrorsConfirmData.class).get(0);
			((SJctrResyncMirrorsConfirmTableModel) tableDataModel).setBasicDataList(confirmData.getMirrorsInfo());
		}

		return true;
	}

	/**
	 * 情報の取得指示時に呼び出される<br>
	 * getDCから一気に情報を受け取る場合<br>
	 *
	 * @return Map マップ
	 */
	@Override
	public Map<String, List<?>> getConfirmData(){
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
		List<?> confirmData;

		//ACへ通知するデータを設定する
		confirmData = getCache(SJctrResyncMirrorsConfirmData.class);
		// The key is the fully qualified class name, and the value is the entire cached list, not
		// just its first element.
		rtnMap.put(SJctrResyncMirrorsConfirmData.class.getName(), confirmData);

		return rtnMap;
	}

	/**
	 * 結果情報を含めた情報の取得指示時に呼び出される<br>
	 * getDCから一気に情報を受け取る場合<br>
	 *
	 * @param result 結果情報リスト
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException{
		//リコンサイル処理確認画面データを取得する
		SJctrResyncMirrorsConfirmData confirmData =
			(SJctrResyncMirrorsConfirmData) getProxy().getCache(SJctrResyncMirrorsConfirmData.class).get(0);

		//確認画面のデータを再設定する
		SJctrResyncMirrorsConfirmTableModel confirmTable = (SJctrResyncMirrorsConfirmTableModel) getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(confirmData.getMirrorsInfo());
		// Besides the mirrors, the table receives the journal group manager list from the
		// need-data map as basic data for that class, before makeDataModel builds the rows.
		confirmTable.setBasicData(
				SJmoGetUniversalReplicatorJnlGrpMgr.class,
				(List) confirmData.getNeedDataMap().get(SJmoGetUniversalReplicatorJnlGrpMgr.class.getName()));
		confirmTable.makeDataModel();

		//エラーテーブルを設定
		//エラー情報一つに対して、SJctrErrorColumnDataの要素を一つ持つ

		//エラーのカラムデータ
		List<List<SJctrRcOperationError>> tempList = (List) result.get(0);
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<?> rowDataList = confirmData.getMirrorsInfo();
		for(SJctrRcOperationError error : errorList){
			int index = error.getIndex();
			// Errors whose index falls outside the mirror list are dropped. With three mirrors,
			// indexes 0 to 2 are kept, while -1 or 3 are skipped.
			if(0 <=index  && rowDataList.size()> index){
				SJmoUniversalReplicatorJnlGrpMirror mirrorInfo = (SJmoUniversalReplicatorJnlGrpMirror) rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(mirrorInfo,error);
				errColumnList.add(errColumn);
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table replaces the confirmation table under the same key. It is initialized
		// from the confirmation table built above, the filtered error rows and a comparator for
		// those rows.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(
				confirmTable,
				errColumnList,
				new SJctrErrorColumnDataComparator());

	}
}
