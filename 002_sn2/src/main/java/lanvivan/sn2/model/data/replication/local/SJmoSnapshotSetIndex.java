/*
 * Identifies a snapshot set by its integer id and derives a string key from it. When
 * SJmoReplicationUtility accepts the id, the key is SJmoUtility.itoh of the id with width 4;
 * otherwise the key is empty. getIndexKey and toString recompute the key on each call, so they
 * always follow the current id. Ordering compares ids numerically against another index and falls
 * back to comparing strings otherwise.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;

/**
 * ローカルコピー(TI)のSnapshot Setのインデックス管理クラス
 *
 * @see SJmoSnapshotSetInfo
 *
 */
public class SJmoSnapshotSetIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	private static final long serialVersionUID = -722429600159491830L;

	/**
	 * -1 is the starting id. Whether it counts as valid is decided only by
	 * SJmoReplicationUtility.isValidSnapshotSetId.
	 */
	private int iSnapshotSetId = -1;

	protected String strSnapshotSetIndexKey = "";

	public int getISnapshotSetId() {
		return iSnapshotSetId;
	}

	public void setISnapshotSetId(int snapshotSetId) {
		iSnapshotSetId = snapshotSetId;
	}

	@Override
	public int getIndex() {
		return getISnapshotSetId();
	}

	@Override
	public String getIndexKey() {
		return makeIndexKey();
	}

	@Override
	public boolean isNumKey() {
		return true;
	}

	@Override
	public boolean isValidIndex() {
		return SJmoReplicationUtility.isValidSnapshotSetId(getIndex());
	}

	/**
	 * Returns an empty string for an id that fails the validity check, so callers cannot tell
	 * invalid ids apart by key.
	 */
	@Override
	public String makeIndexKey() {
		String strRet = "";
		if (isValidIndex()) {
			strRet = SJmoUtility.itoh(getIndex(), 4);
		}
		return strRet;
	}

	@Override
	public String toString() {
		return getIndexKey();
	}

	/**
	 * Against another SJmoSnapshotSetIndex, the result is the difference of the ids; for example,
	 * 5 against 3 gives 2. Against any other object, this key is compared with that object's
	 * toString, so an empty key from an invalid id sorts before any non-empty text.
	 */
	@Override
	public int compareTo(Object o) {
		if (o instanceof SJmoSnapshotSetIndex) {
			return this.getIndex() - ((SJmoSnapshotSetIndex) o).getIndex();
		}
		return this.getIndexKey().compareTo(o.toString());
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);
		return retObj;
	}
}
