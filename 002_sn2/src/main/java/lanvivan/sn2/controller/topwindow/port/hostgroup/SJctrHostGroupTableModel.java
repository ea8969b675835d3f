/*
 * Builds the rows of a port host-group table. getBasicDataList merges host-group and iSCSI-target
 * data for each port into SJctrPortHostGroupTableKey rows, drops rows that fail the resource-group
 * checks, and sorts the rows with a shared name comparator. initTable defines the columns that
 * read those rows. setModelData stores the port attribute list that getBasicDataList
 * binary-searches to find each port's kind. A port whose kind is 5 adds at most one copied row,
 * and any other port adds one row for each host group or target that passes the check.
 */
package lanvivan.sn2.controller.topwindow.port.hostgroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrALUAUsedColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrHostGroupIdColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPortHgHostLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPortHostGroupLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPortKindNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrCHAPModeColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrCHAPUserNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrCHAPUserNumColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapAuthColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.iscsi.SJctrIscsiTargetNameColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromPortHostGroupTableKey;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ＜概要＞
 * HostGroupテーブルモデル
 *
 * ＜機能＞
 * ポートIDをキーとしたホストグループ情報リストを取得する。
 * ホストグループ情報リストを返す。
 */
public class SJctrHostGroupTableModel extends SJctrTableDataModel
{
    
    /**
     * Column keys passed to the column constructors in initTable; setPrimaryColumn later names
     * KEY_COL_HG_IT_NAME as the primary column.
     */
    public static final String KEY_COL_PT_NAME="COM_COL_PTNAME";
    public static final String KEY_COL_HG_IT_NAME="COM_COL_HG_NAME_ISCSI_TARGET_ALIAS";
    public static final String KEY_COL_HG_IT_ID="COM_COL_HG_IT_ID";
    public static final String KEY_COL_PT_SECU="COM_COL_PTSECU";
    public static final String KEY_COL_HOSTMODE="COM_COL_HOSTMODE";
    public static final String KEY_COL_HTNUM="COM_COL_HTNUM";
    public static final String KEY_COL_LUNUM="COM_COL_LUNUM";
    public static final String KEY_COL_RSG="COM_COL_RSGNAME";
    public static final String KEY_COL_ALUAUSED="COM_COL_ALUAUSED";
    public static final String KEY_COL_ALUASTATE="COM_COL_ALUASTATE";
    public static final String KEY_COL_T10PIMODE="COM_COL_T10PIMODE";
    public static  final String KEY_COL_VSS = "COM_COL_VSS";    //仮想カラム
    public static  final String GUID_VSS = "VDKC";    //仮想カラムのGUID


    /**
     * Rewritten from each port's attribute on every loop pass in getBasicDataList before it is
     * read in that pass. Because it is a field, it keeps the last port's value between calls.
     */
    private boolean initiatorFlg = false;
    
    /**
     * One comparator instance shared by every instance of this model; getBasicDataList sorts its
     * combined host-group and iSCSI rows with it.
     */
    private static final SJctrHostGroupNameComparator hgComp = new SJctrHostGroupNameComparator();
    
