/*
 * Table model that lists the external path groups of the system chosen in an
 * SJctrExsSystemSelectDC. setModelData stores four auxiliary result kinds as basic data, keyed by
 * their request class. When a caller asks for path-group rows, getBasicDataList builds them on
 * demand through getTableKeyList. That method takes the first entry of each manager list, selects
 * the path groups of the selected subsystem, and lets SJctrExtUtility keep the usable ones.
 * initTable defines the columns, nesting the top-path details under one parent column, and makes
 * the path-group ID the key with SJmoExdPathGroupInfo as the row class. No request made through
 * this model carries search terms or a range.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdVolStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExsPathGrpMappedVolsLinkAction;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathNumColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathGroupStatusColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathGrpPtTypeColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathPortIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopPathWwnItNameColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVirtualPortIDColumnFromExdPathGroupInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemSelectDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdPathGroupInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsSystemPathGrpsTableModel extends SJctrTableDataModel {
    //column用キー
    /**パスグループIDデータ*/
    public static final String KEY_COL_PATHGPID = "COM_COL_PATHGPID";
    /**状態*/
    public static final String KEY_COL_STATUS = "COM_COL_STATUS";
    /**パス種別*/
    public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
    /**上位パス*/
    public static final String KEY_TOP_PATH = "COM_TOP_PATH";
    /**ポート名*/
    public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
    /**IPアドレス*/
    public static final String KEY_EXT_IP_ADDRESS = "COM_COL_EXT_IP_ADDRESS";
    /**TCPポート番号*/
    public static final String KEY_EXT_TCP_PT_NUM = "COM_COL_EXT_TCP_PT_NUM";
    /**ポート名、ISCSITarget名*/
    public static final String KEY_EXT_WWN_ISCSI_TARGET_NAME = "COM_COL_EXT_WWN_ISCSI_TARGET_NAME";
    /**パス数*/
    public static final String KEY_COL_PATHNUM = "COM_COL_EXT_PATHNUM";
    /**外部ボリューム数*/
    public static final String KEY_COL_EXTVOLNUM = "COM_COL_EXTVOLNUM";


    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns a new empty list for every kind class, so no request gets filter terms.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null for every kind class, matching the null ranges the controller uses in
        // getModelDirect.
        return null;
    }

    @Override
    public List<?> getBasicDataList( Class<?> cls) {
        List<?> ret = null;
        // isAssignableFrom is true when cls is SJmoExdPathGroupInfo or any supertype of it. A
        // request for Object.class therefore also takes this branch and gets the computed row
        // list, not the stored data.
        if( cls.isAssignableFrom( SJmoExdPathGroupInfo.class)){
            //太字設定、リンク設定、インジケータ設定用にDCで作成設定した情報を渡す
            //NPEを防ぐためにこの中で明示的にレコード抽出をし、ない場合は空の配列を返す
            ret = getTableKeyList();
        } else{
            ret = super.getBasicDataList( cls);
        }
        return ret;
    }
    /**
     * Returns an empty list rather than null when the controller is not an SJctrExsSystemSelectDC,
     * or when any of the four required manager or resource-group lists is null or empty. Otherwise
     * it returns the utility's filtered path-group list.
     */
    private List<?> getTableKeyList(){
        List<SJmoExdPathGroupInfo> retList = null;
        //外部システムがディスク装置の場合、
        SJctrDataController dc = getDataController();
        if( dc instanceof SJctrExsSystemSelectDC){
            SJctrExsSystemSelectDC systemSelectDC = (SJctrExsSystemSelectDC)dc;
            SJctrUserController uc = dc.getOwner();
            // Calls the parent's lookup directly, bypassing this class's override. This path-group
            // manager is not among the kinds this class's setModelData stores.
            List<?> pathGrpMgrList = super.getBasicDataList( SJmoGetExdPathGroupInfoMgr.class);
            if( pathGrpMgrList == null || pathGrpMgrList.size() == 0){
                this.getLogUty().putlog( "getTableKeyList", "There is no pathGrpMgr.");
                
                return new ArrayList<SJmoExdPathGroupInfo>( 0);
            }
            // Only the first element is used, so the list is treated as holding a single manager
            // object. The same applies to the other three lists below.
            SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr)pathGrpMgrList.get( 0);
            //使用可能なリソースグループを抽出するための情報を作成
            List<?> rsglist = super.getBasicDataList( SJmoGetRSGgetAllRsgs.class);
            if( rsglist == null || rsglist.size() == 0){
                this.getLogUty().putlog( "getTableKeyList", "There is no rsglist.");
                
                return new ArrayList<SJmoExdPathGroupInfo>( 0);
            }
            // The resource-group helper combines the owning user controller with the
            // resource-group data, and getUsableExdPathGrpInfo uses it to filter.
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility( uc, (SJmoRSGgetAllRsgs)rsglist.get( 0));
            //外部論理ドライブが使用可能になるのは、外部パス、外部ボリュームが設定されたときに限るため、
            //外部ボリュームをもつパスグループIDのリストを作成する
            List<?> physicalPathMgrlist = super.getBasicDataList( SJmoGetExdPhysicalPathInfoMgr.class);
            if( physicalPathMgrlist == null || physicalPathMgrlist.size() == 0){
                this.getLogUty().putlog( "getTableKeyList", "There is no exdVolMgr.");
                
                return new ArrayList<SJmoExdPathGroupInfo>( 0);
            }
            SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr)physicalPathMgrlist.get( 0);
            List<?> exdVolMgrlist = super.getBasicDataList( SJmoGetExdVolumeInfoMgr.class);
            if( exdVolMgrlist == null || exdVolMgrlist.size() == 0){
                this.getLogUty().putlog( "getTableKeyList", "There is no exdVolMgr.");
                
                return new ArrayList<SJmoExdPathGroupInfo>( 0);
            }
            SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr)exdVolMgrlist.get( 0);
            
            SJctrExtUtility exdUtil = uc.getComUtility().getExtUtility();
            //ベースは外部パスグループ管理情報
            int shbsystem = systemSelectDC.getSelectSystem();
            List<SJmoExdPathGroupInfo> pathGroupList =
                pathGrpMgr.getAlPathGroupInfoOfSubsystemId( shbsystem);
            // The result, possibly empty, becomes the table rows returned by getBasicDataList for
            // SJmoExdPathGroupInfo.
            retList = exdUtil.getUsableExdPathGrpInfo( rsgUtil, pathGroupList, physicalPathMgr, exdVolMgr);
        } else{
            // With any other kind of controller no system is selected, so the table is empty.
            retList = new ArrayList<SJmoExdPathGroupInfo>( 0);
            
        }
        
        return retList;
        
    }
    @Override
    protected void initTable() {
        //パスグループID
        SJctrExternalPathGroupIDColumnFromExdPathGroupInfo subsystem =
            new SJctrExternalPathGroupIDColumnFromExdPathGroupInfo( KEY_COL_PATHGPID);
        SJctrExternalPathGroupIDColumnCellObject cellObj = new SJctrExternalPathGroupIDColumnCellObject();
        SJctrExsPathGrpMappedVolsLinkAction linkAction = new SJctrExsPathGrpMappedVolsLinkAction();
        subsystem.setCellObj( cellObj);
        // The ID column alone gets a custom cell object and a link action. These are the first
        // column's extras beyond plain values.
        subsystem.setLinkAction( linkAction);
        subsystem.setItemInfo( 3);
        addColumn( subsystem);
        //状態
        SJctrPathGroupStatusColumnFromExdPathGroupInfo sutatus =
            new SJctrPathGroupStatusColumnFromExdPathGroupInfo( KEY_COL_STATUS);
        SJctrExdVolStatusColumnCellObject cellObj1 = new SJctrExdVolStatusColumnCellObject();
        sutatus.setCellObj( cellObj1);
        sutatus.setItemInfo( 1);
        addColumn( sutatus);
        //パス種別
        SJctrPathGrpPtTypeColumnFromExdPathGroupInfo ptType =
            new SJctrPathGrpPtTypeColumnFromExdPathGroupInfo( KEY_PTTYPE);
        addColumn( ptType);
        //上位パス
        SJctrParentColumn topPath =
            new SJctrParentColumn( KEY_TOP_PATH);
        topPath.setPartsId( "TOP_PATH");
        //ポート名
        topPath.addColumn( new SJctrTopPathPortIDColumnFromExdPathGroupInfo( KEY_COL_PTNAME));
        
        //仮想ポート ID
        topPath.addColumn( new SJctrVirtualPortIDColumnFromExdPathGroupInfo( "COM_COL_VPORT_ID"));

        //IPアドレス
        SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo ipAddr =
            new SJctrTopPathRemoteIpAddressColumnFromExdPathGroupInfo( KEY_EXT_IP_ADDRESS);
        ipAddr.setPartsId( "EXT_IPADDRESS");
        topPath.addColumn( ipAddr);
        //TCPポート番号
        SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo tcpPortNum =
            new SJctrTopPathRemoteTCPPortNumColumnFromExdPathGroupInfo( KEY_EXT_TCP_PT_NUM);
        tcpPortNum.setPartsId( "EXT_TCP_PORT_NUM");
        // Only the TCP port number column in this group gets setShowColumnDefault(false, false).
        // The other subcolumns keep whatever default the column classes set.
        tcpPortNum.setShowColumnDefault( false, false);
        topPath.addColumn( tcpPortNum);
        //ポート名、ISCSITarget名
        SJctrTopPathWwnItNameColumnFromExdPathGroupInfo wwnItName =
            new SJctrTopPathWwnItNameColumnFromExdPathGroupInfo( KEY_EXT_WWN_ISCSI_TARGET_NAME);
        wwnItName.setPartsId( "EXT_WWN_ISCSI_TARGET_NAME");
        topPath.addColumn( wwnItName);
        addColumn( topPath);
        //パス数
        addColumn( new SJctrExternalPathNumColumnFromExdPathGroupInfo( KEY_COL_PATHNUM));
        //外部ボリューム数
        addColumn( new SJctrExternalVolumeNumColumnFromExdPathGroupInfoRsg( KEY_COL_EXTVOLNUM));
        
        //キーカラムの定義
        setPrimaryColumn( KEY_COL_PATHGPID);
        setPrimaryClass( SJmoExdPathGroupInfo.class);
    }

    @Override
    protected void setModelData( Map<SJctrGetDirectWrapper, List<?>> models) {
        // The parent's storage runs first. The loop then also stores the four auxiliary kinds,
        // keyed by request class, so getTableKeyList can read them back through
        // super.getBasicDataList.
        super.setModelData( models);
        //太字設定、リンク設定、インジケータ設定用にDCで作成設定した情報もセットする
        Set<SJctrGetDirectWrapper> key = models.keySet();
        for( SJctrGetDirectWrapper wrapper : key){
            Class<?> cls = wrapper.getKindClass();
            // Only these four kinds are copied, matching the four the controller adds in
            // getModelDirect. Any other wrapper in the map, for example from the parent's
            // requests, is skipped here.
            if( cls.equals( SJmoGetRSGgetAllRsgs.class)  ||
                    cls.equals( SJmoGetLdevDetail.class) ||
                    cls.equals( SJmoGetExdPhysicalPathInfoMgr.class) ||
                    cls.equals( SJmoGetExdVolumeInfoMgr.class)){
                    List<?> dataList = models.get( wrapper);
                    
                    // A null result becomes an empty list, so the lookup returns a list of size
                    // zero and getTableKeyList takes its empty-table return.
                    if( dataList == null){
                    //必要ならnullの場合はエラーとすべき
                        dataList = new ArrayList<Object>( 0);
                    }
                    setBasicData( cls, dataList);
            }
        }
    }

}
