/*
 * Reuses the TI-pair pool encryption column for snapshot creation rows. Only getPoolId changes: it
 * reads the pool ID from the row's pool name info, and the parent's lookup calls it.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateSnapshotDataInfo;

public class SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo
extends
		SJctrPoolEncryptionColumnFromCreateTIPairInfo {

	public SJctrPoolEncryptionColumnFromCreateSnapshotDataInfo(String key) {
		super(key);
	}

	@Override
	protected int getPoolId(Object index) {

		SJctrCreateSnapshotDataInfo ret = (SJctrCreateSnapshotDataInfo) index;
		return ret.getPoolNameInfo().getIndex();
	}

}
