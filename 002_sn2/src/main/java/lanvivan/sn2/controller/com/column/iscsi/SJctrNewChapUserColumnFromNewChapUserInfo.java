/*
 * Shows the new CHAP user for a row under the "NEW_CHAP_USER" guidance label. It asks for no model
 * kinds. toDispString expects the first data entry to be an SJctrChapUserInfoIncludeNewChap and
 * lets the table's shared iSCSI utility build the text.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrChapUserInfoIncludeNewChap;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * ISCSI INITIATOR認証テーブルの"NEW CHAP USER"列での表示に対応する
 * Contractorクラスです。
 *
 */
public class SJctrNewChapUserColumnFromNewChapUserInfo extends SJctrColumn {
    /**
     * コンストラクタ
     * @param key Contractorを区別するためのKey
     */
    public SJctrNewChapUserColumnFromNewChapUserInfo(final String key) {
        super(key);
    }

    /**
     * 同じ種類のContractor同士の表示順序を決めるための情報を初期化します
     * @param util 同じ種類のContractorが表示順を一致させるための情報を保持している
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("NEW_CHAP_USER"));
    }

    /**
     * ISCSI INITIATOR認証テーブルの"NEW CHAP USER"列で表示するデータを持っているSJmoModelKey
     * クラスを返します。
     * @return ISCSI INITIATOR認証テーブルの"NEW CHAP USER"
     * 列で表示するデータを持っているSJmoModelKeyクラス
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    /**
     * 同じ列データ間で共通の絞り込みオブジェクト用のキーを返します。
     * @return 列データ間で共通の絞り込みオブジェクト用のキー
     */
    @Override
    public int getFilterType() {
        // Uses the same filter type as the mode column, while the numeric count columns here
        // return 0.
        return 3;
    }

    /**
     * 列データの表示文字列を返します。
     * @param dataList 文字列生成に必要なモデルデータ
     * @return 列データの表示文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        // The list must be non-empty and its first entry must be of this type: an empty list
        // throws IndexOutOfBoundsException, and any other type throws ClassCastException.
        SJctrChapUserInfoIncludeNewChap chapUserInfo = (SJctrChapUserInfoIncludeNewChap)dataList.get(0);
        // getTable() must already return the owning table, since the utility is reached through
        // it.
        SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
        ret = iscsiUty.getNewChapUserString(chapUserInfo);

        return ret;
    }
}
