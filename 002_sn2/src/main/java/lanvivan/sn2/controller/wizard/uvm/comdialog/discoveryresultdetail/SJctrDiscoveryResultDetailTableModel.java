/*
 * Builds the rows of the discovery-result detail table, one row key for each logical path of each
 * selected external volume. getBasicDataList sends requests for the row-key class to
 * getTableKeyList and passes every other class to the superclass. getTableKeyList reads the
 * selected volumes and the physical-path and target-port managers from the data controller, which
 * it casts to SJctrDiscoveryResultDetailDC. It follows each logical path to its physical path and
 * then to its target port, and builds a row key from the four objects. Along the way it registers
 * the target ports it meets as basic data under SJmoGetExdTargetPortInfoMgr. initTable defines the
 * columns and makes the row-key class the primary class, the same class getBasicDataList checks
 * for.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.discoveryresultdetail;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * ディスカバリ結果詳細のテーブルのデータ制御クラスです。
 */
public class SJctrDiscoveryResultDetailTableModel extends SJctrTableDataModel {

    /*** 優先度*/
    public static final String KEY_PRIORITY = "COM_COL_PRIORITY";//$NON-NLS-1$

    /*** ポート名*/
    public static final String KEY_PTNAME = "COM_COL_PTNAME";//$NON-NLS-1$

    /*** 仮想ポートID*/
    public static final String KEY_VIRTUAL_PORT_ID = "COM_COL_VPORT_ID";//$NON-NLS-1$

    /*** ポートタイプ*/
    public static final String KEY_PTTYPE = "COM_COL_PTTYPE";//$NON-NLS-1$

    /*** External*/
    public static final String KEY_EXT = "COM_COL_EXT";//$NON-NLS-1$

    /*** IPアドレス*/
    public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";//$NON-NLS-1$

    /*** TCPポート番号*/
    public static final String KEY_TCP_PT_NUM = "COM_COL_TCP_PT_NUM";//$NON-NLS-1$

    /*** WWN/iSCSIターゲット名*/
    public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";//$NON-NLS-1$

    /*** LUN ID*/
    public static final String KEY_LUNID = "COM_COL_LUNID";//$NON-NLS-1$

    /*** ステータス*/
    public static final String KEY_STATUS = "COM_COL_STATUS";//$NON-NLS-1$

