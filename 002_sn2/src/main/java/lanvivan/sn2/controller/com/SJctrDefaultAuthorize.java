/*
 * Runs the three permission checks (resource, role, PP) by calling an overridable predicate for
 * each and, when that predicate returns false, storing a message built from the fixed function,
 * module and message IDs as the last failure reason. All three predicates return true here, so
 * this class on its own passes every check and leaves the reason null, and subclasses supply the
 * real tests. The reason is written only on failure, so a later check that passes does not clear
 * an earlier reason.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * 権限チェックの既定の実装。<br>
 * サブクラスは{@link #isEnableResource()}、{@link #isEnableRole()}、{@link #isEnablePP()}を
 * オーバーライドして、画面/機能ごとの判定を行う。既定ではすべて許可する。
 */
public class SJctrDefaultAuthorize implements SJctrAuthorize {

	/** 機能ID(メッセージ用) */
	private static final String FNC_ID = "201";
	/** モジュールID(メッセージ用) */
	private static final String MDL_ID = "22";
	/** リソースが無い */
	private static final String MSG_ID_RESOURCE = "205072";
	/** ロールが無い */
	private static final String MSG_ID_ROLE = "205073";
	/** PPが無い */
	private static final String MSG_ID_PP = "205074";

	/** 権限コンテナ */
	private SJctrAuthorizeContainer container = null;

	/** 最後の失敗理由 */
	private SJcMessage lastReason = null;

	/**
	 * コンストラクタ。
	 */
	public SJctrDefaultAuthorize() {
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {
		this.container = container;
	}

	/**
	 * 権限コンテナを返す。
	 * @return 権限コンテナ
	 */
	protected SJctrAuthorizeContainer getContainer() {
		return container;
	}

	@Override
	public boolean chkResource() {
		boolean result = isEnableResource();
		if (!result) {
			// Overwrites any reason left by an earlier failed check, so getLastReason reports only
			// the most recent failure.
			lastReason = new SJcMessage(FNC_ID, MDL_ID, MSG_ID_RESOURCE);
		}
		return result;
	}

	@Override
	public boolean chkRole() {
		boolean result = isEnableRole();
		if (!result) {
			lastReason = new SJcMessage(FNC_ID, MDL_ID, MSG_ID_ROLE);
		}
		return result;
	}

	@Override
	public boolean chkPP() {
		boolean result = isEnablePP();
		if (!result) {
			lastReason = new SJcMessage(FNC_ID, MDL_ID, MSG_ID_PP);
		}
		return result;
	}

	@Override
	public SJcMessage getLastReason() {
		return lastReason;
	}

	/**
	 * 処理を行うためのリソースがあるか(サブクラスで判定)。
	 * @return 利用可能ならtrue
	 */
	protected boolean isEnableResource() {
		return true;
	}

	/**
	 * 処理を行うためのロールがあるか(サブクラスで判定)。
	 * @return 利用可能ならtrue
	 */
	protected boolean isEnableRole() {
		return true;
	}

	/**
	 * 処理を行うためのPPがあるか(サブクラスで判定)。
	 * @return 利用可能ならtrue
	 */
	protected boolean isEnablePP() {
		return true;
	}
}
