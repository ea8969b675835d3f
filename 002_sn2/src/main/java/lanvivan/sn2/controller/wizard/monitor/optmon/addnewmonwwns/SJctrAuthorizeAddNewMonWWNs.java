/*
 * Decides whether the add-monitored-WWNs task is allowed. The role must pass both the
 * CAP_STORAGE_READ and CAP_MON_SET checks, and the license must include PPID_MONITOR, plus PPID_SN
 * when the system is not on the local host. chkResource allows the task unless the system
 * parameter container is null.
 */
package lanvivan.sn2.controller.wizard.monitor.optmon.addnewmonwwns;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;

/**
 * 監視対象WWNの追加の権限チェック用コントローラ。<br>
 *
 */
public class SJctrAuthorizeAddNewMonWWNs extends SJctrDefaultAuthorize{
	/** ストレージ情報参照 */
	protected static final int CAP_STORAGE_READ = 32;
	/** 監視対象変更 */
	protected static final int CAP_MON_SET = 95;

	/** 権限チェック時のPP入力チェック用ID */
	protected static final String PPID_SN = SJctrLicenseContainer.PPID_SN;
	protected static final String PPID_MONITOR = SJctrLicenseContainer.PPID_MONITOR;

	/**
	 * ロール権限のチェックを行う。ストレージ情報参照権限・モニタオプション
	 * 		変更権限の２つがそろっている場合に有効とする。 <br>
	 * @return ロール権限
	 */
	@Override
	protected boolean isEnableRole() {
		// && skips the CAP_MON_SET check when CAP_STORAGE_READ fails.
		boolean retult = false; // 権限なし

		SJcRoleResourceContainer roleResource = getContainer().getRoleResourceContainer();
		// ストレージ情報参照権限、モニタオプション変更権限
		retult = roleResource.checkAuthority( CAP_STORAGE_READ ) &&
				roleResource.checkAuthority( CAP_MON_SET );
		return retult;
	}

	/**
	 * 登録・解除のチェックを行う。Monitorが有効で、ローカルホスト以外ではSNも有効な場合に有効とする。<br>
	 * @return 登録・解除権限チェック有効判定(true=有効/false=無効)
	 */
	@Override
	protected boolean isEnablePP(){
		// result starts true, and each &= can only turn it false. Example: on a remote host with
		// SN licensed but not monitor, true & true & false gives false.
		boolean result = true;

		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		if( !systemParam.isLocalHost() ){
			result &= license.checkPP( PPID_SN ); // 有効:true/無効:false
		}
		result &= license.checkPP( PPID_MONITOR ); // 有効:true/無効:false

		return result;
	}

	/**
	 * 画面表示・実行可否チェック。<br>
	 *
	 * @return true このタスクが表示、実行可能な場合<br />
	 *         false このタスクが表示、実行不可な場合
	 */
	@Override
	public boolean chkResource(){
		boolean result = true;

		SJctrSystemParamContainer systemParam = getContainer().getSystemParamContainer();
		// A null system parameter container makes the task unavailable; in every other case the
		// result stays true.
		if( systemParam == null ){
			result = false;
			return result;
		}
		if( systemParam.isHM() ){
		}

		return result;
	}
}
