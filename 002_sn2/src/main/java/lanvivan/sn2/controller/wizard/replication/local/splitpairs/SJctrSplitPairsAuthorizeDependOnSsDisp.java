/*
 * Narrows the split license check to the DSS product ID, keeping the inherited role check
 * unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * コピー-スプリット操作権限 SSオプション依存管理クラス
 * 
 * PP制御のみ
 *
 */
public class SJctrSplitPairsAuthorizeDependOnSsDisp extends SJctrSplitPairsAuthorize {

	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		// The parent check already needs one of four licenses, so here the DSS license decides.
		boolean result = super.isEnablePP();
		
		boolean resultohterpp = false;
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_DSS);
		result &= resultohterpp;
		return result;
	}
	
	
}
