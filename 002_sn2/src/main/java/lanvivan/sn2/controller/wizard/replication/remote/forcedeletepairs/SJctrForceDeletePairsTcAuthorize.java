/*
 * Inherits all behavior from SJctrDeletePairsAuthorize; the constructor only calls super.
 */
package lanvivan.sn2.controller.wizard.replication.remote.forcedeletepairs;

import lanvivan.sn2.controller.wizard.replication.remote.deletetcpairs.SJctrDeletePairsAuthorize;

public class SJctrForceDeletePairsTcAuthorize extends SJctrDeletePairsAuthorize {

	public SJctrForceDeletePairsTcAuthorize() {
	 super();
	}

}
