/*
 * Wraps a resource group record with a count of user groups that can use it. The count starts at
 * zero and is set from outside, as SJctrRsgsRscTopTableModel does, rather than derived from the
 * record.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import lanvivan.sn2.model.data.rsg.SJmoRSGgetRsg;

/**
 * リソースグループテーブル表示用のモデルです。リソースグループ情報に加えてユーザーグループ数を保持します。
 *
 */
public class SJctrRsgUserInfo extends SJctrRsgInfo {

	/**
	 * UID
	 */
	private static final long serialVersionUID = -8872417740769770241L;

	/**
	 * ユーザーグループ数
	 */
	protected int numOfUserGroups = 0;

	/**
	 * コンストラクタ。リソースグループ情報を引数として設定する。
	 * @param rsgInfo リソースグループ情報
	 */
	public SJctrRsgUserInfo(SJmoRSGgetRsg rsgInfo) {
		super(rsgInfo);
	}

	/**
	 * 所属しているユーザーグループの数を取得する。
	 * @return 所属しているユーザーグループの数を返却します。
	 */
	public int getNumOfUserGroups() {
		return numOfUserGroups;
	}

	/**
	 * 所属しているユーザーグループの数を設定する。
	 * @param numOfUserGroup 所属しているユーザーグループの数
	 */
	public void setNumOfUserGroups(int numOfUserGroup) {
		this.numOfUserGroups = numOfUserGroup;
	}
}
