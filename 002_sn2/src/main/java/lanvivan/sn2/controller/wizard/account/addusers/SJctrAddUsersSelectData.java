/*
 * Carries the user-group list sent when the group-selection step of the add-users wizard starts,
 * and the getter returns the stored reference.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.util.List;

import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;

/**
 * <p>
 * ユーザー追加ウィザード(グループ選択)の開始時に送信されるパラメーター一覧
 *
 */
public class SJctrAddUsersSelectData {
	/** ユーザーグループリスト */
	private List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = null;
	/**
	 * ユーザーグループリストを設定
	 * @param	userGrpInfoDetailList	パラメータ
	 */
	public void setUserGrpInfoDetailList(List<SJctrUserGrpInfoDetail> userGrpInfoDetailList) {
		// A null argument is ignored, so the field keeps its earlier list (null if never set)
		// instead of being cleared.
		if ( userGrpInfoDetailList != null ) {
			this.userGrpInfoDetailList = userGrpInfoDetailList;
		}
	}
	/**
	 * ユーザーグループリストを取得
	 * @return	userGrpInfoDetailList
	 */
	public List<SJctrUserGrpInfoDetail> getUserGrpInfoDetailList () {
		return userGrpInfoDetailList;
	}
}
