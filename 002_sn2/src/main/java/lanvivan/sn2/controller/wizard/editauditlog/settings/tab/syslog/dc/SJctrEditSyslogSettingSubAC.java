/*
 * Applies edited syslog settings in the sub-screen's apply step and writes one audit log entry for
 * the outcome. hasApplyTarget stores the first inherited setting data in a field that getSetList
 * and applyStart read, so it must run first. createAuditLog must also run before applyStart,
 * because applyStart uses the audit container that createAuditLog builds. When TLS is selected,
 * the certificate is transferred before the base apply. It is then committed on success, or its
 * temporary upload is deleted otherwise. A failure in either certificate step ends the apply with
 * that error.
 */
package lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.dc;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.data.SetSysLog;
import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.editauditlog.com.SJctrEditAuditLogDef;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditAuditSyslogAuditLog;
import lanvivan.sn2.controller.wizard.editauditlog.settings.tab.syslog.model.SJctrEditAuditSyslogSettingData;
import lanvivan.sn2.controller.wizard.tabmanage.model.SJctrMultiInheritedData;
import lanvivan.sn2.controller.wizard.tabmanage.sub.SJctrSubApplyController;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.syslog.communicator.SyslogCommunicator;

/**
 * SYSLOG設定画面サブ画面のApply処理用Controllerクラスです。
 *
 */
public class SJctrEditSyslogSettingSubAC extends SJctrSubApplyController 
		implements SJctrEditAuditLogDef {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Syslog設定データ
	 */
	private SJctrEditAuditSyslogSettingData syslogData;
	
	/**
	 * 監査ログ情報コンテナクラス
	 */
	private SJctrEditAuditSyslogAuditLog auditLog;
	/**
	 * ガイダンス定義
	 */
	private static final String[][] guidanceArray = {
			{"COMMON", "PRIMARY_SERVER"},
			{"COMMON", "SECONDARY_SERVER"}
		};

	/**
	 * [1]階層目のガイダンスインデックス
	 */
	private static final int SCREEN = 0;

	/**
	 * [2]階層目のガイダンスインデックス
	 */
	private static final int PARTS = 1;
	
	/**
	 * Registers each screen/part key pair from guidanceArray, using SCREEN and PARTS as the column
	 * indices.
	 */
	@Override
	public void setOwnGuidance(SJctrComUtility util) {
		for (String[] elem : guidanceArray) {
			setGuidanceMap(elem[SCREEN], elem[PARTS], util);
		}
	}
	
	@Override
	public int getLeadTime() {
		return 3;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected boolean hasApplyTarget(SJctrMultiInheritedData data) {
		List<SJctrEditAuditSyslogSettingData> objList =
				(List<SJctrEditAuditSyslogSettingData>)
						data.getInheritedData(KEY_CLASS_SYSLOG_SETTING_DATA);
		// A missing or empty inherited list means there is nothing to apply, and syslogData keeps
		// whatever it held before.
		if (objList == null || objList.size() == 0) {
			return false;
		}

		// 設定データカラムが存在しており画面で変更されている場合は反映対象となる
		syslogData = objList.get(0);
		return syslogData.isEdited();
	}

	/**
	 * syslog 設定を反映するリストを返す。設定データが無い場合は null を返す。
	 */
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<SetSysLog> list = new ArrayList<>();

		if (syslogData == null) {
			return null;
		}
		list.add(syslogData.getApplyData());

		return list;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		SJctrError result = null;
		try {
			// TLS が設定されている場合は証明書を変更する。
			if (syslogData.isSelectedTLS()) {
				SyslogCommunicator communicator = syslogData.getCommunicator();

				// 証明書の転送.
				try {
					communicator.setCertificate();
				} catch (Exception e) {
					SJctrLogUty.info(title, "applyStart", "exception", e);
					result = SJctrError.parseError(e);
					editErrorMessage(result);
					setError(result);
					return;
				}

				// syslog設定反映
				super.applyStart(supplier);
				// The base apply's outcome is read back through getError. Only a non-null result
				// with error code 0 commits the certificate; a null or non-zero result deletes the
				// temporary upload.
				result = getError();

				// 設定ファイルへの反映
				try {
					if (result != null && result.getError() == 0) {
						communicator.commitCertificate();
					} else {
						// syslog 設定が失敗した場合はアップロードファイル削除
						communicator.deleteTmpCertificate();
					}
				} catch (Exception e) {
					SJctrLogUty.info(title, "applyStart", "exception", e);
					result = SJctrError.parseError(e);
					editErrorMessage(result);
					setError(result);
					return;
				}
			}

			// 上記以外の場合は通常
			else {
				super.applyStart(supplier);
			}

		} finally {
			// This block runs on every exit, including the early returns, so each apply writes one
			// audit entry; when no certificate step set an error, the base apply's error is
			// logged.
			if (result == null) {
				result = getError();
			}
			outputAuditLog(result);
		}
	}

	/**
	 * result に基づいて監査ログを出力する。
	 *
	 * @param result 出力結果
	 */
	private void outputAuditLog(SJctrError result) {
		// 監査ログ出力
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		auditLog.setPrintData(syslogData);
		SJcAuditLogElementContainerInterface adtLogCont_IF = auditLog.createElemCon();

		adtLogCont_IF.setTaskName(getTaskName());

		String adtResult = "Success";
		SJcMessage adtMessage = null;

		// A non-zero error code marks the entry as Error and attaches the exception's message;
		// code 0 keeps Success with a null error code.
		if (result.getError() != 0) {
			adtResult = "Error";
			adtMessage = result.createException().getMsg();
		}

		adtLogCont_IF.setOperationResult(adtResult);
		adtLogCont_IF.setOperationErrorCode(adtMessage);

		adtLogger.putLog(adtLogCont_IF);

		SJcLogUty.getLogger().info(
				"SJctrEditSyslogSettingSubAC",
				"SJctrEditSyslogSettingSubAC",
				"applyStart",
				"AuditLog Output end."
		);
	}

	@Override
	public void createAuditLog(SJbaseUserSession userSession) {
		// Each call replaces the audit container with a new one tagged with the given user
		// session.
		auditLog = new SJctrEditAuditSyslogAuditLog();

		auditLog.setAdditionData(userSession);
	}
}
