/*
 * Reuses SJctrSVolHgNameItAliasColumnFromPairVolInfo unchanged, except that getTargetVolume
 * returns the pair's P-VOL index instead.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolHgNameItAliasColumnFromPairVolInfo extends
		SJctrSVolHgNameItAliasColumnFromPairVolInfo {

	public SJctrPVolHgNameItAliasColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetVolume(SJmoLocalReplicationPairVolInfo volData) {
		return volData.getPVolIndex();
	}
}
