/*
 * A variant of the P-VOL CLPR column that declares no model kinds, while its data collection and
 * display stay inherited.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ローカルレプリケーション ペア情報テーブルの P-VOL「CLPR」列クラス（キャッシュなし仕様）。
 */
public class SJctrPVolClprColumnFromPairVolInfoNoCache extends SJctrPVolClprColumnFromPairVolInfo {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolClprColumnFromPairVolInfoNoCache(final String id) {
        super(id);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list replaces the kinds the parent would declare, so nothing is requested for
        // this column.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
}
