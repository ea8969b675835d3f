/*
 * Lists the follow-on tasks a wizard can offer from its last screen. Each constant holds a
 * guidance screen ID and parts ID for its label, plus the class names of its sub-wizard and
 * authorization check. Classes are loaded by name only when getSubWizard or getAuthorize is
 * called, so a constant exists even when its class cannot be loaded; that case is logged and
 * yields null or the default check. getGuidance gives the label either resolved through a utility
 * or as an unresolved guidance object.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.wizard.SJctrSubWizard;

/**
 * ウィザードの「次のタスク」(ウィザードの最後の画面から続けて行うサブウィザード)の定義。<br>
 * アクションキー、表示名のガイダンス、サブウィザードのクラス、権限チェックのクラスを持つ。
 * クラスは名前で持ち、使う時に読み込む。
 */
public enum SJctrActionDefine {

	/** LUNパスの追加 */
	ACT_MAPLUN("COMMON", "MAP_LUN",
			"lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLUNsSubWizard",
			"lanvivan.sn2.controller.wizard.lunm.mapluns.SJctrMapLunsAuthorize"),
	/** LDEVのシュレッディング */
	ACT_SHREDLDEV("COMMON", "SHRED_LDEV",
			"lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVSubWizard",
			"lanvivan.sn2.controller.wizard.cvs.shredldev.SJctrShredLDEVAuthorize"),
	/** LDEVの作成 */
	ACT_CREATELDEV("COMMON", "CREATE_LDEV",
			"lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard",
			"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize"),
	/** パリティグループ作成に続くLDEVの作成 */
	ACT_CREATELDEV_PG("COMMON", "CREATE_LDEV",
			"lanvivan.sn2.controller.wizard.cvs.createldevs.SJctrCreateLDEVsSubWizard",
			"lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsAuthorize"),
	/** スペアドライブの割り当て */
	ACT_ASSIGN_SDS("COMMON", "ASSIGN_SDS",
			"lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizard",
			"lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com.SJctrAssignSDsAuthorize"),
	/** ユーザグループの作成(ユーザの追加を含む) */
	ACT_CREATEUSRGPEX("COMMON", "CREATE_USRGP",
			"lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpExSubWizard",
			null),
	/** 暗号化鍵の作成 */
	ACT_CREATEKEYS("COMMON", "CREATE_KEYS",
			"lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysSubWizard",
			"lanvivan.sn2.controller.wizard.encryption.SJctrEncryptionAuthorize"),
	/** 外部認証サーバ(LDAP)の設定 */
	ACT_SETUP_SERVER_LDAP("COMMON", "LDAP",
			"lanvivan.sn2.controller.wizard.account.extauth.setupldap.SJctrSetupServerLdapSubWizard",
			"lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerAuthorize"),
	/** 外部認証サーバ(RADIUS)の設定 */
	ACT_SETUP_SERVER_RADIUS("COMMON", "RADIUS",
			"lanvivan.sn2.controller.wizard.account.extauth.setupradius.SJctrSetupServerRadiusSubWizard",
			"lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerAuthorize"),
	/** 外部認証サーバ(Kerberos)の設定 */
	ACT_SETUP_SERVER_KERBEROS("COMMON", "KERBEROS",
			"lanvivan.sn2.controller.wizard.account.extauth.setupkerberos.SJctrSetupServerKerberosSubWizard",
			"lanvivan.sn2.controller.wizard.account.extauth.com.SJctrExtAuthServerAuthorize");

	/** ガイダンスの画面ID */
	private final String screenId;
	/** ガイダンスの部品ID */
	private final String partsId;
	/** サブウィザードのクラス名 */
	private final String subWizardClassName;
	/** 権限チェックのクラス名(nullは既定の権限チェック) */
	private final String authorizeClassName;

	/**
	 * Constants may share every argument, as ACT_CREATELDEV and ACT_CREATELDEV_PG do; they then
	 * differ only in their action key.
	 */
	private SJctrActionDefine(String screenId, String partsId, String subWizardClassName, String authorizeClassName) {
		this.screenId = screenId;
		this.partsId = partsId;
		this.subWizardClassName = subWizardClassName;
		this.authorizeClassName = authorizeClassName;
	}

	/**
	 * アクションキーを返す。
	 * @return アクションキー
	 */
	public String getActionKey() {
		// The key is the constant's own name, for example ACT_CREATELDEV_PG, so renaming a
		// constant changes the key it reports.
		return name();
	}

	/**
	 * 表示名を返す。
	 * @param util 共通ユーティリティ
	 * @return 表示名
	 */
	public String getGuidance(SJctrComUtility util) {
		return util.getGuidance(screenId, partsId);
	}

	/**
	 * 表示名のガイダンスを返す。
	 * @return ガイダンス
	 */
	public SJctrGuidance getGuidance() {
		return new SJctrGuidance(screenId, partsId);
	}

	/**
	 * サブウィザードのクラスを返す。
	 * @return サブウィザードのクラス(読み込めない場合null)
	 */
	@SuppressWarnings("unchecked")
	public Class<? extends SJctrSubWizard> getSubWizard() {
		try {
			// Class.forName loads and initializes the class. asSubclass throws ClassCastException
			// when the class does not extend SJctrSubWizard, and that is handled below together
			// with the missing-class case.
			return (Class<? extends SJctrSubWizard>) Class.forName(subWizardClassName).asSubclass(SJctrSubWizard.class);
		} catch (ClassNotFoundException | ClassCastException e) {
			SJctrLogUty.warn(SJctrActionDefine.class.getSimpleName(), "getSubWizard", subWizardClassName, e);
			// Callers get null rather than an exception for either failure, so they must check the
			// result before using the class.
			return null;
		}
	}

	/**
	 * 権限チェックを作り、ユーザの権限コンテナを設定して返す。
	 * @param uc ユーザコントローラ
	 * @return 権限チェック
	 */
	public SJctrAuthorize getAuthorize(SJctrUserController uc) {
		SJctrAuthorize authorize = null;
		// A null class name, as for ACT_CREATEUSRGPEX, skips reflection and goes straight to the
		// default check.
		if (authorizeClassName != null) {
			try {
				// This needs an accessible no-argument constructor. A missing constructor, a
				// failed instantiation, or a class that is not an SJctrAuthorize is logged, and
				// the default check is used instead.
				authorize = (SJctrAuthorize) Class.forName(authorizeClassName).getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException | ClassCastException e) {
				SJctrLogUty.warn(SJctrActionDefine.class.getSimpleName(), "getAuthorize", authorizeClassName, e);
			}
		}
		if (authorize == null) {
			authorize = new SJctrDefaultAuthorize();
		}
		// Whichever check was chosen receives the user's authorization container before it is
		// returned.
		authorize.setContainer(uc.getAuthorizeContainer());
		return authorize;
	}
}
