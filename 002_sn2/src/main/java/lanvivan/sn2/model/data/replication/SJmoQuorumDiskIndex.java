/*
 * Holds a quorum disk ID as a numeric key and caches its fixed-width string form. Only IDs from 0
 * to 127 are valid. setIQuorumDiskID empties the cache, getIndexKey rebuilds it through
 * makeIndexKey when it is empty, and toString returns it. Two quorum disk keys are ordered by ID,
 * and any other object is compared by string key.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * [概要]
 *  クォーラムディスク識別情報を保持する。<br>
 *
 */
public class SJmoQuorumDiskIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	/**
	 * 一意にするためのdummy ID. <br>
	 */
	private static final long serialVersionUID = -939558704994546710L;

	//--------------------------------------------------
	//vars

	/**
	 * クォーラムディスク識別情報
	 * 0～127の範囲。
	 */
	private int iQuorumDiskID = -1;

	//--------------------------------------------------
	//内部ワーク
	protected String strQuorumDiskIndexKey = "";

	//--------------------------------------------------
	//getter/setter
	public int getIQuorumDiskID() {
		return iQuorumDiskID;
	}

	/**
	 * [概要] クォーラムディスク識別情報設定。 <br>
	 * @param iQuorumDiskID 0～127
	 */
	public void setIQuorumDiskID(int iQuorumDiskID) {
		this.iQuorumDiskID = iQuorumDiskID;
		// Clears the cached key so that the next getIndexKey call builds it from the new ID.
		this.strQuorumDiskIndexKey = "";
	}

	//--------------------------------------------------
	//overrides
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndexKey()
	 */
	@Override
	public String getIndexKey() {
		// An out-of-range ID gives an empty key, so nothing stays cached and the key is rebuilt on
		// every call.
		if(strQuorumDiskIndexKey.length() == 0){
			strQuorumDiskIndexKey = makeIndexKey();
		}

		return this.strQuorumDiskIndexKey;
	}

	@Override
	public boolean isValidIndex() {
		boolean bRet = false;

		// Both bounds are inclusive: 0 and 127 pass, while the default -1 and 128 fail.
		bRet = ((0<=getIndex()) && (getIndex()<=127));

		return bRet;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#makeIndexKey()
	 */
	@Override
	public String makeIndexKey() {
		String strRet = "";

		if(this.isValidIndex()){
			// This call passes a third argument, false, to itoh.
			strRet = SJmoUtility.itoh(this.getIndex(), 4, false);
		}

		return strRet;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#isNumKey()
	 */
	@Override
	public boolean isNumKey() {
		return true;
	}

	@Override
	public int getIndex() {
		return iQuorumDiskID;
	}

	@Override
	public int compareTo(Object o) {
		if(o instanceof SJmoQuorumDiskIndex){
			// Quorum disk keys are ordered by the difference of their IDs, e.g. 5 against 2 gives
			// 3.
			return this.getIndex() - ((SJmoQuorumDiskIndex)o).getIndex();
		}
		return this.getIndexKey().compareTo(o.toString());
	}

	@Override
	public String toString() {
		return this.getIndexKey();
	}

}
