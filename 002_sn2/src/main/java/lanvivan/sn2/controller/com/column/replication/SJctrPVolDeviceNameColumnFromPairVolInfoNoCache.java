/*
 * A variant of the pair-row virtual device name column that requests no model kinds, while the
 * label and the P-VOL redirection are inherited unchanged.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ローカルレプリケーション ペア情報テーブル の「仮想デバイス名」列クラス（キャッシュなし仕様）。
 */
public class SJctrPVolDeviceNameColumnFromPairVolInfoNoCache extends
        SJctrPVolDeviceNameColumnFromPairVolInfo {

    /**
     * コンストラクタ。
     *
     * @param id
     *            この列のID
     */
    public SJctrPVolDeviceNameColumnFromPairVolInfoNoCache(final String id) {
        super(id);
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list overrides whatever model kinds the parent declares.
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }
}
