/*
 * Drives the confirm step of the split wizard. It registers a non-paging confirm table under
 * "COM_TABLE" and always uses the first cached confirmation data element. checkStartData checks
 * that this data exists. makeDataObjectModel copies its need-data map into the proxy cache before
 * the base class builds models. checkConstructData fills the table and the TI/SI flag, and
 * getConfirmData passes the cached list on. After the status dialog returns, getConfirmWithStatus
 * rebuilds the table, ties each operation error to a pair row, and puts an error table under the
 * same key.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLocalPairErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotSetInfoMgr;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * コピー-スプリットのステップ2コントローラクラス
 * 
 *
 */
public class SJctrSplitPairsConfirmDC extends SJctrConfirmDataController {

	/** コントローラID. */
	private static final int DISP_ID = 17830687;	
	/** ペアテーブルのキー情報 */
	private static final String KEY_TABLE = "COM_TABLE";
	/** テーブル情報のTI/SIの種別 */
	private static final String KEY_TI_PAIR_FLG = "COM_TI_APIR_FLG";
	/** テーブル情報のTIペア種別定義 */
	private static final int KEY_EXEC_TI_PAIR = 1;
	/** テーブル情報のSIペア種別定義 */
	private static final int KEY_EXEC_SI_PAIR = 0;
	/**
	 * コンストラクタ.
	 * @throws SJcException 
	 */
	public SJctrSplitPairsConfirmDC() throws SJcException {

		// 画面IDの設定
        super(DISP_ID);

		// -----------------------------------------
        // データ領域設定
		// -----------------------------------------
        initDataModel();
	}
	
