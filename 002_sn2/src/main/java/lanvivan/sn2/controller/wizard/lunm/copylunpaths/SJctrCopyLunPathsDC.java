/*
 * Drives a wizard page that copies LUN paths selected on one source port onto other Fibre Channel
 * host groups or iSCSI targets chosen by the user. checkStartData takes the selected path indexes
 * from the cache. checkConstructData then checks them against port, resource group and LDEV guard
 * data and records the virtual box of the first source LDEV. getAvailableTableData and
 * getAvailableIscsiTableData filter every other host group or iSCSI target down to those that can
 * take all source LUNs, and the Add and Remove listeners move rows between tables while keeping a
 * sorted target list cached under the key of the current port type. checkEndData requires a chosen
 * target, and copyLunPathsData turns targets and paths into confirmation data and a LUN
 * reservation in the shared resource utility, reading state such as selectPathList,
 * selectPathTblKeyList, ldevVboxId and portAttrList that the earlier steps leave behind.
 */
package lanvivan.sn2.controller.wizard.lunm.copylunpaths;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetailComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LunComparator;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPathIndex;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertyDC;
import lanvivan.sn2.controller.wizard.lunm.comdialog.hgproperty.SJctrHGPropertySelectData;
import lanvivan.sn2.controller.wizard.lunm.iscsi.iscsitargetproperties.SJctrIscsiTargetPropertiesDC;
import lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrPortTypeDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetRscUtilLun;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLun;

/*
 * Path of multiple ports and lun selection
 *
 */
public class SJctrCopyLunPathsDC extends SJctrWizardDataController {

    /**
     * Guidance key that getDispName looks up under the LUNM group to produce the window title.
     */
    public static final String TITLE = "DISP_TITLE_SEL_HG_IT";

    /**
     * Screen identifier handed to the wizard base class by the constructor.
     */
    protected static final int DISP_ID = 17826129;

    /**
     * Hash key of available tables
     */
    public static final String KEY_TABLE_AVAILABLE = "COM_TABLE_AVAILABLE";

    /**
     * Hash key of selected tables
     */
    public static final String KEY_TABLE_SELECTED = "COM_TABLE_SELECTED";

    /**
     * Hash key of available ISCSI Target table
     */
    public static final String KEY_TABLE_ISCSI_AVAILABLE = "COM_TABLE_AVAILABLE_ISCSI";

    /**
     * Hash key of selected ISCSI Target table
     */
    public static final String KEY_TABLE_ISCSI_SELECTED = "COM_TABLE_SELECTED_ISCSI";

    /**
     * select hostgroup/iscsitarget radio button
     */
    private static final String KEY_RADIO_SEL_OBJ = "COM_SELOBJINF";
    /**
     * Fiber button value
     */
    public static final String KEY_BUTTON_IS_FIBER = "COM_BUTTON_IS_FIBER";

    /**
     *
     * select Host Group message ID
     *
     */
    public enum SELECT_HG_MSG implements SJctrNotifyState {
        /**
         * Fired by the Add button model; its listener moves the selected rows of the current port
         * type's available table into its selected table.
         */
        ADD,
        /**
         * Fired by the Remove button model; its listener moves selected rows back to the available
         * table and drops them from the cached target list.
         */
        REMOVE,
        /**
         * Handled by opening the host group property dialog for the row selected in the Fibre
         * Channel available table.
         */
        DETAIL_AVAILABLE,
        /**
         * Handled by opening the host group property dialog for the row selected in the Fibre
         * Channel selected table.
         */
        DETAIL_SELECTED,
        /**
         * Handled by opening the iSCSI target properties dialog for the rows selected in the iSCSI
         * available table.
         */
        DETAIL_ISCSI_AVAILABLE,
        /**
         * Handled by opening the iSCSI target properties dialog for the rows selected in the iSCSI
         * selected table.
         */
        DETAIL_ISCSI_SELECTED,
    }

    /**
     * Fibre/iSCSI choice that the listeners, checkEndData and copyLunPathsData use to pick tables
     * and cache keys; the Add listener disables it so the mode cannot change while targets are
     * selected.
     */
    private SJctrPortTypeDataModel radioInfo = null;

    /**
     * Hash key of "Add" button
     */
    public static final String KEY_ADD = "COM_ADD";

    /**
     * Hash key of "Remove" button
     */
    public static final String KEY_REMOVE = "COM_REMOVE";

    /**
     * Cache key under which the caller stores the source paths; checkStartData rejects the list if
     * any element is not an SJctrPathIndex.
     */
    public static final Class KEY_CLASS_SELECT_HOST_GROUP = SJctrPathIndex.class;

    /**
     * Cache key for the LUN resource utility list; entry 0 checks candidate LUN ids and holds the
     * reservation built by copyLunPathsData.
     */
    public static final Class<?> KEY_LUN_UTIL_DATA = SJmoGetRscUtilLun.class;
    /**
     * Key of the parent window's table whose selected rows checkConstructData matches to paths
     * when it lists errors.
     */
    public static final String KEY_TABLE = "COM_TABLE";

    /**
     * Entry for the source host group or iSCSI target itself, taken out of the candidate list by
     * the table data methods.
     */
    SJctrPortHostGroupTableKey selectData = null;

    /**
     * Source paths kept by checkStartData; later steps take the port and host group of element 0,
     * so checkStartData must succeed before any of them runs.
     */
    List<SJctrPathIndex> selectPathList = null;

    /**
     * Table keys of the source paths resolved against port LUN data; written by
     * checkConstructData, rebuilt by getSelectPathDetail and read by copyLunPathsData.
     */
    List<SJctrPortLunTableKey> selectPathTblKeyList = null;

    /**
     * Port LUN cache list kept once checkConstructData has passed its LDEV checks.
     */
    List portLunList = null;

    List ldevGuardList = null;

    List portHGList = null;

    /**
     * Port detail cache list, reloaded at the start of copyLunPathsData before its lookups.
     */
    List portDtlList = null;

    /**
     * Port attribute list saved by getAvailableTableData or getAvailableIscsiTableData;
     * copyLunPathsData binary-searches it and nothing else sets it, so one of those must run
     * first.
     */
    List portAttrList = null;

    /**
     * This field and the two that follow hold the LDEV detail, LUSE and nickname cache lists
     * loaded by copyLunPathsData.
     */
    List ldevDetailList = null;

    List ldevLuseList = null;

    List ldevNickList = null;

    /**
     * Virtual box of the resource group owning the first source LDEV, set by checkConstructData;
     * candidates whose option bit 88 is clear are offered only when their resource group's virtual
     * box compares equal to it.
     */
    SJmoHUVMvboxIndex ldevVboxId = null;

    /**
     * Raised by checkConstructData when the LUN resource utility list is missing or empty in the
     * cache.
     */
    public static int MSG_ERR_CACHE_MODEL        = 107003;

    /**
     * Message numbers passed to SJctrError by the checks in this class; the constant chosen at
     * each check decides which message the thrown exception carries.
     */
    public static int COPYLUNPATHS_ERR1          = 107003;
    public static int COPYLUNPATHS_ERR2          = 106501;
    public static int COPYLUNPATHS_ERR3          = 106511;
    public static int COPYLUNPATHS_ERR4          = 106519;
    public static int COPYLUNPATHS_ERR5          = 108005;
    public static int COPYLUNPATHS_ERR6          = 105082;
    public static int COPYLUNPATHS_ERR7          = 107002;
    public static int COPYLUNPATHS_ERR8          = 105297;
    public static int COPYLUNPATHS_ERR9          = 105298;

    /**
     * Raised when the source port's kind number is 5 or 6.
     */
    public static int COPYLUNPATHS_ERR_PORT_ATTR = 105019;

    /**
     * Raised when a source host group, or with the next constant a source LDEV, lies in the system
     * resource group as reported by SJctrResourceGroupUtility.
     */
    public static int COPYLUNPATHS_ERR_SysRSG_HG = 205164;
    public static int COPYLUNPATHS_ERR_SysRSG_LDEV = 205165;
    /**
     * Raised when SJctrPortUtility reports the source port as an HNAS user port.
     */
    public static int COPYLUNPATHS_ERR_vPort = 205166;

    /**
     * Constructor
     *
     */
    public SJctrCopyLunPathsDC() throws SJcException {
        super(DISP_ID);

        // Models must be registered before initListener, because its handlers fetch them by key
        // and read radioInfo.
        initDataModel();
        initListener();
    }

