/*
 * Builds the table of external storage subsystems. The table has a name column, a status column
 * and a usable path-group count column, with one row per SJmoExdSubsystemInfo. setModelData stores
 * the resource-group list and the four managers for subsystems, path groups, physical paths and
 * volumes under their kind classes. getBasicDataList, when asked for subsystem rows, reads those
 * managers back and keeps only the subsystems that SJctrExtUtility reports as usable. Rows
 * therefore depend on setModelData having registered the managers first; without them, the row
 * list is empty.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdVolStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExsSystemPathGrpsLinkAction;
import lanvivan.sn2.controller.com.column.uvm.SJctrExtSubsystemNameColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalPathGroupsNumColumnFromExdSubsystemInfoRsg;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdSubsystemInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubsystemStatusColumnFromExdSubsystemInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPathGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdSubsystemInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.exdevice.SJmoExdSubsystemInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPathGroupInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdPhysicalPathInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdSubsystemInfoMgr;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsSystemsTableModel  extends SJctrTableDataModel {

    /**
     * Column keys shared by initTable and setPrimaryColumn; the subsystem name key is also the
     * primary column that identifies rows.
     */
    public static final String KEY_COL_SUBSYSTENAME = "COM_COL_VMS";
    public static final String KEY_COL_STATUS = "COM_COL_STATUS";
    public static final String KEY_COL_PATHGPNUM = "COM_COL_PATHGPNUM";

    /**

     * SJctrTableDataControllerが持つ、Dataクラスにて、テーブルデータを取得する為。

     */

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are applied, so each kind is requested without filtering; the list is
        // new on each call, so callers may add to it.
        ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }
    
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // A null range is returned for every kind, so no paging or range limit is set here.
        return null;
    }

    /**
     * データ取得処理。
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> ret = null;
        // The test is true for SJmoExdSubsystemInfo and for any of its supertypes, including
        // Object, so those requests get the filtered subsystem rows. The manager kind classes used
        // in getTableKeyList fall through to the superclass unless one of them is such a
        // supertype.
        if (cls.isAssignableFrom(SJmoExdSubsystemInfo.class)){
            ret = getTableKeyList();
        }
        else {
            ret = super.getBasicDataList(cls);
        }
        return  ret;
    }
    
    private List<?> getTableKeyList(){

        List<SJmoExdSubsystemInfo> retList = null;
        // Assumes the data controller is an SJctrExsSystemsDC; its owner supplies the user
        // controller for the resource-group utility.
        SJctrExsSystemsDC dc = (SJctrExsSystemsDC)this.getDataController();
        SJctrUserController uc = dc.getOwner();
        
        
        // SJctrResourceGroupUtilityの取得。
        List<?> rsglist = getBasicDataList(SJmoGetRSGgetAllRsgs.class);
        // Each manager lookup that finds a null or empty list logs and returns a new empty list,
        // so a missing manager yields zero rows rather than an exception. Only element 0 of each
        // list is used.
        if (rsglist == null || rsglist.size() == 0) {
            this.getLogUty().putlog("getTableKeyList", "There is no rsglist.");
            return  new ArrayList(0);
        }
        // The resource-group utility wraps the first resource-group result together with the user
        // controller; the usable-subsystem check receives it below.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs) rsglist.get(0));

        // subsysMgrの取得。
        List<?> subsysMgrlist = getBasicDataList(SJmoGetExdSubsystemInfoMgr.class);
        if(subsysMgrlist == null || subsysMgrlist.size() == 0){
            getLogUty().putlog("getTableKeyList", "Is not subsysMgr.");
            return new ArrayList(0);
        }
        SJmoExdSubsystemInfoMgr subsysMgr = (SJmoExdSubsystemInfoMgr) subsysMgrlist.get(0);

        // pathGroupMgrの取得。
        List<?> pathGrpMgrlist = getBasicDataList(SJmoGetExdPathGroupInfoMgr.class);
        if(pathGrpMgrlist == null || pathGrpMgrlist.size() == 0){
            getLogUty().putlog("getTableKeyList", "Is not pathGrpMgr.");
            return new ArrayList(0);
        }
        SJmoExdPathGroupInfoMgr pathGrpMgr = (SJmoExdPathGroupInfoMgr) pathGrpMgrlist.get(0);

        // physicalPathMgrの取得。
        List<?> physicalPathMgrList = dc.getModelData(SJmoGetExdPhysicalPathInfoMgr.class);
        if (physicalPathMgrList == null || physicalPathMgrList.size() == 0) {
            dc.getLogUty().putlog("treeExpanded", "There is no physicalPathMgr.");
            return  new ArrayList(0);
        }
        SJmoExdPhysicalPathInfoMgr physicalPathMgr = (SJmoExdPhysicalPathInfoMgr) physicalPathMgrList.get(0);

        // exdVolMgrの取得。
        List<?> exdVolMgrlist = getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
        if(exdVolMgrlist == null || exdVolMgrlist.size() == 0){
            getLogUty().putlog("getTableKeyList", "Is not exdVolMgr.");
            return new ArrayList(0);
        }
        SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr) exdVolMgrlist.get(0);

        
        SJctrExtUtility extUtil = getComUtility().getExtUtility();
        
        //サブシステムリストの読み込み。
        List<SJmoExdSubsystemInfo> subsystemList = subsysMgr.getAlExdSubsystemInfo(); 
        // All subsystems from the manager are filtered by the resource groups and the path-group,
        // physical-path and volume managers; only the survivors become rows.
        List<SJmoExdSubsystemInfo> usableSubsystemList = extUtil.getUsableSubsystemInfo(rsgUtil, subsystemList, pathGrpMgr, physicalPathMgr, exdVolMgr);
        
        // Copied into a new list sized to the usable count, so the returned rows are not the same
        // list object that the utility returned.
        retList = new ArrayList<SJmoExdSubsystemInfo>(usableSubsystemList.size());
        for(SJmoExdSubsystemInfo subsystem : usableSubsystemList){
            retList.add(subsystem);
        }
        return retList;

    }

    /**
     * テーブルの初期化処理。
     */
    @Override
    protected void initTable() {
        
        //サブシステム名カラム。
        SJctrSubSystemNameColumnFromExdSubsystemInfo subsystem = new SJctrSubSystemNameColumnFromExdSubsystemInfo(KEY_COL_SUBSYSTENAME);
        SJctrExtSubsystemNameColumnCellObject cellObj = new SJctrExtSubsystemNameColumnCellObject();
        SJctrExsSystemPathGrpsLinkAction linkAction = new SJctrExsSystemPathGrpsLinkAction(); 
        subsystem.setCellObj(cellObj);
        subsystem.setLinkAction(linkAction);
        // The subsystem name column gets a cell object for rendering and a link action for path
        // groups, besides its item info value.
        subsystem.setItemInfo(3);
        addColumn(subsystem);

        //ステータスカラム。
        SJctrSubsystemStatusColumnFromExdSubsystemInfo sutatus = new SJctrSubsystemStatusColumnFromExdSubsystemInfo(KEY_COL_STATUS);
        SJctrExdVolStatusColumnCellObject cellObj1 = new SJctrExdVolStatusColumnCellObject();
        sutatus.setCellObj(cellObj1);
        sutatus.setItemInfo(1);
        addColumn(sutatus);

        //使用可能PathGroup数
        addColumn(new  SJctrExternalPathGroupsNumColumnFromExdSubsystemInfoRsg(KEY_COL_PATHGPNUM));
        
        //primaryColumnの設定。
        setPrimaryColumn(KEY_COL_SUBSYSTENAME);
        // The primary class matches the type that getBasicDataList maps to getTableKeyList, so row
        // lookups by primary class reach the filtered subsystem list.
        setPrimaryClass(SJmoExdSubsystemInfo.class);
    }

    /**
     * 自クラス用のtable更新。各kindをdataControllerにセットする。
     */
    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The superclass handles the models first; the loop then registers the five manager kinds
        // that getTableKeyList needs.
        super.setModelData(models);
        Set<SJctrGetDirectWrapper> key = models.keySet();
        for (SJctrGetDirectWrapper wrapper : key) {
            Class cls = wrapper.getKindClass();
            //各種マネージャ。
            if(cls.equals(SJmoGetRSGgetAllRsgs.class)
                    || cls.equals(SJmoGetExdSubsystemInfoMgr.class)
                    || cls.equals(SJmoGetExdPathGroupInfoMgr.class)
                    || cls.equals(SJmoGetExdPhysicalPathInfoMgr.class)
                    || cls.equals(SJmoGetExdVolumeInfoMgr.class)){
                // A null list is replaced by an empty one, so a kind that was delivered without
                // data is still registered, and getTableKeyList sees it as empty and returns no
                // rows.
                List<?> dataList = models.get(wrapper);
                if (dataList == null)
                    dataList = new ArrayList<Object>(0);
                setBasicData(cls, dataList);
            }
        }
    }

}
