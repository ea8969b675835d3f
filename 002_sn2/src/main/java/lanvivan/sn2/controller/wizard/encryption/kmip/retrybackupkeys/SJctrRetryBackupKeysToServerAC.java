/*
 * Runs a key backup to the server only after checking four conditions from the backup info: KMIP
 * mode, backup user enabled, user role and backup license. Each failing condition is logged as a
 * warning, but only the first failure's error code is recorded through setError. If every check
 * passes, the parent applyStart performs the backup. Otherwise no backup runs, and an audit log
 * entry is written with the first error. The constructor sets the audit title to the
 * regular-backup operation, and the error path passes that title to the audit log.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.retrybackupkeys;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.autobackupkeys.SJctrAutoBackupKeysToServerAC;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;

public class SJctrRetryBackupKeysToServerAC extends SJctrAutoBackupKeysToServerAC implements SJctrEncryptionKeyDef{
	
	/********************************************************************************
	 * Constructor
	 * @param productNum
	 * @param backupInfo
	 */
	public  SJctrRetryBackupKeysToServerAC(String productNum, SJkmsBackupInfo backupInfo ) {
		super( productNum, backupInfo );
		// This is assigned after super, so it overwrites any value the parent constructor put in
		// backupAdtTitle.
		backupAdtTitle = SJctrEncryptionAuditLogUty.EncryptionOperation.REGULARBACKUPKEYS_TO_SERVER;
	}
	
	/*****************************************************************************************
	 * 暗号鍵のバックアップを実行。
	 * @param supplier
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		//==============================================================================
		// 所持権限、ライセンスチェック
		//==============================================================================
		boolean errorFlg 					= false;
		SJctrError error					= null;
		//KMIPモード確認
		if( false == backup_Info.getKmipModeFlg() ){
			errorFlg	= true;
			SJctrLogUty.warn( getClass().getSimpleName(), "applyStart", "Illigal Server Type" );
			error = new SJctrError( 101, 22, 206336 );
			setError( error );
		}
		//utilisateur Permissions
		if( false == backup_Info.getBackupUserEnabledFlg() ){
			errorFlg = true;
			SJctrLogUty.warn( getClass().getSimpleName(), "applyStart", "Illigal User" );
			// Only the first failing check creates the error. For example, if both KMIP mode and
			// the license fail, the recorded code is 206336, not 206339.
			if( null == error ){
				error = new SJctrError( 101, 22, 206337 );
				setError( error );
			}
		}
		//rôle utilisateur
		if( false == backup_Info.getUserRole() ){
			errorFlg = true;
			SJctrLogUty.warn( getClass().getSimpleName(), "applyStart", "Illigal Role" );
			if( null == error ){
				error = new SJctrError( 101, 22, 206338 );
				setError( error );
			}
		}
		//licence
		if( false == backup_Info.getBackupLisence() ){
			errorFlg = true;
			SJctrLogUty.warn( getClass().getSimpleName(), "applyStart", "License Error Encryption License Key" );
			if( null == error ){
				error = new SJctrError( 101, 22, 206339 );
				setError( error );
			}
		}
		//==============================================================================
		// バックアップ実行
		//==============================================================================
		if( false == errorFlg ){
			//==============================================================================
			// 通常バックアップ実行
			//==============================================================================
			super.applyStart( supplier );
		}else{
			//==============================================================================
			// エラーログ出力
			//==============================================================================
			String taskName	=	null;
			taskName	=	super.getTaskName();
			SJkmsBackupInfo backupResult		= backup_Info;
			// backupResult refers to the same object as backup_Info, so this "-" UUID also changes
			// the shared backup info. No backup ran, so there is no real UUID to log.
			backupResult.setUUID( "-" );
			// error is non-null here: errorFlg only becomes true in the same branch where the
			// first error is created.
			SJcException preChkError				= error.createException();
			SJcAuditLogApplyElemCon elemCon		= SJctrEncryptionAuditLogUty.putEncKeysAuditoLog( backupAdtTitle, taskName, backupResult, backRestAudit, preChkError );//backuoInfo without UUID
			SJcAuditLoggerInterface adtLogger	= SJcLogUty.getAuditLogger();
			// The audit entry is written only on this failure path. The success path leaves audit
			// logging to the parent applyStart.
			adtLogger.putLog( elemCon );
		}
		
	}
}
