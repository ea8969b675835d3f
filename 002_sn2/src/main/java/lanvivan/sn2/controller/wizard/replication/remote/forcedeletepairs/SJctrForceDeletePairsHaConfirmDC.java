/*
 * Drives the confirmation tab of the force-delete wizard from one confirmation-data object cached
 * under its class. The constructor registers a non-paging table model. checkStartData rejects a
 * missing or empty cache. makeDataObjectModel copies the API data captured with the confirmation
 * into the proxy cache before calling the base build. checkConstructData then fills the table with
 * the selected LDEVs, and getConfirmData returns the cached list keyed by class name.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * S-VOLを含むペア強制削除確認画面タブコントローラークラス
 */
public class SJctrForceDeletePairsHaConfirmDC  extends SJctrConfirmDataController {
		
	private static final int		DISP_ID							= 0x011BB110;		///< コンポーネントID

	private static final String		KEY_TABLE_SELECTED_LDEVS		= "COM_TABLE";		///< LDEVリスト
	
	/**
	 * コンストラクタ
	 * @throws SJcException 生成エラー
	 */
	public SJctrForceDeletePairsHaConfirmDC() throws SJcException {
		// The table model is registered after super runs, under the key the other methods use to
		// find it.
		super(DISP_ID);

		initDataModel();
	}

	/**
	 * データモデルクラスを生成する
	 */
	private void initDataModel() {
		SJctrForceDeletePairsHaConfirmTableModel		tableModel1		= new SJctrForceDeletePairsHaConfirmTableModel();
		tableModel1.setPaging(false);
		addDataObjectModel(KEY_TABLE_SELECTED_LDEVS, tableModel1);
	}
	
	/**
	 * 確認データチェック
	 * @return 常にtrue
	 * @throws SJcException 確認データが無い場合
	 */
	@Override
	public boolean checkStartData() {
		boolean	ret					= true;
		SJctrForceDeletePairsHaConfirmData		confirmData		= new SJctrForceDeletePairsHaConfirmData(); 
		List<?>	confirmDataList		= getCache(SJctrForceDeletePairsHaConfirmData.class);
															
		// A null list, an empty list and a null first element all raise the same error.
		// SJcException is thrown with no throws clause, so it is unchecked and reaches the caller.
		// Only the first element is ever checked.
		if (null == confirmDataList) {	
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err2 = new SJctrError(210, 22, 107001);
			SJcException exp = err2.createException();
			throw exp;
		}
		if (0 == confirmDataList.size()) {
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err2 = new SJctrError(210, 22, 107001);
			SJcException exp = err2.createException();
			throw exp;
		}
		confirmData		= (SJctrForceDeletePairsHaConfirmData) confirmDataList.get(0);
		if (null == confirmData) {
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err2 = new SJctrError(210, 22, 107001);
			SJcException exp = err2.createException();
			throw exp;
		}
		return ret;
	}
	
	/**
	 * データモデル生成
	 * @param keyList リフレッシュ対象データキーリスト
	 * @throws SJcException 生成エラー
	 */
	@Override
	protected void 
	makeDataObjectModel(Collection<String> keyList) throws SJcException {
		// (1) 設定済みのキャッシュを取得 
		List<?> confirmDataList = getCache(SJctrForceDeletePairsHaConfirmData.class);		
		// Relies on checkStartData having passed; an empty cache would throw
		// IndexOutOfBoundsException here.
		SJctrForceDeletePairsHaConfirmData confirmData = (SJctrForceDeletePairsHaConfirmData)confirmDataList.get(0);
		
		//  (2) 確認画面で実行情報として取得したAPI情報の格納 
		getProxy().getCacheMap().putAll(confirmData.getNeedDataMap()); 
		
		// (3) 基底クラスの make メソッドを呼び出し、確認画面表示用のAPI情報を生成 
		super.makeDataObjectModel(keyList);
	}
	
	/**
	 * データ生成処理
	 * @return 常にtrue
	 */
	@Override
	public boolean checkConstructData() {
		boolean		rtn	= true;
		
		SJctrTableDataModel tableDataModel = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED_LDEVS);
		// instanceof is false for null or for another model type. In that case the table is left
		// untouched and true is still returned.
		if (tableDataModel instanceof SJctrForceDeletePairsHaConfirmTableModel) {
			SJctrForceDeletePairsHaConfirmData	confirmData	= ((List<SJctrForceDeletePairsHaConfirmData>)getProxy().getCache(
					SJctrForceDeletePairsHaConfirmData.class)).get(0);
			((SJctrForceDeletePairsHaConfirmTableModel)tableDataModel).setBasicDataList(confirmData.getLdevInfo());
		}
		return rtn;
	}
	
	/**
	 * 確認データRTPマップ取得
	 * @return 確認データリスト
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
		
		List <?> confirmData = getCache(SJctrForceDeletePairsHaConfirmData.class); 
		
		// If nothing is cached, the map holds null under this key.
		rtnMap.put(SJctrForceDeletePairsHaConfirmData.class.getName(), confirmData);
				
		return rtnMap;
	}	
}
