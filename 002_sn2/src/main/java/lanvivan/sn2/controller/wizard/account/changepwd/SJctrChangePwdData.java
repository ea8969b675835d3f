/*
 * Serializable carrier that checkEndData fills with the before and after user details and the
 * target-user flag. It is cached as the only list element under WIZARD_CHANGEPASSWORD_DATA and
 * read back by the sub-wizard to build the password update call.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.io.Serializable;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrChangePwdData implements Serializable {
	/**
	 * Both details stay null until checkEndData sets them; constructConfirmData throws if either
	 * is still null.
	 */
	private SJctrUserInfoDetail				beforeUserInfoDetail = null;
	private SJctrUserInfoDetail				afterUserInfoDetail = null;
	private boolean							bTargetUser = false;

	public SJctrUserInfoDetail getBeforeUserInfoDetail() {
		return beforeUserInfoDetail;
	}

	/**
	 * ユーザ情報（変更前）
	 * @param beforeUserInfoDetail
	 */
	public void setBeforeUserInfoDetail(SJctrUserInfoDetail beforeUserInfoDetail) {
		this.beforeUserInfoDetail = beforeUserInfoDetail;
	}

	public SJctrUserInfoDetail getAfterUserInfoDetail() {
		return afterUserInfoDetail;
	}

	/**
	 * ユーザ情報（変更後）
	 * @param afterUserInfoDetail
	 */
	public void setAfterUserInfoDetail(SJctrUserInfoDetail afterUserInfoDetail) {
		this.afterUserInfoDetail = afterUserInfoDetail;
	}

	public boolean isTargetUser() {
		return bTargetUser;
	}

	/**
	 * 変更対象ユーザが自分か他ユーザを示すフラグ
	 * @param bTargetUser
	 */
	public void setTargetUser(boolean bTargetUser) {
		this.bTargetUser = bTargetUser;
	}

}
