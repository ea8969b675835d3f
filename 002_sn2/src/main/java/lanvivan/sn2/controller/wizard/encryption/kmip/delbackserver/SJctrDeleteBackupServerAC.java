/*
 * Deletes the chosen backup keys from the KMS server and writes an audit log of the result.
 * Callers must set the task data through setWizardSetData and the audit log through setAdtLog
 * before applyStart runs. applyStart optionally clears the succeeded flag first, then asks the
 * server to delete every UUID. On an exception it builds one failure entry per UUID carrying the
 * same message. It then stores the entries in the confirm data, picks an overall result through
 * setApplyResult, writes the audit log and reports that result with setError.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import com.elbelio.lanvivan.data.SanDataException;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;

/**
 * Delete backup key server controller
 */
public class SJctrDeleteBackupServerAC extends SJctrApplyController implements SJctrEncryptionKeyDef {

    /** serialVersionUUID */
    private static final long serialVersionUID = 7324552140215026716L;

    /**
     * Task information
     */
    public SJctrDeleteBackupServerConfirmData confirmData;

    /**
     * Must be set through setAdtLog before applyStart, because createAuditLog dereferences it.
     */
    private SJctrEncryptionAuditLog adtLog;

    /**
     * Stays null until setApplyResult has run, so getResultData returns null before the first
     * apply.
     */
    private List<SJctrError> resultData = null;

    /**
     * Overall result, starting as an all-zero error; it keeps that value when the confirm data's
     * error list is empty.
     */
    private SJctrError result = new SJctrError(0, 0, 0);
    private SJctrError succeededResult = new SJctrError(0, 0, 0);
    /**
     * When true, applyStart clears the succeeded flag on the server before it deletes anything.
     */
    private boolean selectNewUuidState;

    /**
     * Constructor
     */
    public SJctrDeleteBackupServerAC(boolean selectNewUuid) {
        this.selectNewUuidState = selectNewUuid;
    }

    /** getSetList */
    @Override
    public ArrayList<?> getSetList() {
        // Holds exactly one element, the confirm data, which applyStart reads back from index 0.
        ArrayList<Object> rtn = new ArrayList<Object>();
        rtn.add(confirmData);
        return rtn;
    }

    /** 
     * Sets the information for AuditLog output.
     * @param adtLog The information for AuditLog output.
     */
    public void setAdtLog(SJctrDeleteBackupServerAuditLog adtLog) {
        this.adtLog = adtLog;
    }

    /**
     * getLeadTime
     */
    @Override
    public int getLeadTime() {
        int iSize_1;
        int iSize_2;
        int leadTime;
        int backupSuccessFlugSetTime;
        // Uses integer division throughout, and confirmData must already be set. For 100 UUIDs:
        // (100 - 50) / 30 * 15 = 15, then 15 + 100 / 30 + 5 = 23, plus 2 gives 25. For 10 UUIDs: 0
        // + 0 + 5 + 2 = 7.
        iSize_1 = confirmData.getUuidList().size();
        iSize_2 = ((iSize_1) - iSize_1 / 2) / 30 * 15;
        leadTime = iSize_2 + (iSize_1 / 30) + 5;
        // 最新Keyを変更する処理
        backupSuccessFlugSetTime = 2;
        return (leadTime + backupSuccessFlugSetTime);
    }

    /** 
    * Delete the selected key (delete backup key server)
    */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        ArrayList<?> setList = getSetList();
        SJctrDeleteBackupServerConfirmData conData = (SJctrDeleteBackupServerConfirmData) setList.get(0);

        List<SJkmsDeleteInfo> delList = new ArrayList<>();

