/*
 * Builds a table of the external volumes mapped to the path group chosen in the path-group
 * selection data controller. makeDataObject fetches external-volume ownership records over a
 * synchronous RMI call and stores them as basic data under the SJctrGetExternalVolumeOwnership
 * class before delegating to the base class. setModelData also keeps the resource-group result as
 * basic data. getTableKeyList reads that result together with the volume manager and keeps only
 * the volumes the user's resource groups permit. getBasicDataList returns that filtered list
 * whenever a class assignable from SJmoExdVolumeInfo is requested. initTable defines the columns,
 * with the parity group column as the primary column and SJmoExdVolumeInfo as the primary class.
 */
package lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.volume;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.serverux.dataimpl.EXDExternalVolumeOwnership;
import lanvivan.serverux.dataimpl.EXDgetExternalVolumeOwnership_IN;
import lanvivan.serverux.dataimpl.EXDgetExternalVolumeOwnership_OUT;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrExtUtility;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.uvm.SJctrALUAPermittedColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrALUASettableColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheInflowColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCacheModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic1ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrCharacteristic2ColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDataDirectMappLdevColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDataDirectMappLdevLinkActionFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDeviceNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrDriveInfoFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExdVolStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeAttributeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeCapacityColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrExternalVolumeLinkAction;
import lanvivan.sn2.controller.com.column.uvm.SJctrLdevNumColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrLoadBalanceModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrMPBladeIDCurrentColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrProfilePathModeColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrVolStatusColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.exstorage.system.pathgroup.SJctrExsSystemPathGrpSelectDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrGetExternalVolumeOwnership;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdVolumeInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoOnPathGroup;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdVolumeInfoMgr;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

public class SJctrExsPathGrpMappedVolsTableModel extends SJctrTableDataModel {
    /**
     * Each key is passed to exactly one column constructor in initTable, and KEY_COL_ARYGRP is
     * also the primary column key, so renaming a value changes which column it identifies.
     */
    public static final String KEY_COL_ARYGRP           = "COM_COL_ARYGRP"; //RAIDグループ
    public static final String KEY_COL_TOPLDEVID        = "COM_COL_TOPLDEVID";
    public static final String KEY_COL_TOPLDEVNAME      = "COM_COL_TOPLDEVNAME";
    public static final String KEY_COL_LDEVNUM          = "COM_COL_LDEVNUM";
    public static final String KEY_COL_EXTVOLCAP        = "COM_COL_EXTVOLCAP";
    public static final String KEY_COL_DEVNAME          = "COM_COL_DEVNAME";
    public static final String KEY_COL_CHAR1            = "COM_COL_CHAR1";
    public static final String KEY_COL_CHAR2            = "COM_COL_CHAR2";
    public static final String KEY_COL_STATUS           = "COM_COL_STATUS";
    public static final String KEY_COL_BLADEID          = "COM_COL_BLADEID";
    public static final String KEY_COL_PATHMODE         = "COM_COL_PATHMODE";
    public static final String KEY_COL_CACHEMODE        = "COM_COL_CACHEMODE";

    public static final String KEY_COL_CACHEINF         = "COM_COL_CACHEINF";
    public static final String KEY_COL_DRIVEINFO        = "COM_COL_DRIVEINFO";
    public static final String KEY_COL_EXDATTR          = "COM_COL_EXDATTR";

    public static final String KEY_PATHMODE_PROF        = "COM_COL_PATHMODE_PROF";
    public static final String KEY_ALUASET              = "COM_COL_ALUASET";
    public static final String KEY_ALUA_PERMIT          = "COM_COL_ALUA_PERMIT";
    public static final String KEY_LBM                  = "COM_COL_LBM";

    public static final String KEY_DDM_LDEV             = "COM_DDM_LDEV";

    /*
     * コンストラクタ
     */
    public SJctrExsPathGrpMappedVolsTableModel() {
        super();
    }

