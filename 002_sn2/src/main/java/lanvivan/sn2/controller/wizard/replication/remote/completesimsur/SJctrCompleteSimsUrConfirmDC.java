/*
 * Builds the confirmation screen for the Sim-completion wizard. Before the base class builds its
 * model, it copies the cached confirm data's needed-data map into the proxy cache. getConfirmData
 * returns the same cached list, keyed by the confirm data class name. Both methods depend on the
 * sub-wizard having cached a confirm data list beforehand.
 */
package lanvivan.sn2.controller.wizard.replication.remote.completesimsur;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * 
 * ペア分割■Sim進捗状況の完了確認画面を実行するコントローラ
 */
public class SJctrCompleteSimsUrConfirmDC extends SJctrConfirmDataController {
	protected static final int DISP_ID = 18526512;

	/**
	 * 
	 * コンストラクタ
	 * 
	 * @throws SJcException 共通ロジックエラー
	 */
	public SJctrCompleteSimsUrConfirmDC() throws SJcException {
		super(DISP_ID);
	}
	
    /**
     * Simプログレス完了 画面の情報モデルを生成する.
     * 
     * @param keyList 初期表示データの収集要求のリスト
     * @throws SJcException 共通ロジックエラー
     */
	@Override
    protected void makeDataObjectModel(Collection<String> keyList) throws SJcException {
    	List<?> confirmDataList = getCache(SJctrCompleteSimsUrConfirmData.class);
    	
		// Assumes the cached list is non-null and holds at least one entry; an empty list makes
		// get(0) throw.
		SJctrCompleteSimsUrConfirmData confirmData = (SJctrCompleteSimsUrConfirmData) confirmDataList.get(0);
	    // The map is merged before super.makeDataObjectModel so that the base class finds those
	    // entries in the cache when it collects the keys.
	    this.getProxy().getCacheMap().putAll(confirmData.getNeedDataMap());

		super.makeDataObjectModel(keyList);
	}
	
    @Override
	public Map<String, List<?>> getConfirmData() {
    	Map<String, List<?>> rtnMap = new HashMap<String, List<?>>();
    	List<?> confirmData = getCache(SJctrCompleteSimsUrConfirmData.class);
    	
    	rtnMap.put(SJctrCompleteSimsUrConfirmData.class.getName(), confirmData);

    	return rtnMap;
    }
}
