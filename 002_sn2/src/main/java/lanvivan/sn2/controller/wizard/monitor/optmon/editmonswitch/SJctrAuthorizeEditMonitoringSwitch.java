/*
 * Decides whether the monitoring-switch edit screen may be used by overriding three checks of
 * SJctrDefaultAuthorize, each of which reads its state through getContainer(). The role check
 * passes only when the user holds both resource capabilities. The product check needs the
 * monitoring license, and also the SN license unless the storage is the local host. The resource
 * check fails only when no system parameter container is available.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.editmonswitch;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

public class SJctrAuthorizeEditMonitoringSwitch extends SJctrDefaultAuthorize {
	//リソース権限の設定
	protected static final int CAP_STORAGE_READ = 0x20;
	protected static final int CAP_MON_OPERATE = 0x61;

	//PP
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	protected static final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;

	/**
	 * 【解説】<br>
	 * 画面のリソース権限が有効か無効かを判断する.<br>
	 * 継承元にて画面表示を行うリソース権限を設定する.<br>
	 * <br>
	 * ストレージ参照権限 <br>
	 * モニタ操作権限<br>
	 * <br>
	 * 【引数】：なし<br>
	 * 【戻値】：リソース権限　有効(true)/無効(false)
	 */
	@Override
	protected boolean isEnableRole() {
		boolean retult = false;

		// Both capabilities are required, and && stops at the first one that is missing.
		SJcRoleResourceContainer roleResource =
			this.getContainer().getRoleResourceContainer();

		// 両方のリソース権限を所有しているかどうか
		retult =
			roleResource.checkAuthority(CAP_STORAGE_READ) &&
			roleResource.checkAuthority(CAP_MON_OPERATE);

		return retult;
	}

	/**
	 * 【解説】<br>
	 * 画面のパワープロダクトが有効か無効かを判断する.<br>
	 * 継承元にて画面表示を行うパワープロダクトを設定する.<br>
	 * <br>
	 * SN <br>
	 * モニタリングオプション<br>
	 * <br>
	 * 【引数】：なし<br>
	 * 【戻値】：パワープロダクト　有効(true)/無効(false)
	 */
	@Override
	protected boolean isEnablePP() {
		// Starts true and is narrowed with &=, so any failed license check makes the result false.
		boolean result = true;
		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license =	getContainer().getLisenceContainer();
		//SNの権限チェック (管理端末上のストレージの場合はスキップ)
		if(!systemParam.isLocalHost()){
			result &= license.checkPP(PPID_SN);
		}
		//モニタリングオプションの権限チェック
		result &= license.checkPP(PPID_MONITOR);

		return result;
	}

	/**
	 * 【解説】<br>
	 * リソース制約に対しての可能不可能を判断する。<br>
	 * <br>
	 * 【引数】：なし<br>
	 * 【戻値】：可能処理(true)/不可能処理(false)
	 */
	@Override
	public boolean chkResource() {
		boolean result = true;

		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		// Without system parameters the screen is refused; otherwise the result stays true.
		if(systemParam == null){
			return false;
		}

		if(systemParam.isHM()){
		}

		return result;
	}
}
