/*
 * Decides whether the create-alternate-paths function may be used, from the license and role data
 * in an SJctrAuthorizeContainer, and caches the outcome as booleans. setContainer does all the
 * work: it reads the system parameters, the license container and the role resource container,
 * then stores one combined license result and one combined role result. chkPP and chkRole only
 * return those cached values, so they reflect the most recent container applied. Before any
 * container is applied, every result field holds its initial value of true.
 */
package lanvivan.sn2.controller.wizard.lunm.createaltpaths;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * <PRE>
 * 代替パスの作成機能の権限管理
 * 
 * <B>説明</B>
 * 　作成機能に必要なライセンスキーが登録され利用可能か
 * 　また、管理対象リソースへのアクセス権が設定されているかチェックします。
 * 
 * </PRE>
 */
public class SJctrCreateAltPathsAuthorize implements SJctrAuthorize
{
	/**　ロール判定結果(true:ロール許可, false:権限なし)　*/
	private boolean result_role = true;
	
	/**　ライセンスキー判定結果(true:ライセンスあり, false:利用不可)　*/
	private boolean result_pp = true;
	
	/**　制御別権限判定結果(true:操作許可, false:操作不許可)　*/
	private boolean result_resource = true;
	
	/**　権限NGの際のメッセージ　*/
	private SJcMessage reason = null;
	
	/**　コンテナ情報　*/
	private SJctrAuthorizeContainer container_old = new SJctrAuthorizeContainer();

	/**
	 * コンテナを適用します。
	 *
	 * @param container_new 適用するコンテナ
	 *
	 */
	public void setContainer(SJctrAuthorizeContainer container_new){

		// The comparison is by reference, not equals, so passing the same container instance again
		// skips re-evaluation, even if its contents have changed.
		if( container_old == container_new ){
			return ;
		}
		container_old = container_new;

		SJctrSystemParamContainer systemParam =  container_old.getSystemParamContainer();
		//ppcontainer
		SJctrLicenseContainer ppcontainer = container_old.getLisenceContainer();
		//result_pp（必要なライセンスキーが登録され、利用可能な状態かのチェック）
		//ここで判定する必要なライセンスキーを設定
		result_pp = ppcontainer.checkPP( SJctrLicenseContainer.PPID_LUNM );
		// Remote use also needs the SN license; &= keeps a failed LUNM check false, so LUNM true
		// and SN false gives false.
		if( ! systemParam.isLocalHost()){
			result_pp &= ppcontainer.checkPP(SJctrLicenseContainer.PPID_SN);
		}

		//rolecontainer
		SJcRoleResourceContainer rolecontainer = container_old.getRoleResourceContainer();
		//result_role（必要な権限がすべてAvailableかのチェック）
		result_role = rolecontainer.checkAuthority(0x00000020);
		// All four authority codes must pass: &= turns the result false once any single check
		// fails, and later passes cannot restore it.
		result_role &= rolecontainer.checkAuthority(0x00000052);
		result_role &= rolecontainer.checkAuthority(0x00000059);
		result_role &= rolecontainer.checkAuthority(0x00000055);

	}

	/**
	 * ライセンスキーのチェック結果を取得します。
	 * 
	 * @return ライセンスキーの判定結果(true:利用可能, false:利用不可)
	 *
	 */
	public boolean chkPP() {
		// Holds the value computed by the last setContainer call that received a new container
		// instance.
		return this.result_pp;
	}

	/**
	 * リソースのチェック結果を取得します。
	 * 
	 * @return リソースの判定結果(true:操作許可, false:操作不許可)
	 *
	 */
	public boolean chkResource(){
		return this.result_resource;
	}

	/**
	 * ロールのチェック結果を取得します。
	 * 
	 * @return ロールの判定結果(true:ロール許可, false:権限なし)
	 *
	 */
	public boolean chkRole(){
		return this.result_role;
	}
	
	/**
	 * チェック不可の理由を取得します。
	 * 
	 * @return 操作不可理由
	 *
	 */
	public SJcMessage getLastReason(){

		return this.reason;
	}

}
