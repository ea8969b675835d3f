/*
 * Backs up encryption keys to a key management server over KMIP on a schedule, then removes older
 * regular backups. applyStart drives the sequence: getSetList loads the stored password and packs
 * it into the supplier input, and executeBackup sends it through the supplier and uploads the
 * returned key data. executeSetSucceededFlg then records the outcome from backupFlg and new_Uuid,
 * and executeBackupDelete deletes regular backups using the result info left by executeBackup. Key
 * retrieval, upload and deletion each write an audit entry, so both audit log objects must be set
 * through their setters before applyStart runs. Any exception is turned into an SJctrError and
 * stored with setError, so it does not propagate out of applyStart.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
import lanvivan.sn2.controller.wizard.encryption.kmip.backupkeys.ctrl.SJctrBackupKeysToServerAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsPasswordUty;

public class SJctrAutoBackupKeysToServerAC extends SJctrApplyController
		implements SJctrEncryptionKeyDef{
	/** 製品番号 */
	private String product_Num = "";
	/** バックアップ対象情報 */
	protected SJkmsBackupInfo backup_Info = null;
	/** パスワード */
	private byte[] passwd = null;
	
	/** 監査ログ(復元操作) */
	protected SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog  backRestAudit = null;

	/** 削除監査ログ */
	private SJctrAutoDeleteBackupServerAuditLog deleteAdtLog = null;
	/** 削除結果 */
	private SJctrError deleteResult = new SJctrError(0,0,0);
	/** 結果更新結果 */
	private SJctrError setSucceededFlgResult = new SJctrError(0,0,0);
	/** バックアップフラグ */
	private boolean backupFlg = false;
	/** バックアップUUID */
	private String new_Uuid = null;
	/** バックアップ結果情報 */
	private SJkmsBackupInfo backup_ResultInfo = null;
	
	/** 処理名 */
	protected SJctrEncryptionAuditLogUty.EncryptionOperation backupAdtTitle = SJctrEncryptionAuditLogUty.EncryptionOperation.BACKUPKEYS_TO_SERVER_AUTO;
	/** 監査ログ */
	private SJctrBackupKeysToServerAuditLog adtLog = null;

	/**
	 * コンストラクタ
	 * @param productNum 製品番号
	 * @param backupInfo バックアップ情報
	 */
	public SJctrAutoBackupKeysToServerAC(String productNum, SJkmsBackupInfo backupInfo){
		// productNum selects which stored password and which server backups are used; backupInfo
		// is filled in by executeBackup and doubles as the audit record when the upload fails.
		this.product_Num = productNum;
		this.backup_Info = backupInfo;
	}
	
	@Override
	public ArrayList<?> getSetList(){
		/* KMIP接続介し暗号化キーをバックアップ */
		SetEncryptionKeyBackup_IN backup_Pass = new SetEncryptionKeyBackup_IN();
		ArrayList setList = new ArrayList();
		
		/* 保存されたパスワードの取得 */
		SJkmsCreateInfo kmsData = new SJkmsCreateInfo();
		
		/** 鍵生成監査情報 */
		SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();
		try{
			/*	保存されたパスワードの取得*/
			kmsData = SJkmsPasswordUty.getPassword(product_Num);
		}catch (SJcException ex) {
			// A failed password lookup is still audited as an error entry before the exception is
			// rethrown; applyStart catches it, so no backup or delete is attempted.
			SJctrLogUty.warn(getClass().getSimpleName(), "getSetList", "failed getPassword.");
			data = setCreateKMSInfo(null, ex);
			createCreateKeysAuditLog(ex, data);
			throw ex;
		}
		// On success the audit entry carries the UUID of the retrieved data and no result code.
		data = setCreateKMSInfo(kmsData, null);
		createCreateKeysAuditLog(null, data);

		/* バックアップ用パスワードの設定 */
		passwd = kmsData.getCreateDataDEK();
		String Str_pass = "";
		// passwd is kept in a field because executeBackup later stores the same bytes in
		// backup_Info; the supplier receives only the string form.
		Str_pass = SJkmsPasswordUty.convertPasswordtoStr(passwd);
		backup_Pass.setStrPassword(Str_pass);
		// The returned list holds this single input object.
		setList.add(backup_Pass);
		return setList;
	}
	
	@Override 
	protected void applyStart(SJdsSupplierAgent supplier){
		try{
			// The steps run in this order and stop at the first exception: the status update reads
			// backupFlg and new_Uuid set by executeBackup, and the delete step needs
			// backup_ResultInfo from it.
			ArrayList<?> setList = this.getSetList();
			/* KMIP接続 */
			this.executeBackup(setList , supplier);
			
			/* バックアップ状態更新 */
			SJctrEncryptionKeysUtility.executeSetSucceededFlg
			(backupFlg ,new_Uuid,setSucceededFlgResult ,this);
			
			/* バックアップ削除処理 */
			this.executeBackupDelete();
			
		}catch(Exception e){
			SJctrLogUty.info(getClass().getSimpleName(),"applyStart","exception",e);
			SJctrError error = SJctrError.parseError(e);
			this.setError(error);
		}
	}
	
	@Override
	public int getLeadTime(){
		/*	*キーのバックアップ(KMIP)所要時間(秒)*/
		int iBackupLeadTime = 15;
		/* *バックアップ削除処理(KMIP)所要時間 */
		int iSize = 1;
		// With iSize fixed at 1, iSize / 2 is 0 and (1 - 0) / 30 is 0 by integer division, so
		// iSize_2 is 0 and iDeleteLeadTime is 5; the total returned is 15 + 5 + 2 = 22 seconds.
		int iSize_1 = (iSize - iSize / 2) / 30;
		int iSize_2 = 15 * iSize_1;
		int iDeleteLeadTime = iSize_2 + iSize / 30 + 5;
		/*	*バックアップ結果の更新時間 */
		int iBackupSuccessFlugTime = 2;
		
		return iBackupLeadTime 
				+ iDeleteLeadTime 
				+ iBackupSuccessFlugTime;
	}
	
	/**
	 * 復元監査ログ用クラスセット
	 * @param backRestAudit 復元監査ログ用クラス
	 */
	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit) {
		// Passed unchanged to putEncKeysAuditoLog for the backup audit entry.
		this.backRestAudit = backRestAudit;
	}
	
	/**
	 * 監査ログセット
	 * @param adtLog 監査ログ
	 */
	public void setDeleteAdtLog(SJctrAutoDeleteBackupServerAuditLog adtLog){
		// Required before applyStart: createDeleteAdtLog dereferences deleteAdtLog without a null
		// check.
		this.deleteAdtLog = adtLog;
	}
	
	/**
	 * 監査ログセット
	 * @param setAdtLog 監査ログ
	 */
	public void setCreateKeysAdtLog(SJctrBackupKeysToServerAuditLog setAdtLog) {
		// Required before applyStart: createCreateKeysAuditLog dereferences adtLog without a null
		// check, on both the success and failure path of getSetList.
		this.adtLog = setAdtLog;
	}
	
	/**
	 * 暗号化キーのバックアップ (KMIP接続)
	 * 
	 * @param setList 設定用情報
	 * @param supplier データサプライヤ
	 */
	private void executeBackup(ArrayList<?> setList,SJdsSupplierAgent supplier){
		SJctrLogUty.info(getClass().getSimpleName(), "executeBackup", "Apply Start!!(Backup Keys to Server)");
		// The supplier performs the KMIP export under the controller's lock ID using the password
		// in setList; the result is cast to SetEncryptionKeyBackup_OUT, so any other return type
		// fails with ClassCastException before the upload.
		Object resultObject = supplier.applyStart(getLockId(), setList);
		SJctrLogUty.info(getClass().getSimpleName(), "executeBackup", "Apply End!!(Backup Keys to Server)");
	
		SetEncryptionKeyBackup_OUT out = null;
		out = (SetEncryptionKeyBackup_OUT)resultObject;		
		/* KMIP接続 取得値 */
		byte[] backupData = null;
		backupData = out.getByKeyData();
		
		String taskName = null;
		taskName = super.getTaskName();
		
		/* バックアップデータ格納 */
		backup_Info.setBackupDataDEK(backupData); 
		// backup_Info is changed in place: key data, task name, the password bytes from getSetList
		// and the regular-backup flag all travel with it to the server.
		backup_Info.setBackuptaskName(taskName);
		backup_Info.setBackupDataPASSWD(passwd);
		/* 定期バックアップ固定値設定 */
		backup_Info.setRegularBackup(true);	
		/* BackUp結果情報 */
		SJkmsBackupInfo backupResult = null;	
		SJkmsCommunicationException error = null;
		try{
			/* マスタサーバにデータをバックアップ */
			backupResult  = SJkmsCommunicationUty.backup(product_Num, backup_Info);
			// backupFlg and new_Uuid are set only when the upload returns normally.
			backupFlg = true;
			new_Uuid = backupResult.getUUID();			
		}catch (SJkmsCommunicationException e) {
			SJctrLogUty.warn(getClass().getSimpleName(), "executeBackup", "backup failed.");
			error = e;
			// On failure the request object stands in as the result, with UUID "-", so the audit
			// entry still has backup details to print.
			backupResult = backup_Info;
			backupResult.setUUID("-");
		}finally{
			/** 監査ログ */
			backup_ResultInfo = backupResult;
			// Written in finally, so the audit entry is logged whether or not the upload
			// succeeded.
			SJcAuditLogApplyElemCon elemCon = SJctrEncryptionAuditLogUty.putEncKeysAuditoLog
					(backupAdtTitle, taskName, backupResult,backRestAudit, error);
			SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
			adtLogger.putLog(elemCon);

			if (error != null) {
				super.setError(SJctrError.parseError(error));
				// Rethrowing here stops applyStart before the status update and delete steps.
				throw error;
			}
			super.setError(new SJctrError(0, 0, 0));			
		}
	}
	
	/**
	 * 定期バックアップ削除処理
	 */
	private void executeBackupDelete(){
		/* 削除確認情報 */
		SJctrDeleteBackupServerConfirmData conData = new SJctrDeleteBackupServerConfirmData();
		List<SJkmsReferInfo> referList = new ArrayList<SJkmsReferInfo>();
		List<SJkmsDeleteInfo> delList = new ArrayList<SJkmsDeleteInfo>();
		SJcException delException = null;
				
		//削除予定のバックアップキー抽出
		try{
			//削除成功したバックアップキーの情報を抽出
			List<SJkmsReferInfo> referListWk = new ArrayList<SJkmsReferInfo>();
			// The listing is taken before deleting so that removed entries can still be shown with
			// their comment and date.
			referListWk = SJkmsCommunicationUty.refer(product_Num);
			delList = SJkmsCommunicationUty.deleteRegularBackup(product_Num ,backup_ResultInfo);
			// Only listing entries whose UUID matches a returned delete entry are kept for
			// display.
			for(SJkmsDeleteInfo delData :delList){
				for(SJkmsReferInfo refData: referListWk){
					if(!delData.getUUID().equals(refData.getUUID()))
						continue;
					
					referList.add(refData);
				}
			}
		
		}catch(SJcException ex){
			SJctrLogUty.warn(getClass().getSimpleName(), "executeBackupDelete", "delete failed.");
			delException = ex;
			
			SJcMessage msg = delException.getMsg();
			SJkmsReferInfo ref = new SJkmsReferInfo();
			// One placeholder pair with UUID "?" and the current date carries the exception's
			// message, so the confirmation data reports the failure through its error list.
			ref.setUUID("?");
			ref.setBackupComment("?");
			Date date = new Date();
			ref.setBackupDate(date);
			ref.setRegularBackup(true);
			referList.add(ref);
			
			SJkmsDeleteInfo del = new SJkmsDeleteInfo();
			del.setUUID("?");
			del.setMsg(msg);
			delList.add(del);
		}
	
		//警告表示のための表示情報生成
		conData.setreferList(referList);
		conData.setDelList(delList);
		
		// Only the first non-zero error is kept; if there is none, deleteResult stays at its
		// initial 0,0,0 and the step counts as success.
		for(SJctrError err :conData.getErrList()){
			if(err.getError() != 0){
				deleteResult = err;
				break;
			}
		}
		
		/*監査ログ出力*/
		this.createDeleteAdtLog(deleteResult, conData);
		
		/* UIへ警告結果を返す */
		if(deleteResult.getError()!=0) {
			// The warning is raised as an exception only after the audit entry is written;
			// applyStart converts it back into the controller error.
			super.setError(deleteResult);
			throw deleteResult.createException();
		}else {
			super.setError(new SJctrError(0,0,0));
		}
	}

    /**
     * 定期バックアップ削除の監査ログの生成
     *
     * @param result 削除結果
     * @param conData 削除情報
     */
    private void createDeleteAdtLog(SJctrError result,SJctrDeleteBackupServerConfirmData conData) {
        SJctrLogUty.info(getClass().getSimpleName(), "createDeleteAdtLog", "AuditLog Output start.");
        SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
        
        this.deleteAdtLog.setPrintData(conData);
        SJcAuditLogElementContainerInterface adtLogCont_IF = this.deleteAdtLog.createElemCon();

        adtLogCont_IF.setTaskName(this.getTaskName());
        
		String adtResult = "Success"; 
		SJcMessage adtMessage = null;
        // Result text is Success unless the error code is non-zero; then the message comes from
        // the exception built from result, with its module ID replaced by the module number
        // formatted through toPaddingZeroString at width 2.
        if((result.getError()!=0)) {
			adtResult = "Error"; 
			adtMessage = result.createException().getMsg();
			adtMessage.setModuleID(SJctrComUtility.toPaddingZeroString(result.getModule(),2));
		} 

        adtLogCont_IF.setOperationResult(adtResult);
		adtLogCont_IF.setOperationErrorCode(adtMessage);
    
        adtLogger.putLog(adtLogCont_IF);
        SJctrLogUty.info(getClass().getSimpleName(), "createDeleteAdtLog", "AuditLog Output end.");
    }

	/**
	 * 暗号鍵生成監査ログ
	 * 
	 * @param err 例外情報
	 * @param data 表示監査情報
	 */
	private void createCreateKeysAuditLog(SJcException err,SJctrCreateKMSInfo data) {
		SJcLogUty.getLogger().info("[ENC]", "SJctrAutoBackupKeysToServerAC", "createCreateKeysAuditLog", "AuditLog Output start.");
		SJcAuditLoggerInterface SJcLogger = SJcLogUty.getAuditLogger();

		this.adtLog.setPrintData(data);
		SJcAuditLogElementContainerInterface adtLogCont_IF = this.adtLog.createElemCon();

		adtLogCont_IF.setTaskName(this.getTaskName());

		String resultInfo = "Success"; // 正常終了：Success
		SJcMessage errMsg = null;
		// An exception without a message is still logged as Success.
		if(err != null && err.getMsg()!=null) {
			resultInfo = "Error";
			errMsg = err.getMsg();
		}
		adtLogCont_IF.setOperationResult(resultInfo);
		adtLogCont_IF.setOperationErrorCode(errMsg);
		
		SJcLogger.putLog(adtLogCont_IF);
		SJcLogUty.getLogger().info("[ENC]", "SJctrAutoBackupKeysToServerAC", "createCreateKeysAuditLog", "AuditLog Output end.");
	}
	
	/**
	 * 鍵生成監査情報設定
	 * 
	 * @param data 監査情報
	 * @param err エラー情報
	 */
	private SJctrCreateKMSInfo setCreateKMSInfo(SJkmsCreateInfo data , SJcException err){
		SJctrCreateKMSInfo info = new SJctrCreateKMSInfo();
		if(data != null)
			info.setStrUuid(data.getUUID());
		if(err != null){
			// moduleID must be a decimal string or Integer.parseInt throws NumberFormatException;
			// the result text is built as "(" + function ID + module + "-" + message ID + ")".
			int md_ID = Integer.parseInt(err.getMsg().getModuleID());
			info.setStrResult("("+ err.getMsg().getFunctionID() + SJctrComUtility.toPaddingZeroString(md_ID,2)+"-"+err.getMsg().getMsgID()+")");
			String[] errMSG = err.getMsg().getMeansure_argument();
			String errServ_Msg = SJctrEncryptionKeysUtility.getErrMsg(errMSG);
			info.setStrServ_Reply(errServ_Msg);
		}
		return info;
	}
	
}
