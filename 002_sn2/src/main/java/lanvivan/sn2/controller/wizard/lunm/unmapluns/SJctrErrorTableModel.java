/*
 * Builds the error table for the unmap-LUNs wizard. Its rows are the SJctrPortLunTableKey list
 * given to the constructor, shown with port name, LUN ID and LDEV ID columns. makeModelDirect
 * queues four direct gets on the inherited directList, each with no range and an empty filter:
 * port-LUN info, port detail, port host group info and port iSCSI target info.
 */
package lanvivan.sn2.controller.wizard.lunm.unmapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;

/**
 * エラーテーブルの内容を設定するクラス。
 * 
 */
public class SJctrErrorTableModel extends SJctrTableDataModel {

    /**
     * 列名キー値
     */
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    public static final String KEY_COL_LUN_ID = "COM_COL_LUN_ID";
    public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";

    /**
     * 削除対象一覧データがここに入る
     */
    private List<SJctrPortLunTableKey> tableKeyData = null;

    /**
     * SJctrErrorTableModelコンストラクタ
     * 
     * @param tableKeyData
     *            データ
     */
    public SJctrErrorTableModel(List<SJctrPortLunTableKey> tableKeyData) {
        super();
        // The list is stored by reference, not copied. getBasicDataList returns this same list, so
        // a null argument gives a null row list.
        this.tableKeyData = tableKeyData;
    }

    /**
     * DirectGetの取得項目設定。
     */
    @Override
    protected void makeModelDirect() {

        // マルチパスLUN存在のためポート-LU情報取得
        SJmoGetKind_IF kind = new SJmoGetPortLunInfo();
        // Each block adds one wrapper to directList, in the order written here.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // ポートデタイル情報取得
        kind = new SJmoGetPortDetail();
        // Reassigning filterList gives every SJmoGetDirect its own new filter list instead of
        // sharing one.
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // ポートーHG情報取得
        kind = new SJmoGetPortHostGroupInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));

        // ポート-iSCSIターゲット情報取得
        kind = new SJmoGetPortIscsiTargetInfo();
        range = null;
        filterList = new ArrayList<SJmoSearchTerm_IF>();
        direct = new SJmoGetDirect(kind, range, filterList);
        directList.add(new SJctrGetDirectWrapper(direct));
    }

    /**
     * 使用しない
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns a new empty filter list on each call.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /**
     * 使用しない
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * getBasicDataListを上書き コンストラクタで受け取った一覧を返す
     * 
     * @param cls
     *            モデルクラス
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        // The same constructor list is returned whatever cls is passed.
        List<?> ret = tableKeyData;
        return ret;
    }

    /**
     * SJctrTableDataModelのサブクラス<br>
     * テーブルのカラム設定。
     */
    @Override
    protected void initTable() {
        // マルチパスのLDEVIDだけ
        // ポートネーム
        addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));

        // LUNID
        addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUN_ID));

        // LDEVID
        addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
    }

}
