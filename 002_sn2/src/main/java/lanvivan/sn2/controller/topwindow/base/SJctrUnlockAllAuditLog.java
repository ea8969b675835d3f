/*
 * Builds the audit-log container for forcing every resource lock open, taking the session ID and
 * the operation-name guidance from the user controller given at construction; the container gets
 * no detail rows and its additional info is null.
 */
package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.com.utility.Logger.SJcAuditLogElemCon;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrUserController;

/**
 * 全リソースロックの強制解除の監査ログ(明細なし)。
 */
public class SJctrUnlockAllAuditLog {

	/** 監査ログの機能名 */
	static final String ADT_FUNC = "0x5301";
	/** 操作名のガイダンス */
	static final String GUID_KEY_ADT_UNLOCK_ALL = "ADT_FORCE_RELEASE_ALL_LOCK";

	/** ユーザコントローラ */
	private final SJctrUserController userCtrl;

	/**
	 * コンストラクタ。
	 * @param userCtrl ユーザコントローラ
	 */
	public SJctrUnlockAllAuditLog(SJctrUserController userCtrl) {
		this.userCtrl = userCtrl;
	}

	/**
	 * 監査ログのコンテナを作る。
	 * @return コンテナ
	 */
	public SJcAuditLogElemCon createElemCon() {
		SJcAuditLogElemCon ec = new SJcAuditLogElemCon();
		// A missing user session leaves the session ID null instead of throwing.
		ec.setSessionID(userCtrl.getUserSession() == null ? null : userCtrl.getUserSession().getSessionID());
		ec.setFunctionName(ADT_FUNC);
		SJctrComUtility util = userCtrl.getComUtility();
		// Without a common utility the raw guidance key is used as the operation name, so a name
		// is always set.
		ec.setOperationName(util == null ? GUID_KEY_ADT_UNLOCK_ALL : util.getGuidance(GUID_KEY_ADT_UNLOCK_ALL));
		ec.setAdditionalInfo(null);
		return ec;
	}
}