	/**
	 * Called from the constructor, so the confirm table exists under "COM_TABLE" before any other
	 * step reads it.
	 */
	private void initDataModel() {
		
		// ミラーテーブル
		SJctrSplitPairsConfirmTableModel confirmTable = new SJctrSplitPairsConfirmTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE, confirmTable);
		
	}

	/**
	 * 開始情報チェック.
	 * 
	 * @return true 正常/false 異常
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController
	 *      #checkStartData()
	 */
	@Override
	public boolean checkStartData() {

		// Never returns false: each of the three failures below, a null list, an empty list or a
		// null first element, throws with error code 107005.
		boolean ret = true;

		// -----------------------------------------
        // コンファームデータ取得
		// -----------------------------------------
		SJctrSplitPairsConfirmData confirmData;
	    @SuppressWarnings("unchecked")
	    List<SJctrSplitPairsConfirmData> confirmDataList = (List<SJctrSplitPairsConfirmData>) getCache(SJctrSplitPairsConfirmData.class);

	    // -----------------------------------------
        // コンファームリストチェック
		// -----------------------------------------
	    if (null == confirmDataList) {
			// ログ出力
	    	logUty.putlog("checkStartData", "Confirmation data list is null.");
			// 異常処理 エラー(107005)
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;

	    }
	    
	    // -----------------------------------------
        // コンファームリストコンテンツチェック
		// -----------------------------------------
	    if (0 ==confirmDataList.size()) {
			// ログ出力
	    	logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			// 異常処理 エラー(107005)
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
	    }
		    
	    // -----------------------------------------
        // コンファームデータチェック
		// -----------------------------------------
		confirmData = confirmDataList.get(0);
	    // Only the first element is checked; any further elements in the cached list are ignored.
	    if (null == confirmData) {
			// ログ出力
	    	logUty.putlog("checkStartData", "Confirmation data is null.");
			// 異常処理 エラー(107005)
			SJctrError err = new SJctrError(209, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
	    }

		return ret;
	}

	/**
	 * 必要なモデルクラス生成処理
	 * @param keyList
	 * @throws SJcException
	 */
	@Override
	protected void makeDataObjectModel(Collection<String> keyList)
			throws SJcException {
		// Nothing is checked here, so a null or empty cache list throws NullPointerException or
		// IndexOutOfBoundsException.
		List<SJctrSplitPairsConfirmData> confirmDataList = (List<SJctrSplitPairsConfirmData>) getCache(SJctrSplitPairsConfirmData.class);
		SJctrSplitPairsConfirmData confirmData = confirmDataList.get(0);
		// The entries must be in the proxy cache before super.makeDataObjectModel runs so the base
		// build can find them; putAll replaces any cached entries with the same keys.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		super.makeDataObjectModel(keyList);
	}

	/**
	 * Confirm前に初期にあるべきデータをセット.
	 * @return true 正常/false 異常
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController
	 *      #checkConstructData()
	 */
	@Override
	public boolean checkConstructData() {

	    // -----------------------------------------
        // テーブルデータ取得
		// -----------------------------------------
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)this.getDataObjectModel(KEY_TABLE);
		
	    // -----------------------------------------
	    // 実施対象のコンファームペア情報をセット
		// -----------------------------------------
		if (confirmTable instanceof SJctrSplitPairsConfirmTableModel) {
			// The instanceof check skips all setup, including the TI flag, when another model is
			// registered under "COM_TABLE".
			SJctrSplitPairsConfirmData confirmData =(SJctrSplitPairsConfirmData) getProxy().getCache(SJctrSplitPairsConfirmData.class).get(0);	
			((SJctrSplitPairsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getPairsInfo());
			((SJctrSplitPairsConfirmTableModel)confirmTable).setSplittype(confirmData.getSplittype());
			// TIペア種別flgを判定する
			if (confirmData.getCopytype() == 2 ||
				confirmData.getCopytype() == 3 ) {
			// Copy types 2 and 3 set the flag to 1 (TI) and every other value sets it to 0. For
			// example, copy type 1 gives 0, and unset -1 also gives 0.
			getManageData().setData(KEY_TI_PAIR_FLG, KEY_EXEC_TI_PAIR);	
			}else{
			getManageData().setData(KEY_TI_PAIR_FLG, KEY_EXEC_SI_PAIR);	
			}
		}

		// Always true; nothing in this method reports a failure.
		return true;
	}

	/**
	 * 実行情報取得.
	 * @return 実行情報
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController
	 *      #getConfirmData()
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
	    // -----------------------------------------
	    // 実施対象のコンファームペア情報をセット
	    //  @see SJctrSplitPairsConfirmData
	    //  Map<String, List<?>>のリスト形式型コンテナに格納
		// -----------------------------------------
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
	    @SuppressWarnings("unchecked")
	    List<SJctrSplitPairsConfirmData> confirmDataList = (List<SJctrSplitPairsConfirmData>) getCache(SJctrSplitPairsConfirmData.class);
	    // The key is the fully qualified class name, and the value is the cached list itself.
	    retMap.put(SJctrSplitPairsConfirmData.class.getName(), confirmDataList);

		return retMap;
	}

	/**
	 * ステータス確定後のダイアログ復帰時 コンファームデータステータス付与リスト設定.
	 * 
	 * @param result
	 *            ダイアログに渡された付与リスト
	 * @throws SJcException
	 * 
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController
	 *      #getConfirmWithStatus(java.util.List)
	 */
	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {

		// -----------------------------------------
		// コンファームデータ取得
		// -----------------------------------------
		SJctrSplitPairsConfirmData confirmData =(SJctrSplitPairsConfirmData) getProxy().getCache(SJctrSplitPairsConfirmData.class).get(0);	
		
	    // -----------------------------------------
	    // 実施対象のコンファームペア情報をセット
		// -----------------------------------------
		// テーブルデータ取得
		SJctrSplitPairsConfirmTableModel confirmTable = (SJctrSplitPairsConfirmTableModel)this.getDataObjectModel(KEY_TABLE);
		// The table is refilled from the stored confirmation data because it is rebuilt after the
		// dialog returns.
		confirmTable.setBasicDataList(confirmData.getPairsInfo());
		confirmTable.setSplittype(confirmData.getSplittype());

		// ---------------------------------------------------
		// テーブルデータの生成
		// ---------------------------------------------------
		confirmTable.setBasicData(SJmoGetLocalReplicationPairVolInfoMgr.class, ((List) confirmData.getNeedDataMap().get(SJmoGetLocalReplicationPairVolInfoMgr.class.getName())));
		// Each data kind is looked up by its connector class name in the need-data map; a missing
		// key passes a null list to setBasicData.
		confirmTable.setBasicData(SJmoGetLdevDetail.class, ((List) confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName())));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class, ((List) confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName())));
		confirmTable.setBasicData(SJmoGetPoolNameInfo.class, ((List) confirmData.getNeedDataMap().get(SJmoGetPoolNameInfo.class.getName())));
		confirmTable.setBasicData(SJmoGetClprInfo.class, ((List) confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName())));
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class, ((List) confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName())));
		confirmTable.setBasicData(SJmoGetPoolDetail.class, ((List) confirmData.getNeedDataMap().get(SJmoGetPoolDetail.class.getName())));
		confirmTable.setBasicData(SJmoGetSnapshotSetInfoMgr.class, ((List) confirmData.getNeedDataMap().get(SJmoGetSnapshotSetInfoMgr.class.getName())));	
		// Runs only after all eight data sets are given to the table.
		confirmTable.makeDataModel();

	    // -----------------------------------------
	    // ステータスリストの取得とエラーリスト生成
		// -----------------------------------------
        @SuppressWarnings("unchecked")
        List<List<SJctrLReplicaOperationError>> tempList = (List<List<SJctrLReplicaOperationError>>)result.get(0);
        // The first result element is a list of lists, and only its first inner list is read as
        // the error list.
        List<SJctrLReplicaOperationError> errorList = tempList.get(0);

		// マスタデータとステータスデータをひも付けるために、
		// マスタデータとステータスデータがあるエラーのコンテナを取得する。
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		List<SJmoLocalReplicationPairVolInfo> rowDataList = confirmData.getPairsInfo();
        // Sorts the stored pair list in place, which changes its order in the confirmation data as
        // well. The binary search below depends on this sort.
        Collections.sort(rowDataList);

        SJmoLdevIndex pvolIndex;
        short muNum;
        int index;
        SJmoLocalReplicationPairVolInfo pairInfo;
		for (SJctrLReplicaOperationError error : errorList) {
			// 対象のペアIndexの特定
			pvolIndex = error.getPvolIndex();
			muNum = error.getMuNum();
			// 対象ペア情報を抽出
			pairInfo = SJctrTiReplicationUtility.searchLocalReplicationPairVolInfo(rowDataList, pvolIndex, muNum);
			// If no pair matches the P-VOL index and MU number, it falls back to a binary search
			// by S-VOL index over the sorted list.
			if (null == pairInfo) {
				// 見つからない場合はS-VOLのインデックスで検索する
				index = Collections.binarySearch(rowDataList, error.getSvolIndex());
				// A negative index means not found, so pairInfo stays null.
				if (0 <= index){
					pairInfo = rowDataList.get(index);
				}
			}
			// ペア情報からエラーのカラムデータを生成してリスト化する
			if (null != pairInfo){
				SJctrErrorColumnData errColumn =  new SJctrErrorColumnData(pairInfo, error );
				errColumnList.add(errColumn);
			}
		}
		
	    // -----------------------------------------
        // エラーテーブルのモデル生成
		// -----------------------------------------
		SJctrSplitPairsConfirmErrorTableModel errTable = new SJctrSplitPairsConfirmErrorTableModel();
		errTable.setSplittype(confirmData.getSplittype());
		// Registering under the same key replaces the confirm table, which is passed in so the
		// error table can be built from its rows.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable ,errColumnList, new SJctrLocalPairErrorColumnDataComparator());

	}
	
}
