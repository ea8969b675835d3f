/*
 * Drives the confirmation screen of the pair-deletion wizard from a cached list whose first
 * element is the only one ever read. The constructor registers a non-paging confirmation table
 * under COM_TABLE, checkStartData rejects a missing or empty cache, and makeDataObjectModel seeds
 * the proxy cache from that entry before the base class builds models. checkConstructData then
 * pushes the delete mode, hidden columns and pair rows into the table. After the delete command
 * runs, getConfirmWithStatus rebuilds the table from the stored snapshot and registers an error
 * table, built from the command result, under the same key.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrRcOperationError;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetTrueCopyPairVolInfoMgr;
import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * ペア削除ｳｨｻﾞｰﾄﾞ確認ﾃﾞｰﾀｺﾝﾄﾛｰﾗｸﾗｽ<P>
 */
public class SJctrDeleteTCPairsConfirmDC extends SJctrConfirmDataController{
	
	/**
	 * 画面識別番号
	 */
	private final static int DISP_ID = 17831247;
	/**
	 * キー定義
	 */
	private static final String KEY_TABLE = "COM_TABLE";
	
	
	/**
	 * コンストラクタ
	 * @throws SJcException
	 */
	public SJctrDeleteTCPairsConfirmDC() throws SJcException{
		// The base class must be set up with the screen number before initDataModel registers the
		// table model in it.
		super(DISP_ID);
		//不足しているデータモデル初期化
		this.initDataModel();
	}
	
