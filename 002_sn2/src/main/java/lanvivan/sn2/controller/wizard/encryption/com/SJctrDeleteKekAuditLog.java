/*
 * Reuses the KEK creation audit log for KEK deletion, replacing only the operation title and its
 * base key so that the title map holds the deletion title; detail rows, header keys and footer are
 * inherited.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.base.session.SJbaseUserSession;

/**
 * KEK削除監査ログを設定するクラス.
 */
public class SJctrDeleteKekAuditLog extends SJctrCreateKekAuditLog {

	/**
	 * コンストラクタ
	 * @param userSession	ユーザ情報
	 */
	public SJctrDeleteKekAuditLog(SJbaseUserSession userSession) {
		super(userSession);
	}

	@Override
	protected String getOperationName() {
		return "ADT_TITLE_DELETEKEK";
	}

	@Override
	protected String[][] getBaseKey() {
		String[][] rtn = {
				 {"COMMON", "ADT_TITLE_DELETEKEK"}
				,{"COMMON", "ADT_NUM_OF_KEYS"}
		};
		return rtn;
	}
}
