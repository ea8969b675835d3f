/*
 * Local mirror ID column for UR entries in the remote replication histories table. Both the
 * display text and the sort number come from the SJctrRemoteHistoriesUrInfo row object instead of
 * a pair object, so both parent methods are replaced.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;

/**
 * 遠隔複製パネルＵＲ
 * 「ローカルミラーID」フィールド列を定義(数値)
 */
public class SJctrLocalMirrorIdColumnFromRemoteUrHistoriesInfo extends SJctrLocalMirrorIdColumnFromPairVol {

    /**
     * コンストラクタ
     */
    public SJctrLocalMirrorIdColumnFromRemoteUrHistoriesInfo(String key) {
        super(key);
    }

	/**
	 * モデルデータリストの文字列に変換する。<br>
	 * フォーマットあり文字列に変換する。(文字列)。
	 * 
	 * @param dataList モデルデータ
	 * @return 変換後の文字列
	 */
	@Override
    public String toDispString(List<?> dataList) {
    	// Starts as "?" and keeps that value when the first data element is null; a non-null entry
    	// is formatted from its local mirror ID. The list must hold at least one element, or
    	// get(0) throws.
    	String ret = "?";

    	// ミラーＩＤを表示するための列情報取得
        SJctrRemoteHistoriesUrInfo tableData =
            (SJctrRemoteHistoriesUrInfo)dataList.get(0);
        if(null != tableData) {
        	ret = SJctrRemoteReplicationUtility.getMirrorIdString(tableData.getLocalMirrorId());
        }
    	
		return ret;
	}
	
    /**
     * 数値型モードにテーブル行データを指定して、<br>
     * ＵＲオブジェクトのローカルミラーＩＤを取得する。<br>
     * 
     * @param dat 行データ。
     * @return ローカルミラーＩＤ。データがない場合は-1。
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {

        // -1 is returned when the row has no histories object; otherwise the result is its local
        // mirror ID, so such rows sort apart from rows that have a value.
        long number = -1;

        // ミラーＩＤを表示するための列情報取得
        SJctrRemoteHistoriesUrInfo tableData =
        	(SJctrRemoteHistoriesUrInfo)getPrimaryKeyObject(dat);
        
    	if(tableData != null){
    		number = tableData.getLocalMirrorId();
    	}

        return number;
    }
}
