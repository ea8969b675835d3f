/*
 * CTG ID column for HA entries in the remote-copy history window. It inherits everything else from
 * its parent and replaces both value methods so they read history entries. getNumber takes the
 * numeric CTG ID from SJctrHaUtility.getCtgIdNumber, and toDispString takes the text from the HA
 * utility's getCtgIdString.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

/**
 * リモートコピの履歴表示ウィンドウのCTG ID項目コントローラー
 */
public class SJctrCtgIDColumnFromHaHistoriesInfo
    extends SJctrCtgIdColumnFromHaPairVolInfo {

    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCtgIDColumnFromHaHistoriesInfo(String key) {
        super(key);
    }

    /**
     * 一覧項目のコード値を取得する。<br>
     * ソート、コード値フィルタ用の値を返す。
     *
     * @param dat 一覧項目一の情報を持つデータ
     *
     * @return 一覧項目のコード値
     */
    @Override
    public long getNumber(Map<String, Object> dat) {
        // オブジェクト取得
        SJctrRemoteHistoriesHaInfo tblData =
            (SJctrRemoteHistoriesHaInfo) getPrimaryKeyObject(dat);

        // -1 is returned when no history entry is found for the row.
        long ctgID = -1;
        if ( tblData != null) {
            getTable().getComUtility().getHaUtility();
            ctgID = SJctrHaUtility.getCtgIdNumber(tblData);
        }
        return ctgID;
    }

    /**
     * データを表示する時の文字列を取得する。
     *
     * <p>テーブルに表示してる文字列と同じである必要は無い。</p>
     *
     * @return データの文字列。nullの場合は表示しない。
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        // A null or empty list leaves "?" in place instead of reading element 0; a null element 0
        // is still passed on to the utility.
        if (dataList != null) {
            if (dataList.size() != 0) {
                SJctrRemoteHistoriesHaInfo pairInfo =
                    (SJctrRemoteHistoriesHaInfo) dataList.get(0);

                SJctrHaUtility haUty
                    = getTable().getComUtility().getHaUtility();
                ret = haUty.getCtgIdString(pairInfo);
            }
        }

        return ret;
    }
}
