/*
 * Defines the copy-time column for TC rows in the remote-copy history window and serves as the
 * base of the HA and UR history variants. The label comes from the COPY_TIME guidance text,
 * getSortType returns 1, the filter type is 32, and the filter's hour input is capped at
 * MAX_COPY_TIME. getNumber turns a copy-time string that passes isValidCopyTime into a long
 * through convHmsStringToLong, for sorting and filtering. toDispString asks the remote replication
 * utility for the text. No extra model data is requested, so element 0 of the data list is the
 * row's history entry.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesTcInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * リモートコピの履歴表示ウィンドウのコピー時刻項目コントローラー
 */
public class SJctrCopyTimeColumnFromRemoteTcHistoriesInfo extends SJctrColumn {

    /**
     * Upper bound for the hour value a user may enter in the copy-time filter;
     * getFilterValueHourMax returns it.
     */
    private static final int MAX_COPY_TIME = 999;

    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCopyTimeColumnFromRemoteTcHistoriesInfo(String key) {
        super(key);
    }

    /**
     * 日本語およびメインフレームのデータを設定する。
     *
     * @param util ユーティリティ
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("COPY_TIME"));
    }

    /**
     * フィルタタイプを取得する。<br>
     *
     * @return フィルタタイプ
     */
    @Override
    public int getFilterType() {
        return 32;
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
    protected long getNumber(Map<String, Object> dat) {
        // -1 stays whenever isValidCopyTime rejects the entry, so all such rows share one code.
        long retValue = -1;
        SJctrRemoteHistoriesTcInfo info = (SJctrRemoteHistoriesTcInfo) getPrimaryKeyObject(dat);

        if (SJctrRemoteReplicationUtility.isValidCopyTime(info)) {
            retValue = SJctrRemoteReplicationUtility.convHmsStringToLong(info.getCopyTime());
        }
        return retValue;
    }

    /**
     * 一覧項目を表示するのに必要なデータの種別を取得する。
     *
     * @return 必要データの種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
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
        // The "?" placeholder is returned when element 0 is null.
        String ret = "?";
        SJctrRemoteHistoriesTcInfo tableData
            = (SJctrRemoteHistoriesTcInfo) dataList.get(0);
        if (null != tableData) {
            SJctrRemoteReplicationUtility util = getTable().getComUtility().getRemoteReplicationUtility();
            ret = util.getCopyTimeString(tableData);
        }

        return ret;
    }

    /**
     * ソート使用有無を返す.
     *
     * @return ソート有無(default:有り)
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * コピー時刻項目のフィルタ設定値の最大値を返す。<br>
     *
     * <p>フィルタの設定値として入力可能な値の最大値を返す。<br>
     *
     *
     * @return コピータイムの最大値
     */
    @Override
    public int getFilterValueHourMax() {
        return MAX_COPY_TIME;
    }
}
