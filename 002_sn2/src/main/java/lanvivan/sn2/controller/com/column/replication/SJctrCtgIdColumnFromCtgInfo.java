/*
 * CTG ID column for rows that are CTG info objects. The label comes from the CTG_ID guidance text,
 * no extra model data is requested, and getNeedModelData wraps the row itself as a one-element
 * data list. toDispString formats the CTG ID through the replication utility, and getNumber
 * supplies the numeric ID for sorting and filtering. getInputFormat limits filter input to one to
 * three hex digits.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * TCペア一覧のCTG ID項目コントローラー
 */
public class SJctrCtgIdColumnFromCtgInfo extends SJctrColumn{

    /**
     * コンストラクタ.
     *
     * @param key 項目のキー
     */
    public SJctrCtgIdColumnFromCtgInfo(String key) {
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
        setLabel(util.getGuidance("CTG_ID"));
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
     * 一覧項目の参照に必要な情報を含んだデータを取得する。
     *
     * <p>一覧項目の参照に必要なデータが1つだけの実装は不要である。</p>
     * <p>このメソッドは一覧項目を参照する時に呼ばれる。<br>
     * index、needModelDataは必須のデータを先頭に追加しなくてはならない。
     * （indexのデータは先頭に格納されていなくてはいけない。
     * 　getPrimaryKeySortをオーバライドして位置を変更できる。)</p>
     * <p>拡張可能なように、データ形式をList<Object>で返す。</p>
     *
     * @param index テーブルの行のデータ
     * @param basicData 必要データ
     *
     * @return データリスト
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> basicData) {
        // Capacity 1 matches the single element added; the row goes first as the data-list
        // contract requires, and a row of another type fails the cast.
        ArrayList<Object> list = new ArrayList<Object>(1);
        SJctrCTGInfo ctgInfo = (SJctrCTGInfo) index;
        list.add(ctgInfo);

        return list;
    }

    /**
     * フィルタタイプを取得する。<br>
     *
     * @return フィルタタイプ
     */
    @Override
    public int getFilterType() {
        return 0;
    }

    /**
     * 入力制限フォーマット。<br>
     *
     * <p>CTG IDの入力制限フォーマットは0からfff</p>
     *
     * @return 入力制限フォーマット
     */
    @Override
    public String getInputFormat() {
        // The pattern is anchored and accepts one to three hex digits in either case, so "0", "1a"
        // and "FFF" pass while "1000" or "G1" fail.
        return
        "^([0-9A-Fa-f]{1,3})$"
         ;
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
        String ret = "?";
        SJctrCTGInfo tableData = (SJctrCTGInfo) dataList.get(0);

        if ( tableData != null ){
            SJctrReplicationUtility replicaUty = getTable().getComUtility().getReplicationUtility();

            // The text is built from the inner object that getCtgInfo returns, not from the CTG
            // info wrapper itself.
            ret = replicaUty.getCtgIdString(tableData.getCtgInfo());
        }
        return ret;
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
    public long getNumber(Map<String, Object> dat) {
        //オブジェクト取得
        SJctrCTGInfo tblData = (SJctrCTGInfo) getPrimaryKeyObject(dat);

        // -1 marks rows with no CTG info object, so they share one code apart from any CTG ID that
        // is read.
        long number = -1;

        if ( tblData != null) {
            number = tblData.getICtgId();
        }

        return number;
    }
}
