/*
 * Supplies the three checks a default authorizer asks for. The role check tests capability bit
 * 0x20. The license check tests PPID_SN only when the management server is not the local host. The
 * resource check needs the system parameter container to exist.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.graph;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAuthorizeMonitorPerformance extends SJctrDefaultAuthorize {

	//ロール
	static protected final int CAP_STORAGE_READ = 0x20;
	
	//ＰＰ
	static protected final String PPID_SN			= SJctrLicenseContainer.PPID_SN;
	
	/**
	 * ロールチェックを実装
	 * @return Result
	 */
	@Override
	protected boolean isEnableRole() {
		
		// The result is exactly checkAuthority for bit 0x20 (CAP_STORAGE_READ); no other
		// capability bit is tested.
		boolean retult = false;
		// ロール取得
		SJcRoleResourceContainer roleResource = this.getContainer().getRoleResourceContainer();
		
		// ロール存在チェック　監視設定権限が存在する -> true
		//              〃　   監視設定権限・参照権限ともに存在しない -> false
		retult = roleResource.checkAuthority(CAP_STORAGE_READ);
		
		
		return retult;
	}
	
	/**
	 * ＰＰチェック
	 * @return Result
	 */
	@Override
	protected boolean isEnablePP() {

		// Starts as true, so a local management server passes without any license check. Only a
		// remote host depends on checkPP(PPID_SN); for example, a remote host without that license
		// gives false.
		boolean result = true;

		// パラメータ
		SJctrSystemParamContainer systemParam =
			this.getContainer().getSystemParamContainer();
		// ライセンス
		SJctrLicenseContainer license =
			this.getContainer().getLisenceContainer();

		// 管理サーバ
		if (!systemParam.isLocalHost()) {
			// リモートホストの場合
			result &= license.checkPP(PPID_SN);
		} 

		return result;
	}
	
	/**
	 * リソースチェック
	 * @return Result
	 */
	@Override
	public boolean chkResource() {
		
		// Returns false only when there is no system parameter container. The server-type branch
		// changes nothing, so any present container yields true.
		boolean result = true;
		
		// コンテナ取得
		SJctrSystemParamContainer systemParam =
			this.getContainer().getSystemParamContainer();
		if (systemParam == null){
			return false;
		}
		// サーバタイプ
		if (systemParam.isHM()){
			// サーバタイプ：管理サーバ
		}
		
		return result;
	}
}