    /*
     * モデルデータに使用する検索条件(IF)を取得する。
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // No search terms are applied for any kind class; a new empty list is returned on each
        // call.
        final ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
        return retList;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // No range is requested for any kind class.
        return null;
    }

    //コントローラPF -> サーバ通信 -> サーバ -> 通信 -> モデルPF
    private List<EXDExternalVolumeOwnership> getOwnershipData() {
        // Stays null when the call fails, so callers must handle a null result.
        List<EXDExternalVolumeOwnership> ret = null;

        final EXDgetExternalVolumeOwnership_IN input = new EXDgetExternalVolumeOwnership_IN(); //入力データ
        SJmoGetKind_IF kind = new SJctrGetExternalVolumeOwnership(input);
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = null;
        // The request carries only the ownership kind, with no range and no filter terms.
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

        final SJctrGetDirectWrapper wrapper = new SJctrGetDirectWrapper(direct, false); //サーバ通信
        getLogUty().putlog("EXDgetExternalVolumeOwnership", "RMI Get Start"); //ログ出力
        try {
            // サーバとのRMI通信を行う。(同期的に実行する)。
            final SJmoThroughRmiData rmiObj  = (SJmoThroughRmiData) getDataController().getModelData(wrapper).get(0); // サーバからの応答データを取得する。
            final EXDgetExternalVolumeOwnership_OUT output = (EXDgetExternalVolumeOwnership_OUT)rmiObj.getObjRmi(); //RMI通信結果

            getLogUty().putlog("EXDgetExternalVolumeOwnership", "RMI Get End"); //ログ出力

            // When output is null, ret stays null, the sort below throws NullPointerException, the
            // catch logs the failure, and null is returned.
            if (output != null) {
                // A null data array inside a non-null output also throws here and ends in the
                // catch.
                final int size = output.getDataList().length;
                ret = new ArrayList<EXDExternalVolumeOwnership>(size);
                final EXDExternalVolumeOwnership[] outputList = output.getDataList();
                for (int index = 0; index < size; index++) {
                    ret.add(outputList[index]);
                }
            }
            // Orders the records by the natural ordering of EXDExternalVolumeOwnership.
            Collections.sort(ret); //リストをソート
        } catch (Exception exp) {
            getLogUty().putlog("EXDgetExternalVolumeOwnership", "RMI Get Faild");
        }

        return ret;
    }

    @Override
    public void makeDataObject() {
        List<EXDExternalVolumeOwnership> ownership = getOwnershipData();
        // A failed fetch becomes an empty list, so the base class always receives a list under
        // this key.
        if (ownership == null) {
            ownership = new ArrayList<EXDExternalVolumeOwnership>(0); //エラーならゼロ件のリスト
        }
        // The ownership list must be stored before super.makeDataObject runs so the base pass can
        // read it under the same kind class.
        super.setBasicData(SJctrGetExternalVolumeOwnership.class, ownership);
        super.makeDataObject();
    }

    @Override
    public List<?> getBasicDataList(Class<?> cls) {
        List<?> ret = null;
        // isAssignableFrom is true for SJmoExdVolumeInfo and for any of its supertypes. For
        // example, a request for Object.class also gets the filtered volume list, while a subclass
        // of SJmoExdVolumeInfo goes to the base class.
        if (cls.isAssignableFrom(SJmoExdVolumeInfo.class)) {
            //モデルデータの代わりにもテーブルの元データD片を渡す
            ret = getTableKeyList();
        } else {
            ret = super.getBasicDataList(cls);
        }
        return ret;
    }

    /**
     * テーブルの行(key値)の生成に必要なデータを返す。
     */
    private List<?> getTableKeyList() {
        // Each return path gives a list, possibly empty and never null, so callers need no null
        // check.
        List<SJmoExdVolumeInfo> retList = null;

        //ここでコンテキストチェック
        SJctrDataController dc = getDataController();
        // The path group selection is only available from SJctrExsSystemPathGrpSelectDC; with any
        // other controller the table has no rows.
        if (dc instanceof SJctrExsSystemPathGrpSelectDC) {
            SJctrExsSystemPathGrpSelectDC pathGrpSelectDC = (SJctrExsSystemPathGrpSelectDC) dc;
            SJctrUserController uc = dc.getOwner();
            List<?> exdVolMgrList = super.getBasicDataList(SJmoGetExdVolumeInfoMgr.class);
            // A missing or empty manager result gives an empty table instead of failing on get(0).
            if (exdVolMgrList == null || exdVolMgrList.size() == 0) {
                getLogUty().putlog("getTableKeyList", "There is no exdVolMgr.");
                return new ArrayList<SJmoExdVolumeInfo>(0);
            }
            // Only the first manager in the result is used.
            SJmoExdVolumeInfoMgr exdVolMgr = (SJmoExdVolumeInfoMgr)exdVolMgrList.get(0);
            List<?> rsglist = super.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
            // This list is the one setModelData stores, where a null result becomes an empty list,
            // so that case also returns here.
            if (rsglist == null || rsglist.size() == 0) {
                getLogUty().putlog("getTableKeyList", "There is no rsglist.");
                return new ArrayList<SJmoExdVolumeInfo>(0);
            }
            // The first resource-group result and the owning user controller define which resource
            // groups the user may see.
            SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(uc, (SJmoRSGgetAllRsgs)rsglist.get(0));

            // The selected path group number picks which volume set the manager returns.
            int pathGrp = pathGrpSelectDC.getSelectPathGroup();
            SJmoExdVolumeInfoOnPathGroup exdVolOnPathGrp = exdVolMgr.getExdVolumeInfoOnPathGroup(pathGrp);
            List<SJmoExdVolumeInfo> exdVolList = exdVolOnPathGrp.getAlExdVolumeInfo();
            //外部ボリュームLDEV属するRAIDグループ（外部ボリュームのリソースグループ）に権限があるかどうか？
            SJctrExtUtility extUtil = getComUtility().getExtUtility();
            // Keeps only the volumes whose parity group lies in a resource group the user is
            // allowed to use.
            retList = extUtil.getUsableExdVolInfo(rsgUtil, exdVolList);
        } else {
            retList = new ArrayList<SJmoExdVolumeInfo>(0);
        }
        return retList;
    }

