/*
 * Drives the confirmation screen of the CHAP user removal wizard. It shows the ports to be changed
 * and, after the operation runs, swaps in a table of per-port errors. All state comes from a
 * one-element SJctrRemovePortChapUsersConfirmData list in the proxy cache, which checkStartData
 * verifies. makeDataObjectModel copies that data's prefetched lists into the cache,
 * checkConstructData feeds its ports to the table, and getConfirmWithStatus rebuilds the table
 * when results arrive. Both tables are stored under COM_TABLE, so replacing one changes what later
 * lookups of that key return.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.removeportchapusers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * CHAPユーザ削除の確認ウィザードDC。<br>
 * 
 */
public class SJctrRemovePortChapUsersConfirmDC extends SJctrConfirmDataController {

	/** ウィザードのTitle識別 */
	private static final int DISP_ID 
		= 17871201;
	
	/** キー：テーブル */
	private static final String KEY_TABLE = "COM_TABLE";
	
	/**
	 * コンストラクタ<br>
	 * 
	 * @throws SJcException
	 */
	public SJctrRemovePortChapUsersConfirmDC() throws SJcException {
		super(DISP_ID);
		// Registers the COM_TABLE model during construction, so the lookups in checkConstructData
		// and getConfirmWithStatus find it.
		initDataModel();
	}
	
	/**
	 * コンストラクタで呼び出す初期化。<br>
	 * 
	 * <p>
	 * 本クラスで使用するデータモデルの初期設定を行なう。
	 * 主にコントロールの情報持ち構造等に
	 * 使用する情報（選択肢や範囲等）をセットする。
	 * 
	 */
	private void initDataModel() {
		
		SJctrRemovePortChapUsersConfirmTableModel table 
		= new SJctrRemovePortChapUsersConfirmTableModel();
		
		// 確認ウィザードのため、データは最初から取得する
		table.setPaging(false);
		addDataObjectModel(KEY_TABLE, table);
	}

	/**
	 * 開始データ存在のチェック。<br>
	 * Proxyにアクションコントローラから設定された開始データが
	 * 存在することのチェックを行う。
	 *
	 * @return 正常終了。
	 */
	@Override
	public boolean checkStartData() {
		boolean ret = true;
	    // The three checks below raise the same exception code, so a missing list, an empty list
	    // and a null first element look the same to the caller and differ only in the log line.
	    // Later methods read element 0 directly and rely on these checks.
	    List<?> confirmDataList = getCache(SJctrRemovePortChapUsersConfirmData.class);
		if (null == confirmDataList) {
		    logUty.putlog("checkStartData", "ConfirmData list is null.");
		    throw SJctrIscsiUtility.makeException(107001);
        }
        if (0 == confirmDataList.size()) {
            logUty.putlog("checkStartData", "Size of ConfirmData list is zero.");
            throw SJctrIscsiUtility.makeException(107001);
        }
		SJctrRemovePortChapUsersConfirmData confirmData = (SJctrRemovePortChapUsersConfirmData) confirmDataList.get(0);
        if (null == confirmData) {
            logUty.putlog("checkStartData", "ConfirmData is null.");
            throw SJctrIscsiUtility.makeException(107001);
        }
		return ret;
	}

	/**
	 * 各DataController毎のデータ構築
	 * @param keyList 必要な依存データ一覧
	 * @throws SJcException 
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
		List<?> confirmDataList = getCache(SJctrRemovePortChapUsersConfirmData.class);
		SJctrRemovePortChapUsersConfirmData  confirmData = (SJctrRemovePortChapUsersConfirmData) confirmDataList.get(0);
		// Merges the confirm data's prefetched lists into the proxy cache before the base class
		// builds its models, so that build sees them as cached data.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	/**
	 *	テーブルデータモデルに情報を設定する。
	 * @return 正常終了
	 */
	@Override
	public boolean checkConstructData() {
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
		// The type check skips the row assignment if COM_TABLE now holds another model, such as
		// the error table set in getConfirmWithStatus.
		if (tableDataModel instanceof SJctrRemovePortChapUsersConfirmTableModel) {
			SJctrRemovePortChapUsersConfirmData confirmData = (SJctrRemovePortChapUsersConfirmData) getProxy().getCache(SJctrRemovePortChapUsersConfirmData.class).get(0);
			((SJctrRemovePortChapUsersConfirmTableModel)tableDataModel).setBasicDataList(confirmData.getRemovePortsList());
		}
		return true;
	}

	/**
	 * 設定データを取得します。
	 *
	 * @return 設定データ
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		
        // 選択された対象データ
		List<?> confirmDataList = getCache(SJctrRemovePortChapUsersConfirmData.class);
	    // The cached list is passed on unchanged, under the confirm data's class name.
	    retMap.put(SJctrRemovePortChapUsersConfirmData.class.getName(), confirmDataList);
		
	    return retMap;
	}

	/**
	 * 確認終了後のエラー設定。<br>
	 * 確認終了後、処理を実行することで結果が返ってくる場合の、その結果からのエラー設定を行う。<br>
	 * 
	 * @param result 結果メッセージ
	 * @throws SJcException 
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		
		SJctrRemovePortChapUsersConfirmData  confirmData = (SJctrRemovePortChapUsersConfirmData)getProxy().getCache(SJctrRemovePortChapUsersConfirmData.class).get(0);
		List<SJmoPortDetail> rowDataList = confirmData.getRemovePortsList();
		
		// The confirm table is fetched before COM_TABLE is overwritten below; after
		// addDataObjectModel, this key returns the error table instead.
		SJctrRemovePortChapUsersConfirmTableModel confirmTable = (SJctrRemovePortChapUsersConfirmTableModel) getDataObjectModel(KEY_TABLE); 
		// The table gets the port list and the cached SJmoGetPortDetail data back from the confirm
		// data, then makeDataModel rebuilds its rows from them.
		confirmTable.setBasicDataList(rowDataList);
		confirmTable.setBasicData(SJmoGetPortDetail.class, (List)confirmData.getNeedDataMap().get(SJmoGetPortDetail.class.getName()));			
		//テーブル内部データ再構築
		confirmTable.makeDataModel();
		
		// エラーオブジェクトのリストリストが最初に設定されている。
		List<List<SJctrIscsiOperationError>> tempList = (List<List<SJctrIscsiOperationError>>) result.get(0);
		// Only the first inner list of the first result element is read; any further lists are
		// ignored.
		List<SJctrIscsiOperationError> errorList = (List<SJctrIscsiOperationError>) tempList.get(0);
		//確認画面表示用データを設定する。
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		for (SJctrIscsiOperationError error : errorList) {		
			// 変更対象のポート番号
			SJmoPortIndex key = (SJmoPortIndex) error.getKey();
			// binarySearch needs rowDataList in ascending order, which holds because the
			// sub-wizard sorts the list before caching it. An error whose port is not found gives
			// a negative index and is dropped.
			int index = Collections.binarySearch(rowDataList, key);
			if (index >= 0) {
	            SJctrErrorColumnData errColumn = new SJctrErrorColumnData(rowDataList.get(index), error);
	            errColumnList.add(errColumn);				
			}
		}
		// エラーテーブル生成
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		addDataObjectModel(KEY_TABLE, errTable);
		// The error table is built from the confirm table's rows and is given
		// SJctrErrorColumnDataComparator for its entries.
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}

}
