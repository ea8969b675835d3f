/*
 * Adds a snapshot set name to SJmoSnapshotSetIndex. The constructor takes both the id and the name
 * from an MRCFgetSnapshotSetName. The id then drives the inherited key, validity check and
 * ordering, while the name is carried alongside and plays no part in them.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * ローカルコピー(TI)のSnapshot Setを表すためのモデルクラス
 *
 * @see MRCFgetSnapshotSetName, SJmoSnapshotSetIndex
 *
 */
public class SJmoSnapshotSetInfo extends SJmoSnapshotSetIndex {

	private static final long serialVersionUID = -2893034694569278059L;

	private String strSnapshotSetName = "";

	/**
	 * A null source throws the SJmoUtility.getException exception instead of leaving the id at -1
	 * and the name empty.
	 */
	public SJmoSnapshotSetInfo(MRCFgetSnapshotSetName snapshotSetNameInf) {
		if (null != snapshotSetNameInf) {
			this.setISnapshotSetId(snapshotSetNameInf.getSSnapshotSetID());
			this.setStrSnapshotSetName(snapshotSetNameInf.getStrSnapshotSetName());
		} else {
			throw SJmoUtility.getException(201, 23,
					107000, getClass().getSimpleName(), "SJmoSnapshotSetInfo(MRCFgetSnapshotSetName)");
		}
	}

	public String getStrSnapshotSetName() {
		return strSnapshotSetName;
	}

	public void setStrSnapshotSetName(String strSnapshotSetName) {
		this.strSnapshotSetName = strSnapshotSetName;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Behaves like the parent's version: it clones through this class's clone() and sets
	 * byDataMode on the copy.
	 */
	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
