/*
 * Adds an initial copy type, which is -1 until set, to the pair volume model it extends, for rows
 * of the create pairs wizard tables.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

public class SJctrCreateUniversalReplicatorPairVolInfo extends SJmoUniversalReplicatorPairVolInfo {
	private static final long serialVersionUID = -4554015390350053377L;

	/** 初期コピー種別 */
	private int initCopyType = -1;

	public int getInitCopyType() {
		return initCopyType;
	}

	public void setInitCopyType(int initCopyType) {
		this.initCopyType = initCopyType;
	}
}
