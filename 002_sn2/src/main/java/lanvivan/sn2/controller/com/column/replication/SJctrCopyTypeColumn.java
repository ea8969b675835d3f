/*
 * Base copy-type column whose label comes from the COPY_TYPE guidance text. It requests no extra
 * model data, and its toDispString returns null, which by the documented contract means nothing is
 * shown. The HA copy-type column extends it and supplies the filter type and the display text.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * コピー種別項目コントローラー
 */
public class SJctrCopyTypeColumn extends SJctrColumn{

    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCopyTypeColumn(String key) {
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
        setLabel(util.getGuidance("COPY_TYPE"));
    }

    /**
     * 一覧項目を表示するのに必要なデータの種別を取得する。
     *
     * @return 必要データの種別
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // The list is empty because this column reads nothing but the row object.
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
        return null;
    }
}
