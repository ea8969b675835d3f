package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 *<p>Title: [LUN   iSCSIHOST編集]</p>
 *<br> [機能]iSCSIポートホスト編集から利用される、<br>
 *ライセンス／ロールリソース、の検証処理を担当します。<br>
 */
public class SJctrEditHostIscsiAuthorize implements SJctrAuthorize {

	/**
	 * The results default to permitted until setContainer runs the checks.
	 */
	private boolean result_role  = true;						//ロール結果
	private boolean result_pp    = true;						//PP       結果
	/**
	 * Nothing in this class changes the resource result, so it is always true.
	 */
	private boolean result_resource = true;						//リソース結果
	/**
	 * No code here sets the reason, so it stays null.
	 */
	private SJcMessage reason = null;							//エラーメッセージ

	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();	//コンテナ

	/**
	 * [名  称]setContainer
	 * <br>[機  能]コンテナを設定し、各情報を取得する。
	 * <br>[説  明]
	 * <br>[備  考]
	 * @param container_new : コンテナ
	 */
	@Override
	public void setContainer(SJctrAuthorizeContainer container_new){

		// Passing the same container object again skips the checks, so the earlier results remain
		// in effect.
		if(container_old == container_new){
			return;
		}

		container_old = container_new;

		// システムパラメタコンテナ
		SJctrSystemParamContainer systemParam = container_old.getSystemParamContainer();
		// PPコンテナ
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		// PPチェック
		result_pp = ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM);
		// self or remote check
		if(!systemParam.isLocalHost()){
			// リモートの場合にはSNのPPを確認
			result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		// Role_Resource コンテナの取得
		SJcRoleResourceContainer rolecontainer
										= container_old.getRoleResourceContainer();
		// Roleチェック(リソースID 32 と 91 の両方が必要)
		result_role = rolecontainer.checkAuthority(32);
		// Both role authority checks must pass for the role result to be true.
		result_role &= rolecontainer.checkAuthority(91);
	}

	/**
	 *  [名称] chkPP
	 *  <br>[機能] PP情報チェックを行う。
	 * @return true : PP所持(下流機能使用可) false : PP未所持(下流機能使用不可)
	 */
	@Override
	public boolean chkPP(){
		return result_pp;
	}

	/**
	 *  [名称] chkResource
	 *  <br>[機能] 個別リソースをチェックを行う。
	 *  <br>[説明] サービスや障害などの個別に使用可否を判定する際に使用される。
	 * @return true : 使用可能 false : 使用不可利用(サービス中等)
	 */
	@Override
	public boolean chkResource(){
		return result_resource;
	}

	/**
	 *  [名称] chkRole
	 *  <br>ロールを確認し、Boolean値にて返却する。<br>
	 * @return true : 使用可 false : 使用不可
	 */
	@Override
	public boolean chkRole(){
		return result_role;
	}

	/**
	 *  [名称] getLastReason
	 *  <br>直前の失敗理由を取得する。
	 * @return 失敗理由メッセージ
	 */
	@Override
	public SJcMessage getLastReason(){
		return reason;
	}

}
