/*
 * Allows UR pair resync only when the inherited resync authorization passes and the license
 * container reports one of two product pairs: PPID_HORC with PPID_HUR, or PPID_HRC with
 * PPID_HURMF.
 */
package lanvivan.sn2.controller.wizard.replication.remote.resyncurpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.remote.resynctcpairs.SJctrResyncPairsAuthorize;

/**
 ユニバーサルレプリケータペアの再同期のAuthorizeクラスです。
 */
public class SJctrResyncURPairsAuthorize extends SJctrResyncPairsAuthorize{

	/**
	 ポーラインライセンスを判定します。<br>
	 <br>
	 URに係るライセンスとして、以下の二つのパタンがあるので、<br>
	 いずれかのパタンのライセンスを保持している場合に許可となります.<br>
	 <br>
	 ・PPID_HORC と PPID_HUR<br>
	 ・PPID_HRC と PPID_HURMF<br>
	 @return ポーラインの有効無効の判定
	 */
	@Override
	protected boolean isEnablePP(){
		boolean ret = super.isEnablePP();
		// ライセンス取得
		SJctrLicenseContainer license = this.getContainer().getLisenceContainer();
		boolean resultohterpp = false;
		if( license.checkPP( SJctrLicenseContainer.PPID_HORC ) &&
			license.checkPP( SJctrLicenseContainer.PPID_HUR ) ) {
			resultohterpp = true;
		} else if( license.checkPP( SJctrLicenseContainer.PPID_HRC ) &&
				   license.checkPP( SJctrLicenseContainer.PPID_HURMF ) ) {
			resultohterpp = true;
		}
		// Combining with AND keeps a refusal from the base check even when a license pair is
		// found, and refuses when neither pair is held even if the base check passed.
		ret &= resultohterpp;
		return ret;
	}
}