	/**
	 * ペア削除の確認データがあるか確認する。<br />
	 * データがない場合は設定値を作成できないので例外を発行する。
	 * <P>
	 * @return データがある場合は true
	 */
	public boolean checkStartData(){
		
		// Never becomes false; each failure below is signalled by throwing instead.
		boolean ret = true;
		SJctrDeleteTCPairsConfirmData confirmData = null;
		@SuppressWarnings("unchecked")
		List<SJctrDeleteTCPairsConfirmData> confirmDataList = (List<SJctrDeleteTCPairsConfirmData>)getCache(SJctrDeleteTCPairsConfirmData.class);
		// A null list, an empty list and a null first element all raise the same error built from
		// 210, 22 and 107005.
		if(null == confirmDataList){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(0 == confirmDataList.size()){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// Only element 0 is checked, because the other methods read only that element.
		confirmData = (SJctrDeleteTCPairsConfirmData)confirmDataList.get(0);
		if(null == confirmData){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(210, 22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}
	
	/**
	 * メンバ変数のデータモデルを定義する
	 * <P>
	 */
	private void initDataModel(){
		
		//確認テーブルモデルの設定
		SJctrDeleteTCPairsConfirmTableModel confirmTable = new SJctrDeleteTCPairsConfirmTableModel();
		//.ラジオボタンの複数選択対応
		confirmTable.setPaging(false);
		// COM_TABLE is the key under which checkConstructData and getConfirmWithStatus look the
		// table up again.
		addDataObjectModel(KEY_TABLE, confirmTable);
	}
	
	/**
	 * 確認データのキャッシュを設定してデータモデルを作成する
	 */
	protected void makeDataObjectModel(Collection<String> keyList)throws SJcException{
		
		//setCacheで持っているデータモデル取得
		List<SJctrDeleteTCPairsConfirmData> confirmDataList = (List<SJctrDeleteTCPairsConfirmData>)getCache(SJctrDeleteTCPairsConfirmData.class);
		
		//各MoのCacheデータを取得できる分だけ格納
		SJctrDeleteTCPairsConfirmData confirmData = (SJctrDeleteTCPairsConfirmData)confirmDataList.get(0);
		// Copied before the base call so the detail lists saved in the confirmation data are
		// already in the proxy cache when the models are built; with putAll, keys already present
		// take the saved values.
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());
		
		//データモデル作成(外部からのMo一括取得)
		super.makeDataObjectModel(keyList);
	}
	
	/**
	 * データモデルクラスの作成
	 * <P>
	 */
	public boolean checkConstructData(){
		
		//隠す列を設定する
		
		//データモデル取得
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE);
	
		//type cast
		if(confirmTable instanceof SJctrDeleteTCPairsConfirmTableModel){
			//setCacheで持っているデータモデル取得
			SJctrDeleteTCPairsConfirmData confirmData = (SJctrDeleteTCPairsConfirmData)getProxy().getCache(SJctrDeleteTCPairsConfirmData.class).get(0);
			//Delete Mode
			((SJctrDeleteTCPairsConfirmTableModel)confirmTable).setDeleteMode(confirmData.getDeleteMode());
			//隠すKeyを取得する
			int copyType = confirmData.getCopyType();
			// Which columns get hidden depends on the copy type stored in the confirmation data.
			Set<String> inVisibleKeySet =  ((SJctrDeleteTCPairsConfirmTableModel)confirmTable).getinvisibleKeySet(copyType);
			//モデルに不可視項目を設定
			SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);
			
			//Basicデータを設定
			((SJctrDeleteTCPairsConfirmTableModel)confirmTable).setBasicDataList(confirmData.getPairsInfo());
		}
		
		// Always true; if the registered model is some other type, nothing is configured.
		return true;
	}

	/**
	 * 設定されている確認データを返す
	 * <P>
	 * @return 削除ｳｨｻﾞｰﾄﾞで使用する確認ﾃﾞｰﾀのMap
	 */
	public Map<String, List<?>> getConfirmData(){
		// Holds a single entry keyed by the confirmation data class name, whose value is whatever
		// getCache returns, passed through unchanged.
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		
		//確認データを設定
		List<?> confirmDataList = getCache(SJctrDeleteTCPairsConfirmData.class);
		retMap.put(SJctrDeleteTCPairsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	/**
	 * ステータスを取得する
	 * <P>
	 * @param result 0:リモートからのリターンコード
	 */
	public void getConfirmWithStatus(List<Object> result)throws SJcException{
		//setCacheで持っているデータモデル取得
		SJctrDeleteTCPairsConfirmData confirmData = (SJctrDeleteTCPairsConfirmData)getProxy().getCache(SJctrDeleteTCPairsConfirmData.class).get(0);
		
		// The cast expects COM_TABLE to still hold the confirmation table; this method later
		// registers an error table under that same key.
		SJctrDeleteTCPairsConfirmTableModel confirmTable = (SJctrDeleteTCPairsConfirmTableModel)getDataObjectModel(KEY_TABLE);
		confirmTable.setBasicDataList(confirmData.getPairsInfo());
		//Delete Mode
		confirmTable.setDeleteMode(confirmData.getDeleteMode());
		
		//Basicデータを設定 (インポート時の値を使用)
		confirmTable.setBasicData(SJmoGetTrueCopyPairVolInfoMgr.class, (List<SJmoGetTrueCopyPairVolInfoMgr>)confirmData.getNeedDataMap().get(SJmoGetTrueCopyPairVolInfoMgr.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevDetail.class , (List<SJmoGetLdevDetail>)confirmData.getNeedDataMap().get(SJmoGetLdevDetail.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevNicknameInfo.class , (List<SJmoGetLdevNicknameInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevNicknameInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetClprInfo.class , (List<SJmoGetClprInfo>)confirmData.getNeedDataMap().get(SJmoGetClprInfo.class.getName()));
		confirmTable.setBasicData(SJmoGetLdevLuseInfo.class , (List<SJmoGetLdevLuseInfo>)confirmData.getNeedDataMap().get(SJmoGetLdevLuseInfo.class.getName()));

		//隠すKeyを取得する
		int copyType = confirmData.getCopyType();
		Set<String> inVisibleKeySet =  confirmTable.getinvisibleKeySet(copyType);

		//モデルに不可視項目を設定
		SJctrRemoteReplicationUtility.setColumnVisible(confirmTable, inVisibleKeySet);
		
		//モデル作成
		confirmTable.makeDataModel();
		
		//コマンド実行エラー情報を取得
		List<List<SJctrRcOperationError>> tempList = (List<List<SJctrRcOperationError>>)result.get(0);
		// Only the first inner list of the first result element is read; each error in it carries
		// an index into the pair list.
		List<SJctrRcOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());
		
		List<SJmoTrueCopyPairVolInfo> rowDataList = confirmData.getPairsInfo();
		for(SJctrRcOperationError error : errorList){
			int index = error.getIndex();
			// Errors whose index falls outside the pair list are dropped: with three pairs,
			// indexes -1 and 3 get no row, while 0 to 2 are matched with their pair volume info.
			if(0 <= index && rowDataList.size() > index){
				SJmoTrueCopyPairVolInfo pairInfo = rowDataList.get(index);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pairInfo, error);
				errColumnList.add(errColumn);
			}
		}
		// Receives the same delete mode value that was given to the confirmation table.
		SJctrDeleteTCPairsConfirmErrorTableModel errTable = new SJctrDeleteTCPairsConfirmErrorTableModel();
		errTable.setDeleteMode(confirmData.getDeleteMode());
		addDataObjectModel(KEY_TABLE, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
		
	}
}
