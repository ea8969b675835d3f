/*
 * Encryption column for rows that are themselves LDEV indexes. getTargetLdevIndex casts the row
 * object and returns it unchanged for the parent to use.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.replication.com.SJctrEncryptionColumnFromLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrSVolEncryptionColumnFromPairVolInfo extends SJctrEncryptionColumnFromLdevIndex {

	public SJctrSVolEncryptionColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
		return (SJmoLdevIndex) rowInfo;
	}

}
