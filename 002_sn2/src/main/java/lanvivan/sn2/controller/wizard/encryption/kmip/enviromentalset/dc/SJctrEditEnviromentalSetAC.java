/*
 * Writes the edited KMIP configuration list to the configuration store under the "kmip" key as the
 * wizard's apply step, then writes an audit log entry with the outcome. The wizard must call
 * setWizardSetData and setAdtLog before apply runs. getSetList reads the confirmation data from
 * the first call, and createAuditLog uses the audit object from the second. getSetList wraps the
 * confirmation data in a list, and applyStart reads it back as element 0. A failed write becomes
 * an SJctrError, and both the audit log and setError receive that same value.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetAuditLog;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.util.SJkmsConfigUty;

/**
 * 暗号鍵管理：鍵設定新規作成 確定適用 アクションクラス.
 */
public class SJctrEditEnviromentalSetAC extends SJctrApplyController
		implements SJctrEncryptionKeyDef{
	/** serial Version UID */
	private static final long serialVersionUID = -4518717903520734809L;

	/** 確認データテーブルモデル. */
	private SJctrEditEnviromentalSetConfirmData confirmData;
	
	/** 暗号化鍵監査ログ.*/
	private SJctrEncryptionAuditLog adtLog;

	/**
	 * Returns a one-element list holding the confirmation data. applyStart casts this list and
	 * reads index 0, so it depends on that element being present and first.
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> rtn = new ArrayList<Object>();
		rtn.add(confirmData);
		return rtn;
	}

	/**
	 * 監査ログオブジェクト設定.
	 * @param adtLog 監査ログオブジェクト
	 */
	public void setAdtLog(SJctrEditEnviromentalSetAuditLog adtLog) {
		this.adtLog = adtLog;
	}
	
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// Starts as the all-zero error code, which createAuditLog reports as success because it
		// only tests getError() != 0.
		SJctrError result = new SJctrError(0,0,0);
		ArrayList<SJctrEditEnviromentalSetConfirmData> setList = 
			(ArrayList<SJctrEditEnviromentalSetConfirmData>)getSetList();
		SJctrEditEnviromentalSetConfirmData conData = 
			setList.get(0);
		// The primary configuration is read before the write, so the audit log can describe the
		// screen settings whether or not the write succeeds.
		SJctrConfiguration data = conData.getPrimConfig();
		try {
			/** 設定ファイルの書き込み */
			SJkmsConfigUty.setConfiguration("kmip", conData.getConfList());

		} catch (SJcException ex){
			String strLogExc = "Exception";
			SJcLogUty.getLogger().info("[ENC]", "[KMIP AC]", strLogExc, ex.toString());
			SJcMessage msg = ex.getMsg();
			// When the exception carries no message, the unknown error is set, so the audit log
			// and setError still report the failure.
			if (msg != null) {
				// The message's function, module and message IDs are parsed as decimal integers
				// into the error, together with the measure and message arguments.
				result.setFunc(Integer.parseInt(msg.getFunctionID()));
				result.setModule(Integer.parseInt(msg.getModuleID()));
				result.setError(Integer.parseInt(msg.getMsgID()));
				result.setMeansureArgument(msg.getMeansure_argument());
				result.setMsgArgument(msg.getMsg_argument());
			} else {
				result = SJctrError.parseError(ex);
			}
		}
		
		/** 監査ログ出力 */
		createAuditLog(result, data);
		// The error is recorded after the audit log is written, so the log and the controller
		// report the same result.
		setError(result);
	}
	
	/**
	 * 監査ログ出力.
	 * @param result エラー結果
	 * @param data 画面設定内容
	 */
	private void createAuditLog(SJctrError result,SJctrConfiguration data) {
		//-----[操作ログ 出力開始]-----
		SJcLogUty.getLogger().info("[ENC]", "SJctrEditEnviromentalSetAC", "createAuditLog", "AuditLog Output Start.");

		// 監査ログ
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		// The main and sub print data are both filled from the same configuration before the
		// multi-line element container is built from them.
		adtLog.setPrintData(data);
		adtLog.setPrintDataForSub(data);
		SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createMultiLineElemCon();
		adtLogCont_IF.setTaskName(getTaskName());
		String adtResult = "Success";
		SJcMessage adtMessage = null;
		// Any nonzero error code switches the result to "Error" and rebuilds a message from the
		// error. Its module ID is replaced by the result's module number, formatted by
		// toPaddingZeroString with width 2.
		if (result.getError()!=0){
			adtResult = "Error";
			adtMessage = result.createException().getMsg();
			adtMessage.setModuleID(SJctrComUtility.toPaddingZeroString(result.getModule(),2));
		}
		adtLogCont_IF.setOperationResult(adtResult);
		// On success adtMessage is still null, so no error code goes with the entry.
		adtLogCont_IF.setOperationErrorCode(adtMessage);
		adtLogger.putLog(adtLogCont_IF);
		
		//-----[操作ログ 出力終了]-----
		SJcLogUty.getLogger().info("[ENC]", "SJctrEditEnviromentalSetAC", "createAuditLog", "AuditLog Output end.");
	}

	/**
	 *
	 * {@inheritDoc}
	 */
	@Override
	public int getLeadTime() {
		// Reports a lead time of 1, compared with 30 in the key creation and initialization
		// actions of this package.
		return 1;
	}
	
	/**
	 * 確認テーブルモデル設定.
	 * @param confirmData 確認テーブルモデル
	 */
	public void setWizardSetData(SJctrEditEnviromentalSetConfirmData confirmData) {
		this.confirmData = confirmData;
	}

	@Override
	public boolean hasApplyResult() {
		return false;
	}
}
