/*
 * Answers the authorize checks for the LDEV edit wizard from an injected container: license and
 * local-host state for chkPP, and role authorities for chkRole and for the threshold and ALUA-mode
 * checks. setContainer must run first, since chkPP and chkRole read the container without a null
 * check, while the two feature checks return false when it is null.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrAuthorize;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;

/** System name		:SN2 Proto-type係<br>
 *  Program name 	: LDEVs編集承認オブジェクト<br>
 *  Description 	: LDEVs編集承認オブジェクト<br>
 *  Special note	: LDEVs編集承認オブジェクト<br>
 */
public class SJctrEditLDEVsAuthorize implements SJctrAuthorize {

	/* コンテナクラス*/
	private SJctrAuthorizeContainer _container;
	/* Logオブジェクト */
	private SJctrLogUty _log = new SJctrLogUty();

	@Override
	public boolean chkPP() {
		// Passes on the local host, or otherwise only when the license container accepts PPID_SN.
		boolean rtn = true;
		//Local起動でなく、プロダクトIDが不一致の場合はfalseを返す。
		if(!_container.getSystemParamContainer().isLocalHost()
			&& !_container.getLisenceContainer().checkPP(SJctrLicenseContainer.PPID_SN)){
			rtn = false;
		 }
		return rtn;
	}

	@Override
	public boolean chkResource() {
		return true;
	}

	/**
	 * INtype、もしくはモジュールに対する承認条件を判定
	 * 承認可能はtrue、承認不可はfalse
	 * @return boolean
	 */
	@Override
	public boolean chkRole() {
		// Any one of the three authorities is enough; e.g. holding only 50 still yields true.
		boolean rtn = false;
		//一致すれば夫々承認可能ならtrue

		if(_container.getRoleResourceContainer().checkAuthority(92)){
			rtn = true;
		}
		if(_container.getRoleResourceContainer().checkAuthority(71)){
			rtn = true;
		}
		if(_container.getRoleResourceContainer().checkAuthority(50)){
			rtn = true;
		}
		return rtn;
	}

	/**
	 * 承認不可時に、SJctrEditLDEVs一覧だに転送するSJcMessageを返す
	 * @return SJcMessage
	 */
	@Override
	public SJcMessage getLastReason() {
		return new SJcMessage("0", "0", "0");
	}

	@Override
	public void setContainer(SJctrAuthorizeContainer container) {

		_container = container;

		// ---ログUty初期化
		_log.setTitle(this.getClass().getSimpleName());

		// Logging follows the assignment so prLog sees the new container and records whether
		// PPID_DP is licensed, or which container is null.
		_log.putlog("[setContainer]","Container Set");
		prLog();
	}

	/*
	 * ログ出力メソッド
	 */
	private void prLog(){
		if (_container != null){//コンテナセット判定
			// ライセンス情報設定
			SJctrLicenseContainer license = _container.getLisenceContainer();
			if (license != null){//nullチェック
				_log.putlog("[PPID_DP]",String.valueOf(license.checkPP(SJctrLicenseContainer.PPID_DP)));
			} else {
				_log.putlog("[SJctrLicenseContainer]","null");
			}
		} else {
			_log.putlog("[SJctrAuthorizeContainer]","null");
		}
	}

	/**
	 * Thresholdの権限チェック
	 * @return boolean true:OK、false:NG
	 */
	public boolean chkThresholdAuthrize(){
		//false
		boolean rtn = false;

		if(_container != null){
			if(_container.getRoleResourceContainer().checkAuthority(71)){
				rtn = true;
			}
		}
		return rtn;
	}

	/**
	 * ALUAModeの権限チェック
	 * @return boolean true:OK、false:NG
	 */
	public boolean chkALUAModeAuthrize(){
		//false
		boolean rtn = false;

		if(_container != null){
			if(_container.getRoleResourceContainer().checkAuthority(50)){
				rtn = true;
			}
		}
		return rtn;
	}
}
