/*
 * Variant of the HA local LDEV name column that keeps the inherited local volume lookup but
 * declares that it needs no model kinds, so no model class is requested on its behalf.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * <p>
 * ＨＡペア情報の「ローカルＬＤＥＶボリューム」列を定義
 * </p>
 * <p>
 * 必要なモデルクラスを持たないため、論理デバイス情報のデータリロードは行わない。
 * </p>
 */

public class SJctrLocalLdevNameColumnFromHaPairVolInfoNoCache extends
                                SJctrLocalLdevNameColumnFromHaPairVolInfo {

    /**
     * コンストラクタ
     */
    public SJctrLocalLdevNameColumnFromHaPairVolInfoNoCache(String key) {
        super(key);
    }

    /**
     * 必要なモデルクラス情報を持たないため、空のリストを戻す。
     * 
     * @return 空のリスト
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // A fresh mutable list is built on every call, so a caller that adds to it does not change
        // what later calls return.
        ArrayList<Class<? extends SJmoGetKind_IF>> list =
                new ArrayList<Class<? extends SJmoGetKind_IF>>();

        return list;
    }

}