    @Override
    protected void initTable() {
        // The parity group column comes first, gets its own cell object and a link action, and
        // serves as the primary column set at the end.
        SJctrParityGroupIDColumnFromExdVolumeInfo pg = new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_COL_ARYGRP);
        SJctrParityGroupIDColumnCellObject cellObj = new SJctrParityGroupIDColumnCellObject();
        pg.setCellObj(cellObj);
        pg.setItemInfo(3);
        SJctrExternalVolumeLinkAction action = new SJctrExternalVolumeLinkAction();
        pg.setLinkAction(action);
        addColumn(pg);
        
        //ステータス
        SJctrVolStatusColumnFromExdVolumeInfo sutatus = new SJctrVolStatusColumnFromExdVolumeInfo(KEY_COL_STATUS);
        // The status column uses a dedicated cell object for its values.
        SJctrExdVolStatusColumnCellObject cellObj1 = new SJctrExdVolStatusColumnCellObject();
        sutatus.setCellObj(cellObj1);
        sutatus.setItemInfo(1);
        addColumn(sutatus);
        
        addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_COL_TOPLDEVID)); //内部ボリュームID
        addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_COL_TOPLDEVNAME)); //内部ボリューム名
        addColumn(new SJctrDeviceNameColumnFromExdVolumeInfo(KEY_COL_DEVNAME)); //装置名
        addColumn(new SJctrLdevNumColumnFromExdVolumeInfo(KEY_COL_LDEVNUM));//LDEV番号
        addColumn(new SJctrExternalVolumeCapacityColumnFromExdVolumeInfo(KEY_COL_EXTVOLCAP)); //ボリューム容量
        addColumn(new SJctrCharacteristic1ColumnFromExdVolumeInfo(KEY_COL_CHAR1)); //LDEV特性1
        addColumn(new SJctrCharacteristic2ColumnFromExdVolumeInfo(KEY_COL_CHAR2));//LDEV特性2
        addColumn(new SJctrDriveInfoFromExdVolumeInfo(KEY_COL_DRIVEINFO));
        addColumn(new SJctrMPBladeIDCurrentColumnFromExdVolumeInfo(KEY_COL_BLADEID));//現在のMPブレードID
        addColumn(new SJctrPathModeColumnFromExdVolumeInfo(KEY_COL_PATHMODE));//現在のパスモード

        // The profile path mode, ALUA and data-direct-mapping columns are built with
        // setShowColumnDefault(false), unlike the columns added directly.
        SJctrProfilePathModeColumnFromExdVolumeInfo prfPathMode = new SJctrProfilePathModeColumnFromExdVolumeInfo(KEY_PATHMODE_PROF);
        prfPathMode.setShowColumnDefault(false);
        addColumn(prfPathMode); //プロフィールパスモード

        SJctrALUASettableColumnFromExdVolumeInfo aluaSet = new SJctrALUASettableColumnFromExdVolumeInfo(KEY_ALUASET);
        aluaSet.setShowColumnDefault(false);
        addColumn(aluaSet);

        SJctrALUAPermittedColumnFromExdVolumeInfo aluaPermit = new SJctrALUAPermittedColumnFromExdVolumeInfo(KEY_ALUA_PERMIT);
        aluaPermit.setShowColumnDefault(false);
        addColumn(aluaPermit);

        addColumn(new SJctrLoadBalanceModeColumnFromExdVolumeInfo(KEY_LBM));
        addColumn(new SJctrCacheModeColumnFromExdVolumeInfo(KEY_COL_CACHEMODE));//キャッシュモード
        addColumn(new SJctrCacheInflowColumnFromExdVolumeInfo(KEY_COL_CACHEINF));//キャッシュ取込み
        addColumn(new SJctrExternalVolumeAttributeColumnFromExdVolumeInfo(KEY_COL_EXDATTR));//外部ボリューム属性


        // Like the parity group column, this column gets an item info value and its own link
        // action.
        SJctrDataDirectMappLdevColumnFromExdVolumeInfo ddmLdev = new SJctrDataDirectMappLdevColumnFromExdVolumeInfo(KEY_DDM_LDEV);
        ddmLdev.setShowColumnDefault(false);
        ddmLdev.setItemInfo(2);
        SJctrDataDirectMappLdevLinkActionFromExdVolumeInfo ddmLdevLinc = new SJctrDataDirectMappLdevLinkActionFromExdVolumeInfo();
        ddmLdev.setLinkAction(ddmLdevLinc);
        addColumn(ddmLdev);

        // Primary class SJmoExdVolumeInfo is the class getBasicDataList intercepts, so rows come
        // from the filtered list in getTableKeyList.
        setPrimaryColumn(KEY_COL_ARYGRP);
        setPrimaryClass(SJmoExdVolumeInfo.class);
    }

    @Override
    protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
        // The base class handles the models first; the loop then also keeps the resource-group
        // result as basic data keyed by its kind class.
        super.setModelData(models);

        Set<SJctrGetDirectWrapper> key = models.keySet();
        for (SJctrGetDirectWrapper wrapper: key) {
            // The raw Class type is compared by equals, so only an exact SJmoGetRSGgetAllRsgs kind
            // matches.
            Class cls = wrapper.getKindClass();
            if (cls.equals(SJmoGetRSGgetAllRsgs.class)) {
                List<?> dataList = models.get(wrapper);
                // A null result is stored as an empty list, which getTableKeyList then treats as
                // having no resource groups.
                if (dataList == null) {
                    dataList = new ArrayList<SJmoGetRSGgetAllRsgs>(0);
                }
                setBasicData(cls, dataList);
            }
        }
    }


}