    /**
     * Validates the cached source path list before the page opens. A null or empty list, or any
     * element that is not an SJctrPathIndex, throws COPYLUNPATHS_ERR1, so the method either
     * returns true or throws; on success the list is kept in selectPathList for every later step.
     */
    @Override
    public boolean checkStartData() {
        boolean ret = true;

        List<?> targetList = getCache(KEY_CLASS_SELECT_HOST_GROUP);
        if (targetList == null) {
            ret = false;
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if (targetList.size() == 0) {
            ret = false;
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR1);
            SJcException exp = err.createException();
            throw exp;
        }
        if (ret == true) {
            for (Object portObj : targetList) {
                if (!(portObj instanceof SJctrPathIndex)) {
                    ret = false;
                    SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR1);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
        }
        if (ret == true) {
            // The unchecked cast is backed by the element type check in the loop above.
            selectPathList = (List<SJctrPathIndex>)targetList;
        }

        return ret;
    }

    /**
     * Orders port LUN details for the searches in checkConstructData; the detail list is sorted
     * with this same comparator just before it is searched.
     */
    static final SJctrPortLunDetailComparator PORTLUN_COMP = new SJctrPortLunDetailComparator();
    /**
     * Cache key of the chosen iSCSI targets; the Fibre Channel targets use the literal key
     * KEY_TARGET_HG_INFO.
     */
    static final String KEY_TARGET_IT_INFO = "KEY_TARGET_IT_INFO";

    /**
     * Validates the source paths against live data before the tables are built. Checks that stop
     * at once throw directly, while per-path problems are gathered in errList with the first error
     * kept in errInfo. At the end an error dialog listing the bad rows is created and the first
     * error is thrown with the dialog attached. On success it sets ldevVboxId, portLunList and
     * ldevGuardList and seeds both target lists in the cache with empty lists.
     */
    @Override
    public boolean checkConstructData() {
        boolean result = true;
        SJctrError errInfo = null;

        // Runs first because it chooses the Fibre/iSCSI mode from the first path's port and throws
        // COPYLUNPATHS_ERR2 when that port has no detail entry.
        initPathGroupRadio();
        List<SJmoRscUtilLun> rscUtilLun = (List<SJmoRscUtilLun>)getCache(KEY_LUN_UTIL_DATA);
        if (rscUtilLun == null || rscUtilLun.size() == 0) {
            logUty.putlog("checkConstructData", "SJmoRscUtilLun is not Found.");
            errInfo = new SJctrError(10, 22, MSG_ERR_CACHE_MODEL);
            throw errInfo.createException();
        } else {
            logUty.putlog("checkConstructData", "SJmoRscUtilLun = " + rscUtilLun.size());
        }

        // Rows selected in the parent window's table; the error dialog reports problems against
        // these rows.
        SJctrDataController parentDC = getWizardWindow().getParentDC();
        SJctrTableDataModel parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(
                KEY_TABLE);
        List<Object> selectedRowList = parentTbl.getSelectedRowData();
        List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectPathList.size());

        /* Get all RSG Information */
        List rsgDetailList =  (List) getCache(SJmoGetRSGgetAllRsgs.class);
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR7);
            SJcException exp = err.createException();
            throw exp;
        }
        // Built from the first entry of the all-resource-group list; every resource group query in
        // this method goes through it.
        SJctrResourceGroupUtility  rsgUtil =
            (SJctrResourceGroupUtility) new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
        // One index object is reused: each loop pass overwrites both port and host group before
        // any query.
        SJmoHostGroupIndex  hgIndex = new SJmoHostGroupIndex();

        List portLunData = getCache(SJmoGetPortLunInfo.class);
        // Search key holding only the first path's port number; the attribute, detail and LUN
        // lists are all binary-searched with it, so the source port is taken from element 0.
        SJmoPortIndex port = new SJmoPortIndex();
        port.setSPort(selectPathList.get(0).getPort());

        /* Checking the Port Attribute Info for Pool/Target Port */
        List modelPortAttrList = getCache(SJmoGetPortAttributeInfo.class);
        // Sorting the cached list in place makes the binary search valid; a miss means the port
        // has no attribute entry and throws COPYLUNPATHS_ERR2.
        Collections.sort(modelPortAttrList);
        int portAttrIndex = Collections.binarySearch(modelPortAttrList, port);
        if (portAttrIndex < 0) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR2);
            SJcException exp = err.createException();
            throw exp;
        }
        SJmoPortAttributeInfo seletcPortAttr = (SJmoPortAttributeInfo) modelPortAttrList.get(portAttrIndex);

        /* Checking vport */
        List portDetailList = getCache(SJmoGetPortDetail.class);
        // Binary search needs this list in ascending order; initPathGroupRadio sorts the list it
        // gets from the same cache key earlier in this call.
        int portDetailIndex = Collections.binarySearch(portDetailList, port);
        if (portDetailIndex < 0) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR2);
            SJcException exp = err.createException();
            throw exp;
        }
        SJmoPortDetail portDetail = (SJmoPortDetail) portDetailList.get(portDetailIndex);

        if (SJctrPortUtility.isHnasUserPort(portDetail) == true) {
            /* vPort can not perform this operation. */
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR_vPort);
            SJcException exp = err.createException();
            throw exp;
        }

        // A source port whose kind number is 5 or 6 stops the wizard with
        // COPYLUNPATHS_ERR_PORT_ATTR.
        byte portKind = seletcPortAttr.getByPortKind();
        if (portKind == 5 ||
                portKind == 6) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR_PORT_ATTR);
            SJcException exp = err.createException();
            throw exp;
        }

        // Finds the port's LUN list; when the port has none, the else branch reports every
        // selected parent row with COPYLUNPATHS_ERR2.
        int portLunIndex = Collections.binarySearch(portLunData, port);
        if (portLunIndex >= 0) {
            SJmoPortLunInfo portInfo = (SJmoPortLunInfo)portLunData.get(portLunIndex);

            List portLunDtlList = portInfo.getAlPortLun();
            // Sorted with PORTLUN_COMP because the search below uses the same comparator; with a
            // different order binarySearch could miss entries that exist.
            Collections.sort(portLunDtlList, PORTLUN_COMP);

            selectPathTblKeyList = new ArrayList<SJctrPortLunTableKey>(selectPathList.size());
            for (SJctrPathIndex selectPath: selectPathList) {
                /**
                 * single resource group check
                 */
                hgIndex.setSPort(selectPath.getPort());
                hgIndex.setSHostGroup(selectPath.getHostGroup());
                // Both resource group checks throw at once instead of joining errList, so later
                // paths in the loop are not examined.
                boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                if (rsgFlg == false) {
                    SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR8);
                    SJcException exp = err.createException();
                    throw exp;
                }

                /**
                 * RSG 0 check
                 */
                boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
                if (sysRsgFlg == true) {
                    SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR_SysRSG_HG);
                    SJcException exp = err.createException();
                    throw exp;
                }

                // Search key carrying only host group and LUN; the port is already fixed by
                // portInfo.
                SJmoPortLunDetail pathDtl = new SJmoPortLunDetail();
                pathDtl.setSHostGroup(selectPath.getHostGroup());
                pathDtl.setSLUN(selectPath.getLun());
                
                // A miss records COPYLUNPATHS_ERR3 against the parent row for this path, which is
                // null when no row matches, and the loop goes on so every missing path gets
                // listed.
                int dtlIndex = Collections.binarySearch(portLunDtlList, pathDtl, PORTLUN_COMP);
                if (dtlIndex < 0) {
                    result = false;
                    SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR3);
                    if (errInfo == null) {
                        errInfo = err;
                    }

                    SJctrPortLunTableKey errKey = getErrorRowData(selectedRowList, selectPath);
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);

                    errList.add(errData);
                } else {
                    // Pairs the port LUN info with the found detail so later steps can read the
                    // LDEV behind the path.
                    SJctrPortLunTableKey tableKey =
                            new SJctrPortLunTableKey(portInfo, (SJmoPortLunDetail)portLunDtlList.get(dtlIndex));

                    selectPathTblKeyList.add(tableKey);
                }
            }
        } else {
            result = false;
            for (Object selectRowData: selectedRowList) {
                SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR2);
                if (errInfo == null) {
                    errInfo = err;
                }

                SJctrPortLunTableKey errKey = (SJctrPortLunTableKey)selectRowData;
                SJctrErrorColumnData errData = new SJctrErrorColumnData(errKey, err);

                errList.add(errData);
            }
        }

        // LDEV checks run only when every path resolved, since selectPathTblKeyList holds just the
        // resolved paths.
        if (result == true) {
            List ldevGuardData = getCache(SJmoGetLdevGuardInfo.class);

            for (SJctrPortLunTableKey selectPathTblKey: selectPathTblKeyList) {
                SJmoPortLunDetail selectPathDtl = selectPathTblKey.getPortLunDetail();

                SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                // The LDEV index is built from the SLDKC, SCU and SLDEV fields of the path's LUN
                // detail.
                ldevIndex.setLdevIndex(selectPathDtl.getSLDKC(), selectPathDtl.getSCU(), selectPathDtl.getSLDEV());
                int rsgId = rsgUtil.getRsgId(ldevIndex);
                // An LDEV whose resource group fails chkResourceGroup is logged and reported with
                // COPYLUNPATHS_ERR9, and continue skips the remaining checks for that path.
                boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
                if (rsgFlg == false) {
                    SJctrLogUty.info(this.getClass().getSimpleName(),
                            "checkConstructData", "Extract Impossible Ldev RSG ID = " + rsgId);
                    result = false;
                    SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR9);
                    if (errInfo == null) {
                        errInfo = err;
                    }
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPathTblKey, err);
                    errList.add(errData);
                    continue;
                }
                
                /**
                 * RSG 0 check
                 */
                boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(ldevIndex);
                // Reported with COPYLUNPATHS_ERR_SysRSG_LDEV; continue skips the guard check for
                // this path.
                if (sysRsgFlg == true) {
                    result = false;
                    SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR_SysRSG_LDEV);
                    if (errInfo == null) {
                        errInfo = err;
                    }
                    SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPathTblKey, err);
                    errList.add(errData);
                    continue;
                }

                // LDEVs without a guard entry pass. When the status has the bit of value 8 set,
                // COPYLUNPATHS_ERR5 is recorded: a status of 9 (binary 1001) has it, 6 (binary
                // 0110) does not.
                int gdIndex = Collections.binarySearch(ldevGuardData, ldevIndex);
                if (gdIndex >= 0) {
                    if (gdIndex >= 0) {
                        SJmoLdevGuardInfo ldevGD = (SJmoLdevGuardInfo) ldevGuardData.get(gdIndex);

                        if ((ldevGD.getByLdevGuardStatus() & 8) ==
                                8) {
                            result = false;
                            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR5);
                            if (errInfo == null) {
                                errInfo = err;
                            }
                            SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPathTblKey, err);
                            errList.add(errData);
                        }
                    }
                }
            }

            // Only the first path's LDEV sets ldevVboxId; the candidate filters compare every host
            // group's virtual box against this one value.
            SJmoPortLunDetail ptLunKey = selectPathTblKeyList.get(0).getPortLunDetail();
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
            ldevIndex.setLdevIndex(ptLunKey.getSLDKC(), ptLunKey.getSCU(), ptLunKey.getSLDEV());
            ldevVboxId = rsgUtil.getRsgFromLdev(ldevIndex).getRsgInfo().getVboxIndex();

            // Kept on the instance for later steps together with the guard list.
            portLunList = portLunData;
            ldevGuardList = ldevGuardData;
        }

        // The error dialog controller receives the parent table and the collected rows, and the
        // thrown exception carries the dialog so it opens along with the message.
        if (result == false) {
            SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
            errDc.setParameter(parentTbl, errList);

            SJcException exp = errInfo.createException();
            exp.setErrDisp(rel);
            throw exp;
        } else {
            // Empty lists seed both target caches so the Add listener has a list to merge into and
            // checkEndData finds an empty rather than a missing selection.
            List<SJctrPortHostGroupTableKey> targetList = new ArrayList<SJctrPortHostGroupTableKey>();
            putCache("KEY_TARGET_HG_INFO", targetList);
            List<SJctrPortHostGroupTableKey> targetItList = new ArrayList<SJctrPortHostGroupTableKey>();
            putCache(KEY_TARGET_IT_INFO, targetItList);
        }

        return result;
    }

    /**
     * Lets the page end only when at least one host group or iSCSI target is selected, otherwise
     * it throws COPYLUNPATHS_ERR6. The port security check receives the host group list, or the
     * iSCSI list when the former is empty, and the current Fibre flag is cached as a one-element
     * list under KEY_BUTTON_IS_FIBER.
     */
    @Override
    public boolean checkEndData() {
        /* checkEndData: Error when selectedList and selectedITList is empty */
        List<?> selectedList = getCache("KEY_TARGET_HG_INFO");
        List<?> selectedITList = getCache(KEY_TARGET_IT_INFO);
        if ((selectedList == null || selectedList.size() == 0) && (selectedITList == null || selectedITList.size() == 0)) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR6);
            SJcException exp = err.createException();
            throw exp;
        }

        List portDetailList = getCache(SJmoGetPortDetail.class);

        List<SJctrPortHostGroupTableKey> targetHg = (List<SJctrPortHostGroupTableKey>)getCache("KEY_TARGET_HG_INFO");
        if (targetHg == null || targetHg.size() == 0) {
        	targetHg = (List<SJctrPortHostGroupTableKey>)getCache(KEY_TARGET_IT_INFO);
        }

        SJctrComUtility comUtil = getComUtility();
        SJctrPortUtility portUtil = comUtil.getPortUtility();
        portUtil.checkPortSecurityMsg(portDetailList, targetHg, this);
        
        /* get select port kind */
        SJctrPortTypeDataModel radioInfo = (SJctrPortTypeDataModel)getDataObjectModel("COM_SELOBJINF");
        
        // The model fetched here by its literal key is the one registered under KEY_RADIO_SEL_OBJ
        // in initDataModel; its flag is wrapped in a list because the cache stores lists.
        ArrayList<Boolean> isFibreFlg = new ArrayList<Boolean>();
        isFibreFlg.add(radioInfo.isSelectFibre());

        putCache(KEY_BUTTON_IS_FIBER, isFibreFlg);

        return true;
    }

    /**
     * Builds the confirmation data for the chosen targets and reserves the new LUN entries. It
     * reads radioInfo, selectPathList and selectPathTblKeyList from the earlier steps, and
     * portAttrList, which only the table data methods set. The result is also cached under
     * SJctrCopyLunPathsConfirmData.class as a one-element list.
     */
    public SJctrCopyLunPathsConfirmData copyLunPathsData() {

        boolean fiberSelectedFlag = radioInfo.isSelectFibre();
        List<?> selectedList = null;
        // The target list comes from the cache key of the mode selected now.
        if( fiberSelectedFlag == true ) {
            selectedList = (List<?>) getCache ("KEY_TARGET_HG_INFO");
        } else {
            selectedList = (List<?>) getCache (KEY_TARGET_IT_INFO);
        }

        portDtlList  = (List) getCache(SJmoGetPortDetail.class);

        ldevDetailList = getCache(SJmoGetLdevDetail.class);

        ldevLuseList = getCache(SJmoGetLdevLuseInfo.class);

        ldevNickList = getCache(SJmoGetLdevNicknameInfo.class);

        SJctrCopyLunPathsConfirmData confirmData = new SJctrCopyLunPathsConfirmData();

        List<SJctrPortHostGroupTableKey> portHgList = new ArrayList<SJctrPortHostGroupTableKey>(selectedList.size());
        List<SJmoPortDetail> selectPortDtl = new ArrayList<SJmoPortDetail>(selectedList.size());
        List<SJmoPortAttributeInfo> selectPortAtr = new ArrayList<SJmoPortAttributeInfo>(selectedList.size());

        List<SJmoLdevDetail> selectLdevDtl = new ArrayList<SJmoLdevDetail>(selectPathList.size());
        List<SJmoLdevNicknameInfo> selectLdevNick = new ArrayList<SJmoLdevNicknameInfo>(selectPathList.size());

        // Every target goes into portHgList, but its port detail and attribute are added only when
        // found, so those lists may be shorter. The search key is the port part of the table key,
        // in host group or iSCSI target form to match the mode.
        for (Object selectData: selectedList) {
            SJctrPortHostGroupTableKey portHGData = (SJctrPortHostGroupTableKey)selectData;
            
            int dtlIndex = -1;
            int attrIndex = -1;
            if( fiberSelectedFlag == true ) {
                dtlIndex = Collections.binarySearch(portDtlList, portHGData.getPortHostGroupInfo());
                attrIndex = Collections.binarySearch(portAttrList, portHGData.getPortHostGroupInfo());
            } else {
                dtlIndex = Collections.binarySearch(portDtlList, portHGData.getPortIscsiTargetInfo());
                attrIndex = Collections.binarySearch(portAttrList, portHGData.getPortIscsiTargetInfo());
            }
            
            portHgList.add(portHGData);
            if (dtlIndex >= 0) {
                selectPortDtl.add((SJmoPortDetail)portDtlList.get(dtlIndex));
            }
            if (attrIndex >= 0) {
                selectPortAtr.add((SJmoPortAttributeInfo)portAttrList.get(attrIndex));
            }
        }

        // Looks up the detail and nickname of the LDEV behind each source path; an LDEV missing
        // from either list is skipped for that list only.
        for (SJctrPortLunTableKey portLunTblKey: selectPathTblKeyList) {
            SJmoPortLunDetail portLunDtl = portLunTblKey.getPortLunDetail();

            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
            ldevIndex.setLdevIndex(portLunDtl.getSLDKC(), portLunDtl.getSCU(), portLunDtl.getSLDEV());

            int index = Collections.binarySearch(ldevDetailList, ldevIndex);
            if (index >= 0) {
                selectLdevDtl.add((SJmoLdevDetail)ldevDetailList.get(index));
            }

            index = Collections.binarySearch(ldevNickList, ldevIndex);
            if (index >= 0) {
                selectLdevNick.add((SJmoLdevNicknameInfo)ldevNickList.get(index));
            }
        }

        // Combines the chosen LDEV details with LUSE data taken from the full lists; the result,
        // not selectLdevDtl, goes into the confirmation data.
        List<SJctrLdevDetailLUSEInfo> ldevDtlLuse = SJctrLdevUtility.getLdevDetailLUListSEInfoList(selectLdevDtl, ldevDetailList, ldevLuseList);

        // Each LDEV's path count grows by the number of targets, since each target gains one path
        // per source LUN: an LDEV with 2 paths copied to 3 targets shows 5.
        for (SJctrLdevDetailLUSEInfo dtl: ldevDtlLuse) {
            int pathNum = dtl.getILUPathNumber();
            pathNum += portHgList.size();

            dtl.setILUPathNumber(pathNum);
        }

        // Sorting after collection puts the confirmation lists in natural order whatever order the
        // targets were chosen in.
        Collections.sort(selectPortDtl);
        Collections.sort(selectPortAtr);
        Collections.sort(selectLdevDtl);
        Collections.sort(selectLdevNick);

        confirmData.setPortHGTableKeyList(portHgList);
        confirmData.setSelectPathList(selectPathTblKeyList);
        confirmData.setPortDetailList(selectPortDtl);
        confirmData.setPortAttributeList(selectPortAtr);
        confirmData.setLdevDetailList(ldevDtlLuse);
        confirmData.setLdevNicknameList(selectLdevNick);

        List portLunInfoList = getCache(SJmoGetPortLunInfo.class);
        confirmData.setPortLunInfoList(portLunInfoList);

        List<SJctrCopyLunPathsConfirmData> confirmDataList = new ArrayList<SJctrCopyLunPathsConfirmData>();
        confirmDataList.add(confirmData);

        putCache(SJctrCopyLunPathsConfirmData.class, confirmDataList);

        // resetRscUtil runs and clearRsvData drops earlier reserved data, so a repeated call
        // replaces the reservation instead of adding to it.
        List utilList = getCache(KEY_LUN_UTIL_DATA);
        SJmoRscUtilLun rscUtilLun = (SJmoRscUtilLun)utilList.get(0);
        resetRscUtil();
        rscUtilLun.clearRsvData();

        /* add LUNs to ResourceUtility */
        ArrayList<SJmoPortLunDetail> createLunList = new ArrayList<SJmoPortLunDetail>();
        // Cross product of targets and source paths: 2 targets and 3 paths reserve 6 entries, each
        // keeping the source LUN number on the target's port and host group or iSCSI target id,
        // with data mode 2.
        for( SJctrPortHostGroupTableKey portHostGroup : portHgList) {
            for( SJctrPortLunTableKey portLun : selectPathTblKeyList) {
                short portId = -1;
                short hgId = -1;
                if( fiberSelectedFlag == true ) {
                    portId = portHostGroup.getPortHostGroupInfo().getSPort();
                    hgId = portHostGroup.getHostGroupInfo().getSHostGroup();
                } else {
                    portId = portHostGroup.getPortIscsiTargetInfo().getSPort();
                    hgId = portHostGroup.getIscsiTargetInfo().getSIscsiTarget();
                }
                short lun = portLun.getPortLunDetail().getSLUN();
                SJmoPortLunDetail detail = new SJmoPortLunDetail();
                detail.setSPort(portId);
                detail.setSHostGroup(hgId);
                detail.setSLUN(lun);
                detail.setIDataMode(2);
                createLunList.add(detail);
            }
        }
        // The reservation is wrapped as a list holding one list, and the utility is cached again
        // as a one-element list under KEY_LUN_UTIL_DATA.
        List<List<SJmoPortLunDetail>> rsvList = new ArrayList<List<SJmoPortLunDetail>>();
        rsvList.add(createLunList);
        rscUtilLun.setRsvData(rsvList);
        List<SJmoRscUtilLun> rscUtilLunLst = new ArrayList<SJmoRscUtilLun>();
        rscUtilLunLst.add(rscUtilLun);
        putCache(KEY_LUN_UTIL_DATA, rscUtilLunLst);

        return confirmData;
    }

    /**
     * The window title is the LUNM guidance text keyed by TITLE.
     */
    @Override
    public String getDispName() {
        String dispName = this.getComUtility().getGuidance("LUNM", TITLE);
        return dispName;
    }

    /**
     * Registers the models the page binds by key: available and selected tables for both Fibre
     * Channel host groups and iSCSI targets, the port type radio, the Add and Remove buttons, and
     * the footer. The buttons return no data object; their only effect is to fire ADD or REMOVE
     * for initListener to handle.
     */
    private void initDataModel() {
        /* Add DataObjectModel */
        /* availableTable */
        addDataObjectModel(KEY_TABLE_AVAILABLE, new SJctrAvailableHGTableModel());
        /* selectedTable */
        addDataObjectModel(KEY_TABLE_SELECTED, new SJctrSelectedHGTableModel());
        /* ISCSI availableTable */
        addDataObjectModel(KEY_TABLE_ISCSI_AVAILABLE, new SJctrAvailableITTableModel());
        /* ISCSI selectedTable */
        addDataObjectModel(KEY_TABLE_ISCSI_SELECTED, new SJctrSelectedITTableModel());

        /* select Host Group/ISCSI Targets radioButton */
        radioInfo = new SJctrPortTypeDataModel();
        this.addDataObjectModel(KEY_RADIO_SEL_OBJ, radioInfo);

        // The instance initializer attaches the select listener when the anonymous model is
        // created, so selecting the button only fires SELECT_HG_MSG.ADD.
        SJctrButtonDataModel add = new SJctrButtonDataModel() {
            {
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        fireMessageEvent(SELECT_HG_MSG.ADD);
                    }
                });
            }

            @Override
            public Object getDataObject(SJctrDataObject inputObject) {
                return null;
            }
        };
        addDataObjectModel(KEY_ADD, add);

        // Same pattern as the Add button, firing SELECT_HG_MSG.REMOVE.
        SJctrButtonDataModel remove = new SJctrButtonDataModel() {
            {
                addItemSelectListener(new SJctrItemSelectListener() {
                    @Override
                    public void selectChanged(SJctrItemSelectEvent<?> event) {
                        fireMessageEvent(SELECT_HG_MSG.REMOVE);
                    }
                });
            }

            @Override
            public Object getDataObject(SJctrDataObject inputObject) {
                return null;
            }
        };
        addDataObjectModel(KEY_REMOVE, remove);

        addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
    }

    /**
     * Wires the six message handlers. Add and Remove keep the visible tables and the cached target
     * list of the current mode in step, and the four detail handlers open a property dialog for
     * the rows selected in one table.
     */
    private void initListener() {

        /**
         * ADD: when clicking ADD button
         */
        addMessageEventListener(SELECT_HG_MSG.ADD, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrTableDataModel avaliableTable = null;
                SJctrTableDataModel selectedTable = null;

                // Tables are picked by the current mode; the radio is then disabled so the mode,
                // and with it the cache key, cannot change while targets are selected.
                if( radioInfo.isSelectFibre() == true ) {
                    avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
                    selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
                    
                } else {
                    avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ISCSI_AVAILABLE);
                    selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ISCSI_SELECTED);
                }
                
                /* radiobutton disabled */
                radioInfo.setEnable(false);
                radioInfo.setDirty();

                // Rows leave the available table and are inserted at the top of the selected
                // table.
                List<?> list = avaliableTable.removeSelectedRowData();
                selectedTable.addRowDataTop(list);

                // The moved rows are merged with the targets already cached and then sorted,
                // because the Remove handler binary-searches this list.
                List<SJctrPortHostGroupTableKey> okList = (List<SJctrPortHostGroupTableKey>)list;
                List<SJctrPortHostGroupTableKey> targetList;
                if( radioInfo.isSelectFibre() == true ) {
                    targetList = (List<SJctrPortHostGroupTableKey>)getCache("KEY_TARGET_HG_INFO");
                } else {
                    targetList = (List<SJctrPortHostGroupTableKey>)getCache(KEY_TARGET_IT_INFO);
                }
                okList.addAll(targetList);

                Collections.sort(okList);

                if( radioInfo.isSelectFibre() == true ) {
                    putCache("KEY_TARGET_HG_INFO", okList);
                } else {
                    putCache(KEY_TARGET_IT_INFO, okList);
                }

                updateFooter();
            }
        });

        /**
         * REMOVE: when clicking REMOVE button
         */
        addMessageEventListener(SELECT_HG_MSG.REMOVE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrTableDataModel selectedTable = null;
                SJctrTableDataModel avaliableTable = null;
                if( radioInfo.isSelectFibre() == true ) {
                    selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);
                } else {
                    selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ISCSI_SELECTED);
                }

                // Rows leave the selected table and go back to the top of the available table of
                // the same mode.
                List<?> list = selectedTable.removeSelectedRowData();
                if( radioInfo.isSelectFibre() == true ) {
                    avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);
                } else {
                    avaliableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ISCSI_AVAILABLE);
                }
                avaliableTable.addRowDataTop(list);

                List<SJctrPortHostGroupTableKey> delList = (List<SJctrPortHostGroupTableKey>)list;
                List targetList = null;
                if( radioInfo.isSelectFibre() == true ) {
                    // Works on a copy of the cached list and stores the copy back under the same
                    // key afterwards.
                    targetList = new ArrayList(((List)getCache("KEY_TARGET_HG_INFO")));
                } else {
                    targetList = new ArrayList(((List)getCache(KEY_TARGET_IT_INFO)));
                }

                // Deleted keys are sorted and walked from the last; each is found by binary search
                // in the sorted target list and removed, and a key not in the cache is only
                // logged.
                Collections.sort(delList);
                for (int i = delList.size() -1; i >= 0; i--) {
                    SJctrPortHostGroupTableKey key = delList.get(i);

                    int index = Collections.binarySearch(targetList, key);
                    if (index >= 0) {
                        targetList.remove(index);
                    } else {
                        logUty.putlog("REMOVE Action", "Not found from cache list: " + key);
                    }
                }

                /* radiobutton enabled if removed all selected panel */
                if( targetList.size() == 0 ) {
                    radioInfo.setEnable(true);
                    radioInfo.setDirty();
                }

                if( radioInfo.isSelectFibre() == true ) {
                    putCache("KEY_TARGET_HG_INFO", targetList);
                } else {
                    putCache(KEY_TARGET_IT_INFO, targetList);
                }

                updateFooter();
            }
        });

        /**
         * DETAIL_AVAILABLE: Selecting Host Group Properties in AvailableTable
         */
        addMessageEventListener(SELECT_HG_MSG.DETAIL_AVAILABLE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_AVAILABLE);

                List<Object> selectedRows = selectedTable.getSelectedRowData();
                makeHGProperty(selectedRows);
            }
        });

        /**
         * DETAIL_SELECTED: Selecting Host Group Properties in SelectedTable
         */
        addMessageEventListener(SELECT_HG_MSG.DETAIL_SELECTED, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_SELECTED);

                List<Object> selectedRows = selectedTable.getSelectedRowData();
                makeHGProperty(selectedRows);
            }
        });

        /**
         * DETAIL_ISCSI_AVAILABLE: Selecting ISCSItarget Properties in AvailableTable
         */
        addMessageEventListener(SELECT_HG_MSG.DETAIL_ISCSI_AVAILABLE, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ISCSI_AVAILABLE);

                List<Object> selectedRows = availableTable.getSelectedRowData();
                makeITProperty(selectedRows);
            }
        });

        /**
         * DETAIL_ISCSI_SELECTED: Selecting ISCSItarget Properties in SelectedTable
         */
        addMessageEventListener(SELECT_HG_MSG.DETAIL_ISCSI_SELECTED, new SJctrMessageEventListener() {
            @Override
            public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
                SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_ISCSI_SELECTED);

                List<Object> selectedRows = selectedTable.getSelectedRowData();
                makeITProperty(selectedRows);
            }
        });
    }

    /**
     * Opens the host group property dialog only when exactly one row is selected; no rows or
     * several rows are logged and ignored. The port detail comes from searchPortDtl and is null
     * when the port has no detail entry, and the data is passed under HG_PROPERTY_SELECT_DATA as a
     * one-element list.
     */
    private void makeHGProperty(List<Object> selectedRowList) {
        if (selectedRowList.size() == 0) {
            SJctrLogUty.info(this.getClass().getSimpleName(), "initListener(DETAIL Message)", "Port isn't selected.");
            return;
        } else if (selectedRowList.size() > 1) {
            SJctrLogUty.info(this.getClass().getSimpleName(), "initListener(DETAIL Message)",
                    "too many Port is selected. Num = " + selectedRowList.size());
            return;
        }

        SJctrHGPropertySelectData hgProperty = new SJctrHGPropertySelectData();

        SJctrPortHostGroupTableKey tblKeyData = (SJctrPortHostGroupTableKey)selectedRowList.get(0);
        SJmoPortDetail portDtl = searchPortDtl(tblKeyData.getPortHostGroupInfo());

        hgProperty.setData(portDtl, tblKeyData.getHostGroupInfo());

        List dialogList = new ArrayList();
        dialogList.add(hgProperty);

        Map<String, List<?>> map = new HashMap<String, List<?>>();
        map.put("HG_PROPERTY_SELECT_DATA", dialogList);

        SJctrRelatedDispDataObject relatedObj = createDialog(
                SJctrHGPropertyDC.class, map);
        this.addUpdateDisp(relatedObj);
    }

    /**
     * Binary search of the cached port detail list by port index; returns null on a miss, so
     * callers must allow for a null result.
     */
    SJmoPortDetail searchPortDtl(SJmoPortIndex port) {
        SJmoPortDetail portDtl = null;

        List portDtlList = getCache(SJmoGetPortDetail.class);
        int dtlIndex = Collections.binarySearch(portDtlList, port);
        if (dtlIndex >= 0) {
            portDtl = (SJmoPortDetail)portDtlList.get(dtlIndex);
        }

        return portDtl;
    }

    /**
     * Adds to the base class set eleven fetch requests, one per data kind this page later reads
     * from the cache, each with a null range and an empty filter list.
     */
    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = super.getModelDirect();

        SJmoGetKind_IF kind = new SJmoGetPortDetail();
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        set.add(new SJctrGetDirectWrapper(direct));

        SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
        SJmoGetRange_IF range1 = null;
        ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct1 = new SJmoGetDirect(kind1, range1, filterList1);
        set.add(new SJctrGetDirectWrapper(direct1));

        SJmoGetKind_IF kind2 = new SJmoGetPortHostGroupInfo();
        SJmoGetRange_IF range2 = null;
        ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct2 = new SJmoGetDirect(kind2, range2, filterList2);
        set.add(new SJctrGetDirectWrapper(direct2));

        SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
        SJmoGetRange_IF range3 = null;
        ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct3  = new SJmoGetDirect(kind3, range3, filterList3);
        set.add(new SJctrGetDirectWrapper(direct3));

        SJmoGetKind_IF kind4 = new SJmoGetLdevGuardInfo();
        SJmoGetRange_IF range4 = null;
        ArrayList<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct4  = new SJmoGetDirect(kind4, range4, filterList4);
        set.add(new SJctrGetDirectWrapper(direct4));

        SJmoGetKind_IF kind5 = new SJmoGetLdevDetail();
        SJmoGetRange_IF range5 = null;
        ArrayList<SJmoSearchTerm_IF> filterList5 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct5  = new SJmoGetDirect(kind5, range5, filterList5);
        set.add(new SJctrGetDirectWrapper(direct5));

        SJmoGetKind_IF kind6 = new SJmoGetLdevLuseInfo();
        SJmoGetRange_IF range6 = null;
        ArrayList<SJmoSearchTerm_IF> filterList6 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct6  = new SJmoGetDirect(kind6, range6, filterList6);
        set.add(new SJctrGetDirectWrapper(direct6));

        SJmoGetKind_IF kind7 = new SJmoGetRscUtilLun();
        SJmoGetRange_IF range7 = null;
        ArrayList<SJmoSearchTerm_IF> filterList7 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct7  = new SJmoGetDirect(kind7, range7, filterList7);
        set.add(new SJctrGetDirectWrapper(direct7));

        SJmoGetKind_IF kind8 = new SJmoGetLdevNicknameInfo();
        SJmoGetRange_IF range8 = null;
        ArrayList<SJmoSearchTerm_IF> filterList8 = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct8  = new SJmoGetDirect(kind8, range8, filterList8);
        set.add(new SJctrGetDirectWrapper(direct8));

        SJmoGetKind_IF kind9 = new SJmoGetRSGgetAllRsgs();
        SJmoGetRange_IF range9 = null;
        // Immutable empty lists serve here as the empty filter, as the new ArrayLists do above.
        List<SJmoSearchTerm_IF> filterList9 = Collections.emptyList();
        SJmoGetDirect direct9  = new SJmoGetDirect(kind9, range9, filterList9);
        set.add(new SJctrGetDirectWrapper(direct9));

        SJmoGetKind_IF kind10 = new SJmoGetPortIscsiTargetInfo();
        SJmoGetRange_IF range10 = null;
        List<SJmoSearchTerm_IF> filterList10 = Collections.emptyList();
        SJmoGetDirect direct10  = new SJmoGetDirect(kind10, range10, filterList10);
        set.add(new SJctrGetDirectWrapper(direct10));

        return set;
    }

    /**
     * Comparators used to sort and search port LUN detail lists in getSelectPathDetail and in the
     * candidate filters; each search uses the comparator its list was just sorted with.
     */
    static final SJctrPortLunDetail_LunComparator PORTLUN_LUN_COMP = new SJctrPortLunDetail_LunComparator();
    static final SJctrPortLunDetail_LdevComparator PORTLUN_LDEV_COMP = new SJctrPortLunDetail_LdevComparator();

    /**
     * Lists the Fibre Channel host groups that may receive the source paths. Host groups on ports
     * of kind 3, 4 or 9 become candidates, and when any source LDEV has T10pi set, ports whose
     * detail reports IT10Pi other than 1 are dropped. The source host group is removed, then each
     * remaining candidate must pass the LUN capacity, LUN id, duplicate LDEV, resource group,
     * system resource group, user port and virtual box checks. It also rebuilds
     * selectPathTblKeyList and saves portAttrList.
     */
    ArrayList<Object> getAvailableTableData() {
        ArrayList<Object> retList = new ArrayList<Object>();

        List tableKeyList = new ArrayList();

        List<SJmoPortHostGroupInfo> portHGData = (List<SJmoPortHostGroupInfo>)getCache(SJmoGetPortHostGroupInfo.class);
        List portAttrData = getCache(SJmoGetPortAttributeInfo.class);
        List portDetailList = getCache(SJmoGetPortDetail.class);

        /* Get all RSG Information */
        List rsgDetailList =  (List) getCache(SJmoGetRSGgetAllRsgs.class);
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR7);
            SJcException exp = err.createException();
            throw exp;
        }
        SJctrResourceGroupUtility  rsgUtil =
            (SJctrResourceGroupUtility) new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
        SJmoHostGroupIndex  hgIndex = new SJmoHostGroupIndex();

        List portLunData = getCache(SJmoGetPortLunInfo.class);
        // Side effect: selectPathTblKeyList is rebuilt here from the first path's host group.
        List<SJmoPortLunDetail> selectPathDtlList = getSelectPathDetail(portLunData);
        boolean t10piEnable = false;

        /* check Data Protection */
        List ldevDetailList = getCache(SJmoGetLdevDetail.class);
        SJctrLdevIndexComparator ldevComp = new SJctrLdevIndexComparator();
        // A single source LDEV with T10pi set is enough to turn the flag on; LDEVs absent from the
        // detail list are ignored.
        for (Object lun: selectPathDtlList) {
            int lunIndex = Collections.binarySearch(ldevDetailList, lun, ldevComp);
            if (lunIndex < 0) continue;

            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(lunIndex);
            boolean t10pi = ldevDetail.getBT10pi();
            if (t10pi == true) {
                t10piEnable = true;
                break;
            }
        }


        for (SJmoPortHostGroupInfo ptHGInfo: portHGData) {
            // Each port's entry is searched in the attribute list by port; a port without
            // attribute data offers no host groups.
            int attrIndex = Collections.binarySearch(portAttrData, ptHGInfo);
            if (attrIndex >= 0) {
                SJmoPortAttributeInfo ptAttr = (SJmoPortAttributeInfo)portAttrData.get(attrIndex);
                int attribute = ptAttr.getByPortKind();
                if (attribute == 3 ||
                        attribute == 4 ||
                        attribute == 9) {
                    /* If the selected Path contain a T10piEnable LU */
                    if (t10piEnable == true) {
                        /* If the target port not support T10pi, this port cannot add in TABLE */
                        SJmoPortIndex portIndex = new SJmoPortIndex();
                        portIndex.setSPort(ptAttr.getSPort());
                        int portDetailIndex = Collections.binarySearch(portDetailList, portIndex);
                        // A port missing from the detail list is not excluded by the T10pi rule.
                        if (portDetailIndex >= 0) {
                            SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portDetailIndex);
                            if (portDetail.getIT10Pi() != 1) {
                                continue;
                            }
                        }
                    }
                    List<SJmoHostGroupInfo> hgList = ptHGInfo.getAlPortHostGroup();
                    for (SJmoHostGroupInfo hgInfo: hgList) {
                        SJctrPortHostGroupTableKey tableKey = new SJctrPortHostGroupTableKey(ptHGInfo, hgInfo);
                        tableKeyList.add(tableKey);
                    }
                }
            }
        }

        SJctrPathIndex selectPath = selectPathList.get(0);

        short port = selectPath.getPort();
        short hg = selectPath.getHostGroup();

        SJmoPortHostGroupInfo dummyPT = new SJmoPortHostGroupInfo();
        SJmoHostGroupInfo dummyHG = new SJmoHostGroupInfo();
        dummyPT.setSPort(port);
        dummyHG.setSHostGroup(hg);

        SJctrPortHostGroupTableKey serchData = new
            SJctrPortHostGroupTableKey(dummyPT, dummyHG);

        // After sorting, a key carrying only the first path's port and host group finds the source
        // host group, which is removed so paths are not copied onto their own host group.
        Collections.sort(tableKeyList);
        int selectIndex = Collections.binarySearch(tableKeyList, serchData);
        if (selectIndex >= 0) {
            selectData = (SJctrPortHostGroupTableKey)tableKeyList.get(selectIndex);
            tableKeyList.remove(selectIndex);
        }

        List utilList = getCache(KEY_LUN_UTIL_DATA);
        // Entry 0 of the LUN utility list checks each candidate's LUN ids once resetRscUtil has
        // run.
        SJmoRscUtilLun rscUtilLun = (SJmoRscUtilLun)utilList.get(0);
        resetRscUtil();

        for (SJctrPortHostGroupTableKey tblKeyData: (List<SJctrPortHostGroupTableKey>)tableKeyList) {
            boolean addFlg = true;
            // Checks against the target's existing LUNs run only when its port has LUN data; a
            // port without any goes straight to the resource group checks.
            int ptIndex = Collections.binarySearch(portLunData, tblKeyData.getPortHostGroupInfo());
            if (ptIndex >= 0) {
                SJmoPortLunInfo pathInfo = (SJmoPortLunInfo)portLunData.get(ptIndex);

                // Existing LUN details of this host group on the candidate port.
                ArrayList pathDtlList = pathInfo.getAlHostGroupLun(tblKeyData.getHostGroupInfo().getSHostGroup());
                Collections.sort(pathDtlList);

                // Skips a host group that would exceed PORT_LUN_MAX: with 10 LUNs present and 3 to
                // copy it needs room for 13.
                if (pathDtlList.size() + selectPathList.size() > SJctrPortUtility.PORT_LUN_MAX) continue;

                Collections.sort(pathDtlList, PORTLUN_LUN_COMP);
                for (SJmoPortLunDetail selectPathDtl: selectPathDtlList) {
                    if (addFlg == false) break;

                    short chkPort = tblKeyData.getPortHostGroupInfo().getSPort();
                    short chkHostGrp = tblKeyData.getHostGroupInfo().getSHostGroup();
                    short chkLun = selectPathDtl.getSLUN();
                    // chkLunID must return 0 for every source LUN number on this port and host
                    // group; any other result rejects the candidate.
                    int checkRet = rscUtilLun.chkLunID(chkPort, chkHostGrp, chkLun);
                    if (checkRet != 0 ) {
                        addFlg = false;
                    }
                }

                if (addFlg == false) continue;

                // Re-sorted with the LDEV comparator so the following binary search finds a source
                // LDEV already mapped in this host group, which rejects the candidate.
                Collections.sort(pathDtlList, PORTLUN_LDEV_COMP);
                for (SJmoPortLunDetail selectPathDtl: selectPathDtlList) {
                    if (Collections.binarySearch(pathDtlList, selectPathDtl, PORTLUN_LDEV_COMP) >= 0) {
                        addFlg = false;
                        break;
                    }
                }
            }
            // The resource group checks use the port number held in the host group info.
            short chkPort = tblKeyData.getHostGroupInfo().getSPort();
            short chkHostGrp = tblKeyData.getHostGroupInfo().getSHostGroup();
            hgIndex.setSPort(chkPort);
            hgIndex.setSHostGroup(chkHostGrp);
            boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
            if (rsgFlg == false) {
                continue;
            }
            
            /**
             * RSG 0 check
             */
            boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
            if (sysRsgFlg == true) {
                continue;
            }
            
            /* if vport, not add. */
            SJmoPortIndex portIndex = new SJmoPortIndex();
            portIndex.setSPort(tblKeyData.getHostGroupInfo().getSPort());

            // User ports that have a detail entry are skipped; ports without one stay.
            int portDetailIndex = Collections.binarySearch(portDetailList, portIndex);
            if (portDetailIndex >= 0) {
                SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portDetailIndex);

                if (SJctrPortUtility.isHnasUserPort(portDetail) == true) {
                    continue;
                }
            }

            // When option bit 88 is clear, the host group's resource group must have a non-null
            // virtual box equal to ldevVboxId; when the bit is set, this comparison is skipped.
            BitSet bsOrgHmo = tblKeyData.getHostGroupInfo().getBtOption();
            boolean bPortCosolidationHmo = bsOrgHmo.get(88);
            if (bPortCosolidationHmo == false) {
                SJmoRSGgetRsg hgRsg = rsgUtil.getRsgFromHg(hgIndex);
                SJmoHUVMvboxIndex hgVboxId = hgRsg.getRsgInfo().getVboxIndex();
                if (hgVboxId == null || hgVboxId.compareTo(ldevVboxId) != 0) continue;
            }
            // Candidates rejected by the LUN checks reach this line with addFlg false and are left
            // out.
            if (addFlg == true) retList.add(tblKeyData);
        }

        // Saved for the attribute lookups in copyLunPathsData.
        portAttrList = portAttrData;

        return retList;
    }

    /**
     * Resolves the source paths to LUN details using the port and host group of the first path
     * only: that port's LUN info is found, its host group LUN list sorted, and each path's host
     * group and LUN searched. Found paths go to the returned list and, as table keys, to a freshly
     * created selectPathTblKeyList. Unresolved paths are dropped without notice, and an unknown
     * port yields two empty lists.
     */
    private List<SJmoPortLunDetail> getSelectPathDetail(List<SJmoPortLunInfo> portLunList) {
        List<SJmoPortLunDetail> selectPathDtlList = new ArrayList<SJmoPortLunDetail>(selectPathList.size());

        List targetList = portLunList;
        selectPathTblKeyList = new ArrayList<SJctrPortLunTableKey>(selectPathList.size());

        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort(selectPathList.get(0).getPort());

        int index = Collections.binarySearch(targetList, portIndex);
        if (index >= 0) {
            SJmoPortLunInfo portLunInfo = (SJmoPortLunInfo)targetList.get(index);
            List portLunDtlList = portLunInfo.getAlHostGroupLun(selectPathList.get(0).getHostGroup());
            Collections.sort(portLunDtlList, PORTLUN_LUN_COMP);
            for (SJctrPathIndex pathInfo: selectPathList) {
                SJmoPortLunDetail serchdata = new SJmoPortLunDetail();
                serchdata.setSHostGroup(pathInfo.getHostGroup());
                serchdata.setSLUN(pathInfo.getLun());

                int selectDtlIndex =
                    Collections.binarySearch(portLunDtlList, serchdata, PORTLUN_LUN_COMP);
                if (selectDtlIndex >= 0) {
                    SJmoPortLunDetail selectPathDtl = (SJmoPortLunDetail)portLunDtlList.get(selectDtlIndex);
                    SJctrPortLunTableKey tblKey = new SJctrPortLunTableKey(portLunInfo, selectPathDtl);
                    selectPathTblKeyList.add(tblKey);
                    selectPathDtlList.add(selectPathDtl);
                }
            }
        }

        return selectPathDtlList;
    }

    /**
     * Builds a path index from each parent row's port, host group and LUN and returns the first
     * row equal to the given path, or null when none matches.
     */
    private SJctrPortLunTableKey getErrorRowData(List selectRowDataList, SJctrPathIndex pathIndex) {
        SJctrPortLunTableKey ret = null;

        List<SJctrPortLunTableKey> tblKeyList = selectRowDataList;

        for (SJctrPortLunTableKey tblKey: tblKeyList) {
            SJmoPortLunInfo portLunInfo = tblKey.getPortLunInfo();
            SJmoPortLunDetail portLunDtl = tblKey.getPortLunDetail();

            SJctrPathIndex path = new SJctrPathIndex();
            path.setIndex(portLunInfo.getSPort(),
                          portLunDtl.getSHostGroup(),
                          portLunDtl.getSLUN());

            if (pathIndex.compareTo(path) == 0) {
                ret = tblKey;
                break;
            }
        }

        return ret;
    }

    /**
     * Opens the iSCSI target properties dialog with the target info of every selected row under
     * KEY_SELECTED_ISCSI_TARGETS; unlike the host group dialog it takes any number of rows,
     * including none.
     */
    private void makeITProperty(List<Object> selectedRowList) {
        Map<String, List<?>> map = new HashMap<String, List<?>>();
        List<SJmoIscsiTargetInfo> itInfoList = new ArrayList<SJmoIscsiTargetInfo>(selectedRowList.size());

        for (Object ptHgTable: selectedRowList) {
            itInfoList.add(((SJctrPortHostGroupTableKey)ptHgTable).getIscsiTargetInfo());
        }

        map.put("KEY_SELECTED_ISCSI_TARGETS", itInfoList);

        SJctrRelatedDispDataObject relatedObj = createDialog(SJctrIscsiTargetPropertiesDC.class, map);
        this.addUpdateDisp(relatedObj);
    }

    /**
     * Lists the iSCSI targets that may receive the source paths, using the same port kind, T10pi,
     * source removal, LUN capacity, LUN id and duplicate LDEV filters as getAvailableTableData.
     * Remaining targets must pass the single resource group check and, when option bit 88 is
     * clear, the virtual box comparison. It also rebuilds selectPathTblKeyList and saves
     * portAttrList for copyLunPathsData.
     */
    ArrayList<Object> getAvailableIscsiTableData() {
        ArrayList<Object> retList = new ArrayList<Object>();

        List tableKeyList = new ArrayList();

        List<SJmoPortIscsiTargetInfo> portITData = (List<SJmoPortIscsiTargetInfo>)getCache(SJmoGetPortIscsiTargetInfo.class);
        List portAttrData = getCache(SJmoGetPortAttributeInfo.class);

        /* Get all RSG Information */
        List rsgDetailList =  (List) getCache(SJmoGetRSGgetAllRsgs.class);
        if (rsgDetailList == null || rsgDetailList.size() == 0) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR7);
            SJcException exp = err.createException();
            throw exp;
        }
        SJctrResourceGroupUtility  rsgUtil =
            (SJctrResourceGroupUtility) new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs) rsgDetailList.get(0));
        // The host group index type is reused for iSCSI targets, with the target number stored in
        // its host group field.
        SJmoHostGroupIndex  itIndex = new SJmoHostGroupIndex();

        List portLunData = getCache(SJmoGetPortLunInfo.class);
        List<SJmoPortLunDetail> selectPathDtlList = getSelectPathDetail(portLunData);

        /* Get port detail information */
        List portDetailList = getCache(SJmoGetPortDetail.class);

        boolean t10piEnable = false;

        /* check Data Protection */
        List ldevDetailList = getCache(SJmoGetLdevDetail.class);
        SJctrLdevIndexComparator ldevComp = new SJctrLdevIndexComparator();
        // Same T10pi rule as in getAvailableTableData: one flagged source LDEV is enough.
        for (Object lun: selectPathDtlList) {
            int lunIndex = Collections.binarySearch(ldevDetailList, lun, ldevComp);
            if (lunIndex < 0) continue;

            SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(lunIndex);
            boolean t10pi = ldevDetail.getBT10pi();
            if (t10pi == true) {
                t10piEnable = true;
                break;
            }
        }

        // Targets are offered only on ports with attribute data whose kind number is 3, 4 or 9.
        for (SJmoPortIscsiTargetInfo ptITInfo: portITData) {
            int attrIndex = Collections.binarySearch(portAttrData, ptITInfo);
            if (attrIndex >= 0) {
                SJmoPortAttributeInfo ptAttr = (SJmoPortAttributeInfo)portAttrData.get(attrIndex);
                int attribute = ptAttr.getByPortKind();
                if (attribute == 3 ||
                        attribute == 4 ||
                        attribute == 9) {

                    /* If the selected Path contain a T10piEnable LU */
                    if (t10piEnable == true) {

                        /* If the target port not support T10pi, this port cannot add in TABLE */
                        SJmoPortIndex portIndex = new SJmoPortIndex();
                        portIndex.setSPort(ptAttr.getSPort());

                        int portDetailIndex = Collections.binarySearch(portDetailList, portIndex);
                        if (portDetailIndex >= 0) {
                            SJmoPortDetail portDetail = (SJmoPortDetail)portDetailList.get(portDetailIndex);
                            if (portDetail.getIT10Pi() != 1) {
                                continue;
                            }
                        }

                    }

                    List<SJmoIscsiTargetInfo> itList = ptITInfo.getAlPortIscsiTarget();
                    for (SJmoIscsiTargetInfo itInfo: itList) {
                        SJctrPortHostGroupTableKey tableKey = new SJctrPortHostGroupTableKey(ptITInfo, itInfo);
                        tableKeyList.add(tableKey);
                    }
                }
            }
        }

        SJctrPathIndex selectPath = selectPathList.get(0);

        short port = selectPath.getPort();
        short it = selectPath.getHostGroup();

        SJmoPortIscsiTargetInfo dummyPT = new SJmoPortIscsiTargetInfo();
        SJmoIscsiTargetInfo dummyIT = new SJmoIscsiTargetInfo();
        dummyPT.setSPort(port);
        dummyIT.setSIscsiTarget(it);

        // The source target is identified by the first path's host group number used as a target
        // number, then removed from the candidates once the list is sorted.
        SJctrPortHostGroupTableKey searchData
            = new SJctrPortHostGroupTableKey(dummyPT, dummyIT);

        Collections.sort(tableKeyList);
        int selectIndex = Collections.binarySearch(tableKeyList, searchData);
        if (selectIndex >= 0) {
            selectData = (SJctrPortHostGroupTableKey)tableKeyList.get(selectIndex);
            tableKeyList.remove(selectIndex);
        }

        List utilList = getCache(KEY_LUN_UTIL_DATA);
        SJmoRscUtilLun rscUtilLun = (SJmoRscUtilLun)utilList.get(0);
        resetRscUtil();

        for (SJctrPortHostGroupTableKey tblKeyData: (List<SJctrPortHostGroupTableKey>)tableKeyList) {
            boolean addFlg = true;
            int ptIndex = Collections.binarySearch(portLunData, tblKeyData.getPortIscsiTargetInfo());
            if (ptIndex >= 0) {
                SJmoPortLunInfo pathInfo = (SJmoPortLunInfo)portLunData.get(ptIndex);

                ArrayList pathDtlList =
                    pathInfo.getAlHostGroupLun(tblKeyData.getIscsiTargetInfo().getSIscsiTarget());
                Collections.sort(pathDtlList);

                // Same capacity limit as for host groups: existing plus source LUN count may not
                // exceed PORT_LUN_MAX.
                if (pathDtlList.size() + selectPathList.size() > SJctrPortUtility.PORT_LUN_MAX) continue;

                Collections.sort(pathDtlList, PORTLUN_LUN_COMP);
                for (SJmoPortLunDetail selectPathDtl: selectPathDtlList) {
                    short chkPort = tblKeyData.getPortIscsiTargetInfo().getSPort();
                    short chkIT = tblKeyData.getIscsiTargetInfo().getSIscsiTarget();
                    short chkLun = selectPathDtl.getSLUN();
                    // The first nonzero result from chkLunID rejects the target and ends the loop.
                    int checkRet = rscUtilLun.chkLunID(chkPort, chkIT, chkLun);
                    if (checkRet != 0 ) {
                        addFlg = false;
                        break;
                    }
                }

                if (addFlg == false) continue;

                Collections.sort(pathDtlList, PORTLUN_LDEV_COMP);
                for (SJmoPortLunDetail selectPathDtl: selectPathDtlList) {
                    if (Collections.binarySearch(pathDtlList, selectPathDtl, PORTLUN_LDEV_COMP) >= 0) {
                        addFlg = false;
                        break;
                    }
                }

                // Targets rejected by a LUN check skip the resource group checks.
                if (addFlg == false) continue;
            }
            short chkPort = tblKeyData.getPortIscsiTargetInfo().getSPort();
            short chkIT = tblKeyData.getIscsiTargetInfo().getSIscsiTarget();
            itIndex.setSPort(chkPort);
            itIndex.setSHostGroup(chkIT);
            boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(itIndex, rsgUtil);
            if (rsgFlg == false) {
                continue;
            }
            // Bit 88 of the target's options decides whether the virtual box comparison applies,
            // as in the host group version.
            BitSet bsOrgHmo = tblKeyData.getIscsiTargetInfo().getBtOption();
            boolean bPortCosolidationHmo = bsOrgHmo.get(88);
            if (bPortCosolidationHmo == false) {
                SJmoRSGgetRsg hgRsg = rsgUtil.getRsgFromHg(itIndex);
                SJmoHUVMvboxIndex itVboxId = hgRsg.getRsgInfo().getVboxIndex();
                if( itVboxId == null || itVboxId.compareTo(ldevVboxId) != 0) {
                    continue;
                }
            }

            if (addFlg == true) retList.add(tblKeyData);
        }

        // Saved for the attribute lookups in copyLunPathsData.
        portAttrList = portAttrData;

        return retList;
    }

    /**
     * Sets the port type radio from the first source path's port: host group by default, iSCSI
     * when the port detail's kind number is 5. The cached port detail list is sorted in place
     * before the search, and a port without a detail entry throws COPYLUNPATHS_ERR2. It needs
     * selectPathList from checkStartData.
     */
    private void initPathGroupRadio() {

        /* initialize left hostgroup */
        radioInfo.selectHostGroup();

        SJctrPathIndex pathIndex = selectPathList.get(0);
        SJmoPortDetail targetPort = new SJmoPortDetail();
        targetPort.setSPort(pathIndex.getPort());

        List modelPortDetailList = (List)getCache(SJmoGetPortDetail.class);
        Collections.sort(modelPortDetailList);
        int portDetailIndex = Collections.binarySearch(modelPortDetailList, targetPort);

        if (portDetailIndex < 0) {
            SJctrError err = new SJctrError(10, 22, COPYLUNPATHS_ERR2);
            SJcException exp = err.createException();
            throw exp;
        }
        SJmoPortDetail ptDetail = (SJmoPortDetail)modelPortDetailList.get(portDetailIndex);

        if( ptDetail.getByPortKindNo() == 5 ) {
            radioInfo.selectIscsi();    
        }
        
    }

}
