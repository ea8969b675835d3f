/*
 * Decides whether the host reservation view dialog may be shown. setContainer computes three
 * flags, and chkPP, chkRole and chkResource return them. Each flag starts true, so every check
 * passes until a container is set. The license flag is recomputed only when the system parameters
 * are not local host. getLastReason returns null, because reason is never assigned in this class.
 */
package lanvivan.sn2.controller.wizard.lunm.relhostreserve.com;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMainteRoleUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * ホスト予約情報を表示するダイアログの権限判定クラス.<br>
 *
 * 表示する権限があるかどうかを判定する.<br>
 * 以下の条件においてOKとする.
 * <ol>
 *  <li>ライセンス（SN）</li>
 *  <li>ロール</li>
 *  <li>リソース（保守ロールユーザ）</li>
 * </ol>
 */
public class SJctrViewHostReserveAuthorize implements SJctrAuthorize {

	/** 許可判定結果(ロール：View権限 true:許可 false:不許可) */
	private boolean result_role = true;

	/** 許可判定結果(ライセンスPP) */
	private boolean result_pp = true;

	/** 許可判定結果(リソース) */
	private boolean result_resource = true;

	/** 条件を満たせなかった場合に返すメッセージ */
	private SJcMessage reason = null;

	/** set前の AuthorizeContainer */
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	/** 保守ロールユーザ判定ユーティリティ */
	private SJctrMainteRoleUtility mainteRole = new SJctrMainteRoleUtility();

	public SJctrViewHostReserveAuthorize(){
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container_new) {
		// 同じだったら何もしない
		if( container_old == container_new ){
			// Passing the same container again skips recomputation and keeps the earlier flags;
			// the field starts as a fresh internal container, so the first container from a caller
			// is computed.
			return;
		}
		container_old = container_new;

		// システムパラメータ取得
		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();

		// 権限管理コンテナ取得
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		// On local host result_pp keeps its previous value: true, unless an earlier non-local
		// container set it false.
		if( !systemParam.isLocalHost() )
		{
			// ローカルホストではない場合
			// PP権限判定
			result_pp = ppcontainer.checkPP( SJctrLicenseContainer.PPID_SN );
		}

		// ロール権限判定
		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		result_role = rolecontainer.checkAuthority( 32 );

		// リソース権限判定
		SJmoDataChange dataChg = SJmoModelMgr.getModelMgr().getDataChange();
		result_resource = dataChg.isOemType( 16384 );
		// The resource flag is forced back to true only for users that isMainteRole reports as 0;
		// any other user keeps false when isOemType returned false.
		if( result_resource == false )
		{
			// 保守ロールユーザ判定
			mainteRole.setContainer(container_new);
			if( mainteRole.isMainteRole() == 0 )
			{
				// 保守ロールユーザではない場合
				result_resource = true;
			}
		}
	}

	@Override
	public boolean chkPP() {
		return result_pp;
	}

	@Override
	public boolean chkResource() {
		return result_resource;
	}

	@Override
	public boolean chkRole() {
		return result_role;
	}

	@Override
	public SJcMessage getLastReason() {
		return reason;
	}
}
