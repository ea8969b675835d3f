/*
 * Copy-time column for HA rows in the remote-copy history window, inheriting label, filter type,
 * filter maximum, sort type and model kind list from the TC history column. Display text and sort
 * code both read the history entry through the HA utility rather than the remote replication
 * utility. getNumber separates three cases: -2 when no entry is found, -1 for quorum entries or
 * entries without a valid copy time, and otherwise the copy time as a long.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesHaInfo;

/**
 * リモートコピの履歴表示ウィンドウのコピー時刻項目コントローラー
 */
public class SJctrCopyTimeColumnFromRemoteHaHistoriesInfo
    extends SJctrCopyTimeColumnFromRemoteTcHistoriesInfo {
    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCopyTimeColumnFromRemoteHaHistoriesInfo(String key) {
        super(key);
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
        // Checks for a null or empty list first, so that "?" is returned rather than reading
        // element 0.
        if ( dataList != null && dataList.size() > 0) {
            SJctrRemoteHistoriesHaInfo tableData
                = (SJctrRemoteHistoriesHaInfo) dataList.get(0);
            if (null != tableData) {
                SJctrHaUtility util = getTable().getComUtility().getHaUtility();
                ret = util.getCopyTimeString(tableData);
            }
        }

        return ret;
    }

    /**
     * 一覧項目のコード値を取得する。<br>
     * ソート、コード値フィルタ用の値を返す。
     *
     * <dl>
     *   <dt>-1</dt>
     *     <dd>HostDR 設定前、 コピータイム無し、 (Quorum disk)</dd>
     *   <dt>-2</dt>
     *     <dd>削除された</dd>
     * </dl>
     *
     * @param dat 一覧項目一の情報を持つデータ
     *
     * @return 一覧項目のコード値
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        long ret = -2;

        SJctrRemoteHistoriesHaInfo info
            = (SJctrRemoteHistoriesHaInfo) getPrimaryKeyObject(dat);

        if (null != info) {
            // Quorum entries are tested first, so they get -1 even when their copy time would pass
            // isValidCopyTime.
            if (! SJctrHaUtility.isQuorumCode(info)) {
                if (SJctrHaUtility.isValidCopyTime(info)) {
                    ret = info.getCopyTimeL();
                } else {
                    ret = -1;
                }
            } else {
                ret = -1;
            }
        }

        return ret;
    }
}
