package lanvivan.sn2.controller.wizard.lunm.iscsi.editchapuser;

import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;

/**
 * Edit CHAP Userウィザード用CHAPユーザー情報クラスです。
 */
public class SJctrEditChapUserApplyInfo extends SJmoChapUserInfo{
	/** Serial version UID */
	private static final long serialVersionUID = 4364761953162911023L;

	/** 旧CHAPユーザー名 */
	private String oldChapUserName = "";

	/** CHAPユーザー名編集フラグ */
	private boolean isEditChapUserName = false;




	/**
	 * 旧CHAPユーザー名を取得します。
	 * @return 旧CHAPユーザー名
	 */
	public String getOldChapUserName() {
		// Defaults to an empty string, never null unless a caller sets null.
		return oldChapUserName;
	}



	/**
	 * 旧CHAPユーザー名をセットします。
	 *
	 * @param oldChapUserName
	 *            旧CHAPユーザー名
	 */
	public void setOldChapUserName(String oldChapUserName) {
		this.oldChapUserName = oldChapUserName;
	}



	/**
	 * CHAPユーザー名編集可否を返却します。
	 *
	 * @return CHAPユーザー編集可否フラグ
	 */
	public boolean isEditChapUserName() {
		return isEditChapUserName;
	}



	/**
	 * CHAPユーザー名編集可否を設定します。
	 *
	 * @param isEditChapUserName
	 *            CHAPユーザー名編集可否フラグ
	 */
	public void setEditChapUserName(boolean isEditChapUserName) {
		// Controls whether the update request carries ChangeUserId.
		this.isEditChapUserName = isEditChapUserName;
	}

}
