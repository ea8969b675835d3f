/*
 * Copy-time column for UR rows in the remote-copy history window, inheriting label, filter
 * settings and sort type from the TC history column. Display text comes from the remote
 * replication utility's getCopyTimeString for the UR entry. getNumber maps the copy time to a long
 * code, with -1 for entries that have no copy time and -2 as a fallback.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesUrInfo;

/**
 * リモートコピの履歴表示ウィンドウのREC コピー時刻項目コントローラー
 */
public class SJctrCopyTimeColumnFromRemoteUrHistoriesInfo
    extends SJctrCopyTimeColumnFromRemoteTcHistoriesInfo {
    /**
     * コンストラクタ
     *
     * @param key 項目のキー
     */
    public SJctrCopyTimeColumnFromRemoteUrHistoriesInfo(String key) {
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
        SJctrRemoteHistoriesUrInfo tableData = (SJctrRemoteHistoriesUrInfo) dataList.get(0);
        if (null != tableData) {
            SJctrRemoteReplicationUtility util = getTable().getComUtility().getRemoteReplicationUtility();
            ret = util.getCopyTimeString(tableData);
        }
        return ret;
    }

    /**
     * 一覧項目のコード値を取得する。<br>
     * ソート、コード値フィルタ用の値を返す
     *
     * <dl>
     *   <dt>-1</dt>
     *     <dd>コピータイム無し、</dd>
     *   <dt>-2</dt>
     *     <dd>削除された</dd>
     * </dl>
     *
     * @param dat
     *            一覧項目一の情報を持つデータ
     *
     * @return 一覧項目のコード値
     */
    @Override
    protected long getNumber(Map<String, Object> dat) {
        // -2 is kept only when the copy time is valid and not blank but convHmsStringToLong
        // returns a negative value; every other path sets -1 or the converted time.
        long retValue = -2;
        SJctrRemoteHistoriesUrInfo info =
            (SJctrRemoteHistoriesUrInfo) getPrimaryKeyObject(dat);

        if (SJctrRemoteReplicationUtility.isValidCopyTime(info)) {
            String dateString = info.getCopyTime();
            // A copy time made of nine spaces counts as having no copy time, so it gets -1 without
            // being parsed.
            if ("         ".equals(dateString)) {
                retValue = -1;
            } else {
                long dateLong = SJctrRemoteReplicationUtility
                    .convHmsStringToLong(dateString);
                if (dateLong >= 0) {
                    retValue = dateLong;
                }
            }
        } else {
            retValue = -1;
        }

        return retValue;
    }
}
