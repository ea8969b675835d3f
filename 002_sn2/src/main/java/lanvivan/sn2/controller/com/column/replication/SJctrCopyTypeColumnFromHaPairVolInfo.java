/*
 * Copy-type column for HA pair rows. It keeps the parent's label and empty model kind list, sets
 * filter type 3, and replaces the parent's null display text with the string getCopyTypeString
 * builds from the row's HA pair info.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAD R ペア一覧のコピー種別項目コントローラー
 */
public class SJctrCopyTypeColumnFromHaPairVolInfo extends SJctrCopyTypeColumn{

    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCopyTypeColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    /**
     * フィルタタイプを取得する。<br>
     *
     * @return フィルタタイプ
     */
    @Override
    public int getFilterType() {
        return 3;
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
        // Element 0 is the row's pair object, since no extra model data is requested.
        SJmoHAPairVolInfo haPairInfo = (SJmoHAPairVolInfo) dataList.get(0);
        SJctrHaUtility haUtil = getTable().getComUtility().getHaUtility();
        return haUtil.getCopyTypeString(haPairInfo);
    }
}
