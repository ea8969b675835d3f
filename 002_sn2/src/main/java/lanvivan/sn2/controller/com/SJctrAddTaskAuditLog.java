/*
 * Builds audit-log records for task submission. There is one container per submission, under
 * function name 0x5300 with a task-count footer, and one detail row per apply type that carries
 * only the type column. The user controller given at construction supplies the user and the
 * guidance lookup.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;

/**
 * タスク登録の監査ログ(登録したタスクの適用種別ごとに1行)。
 */
public class SJctrAddTaskAuditLog {

	/** 監査ログの機能名 */
	static final String ADT_FUNC = "0x5300";
	/** 操作名のガイダンス */
	static final String GUID_KEY_ADT_SUBMIT_TASK = "ADT_SUBMIT_TASK";
	/** 件数のガイダンス */
	static final String GUID_KEY_ADT_NUM_OF_TASKS = "ADT_NUM_OF_TASKS";
	/** 明細の見出し: 種別 */
	static final String KEY_TASK_TYPE = "ADT_TYPE";

	/** 明細の見出し */
	private static final List<String> KEYS = Arrays.asList(KEY_TASK_TYPE);

	/** ユーザコントローラ */
	private final SJctrUserController userCtrl;

	/**
	 * コンストラクタ。
	 * @param userCtrl ユーザコントローラ
	 */
	public SJctrAddTaskAuditLog(SJctrUserController userCtrl) {
		this.userCtrl = userCtrl;
	}

	/**
	 * 監査ログのコンテナを作る。
	 * @return コンテナ
	 */
	public SJcAuditLogCtrlElemCon createElemCon() {
		SJcAuditLogCtrlElemCon ec = new SJcAuditLogCtrlElemCon();
		ec.setUserController(userCtrl);
		ec.setFunctionName(ADT_FUNC);
		SJctrComUtility util = userCtrl.getComUtility();
		// Without a common utility, the operation name falls back to the raw guidance key
		// ADT_SUBMIT_TASK instead of its resolved text.
		ec.setOperationName(util == null ? GUID_KEY_ADT_SUBMIT_TASK : util.getGuidance(GUID_KEY_ADT_SUBMIT_TASK));
		ec.setAdditionalInfo(null);
		ec.setFooter(null, GUID_KEY_ADT_NUM_OF_TASKS);
		return ec;
	}

	/**
	 * 明細1行を作る。
	 * @param actionType 適用の種別(英語)
	 * @return 明細
	 */
	public SJctrAuditLogData createElement(String actionType) {
		SJctrDefaultAuditLogData data = new SJctrDefaultAuditLogData();
		// The first key list is empty and the second holds the single ADT_TYPE heading, so
		// setValue fills the row's only column.
		data.setFullKeys(new ArrayList<String>(0), KEYS);
		data.setValue(KEY_TASK_TYPE, actionType);
		return data;
	}
}
