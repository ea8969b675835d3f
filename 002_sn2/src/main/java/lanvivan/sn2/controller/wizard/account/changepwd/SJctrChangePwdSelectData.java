/*
 * Holds what the user selection step hands over: the chosen user's details and the target-user
 * flag. checkStartData requires the details to be non-null, and checkEndData copies the flag into
 * SJctrChangePwdData.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrChangePwdSelectData {
	private SJctrUserInfoDetail				userInfoDetail = null;
	private boolean							bTargetUser = false;

	public SJctrUserInfoDetail getUserInfoDetail() {
		return userInfoDetail;
	}

	/**
	 * ユーザ選択画面にて選択されたユーザの詳細情報
	 * @param userInfoDetail
	 */
	public void setUserInfoDetail(SJctrUserInfoDetail userInfoDetail) {
		this.userInfoDetail = userInfoDetail;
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