    /* (非 Javadoc)
     * 
     *@param kindClass 種別
     *@return 検索条件
     *@see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are produced, so this table's data is never narrowed by a filter for any
        // kind class.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    /* (非 Javadoc)
     * 
     *@param kindClass 種別
     *@return 取得範囲
     *@see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No fetch range is supplied for any kind class.
        return null;
    }

    /* (非 Javadoc)
     * 
     *@see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> ret = null;
        // isAssignableFrom is true when cls is the row-key class or any supertype of it, so a
        // request for Object.class also takes this branch and builds the row keys.
        if (cls.isAssignableFrom(SJctrExdPathGrpExdVolumeInfoTableKey.class)) {
            ret = getTableKeyList();
        } else {
            ret = super.getBasicDataList(cls);
        }
        return ret;
    }

    /**
     * テーブルのキーの基本データリストを取得します
     * <BR>[説明]:<BR>
     *            テーブルのキーの基本データリストを取得します。
     * 
     *@return テーブルのキーの基本データリスト
     */
    private List<?> getTableKeyList() {
        List<SJctrExdPathGrpExdVolumeInfoTableKey> retList = new ArrayList<SJctrExdPathGrpExdVolumeInfoTableKey>();
        // The cast works only when this model's controller is a SJctrDiscoveryResultDetailDC; any
        // other controller throws ClassCastException here.
        SJctrDiscoveryResultDetailDC dc = (SJctrDiscoveryResultDetailDC)getDataController();
        // データ制御クラス(SJctrDiscoveryResultDetailDC)から EXT LUN情報表テーブルの基本データリストを取得
        List<?> selectDataList = dc.getExtLunInfoTableBasicDataList();
        // データ制御クラス(SJctrDiscoveryResultDetailDC)から 物理パス管理情報を取得
        SJctrPhysicalPathManager pysicalPathMgr = dc.getPhysicalPathManager();
        // ターゲットポート管理情報
        SJctrTargetPortManager targetPortMgr = dc.getTargetPortManager();
        // Created once, before the volume loop, so it keeps collecting ports across all volumes. A
        // port is added again for every path that reaches it, so the list can hold duplicates.
        ArrayList<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>();
        // Each element is cast to SJmoExdVolumeInfo. With an empty selection the loop never runs,
        // no target-port data is registered, and an empty list is returned.
        for (Object selectObj : selectDataList) {
            // 選択されたEXT LUN情報表.サーバーux.
            SJmoExdVolumeInfo selectVolumeInfo = (SJmoExdVolumeInfo)selectObj;
            // EXD論理パス管理情報
            EXDLogicalPath[] logicalPathList = selectVolumeInfo.getRmiExdVolumeInfo().getLogicalPathList();
            // The array index is also the slot number passed to getdummyPath, so a missing path in
            // slot 2 is filled with the dummy path for slot 2.
            for (int index = 0; index < logicalPathList.length; index++) {
                EXDLogicalPath exdPath = logicalPathList[index];
                if (exdPath == null) {
                    // ダミーの論理パスを取得 
                    exdPath = dc.getdummyPath(index);
                }
                // If the dummy lookup also gives null, the slot is skipped and makes no row.
                if (exdPath != null) {
                    // 物理パスID
                    int physicalPathId = exdPath.referPhysicalPathID();
                    // 物理パス情報を取得
                    SJmoExdPhysicalPathInfo physicalPathInfo = pysicalPathMgr.getPhysicalPathInfo(physicalPathId);
                    // ターゲットポートID
                    int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();
                    // ターゲットポート情報を取得
                    SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortId);
                    // Collected for the target-port registration below, not for the row list.
                    targetPortList.add(targetPortInfo);
                    // LUNパスグループEXT LUN情報表キーを生成
                    SJctrExdPathGrpExdVolumeInfoTableKey tableKey = new SJctrExdPathGrpExdVolumeInfoTableKey(selectVolumeInfo, exdPath, physicalPathInfo, targetPortInfo);
                    retList.add(tableKey);
                }
            }
            // DCにターゲットポートを登録
            SJmoExdTargetPortInfoMgr moTargetPortMgr = new SJmoExdTargetPortInfoMgr(targetPortList);
            List<SJmoExdTargetPortInfoMgr> moTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
            moTargetPortMgrList.add(moTargetPortMgr);
            // The manager is wrapped in a one-element list, the form setBasicData is given here.
            setBasicData(SJmoGetExdTargetPortInfoMgr.class, moTargetPortMgrList);
        }
        return retList;
    }

    /**
     * 初期化処理を行います。
     * <BR>[説明]:<BR>
     * 初期化処理を行います。
     */
    @Override
    protected void initTable() {
        // 優先度
        SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey prority 
        = new SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PRIORITY);
        // Priority is also the primary column set at the end of this method.
        addColumn(prority);
        // ポート名
        SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey portID 
        = new SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTNAME);
        addColumn(portID);
        // ポートタイプ
        SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey portType 
        = new SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTTYPE);
        addColumn(portType);
        // 仮想ポートID
        SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey virtualPortID = 
            new SJctrVirtualPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_VIRTUAL_PORT_ID);
        addColumn(virtualPortID);
        // External
        SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
        // Gives the parent column a parts id. The parent holds no cell data of its own: the next
        // two columns go under it.
        external.setPartsId("EXTERNAL3");//$NON-NLS-1$
        addColumn(external);
        // IPアドレス
        SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey ipAddr = 
            new SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_IP_ADDRESS);
        // Added to the External parent rather than to the table, so IP address is a child column
        // of External.
        external.addColumn(ipAddr);
        // WWN/iSCSIターゲット名
        SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey wwnITName = 
            new SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
        // The WWN/iSCSI target name column is likewise a child of External.
        external.addColumn(wwnITName);
        // LUNID
        SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey lunid = 
            new SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_LUNID);
        addColumn(lunid);
        // ステータス
        SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey sutatus = 
            new SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_STATUS);
        SJctrPathDtlStatusColumnCellObject cellObj = new SJctrPathDtlStatusColumnCellObject();
        // The status column draws its cells through this cell object, which is set before the
        // column is added to the table.
        sutatus.setCellObj(cellObj);
        // デフォルト：ステータス
        sutatus.setItemInfo(1);
        addColumn(sutatus);

        setPrimaryColumn(KEY_PRIORITY);
        // Must match the class that getBasicDataList routes to getTableKeyList, which links the
        // rows to the keys built above.
        setPrimaryClass(SJctrExdPathGrpExdVolumeInfoTableKey.class);
    }
}
