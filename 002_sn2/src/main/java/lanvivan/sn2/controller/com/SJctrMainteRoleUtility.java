/*
 * Works out the current user's maintenance role and answers display and use queries for a fixed
 * table of action keys. Call setContainer first: it stores the authorization container and, only
 * when the system parameters report a local host, checks two groups of authority numbers through
 * the role resource container to choose CHK_ROLE_NOR, CHK_ROLE_LIM or CHK_ROLE_ERR. In every other
 * case the role stays CHK_ROLE_NOR. isMainteRole returns the stored result, while chkMenuDisplay
 * and chkMenuUse read only the static menuData table and do not depend on the role.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;

/**
 * 保守メニュー参照クラス。
 */
public class SJctrMainteRoleUtility {
	/** メニュー表示可能 */
	private static final int DISP_ENABLE = 0;
	/** メニュー表示不可能 */
	@SuppressWarnings("unused")
	private static final int DISP_DISABLE = 1;
	/** メニュー使用可能 */
	private static final int USE_ENABLE = 0;
	/** メニュー使用不可能 */
	@SuppressWarnings("unused")
	private static final int USE_DISABLE = 1;

	/** 保守モードチェック結果：通常ユーザ */
	public static final int CHK_ROLE_NOR = 0;
	/** 保守モードチェック結果：製品保守ユーザ */
	public static final int CHK_ROLE_LIM = 1;
	/** 保守モードチェック結果：チェック失敗 */
	public static final int CHK_ROLE_ERR = 2;

	private SJctrAuthorizeContainer container_local = new SJctrAuthorizeContainer();

	private int mainteRole = CHK_ROLE_NOR;

	/** 制御情報テーブル
	 *
	 *       項目列：1回目に表示制御、2回目に使用制御(使用可ロールあり→使用可の状態で)
	 */
	private static Object[][] menuData = {
			{"ACT_REPLACEHDD", 0, 0},
			{"ACT_RESTOREMP", 0, 0},
	};

	/** ロールコンテナを設定します。
	 *
	 * @param container ロールコンテナ。
	 */
	public void setContainer(SJctrAuthorizeContainer container){
		// Reset before the checks so that a call that throws leaves the normal-user result instead
		// of a value from an earlier call, because each branch below assigns mainteRole only as
		// its last step.
		mainteRole = CHK_ROLE_NOR;

		try{
			// Stored before any lookup, so the role checks below read this container and it stays
			// set even if a later call throws.
			container_local = container;

			SJctrSystemParamContainer systemParam = container_local.getSystemParamContainer();
			// The vendor group is tested first, so a user holding roles from both groups is
			// classed as CHK_ROLE_NOR, not CHK_ROLE_LIM.
			if (systemParam.isLocalHost()){
				// アライドリンク中はロール切り替わらない
				if (hasVenderMainteRole()){
					// 製品保守ロールがある場合
					mainteRole = CHK_ROLE_NOR;
				}else if (hasUserMainteRole()){
					// 製品保守権限ロールがある場合
					mainteRole = CHK_ROLE_LIM;
				}else{
					// 保守ロールがない場合
					mainteRole = CHK_ROLE_ERR;
				}
			}else{
				mainteRole = CHK_ROLE_NOR;
			}
		}catch(Exception e){
			// Any exception, including one from a null container, is only logged at info level,
			// and the role stays CHK_ROLE_NOR from the reset above.
			SJcLogUty.info("SJctrMainteRoleUtility","setContainer","FAILURE_END","SJctrSystemParamContainer failed");
		}
	}

	/** 表示可否を確認します。
	 *
	 * @param actionkey 表示可否を確認したい箇所に対応したaction key。
	 * @return true:表示可、false:表示不可。
	 */
	public boolean chkMenuDisplay(String actionkey){
		boolean ret = false;

		// Linear scan where the first row whose key equals actionkey decides, comparing column 1
		// with DISP_ENABLE. An unknown or null key finds no row and returns false.
		for (Object[] menuItem : menuData){
			if (!((String)menuItem[0]).equals(actionkey))
				continue;

			if (((Integer)menuItem[1]).intValue() == DISP_ENABLE)
				ret = true;
			break;
		}

		return ret;
	}

	/** 使用可否を確認します。
	 *
	 * @param actionkey 使用可否を確認したい箇所に対応したaction key。
	 * @return true:使用可能、false:使用不可能。
	 */
	public boolean chkMenuUse(String actionkey){
		boolean ret = false;

		// Same scan as chkMenuDisplay but compares column 2 with USE_ENABLE, so with the current
		// table both listed keys return true.
		for (Object[] menuItem : menuData){
			if (!((String)menuItem[0]).equals(actionkey))
				continue;

			if (((Integer)menuItem[2]).intValue() == USE_ENABLE)
				ret = true;
			break;
		}

		return ret;
	}

	/** 保守ロール取得
	 *
	 * @return CHK_ROLE_NOR:通常ユーザ、CHK_ROLE_LIM:製品保守ユーザ、CHK_ROLE_ERR:チェック失敗
	 */
	public int isMainteRole(){
		return mainteRole;
	}

	/** 製品保守権限有無をチェックする。
	 *
	 * @return true:製品保守ロールあり、false:なし
	 */
	// TODO コードチェック（使用資源はこのままで本当によいのか？）
	private boolean hasVenderMainteRole(){
		SJcRoleResourceContainer roleResource = container_local.getRoleResourceContainer();

		// The authority numbers are OR-ed together, and every check runs even after one returns
		// true because |= does not short-circuit.
		boolean ret = roleResource.checkAuthority(128);
		ret |= roleResource.checkAuthority(129);
		ret |= roleResource.checkAuthority(130);
		ret |= roleResource.checkAuthority(131);
		ret |= roleResource.checkAuthority(132);
		ret |= roleResource.checkAuthority(154);
		ret |= roleResource.checkAuthority(134);
		ret |= roleResource.checkAuthority(135);
		ret |= roleResource.checkAuthority(136);
		ret |= roleResource.checkAuthority(139);
		ret |= roleResource.checkAuthority(140);
		ret |= roleResource.checkAuthority(141);
		ret |= roleResource.checkAuthority(142);
		ret |= roleResource.checkAuthority(144);
		ret |= roleResource.checkAuthority(145);
		ret |= roleResource.checkAuthority(147);
		ret |= roleResource.checkAuthority(148);
		ret |= roleResource.checkAuthority(151);
		ret |= roleResource.checkAuthority(152);
		ret |= roleResource.checkAuthority(153);

		return ret;
	}

	/** 製品保守権限有無をチェックする。
	 *
	 * @return true:製品保守権限ロールあり、false:なし
	 */
	// TODO コードチェック（使用資源はこのままで本当によいのか？）
	private boolean hasUserMainteRole(){
		SJcRoleResourceContainer roleResource = container_local.getRoleResourceContainer();

		// Reached only when none of the vendor-group numbers matched, and any one of these numbers
		// makes the user CHK_ROLE_LIM.
		boolean ret = roleResource.checkAuthority(137);
		ret |= roleResource.checkAuthority(138);
		ret |= roleResource.checkAuthority(143);
		ret |= roleResource.checkAuthority(146);
		ret |= roleResource.checkAuthority(149);
		ret |= roleResource.checkAuthority(150);

		return ret;
	}

}
