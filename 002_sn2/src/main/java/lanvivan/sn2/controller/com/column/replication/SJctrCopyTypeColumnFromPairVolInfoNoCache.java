/*
 * Variant of the local-copy copy-type column whose getNeedModelKind returns an empty list in place
 * of the pair-manager kind. Label, filter type, data-list building and display text are all
 * inherited.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * （キャッシュを使用しない）
 * TC D ペア一覧のコピー種別項目コントローラー
 */
public class SJctrCopyTypeColumnFromPairVolInfoNoCache
    extends SJctrCopyTypeColumnFromPairVolInfo {
    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCopyTypeColumnFromPairVolInfoNoCache(String key) {
        super(key);
    }

    /**
     * 一覧項目を表示するのに必要なデータの種別を取得する。
     * キャッシュを使用しない。
     *
     * @return 必要データの種別。空リスト固定
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
}
