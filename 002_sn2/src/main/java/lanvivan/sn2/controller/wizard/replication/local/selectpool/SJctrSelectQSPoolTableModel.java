/*
 * Supplies the pool rows for the pool selection step of a data selection wizard, and the column
 * layout that shows them. The caller hands in the pool details through setBasicDataList.
 * getBasicDataList then scans the emulation type of each pool to set the Open and mainframe flags.
 * It always sets the capacity and DP flags to true, and it returns the same list. initTable builds
 * flat columns plus three grouped columns for capacity, threshold and subscription, each holding
 * child columns. No search terms are requested from the connector: the filter list is empty and
 * the range is null.
 */
package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMaxSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNumofVVolFromPoolDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPrimaryVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrSuspendTiPairForReferenceFromPoolDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * <p>説明 :データ選択ウィザードのプールテーブルDataModel(QS pool用)のクラスです。</p>
 * <p>詳細 :プールのリストをViewに返します。</p>
 * <p>備考 / Notes :-</p>
 */
public class SJctrSelectQSPoolTableModel extends SJctrTableDataModel {

    /**
     * Column keys that initTable passes to the pool name, capacity and drive type columns; other
     * columns in initTable use literal keys instead.
     */
    public static final String KEY_QS_POOLNAME = "COM_COL_QS_POOLNAME";
    public static final String KEY_COL_POOLCAP_TOTAL = "COM_COL_POOLCAP_TOTAL";
    public static final String KEY_COL_POOLCAP_USED = "COM_COL_POOLCAP_USED";
    public static final String KEY_QS_POOLCAP_USEDPER = "COM_COL_QS_POOLCAP_USEDPER";
    public static final String KEY_QS_POOL_DRIVETYPE = "COM_COL_QS_POOL_DRIVETYPE";
    public static final String KEY_QS_POOL_THRESHOLD = "COM_COL_QS_POOL_THRESHOLD";
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";

    /**
     * 外部から設定されたSJmoPoolDetailのListを保持する。
     */
    protected List<? extends SJmoPoolDetail> basicDataList = new ArrayList<>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

        // An empty list means no search terms apply, because the rows come from setBasicDataList
        // and not from a query built here.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is supplied; returning null leaves range handling to the superclass.
        SJmoGetRange_IF ret = null;
        return ret;
    }

    @Override
    protected void makeCapacityUnitInfo() {
        //処理なし
    }

    /**
     * The list reference is kept as given and is read by getBasicDataList on each call. It must
     * not be null, since that method iterates it. Until this is called, the field holds an empty
     * list, so getBasicDataList returns no rows and leaves both the Open and mainframe flags
     * false.
     */
    public void setBasicDataList(List<? extends SJmoPoolDetail> basicDataList){
        this.basicDataList = basicDataList;
    }


    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        //容量フラグは常にtrue、Open/MFフラグはプールのエミュレーションタイプから判定する。
        boolean bCapacityFlg = true;
        // Both start false and are only ever switched on, so a mixed list sets both. For example,
        // pools with emulation types 0 and 5 set the Open flag from the first and the mainframe
        // flag from the second.
        boolean bMFFlg = false;
        boolean bOpenFlg = false;

        for(SJmoPoolDetail poolDtl : basicDataList){

            //区分チェック
            int iEmulation = poolDtl.getEmulationType();

            // Emulation type 0 counts as Open; any other value counts as mainframe.
            if(iEmulation == 0){
                bOpenFlg = true;
            }else{
                bMFFlg = true;
            }
            
        }
        // 容量フラグセット
        setCapacityFlg(bCapacityFlg);
        // Openフラグセット
        setOpenVolumeFlg(bOpenFlg);
        // MFフラグセット
        setMainframeVolumeFlg(bMFFlg);
        // DPフラグセット
        setDpVolumeFlg(true);

        // The cls argument is ignored; the stored list is returned as is, after the flags above
        // are set.
        return basicDataList;
    }

    @Override
    protected void initTable() {

        //プール名
        this.addColumn(new SJctrPoolNameColumnFromPoolDetail(KEY_QS_POOLNAME));
        //属性
        this.addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_POOLATTR"));
        //Raidレベル
        this.addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
        //プール容量系の階層セルを生成
        SJctrPoolCapacityColumn poolcapColumn = new SJctrPoolCapacityColumn("COM_COL_POOLCAP");
        // The capacity group is added as one column, and its three child columns (total, used,
        // usage rate) are attached to it rather than to the table.
        this.addColumn(poolcapColumn);
            //プールの容量
            poolcapColumn.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail(KEY_COL_POOLCAP_TOTAL));
            //プールの使用容量
            poolcapColumn.addColumn(new SJctrPoolUsedCapacityColumnFromPoolDetail(KEY_COL_POOLCAP_USED));
            //プールの使用率
            poolcapColumn.addColumn(new SJctrPoolCurrentCapacityColumnFromPoolDetail(KEY_QS_POOLCAP_USEDPER));
        //Drive Type
        this.addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail(KEY_QS_POOL_DRIVETYPE));
        // Encryption
        this.addColumn(new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION"));
        //閾値(階層セル)
        SJctrPoolThresholdColumn poolThresholdColumn = new SJctrPoolThresholdColumn("COM_COL_THRES");
        // The threshold group holds the warning and depletion child columns in that order.
        this.addColumn(poolThresholdColumn);
            //警告域
            poolThresholdColumn.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
            //枯渇域
            poolThresholdColumn.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));
        //TI_PAIR閾値超過
        this.addColumn(new SJctrSuspendTiPairForReferenceFromPoolDetailColumn("COM_COL_TI_PAIR_SUSPEND_DEP_EXC"));
        //Subscription(階層セル)
            SJctrPoolSubscriptColumn poolSubscriptColumn = new SJctrPoolSubscriptColumn("COM_COL_SUBSCRIPT");
            // The subscription group holds the current and maximum child columns, in that order,
            // before the two count columns that follow.
            this.addColumn(poolSubscriptColumn);
            //Subscription/Current
            poolSubscriptColumn.addColumn(new SJctrPoolCurrentSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT_CURRENT"));
            //Subscription/Max
            poolSubscriptColumn.addColumn(new SJctrPoolMaxSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT_MAX"));

        //仮想ボリュームの数
        this.addColumn(new SJctrPoolNumofVVolFromPoolDetailColumn("COM_COL_VVOL_NUM"));
        //プライマリボリューム接続本数
        this.addColumn(new SJctrPrimaryVolNumColumnFromPoolDetail("COM_COL_PRVOL_NUM"));

    }


    }
