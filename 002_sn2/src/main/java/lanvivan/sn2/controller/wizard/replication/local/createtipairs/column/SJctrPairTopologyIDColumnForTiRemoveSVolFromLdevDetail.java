/*
 * Inherits all model gathering and display rules of the LDEV-detail topology column; only the
 * parts ID differs.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

public class SJctrPairTopologyIDColumnForTiRemoveSVolFromLdevDetail extends
		SJctrPairTopologyIDColumnFromLdevDetail {

	public SJctrPairTopologyIDColumnForTiRemoveSVolFromLdevDetail(String key) {
		super(key);
		setPartsId("PAIR_TOPOLOGY_ID");
	}

}
