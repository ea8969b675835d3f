/*
 * Serializable holder that carries a map of needed data from the sub-wizard to the confirmation
 * screen, where its entries are copied into the proxy cache.
 */
package lanvivan.sn2.controller.wizard.replication.remote.completesimsur;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * 
 * Universal Replicator ペア分割・再同期■Sim進捗状況の完了の確認データクラス.
 */

public class SJctrCompleteSimsUrConfirmData implements Serializable {
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 7824986655382073717L;

	/**
	 * Starts empty. The getter returns this same map instance, so callers read and change it in
	 * place.
	 */
	protected Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();
    
    /**
     * Key：表示クラス名（DataController） Value：Instanceオブジェクト
     * <p>
     * 表示クラス名（DataController）はgetName()メソッドで行った結果
     */
    public Map<String, List<?>> getNeedDataMap() {
        return this.needDataMap;
    }
    
    /**
     * 必要データを設定する
     * 
     * @param dc データコントローラ 
     */
	public void setNeedData(SJctrDataController dc) {
	}
}
