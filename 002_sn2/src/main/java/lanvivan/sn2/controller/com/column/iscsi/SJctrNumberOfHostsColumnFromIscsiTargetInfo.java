/*
 * Shows how many iSCSI names an SJmoIscsiTargetInfo holds, labelled with the "NUM_OF_HOST"
 * guidance text. toDispString counts them from the first data entry, and getNumber counts them
 * from the row's primary key object. Both count the same list, so the displayed text and the
 * numeric value agree. It requests no model kinds.
 */
package lanvivan.sn2.controller.com.column.iscsi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ISCSI INITIATOR認証テーブルの"NUMBER OF HOSTS"列での表示に対応する
 * Contractorクラスです。
 *
 */
public class SJctrNumberOfHostsColumnFromIscsiTargetInfo extends SJctrColumn {
    /**
     * コンストラクタ
     * @param key Contractorを区別するためのKey
     */
    public SJctrNumberOfHostsColumnFromIscsiTargetInfo(final String key) {
        super(key);
    }

    /**
     * 同じ種類のContractor同士の表示順序を決めるための情報を初期化します
     * @param util 同じ種類のContractorが表示順を一致させるための情報を保持している
     */
    @Override
    public void initGuidance(final SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("NUM_OF_HOST"));
    }

    /**
     * ISCSI INITIATOR認証テーブルの"NUMBER OF HOSTS"列で表示するデータを持っている
     * SJmoModelKeyクラスを返します。
     * @return ISCSI INITIATOR認証テーブルの"NUMBER OF HOSTS"列で表示するデータを持っている
     * SJmoModelKeyクラス
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>(0);
        return list;
    }

    /**
     * 列データのソート種別を返します。
     * @return 同じ列データ間で共通のTableRowSorterオブジェクト用のキー
     */
    @Override
    public int getSortType() {
        // Sort type 1 matches the other count columns here, which also return numbers from
        // getNumber.
        return 1;
    }

    /**
     * 同じ列データ間で共通の絞り込みオブジェクト用のキーを返します。
     * @return 同じ列データ間で共通の絞り込みオブジェクト用のキー
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * 列データの表示文字列を返します。
     * @param dataList 表示文字列生成に必要なモデルデータ
     * @return 列データの表示文字列
     */
    @Override
    public String toDispString(final List<?> dataList) {
        String ret = "?";
        // The list must hold at least one target info; an empty list throws
        // IndexOutOfBoundsException before the "?" default could be returned.
        SJmoIscsiTargetInfo iscsiTargetInfo = (SJmoIscsiTargetInfo)dataList.get(0);
        ret = String.valueOf(iscsiTargetInfo.getAlIscsiName().size());
        return ret;
    }

    /**
     * 列データを数値に変換しようにLogicalIndexKeyから対応する列データを返します。
     * ただし、SJctrObjectFilterの処理で利用されます。
     * @param dat CESAR_LOGICAL_INDEXKEYを含んだマップ
     * @return 列データ
     */
    @Override
    protected long getNumber(final Map<String, Object> dat) {
        long retNum = -1;

        SJmoIscsiTargetInfo iscsiTargetInfo =
            (SJmoIscsiTargetInfo)getPrimaryKeyObject(dat);

        // A null primary key object gives -1, a value below any real count, the smallest of which
        // is 0.
        if (null != iscsiTargetInfo) {
            retNum = Long.valueOf(iscsiTargetInfo.getAlIscsiName().size());
        }
        return retNum;

    }
}
