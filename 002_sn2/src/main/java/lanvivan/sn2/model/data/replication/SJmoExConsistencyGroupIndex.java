/*
 * Holds one remote consistency group ID as a numeric search key and caches its fixed-width string
 * form. setIExCtgId stores the ID and empties the cache, getIndexKey fills the cache through
 * makeIndexKey when it is empty, and toString returns the key. Validity comes from the remote
 * replication utility, and an invalid ID leaves the key empty. Two remote group keys are ordered
 * by ID, and any other object is compared by string key.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoRemoteReplicationUtility;

/**
 * [概要] リモートコンシステンシーグループ検索キー情報. <br>
 *
 */
public class SJmoExConsistencyGroupIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	/**
	 * 一意であるために必要なdummy ID. <br>
	 */
	private static final long serialVersionUID = 6067926596781513070L;

	//--------------------------------------------------
	//データ本体
	/**
	 * CTG-ID
	 */
	protected int iExCtgId = -1;

	//--------------------------------------------------
	//ワーク等
	/**
	 * インデックスキー（String）
	 */
	protected String strExCtgIndex = "";

	//--------------------------------------------------
	//constructor/destructor
	public SJmoExConsistencyGroupIndex() {
		super();
	}

	//--------------------------------------------------
	//overrides
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndex()
	 */
	@Override
	public int getIndex() {
		return getIExCtgId();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndexKey()
	 */
	@Override
	public String getIndexKey() {
		// Because an invalid ID yields an empty key, the cache never holds a value for it, and the
		// check runs again on each call.
		if(strExCtgIndex.length() == 0){
			this.strExCtgIndex = makeIndexKey();
		}

		return this.strExCtgIndex;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#isNumKey()
	 */
	@Override
	public boolean isNumKey() {
		return true;
	}

	@Override
	public boolean isValidIndex() {
		// The remote utility's ExCtg check decides validity, and makeIndexKey depends on that
		// result.
		return (SJmoRemoteReplicationUtility.isValidExCtgId(this.getIndex()));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#makeIndexKey()
	 */
	@Override
	public String makeIndexKey() {
		String strRet = "";

		if(this.isValidIndex()){
			// Only a valid ID gets a key, so the default -1 gives an empty key unless that check
			// accepts it.
			strRet = SJmoUtility.itoh(getIndex(), 4);
		}

		return strRet;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.SJmoModelData_Base#toString()
	 */
	@Override
	public String toString() {
		return getIndexKey();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.SJmoModelData_Base#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) {
		if(o instanceof lanvivan.sn2.model.data.replication.SJmoExConsistencyGroupIndex){
			// Remote group keys are ordered by the difference of their IDs, e.g. 10 against 4
			// gives 6.
			return this.getIndex() - ((SJmoExConsistencyGroupIndex)o).getIndex();
		}

		// Any other object is compared as text, this key against its toString.
		return this.getIndexKey().compareTo(o.toString());
	}

	//--------------------------------------------------
	//getter/setter
	/**
	 * [概要] リモートCTG取得. <br>
	 * @return CTG
	 */
	public int getIExCtgId() {
		return iExCtgId;
	}

	/**
	 * [概要] リモートCTG設定. <br>
	 * @param exCtgId 設定値
	 */
	public void setIExCtgId(int exCtgId) {
		this.iExCtgId = exCtgId;
		// Emptying the cache here keeps getIndexKey from returning the key of the previous ID.
		this.strExCtgIndex = "";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Clones first, then sets the data mode on the copy only, leaving this object unchanged.
		SJmoModelData_Base retObj = (SJmoModelData_Base) this.clone();
		retObj.setIDataMode(byDataMode);

		return retObj;
	}

}
