/*
 * Builds the confirmation table for the pools being created. It defines the columns, including
 * three parent columns that hold nested threshold, new-page buffer and relocation buffer
 * sub-columns. It also registers a button group whose detail button fires a message. Row data
 * comes from the data controller's cache: getBasicDataList copies the cached pool list, sorts it
 * using the cached pool-name info, and sets the open and mainframe volume flags from the first
 * pool that is either kind. setModelData runs the superclass logic first, then stores the cached
 * task-version and flag lists as basic data.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateParentColumn;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEnableCapacityExpansionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBlockadePoolVOLsColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolExecutIntervalColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFullColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonPeriodColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringModeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTierTypeColumnfromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolumesNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSuspendTiPairFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolTaskVersion;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * 「プール作成(確認)」のテーブルデータモデルです。
 * 
 *
 */
public class SJctrCreatePoolsConfirmTableModel extends SJctrTableDataModel {

    SJctrPoolIndexComparator poolIndexComparator = new SJctrPoolIndexComparator();

    public SJctrCreatePoolsConfirmTableModel() {
        super(false);

        // Runs after the superclass constructor, so the button group and detail button are
        // registered by the time construction returns.
        initDataModel();

    }

    /**
     * テーブルの列を定義します。
     */
    @Override
    public void initTable() {

        SJctrPoolThresholdColumn parent_PoolThreshold = null;

        // プール名
        addColumn(new SJctrPoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
        // RAIDレベル
        addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
        // プール容量
        addColumn(new SJctrPoolCapacityColumnFromPoolDetail("COM_COL_POOLCAP"));
        // 属性
        addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_ATTR"));
        // ドライブタイプ
        addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE", true));
        // 暗号化
        addColumn(new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION"));

        // 閾値
        addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));
        // The parent is looked up again by the same key it was added under, and the two threshold
        // sub-columns are attached to it rather than to the table. The key in getColumnInfo must
        // match the one passed to addColumn, or there is no parent to attach to.
        parent_PoolThreshold = (SJctrPoolThresholdColumn) super.getColumnInfo("COM_COL_THRES");

        // 閾値(危険域)
        parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
        // 閾値(枯渇)
        parent_PoolThreshold.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
        // ST3 SNAP閾値超過時アクション
        addColumn(new SJctrSuspendTiPairFromPoolDetailColumn(
                "COM_COL_TI_PAIR_SUSPEND_DEP_EXC"));

        // サブスクリプションリミット
        addColumn(new SJctrPoolSubscriptColumnFromPoolDetail(
                "COM_COL_SUBSCRIPT"));
        // プール満杯閉塞
        addColumn(new SJctrPoolBlockadePoolVOLsColumnFromPoolDetail(
                "COM_COL_BLOCKADE_POOL"));
        // プール満杯状態
        addColumn(new SJctrPoolFullColumnFromPoolDetail("COM_COL_POOL_FULL"));

        // プール-Vol数
        addColumn(new SJctrPoolVolumesNumColumnFromPoolDetail(
                "COM_COL_PLVOL_NUM"));
        // Tier種別適用
        addColumn(new SJctrPoolTierTypeColumnfromPoolDetail(
                "COM_COL_TIER_TYPE"));
        // 再配置実行間隔
        addColumn(new SJctrPoolExecutIntervalColumnfromPoolDetail(
                "COM_COL_TIER_EXECUT_INTERVAL"));
        // 性能モニタリング期間
        addColumn(new SJctrPoolMonPeriodColumnfromPoolDetail(
                "COM_COL_TIER_MONITOR_PERIOD"));
        // 性能モニタリングモード
        addColumn(new SJctrPoolMonitoringModeColumnFromPoolDetail(
                "COM_COL_TIER_MONITOR_MODE"));
        // 再配置速度
        addColumn(new SJctrRelocationSpeedColumnFromPoolDetail(
                "COM_COL_RELOCATION_SPEED"));

        // 新規ページバッファ容量
        SJctrBufferSpaceForNewPageParentColumn parent_PoolBufNewPage;
        addColumn(new SJctrBufferSpaceForNewPageParentColumn(
                "COM_COL_BUFFER_NEW_PAGE"));
        // Same add-then-fetch pattern as the threshold parent: the three tier sub-columns are
        // attached to this fetched parent, not added at top level.
        parent_PoolBufNewPage = (SJctrBufferSpaceForNewPageParentColumn) super.getColumnInfo("COM_COL_BUFFER_NEW_PAGE");
        // 新規ページバッファ容量(Tier1)
        parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier1ColumnFromPoolDetail(
                "COM_COL_BUFFER_NEW_PAGE_TIER1"));
        // 新規ページバッファ容量(Tier2)
        parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier2ColumnFromPoolDetail(
                "COM_COL_BUFFER_NEW_PAGE_TIER2"));
        // 新規ページバッファ容量(Tier3)
        parent_PoolBufNewPage.addColumn(new SJctrBufferSpaceForNewPageTier3ColumnFromPoolDetail(
                "COM_COL_BUFFER_NEW_PAGE_TIER3"));

        // 再配置バッファ容量
        SJctrBufferSpaceForRelocateParentColumn parent_PoolBufRelocation;
        addColumn(new SJctrBufferSpaceForRelocateParentColumn(
                "COM_COL_BUFFER_RELOCATION"));
        // Same pattern again, for the relocation buffer parent and its three tier sub-columns.
        parent_PoolBufRelocation = (SJctrBufferSpaceForRelocateParentColumn) super.getColumnInfo("COM_COL_BUFFER_RELOCATION");
        // 再配置バッファ容量(Tier1)
        parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier1ColumnFromPoolDetail(
                "COM_COL_BUFFER_RELOCATION_TIER1"));
        // 再配置バッファ容量(Tier2)
        parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier2ColumnFromPoolDetail(
                "COM_COL_BUFFER_RELOCATION_TIER2"));
        // 再配置バッファ容量(Tier3)
        parent_PoolBufRelocation.addColumn(new SJctrBufferSpaceForRelocateTier3ColumnFromPoolDetail(
                "COM_COL_BUFFER_RELOCATION_TIER3"));

        // 重複排除
        addColumn(new SJctrCreatePoolsDedColumnFromPoolDetail(SJctrPoolUtility.KEY_COL_DEDUPLICATION));

        // 容量拡張機能
        addColumn(new SJctrEnableCapacityExpansionColumnFromPoolDetail(
                "COM_COL_CAPEXP_PG_CHK"));
    }

    /**
     * データモデルマネージャーを定義します。
     */
    public void initDataModel() {

        SJctrSimpleDataModel buttonGroup;
        SJctrButtonDataModel detailButton;

        // A simple container model is registered under COM_BUTTON_GROUP, and the detail button is
        // nested inside it under COM_DETAIL rather than registered directly on the table model.
        buttonGroup = new SJctrSimpleDataModel();
        addDataModel("COM_BUTTON_GROUP", buttonGroup);

        // 詳細ボタン
        detailButton = new SJctrButtonDataModel();
        buttonGroup.addDataModel("COM_DETAIL", detailButton);
        detailButton.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // Only events whose isSelect is true (the pressed state) fire a message; events
                // with isSelect false are ignored.
                if (event.isSelect()) {// 選択 - ボタン押下状態
                    // Sends the CRPOOL_DETAIL message through fireMessageEvent; this listener does
                    // nothing else.
                    fireMessageEvent(SJctrCreatePoolsDC.SELECT_CP_MSG.CRPOOL_DETAIL);
                }
            }
        });

    }

    /**
     * 当クラスにおける指定数基準関連「 {@link SJmoGetKind_IF} 」のモデル範囲を生成します。
     *
     * @param kindClass : 指定数基準関連「 {@link SJmoGetKind_IF} 」のクラス
     * @return 「 {@link SJmoGetRange_IF} 」を実装するオブジェクト : ※null
     */
    @Override
    protected SJmoGetRange_IF createModelRange(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // No range object is built for any kind class.
        return null;
    }

    /**
     * 当クラスにおける絞込基準関連「 {@link SJmoSearchTerm_IF} 」リストを生成します。
     *
     * @param kindClass 絞込基準関連「 {@link SJmoSearchTerm_IF} 」のクラス
     * <pre>
     * 　　　　　　　※当クラスにおいてご利用を想定している、絞込基準関連「 {@link SJmoSearchTerm_IF} 」クラスは以下の通りです。
     *      　　     [関連] ----------------------------- [Java]
     *          　　<{@link lanvivan.sn2.model.connector.search.SJmoSearchUnitSelectionAnd_SJmoPoolNameInfo SJmoSearchTerm_IF}>
     *          　SJmoSearchUnitSelectionAnd&lt;{@link SJmoPoolNameInfo}&gt;.class
     * </pre>
     * 
     * @return {@link SJmoSearchTerm_IF} リスト : 生成された絞込基準関連リスト※絞込基準無しの場合はサイズ0の空のリストを返します。
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(
            Class<? extends SJmoGetKind_IF> kindClass) {
        // A new empty list is returned for every kind class, never null, so callers can iterate it
        // without a null check.
        List<SJmoSearchTerm_IF> arList = new ArrayList<SJmoSearchTerm_IF>();
        // 処理実装無し

        return arList;
    }

    /* (非 Javadoc)
     * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        SJctrCreatePoolsConfirmDC confirmDC = null;
        List basicDataList = null;
        SJmoPoolDetail poolDetail;

        // The attached data controller must be a SJctrCreatePoolsConfirmDC, or this cast throws
        // ClassCastException.
        confirmDC = (SJctrCreatePoolsConfirmDC)this.getDataController();

        // On the FPT error flag a fresh empty list is returned before the sort and flag setters
        // run, so the volume flags keep whatever values they had before.
        if (confirmDC.isFptErrFlg()) {
            return new ArrayList();
        }
        // Cacheにある確認画面のデータリスト
        basicDataList = new ArrayList(
                (List) confirmDC.getCache("KEY_CONFIRM_BASICDATA"));

        // プール名の昇順にソートリスト
        List<SJmoPoolNameInfo> poolNameInfoList = (List<SJmoPoolNameInfo>)confirmDC.getCache(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
        // The list being sorted is the copy made just above, so the cached list keeps its own
        // order. The cache must hold a list under KEY_CONFIRM_BASICDATA, because the ArrayList
        // copy constructor throws NullPointerException on null. The comparator is built from the
        // cached pool-name info list.
        Collections.sort(basicDataList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));

        boolean bMFFlg = false;
        boolean bOpenFlg = false;
        // basicDataListを元にオープン、メインフレームフラグを立てる
        for (int iCnt = 0; iCnt < basicDataList.size(); iCnt++) {

            // Every element of the cached list must be a SJmoPoolDetail, or this cast fails.
            poolDetail = (SJmoPoolDetail)basicDataList.get(iCnt);

            // The loop breaks at the first pool that is open or mainframe, so at most one flag
            // becomes true. For example, with [mainframe pool, open pool] only bMFFlg is set.
            // Pools that are neither are skipped and the scan continues.
            if (SJctrPoolUtility.isOpenPool(poolDetail)) {
                bOpenFlg = true;
                break;
            } else if (SJctrPoolUtility.isMainframePool(poolDetail)) {
                bMFFlg = true;
                break;
            }
        }

        // Capacity and DP volume flags are always set true. With an empty list, the open and
        // mainframe flags both stay false.
        setCapacityFlg(true);
        setMainframeVolumeFlg(bMFFlg);
        setOpenVolumeFlg(bOpenFlg);
        setDpVolumeFlg(true);

        // Returns the sorted copy, not the cached list itself.
        return basicDataList;
    }

    /**
     * The empty body replaces the superclass behaviour, so no capacity unit info is built here or
     * in subclasses unless they override it again.
     */
    @Override
    protected void makeCapacityUnitInfo() {
    }

    @Override
    public Object getDataObject(SJctrDataObject inputObject) {

        // An empty table returns null without delegating to the superclass.
        if (getRowCount() == 0) {
            return null;
        }
        return super.getDataObject(inputObject);
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The superclass runs first; the two extra basic-data entries are then set on top of
        // whatever it stored.
        super.setModelData(models);

        // The version list is read from the proxy cache, keyed by the name of the
        // KEY_CLASS_POOL_TASK_VERSION class.
        List<SJctrPoolTaskVersion> versionList =
                (List<SJctrPoolTaskVersion>) getDataController().getProxy().getCache(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION.getName());
        if (null == versionList
                || versionList.isEmpty()) {
            // ログマクロ
            SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "CacheData is null or size 0");
        }
        // The flag list is read the same way, keyed by the name of KEY_DRU_FLAG.
        List<Boolean> druFlagList =
                (List<Boolean>) getDataController().getProxy().getCache(SJctrPoolUtility.KEY_DRU_FLAG.getName());
        if (druFlagList == null
                || druFlagList.isEmpty()) {
            // ログマクロ
            SJctrLogUty.warn(this.getClass().getSimpleName(), "setModelData", "druFlagList is null or size 0");
        }
        // Both lists are stored even when they are null or empty; the warnings above only log that
        // condition and do not stop the assignment.
        setBasicData(SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION, versionList);
        setBasicData(SJctrPoolUtility.KEY_DRU_FLAG, druFlagList);

    }
}