    public static final String KEY_COL_PT_TYPE = "COM_COL_PTTYPE";
    public static final String KEY_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";
    public static final String KEY_COL_CHAPAUTH = "COM_COL_CHAP";
    public static final String KEY_COL_CHAP_AUTH = "COM_COL_CHAP_AUTH";
    public static final String KEY_COL_CHAP_MODE = "COM_COL_CHAP_AUTHE_MODE";
    /**
     * This key's value is the user-name column key, and initTable attaches it to the CHAP
     * user-name column.
     */
    public static final String KEY_COL_CHAP_AUTH_MODE = "COM_COL_CHAP_USER_NAME";
    public static final String KEY_COL_CHAP_USER_NUM = "COM_COL_CHAP_NUM_OF_USER";
    
    
    //***********************************************************************
    //                               protected (method)
    //***********************************************************************

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) 
    {
        // No search terms for any kind class; each call returns a new, empty, modifiable list.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass)
    {
        // No range is supplied for any kind class.
        return null;
    }
    
    @Override
    public List<?> getBasicDataList(Class<?> cls) 
    {
        // Starts from the base class's list for cls; that list is returned as is when cls is not
        // compatible with SJmoGetPortHostGroupInfo.
        List<?> ret = super.getBasicDataList(cls);
        
        SJctrDataController dc=getDataController();
        SJctrUserController uc=dc.getOwner();
        
        // Resource-group data is checked for every cls, not only the host-group kind, so a null
        // result empties the answer for all kinds. A non-null list is expected to hold an
        // SJmoRSGgetAllRsgs as its first element.
        List rsgDetailList = dc.getModelData(SJmoGetRSGgetAllRsgs.class);
        if (rsgDetailList == null) {
            // 取得結果がnullの場合 ここに来るのはおかしい 空を返す
            ret = new ArrayList<Object>(0);
            return ret;
        }
        // Built from the owning user controller and the first resource-group entry; both loops
        // below ask it whether a port or host group may produce a row.
        SJctrResourceGroupUtility rsgUtil=new SJctrResourceGroupUtility(uc,(SJmoRSGgetAllRsgs)rsgDetailList.get(0));
        
        // One index object is reused for every host group and target, and its port and number are
        // overwritten before each isRsgHostGroupIndex call.
        SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
        
        // True when cls is SJmoGetPortHostGroupInfo or a supertype of it. In that case ret holds
        // port host-group info and is replaced below by a new list of combined rows.
        if (cls.isAssignableFrom(SJmoGetPortHostGroupInfo.class))
        {
            List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>)ret;
            
            // ポート数
            int portCnt = ptHgInfoList.size();
    
            // ポートの数×1ポートのHG数のMAX値件数分の領域を確保する。
            ret=new ArrayList<Object>(portCnt * SJctrPortUtility.PORT_HOSTGROUP_MAX);
            // Each port is handled independently: it is skipped, or it adds one copied row, or it
            // adds a row for each permitted host group.
            for(SJmoPortHostGroupInfo ptHgInfo : ptHgInfoList){
                ArrayList<SJmoHostGroupInfo> hgList = ptHgInfo.getAlPortHostGroup();
                // Looked up again for each port from the basic data that setModelData stores.
                // binarySearch needs this list sorted in the order its elements compare against
                // ptHgInfo; otherwise the index found is undefined.
                List<?> portAttrList = super.getBasicDataList(SJmoGetPortAttributeInfo.class);
                int search = Collections.binarySearch((List) portAttrList,ptHgInfo);
                
                if (search >= 0) {
                    SJmoPortAttributeInfo portAttrInfo = (SJmoPortAttributeInfo)portAttrList.get(search);
                    // For kind 5, the resource group of the whole port is checked, and a failing
                    // port adds no rows at all. Other kinds skip this test and are checked per
                    // host group further down.
                    if(portAttrInfo.getByPortKind() == 5){
                        initiatorFlg = true;
                    }else {
                        initiatorFlg = false;
                    }
                    if(initiatorFlg == true){
                        int rsgId=rsgUtil.getRsgId(ptHgInfo);
                        boolean rsgFlg=rsgUtil.chkResourceGroup(rsgId);
                        if(rsgFlg == false){
                            continue;
                        }
                    }
                } else {
                    // A port with no matching attribute entry is logged and skipped. When
                    // setModelData stored an empty list for a null result, every port ends here.
                    SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "SJmoPortAttributeInfo not found.");
                    continue;
                }
                
                if(initiatorFlg){
                    // An empty host-group list gives the port no row and keeps get(0) below from
                    // failing.
                    if(hgList.isEmpty()){
                        continue;
                    }
                    // Only the first host group stands for the port. The copy gets an empty WWN
                    // list, and setting it on the copy does not change the entry held in the
                    // model's data.
                    SJmoHostGroupInfo defHgInfo = hgList.get(0);
                    SJmoHostGroupInfo hgInfoClone = null;
                    try{
                        // If cloning throws, the port is skipped instead of falling back to the
                        // uncopied entry.
                        hgInfoClone = (SJmoHostGroupInfo)defHgInfo.clone();
                        hgInfoClone.setAlHostGroupWwn(new ArrayList<>(0));
                        SJctrPortHostGroupTableKey data = new SJctrPortHostGroupTableKey(ptHgInfo,hgInfoClone);
                        ((ArrayList<Object>)ret).add(data);
                    }catch(CloneNotSupportedException e){
                        // ありえないエラー
                        continue;
                    }
                }else{
                    // Each host group is checked on its own, so a port can add some of its groups
                    // and omit others.
                    for(SJmoHostGroupInfo hgInfo : hgList)
                    {
                        hgIndex.setSPort(hgInfo.getSPort());
                        hgIndex.setSHostGroup(hgInfo.getSHostGroup());
                        
                        // The check sees only the port and host-group number held in the shared
                        // index.
                        boolean rsgFlg=SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                        if(rsgFlg == false){
                            continue;
                        }
                        // The row pairs the port-level info with the single host group, so the
                        // column classes can read fields from both.
                        SJctrPortHostGroupTableKey data = new SJctrPortHostGroupTableKey(ptHgInfo,hgInfo);
                        ((ArrayList<Object>)ret).add(data);
                    }
                }
            }
            
            ((ArrayList<Object>)ret).trimToSize();
            
            // iSCSI targets are appended to the same list under the same rules. A null or empty
            // target list leaves only the host-group rows, which were already trimmed.
            List<?> portIscsiTarget = super.getBasicDataList(SJmoGetPortIscsiTargetInfo.class);
            if(portIscsiTarget != null && portIscsiTarget.size() != 0) {
                List<SJmoPortIscsiTargetInfo> ptITInfoList = (List<SJmoPortIscsiTargetInfo>)portIscsiTarget;
                for(SJmoPortIscsiTargetInfo itInfo : ptITInfoList){
                    ArrayList<SJmoIscsiTargetInfo> itList = itInfo.getAlPortIscsiTarget();
                    List<?> portAttrList = super.getBasicDataList(SJmoGetPortAttributeInfo.class);
                    int search = Collections.binarySearch((List) portAttrList,itInfo);
                    if (search >= 0) {
                        SJmoPortAttributeInfo portAttrInfo = (SJmoPortAttributeInfo)portAttrList.get(search);
                        // The same kind-5 test as for host groups; it overwrites whatever
                        // initiatorFlg value the host-group loop left behind.
                        if(portAttrInfo.getByPortKind() == 5){
                            initiatorFlg = true;
                        }else {
                            initiatorFlg = false;
                        }
                        if(initiatorFlg == true){
                            int rsgId=rsgUtil.getRsgId(itInfo);
                            boolean rsgFlg=rsgUtil.chkResourceGroup(rsgId);
                            if(rsgFlg == false){
                                continue;
                            }
                        }
                    }else {
                        SJctrLogUty.warn(getClass().getSimpleName(), "getBasicDataList", "SJmoPortAttributeInfo not found.");
                        continue;
                    }
                    if(initiatorFlg){
                        if(itList.isEmpty()){
                            continue;
                        }
                        // As with host groups, only the first target is copied, and its iSCSI name
                        // list is emptied on the copy.
                        SJmoIscsiTargetInfo defITInfo = itList.get(0);
                        SJmoIscsiTargetInfo itInfoClone = null;
                        try{
                            itInfoClone = (SJmoIscsiTargetInfo)defITInfo.clone();
                            itInfoClone.setAlIscsiName(new ArrayList<>(0));
                            SJctrPortHostGroupTableKey IscsiName = new SJctrPortHostGroupTableKey(itInfo,itInfoClone);
                            ((ArrayList<Object>)ret).add(IscsiName);
                        }catch(CloneNotSupportedException e){
                            // A failed clone drops this port's row and goes on to the next port.
                            continue;
                        }
                    }else{
                        for(SJmoIscsiTargetInfo ItInfo : itList)
                        {
                            hgIndex.setSPort(ItInfo.getSPort());
                            // The target number goes into the host-group slot of the shared index,
                            // so one resource-group check serves both kinds of row.
                            hgIndex.setSHostGroup(ItInfo.getSIscsiTarget());
                            
                            boolean rsgFlg=SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                            if(rsgFlg == false){
                                continue;
                            }
                            SJctrPortHostGroupTableKey data = new SJctrPortHostGroupTableKey(itInfo,ItInfo);
                            ((ArrayList<Object>)ret).add(data);
                        }
                    }
                }
                
                ((ArrayList<Object>)ret).trimToSize();
            }

        // Host-group and iSCSI rows are sorted together, so the final order comes from hgComp
        // rather than from the order in which the two loops added them.
        Collections.sort(ret,hgComp);
        } 
        
        return ret;
    }
    
    //***********************************************************************
    //                               Override (method)
    //***********************************************************************

    @Override
    protected void initTable()
    {
        // カラム情報の定義を行う。

        SJctrPortNameColumnFromPortHostGroupTableKey portId
            =new SJctrPortNameColumnFromPortHostGroupTableKey(KEY_COL_PT_NAME);
        // The port name column becomes a link through SJctrPortHostGroupLinkAction.
        SJctrPortHostGroupLinkAction linkAction = new SJctrPortHostGroupLinkAction();
        portId.setItemInfo(2);
        portId.setLinkAction(linkAction);
        addColumn(portId);

        addColumn(new SJctrPortKindNameColumnFromPortHostGroupTableKey(KEY_COL_PT_TYPE));
        
        SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey hostGroupName
            =new SJctrHostGroupNameSingleColumnFromPortHostGroupTableKey(KEY_COL_HG_IT_NAME);
        // Host-group rows and iSCSI-target rows share this name column. It gets its own cell
        // object and a link action, and setPrimaryColumn names its key at the end of initTable.
        hostGroupName.setPartsId("HG_NAME_ISCSI_TARGET_ALIAS");
        SJctrHGNameColumnCellObject cellObj = new SJctrHGNameColumnCellObject();
        SJctrPortHgHostLinkAction linkAction1 = new SJctrPortHgHostLinkAction();
        hostGroupName.setCellObj(cellObj);
        hostGroupName.setItemInfo(3);
        hostGroupName.setLinkAction(linkAction1);
        addColumn(hostGroupName);
        
        // Created with setShowColumnDefault(false, false), like the ALUA and virtual storage
        // columns below; the T10 PI column uses the one-argument form.
        SJctrHostGroupIdColumnFromPortHostGroupTableKey hgId=new SJctrHostGroupIdColumnFromPortHostGroupTableKey(KEY_COL_HG_IT_ID);
        hgId.setPartsId("HG_ID_ISCSI_TGT_ID");
        hgId.setShowColumnDefault(false, false);
        addColumn(hgId);
        
        addColumn(new SJctrIscsiTargetNameColumnFromPortHostGroupTableKey(KEY_COL_ISCSI_TARGET_NAME));
        
        addColumn(new SJctrHostModeColumnFromPortHostGroupTableKey(KEY_COL_HOSTMODE));

        addColumn(new SJctrPortSecuritySwitchColumnFromPortLunTableKey(KEY_COL_PT_SECU));

        addColumn(new SJctrHostNumColumnFromPortHostGroupTableKey(KEY_COL_HTNUM));
        
        addColumn(new SJctrLunNumColumnFromPortHostGroupTableKey(KEY_COL_LUNUM));
        
        // The parent column is added to the table first. The four CHAP columns that follow are
        // added to this parent rather than directly to the table.
        SJctrParentColumn chapAuth =new SJctrParentColumn(KEY_COL_CHAPAUTH);
        chapAuth.setPartsId("AUTHEN");
        addColumn(chapAuth);

        chapAuth.addColumn(new SJctrChapAuthColumnFromPortHostGroupTableKey(KEY_COL_CHAP_AUTH));

        chapAuth.addColumn(new SJctrCHAPModeColumnFromPortHostGroupTableKey(KEY_COL_CHAP_MODE));

        chapAuth.addColumn(new SJctrCHAPUserNameColumnFromPortHostGroupTableKey(KEY_COL_CHAP_AUTH_MODE));

        chapAuth.addColumn(new SJctrCHAPUserNumColumnFromPortHostGroupTableKey(KEY_COL_CHAP_USER_NUM));


        SJctrALUAUsedColumnFromPortHostGroupTableKey aluaUsed=new SJctrALUAUsedColumnFromPortHostGroupTableKey(KEY_COL_ALUAUSED);
        aluaUsed.setShowColumnDefault(false, false);
        addColumn(aluaUsed);
        
        SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey aluaState=new SJctrAluaAsymmetricAccessStateColumnFromPortHostGroupTableKey(KEY_COL_ALUASTATE);
        aluaState.setShowColumnDefault(false, false);
        addColumn(aluaState);
        
        SJctrT10PiModeColumnFromPortHostGroupTableKey t10pMode=new SJctrT10PiModeColumnFromPortHostGroupTableKey(KEY_COL_T10PIMODE);
        t10pMode.setShowColumnDefault(false);
        addColumn(t10pMode);
        
        addColumn(new SJctrRsgColumnFromPortHostGroupTableKey(KEY_COL_RSG));
        
        // Uses GUID_VSS as its parts ID instead of a parts-ID string like the other columns.
        SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey vssStorageColInfo = new SJctrVirtualStorageSystemColumnFromPortHostGroupTableKey(KEY_COL_VSS);
        vssStorageColInfo.setPartsId(GUID_VSS);
        vssStorageColInfo.setShowColumnDefault(false, false);
        addColumn(vssStorageColInfo);

        
        // 後処理
        setPrimaryColumn(KEY_COL_HG_IT_NAME);
        // The primary class is the same kind that getBasicDataList turns into combined rows.
        setPrimaryClass(SJmoGetPortHostGroupInfo.class);
    }
    
    /**
     * Override setModelData()
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models){
        // The base class handles all models first; the loop below then sets the port attribute
        // list as basic data, which getBasicDataList binary-searches for each port.
        super.setModelData(models);
        
            Set<SJctrGetDirectWrapper> key=models.keySet();
            for(SJctrGetDirectWrapper wrapper : key){
                Class cls=wrapper.getKindClass();
                // Only the port attribute kind is handled here; every other kind is left as the
                // base class set it.
                if (cls.equals(SJmoGetPortAttributeInfo.class)) {
                    List<?> dataList=models.get(wrapper);
                    if (dataList == null) {
                        // 共通以外で取得結果がnullの場合 クリアする
                        dataList = new  ArrayList<Object>(0);
                    }
                    // Storing an empty list in place of null means later lookups find no attribute
                    // entry and skip each port with a warning.
                    setBasicData(cls,dataList);
                }
            }
    }
    
    
}
