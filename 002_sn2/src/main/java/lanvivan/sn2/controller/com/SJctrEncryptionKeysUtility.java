package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerAC;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

public class SJctrEncryptionKeysUtility extends SJctrStringUtility {
    public SJctrEncryptionKeysUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mhi) { super(dc, ghi, mhi); }
    public static P5R_EncryptionKeysUtility INT_CREATEKEY_NUM = null;
    public static P5R_EncryptionKeysUtility INT_TEXT_MAX = null;
    public static P5R_EncryptionKeysUtility KEY_CLASS_ENCRYPTION_MGR = null;
    public static P5R_EncryptionKeysUtility KEY_CLASS_LDEVSTATUS_INFO = null;
    public static P5R_EncryptionKeysUtility KEY_CLASS_PGENCRYPTION_INFO = null;
    public static P5R_EncryptionKeysUtility KEY_CLASS_PGLDEV_INFO = null;
    public static P5R_EncryptionKeysUtility checkPgBlocked(List a0, List a1, List a2) { return null; }
    public P5R_EncryptionKeysUtility checkStringLength(String a0, int a1, int a2) { return null; }
    public static P5R_EncryptionKeysUtility chkKekKey(List a0) { return null; }
    public static P5R_EncryptionKeysUtility createAutoBackupAC(SJctrUserController a0, SJkmsBackupInfo a1) { return null; }
    public static P5R_EncryptionKeysUtility createAutoBackupComment(String a0) { return null; }
    public static P5R_EncryptionKeysUtility createEncDetailList(SJmoEncryptionKeyInfoMgr a0, ArrayList a1, List a2) { return null; }
    public static P5R_EncryptionKeysUtility createError(SJcMessage a0) { return null; }
    public static P5R_EncryptionKeysUtility createErrorDialog(int a0) { return null; }
    public static P5R_EncryptionKeysUtility executeSetSucceededFlg(boolean a0, String a1, SJctrError a2, SJctrAutoBackupKeysToServerAC a3) { return null; }
    public static P5R_EncryptionKeysUtility executeSetSucceededFlg(boolean a0, String a1, SJctrError a2, SJctrBackupKeysToServerAC a3) { return null; }
    public static P5R_EncryptionKeysUtility executeSetSucceededFlg(boolean a0, String a1, SJctrError a2, SJctrDeleteBackupServerAC a3) { return null; }
    public static P5R_EncryptionKeysUtility getEncKeyKEK() { return null; }
    public static P5R_EncryptionKeysUtility getErrMsg(String[] a0) { return null; }
    public static P5R_EncryptionKeysUtility getStrServ_Reply(SJcMessage a0) { return null; }
    public static P5R_EncryptionKeysUtility isKekKey(List a0) { return null; }
    public static P5R_EncryptionKeysUtility kmsServerIsEnabled() { return null; }
    public static P5R_EncryptionKeysUtility setEncryptionKeyDeletion(SJctrConfiguration a0) { return null; }
    public static P5R_EncryptionKeysUtility toRegularBackupTimeDisplay(List a0, String a1) { return null; }
}
