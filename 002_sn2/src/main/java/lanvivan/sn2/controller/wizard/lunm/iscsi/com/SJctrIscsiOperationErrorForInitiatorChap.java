/*
 * Error for an initiator CHAP user registration, with the CHAP user stored as the inherited key.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * イニシエータ CHAP ユーザ登録のエラー。エラーの対象は CHAP ユーザです。
 */
public class SJctrIscsiOperationErrorForInitiatorChap extends SJctrIscsiOperationError {

	private static final long serialVersionUID = 1L;

	public SJctrIscsiOperationErrorForInitiatorChap(int func, int module, int error, SJmoChapUserInfo chapUser) {
		super(func, module, error, chapUser);
	}

	public SJmoChapUserInfo getChapUserInfo() {
		// The cast assumes the key is still a CHAP user; a different object passed to setKey makes
		// this throw ClassCastException.
		return (SJmoChapUserInfo) getKey();
	}
}
