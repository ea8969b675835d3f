package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize;

/**
 * S-VOLを含むペア強制削除の権限チェッククラス
 */
public class SJctrForceDeletePairsHaAuthorize extends
		SJctrDeletePairsAuthorize {
	// Do Nothing
}
