/*
 * Backs the confirm dialog of the pair-creation wizard. The constructor registers a non-paged pair
 * table under KEY_TABLE. makeDataModel reads the first confirm-data object cached under the sub
 * wizard's KEY_CREATEPAIRS_CONFIRMDATA key. It records that object's copy type in the manage data
 * and hides the columns that copy type does not use. After the operation runs,
 * getConfirmWithStatus rebuilds the pair table from the same cache entry. It then swaps in an
 * error table under the same key, holding only the pairs whose result code is not RESULT_NORMAL.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLocalReplication;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLocalReplication;

public class SJctrCreatePairsConfirmDC extends SJctrConfirmDataController{

  // コントローラ識別子
	private static final int  DISP_ID = 16830735;

  // テーブルキー名
	private static final String KEY_TABLE = "COM_TABLE";

	/**
	 * Manage-data key for the copy type, which makeDataModel stores as a decimal string; copy type
	 * 3 is stored as "3".
	 */
	public static final String KEY_CREATE_CPYTYPE = "COM_COPYTYPE";

	/**
	 * 実行結果情報
	 */
	public static int RESULT_NORMAL     = 0;

	/**
	 * コンストラクタ
	 */
	public SJctrCreatePairsConfirmDC() throws SJcException {
		// The table model is registered only after the base class is built with DISP_ID, so it
		// exists before any makeDataModel call reads KEY_TABLE.
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * Returns true on every call, so this controller adds no start condition of its own.
	 */
	@Override
	public boolean checkStartData(){
		// 運用タスク のスタートをチェックする
			boolean ret=true;

			return ret;
	}


	/**DataModelの初期化 */
	private void initDataModel(){

		// テーブル
		SJctrCreatePairConfirmTableModel table = new SJctrCreatePairConfirmTableModel();
		table.setPaging(false); // ページングなし
		addDataObjectModel(KEY_TABLE, table);

	}

	/**
	 * キャッシュデータからテーブルのDataModel生成
	 */
	@Override
	public void makeDataModel(){

		// テーブルへの設定
		SJctrCreatePairConfirmData confirmData = (SJctrCreatePairConfirmData)getCache(SJctrCreatePairsSubWizard.KEY_CREATEPAIRS_CONFIRMDATA).get(0);
		// Only element 0 of the pair config list is read, so that entry's copy type decides the
		// hidden columns; an empty list makes get(0) throw.
		SJctrPairConfigInfo pairConf = (SJctrPairConfigInfo)confirmData.getPairConfigInfo().get(0);
		// コピー種別を取得する
		short cpType = pairConf.getCopyType();

		SJctrDataObject mgrData = getManageData();

		// コピー種別を管理情報として登録
		mgrData.setData(KEY_CREATE_CPYTYPE, Short.toString(cpType));

		// コピー種別に対して操作しないカラムセットを取得する
		Set<String> inVisibleKeySet = SJctrCreatePairConfirmTableModel.getinvisibleKeySet(cpType);

		// The cast needs the model under KEY_TABLE to be a table data model, as registered by
		// initDataModel.
		SJctrTableDataModel table  = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);

		// 非表示カラムの値を設定する
		SJctrCreatePairUtility.setColumnVisible(table, inVisibleKeySet);

		// Visibility is set before the base build runs, so super.makeDataModel works with the
		// final set of hidden columns.
		super.makeDataModel();
	}


	/**
	 * 確認表示を行う際に必要なキャッシュする場合、キーに一致したデータを確認表示画面に渡す
	 * @return キャッシュ対象のデータ Key:引数のキー文字列 Value：キャッシュ済みのデータリスト
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {

		// 確認ダイアログへ送信するマップの生成
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		// The list returned by getCache goes into the map as is, under the same key it was read
		// with.
		retMap.put(SJctrCreatePairsSubWizard.KEY_CREATEPAIRS_CONFIRMDATA, getCache(SJctrCreatePairsSubWizard.KEY_CREATEPAIRS_CONFIRMDATA));

		return retMap;
	}

	/**
	 * レプリケーションペア作成の実行結果より、テーブルにエラー情報として設定する
	 * <br>
	 * @param destErrorList
	 * @throws SJcException
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {

		SJctrCreatePairConfirmData confirmData = (SJctrCreatePairConfirmData)getCache(SJctrCreatePairsSubWizard.KEY_CREATEPAIRS_CONFIRMDATA).get(0);

		// This cast needs KEY_TABLE to still hold the pair table from initDataModel, which later
		// in this method is replaced by the error table.
		SJctrCreatePairConfirmTableModel createPairsTable  = (SJctrCreatePairConfirmTableModel)getDataObjectModel(KEY_TABLE);

		SJctrPairConfigInfo pairConf = (SJctrPairConfigInfo)confirmData.getPairConfigInfo().get(0);
		// コピー種別を取得する
		short cpType = pairConf.getCopyType();
		// コピー種別に対応するカラム非表示情報を設定する
		Set<String> inVisibleKeySet = SJctrCreatePairConfirmTableModel.getinvisibleKeySet(cpType);

		// 非表示カラムの値を設定する
		SJctrCreatePairUtility.setColumnVisible(createPairsTable, inVisibleKeySet);

		// The table is given the confirm data and rebuilt, so its rows follow createPairInfo order
		// before it becomes the source of the error table.
		createPairsTable.setConfirmData(confirmData);

		// テーブルの情報を再設定する
		createPairsTable.makeDataModel();

		// Expected layout: element 0 of destErrorList is a list of lists, and that element's first
		// list holds one SJctrError per pair; any other layout fails at the casts or get calls.
		List<List<SJctrError>> tempList = (List<List<SJctrError>>)destErrorList.get(0);
		List<SJctrError> errorList = tempList.get(0);

		// Sized to the number of results, the most rows that can fail.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<SJctrCreatePairInfo> createPairInfo = confirmData.getCreatePairInfo();

		// エラー情報を設定する
		for(int pairCnt = 0; pairCnt < createPairInfo.size(); pairCnt++){
			// Results are matched to pairs by position, so errorList needs at least one entry per
			// pair. With three pairs and codes 0, 106130, 0, only the second pair gets an error
			// row.
			SJctrError errInfo = errorList.get(pairCnt);
			// エラー情報がノーマル以外の場合のみ登録する
			if(errInfo.getError() != RESULT_NORMAL){
				SJctrCreatePairInfo pairInfo = createPairInfo.get(pairCnt);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, errInfo);
				errList.add(errColumn);
			}
		}

		// 実行結果時のテーブルに切り替える
		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// The error table takes the pair table's place under KEY_TABLE before it is filled from
		// the rebuilt pair table, the failed rows and the column-data comparator.
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(createPairsTable, errList, new SJctrErrorColumnDataComparator());

	}


	/**
	 * マルチ構成情報取得
	 *
	 */
	@Override
	public List<SJmoRscUtil> getRscUtil(){

		List<SJmoRscUtil> rscUtilList = new ArrayList<SJmoRscUtil>(4);

		// ローカルレプリケーション状態情報取得
		SJmoRscUtilLocalReplication localReplicaRscUtil = (SJmoRscUtilLocalReplication)getCache(SJmoGetRscUtilLocalReplication.class).get(0);
		// The returned list holds only one entry: the first cached local replication resource
		// object, looked up by the SJmoGetRscUtilLocalReplication class key.
		rscUtilList.add(localReplicaRscUtil);

		return rscUtilList;
	}

}
