/*
 * Builds audit-log element containers for encryption key backup and restore operations. Each
 * public overload turns its input into a key-info list and a nullable exception, then hands them
 * to one of two list-taking builders. Those builders create a SJctrBackRestoreAuditLog, either
 * from a user session or from an existing audit log. They attach the key list as print data, call
 * createElemCon, and then fill in the task name, the English operation title, "Success" or
 * "Error", and the error message. The nested audit-log class supplies the guidance keys and one
 * detail row per key to its superclass.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;

public class SJctrEncryptionAuditLogUty implements SJctrEncryptionKeyDef,SJctrGuidIdDefinition {
	
	/**
	 * Guidance keys under the COMMON group. Each one is used as the operation title in
	 * getAuditOperationName and as the operation name reported by the nested audit log.
	 */
	private static final String BACKUPKEYS_TO_FILE_KEY="ADT_TITLE_BACKUP_FILE";
	private static final String BACKUPKEYS_TO_SERVER_KEY="ADT_TITLE_BACKUP_SERVER";
	private static final String RESTOREKEYS_TO_FILE_KEY="ADT_TITLE_RESTORE_FILE";
	private static final String RESTOREKEYS_TO_SERVER_KEY="ADT_TITLE_RESTORE_SERVER";
	private static final String FORCE_RESTOREKEYS_TO_FILE_KEY="ADT_TITLE_FORCE_RESTORE_FILE";
	private static final String FORCE_RESTOREKEYS_TO_SERVER_KEY="ADT_TITLE_FORCE_RESTORE_SERVER";
	private static final String REGULARBACKUPKEYS_TO_SERVER_KEY="ADT_TITLE_REGULARBACKUP_SERVER";
	private static final String BACKUPKEYS_TO_SERVER_AUTO_KEY="ADT_TITLE_BACKUP_SERVER_AUTO";

	
	/**
	 * Each constant carries the title guidance key that is used for both the audit title and the
	 * operation name.
	 */
	public static enum EncryptionOperation{
		BACKUPKEYS_TO_FILE(BACKUPKEYS_TO_FILE_KEY)
		,BACKUPKEYS_TO_SERVER(BACKUPKEYS_TO_SERVER_KEY)
		,RESTOREKEYS_TO_FILE(RESTOREKEYS_TO_FILE_KEY)
		,RESTOREKEYS_FROM_SERVER(RESTOREKEYS_TO_SERVER_KEY)
		,FORCE_RESTOREKEYS_TO_FILE(FORCE_RESTOREKEYS_TO_FILE_KEY)
		,FORCE_RESTOREKEYS_FROM_SERVER(FORCE_RESTOREKEYS_TO_SERVER_KEY)
		,REGULARBACKUPKEYS_TO_SERVER(REGULARBACKUPKEYS_TO_SERVER_KEY)
		,BACKUPKEYS_TO_SERVER_AUTO(BACKUPKEYS_TO_SERVER_AUTO_KEY)
		;
		
		private String guidKey;

		private EncryptionOperation(String guidKey) {
			this.guidKey=guidKey;
		}
		
		public String getOperationGuidanceKey(){
			return this.guidKey;
		}
	}

	
	/**
	 * Prevents instantiation, since every entry point is static.
	 */
	private SJctrEncryptionAuditLogUty() {
		
	}

	
	/***************************************************************************
	  * 共通(エラー無し)
	***************************************************************************/
	public static SJcAuditLogApplyElemCon putEncKeysAuditLog(EncryptionOperation operation,
			String sn2TaskName,SJbaseUserSession userSession,
			SJcException result) {
		// Passes an empty key list and a null exception, so the entry is marked Success, has no
		// error code and has no detail rows.
		List<SJkmsKeyInfoInterface> details = new ArrayList<SJkmsKeyInfoInterface>();
		return SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(operation, sn2TaskName, details, userSession, null);
	}
	
	/***************************************************************************
	  * 共通(エラー無し)
	***************************************************************************/
	public static SJcAuditLogApplyElemCon putEncKeysAuditLog(EncryptionOperation operation,
			String sn2TaskName,SJctrBackRestoreAuditLog audit, 
			SJcException result) {
		// Same as the session overload, but the audit log is built from an existing audit log
		// instead of a session.
		List<SJkmsKeyInfoInterface> details = new ArrayList<SJkmsKeyInfoInterface>();
		return SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(operation, sn2TaskName, details, audit, null);
	}
	
	/***************************************************************************
	  * 共通
	***************************************************************************/
	public static SJcAuditLogApplyElemCon putEncKeysAuditoLog(EncryptionOperation operation,
			String sn2TaskName,SJkmsKeyInfoInterface detail,
			SJctrBackRestoreAuditLog audit, SJcException exception) {
		// Wraps one key into a one-element list; the key must not be null, because getDetailData
		// calls getUUID on every element.
		List<SJkmsKeyInfoInterface> details = new ArrayList<SJkmsKeyInfoInterface>(1);
		details.add(detail);
		return SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(operation,sn2TaskName,details,audit,exception);
	}
	
	/***************************************************************************
	  * 共通
	***************************************************************************/
	public static SJcAuditLogApplyElemCon putEncKeysAuditoLog(EncryptionOperation operation,
			String sn2TaskName,List<SJkmsKeyInfoInterface> details,
			SJbaseUserSession userSession, SJcException exception) {
		// The exception is stored in the audit log to fill the per-row result columns, and is
		// checked again below for the overall result.
		SJctrBackRestoreAuditLog auditLog=new SJctrBackRestoreAuditLog(operation,exception,userSession);
		auditLog.setPrintData(details);
		SJcAuditLogApplyElemCon elemCon = auditLog.createElemCon();
		// 画面名称を設定
		elemCon.setTaskName(sn2TaskName);
		
		// 処理名を設定
		String operationName = SJctrEncryptionAuditLogUty.getAuditOperationName(operation);
		// The title is always looked up in English ("EN"), whatever language the session uses.
		elemCon.setOperationName(operationName);
		
		// 結果ステータスを設定
		SJcMessage adtMessage=null;
		String adtResult="Success";
		// A null exception gives "Success" and a null error code; otherwise the result is "Error"
		// and the code is the exception's message.
		if(exception != null){
			adtResult="Error";
			adtMessage=exception.getMsg();
		}
		elemCon.setOperationResult(adtResult);
		
		// エラーコードを設定
		elemCon.setOperationErrorCode(adtMessage);
		
		return elemCon;
	}
	
	/***************************************************************************
	  * 共通
	***************************************************************************/
	public static SJcAuditLogApplyElemCon putEncKeysAuditoLog(EncryptionOperation operation,
			String sn2TaskName,List<SJkmsKeyInfoInterface> details,
			SJctrBackRestoreAuditLog audit, SJcException exception) {
		// Differs from the session overload only in building the new audit log from an existing
		// one.
		SJctrBackRestoreAuditLog auditLog=new SJctrBackRestoreAuditLog(operation,exception,audit);
		auditLog.setPrintData(details);
		SJcAuditLogApplyElemCon elemCon = auditLog.createElemCon();
		// 画面名称を設定
		elemCon.setTaskName(sn2TaskName);
		
		// 処理名を設定
		String operationName = SJctrEncryptionAuditLogUty.getAuditOperationName(operation);
		elemCon.setOperationName(operationName);
		
		// 結果ステータスを設定
		SJcMessage adtMessage=null;
		String adtResult="Success";
		if(exception != null){
			adtResult="Error";
			adtMessage=exception.getMsg();
		}
		elemCon.setOperationResult(adtResult);
		
		// エラーコードを設定
		elemCon.setOperationErrorCode(adtMessage);
		
		return elemCon;
	}
	
	/***************************************************************************
	  * 処理名を取得します
	***************************************************************************/
	private static String getAuditOperationName(EncryptionOperation operation){
		// For BACKUPKEYS_TO_FILE the request is {"COMMON","ADT_TITLE_BACKUP_FILE"} and the map is
		// read at "COMMON-ADT_TITLE_BACKUP_FILE", which matches the group-dash-key form built
		// below.
		SJctrGuidanceOfLangType guidance =new SJctrGuidanceOfLangType("EN");
		Map<String, String> titleGuideMap = guidance.getGuidance(
				new String[][]{{"COMMON",operation.getOperationGuidanceKey()}} );
		String rtnKey = "COMMON" + "-" + operation.getOperationGuidanceKey();
		return titleGuideMap.get(rtnKey);
	}
	
	/**
	 * Audit log for backup and restore. It tells its superclass which guidance keys to use and
	 * turns the key list into rows of five strings.
	 */
	public static class SJctrBackRestoreAuditLog 
		extends SJctrEncryptionAuditLog 
		  implements SJctrEncryptionKeyDef {

		/**
		 * Operation and exception are fixed at construction and read when the title and the result
		 * columns are produced.
		 */
		private final EncryptionOperation operation;
		private final SJcException exception;


		/*------------*/
		/*  定数      */
		/*------------*/
		private static final long serialVersionUID = 1L;
		
		/***************************************************************************
		  * Constructor設定
		***************************************************************************/
		public SJctrBackRestoreAuditLog(EncryptionOperation operation,SJcException exception,SJbaseUserSession userSession) {
			super(userSession);
			this.operation=operation;
			this.exception=exception;
		}
		
		/**
		 * Leaves operation and exception null; getOperationName then fails, and getAuditResult
		 * reports a normal end.
		 */
		public SJctrBackRestoreAuditLog(SJbaseUserSession userSession) {
			super(userSession);
			this.operation=null;
			this.exception=null;
		}
		
		/**
		 * Starts from an existing audit log passed to the superclass, with a new operation and
		 * exception.
		 */
		public SJctrBackRestoreAuditLog(EncryptionOperation operation,SJcException exception,SJctrBackRestoreAuditLog audit) {
			super(audit);
			this.operation=operation;
			this.exception=exception;
		}
		
		/**
		 * ベースキー値を設定
		 */
		@Override
		protected String [][] getBaseKey(){
			return new String [][]{{
				 "COMMON","ADT_NUM_OF_KEYS"
			}};
		}
		
		/**
		 * データ部のメッセージIDを取得
		 * @return
		 */
		@Override
		protected String[][] getDataKey(){
			String [][] rtn= {
					{"COMMON","ADT_NORMAL_END"},
					{"COMMON","ADT_ERROR"}
					};
			return rtn;
		}

		@Override
		protected String [][] getHeadKey(){
			// The order of these five headers matches the order of columns added per key in
			// getDetailData: UUID, backup date, comment, result, server reply.
			return new String [][]{
					  {"COMMON","UUID"}
					 ,{"COMMON","BACKUP_DATE"}
					 ,{"COMMON","DESCRIPT"}
					 ,{"COMMON","ADT_RESULT"}
					 ,{"COMMON","ADT_SERVER_REPRY"}
			};
		}

		/**
		 * 件数Key
		 */
		@Override
		protected String getNumOfName(){
			return "ADT_NUM_OF_KEYS";
		}

		/**
		 * 機能名
		 */
		@Override
		protected String getFuncName(){
			return "ADT_FC_ENC";
		}
		
		/**
		 * 操作名
		 */
		@Override
		protected String getOperationName(){
			// Needs a non-null operation, which only the two three-argument constructors set.
			return operation.getOperationGuidanceKey();
		}
		
		/**
		 * データ部の値を取得
		 * @return
		 */
		@Override
		@SuppressWarnings("unchecked")
		protected List<List<String>> getDetailData(Object wkInfo){
			// wkInfo must be a list of key infos, as set through setPrintData; an empty list
			// yields no rows.
			List<SJkmsKeyInfoInterface> details=(List<SJkmsKeyInfoInterface>)wkInfo;
			List<List<String>> adtDetails = new ArrayList<List<String>>();
			List<String> adtDetail;
			for (SJkmsKeyInfoInterface kmsInfo : details) {
				adtDetail = new ArrayList<String>();
				adtDetails.add(adtDetail);

				//UUID keyDefine
				adtDetail.add(kmsInfo.getUUID());

				// Backup Date
				if (kmsInfo.getBackupDate()!= null) {
					// A new formatter is made for each row; a missing backup date is shown as "-".
					SimpleDateFormat sdfKeyCreateDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					
					adtDetail.add(new String(sdfKeyCreateDate.format(kmsInfo.getBackupDate())));
				} else {
					adtDetail.add("-");
				}
				
			    // Comment
				adtDetail.add(kmsInfo.getBackupComment());
				
				// AuditResult
				adtDetail.add(getAuditResult());
				
				// AuditServerReply
				adtDetail.add(getAuditServerReply());

			}
			return adtDetails;
		}
		
		/**
		 * The same result text goes into every row, because it depends only on the exception. An
		 * error is shown as the error guidance followed by (function ID, module ID padded to width
		 * 2, "-", message ID).
		 */
		private String getAuditResult(){
			String result=null;
			if(exception==null){
				result=getDataGuidance("COMMON", "ADT_NORMAL_END");
			} else {
				SJcMessage msg=exception.getMsg();
				result=String.format("%s(%s%s-%s)"
						, getDataGuidance("COMMON", "ADT_ERROR")
						, msg.getFunctionID()
						, SJctrComUtility.toPaddingZeroString(Integer.valueOf(msg.getModuleID()).intValue(), 2)
						, msg.getMsgID());
			}
			return result;
		}
		
		/**
		 * Stays "-" unless the exception is a KMS communication exception with a non-empty message
		 * array. In that case elements 0 and 1 are joined with a space, so a non-empty array needs
		 * at least two entries.
		 */
		private String getAuditServerReply(){
			String result="-";
			if (exception instanceof SJkmsCommunicationException) {
				SJkmsCommunicationException kmsException=(SJkmsCommunicationException)exception;
				if(kmsException!=null){
					if (!(kmsException.getKmsMsg() == null 
							|| kmsException.getKmsMsg().length == 0)) {
						result=String.format("%s %s", kmsException.getKmsMsg()[0], kmsException.getKmsMsg()[1]);
					} 
				}
			}
			return result;
		}
		
	}
}
