/*
 * Table model for the physical paths shown on the external path group confirm screen. Its rows are
 * the path info list held in the cached confirm data. The columns are priority, port, path type
 * and virtual port id, followed by an External parent column with IP address and WWN/iSCSI target
 * name children. setModelData ignores the models it is given and loads port details, the target
 * port manager and iSCSI target info from the same cached confirm data as basic data. No filter or
 * range is applied for any kind.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;

/**
 * <PRE>
 * [概 要]<br>
 * 外部パスグループ編集確認画面の物理パステーブルモデル。<br>
 * </PRE>
 */
public class SJctrEditExtPathsConfirmTableModel extends SJctrTableDataModel{
    
    // ========================================
    // 定数定義
    
    /** 適用ボタン */
    public static final String KEY_CREATE_EXTPATHGRP = "COM_PATH_BTN";
    /** ポート名 */
    private static final String  KEY_PTNAME        = "COM_COL_PTNAME";
    /** パスの種類 */
    public static final String KEY_PTTYPE         = "COM_COL_PTTYPE";
    /** 外部 */
    public static final String KEY_EXT            = "COM_COL_EXT";
    /** IPアドレス */
    public static final String KEY_IP_ADDRESS     = "COM_COL_IP_ADDRESS";
    /** WWN/iSCSIターゲット名 */
    public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";

    /** 優先順位 */
    private static final String KEY_PRIORITY = "COM_COL_PRIORITY";
    
    // ========================================
    // 問い合わせ系
    
    // 基本データリスト(確認データのパス情報を返す)
    @Override
    public List<?> getBasicDataList(Class<?> cls){
        // The cls argument is ignored, so every data class gets the same path info list.
        List<?> retlist = null;
        SJctrEditExtPathGrpsConfirmDC dc = (SJctrEditExtPathGrpsConfirmDC) this.getDataController();
        List<?> list = dc.getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
        // Unlike setModelData, this does not check for an empty cache, so get(0) throws when
        // nothing is cached.
        SJctrEditExtPathGrpsConfirmData confirmData = (SJctrEditExtPathGrpsConfirmData)list.get(0);
        retlist = confirmData.getPathInfo();
        return retlist;
    }
    
    // カラム内容
    // 各テーブルカラムを登録。
    @Override
    protected void initTable(){
        // 優先順位
        addColumn(new SJctrPriorityColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PRIORITY));
        // ポート名
        addColumn(new SJctrPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTNAME));
        // パスの種類
        addColumn(new SJctrPtTypeColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_PTTYPE));
        // 仮想ポートID
        addColumn(new SJctrVirtualPortIDColumnFromExdPathGroupPhysicalPathInfoTableKey("COM_COL_VPORT_ID"));

        // ■[外部]
        SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
        // The parts id is set on the parent column before it and its children are added.
        external.setPartsId("EXTERNAL3");   // 部品IDを設定
        addColumn(external);

        // ＜外部＞IPアドレス
        SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey ipAddr = new SJctrRemoteIpAddressColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_IP_ADDRESS);
        // The IP address column is added under the External parent, not as a top-level column.
        external.addColumn(ipAddr);

        // ＜外部＞WWN/iSCSIターゲット名
        SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey wwnITName = new SJctrWwnItNameColumnFromExdPathGroupPhysicalPathInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
        external.addColumn(wwnITName);
    }
    
    // モデルデータに値情報を設定する。
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // A new empty map goes to the parent class, so the models argument is never read; the
        // basic data is filled in afterwards from the cache.
        Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
        super.setModelData(map);    //親クラスには上で作ったMapを渡す
        
        // キャッシュから取得
        List<?> confirmDataList = this.getDataController().getProxy().getCache(SJctrEditExtPathGrpsConfirmData.EDIT_EXT_PATHGRPS_CONFIRM_DATA);
        // With a null or empty cache, this only logs and returns, leaving the table with just the
        // empty map.
        if(confirmDataList==null || confirmDataList.size()==0){
            getLogUty().putlog("setModelData", "confirmData not found");
            return;
        }
        SJctrEditExtPathGrpsConfirmData confirmData = (SJctrEditExtPathGrpsConfirmData)confirmDataList.get(0);
        
        setConfirmData(confirmData);
        
    }
    
    
    /**
     * Each list is registered under its connector kind class, so a column asking for that kind
     * gets this confirm data's list.
     */
    public void setConfirmData(SJctrEditExtPathGrpsConfirmData confirmData){
        // データを設定
        // ポート詳細情報
        setBasicData(SJmoGetPortDetail.class,confirmData.getPortDtlInfo());
        // 外部ターゲットポート情報管理
        setBasicData(SJmoGetExdTargetPortInfoMgr.class,confirmData.getTargetPortMgr());
        
        // iSCSIターゲット情報
        setBasicData(SJmoGetPortIscsiTargetPathInfo.class,confirmData.getiSCSITargetPathInfo());
    }
    
    
    
    /**
     * No search filter is built for any kind.
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    /**
     * No fetch range is built for any kind.
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

}
