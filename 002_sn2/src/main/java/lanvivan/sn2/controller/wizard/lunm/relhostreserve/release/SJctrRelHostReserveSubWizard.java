/*
 * Checks a user's selection of LUN paths on one port and host group or iSCSI target, then builds
 * the confirmation data and apply parameters for resetting their host-reserved state.
 * getModelDirect lists the data requests, and their kind classes are the same keys that
 * checkSelectedData and createConfirmData later read from the wizard cache. constructConfirmData
 * drives the flow. It runs checkSelectedData, which throws for problems with the request as a
 * whole and records per-row problems in a parallel error list. It then either opens an error table
 * dialog and throws, or builds confirmation data and registers it with the confirm window. In
 * local-host mode it also sets a flag that makes getPassId return special password guidance, so
 * getPassId relies on constructConfirmData having run first.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.release;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.serverux.dataimpl.LUNMgetHostReserved;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetailComparator;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.relhostreserve.properties.SJctrHostReserveDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * <pre>
 * Reset Host-Reserved Sub Wizard.
 * </pre>
 *
 */
public class SJctrRelHostReserveSubWizard extends SJctrSubWizard {

    /** Reset Host-Reserved. */
    public static final String TITLE = "RESET_HOST_RESERVED";

    /** Confirm Window. */
    private static final Class<?> CONFIRM_DC = SJctrRelHostReserveConfirmDC.class;

    /** Key of a dialog with table. */
    public static final String KEY_TABLE = "COM_TABLE";

    /** Error when get host-reserved and data error level 7. */
    public static int HOSTRSV_ERR_INVALID_DATA_LEVEL7 = 107001;
    
    /** Error when get host-reserved and data error level 4. */
    public static int HOSTRSV_ERR_INVALID_DATA_LEVEL4 = 107002;
    
    /** Specified port not exist. */
    public static int HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4 = 106501;
    
    /** Specified host group not exist. */
    public static int HOSTRSV_ERR_HG_NOT_EXIST_LEVEL4 = 106502;

    /** Specified host group is out of the scope. */
    public static int HOSTRSV_ERR_HG_RSG_INVALID_LEVEL4 = 105297;
    
    /** Specified lunpath not exist. */
    public static int HOSTRSV_ERR_LUNPATH_NOT_EXIST_LEVEL4 = 106506;
    
    /** Specified LDEV is out of the scope. */
    public static int HOSTRSV_ERR_LDEV_RSG_INVALID_LEVEL4 = 105298;

    /** Specified LDEV is out of the scope. */
    public static int HOSTRSV_ERR_LDEV_RSG_INVALID_LEVEL7 = 105424;

    /** Specified host group belongs to the system RSG.(Level4) */
    public static int HOSTRSV_ERR_SysRSG_HG = 205164;

    /** Specified LDEV belongs to the system RSG.(Level4) */
    public static int HOSTRSV_ERR_SysRSG_LDEV = 205165;

    /**
     * <pre>
     * Get classe list.
     * </pre>
     * @return Class List.
     */
    @Override
    public Class<?>[] getClassList() {
        // An empty array: this sub wizard adds no extra classes.
        Class<?>[] clsList = new Class<?>[0];
        return clsList;
    }

    /**
     * <pre>
     * Get task name.
     * </pre>
     * @return Task name.
     */
    @Override
    public SJctrGuidance getTaskNameGuidance() {
        // The second key of this guidance pair is the same text as TITLE.
        return new SJctrGuidance("COMMON", "RESET_HOST_RESERVED");
    }

