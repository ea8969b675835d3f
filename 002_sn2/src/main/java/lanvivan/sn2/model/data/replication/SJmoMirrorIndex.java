/*
 * Adds a mirror ID to the journal group key, so that one object identifies a mirror within a
 * journal group. getIndex, isValidIndex and makeIndexKey are overridden to work on the mirror ID.
 * getIndexKey joins the fixed-width form of the journal group ID with the mirror part and caches
 * the result. compareTo orders first by journal group ID and then by mirror ID.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;

/**
 * [概要] ミラーID情報を保持する基底クラスです。<br>
 *
 */
public class SJmoMirrorIndex extends SJmoJnlGroupIndex implements SJmoDataIndex_IF{

	/**
	 * 一意になるように設定。 <br>
	 */
	private static final long serialVersionUID = -4030622221731262112L;

	/**
	 * ミラーID
	 */
	protected int iMirrorId = -1;

	//--------------------------------------------------
	//内部ワーク
	protected String strMirrorIndex = "";

	@Override
	public int getIndex() {
		return getIMirrorId();
	}

	@Override
	public String getIndexKey() {
		// super.getIndex still returns the journal group ID, and this prefix is built without the
		// journal group validity check.
		String strGroupKey = SJmoUtility.itoh(super.getIndex(), 4);
		// A cache that no longer starts with the current group prefix is rebuilt, e.g. after
		// setIJnlGroupId changes the group while the mirror ID stays the same.
		if(strMirrorIndex.length() == 0 || !strMirrorIndex.startsWith(strGroupKey)){
			// ジャーナルグループID + ミラーID
			strMirrorIndex = strGroupKey;
			// An invalid mirror ID adds nothing, so the key then holds only the group prefix.
			strMirrorIndex += makeIndexKey();
		}
		return strMirrorIndex;
	}

	@Override
	public boolean isValidIndex() {
		// Validity here concerns the mirror ID only, because the journal group check of the parent
		// class is overridden.
		return SJmoRemoteReplicationUtility.isValidMirrorId(this.getIndex());
	}

	@Override
	public String makeIndexKey() {
		String strRet = "";

		if(this.isValidIndex()){
			strRet = SJmoUtility.itoh(this.getIndex(), 4);
		}

		return strRet;
	}

	@Override
	public boolean isNumKey() {
		return true;
	}

	@Override
	public String toString() {
		return getIndexKey();
	}

	@Override
	public int compareTo(Object o) {
		if(o instanceof SJmoMirrorIndex){
			// The journal group decides first: group 1 mirror 3 against group 1 mirror 0 gives 0,
			// and the mirror IDs then give 3.
			int iRet = this.getIJnlGroupId() - ((SJmoMirrorIndex)o).getIJnlGroupId();
			if(iRet == 0){
				iRet = this.getIndex() - ((SJmoMirrorIndex)o).getIndex();
			}
			return iRet;

		}
		// Any object that is not a mirror key is compared as text, this joined key against its
		// toString.
		return this.getIndexKey().compareTo(o.toString());
	}

	//--------------------------------------------------
	//getter/setter
	/**
	 * [概要] ミラーID情報取得. <br>
	 * @return ミラーID
	 */
	public int getIMirrorId() {
		return iMirrorId;
	}

	/**
	 * [概要] ミラーID情報設定. <br>
	 * @param mirrorId ミラーID
	 */
	public void setIMirrorId(int mirrorId) {
		this.iMirrorId = mirrorId;

		// Only the mirror key cache is cleared here; a changed journal group ID is detected in
		// getIndexKey.
		this.strMirrorIndex = "";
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
