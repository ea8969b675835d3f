/*
 * Download controller that resets the audit log after a successful file download. doAfterDownload
 * checks the download result. On 0, it reads the audit-log kind from the cache entry
 * PARM_KIND_AUDITLOG and asks the model manager's data agent to reset that kind. On any other
 * result, it queues a message dialog instead. An absent or invalid kind makes the reset step throw
 * an exception built from the error ids.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrFileDownloadDataController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * AuditLogダウンロードDC <BR>
 * ダウンロード＋AuditLogのリセットを行います。<BR>
 */

public class SJctrAuditLogDownloadDC extends SJctrFileDownloadDataController{

	/**
	 * Only result 0 counts as success; any other value shows the cancel message.
	 */
	private static final int DOWNLOAD_OK = 0;
	private static final String PARM_KIND_AUDITLOG = "PARM_KIND_AUDITLOG";
	private static final short KIND_SVP = 1;
	private static final short KIND_DKC = 0;
	private static final int KIND_DEFAULT = -1;
	private static final String MSG_ID_BASE = "001";
	private static final String MSG_ID_CONTROLLER = "022";
	/**
	 * These three message-id parts form the message shown when the download fails and the reset is
	 * skipped.
	 */
	private static final String MSG_ID_RESET_CANCEL = "107016"; // AuditLogのリセットのみをキャンセルします。
	private static final int MSG_ID_BASE_INT = 1;
	private static final int MSG_ID_CONTROLLER_INT = 22;
	private static final int MSG_ID_KIND_AUDIT_LOG_ERR_INT = 107017;
	
	/**
	 * Holds the kind read during the last reset attempt.
	 */
	private short kindAuditLog;
	
	/**
	 * コンストラクタ <BR>
	 * @throws SJcException
	 */
	public SJctrAuditLogDownloadDC() throws SJcException{
		super();
	}	
	
	@Override
	/**
	 * ダウンロード処理実行後に実行されるメソッド<br>
	 * 成功時はAuditLogをリセットし、失敗時はメッセージダイアログを表示する
	 */ 
	protected void doAfterDownload() {
		int result = this.getDownloadResult();
		if(result == DOWNLOAD_OK){
			setResetAuditLog();
		}else{
			// ダウンロードに失敗した場合
			SJctrRelatedDispDataObject related = createMsgDialog(
					new SJcMessage(MSG_ID_BASE,MSG_ID_CONTROLLER,
							MSG_ID_RESET_CANCEL));
			// The dialog is queued as an update display and is not shown directly here.
			addUpdateDisp(related);
		}
	}

	private void setResetAuditLog() {
	     //AuditLogパラメータを取得
		kindAuditLog = getParmKindAuditLog();
		//  AuditLogの種類エラーチェック
  		if( kindAuditLog==KIND_DEFAULT ){	// AuditLogの種類が取得できない場合
  			SJctrError err = new SJctrError(MSG_ID_BASE_INT,MSG_ID_CONTROLLER_INT,MSG_ID_KIND_AUDIT_LOG_ERR_INT);
  			SJcException exp = err.createException();
  			// It is thrown without a throws clause, so SJcException is unchecked and propagates
  			// out of doAfterDownload without any reset call.
  			throw exp;
  		}
  		
		// After the check above, only 0 or 1 can remain, so this picks DKC unless the kind is SVP.
		short kind = KIND_DKC;
  		if( kindAuditLog == KIND_SVP ){
  			kind = KIND_SVP;
  		}
  		
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		//  AuditLogリセットAgent呼び出し
		agent.resetAuditLog(kind);
		// リセットダイアログは表示しない
	}
			
	/**
	 * キャッシュからAuditLogの種類パラメータを取得します
	 * @return AuditLogの種類（取得できない場合は-1）<br>
	 */ 
	private short getParmKindAuditLog(){
		
		//  Auditログの種類パラメータ取得
		short ret = -1;
		List<?> parm = getCache(PARM_KIND_AUDITLOG);
		if(  parm==null ){
			getLogUty().putlog("getCache",PARM_KIND_AUDITLOG+" is null");
			// A missing cache entry, an empty list and a value other than 0 or 1 all return -1,
			// each with its own log line.
			return -1;
		}
		if( parm.size() == 0 ){
			getLogUty().putlog("getCache",PARM_KIND_AUDITLOG+".size is 0");
			return -1;
		}
		// Only the first cached element is read, and it is expected to be a Short.
		short kind = (Short)parm.get(0);
		if( kind==KIND_SVP || kind==KIND_DKC ){
			getLogUty().putlog("getCache",PARM_KIND_AUDITLOG+"=" + kind);
			ret = kind;
		}else{
			getLogUty().putlog("getCache",PARM_KIND_AUDITLOG+" is invalid:"+kind);
			ret = -1;
		}
		return ret;
	}
	
}
