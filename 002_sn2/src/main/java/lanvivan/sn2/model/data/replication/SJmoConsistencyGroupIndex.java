/*
 * Holds one consistency group ID as a numeric search key and caches its fixed-width string form.
 * setICtgId stores the ID and empties the cache, getIndexKey rebuilds the key through makeIndexKey
 * only while the cache is empty, and toString returns that same key. An ID that fails the local
 * replication check gives an empty key, so for such an object the key is rebuilt on every call.
 * Objects of this class are ordered by their numeric ID, and any other object is compared by
 * string key.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.util.SJmoReplicationUtility;

/**
 * [概要] コンシステンシーグループ検索キー情報. <br>
 *
 */
public class SJmoConsistencyGroupIndex extends SJmoModelData_Base implements SJmoDataIndex_IF{

	/**
	 * 一意であるために必要なdummy ID. <br>
	 */
	private static final long serialVersionUID = -4281633658958513942L;

	//--------------------------------------------------
	//データ本体
	/**
	 * CTG-ID
	 */
	protected int iCtgId = -1;

	//--------------------------------------------------
	//ワーク等
	/**
	 * インデックスキー（String）
	 */
	protected String strCtgIndex = "";

	//--------------------------------------------------
	//constructor/destructor
	/**
	 * constructor
	 */
	public SJmoConsistencyGroupIndex() {
		super();
	}

	//--------------------------------------------------
	//getter/setter
	/**
	 * [概要] CTG-ID取得 <br>
	 * @return CTG-ID
	 */
	public int getICtgId() {
		return iCtgId;
	}

	/**
	 * [概要] CTG-ID設定. <br>
	 * @param ctgId 設定値
	 */
	public void setICtgId(int ctgId) {
		this.iCtgId = ctgId;
		// Emptying the cached key makes getIndexKey rebuild it from the new ID on its next call.
		this.strCtgIndex = "";
	}

	//--------------------------------------------------
	//overrides
	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndex()
	 */
	@Override
	public int getIndex() {
		return getICtgId();
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#getIndexKey()
	 */
	@Override
	public String getIndexKey() {
		// An empty cache means either no key was built yet or the ID is invalid, and in the second
		// case makeIndexKey returns an empty string again.
		if(strCtgIndex.length() == 0){
			this.strCtgIndex = makeIndexKey();
		}

		return this.strCtgIndex;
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
		// The local replication CTG ID check decides validity, and both makeIndexKey and toString
		// depend on its result.
		return SJmoReplicationUtility.isValidLocalReplicationCtgId(this.getIndex());
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.model.data.inf.SJmoDataIndex_IF#makeIndexKey()
	 */
	@Override
	public String makeIndexKey() {

		String strRet = "";

		if(this.isValidIndex()){
			// Only a valid ID gets a key, so an invalid one such as the default -1 leaves the key
			// empty.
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
		if(o instanceof lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex){
			// Two consistency group keys are ordered by the difference of their IDs, e.g. 3
			// against 7 gives -4.
			return this.getIndex() - ((lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex)o).getIndex();
		}
		// Any other object is compared as text, this key against its toString.
		return this.getIndexKey().compareTo(o.toString());
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public Object clone(byte byDataMode) throws CloneNotSupportedException {
		// Goes through clone so the copy is complete before its data mode is changed.
		SJmoModelData_Base retObj = (SJmoModelData_Base)this.clone();

		retObj.setIDataMode(byDataMode);

		return retObj;
	}

}
