/*
 * Table column that shows the pool ID of a view-histories row held as SJctrViewHistoriesSsInfo,
 * labelled from the PLID guidance key. It requests no device information kinds. toDispString reads
 * the row from the first data element, and getNumber reads it from the primary key object of the
 * row map. The two methods agree on the value -1: the display turns it into a dash, and the sort
 * value keeps it as -1.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSsInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrPoolIdColumnFromHistoriesInfo extends SJctrColumn {
    /**
     * @param id ID
     */
    public SJctrPoolIdColumnFromHistoriesInfo(String id) {
        super(id);
    }

    /**
     * {@inheritDoc}
     * @param util UTILITY
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        super.initGuidance(util);
        setLabel(util.getGuidance("PLID"));
    }

    /**
     * {@inheritDoc}
     * 本インスタンスが必要とするデバイス情報種別を取得する。
     * @return リストの内容が本インスタンスが必要とするクラスとして実装した
     *         <code>SJmoGetKind_IF</code> インタフェースを実装したクラスに限られている
     *         <code>Class</code> のリストを返却する
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        // An empty list requests no device information kinds, yet toDispString still expects the
        // row's SJctrViewHistoriesSsInfo as the first element of its data list.
        ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
        return list;
    }

    /**
     * {@inheritDoc}
     * @param dataList データリスト
     */
    @Override
    public String toDispString(List<?> dataList) {
        String ret = "?";
        SJctrViewHistoriesSsInfo tableData = (SJctrViewHistoriesSsInfo) dataList.get(0);
        if (null != tableData) {
            // A pool ID of -1 is shown as a dash, and any other value, e.g. 5, is shown as its
            // decimal text "5". The "?" default remains only when the first element is null.
            if (tableData.getPoolId() == -1) {
                ret = "-";
            } else {
                ret = Short.toString(tableData.getPoolId());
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
        return 0;
    }

    /**
     * ソートの実行方法を取得する。
     * @return ソートの実行方法
     */
    @Override
    public int getSortType() {
        return 1;
    }

    /**
     * {@inheritDoc}
     * ソートの場合の比較対象となる数値を返す。
     * @param dat データリスト
     * @return 比較対象となるプールID
     * @see #getSortType()
     */
    @Override
    public long getNumber(Map<String, Object> dat) {
        // -1 is the result when the row map has no primary key object, the same value a dash row
        // carries, so both kinds of row get equal sort values.
        long ret = -1L;
        SJctrViewHistoriesSsInfo tableData = (SJctrViewHistoriesSsInfo) getPrimaryKeyObject(dat);
        if (null != tableData) {
            ret = tableData.getPoolId();
        }
        return ret;
    }

}
