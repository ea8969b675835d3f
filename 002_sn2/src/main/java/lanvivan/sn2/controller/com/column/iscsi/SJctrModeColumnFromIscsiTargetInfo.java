/*
 * Shows the target mode of an SJmoIscsiTargetInfo row under the "MUTUAL_CHAP" guidance label. It
 * requests no model kinds. toDispString takes the first entry of the data list and asks the
 * table's shared iSCSI utility for the text, so the column must belong to a table before it is
 * drawn.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ISCSI INITIATOR認証テーブルのMODE列での表示に対応するContractorです。
 *
 */
public class SJctrModeColumnFromIscsiTargetInfo extends SJctrColumn {
    /**
     * コンストラクタ
     * @param key Contractorを区別するためのKey
     */
    public SJctrModeColumnFromIscsiTargetInfo(final String key) {
        super(key);
    }

    /**
     * 同じ種類のContractor同士の表示順序を決めるための情報を初期化します
     * @param util 同じ種類のContractorが表示順を一致させるための情報を保持している
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("MUTUAL_CHAP"));
    }

    /**
     * ISCSI INITIATOR認証テーブルのMODE列で表示するデータを持っているSJmoModelKey
     * クラスを返します。
     * @return ISCSI INITIATOR認証テーブルのMODE列で表示するデータを持っているSJmoModelKey
     * クラス
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    /**
     * 同じ列データ間で共通の絞り込みオブジェクト用のキーを返します。
     * @return 同じ列データ間で共通の絞り込みオブジェクト用のキー
     */
    @Override
    public int getFilterType() {
        // Filter type 3 is shared with the NEW CHAP USER column in this document, while the count
        // columns use 0.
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
        // There is no empty or null check here: an empty list throws IndexOutOfBoundsException, so
        // callers must pass at least one target info.
        SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
        SJctrIscsiUtility iscsiUty = getTable().getComUtility().getIscsiUtility();
        ret = iscsiUty.getIscsiTargetModeString(iscsiTargetInfo);

        return ret;
    }
}
