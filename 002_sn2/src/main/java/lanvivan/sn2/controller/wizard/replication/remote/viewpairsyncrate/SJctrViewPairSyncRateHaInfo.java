/*
 * Wraps one HA pair summary record as pair volume information, giving the sync rate dialog a row
 * type that it builds, sorts, filters and displays.
 */
package lanvivan.sn2.controller.wizard.replication.remote.viewpairsyncrate;

import lanvivan.serverux.dataimpl.RJiHAget1PairSummary;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/* *************************************************
 * Pair information for the HA pair synchronization rate display
 * ************************************************* */
public class SJctrViewPairSyncRateHaInfo extends SJmoHAPairVolInfo {

	private static final long serialVersionUID = -472820894850037870L;

	/**
	 * Passes the summary unchanged to the parent constructor; this type adds no fields or
	 * behaviour of its own.
	 */
	public SJctrViewPairSyncRateHaInfo(RJiHAget1PairSummary rmiPairSummary) {
		super(rmiPairSummary);
	}

}//SJctrViewPairSyncRateHaInfo