    /**
     * <pre>
     * This method intends to be used for creating a SJctrConfirmData object.
     * Check the selected data and store the data to display in confirm window.
     * </pre>
     * @param wizard
     */
    @SuppressWarnings("unchecked")
    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard) {

        // The selected rows are expected to be SJctrPortLunTableKey objects stored under this
        // cache key; checkSelectedData casts each one and throws when the list is empty.
        List<Object> targetList = (List<Object>) wizard.getCache("KEY_PORTLUN_TO_RSTHOSTRSV");
        SJctrHostReserveDC parentDC = (SJctrHostReserveDC) wizard.getParentDC();

        // Check data.
        ArrayList<SJctrError> errList = new ArrayList<SJctrError>(targetList.size());
        // One error slot per selected row, index-aligned with targetList; error -1 marks a valid
        // row, and checkSelectedData overwrites func, module and error in place for rows that
        // fail. Example: with three rows where only the second LUN path is missing, slots 0 and 2
        // stay at -1 and slot 1 gets the lun-path error.
        for (int errpos = 0; errpos < targetList.size(); errpos++) {
            SJctrError oneError = new SJctrError(0, 0, -1);
            errList.add(oneError);
        }

        // Returns false only for per-row failures; problems with the request as a whole are thrown
        // inside the check and never reach the dialog below.
        boolean checkResult = this.checkSelectedData(wizard, targetList, errList);
        if (!checkResult) {

            // Display error data if check is failed.
            SJctrError firstError = null;
            ArrayList<SJctrErrorColumnData> newErrList = new ArrayList<SJctrErrorColumnData>();
            // The error table is built from the failing rows only, each paired with its row key;
            // the first failing row's error becomes the exception thrown.
            for (int errpos = 0; errpos < errList.size(); errpos++) {

                // Display only errors.
                SJctrError errElement = errList.get(errpos);
                if (errElement.getError() != -1) {

                    // Create error-object.
                    SJctrErrorColumnData errData = new SJctrErrorColumnData((Comparable<?>) targetList.get(errpos), errElement);
                    newErrList.add(errData);
                    if (firstError == null) {
                        firstError = errElement;
                    }
                }
            }

            // Error window data.
            SJctrTableDataModel parentTbl = (SJctrTableDataModel) parentDC.getDataObjectModel(KEY_TABLE);
            // The error dialog is created from the parent window and filled with the parent's
            // COM_TABLE model plus the failing rows.
            SJctrRelatedDispDataObject rel = parentDC.createDialog(SJctrErrorDataController.class, null);
            SJctrErrorDataController errDc = (SJctrErrorDataController) parentDC.getOwner().getDataController(rel);
            errDc.setParameter(parentTbl, newErrList);
            // throw exception.
            SJcException exp = firstError.createException();
            // Attaching the dialog to the exception lets the caller show the per-row error table
            // with the message; throwing keeps the wizard from reaching the confirm step.
            exp.setErrDisp(rel);
            throw exp;
        }

        // Create confirmation data.
        SJctrRelHostReserveConfirmData confirmData = createConfirmData(wizard, targetList);
        // This line is only reached when every row passed; one confirmation object covers all
        // selected rows and is wrapped in a one-element list.
        List<SJctrRelHostReserveConfirmData> confirmDataList = new ArrayList<SJctrRelHostReserveConfirmData>();
        confirmDataList.add(confirmData);

        // Set confirmation data.
        wizard.putCache(SJctrRelHostReserveConfirmData.class, confirmDataList);

        // Get controller for re-initialized model values.
        SJctrUserController uc = wizard.getOwner();

        // Create related window.
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);

        // Create application parameters.
        SJctrRelHostReserveAC ac = new SJctrRelHostReserveAC();

        // The wizard window controller is looked up through the owner's related display data for
        // SJctrWizardWindowDC.
        SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
        SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);

        // Set application parameters.
        confirmData = confirmDataList.get(0);
        // The apply list is the key list that createConfirmData sorted, so the apply parameters
        // see rows in the key's natural order rather than the order of selection.
        List<SJctrPortLunTableKey> portLunTblKeyList = confirmData.getTargetPortLunList();
        ac.setApplyList(portLunTblKeyList);

        // Registers the apply parameters with the related display data of the confirm window,
        // SJctrRelHostReserveConfirmDC.
        wizard.addConfirmData(ac, related);

        // Local Mode
        if (uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost()) {
            // This is the only place the flag is set; getPassId reads it afterwards, and nothing
            // in this class resets it.
            needPasword = true;
        }

    }

    /**
     * SJmoPortLunDetail Comparator.
     */
    static final SJctrPortLunDetailComparator PORTLUN_COMP = new SJctrPortLunDetailComparator();

    /**
     * <pre>
     * Check the selected data.
     * </pre>
     * @param wizard
     * @param targetList
     * @param errList
     * @return
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public boolean checkSelectedData(SJctrWizardWindowDC wizard, List<Object> targetList, List<SJctrError> errList) {

        // Stays true unless a row-level check fails; every other failure throws instead.
        boolean result = true;

        // Verify the size of the array
        if (targetList == null || targetList.size() == 0) {
            // Logical error
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }

        // Verify each data of targetList.
        for (int i = 0; i < targetList.size(); i++) {
            // Each row must carry both port LUN info and detail; a missing one throws at once with
            // the invalid-data error rather than marking just that row.
            SJctrPortLunTableKey portLunTableKey = (SJctrPortLunTableKey) targetList.get(i);

            SJmoPortLunInfo portLunInfo = portLunTableKey.getPortLunInfo();
            SJmoPortLunDetail portLunDetail = portLunTableKey.getPortLunDetail();
            // Verify the result of the getPortLUN information.
            if (portLunInfo == null || portLunDetail == null) {
                // Logical error
                SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
                SJcException exp = err.createException();
                throw exp;
            }
        }
        // Obtain port host group list and port ISCSI target info list from the cache.
        List<?> moPortHGInfoList = (List<?>) wizard.getCache(SJmoGetPortHostGroupInfo.class);
        List<?> moPortITInfoList = (List<?>) wizard.getCache(SJmoGetPortIscsiTargetInfo.class);

        // Verify the result of the port host group list.
        if ( (moPortHGInfoList == null || moPortHGInfoList.size() == 0) &&
             (moPortITInfoList == null || moPortITInfoList.size() == 0) ) {
            // Software error
            SJctrLogUty.warn(getClass().getSimpleName(), "checkSelectedData", "SJmoGetPortHostGroupInfo Not Found in the Cache.");
            // The warning text names only the host group cache, although this branch is reached
            // only when both caches are missing or empty.
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }

        // Verify the result of the RSG information.
        List<?> moAllRsgList = (List<?>)wizard.getCache(SJmoGetRSGgetAllRsgs.class);
        // A missing or empty resource group cache throws, because every scope check below depends
        // on it.
        if (moAllRsgList == null || moAllRsgList.size() == 0) {
            // Software error
            SJctrError oneError = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = oneError.createException();
            throw exp;
        }
        // Only the first element of the cached RSG result is used; this one helper serves all
        // later host group and LDEV scope checks.
        SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(wizard.getOwner(), (SJmoRSGgetAllRsgs)moAllRsgList.get(0));

        // Obtain port LUN list from the cache.
        List<?> moPortLunInfoList = (List<?>) wizard.getCache(SJmoGetPortLunInfo.class);
        // The port LUN cache must be present and non-empty before the LunData block searches it.
        if (moPortLunInfoList == null || moPortLunInfoList.size() == 0) {
            // Software error
            SJctrLogUty.warn(getClass().getSimpleName(), "checkSelectedData", "SJmoGetPortLunInfo Not Found in the Cache.");
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }

        // Verify the target data.
        SJctrPortLunTableKey portLunTableKey = (SJctrPortLunTableKey) targetList.get(0);
        SJmoPortLunDetail portLunDetail = portLunTableKey.getPortLunDetail();
        short sPort = portLunDetail.getSPort();
        short sHG = portLunDetail.getSHostGroup();

        // Check if port exist.
        PortData:
        {
            SJmoPortIndex portIndex = new SJmoPortIndex();
            portIndex.setSPort(sPort);
            int searchIdx = -1;
            // Retrieve the first and last position of the specified group from port host group info list.
            if (moPortHGInfoList != null && moPortHGInfoList.size() > 0) {
                // binarySearch needs the cached list sorted in the order its elements compare
                // against SJmoPortIndex; a miss returns a negative value, -(insertion point) - 1.
                searchIdx = Collections.binarySearch((List)moPortHGInfoList, portIndex);
            }

            // if searchIdx < 0 ,maybe the port is iSCSI.
            boolean iscsiFlg = false;
            // A miss in the host group list, or an empty list where searchIdx stays -1, falls
            // through to the iSCSI list. Example: port 3 absent from the host group entries but
            // present in the iSCSI entries sets iscsiFlg and leaves searchIdx at its iSCSI
            // position.
            if (searchIdx < 0 && moPortITInfoList != null && moPortITInfoList.size() > 0) {
                searchIdx = Collections.binarySearch((List)moPortITInfoList, portIndex);
                iscsiFlg = true;
            }

            // A negative value here means the port was found in neither list.
            if (searchIdx < 0) {
                // Parameter error
                SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4);
                SJcException exp = err.createException();
                throw exp;
            }

            if (!iscsiFlg) {
                // Check if host group exist.
                SJmoPortHostGroupInfo oneModelPt = (SJmoPortHostGroupInfo) moPortHGInfoList.get(searchIdx);
                ArrayList<SJmoHostGroupInfo> hgArray = oneModelPt.getAlPortHostGroup();
                SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
                hgIndex.setSPort(sPort);
                hgIndex.setSHostGroup(sHG);
                // searchIdx is reused for the host group search inside the port's host group
                // array; only its sign is used after this.
                searchIdx = Collections.binarySearch((List)hgArray, hgIndex);
                if (searchIdx < 0) {
                    // Parameter error
                    SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_HG_NOT_EXIST_LEVEL4);
                    SJcException exp = err.createException();
                    throw exp;
                }
                //Check if host group belongs to the RSG.
                boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                if (!rsgFlg) {
                    // Parameter error
                    SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_HG_RSG_INVALID_LEVEL4);
                    SJcException exp = err.createException();
                    throw exp;
                }
                boolean sysRsgFlg = rsgUtil.isSelRscHgInSysRsg(hgIndex);
                if (sysRsgFlg) {
                    // set error infomation and throw the exception. Logical Error
                    SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_SysRSG_HG);
                    SJcException exp = err.createException();
                    throw exp;
                }
            } else {
                // Check if target exist.
                SJmoPortIscsiTargetInfo oneModelPt = (SJmoPortIscsiTargetInfo)moPortITInfoList.get(searchIdx);
                ArrayList<SJmoIscsiTargetInfo> itArray = oneModelPt.getAlPortIscsiTarget();
                SJmoIscsiTargetIndex itIndex = new SJmoIscsiTargetIndex();
                itIndex.setSPort(sPort);
                itIndex.setSIscsiTarget(sHG);
                searchIdx = Collections.binarySearch((List)itArray, itIndex);
                if (searchIdx < 0) {
                    // Parameter error
                    SJctrError err = new SJctrError(10, 22, 206521);
                    SJcException exp = err.createException();
                    throw exp;
                }
                //Check if target belongs to the RSG.
                SJmoHostGroupIndex hgIndex = new SJmoHostGroupIndex();
                hgIndex.setSPort(sPort);
                hgIndex.setSHostGroup(sHG);
                boolean rsgFlg = SJctrPortUtility.isRsgHostGroupIndex(hgIndex, rsgUtil);
                if (!rsgFlg) {
                    // Parameter error
                    SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_HG_RSG_INVALID_LEVEL4);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
        }

        // Check if lunPath belongs to the Port.
        LunData:
        {
            SJmoPortIndex portIndex = new SJmoPortIndex();
            portIndex.setSPort(sPort);
            // The port must also appear in the port LUN list, searched with a new port index key.
            int searchIdx = Collections.binarySearch((List)moPortLunInfoList, portIndex);
            if (searchIdx < 0) {
                // Parameter error
                SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_PORT_NOT_EXIST_LEVEL4);
                SJcException exp = err.createException();
                throw exp;
            }

            SJmoPortLunInfo moPortLunInfo = (SJmoPortLunInfo) moPortLunInfoList.get(searchIdx);
            // The port's LUN details are sorted in place with PORTLUN_COMP right after this,
            // because binarySearch must use the same comparator the list was sorted by.
            List<SJmoPortLunDetail> moPortLunDtlList = moPortLunInfo.getAlPortLun();
            // Sort the list by means of Comparator.
            Collections.sort(moPortLunDtlList, PORTLUN_COMP);

            // Check each LUN path and its LDEV.
            for (int errpos = 0; errpos < targetList.size(); errpos++) {
                // The loop covers every selected row, including the first; errpos keeps each row
                // and its error slot aligned.
                portLunTableKey = (SJctrPortLunTableKey) targetList.get(errpos);
                portLunDetail = portLunTableKey.getPortLunDetail();

                // Seek lunPath
                searchIdx = Collections.binarySearch((List)moPortLunDtlList, portLunTableKey.getPortLunDetail(), PORTLUN_COMP);
                if (searchIdx < 0) {
                    result = false;

                    // A failed row is marked and skipped with continue, so each row records only
                    // its first failing check, in the order lun path, LDEV scope, system resource
                    // group.
                    SJctrError errElement = errList.get(errpos);
                    errElement.setFunc(10);
                    errElement.setModule(22);
                    errElement.setError(HOSTRSV_ERR_LUNPATH_NOT_EXIST_LEVEL4);
                    continue;
                }

                //Check if LDEV belongs to the RSG.
                SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                ldevIndex.setSLdkc(portLunDetail.getSLDKC());
                ldevIndex.setSCu(portLunDetail.getSCU());
                ldevIndex.setSLdev(portLunDetail.getSLDEV());
                // The LDEV key is built from the LDKC, CU and LDEV numbers in the row's detail;
                // rsgUtil maps it to a resource group id, which chkResourceGroup then tests.
                int rsgId = rsgUtil.getRsgId(ldevIndex);

                boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId, rsgUtil);
                if (!rsgFlg) {
                    result = false;

                    SJctrError errElement = errList.get(errpos);
                    errElement.setFunc(10);
                    errElement.setModule(22);
                    errElement.setError(HOSTRSV_ERR_LDEV_RSG_INVALID_LEVEL7);
                    continue;
                }
                // Even an LDEV inside the user's scope is rejected when it sits in the system
                // resource group.
                boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(ldevIndex);
                if (sysRsgFlg) {
                    result = false;

                    SJctrError errElement = errList.get(errpos);
                    errElement.setFunc(10);
                    errElement.setModule(22);
                    errElement.setError(HOSTRSV_ERR_SysRSG_LDEV);
                    continue;
                }
            }
        }

        // false means at least one slot in errList now holds a real error code.
        return result;

    }

    /**
     * <pre>
     * Create confirmation data.
     * </pre>
     * @param wizard
     * @param targetList
     * @return
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private SJctrRelHostReserveConfirmData createConfirmData(SJctrWizardWindowDC wizard, List<Object> targetList) {
        // Builds five lists, one entry per selected row, then sorts them before handing them to
        // the confirm data.
        SJctrRelHostReserveConfirmData confirmData = new SJctrRelHostReserveConfirmData();

        // Create search key list.
        List<SJctrPortLunTableKey> portLunTblKeyList = new ArrayList<SJctrPortLunTableKey>(targetList.size());
        List<SJmoPortDetail> portDetailList = new ArrayList<SJmoPortDetail>(targetList.size());
        List<SJmoLdevDetail> ldevDetailList = new ArrayList<SJmoLdevDetail>(targetList.size());
        List<SJmoLdevNicknameInfo> ldevNickInfoList = new ArrayList<SJmoLdevNicknameInfo>(targetList.size());
        List<LUNMgetHostReserved> hostReserveList = new ArrayList<LUNMgetHostReserved>(targetList.size());

        // Obtain search key.
        SJctrPortLunTableKey tblKey = (SJctrPortLunTableKey) targetList.get(0);
        // The port comes from the first row's port LUN info and the host group from its detail;
        // that host group is written into every row's host-reserved entry.
        short sPort = tblKey.getPortLunInfo().getSPort();
        short sHG = tblKey.getPortLunDetail().getSHostGroup();

        // Obtain cache.
        List<?> moPortDtlList = (List<?>) wizard.getCache(SJmoGetPortDetail.class);
        // The port, LDEV and LDEV nickname caches must each be present and non-empty; a missing
        // one logs a warning and throws the invalid-data error.
        if (moPortDtlList == null || moPortDtlList.size() == 0) {
            // Software error
            SJctrLogUty.warn(getClass().getSimpleName(), "createConfirmData", "SJmoPortDetail Not Found in the Cache.");
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }
        List<?> moLdevDtlList = (List<?>) wizard.getCache(SJmoGetLdevDetail.class);
        if (moLdevDtlList == null || moLdevDtlList.size() == 0) {
            // Software error
            SJctrLogUty.warn(getClass().getSimpleName(), "createConfirmData", "SJmoLdevDetail Not Found in the Cache.");
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }
        List<?> moLdevNickList = (List<?>) wizard.getCache(SJmoGetLdevNicknameInfo.class);
        if (moLdevNickList == null || moLdevNickList.size() == 0) {
            // Software error
            SJctrLogUty.warn(getClass().getSimpleName(), "createConfirmData", "SJmoLdevNicknameInfo Not Found in the Cache.");
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }

        // Seek search key of port detail
        SJmoPortIndex portIndex = new SJmoPortIndex();
        portIndex.setSPort(sPort);
        // The search result is used directly as a list index; the one port detail found here is
        // added once per row below.
        int index = Collections.binarySearch((List)moPortDtlList, portIndex);
        SJmoPortDetail moPortDtl = (SJmoPortDetail) moPortDtlList.get(index);

        // Get Host-Reserved LUN list.
        SJctrHostReserveDC parentDc = (SJctrHostReserveDC) wizard.getParentDC();
        // The parent window supplies the host-reserved entries for the first row's key; null
        // aborts with the invalid-data error, while an empty list leaves every row's lHostReserved
        // as constructed.
        List<LUNMgetHostReserved> getHostReservedLunList = parentDc.getHostReservedList(tblKey);
        if (getHostReservedLunList == null) {
            // Software error
            SJctrLogUty.warn(getClass().getSimpleName(), "createConfirmData", "Getting Host-Reserved info failed.");
            SJctrError err = new SJctrError(10, 22, HOSTRSV_ERR_INVALID_DATA_LEVEL4);
            SJcException exp = err.createException();
            throw exp;
        }

        // Seek search key.
        for (int i = 0; i < targetList.size(); i++) {
            // Obtain search key.
            tblKey = (SJctrPortLunTableKey) targetList.get(i);

            // Seek LDEV info
            SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
            ldevIndex.setSLdkc(tblKey.getPortLunDetail().getSLDKC());
            ldevIndex.setSCu(tblKey.getPortLunDetail().getSCU());
            ldevIndex.setSLdev(tblKey.getPortLunDetail().getSLDEV());
            // The detail and nickname lists are each searched with the same LDEV index, and each
            // result is used directly as an index into its list.
            index = Collections.binarySearch((List)moLdevDtlList, ldevIndex);
            SJmoLdevDetail moLdevDtl = (SJmoLdevDetail)moLdevDtlList.get(index);
            index = Collections.binarySearch((List)moLdevNickList, ldevIndex);
            SJmoLdevNicknameInfo moLdevNickInfo = (SJmoLdevNicknameInfo)moLdevNickList.get(index);

            // Retrieve Host-Reserved.
            short sLun = tblKey.getPortLunDetail().getSLUN();
            // The new entry carries the first row's host group and this row's LUN; lHostReserved
            // is copied from the first parent entry with the same LUN, or keeps its constructed
            // value. Example: for LUN 4 with parent entries for LUNs 2 and 4, the LUN 4 entry's
            // value is copied and the loop stops.
            LUNMgetHostReserved hstRsv = new LUNMgetHostReserved();
            hstRsv.sHostGroupId = sHG;
            hstRsv.sLun = sLun;
            for (int j = 0; j < getHostReservedLunList.size(); j++) {
                if (getHostReservedLunList.get(j).getSLUN() == sLun) {
                    hstRsv.lHostReserved = getHostReservedLunList.get(j).lHostReserved;
                    break;
                }
            }

            // Set search key.
            portLunTblKeyList.add(tblKey);
            // The same port detail object is appended once per row, so this list holds repeated
            // references.
            portDetailList.add(moPortDtl);
            ldevDetailList.add(moLdevDtl);
            ldevNickInfoList.add(moLdevNickInfo);
            hostReserveList.add(hstRsv);
        }

        // Sort search key and set them.
        Collections.sort(portLunTblKeyList);
        Collections.sort(portDetailList);
        Collections.sort(ldevDetailList);
        Collections.sort(ldevNickInfoList);
        Collections.sort(hostReserveList);

        // Set search key to confirm data.
        confirmData.setTargetPortLunList(portLunTblKeyList);
        confirmData.setPortDetailList(portDetailList);
        confirmData.setLdevDetailList(ldevDetailList);
        confirmData.setLdevNickInfoList(ldevNickInfoList);
        confirmData.setHostReserveList(hostReserveList);

        return confirmData;
    }

    /** 
     * <pre>
     * MO get model values to acquire it during initialization of Sub Wizard 
     * constructor.
     * </pre>
     * @return Set<SJctrGetDirectWrapper>
     */
     @Override
     public Set<SJctrGetDirectWrapper> getModelDirect() {
         // Seven requests, each with a null range and no filter terms; their kind classes match
         // the cache keys read in checkSelectedData and createConfirmData.
         Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
         {
             SJmoGetKind_IF kind = new SJmoGetPortHostGroupInfo();
             SJmoGetRange_IF range = null;
             List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range,filterList);
             set.add(new SJctrGetDirectWrapper(direct));
         }
         {
             SJmoGetKind_IF kind    = new SJmoGetRSGgetAllRsgs();
             SJmoGetRange_IF range  = null;
             // Collections.emptyList gives an immutable empty list, while the other requests pass
             // new, empty mutable lists.
             List<SJmoSearchTerm_IF> filterList  = Collections.emptyList();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
             set.add(new SJctrGetDirectWrapper(direct));
         }
         {
             SJmoGetKind_IF kind = new SJmoGetPortLunInfo();
             SJmoGetRange_IF range = null;
             List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range,filterList);

             set.add(new SJctrGetDirectWrapper(direct));
         }
         {
             SJmoGetKind_IF kind = new SJmoGetPortDetail();
             SJmoGetRange_IF range = null;
             List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range,filterList);

             set.add(new SJctrGetDirectWrapper(direct));
         }
         {
             SJmoGetKind_IF kind = new SJmoGetLdevDetail();
             SJmoGetRange_IF range = null;
             List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range,filterList);

             set.add(new SJctrGetDirectWrapper(direct));
         }
         {
             SJmoGetKind_IF kind = new SJmoGetLdevNicknameInfo();
             SJmoGetRange_IF range = null;
             List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range,filterList);

             set.add(new SJctrGetDirectWrapper(direct));
         }
         {
             SJmoGetKind_IF kind = new SJmoGetPortIscsiTargetInfo();
             SJmoGetRange_IF range = null;
             List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
             SJmoGetDirect direct = new SJmoGetDirect(kind, range,filterList);

             set.add(new SJctrGetDirectWrapper(direct));
         }
         return set;
     }

    /**
     * <pre>
     * Whether a password has to be input.
     * </pre>
     */
    private boolean needPasword = false;

    /** Release host reserve special password ID */
    private String REL_HOST_RESERVE = "PASS_IDS_LUNM_FORCERST";

    /**
     * <pre>
     * When return "null", no password input.
     * When return other value, need password input.
     * </pre>
     * @return Other String or null value.
     */
    @Override
    public String getPassId() {

        // The base class value is kept unless constructConfirmData set needPasword in local-host
        // mode; in that case it is replaced by the guidance text for REL_HOST_RESERVE, and a
        // non-null result means a password must be entered.
        String passId = super.getPassId();

        if(needPasword){
            passId = getComUtility().getGuidance("COMMON", REL_HOST_RESERVE);
        }

        return passId;
    }


}
