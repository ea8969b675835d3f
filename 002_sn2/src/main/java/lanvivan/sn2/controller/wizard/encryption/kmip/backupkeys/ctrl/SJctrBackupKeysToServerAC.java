package lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyBackup_OUT;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsPasswordUty;

/**
 * Apply controller for the backup. It fetches the password, sends it through the web service,
 * uploads the returned key data to the key server, and writes audit logs for each stage.
 */
public class SJctrBackupKeysToServerAC extends SJctrApplyController implements SJctrEncryptionKeyDef {

	/**
	 * Storage system serial number.<br>
	 */
	private String product_Num = "";

	/**
	 * Backup  information.<br>
	 */
	private SJkmsBackupInfo backup_Info = null;

	/**
	 * Password of DEK.<br>
	 */
	private byte[] passwd = null;

	/**
	 * Audit log information of key backup to server.<br>
	 */
	private SJctrBackupKeysToServerAuditLog adtLog = null;

	/**
	 * Audit log of backup restore for DKC encryption.<br>
	 */
	private SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit = null;

	/**
	 * Backup flg.<br>
	 */
	private boolean backupFlg = false;
	/**
	 * This is set only after a successful upload, and is passed on with backupFlg after apply.
	 */
	private String new_Uuid = null;

	/**
	 * Processing result of setting succeeded flg.<br>
	 */
	private SJctrError setSucceededFlgResult = null;

	/**
	 * Constructor.<br>
	 * <br>
	 *
	 * @param productNum Product number.
	 * @param backupInfo Backup information<BR>
	 */

	public SJctrBackupKeysToServerAC(String productNum, SJkmsBackupInfo backupInfo) {
		product_Num = productNum;
		backup_Info = backupInfo;
	}

	/**
	 * Higher-level modules information set Get Webservice(1:N).<br>
	 * <br>
	 *
	 * @return WebService information set higher-level modules.<br>
	 */
	@Override
	public ArrayList<?> getSetList() {
		SetEncryptionKeyBackup_IN backup_Pass = new SetEncryptionKeyBackup_IN();
		ArrayList setList = new ArrayList();
		SJkmsCreateInfo kmsData = new SJkmsCreateInfo();
		SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();

		// Obtain the password of the KEK.
		try {
			// The password is looked up by the storage serial number. On failure the error is
			// audit-logged first and then rethrown, so the apply does not run.
			kmsData = SJkmsPasswordUty.getPassword(product_Num);
		} catch (SJcException ex) {
			// Obtain the password is abnormal.
			data = setCreateKMSInfo(null, ex);
			createAuditLog(ex, data);
			throw ex;
		}
		data = setCreateKMSInfo(kmsData, null);
		createAuditLog(null, data);
		// Get a password.
		passwd = kmsData.getCreateDataDEK();
		String Str_pass = "";
		Str_pass = SJkmsPasswordUty.convertPasswordtoStr(passwd);
		backup_Pass.setStrPassword(Str_pass);
		// Set the password into the WebService.
		setList.add(backup_Pass);

		return setList;
	}

	/**
	 * Apply Handling.
	 * Set the flag to enable the encryption.<br>
	 * <br>
	 *
	 * @param supplier agent of Data Supplier.
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		try {
			/**Start **/
			SJctrLogUty.info(this.getClass().getSimpleName(), "applyStart", "Apply Start!!(Backup Keys to Server)");
			// The success-flag step runs only when the base apply left an error code of 0.
			super.applyStart(supplier);
	    	SJctrLogUty.info(this.getClass().getSimpleName(), "applyStart", "Apply End!!(Backup Keys to Server)");
	    	/**Apply End**/

