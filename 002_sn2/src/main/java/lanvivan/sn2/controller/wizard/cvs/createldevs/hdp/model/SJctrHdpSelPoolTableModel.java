/*
 * Builds a table of pools from the cached pool-detail records. getBasicDataList reads the
 * pool-detail cache, registers the cached list as basic data and returns a copy sorted by pool
 * name. setModelData drops the model map it is given and instead registers three cached lists as
 * basic data: pool detail, TI/P-VOL status and pool relation. initTable lays out the columns,
 * placing capacity, threshold and subscription columns under title columns, and the public
 * constants hold the keys of those grouped columns.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNumofVVolFromPoolDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPrimaryVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrCapacityTitleColumn;
import lanvivan.sn2.controller.com.comparator.SJctrPoolNameComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrCurrentFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDriveTypeFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrLimitFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPbTSMFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrPoolNameFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrRaidLevelFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSubscriptTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresholdTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresoldFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTotalCapacityFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrUsedCapacityFromPoolDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;

/**
 * プール選択テーブルモデルクラス
 *
 */
public class SJctrHdpSelPoolTableModel extends SJctrCreateLDEVsBaseTableModel
        implements SJctrCreateLDEVsDef, SJctrCVSMacro {

    /**
     * ＣＯＭ＿カラム＿容量＿使用＿改訂＿パーセント
     */
    public static final String KEY_COL_CAP_USED = "COM_COL_CAP_USE_REV_PER";
    /** 購読率（KEY） */
    public static final String KEY_COL_SUBSCRIPT = "COM_COL_SUBSCRIPT";
    /** 購読率（カレント）（KEY） */
    public static final String KEY_COL_SUBSCRIPT_CURRENT = "COM_COL_SUBSCRIPT_CURRENT";
    /** 購読率（MAX）（KEY） */
    public static final String KEY_COL_SUBSCRIPT_MAX = "COM_COL_SUBSCRIPT_MAX";
    /** しきい値（KEY） */
    public static final String KEY_COL_THRES = "COM_COL_THRES";
    /** 警告しきい値（KEY） */
    public static final String KEY_COL_THRES_WARNING = "COM_COL_THRES_WARNING";
    /** 枯渇しきい値（KEY） */
    public static final String KEY_COL_THRES_DEPLETION = "COM_COL_THRES_DEPLETION";

    /**
     * コンストラクタ
     */
    public SJctrHdpSelPoolTableModel() {
        super(true);
    }

    /** {@inheritDoc} */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        // プールの情報
        @SuppressWarnings("unchecked")
        List DataList = getDataController().getProxy()
                .getCache("SEL_KEY_POOLDETAIL");
        // A missing cache entry becomes an empty list, so the copy loop, the sort and setBasicData
        // all get a non-null list and the table simply has no rows.
        if (DataList == null) {
            DataList = new ArrayList();
        }
        // プール名でソート
        ArrayList sortList = new ArrayList();
        // Elements are copied one by one into a separate list, so the sort below reorders only the
        // copy and the cached list keeps its order.
        for (int i = 0; i < DataList.size(); i++) {
            sortList.add(DataList.get(i));
        }
        // Sorts the copy with SJctrPoolNameComparator, so rows appear in the order that comparator
        // gives for pool names.
        Collections.sort(sortList, new SJctrPoolNameComparator());

        // プール情報のoriginalListをセット
        setBasicData(SJmoGetPoolDetail.class, DataList);

        // Returns the sorted copy, but the basic data registered above is the unsorted cached
        // list, so the two can be in different orders. The cls argument is never read.
        return sortList;
    }

    /** {@inheritDoc} */
    @SuppressWarnings("unchecked")
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        // The models passed in are ignored and the superclass gets a fresh empty map. The lists
        // this table needs are registered from the proxy cache below, and unlike getBasicDataList
        // a null pool-detail entry is passed to setBasicData unchanged.
        super.setModelData(map);

        // プールの情報
        List PoolData = getDataController().getProxy()
                .getCache("SEL_KEY_POOLDETAIL");
        // TI/Pvolの状態
        List tiData = getDataController().getProxy()
                .getCache(SJmoGetTiPvolStatus.class);
        // プールの利用状態
        List dpData = getDataController().getProxy()
                .getCache(SJmoGetHDPRelationbyPool.class);

        // プール情報のoriginalListをセット
        setBasicData(SJmoGetPoolDetail.class, PoolData);
        // TI/Pvolの状態のoriginalListをセット
        setBasicData(SJmoGetTiPvolStatus.class, tiData);
        // プールの利用状態のoriginalListをセット
        setBasicData(SJmoGetHDPRelationbyPool.class, dpData);
    }

    /** {@inheritDoc} */
    @Override
    protected void initTable() {

        // Top-level columns go straight onto the table with addColumn. Each group is built by
        // adding a title column, fetching it back with getColumnInfo under the same key and
        // attaching children to it, so every lookup has to come after its addColumn.
        SJctrColumn col = null;

        col = new SJctrPoolNameFromPoolDetailColumn("COM_COL_POOLNAME");
        addColumn(col);

        col = new SJctrRaidLevelFromPoolDetailColumn("COM_COL_RAIDLEV");
        addColumn(col);

        // プール情報の容量系のタイトル
        col = new SJctrCapacityTitleColumn("COM_COL_POOLCAP");
        addColumn(col);
        {
            // タイトルのカラムを取得
            SJctrColumn parentColumn = (SJctrColumn) getColumnInfo("COM_COL_POOLCAP");

            // 全容量
            col = new SJctrTotalCapacityFromPoolDetailColumn("COM_COL_POOLCAP_TOTAL");
            // Children attach to the title column rather than to the table, in this order: total,
            // used, then used percentage.
            parentColumn.addColumn(col);

            // 使用容量(改訂)
            col = new SJctrUsedCapacityFromPoolDetailColumn("COM_COL_CAP_USE_REV_CAP");
            parentColumn.addColumn(col);

            // 使用容量(改訂) パーセント
            col = new SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail(KEY_COL_CAP_USED);
            // This column's key comes from KEY_COL_CAP_USED, which is public, so other code can
            // refer to it by that key.
            parentColumn.addColumn(col);
        }

        col = new SJctrDriveTypeFromPoolDetailColumn("COM_COL_DRIVETYPE");
        addColumn(col);

        col = new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION");
        addColumn(col);

        // しきい値
        col = new SJctrThresholdTitleColumn(KEY_COL_THRES);
        addColumn(col);
        {
            // The threshold title is fetched back by KEY_COL_THRES, and its warning and depletion
            // children are attached in that order.
            SJctrColumn parentThresColumn = (SJctrColumn) getColumnInfo(KEY_COL_THRES);
            col = new SJctrThresoldFromPoolDetailColumn(KEY_COL_THRES_WARNING);
            parentThresColumn.addColumn(col);
            col = new SJctrThresold2FromPoolDetailColumn(KEY_COL_THRES_DEPLETION);
            parentThresColumn.addColumn(col);
        }

        col = new SJctrPbTSMFromPoolDetailColumn("COM_COL_PBTSMTYPE");
        addColumn(col);

        // 購読率
        col = new SJctrSubscriptTitleColumn(KEY_COL_SUBSCRIPT);
        addColumn(col);
        {
            // カレント
            SJctrColumn parentSubColumn = (SJctrColumn) getColumnInfo(KEY_COL_SUBSCRIPT);
            // The subscription title gets two children in order: the current value under
            // KEY_COL_SUBSCRIPT_CURRENT, then the maximum under KEY_COL_SUBSCRIPT_MAX.
            col = new SJctrCurrentFromPoolDetailColumn(KEY_COL_SUBSCRIPT_CURRENT);
            parentSubColumn.addColumn(col);
            col = new SJctrLimitFromPoolDetailColumn(KEY_COL_SUBSCRIPT_MAX);
            parentSubColumn.addColumn(col);
        }

        col = new SJctrPoolNumofVVolFromPoolDetailColumn("COM_COL_VVOL_NUM");
        addColumn(col);

        col = new SJctrPrimaryVolNumColumnFromPoolDetail("COM_COL_PRVOL_NUM");
        addColumn(col);
    }
}
