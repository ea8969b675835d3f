package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * ログイン状態を付けた iSCSI ネームと iSCSI ターゲットの組(ログイン iSCSI ネームの状態表示用)。
 */
public class SJctrIscsiNameInfoIncludeLoginStatus extends SJctrIscsiNameWithTgInfo {

	private static final long serialVersionUID = 1L;

	/** true: ログイン中 */
	private final boolean loginStatus;

	/**
	 * コンストラクタ
	 * @param iscsiNameInfo iSCSI ネーム
	 * @param iscsiTargetInfo iSCSI ターゲット
	 * @param loginStatus true: ログイン中
	 */
	public SJctrIscsiNameInfoIncludeLoginStatus(SJmoIscsiName iscsiNameInfo, SJmoIscsiTargetInfo iscsiTargetInfo,
			boolean loginStatus) {
		super(iscsiNameInfo, iscsiTargetInfo);
		// The login flag is final, so it holds the state at the time the row was built.
		this.loginStatus = loginStatus;
	}

	/**
	 * ログイン中か。
	 */
	public boolean isLoginStatus() {
		return loginStatus;
	}
}
