/*
 * Encryption column for HA pair rows that reuses the parent built on LDEV indexes and only chooses
 * which volume's index it reads.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrEncryptionColumnFromHaPairVolInfo extends SJctrEncryptionColumnFromLdevIndex {

	public SJctrEncryptionColumnFromHaPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		// The parent builds the encryption text from whatever index this returns; here it is the
		// local volume of the HA pair.
		SJmoLdevIndex targetIndex = SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo)rowInfo);
		return targetIndex;
	}

}
