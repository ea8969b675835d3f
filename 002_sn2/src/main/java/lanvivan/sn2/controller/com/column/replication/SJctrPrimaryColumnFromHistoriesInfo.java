/*
 * Column that shows the primary volume LDEV of a view-histories row held as
 * SJctrViewHistoriesSiInfo. toDispString formats the row's getPvol() through the LDEV utility, and
 * filtering checks input against a three-field hexadecimal pattern. For comparison,
 * createObjectComparator supplies an SJctrLdevIndexComparator and getObject supplies the row's
 * getPvol() value.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * PRIMARY-VOL用のカラム制御クラス。
 *
 */
public class SJctrPrimaryColumnFromHistoriesInfo extends SJctrColumn {
    /**
     * @param id ID
     */
    public SJctrPrimaryColumnFromHistoriesInfo(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     * CommonUtilityのキーワードからラベルを設定する。
     * @param util UTILITY
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PRIMARY_VOL2"));
    }

    /**
     * {@inheritDoc}
     * @return リストの内容が本インスタンスが必要とするクラスとして実装した
     *         <code>SJmoGetKind_IF</code> インタフェースを実装したクラスに限られている
     *         <code>Class</code> のリストを返却する
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        return list;
    }

    /**
     * この情報表要素の文字列表現を返す。
     * <CODE>dataList</CODE>には{@linkplain #getNeedModelData(Object, Map)}で返した
     * データが順に渡される。
     * @param dataList このカラムで表示する対象のデータ
     */
    @Override
    public String toDispString(List<?> dataList) {
        SJctrLdevUtility util = getTable().getComUtility().getLdevUtility();
        // "?:?:?" remains only when the first element is null.
        String ret = "?:?:?";
        SJctrViewHistoriesSiInfo tableData = (SJctrViewHistoriesSiInfo) dataList.get(0);
        if (null != tableData) {
            // A getSLdkc() value of -1 shows a dash instead of the formatted LDEV. getPvol() must
            // be non-null for this check.
            if(tableData.getPvol().getSLdkc() == -1){
                ret = "-";
            } else {
                // Every other value is formatted by toLdevDisplay from the getPvol() object, which
                // is the same object getObject hands to the comparator.
                ret = util.toLdevDisplay(tableData.getPvol());
            }
        }
        return ret;
    }

    /**
     * フィルタとして表示する場合のフィルタの種別を取得する。
     * @return フィルタの種別
     */
    @Override
    public int getFilterType() {
        return 16;
    }

    /**
     * {@inheritDoc}
     * フィルタリングの際の入力書式(正規表現)を返す。
     */
    @Override
    public String getInputFormat() {
        // Accepts exactly three colon-separated two-character fields: the first must be 00, and
        // the other two are hexadecimal in either case. For example, 00:1A:ff matches, while
        // 01:1A:ff and 00:1A:f do not.
        return "^(00):([0-9A-Fa-f]{2}):([0-9A-Fa-f]{2})$";
    }

    /**
     * {@inheritDoc}
     * @return 作成したObjectComparator
     */
    @Override
    protected Comparator<Object> createObjectComparator() {
        // The comparator receives the objects getObject returns, which are the getPvol() values,
        // not the whole history rows.
        return new SJctrLdevIndexComparator();
    }

    /**
     * {@inheritDoc}.<br>
     * PRIMARY-VOLのLDEVインデックスを返すようにオーバーライドする。
     * @return 比較対象となるPRIMARY-VOLのインデックス
     */
    @Override
    protected Object getObject(Map<String, Object> dat) {
        // Unlike toDispString, there is no null check here, so the row map must carry an
        // SJctrViewHistoriesSiInfo primary key object.
        return ((SJctrViewHistoriesSiInfo)
                                getPrimaryKeyObject(dat)).getPvol();
    }

    /**
     * ソートの実行方法を取得する。
     * @return ソートの実行方法
     */
    @Override
    public int getSortType() {
        return 3;
    }
}
