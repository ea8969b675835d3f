/*
 * Builds the audit log for forcing resource locks open, with one detail row per released resource
 * group. createElemCon makes the container with the function name, the operation name and a footer
 * labelled by the count guidance key, and createElement makes each row under the single heading
 * KEY_RSG_ID. The container is given the user controller itself, where the all-locks variant
 * copies only the session ID.
 */
package lanvivan.sn2.controller.topwindow.base;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;
import lanvivan.sn2.controller.com.SJctrAuditLogData;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDefaultAuditLogData;
import lanvivan.sn2.controller.com.SJctrUserController;

/**
 * リソースロックの強制解除の監査ログ(解除したリソースグループごとに1行)。
 */
public class SJctrUnlockAuditLog {

	/** 監査ログの機能名 */
	static final String ADT_FUNC = "0x5301";
	/** 操作名のガイダンス */
	static final String GUID_KEY_ADT_UNLOCK = "ADT_FORCE_RELEASE_LOCK";
	/** 件数のガイダンス */
	static final String GUID_KEY_ADT_NUM = "ADT_NUM_OF_RSGS";
	/** 明細の見出し: リソースグループID */
	static final String KEY_RSG_ID = "ADT_RSG_ID";

	/** 明細の見出し */
	private static final List<String> KEYS = Arrays.asList(KEY_RSG_ID);

	/** ユーザコントローラ */
	private final SJctrUserController userCtrl;

	/**
	 * コンストラクタ。
	 * @param userCtrl ユーザコントローラ
	 */
	public SJctrUnlockAuditLog(SJctrUserController userCtrl) {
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
		// Without a common utility the raw guidance key becomes the operation name instead of
		// translated text.
		ec.setOperationName(util == null ? GUID_KEY_ADT_UNLOCK : util.getGuidance(GUID_KEY_ADT_UNLOCK));
		ec.setAdditionalInfo(null);
		ec.setFooter(null, GUID_KEY_ADT_NUM);
		return ec;
	}

	/**
	 * 明細1行を作る。
	 * @param resourceId リソースグループID
	 * @return 明細
	 */
	public SJctrAuditLogData createElement(String resourceId) {
		SJctrDefaultAuditLogData data = new SJctrDefaultAuditLogData();
		// The row is declared with an empty first key list and KEYS as its full key set, so
		// setValue on the next line fills its only column with the given ID.
		data.setFullKeys(new ArrayList<String>(0), KEYS);
		data.setValue(KEY_RSG_ID, resourceId);
		return data;
	}
}
