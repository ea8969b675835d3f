/*
 * Narrows the pool confirmation table to pools that have errors, and puts an error column with a
 * link action ahead of the inherited pool columns. setDataList must supply the error lists before
 * getBasicDataList runs. That method initializes the error column with poolErrList, takes the
 * parent's sorted list, and keeps only pools found in poolErrList by binary search. For that
 * search, poolErrList must be sorted with SJctrPoolIndexComparator.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrErrorColumn;
import lanvivan.sn2.controller.com.column.SJctrErrorColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolErrorLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * 「プール作成(タスク)」確認のテーブルデータモデルです。
 * 
 *
 */
public class SJctrCreatePoolsConfirmTableModelTask extends
        SJctrCreatePoolsConfirmTableModel {

    /**
     * Stored by setDataList and returned by getAllErrData; not read elsewhere in this class.
     */
    protected List allErrData = null;
    /**
     * Used both to initialize the error column and as the sorted search target in
     * getBasicDataList; null yields an empty table.
     */
    protected List poolErrList = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void initTable() {

        SJctrErrorColumnfromPoolDetail errClmDtl = new SJctrErrorColumnfromPoolDetail(
                "COM_COL_ERROR");
        SJctrPoolVolErrorLinkActionFromLdevIndex linkActionPoolVol = new SJctrPoolVolErrorLinkActionFromLdevIndex();
        // The link action is attached before the column is added.
        errClmDtl.setLinkAction(linkActionPoolVol);
        addColumn(errClmDtl);

        // The error column is added before the parent's columns.
        initParentTable();
    }

    /**
     * SJctrCreatePoolsConfirmTableModelのテーブルを初期化します。
     */
    public void initParentTable() {
        // Gives subclasses a way to add the parent's columns without running this class's
        // initTable, and so without adding its error column.
        super.initTable();
    }

    /**
     * Must be called before getBasicDataList, otherwise poolErrList is null and no rows are
     * returned.
     */
    public void setDataList(List allErrData, List poolErrList) {
        this.allErrData = allErrData;
        this.poolErrList = poolErrList;
    }

    /**
     * エラーデータリスト
     * 
     * @return エラーデータ
     */
    public List getAllErrData() {
        return allErrData;
    }

    /**
     * データ生成メソッドです。 SJmoPoolDetailMainList 以下の
     * モデルデータリストを生成します。未選択（未入力）の場合は、サイズ0の空のリストが生成されます。
     * 
     * 当クラスでの処理は以下の通りです。
     * 
     * @param cls : 当クラスにおいて処理対象となると想定している {@link SJmoBasicData_IF} のクラスオブジェクトの配列
     *            ※当クラスにおいて処理対象となると想定している {@link SJmoBasicData_IF} クラスは以下の通りです。
     *            　　　　　　　　　　　　　　[関連] ----------------------------- [Java]
     * 　　　　　　　　　　　　　　<{@link SJmoPoolDetail SJmoBasicData_IF}>
     *        　　     　　　　SJmoPoolDetail.class
     * @return "cls"記載の {@link SJmoBasicData_IF} リスト : 生成されたモデルデータのリスト
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        List confirmDataList = new ArrayList();
        List basicDataList = new ArrayList();
        SJmoPoolDetail poolDetail = null;
        int iCnt = 0;
        int iIndex = 0;
        // The error column was registered under COM_COL_ERROR by initTable, so initTable must have
        // run first.
        SJctrErrorColumn errPoolDtlClm = (SJctrErrorColumn) getColumnInfo("COM_COL_ERROR");
        errPoolDtlClm.initialize(poolErrList, new SJctrPoolIndexComparator());

        // The parent call also sets the capacity, volume and DP flags, even when the null check
        // below then returns no rows.
        confirmDataList = super.getBasicDataList(cls);

        if ((poolErrList == null)
                || (confirmDataList == null)) {
            return basicDataList;
        }

        // エラーのあるプールのみ抽出
        for (iCnt = 0; iCnt < confirmDataList.size(); iCnt++) {

            poolDetail = (SJmoPoolDetail) confirmDataList.get(iCnt);

            // バイナリサーチで、errListにあるか判定
            iIndex = Collections.binarySearch(poolErrList, poolDetail,
                    new SJctrPoolIndexComparator());

            // A non-negative index means the pool was found. Binary search is only correct if
            // poolErrList is sorted by the same SJctrPoolIndexComparator; otherwise matches can be
            // missed.
            if (iIndex >= 0) {
                basicDataList.add(poolDetail);
            }
        }

        return basicDataList;
    }

}