        // The flag becomes true only after the optional succeeded-flag update has returned. A
        // delete failure therefore still leads to an audit log, but an exception thrown by that
        // update does not.
        boolean succeededFlg = false;
        try {
            /* 先に更新しておく */
            if (selectNewUuidState) {
                SJctrEncryptionKeysUtility.executeSetSucceededFlg(false, "", succeededResult, this);
            }
            succeededFlg = true;
            /* delete bk from Server */
            delList = SJkmsCommunicationUty.delete(conData.getStrProductCode(), conData.getUuidList());
        } catch (SJcException ex) {
            // The server call failed as a whole, so each requested UUID gets its own delete entry
            // carrying the same message.
            SJcLogUty.getLogger().info("[ENC]", "[DELBACK AC]", "Exception", ex.toString());
            SJcMessage msg = ex.getMsg();
            List<String> uuidList = conData.getUuidList();
            for (int i = 0; i < uuidList.size(); i++) {
                SJkmsDeleteInfo del = new SJkmsDeleteInfo();
                del.setUUID(uuidList.get(i));
                del.setMsg(msg);
                delList.add(del);
            }
        } catch (SanDataException e) {
            // The data exception is turned into an SJctrError so that its message has the same
            // form as the SJcException path.
            SJctrError error = SJctrError.parseError(e);
            SJcMessage msg = error.createException().getMsg();
            List<String> uuidList = conData.getUuidList();
            for (int i = 0; i < uuidList.size(); i++) {
                SJkmsDeleteInfo del = new SJkmsDeleteInfo();
                del.setUUID(uuidList.get(i));
                del.setMsg(msg);
                delList.add(del);
            }
        }

        conData.setDelList(delList);
        // The delete list is stored in the confirm data first, so the audit log built below can
        // pair each reference entry with its delete entry.
        setApplyResult(conData);        // Set error information

        if (succeededFlg) {
            createAuditLog(result, conData);
        }
        // Reported even when no audit log was written.
        setError(result);
    }

    /**
     * Set error information (to outside the class)
     * @param wkConData
     */
    @Override
    protected void setApplyResult(Object wkConData) {
        SJctrDeleteBackupServerConfirmData confData = (SJctrDeleteBackupServerConfirmData) wkConData;
        resultData = confData.getErrList();
        // Takes the first entry as the result, then replaces it with the first entry that has a
        // non-zero error. For entries with errors 0, 5, 7 the result is the one with 5.
        if (resultData.size() > 0) {
            // 先頭のデータを結果とする
            result = resultData.get(0);
        }
        // エラーがあればエラーを結果データとする
        for (int i = 0; i < resultData.size(); i++) {
            SJctrError err = resultData.get(i);
            if (err.getError() != 0) {
                // エラーの場合上書き
                result = err;
                // 最初に見つかったエラーで確定
                break;
            }
        }
    }

    /**
     * Audit log output
     * @param result
     * @param conData
     */
    private void createAuditLog(SJctrError result, SJctrDeleteBackupServerConfirmData conData) {
        // The audit result is "Success" unless result carries a non-zero error. In that case it
        // becomes "Error", and the message gets the module number padded to two digits, so module
        // 3 is written as "03".
        SJcLogUty.getLogger().info("[ENC]", "SJctrDeleteBackupServerAC", "createAuditLog", "AuditLog Output start.");

        // Output AuditLog
        SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();

        adtLog.setPrintData(conData); // Set information for output Auditlog
        SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();
        adtLogCont_IF.setTaskName(getTaskName());
        String adtResult = "Success";
        SJcMessage adtMessage = null;
        if (result.getError() != 0) {
            adtResult = "Error";
            adtMessage = result.createException().getMsg();
            adtMessage.setModuleID(SJctrComUtility.toPaddingZeroString(result.getModule(), 2));
        }

        adtLogCont_IF.setOperationResult(adtResult);
        adtLogCont_IF.setOperationErrorCode(adtMessage);
        adtLogger.putLog(adtLogCont_IF);
        SJcLogUty.getLogger().info("[ENC]", "SJctrDeleteBackupServerAC", "createAuditLog", "AuditLog Output end.");
    }

    /**
     * Sets the setting information for task processing. Information obtained from the data model is called.
     * @param confirmData
     */
    public void setWizardSetData(SJctrDeleteBackupServerConfirmData confirmData) {
        // Must be called before getLeadTime, getSetList consumers and applyStart, since all of
        // them read this object.
        this.confirmData = confirmData;
    }

    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    @Override
    public boolean hasApplyResult() {
        // Always true, so the framework always asks for the apply result.
        return true;
    }
}
