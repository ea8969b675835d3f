/*
 * Holds what an authorization check reads: role and resource info, fetched from the user
 * controller's session on each call, plus system parameters and license info, each built from the
 * user controller on first request and cached until reset(). Without a user controller, each
 * getter returns null. The two cached getters and reset() are synchronized, so concurrent callers
 * build each container at most once between resets.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;

/**
 * ユーザの権限チェックに使う情報の入れ物。<br>
 * ロール・リソース(ログインユーザのセッションから)、システムパラメータ、PPライセンス(装置から)を持つ。
 * システムパラメータとライセンスは最初に参照された時に装置から読む。
 */
public class SJctrAuthorizeContainer {

	/** ユーザコントローラ */
	private final SJctrUserController userCtr;

	/** システムパラメータ */
	private SJctrSystemParamContainer systemParamContainer = null;

	/** ライセンス */
	private SJctrLicenseContainer licenseContainer = null;

	/**
	 * コンストラクタ(ユーザに結び付かない空のコンテナ。権限チェックの初期値として使う)。
	 */
	public SJctrAuthorizeContainer() {
		// A null controller makes every getter return null and stops the lazy getters from ever
		// building a container.
		this(null);
	}

	/**
	 * コンストラクタ。
	 * @param userCtr ユーザコントローラ
	 */
	public SJctrAuthorizeContainer(SJctrUserController userCtr) {
		this.userCtr = userCtr;
	}

	/**
	 * ユーザのロール・リソース情報を返す。
	 * @return ロール・リソース情報
	 */
	public SJcRoleResourceContainer getRoleResourceContainer() {
		// Not cached: a session that appears or changes later is picked up on the next call.
		if (userCtr == null) {
			return null;
		}
		SJbaseUserSessionInterface session = userCtr.getUserSession();
		if (session == null) {
			return null;
		}
		return session.getRoleResourceInfo();
	}

	/**
	 * システムパラメータを返す。
	 * @return システムパラメータ
	 */
	public synchronized SJctrSystemParamContainer getSystemParamContainer() {
		// The userCtr test keeps the no-argument container from building anything, so it keeps
		// returning null.
		if (systemParamContainer == null && userCtr != null) {
			systemParamContainer = new SJctrSystemParamContainer(userCtr);
		}
		return systemParamContainer;
	}

	/**
	 * ライセンス情報を返す。
	 * @return ライセンス情報
	 */
	public synchronized SJctrLicenseContainer getLisenceContainer() {
		if (licenseContainer == null && userCtr != null) {
			licenseContainer = new SJctrLicenseContainer(userCtr);
		}
		return licenseContainer;
	}

	/**
	 * 装置から読んだ情報(システムパラメータ、ライセンス)を破棄し、次の参照で読み直す。
	 */
	public synchronized void reset() {
		// Only the device-read containers are dropped; role info is never cached, so it needs no
		// reset.
		systemParamContainer = null;
		licenseContainer = null;
	}
}
