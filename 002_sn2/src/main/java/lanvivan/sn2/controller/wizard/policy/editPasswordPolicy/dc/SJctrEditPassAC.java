/*
 * Writes the confirmed password policy to the policy file, then records the outcome in the audit
 * log and reports it through setError. applyStart reads only the first element of the list given
 * to setApplylist and writes its five minimum counts as properties. A RuntimeException during the
 * write becomes an error result instead of escaping, so the audit entry and setError run on
 * success and on failure alike.
 */
package lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.dc;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.password.SJctrPassInfo;
import lanvivan.sn2.controller.com.password.SJctrPassUtility;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassAuditLog;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassConfirmData;
import lanvivan.sn2.controller.wizard.policy.editPasswordPolicy.data.SJctrEditPassDef;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;

/**
 * パスワードポリシー編集の適用コントローラです。<br>
 * 確認済みのパスワードポリシーをポリシーファイルに書き込み、監査ログを出力します。
 */
public class SJctrEditPassAC extends SJctrApplyController implements SJctrEditPassDef {

	private static final long serialVersionUID = 1L;

	/** ポリシーファイル書き込み失敗 */
	private static final int RESULT_APPLY_FAILED = 107024;

	/** 確認データ */
	private List<?> applyList = new ArrayList<Object>();

	/** 監査ログ */
	private SJctrEditPassAuditLog adtLog = null;

	/**
	 * 適用する確認データを設定します。
	 *
	 * @param applyList 確認データ(SJctrEditPassConfirmData)のリスト
	 */
	public void setApplylist(List<?> applyList) {
		// The list is kept by reference. applyStart needs its first element to be an
		// SJctrEditPassConfirmData, or the call fails with an index or cast exception.
		this.applyList = applyList;
	}

	/**
	 * 監査ログを設定します。
	 *
	 * @param adtLog 監査ログ
	 */
	public void setAdtLog(SJctrEditPassAuditLog adtLog) {
		this.adtLog = adtLog;
	}

	@Override
	public ArrayList<?> getSetList() {
		// The copy satisfies the ArrayList return type, and changes the caller makes to it do not
		// reach applyList.
		return new ArrayList<Object>(applyList);
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// An error value of 0 means success; outputAuditLog checks exactly this with getError() !=
		// 0.
		SJctrError result = new SJctrError(0, 0, 0);
		SJctrPassInfo passInfo = ((SJctrEditPassConfirmData) applyList.get(0)).getPassData();
		try {
			Properties prop = new Properties();
			prop.setProperty(SJctrPassUtility.KEY_NUM, Integer.toString(passInfo.getINum()));
			prop.setProperty(SJctrPassUtility.KEY_UPPER, Integer.toString(passInfo.getIUpper()));
			prop.setProperty(SJctrPassUtility.KEY_LOWER, Integer.toString(passInfo.getILower()));
			prop.setProperty(SJctrPassUtility.KEY_SYMBOL, Integer.toString(passInfo.getISymbol()));
			prop.setProperty(SJctrPassUtility.KEY_TOTALLEN, Integer.toString(passInfo.getITotallen()));
			SJcFileUty.saveProperties(SJctrPassUtility.PASS_RULE_DIR, PASS_RULE_FILE, prop);
		} catch (RuntimeException e) {
			SJcLogUty.getLogger().warn("SJctrEditPassAC", "SJctrEditPassAC", "applyStart", "password policy write failed:" + e);
			// The failure is recorded as a result rather than rethrown, so the steps after it
			// still run.
			result = new SJctrError(101, 22, RESULT_APPLY_FAILED);
		}
		// The audit log is written before setError, using the same result object.
		outputAuditLog(result, passInfo);
		setError(result);
	}

	private void outputAuditLog(SJctrError result, SJctrPassInfo passInfo) {
		// With no audit log object set, nothing is logged, but applyStart still passes the result
		// to setError.
		if (adtLog == null) {
			return;
		}
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		adtLog.setPrintData(passInfo);
		SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();
		adtLogCont_IF.setTaskName(getTaskName());
		String adtResult = "Success";
		SJcMessage adtMessage = null;
		if (result.getError() != 0) {
			adtResult = "Error";
			// The audit entry carries the message of the exception built from this error result;
			// on success the message stays null.
			adtMessage = result.createException().getMsg();
		}
		adtLogCont_IF.setOperationResult(adtResult);
		adtLogCont_IF.setOperationErrorCode(adtMessage);
		adtLogger.putLog(adtLogCont_IF);
	}

	@Override
	public int getLeadTime() {
		// Writing the policy file is local.
		return 1;
	}
}