	    	if (getError().getError() == 0) {
				SJctrEncryptionKeysUtility.executeSetSucceededFlg(backupFlg, new_Uuid, setSucceededFlgResult, this);
			}

	    } catch (Exception e) {
            // Any exception, including one rethrown from setApplyResult, is turned into the
            // controller's error rather than propagated.
            SJctrLogUty.info(this.getClass().getSimpleName(),"applyStart","exception",e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }

	}

	/**
	 * Get the displayed number value of WebService execution total item.<br>
	 *
	 * @return The number of display items.
	 */
	@Override
	public int getLeadTime() {
		// This is a fixed display count of 17 progress items, not a time value.
		int iLeadTime = 17;
		return iLeadTime;
	}

	/**
	 * Set the results of the WebService.<br>
	 * <br>
	 *
	 * @param reslutObject Results of the WebService.
	 */
	@Override
	protected void setApplyResult(Object reslutObject) {
		SetEncryptionKeyBackup_OUT out = null;
		out = (SetEncryptionKeyBackup_OUT)reslutObject;

		//  Backup of the key data.
		byte[] backupData = null;
		backupData = out.getByKeyData();

		// Task name(the task name determines the key type).
		String taskName = null;
		taskName = super.getTaskName();


		// The key data, the task name and the password are all attached to backup_Info before the
		// upload, because the upload sends that object.
		backup_Info.setBackupDataDEK(backupData);
		backup_Info.setBackuptaskName(taskName);
		backup_Info.setBackupDataPASSWD(passwd);

		// Upload key data.
		SJkmsBackupInfo result = null;
		SJkmsCommunicationException error = null;


		try {
			result = SJkmsCommunicationUty.backup(product_Num, backup_Info);
			// These two assignments run only if backup returns without throwing, so a failed
			// upload leaves backupFlg false.
			backupFlg = true; //backupフラグを立てる
			new_Uuid = result.getUUID(); // set uuid
		}catch (SJkmsCommunicationException e) {
			// After the return in the catch block, the finally block still runs. It logs the
			// result with UUID "-", sets the error, and rethrows the exception.
			error = e;
			result = backup_Info;
			result.setUUID("-");
			return;
		} finally {

			// User operation audit log output.
			SJcAuditLogApplyElemCon elemCon = SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(
					SJctrEncryptionAuditLogUty.EncryptionOperation.BACKUPKEYS_TO_SERVER,
					taskName, result, backRestAudit, error);
			SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
			adtLogger.putLog(elemCon);
			// The throw in finally replaces the catch's return, so callers see the communication
			// exception.
			if (error != null) {
				super.setError(SJctrError.parseError(error));

				throw error;
			}
			// This line is reached only on success, and it resets the error to all zeros.
			super.setError(new SJctrError(0,0,0));
		}
	}

	/**
	 * Create SJctrCreateKMSInfo for the wizard.<br>
	 * <br>
	 * @param data create data
	 * @param err create KMS error
	 *
	 * @return SJctrCreateKMSInfo
	 */
	private SJctrCreateKMSInfo setCreateKMSInfo(SJkmsCreateInfo data, SJcException err ){
		SJctrCreateKMSInfo info = new SJctrCreateKMSInfo();
		if(data != null){
			info.setStrUuid(data.getUUID());
		}
		if(err != null ){
			// The module ID must be numeric, or parseInt throws. For example, function "E", module
			// "7" and message "12" give "(E07-12)".
			int md_ID = Integer.parseInt(err.getMsg().getModuleID());
			info.setStrResult(
					"(" + err.getMsg().getFunctionID() +
					SJctrComUtility.toPaddingZeroString(md_ID,2) +  "-" +err.getMsg().getMsgID() + ")" );
			String[] errMSG = err.getMsg().getMeansure_argument();
			String errServ_Msg = SJctrEncryptionKeysUtility.getErrMsg(errMSG);
			info.setStrServ_Reply(errServ_Msg);
		}
		return info;
	}

	/**
     * Linking audit log .<br>
     * <br>
     * @param adtLog auditlog
     */
    public void setAdtLog(SJctrBackupKeysToServerAuditLog adtLog) {
        this.adtLog = adtLog;
    }

    /**
     * Set operation of the audit log.<br>
     * <br>
     * @param backRestAudit auditlog
     */
	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit) {
		this.backRestAudit = backRestAudit;
	}

	/**
     * Create operation audit log.<br>
     * @param err   occurred error . / Error is not 0 if the error has occurred.
     * @param data Information that are created.
     */
    private void createAuditLog(SJcException err, SJctrCreateKMSInfo data) {
        SJcLogUty.getLogger().info("[ENC]","SJctrBackupKeystoServerAC",
                "createAuditLog", "AuditLog Output start.");
        SJcAuditLoggerInterface SJcLogger = SJcLogUty.getAuditLogger();
        // The print data is set before createElemCon so that the detail rows reflect this attempt.
        adtLog.setPrintData(data);
        SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();

        adtLogCont_IF.setTaskName(super.getTaskName());

        String resultInfo = "Success";
        SJcMessage errMsg = null;
        // An error with no message is still logged as "Success" with a null error code.
        if (err != null) {
            if (err.getMsg() != null) {
                resultInfo = "Error";
                errMsg = err.getMsg();
            }
        }
        adtLogCont_IF.setOperationResult(resultInfo);
        adtLogCont_IF.setOperationErrorCode(errMsg);
        SJcLogger.putLog(adtLogCont_IF);

        SJcLogUty.getLogger().info("[ENC]","SJctrBackupKeystoServerAC",
                "createAuditLog", "AuditLog Output end.");
    }

}
