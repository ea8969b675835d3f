/*
 * Applies an edited syslog setting. hasApplyTarget takes the first setting object from the
 * inherited data and keeps it in syslogData, getSetList wraps that object's apply data in a
 * one-element list, and applyStart runs the base apply. When TLS is selected, a certificate is set
 * before the base apply and is then committed or deleted depending on the result, and any
 * certificate failure ends the apply early. The finally block of applyStart writes an audit entry,
 * so createAuditLog must have run beforehand to set auditLog.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SIMsetSIMSyslog_IN;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrEditAlertSyslogAuditLog;
import lanvivan.sn2.controller.wizard.editalert.settings.tab.syslog.model.SJctrEditAlertSyslogSettingData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.syslog.communicator.SyslogCommunicator;

public class SJctrEditSyslogSettingAC extends SJctrSubApplyController implements SJctrEditAlertDef {
	private static final long serialVersionUID = 1L;

	/**
	 * 担当データ
	 */
	private SJctrEditAlertSyslogSettingData syslogData;

	/**
	 * 監査ログ
	 */
	private SJctrEditAlertSyslogAuditLog auditLog;

	/**
	 * 通知メッセージ定義値
	 */
	private static final String[][] guidanceArray = {
		{"COMMON", "PRIMARY_SERVER"},
		{"COMMON", "SECONDARY_SERVER"},
	};
	/**
	 * SCREEN and PARTS index the two columns of each guidanceArray row.
	 */
	private static final int SCREEN = 0;
	private static final int PARTS = 1;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setOwnGuidance(SJctrComUtility util) {
		// Each row registers one guidance entry, with its screen key from column 0 and its part
		// key from column 1, for example COMMON with PRIMARY_SERVER.
		for (String[] elem : guidanceArray) {
			setGuidanceMap(elem[SCREEN], elem[PARTS], util);
		}
	}

	/**
	 * 所要時間
	 * @return 所要時間
	 */
	@Override
	public int getLeadTime() {
		return 2;
	}

	/**
	 * Apply対象のデータが存在するか
	 * @param data インプットデータ
	 * @return true：変更データ有り、false：変更データ無し
	 */
	@Override
	protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
		// A missing or empty list means nothing to apply, and syslogData is left as it was.
		List<?> dataList = data.getInheritedData(KEY_CLASS_SYSLOG_SETTING_DATA);
		if(dataList == null || dataList.size() == 0) {
			return false;
		}
		// Only the first element is used; getSetList, applyStart and the audit log all read this
		// field afterward.
		this.syslogData = (SJctrEditAlertSyslogSettingData) dataList.get(0);
		return this.syslogData.isEdited();
	}

	/**
	 * Set処理用リスト取得
	 * @return SetList
	 */
	@Override
	public ArrayList<?> getSetList() {
		// Returns null until hasApplyTarget has stored a setting object.
		if(this.syslogData == null) {
			return null;
		}
		ArrayList<SIMsetSIMSyslog_IN> list = new ArrayList<SIMsetSIMSyslog_IN>();
		list.add(syslogData.getApplyData());
		return list;
	}

	/**
	 * Apply処理開始処理
	 * TLS選択時、setCertificate、commitCertificateを行う。
	 * @param supplier データサプライヤ
	 */
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		SJctrError result = null;
		try {
			// syslogData is read without a null check, so hasApplyTarget must have found data
			// before apply starts.
			if (this.syslogData.isSelectedTLS()) {
				SyslogCommunicator communicator = this.syslogData.getCommunicator();
				try {
					//証明書の設定
					communicator.setCertificate();
				} catch (Exception e) {
					// If the certificate cannot be set, the error is recorded and the base apply
					// never runs; the finally block still logs it.
					SJctrLogUty.info(title, "applyStart", "exception", e);
					result = SJctrError.parseError(e);
					editErrorMessage(result);
					setError(result);
					return;
				}
				//SimSyslog設定
				super.applyStart(supplier);
				// The base apply reports its outcome only through getError, so the result is read
				// back here.
				result = getError();
				try {
					// The certificate is committed only when a result exists with error code 0; a
					// null result or a nonzero code deletes the temporary certificate instead.
					if(result != null && result.getError() == 0) {
						communicator.commitCertificate();
					} else {
						communicator.deleteTmpCertificate();
					}
				} catch (Exception e) {
					SJctrLogUty.info(title, "applyStart", "exception", e);
					result = SJctrError.parseError(e);
					editErrorMessage(result);
					setError(result);
					return;
				}
			} else {
				super.applyStart(supplier);
			}
		} finally {
			// On the early returns, result already holds the certificate error; otherwise it comes
			// from the base apply.
			if (result == null) {
				result = getError();
			}
			// outputAuditLog calls getError on this value, so a result must exist by this point.
			outputAuditLog(result);
		}
	}

	/**
	 * 監査ログ出力
	 * @param result 結果
	 */
	private void outputAuditLog(SJctrError result) {
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		auditLog.setPrintData(this.syslogData);
		SJcAuditLogElementContainerInterface adtLogCont_IF = auditLog.createElemCon();
		// TaskName
		adtLogCont_IF.setTaskName(getTaskName());
		// OperationResult
		String adtResult = "Success";
		SJcMessage adtMessage = null;
		// Error code 0 is logged as "Success" with a null error code; any other code is logged as
		// "Error" with the message of the exception built from the result.
		if(result.getError() != 0) {
			adtResult = "Error";
			adtMessage = result.createException().getMsg();
		}
		adtLogCont_IF.setOperationResult(adtResult);
		adtLogCont_IF.setOperationErrorCode(adtMessage);
		// 監査ログ出力
		adtLogger.putLog(adtLogCont_IF);
		SJcLogUty.getLogger().info("SJctrEditSyslogSettingSubAC", "SJctrEditSyslogSettingSubAC", "applyStart", "AuditLog Output end.");
	}

	/**
	 * 監査ログの生成
	 * @param userSession ユーザセッション
	 */
	@Override
	public void createAuditLog(SJbaseUserSession userSession) {
		// Each call replaces the previous audit log object with a new one tied to the given
		// session.
		this.auditLog = new SJctrEditAlertSyslogAuditLog();
		auditLog.setAdditionData(userSession);
	}
}
