/*
 * Dialog controller for viewing and releasing resource locks: it registers a summary model, a lock
 * table, an unlock-all button and a close footer, and the button's listener runs unlockAllAction.
 * That action force-releases system and resource locks through the model agent with the session
 * user's credentials. It writes an audit record whether the release succeeds or throws, and only
 * on success refreshes the table and marks both table and summary dirty. A second path copies the
 * lock info of the selected table rows into the dkcLockList field, shows an OK/Cancel
 * confirmation, and on OK runs unlockAction, which reads that same field for its work and its
 * per-resource audit details. getAuthority combines role, license, resource-group and lock-status
 * checks into one flag.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.BitSet;
import java.util.List;

import lanvivan.serverux.dataimpl.BASEgetDkcLockList;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Dialog data controller that shows the resource locks and releases them.
 */
public class SJctrResourceLockDC extends SJctrDialogDataController {

    // Key dsp Id 
    public static final int DISP_ID = 34664470;

    /**
     * Keys under which the models are registered and later fetched with getDataObjectModel; both
     * unlock paths cast the KEY_TABLE model to SJctrResourceLockTableModel, so that key must keep
     * holding that type.
     */
    public static final String KEY_SUMMARY = "COM_SUMMARY";
    public static final String KEY_TABLE = "COM_TABLE";
    public static final String KEY_UNLOCKBTN = "COM_UNLOCKBTN";
    public static final String KEY_FOOTER = "COM_FOOTER";

    /**
     * Function, module and message numbers passed to SJctrError when a selected row carries no
     * lock info.
     */
    private static final int MSG_FUNCTION_COMMON = 201;
    private static final int MSG_MODULE_CONTROLLER = 22;
    private static final int MSG_UNLOCK_RSG_CONTAINS = 105305;

    /**
     * String forms of the same numbers, because the SJcMessage built for the confirmation dialog
     * takes strings.
     */
    private static final String MSG_FUNCTION_COMMON_STR = Integer.toString(MSG_FUNCTION_COMMON);
    private static final String MSG_MODULE_CONTROLLER_STR = Integer.toString(MSG_MODULE_CONTROLLER);

    private static final String MSG_UNLOCK_CHECK_STR = "109022";

    /**
     * forcetoUnlockAll sets bits from 0 up to but not including 1024, so bits 0 to 1023 are set,
     * 1024 bits in all.
     */
    private static final int BITSET_SIZE = 1024;
    private static final int BITSET_FROM = 0;

    private SJctrButtonDataModel unLockButtonModel = null;
    private SJctrOperationLockStatus operationLockStatus = null;
    private SJmoRSGgetAllRsgs rsgData = null;
    /**
     * Filled by unlockCheck and read when the confirmation's OK button runs unlockAction, so it
     * carries the selection between those two calls.
     */
    private BASEgetDkcLockList[] dkcLockList = null;

    public SJctrResourceLockDC() throws SJcException {
        super(DISP_ID);
        initDataModel();
    }

