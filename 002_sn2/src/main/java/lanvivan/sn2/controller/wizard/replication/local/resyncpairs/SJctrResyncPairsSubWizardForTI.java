/*
 * Keeps all of the resync pairs sub-wizard's behaviour but uses SJctrResyncPairsDCForTI as its
 * only page.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

/**
 * ボリューム画面のウィザード(ペア再同期)クラス.
 *
 */
public class SJctrResyncPairsSubWizardForTI extends SJctrResyncPairsSubWizard {

	@Override
	public Class<?>[] getClassList() {
		Class<?>[] clsList = { SJctrResyncPairsDCForTI.class };

		return clsList;
	}

}
