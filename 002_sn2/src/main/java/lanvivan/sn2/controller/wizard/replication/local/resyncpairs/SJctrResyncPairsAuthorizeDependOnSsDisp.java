/*
 * Overrides the PP check for the resync owner-confirmation step: resync is allowed only when the
 * base check passes and the PP with id PPID_DSS is also installed.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 *
 *  ペア再同期コントローラ  所有者確認 ＳＳ多重時対        <br>
 *
 */
public class SJctrResyncPairsAuthorizeDependOnSsDisp 
    extends SJctrResyncPairsAuthorize {

    /**
     *  ペア再同期の可否をＰＰで判断します。  <br>
     *  (ＳＳ多重時対用)                      <br>
     *
     *   @return <br>
     *	     true  ：ＳＳ多重を許可さるライセンスキーが設置されている。<br>
     *       false ：ＳＳ多重を許可さるライセンスキーが設置されていない<br><br>
     *
     */ 
	@Override
	protected boolean isEnablePP() {
		// オンライン部全体のＰＰ
		SJctrLicenseContainer _lisenceContainer = getContainer().getLisenceContainer();
		// The base class result comes first; the controller-specific PP is then ANDed onto it.
		boolean result = super.isEnablePP();
		// 自分のコントローラ固有のＰＰ
		boolean resultohterpp = false;
		// checkPP runs even when the base result is already false, because neither |= nor &=
		// short-circuits.
		resultohterpp |= _lisenceContainer.checkPP( SJctrReplicationDataMacro.PPID_DSS ); 	// ＳＳ多重時解除PP
		// すべてのＰＰを満たす必要あり(＆をつなぐ)
		result &= resultohterpp; 

		return result;
	}
}
