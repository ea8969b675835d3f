/*
 * Holds a journal group ID as a numeric key, with a cached fixed-width string key that is built
 * only when the remote replication check accepts the ID. setIJnlGroupId stores the ID and empties
 * the cache, getIndexKey fills it on demand through makeIndexKey, and toString and compareTo
 * against other classes both use that key. SJmoMirrorIndex extends this class and places the
 * journal group ID at the front of its own key.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;

/**
 * [概要] ジャーナルグループ基底クラスです。. <br>
 *
 */
public class SJmoJnlGroupIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	/**
	 * 一意にするためのdummy ID. <br>
	 */
	private static final long serialVersionUID = -1773892396772128093L;

	/**
	 * ジャーナルグループID
	 */
	protected int iJnlGroupId = -1;

	//--------------------------------------------------
	//キャッシュ用ワークエリア
	protected String strJnlGroupIndex = "";

	@Override
	public int getIndex() {
		return getIJnlGroupId();
	}

	@Override
	public String getIndexKey() {
		// An invalid ID leaves the cache empty, so the check and makeIndexKey run again on every
		// call.
		if(this.strJnlGroupIndex.length() == 0){
			this.strJnlGroupIndex = makeIndexKey();
		}

		return strJnlGroupIndex;
	}

	@Override
	public boolean isValidIndex() {
		// The remote utility's journal group ID check decides validity, and makeIndexKey depends
		// on that result.
		return (SJmoRemoteReplicationUtility.isValidJnlGrpId(this.getIndex()));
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
		if(o instanceof lanvivan.sn2.model.data.replication.SJmoJnlGroupIndex){
			// Journal group keys are ordered by the difference of their IDs, e.g. 2 against 9
			// gives -7.
			return this.getIndex() - ((SJmoJnlGroupIndex)o).getIndex();
		}

		return this.getIndexKey().compareTo(o.toString());
	}

	//--------------------------------------------------
	//getter/setter
	/**
	 * [概要] ジャーナルグループID取得. <br>
	 * @return ジャーナルグループID
	 */
	public int getIJnlGroupId() {
		return iJnlGroupId;
	}

	/**
	 * [概要] ジャーナルグループID設定. <br>
	 * @param jnlGroupId ジャーナルグループID
	 */
	public void setIJnlGroupId(int jnlGroupId) {
		this.iJnlGroupId = jnlGroupId;

		// Clearing the cache here is what stops getIndexKey from returning the key of the previous
		// ID.
		this.strJnlGroupIndex = "";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();

		// The data mode is set on the copy after cloning, so this object keeps its own mode.
		retObj.setIDataMode(byDataMode);

		return retObj;
	}

}
