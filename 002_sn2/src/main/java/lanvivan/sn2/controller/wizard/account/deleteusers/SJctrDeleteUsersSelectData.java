/*
 * Carries the selected users' detail list between the selection step, the confirmation controller
 * and the sub-wizard through the cache under WIZARD_DELETEUSERS_SELECT_DATA. The list starts as
 * null, and each reader rejects null or empty lists.
 */
package lanvivan.sn2.controller.wizard.account.deleteusers;

import java.io.Serializable;
import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * <PRE>
 * クラス名 : SJctrDeleteUsersSelectData
 * 機能　　 : ユーザ一括削除で選択された内容を保持する。
 * </PRE>
 */
public class SJctrDeleteUsersSelectData implements Serializable {

	/**
	 * 選択したユーザのUserInfoDetailリスト
	 */
	private List<SJctrUserInfoDetail> userInfoDetailList = null;

	/**
	 * 選択したユーザのUserInfoDetailリストのGetメソッド
	 * @return userInfoDetailList 選択したユーザのUserInfoDetailリスト
	 */
	public List<SJctrUserInfoDetail> getUserInfoDetailList() {
		return userInfoDetailList;
	}

	/**
	 * 選択したユーザのUserInfoDetailリストのSetメソッド
	 * @param userInfoDetailList セットする選択したユーザのUserInfoDetailリスト
	 */
	public void setUserInfoDetailList(List<SJctrUserInfoDetail> userInfoDetailList) {
		// The reference is stored as given; getConfirmWithStatus swaps in the failed-only list
		// through this setter.
		this.userInfoDetailList = userInfoDetailList;
	}

}
