/*
 * Narrows the split license check to the HOMRCF and HMRCF product IDs, keeping the inherited role
 * check unchanged.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * コピー-スプリット操作権限 SIオプション依存管理クラス
 * 
 * PP制御のみ
 *
 */
public class SJctrSplitPairsAuthorizeDependOnSiDisp extends SJctrSplitPairsAuthorize {

	@Override
	protected boolean isEnablePP() {
		SJctrLicenseContainer license = getContainer().getLisenceContainer();
		// The parent check already requires one of four licenses, so the combined result is true
		// only when HOMRCF or HMRCF is present.
		boolean result = super.isEnablePP();
		
		// いずれかの製品が有効であれば操作可能とする
		boolean resultohterpp = false;
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HOMRCF);
		resultohterpp |= license.checkPP(SJctrReplicationDataMacro.PPID_HMRCF);
		result &= resultohterpp;
		return result;
	}
	
	
}
