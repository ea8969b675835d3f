/*
 * Snapshot group info built from a snapshot set name record. Its index key is getIndex() converted
 * by itoh with width 4.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

public class SJctrSnapshotGroupInfo extends SJmoSnapshotSetInfo {

	private static final long serialVersionUID = -1754848405534431604L;

	public SJctrSnapshotGroupInfo(MRCFgetSnapshotSetName snapshotSetNameInf) {
		super(snapshotSetNameInf);
	}

	/**
	 * The key is recomputed on every call and is never cached.
	 */
	public String makeIndexKey() {
		String strRet = "";

		strRet = SJmoUtility.itoh(this.getIndex(), 4); // Diplayは 10進だけど HashKeyはHex;

		return strRet;
	}
}