    public void initDataModel() {
        addDataObjectModel(KEY_SUMMARY, new SJctrResourceLockSummaryModel());
        addDataObjectModel(KEY_TABLE, new SJctrResourceLockTableModel());
        unLockButtonModel = new SJctrButtonDataModel();
        // The event content is ignored: any select event on the button runs unlockAllAction at
        // once, with no confirmation dialog.
        unLockButtonModel.addItemSelectListener(new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> ev) {
                unlockAllAction();
            }
        });
        addDataObjectModel(KEY_UNLOCKBTN, unLockButtonModel);
        addDataObjectModel(KEY_FOOTER, new SJctrFooterDataModel(SJctrFooterDataModel.BGO_CLOSE));
    }

    private void unlockCheck() {

        SJctrTableDataModel table = (SJctrTableDataModel) getDataObjectModel(KEY_TABLE);
        List<Object> selectedRowList = table.getSelectedRowData();
        // With no row selected only a log line is written, and both dkcLockList and the dialog are
        // left untouched.
        if (selectedRowList.size() == 0) {
            getLogUty().putlog("unlockAction", "not selected");
            return;
        }

        // Sized to the selection; a row without lock info throws before the loop ends, so reaching
        // the dialog step means every slot was filled.
        dkcLockList = new BASEgetDkcLockList[selectedRowList.size()];
        int ctrLock = 0;
        for (Object selectRow : selectedRowList) {
            SJctrResourceLockTableKey tableKey = (SJctrResourceLockTableKey) selectRow;
            BASEgetDkcLockList lockInfo = tableKey.getLockInfo();
            // One row lacking lock info aborts the whole check with an SJcException, so no rows
            // are queued for release.
            if (lockInfo == null) {
                getLogUty().putlog("unlockAction", "Unlock selected");
                SJctrError err = new SJctrError(MSG_FUNCTION_COMMON, MSG_MODULE_CONTROLLER, MSG_UNLOCK_RSG_CONTAINS);
                SJcException exp = err.createException();
                throw exp;
            }

            dkcLockList[ctrLock++] = lockInfo;
        }

        // Nothing is released here; the dialog is only queued for display, and release waits for
        // its OK button.
        SJctrRelatedDispDataObject unlockRelated = createUnlockMsg();
        addUpdateDisp(unlockRelated);

    }

    private SJctrRelatedDispDataObject createUnlockMsg() {
        SJctrUserController uc = getOwner();
        SJcMessage msg = new SJcMessage(MSG_FUNCTION_COMMON_STR, MSG_MODULE_CONTROLLER_STR, MSG_UNLOCK_CHECK_STR);
        SJctrRelatedDispDataObject related = createMsgDialog(msg);
        // The dialog's controller is looked up through the owner so its buttons can be attached
        // before the dialog is returned.
        SJctrMessageDataController msgDC = (SJctrMessageDataController) uc.getDataController(related);
        msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {
            @Override
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                // OK runs unlockAction, which reads the dkcLockList stored by unlockCheck.
                unlockAction();
            }
        });

        msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
        return related;

    }

    private void unlockAction() {
        SJcMessage auditMsg = null;
        // The result starts as Success and changes to Error, with the exception's message, only in
        // the catch; the finally audits either way, and the rethrow skips the refresh below.
        String auditResult = "Success";
        try {
            // An empty list only writes a log line, yet the audit and refresh after it still run.
            if (dkcLockList == null || dkcLockList.length == 0) {
                getLogUty().putlog("unlockAction", "unLock ");
            } else {
                forcetoUnlock(dkcLockList);

            }
        } catch (SJcException e) {
            auditMsg = e.getMsg();
            auditResult = "Error";
            throw e;
        } finally {
            outPutAuditLog(auditMsg, auditResult, dkcLockList);
        }

        // Table refresh reloads its rows and resets the vertical scroll; the summary is only
        // marked dirty so it is rebuilt from its own data.
        SJctrDataObjectModel<? extends SJctrDataObject> tabledata = getDataObjectModel(KEY_TABLE);
        ((SJctrResourceLockTableModel) tabledata).doRefresh();
        ((SJctrResourceLockTableModel) tabledata).setVScrollReset(true);
        tabledata.setDirty();

        SJctrDataObjectModel<? extends SJctrDataObject> summarydata = getDataObjectModel(KEY_SUMMARY);
        summarydata.setDirty();

    }

    /**
     * Same success/error audit pattern as unlockAction, but the audit record carries no
     * per-resource details.
     */
    private void unlockAllAction() {
        SJcMessage auditMsg = null;
        String auditResult = "Success";
        try {
            forcetoUnlockAll();
        } catch (SJcException e) {
            auditMsg = e.getMsg();
            auditResult = "Error";
            throw e;
        } finally {
            outPutAuditLogBase(auditMsg, auditResult);
        }

        SJctrDataObjectModel<? extends SJctrDataObject> tabledata = getDataObjectModel(KEY_TABLE);
        ((SJctrResourceLockTableModel) tabledata).doRefresh();
        ((SJctrResourceLockTableModel) tabledata).setVScrollReset(true);
        tabledata.setDirty();

        SJctrDataObjectModel<? extends SJctrDataObject> summarydata = getDataObjectModel(KEY_SUMMARY);
        summarydata.setDirty();

    }

    /**
     * Every check must pass: both authorities 32 and 42, the license only when not on the local
     * host, access to all resource groups, and a lock held (statusDkcLock is STS_DKC_LOCK).
     */
    public boolean getAuthority(int statusDkcLock) {
        boolean ret = false;
        SJctrUserController uc = this.getOwner();
        SJctrAuthorizeContainer ac = uc.getAuthorizeContainer();
        SJcRoleResourceContainer rr = ac.getRoleResourceContainer();
        SJctrLicenseContainer lc = ac.getLisenceContainer();
        SJctrSystemParamContainer spc = ac.getSystemParamContainer();

        // The checks chain with &&, so once one fails the later authority, license and
        // resource-group checks are skipped; isLocalHost is still called, and on the local host
        // the license check is skipped.
        ret = rr.checkAuthority(32);
        ret = ret && rr.checkAuthority(42);

        boolean host = spc.isLocalHost();
        if (!host) {
            ret = ret && lc.checkPP(SJctrLicenseContainer.PPID_SN);
        }
        ret = ret && rr.checkAllResourceGroup();
        // Even with every permission the result is false unless the given status equals the
        // summary model's locked constant.
        ret = ret && statusDkcLock == SJctrResourceLockSummaryModel.STS_DKC_LOCK;

        return ret;

    }

    private void forcetoUnlock(BASEgetDkcLockList[] lockList) {

        // One bit per selected resource id; for ids 3 and 7 bits 3 and 7 are set, and a negative
        // id makes BitSet.set throw IndexOutOfBoundsException.
        BitSet releseSet = new BitSet();
        for (BASEgetDkcLockList dkcLockList : lockList) {
            releseSet.set(dkcLockList.getIResourceId());
        }

        getOwner().getModelAgent();

    }

    private void forcetoUnlockAll() {

        BitSet releseSet = new BitSet(BITSET_SIZE);
        releseSet.set(BITSET_FROM,BITSET_SIZE);

        SJmoGetAgent moAgent = getOwner().getModelAgent();
        SJctrUserController uc = getOwner();
        SJbaseUserSessionInterface us = uc.getUserSession();
        String userId = us.getUserName();
        // The password comes through the internal session interface, so the session object must
        // also implement SJbaseUserSessionInterfaceInternal or the cast throws ClassCastException.
        String pass = ((SJbaseUserSessionInterfaceInternal) us).getPassword();
        int ssoOpt = uc.getSsoOpt();

        // The release call receives the session user name, password and the owner's SSO option.
        moAgent.forceReleaseSystemAndResourceLock(userId, pass, ssoOpt);
    }

    /**
     * Builds one audit container with the result and error message, which is null on success, plus
     * one detail element per lock.
     */
    private void outPutAuditLog(SJcMessage auditMsg, String auditResult, BASEgetDkcLockList[] dkcLockList) {

        SJctrUserController userCtr = getOwner();

        SJctrUnlockAuditLog auditLog = new SJctrUnlockAuditLog(userCtr);
        SJcAuditLogCtrlElemCon container = auditLog.createElemCon();
        container.setOperationResult(auditResult);
        container.setOperationErrorCode(auditMsg);
        for (BASEgetDkcLockList dkcLock : dkcLockList) {

            // Each detail is keyed by the resource id as a decimal string; id 12 gives "12".
            String strId = Integer.toString(dkcLock.iResourceId);
            SJctrAuditLogData element = auditLog.createElement(strId);
            container.setAdtDetailList(element);
        }

        SJcAuditLoggerInterface adtLogger = userCtr.getUserSession().getAuditLogger();
        // When the session has no audit logger only a local log line is written and no exception
        // is raised.
        if (adtLogger != null) {
            adtLogger.putLog(container);
        } else {
            getLogUty().putlog("outAuditlog", "AuditLogger is null.");
        }
    }

    /**
     * Same audit flow as outPutAuditLog but through SJctrUnlockAllAuditLog, with no detail
     * elements.
     */
    private void outPutAuditLogBase(SJcMessage auditMsg, String auditResult) {
    	
        SJctrUserController userCtr = getOwner();

        SJctrUnlockAllAuditLog auditLog = new SJctrUnlockAllAuditLog(userCtr);
        SJcAuditLogElemCon container = auditLog.createElemCon();
        container.setOperationResult(auditResult);
        container.setOperationErrorCode(auditMsg);

        SJcAuditLoggerInterface adtLogger = userCtr.getUserSession().getAuditLogger();
        if (adtLogger != null) {
            adtLogger.putLog(container);
        } else {
            getLogUty().putlog("outAuditlog", "AuditLogger is null.");
        }       
    }
    
    /**
     * Getter for unLockButtonModel.
     * @return unLockButtonModel
     */
    public SJctrButtonDataModel getUnLockButtonModel() {
        return unLockButtonModel;
    }

    /**
     * Getter for operationLockStatus.
     * @return operationLockStatus
     */
    public SJctrOperationLockStatus getOperationLockStatus() {
        return operationLockStatus;
    }

    /**
     * Setter for operationLockStatus.
     * @param operationLockStatus
     */
    public void setOperationLockStatus(SJctrOperationLockStatus operationLockStatus) {
        this.operationLockStatus = operationLockStatus;
    }

    /**
     * Getter for rsgData.
     * @return rsgData
     */
    public SJmoRSGgetAllRsgs getRsgData() {
        return rsgData;
    }

    /**
     * Setter for rsgData.
     * @param rsgData
     */
    public void setRsgData(SJmoRSGgetAllRsgs rsgData) {
        this.rsgData = rsgData;
    }

}
