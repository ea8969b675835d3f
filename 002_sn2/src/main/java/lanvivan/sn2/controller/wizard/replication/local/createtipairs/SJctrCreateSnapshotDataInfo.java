/*
 * One entry of TI snapshot creation data, keyed by a volume index plus a snapshot set. It extends
 * SJmoLdevIndex and copies SLDKC, SCU and SLDEV from either an LU path or a given ldev index. It
 * also carries the pool, the snapshot set, a data count and the cascade and clone flags.
 * getIndexKey appends the snapshot set index, as four hex digits, to the inherited key and caches
 * the result until setIndexKey clears it. compareTo orders entries by the inherited volume order,
 * then by snapshot set name.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import lanvivan.serverux.dataimpl.MRCFgetSnapshotSetName;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrCreateSnapshotDataInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 802447745358581370L;

	private SJmoPortLunDetail luPathInfo;

	private SJmoLdevDetail ldevDetail;

	private SJmoSnapshotSetInfo snapshotGrpInfo;
	
	private SJmoPoolNameInfo poolNameInfo;
	
	/**
	 * Changed only by adding or subtracting; no bound is applied, so removing more than was added
	 * gives a negative count.
	 */
	private int createSnapshotDataNum;

	
    private boolean bCascade;
    private boolean bClone;
	
	/**
	 * An empty string means the key has not been built yet; getIndexKey fills it on first use.
	 */
	private String indexKey = "";

	public SJctrCreateSnapshotDataInfo(
			SJmoPortLunDetail luPathInfo,
			SJmoSnapshotSetInfo snapshotGrpInfo,
			SJmoPoolNameInfo poolNameInfo,
			int createSnapshotDataNum,
			boolean bCascade,
			boolean bClone
			) {
		// The volume index comes from the LU path's SLDKC, SCU and SLDEV.
		setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		this.luPathInfo = luPathInfo;
		this.snapshotGrpInfo = snapshotGrpInfo;
		this.poolNameInfo = poolNameInfo;
		this.createSnapshotDataNum = createSnapshotDataNum;
		this.bCascade = bCascade;
		this.bClone = bClone;
		
	}

	public SJctrCreateSnapshotDataInfo(
			SJmoPortLunDetail luPathInfo,
			SJmoLdevIndex ldevIndex, 
			SJmoSnapshotSetInfo snapshotGrpInfo,
			SJmoPoolNameInfo poolNameInfo,
			int createSnapshotDataNum,
			boolean bCascade,
			boolean bClone
			)  {
		// The volume index comes from ldevIndex, not from luPathInfo, which is stored only for
		// getLuPathInfo.
		setLdevIndex(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
		this.luPathInfo = luPathInfo;
		this.snapshotGrpInfo = snapshotGrpInfo;
		this.poolNameInfo = poolNameInfo;
		this.createSnapshotDataNum = createSnapshotDataNum;
		this.bCascade = bCascade;
		this.bClone = bClone;
}
	
	public SJmoPortLunDetail getLuPathInfo() {
		return luPathInfo;
	}
	
	public SJmoLdevDetail getLdevDetail() {
		return ldevDetail;
	}
	
	public SJmoSnapshotSetInfo getSnapshotGroupInfo() {
		return snapshotGrpInfo;
	}
	
	public SJmoPoolNameInfo getPoolNameInfo() {
		return poolNameInfo;
	}
	
	
	
	
	public int getSnapshotDataNum() {
		return createSnapshotDataNum;
	}
	
	public void addSnapshotData(int addNum) {
		createSnapshotDataNum += addNum;
	}
	
	public void removeSnapshotData(int removeNum) {
		createSnapshotDataNum -= removeNum;
	}

	public boolean isBCascade() {
		return bCascade;
	}
	
	public void setBCascade(boolean cascade) {
		this.bCascade = cascade;
	}
	
	public boolean isBClone() {
		return bClone;
	}
	
	public void setBClone(boolean clone) {
	this.bClone = clone;
	}
	
	/**
	 * Only the snapshot set is built, from a fresh MRCFgetSnapshotSetName; the other references
	 * stay null, the count stays 0 and both flags stay false.
	 */
	public SJctrCreateSnapshotDataInfo(){
		MRCFgetSnapshotSetName 	nameInfo = new MRCFgetSnapshotSetName();
		this.snapshotGrpInfo = new SJmoSnapshotSetInfo(
							nameInfo);
	}
	
	
	public void setIndexKey(SJmoPortLunDetail luPathInfo, SJmoSnapshotSetInfo snapshotGroupInfo) {
		setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		this.snapshotGrpInfo = snapshotGroupInfo;
		// Clearing the cached key makes the next getIndexKey rebuild it from the new index and
		// set; without this the old key would be returned.
		this.indexKey = "";
	}
	
	
	public void setIndexKey(SJmoLdevIndex ldevIndex, SJmoSnapshotSetInfo snapshotGroupInfo) {
		setLdevIndex(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
		this.snapshotGrpInfo = snapshotGroupInfo;
		// Same cache reset as the LU-path overload.
		this.indexKey = "";
	}

	@Override
	public int compareTo(Object keyObj) {
		int ret = super.compareTo(keyObj);
		// The same volume in two snapshot sets compares unequal, ordered by set name; for another
		// type the inherited result stands.
		if(ret == 0) {
			if(keyObj instanceof SJctrCreateSnapshotDataInfo) {
				String ssGrpName1 = this.getSnapshotGroupInfo().getStrSnapshotSetName();
				String ssGrpName2 = ((SJctrCreateSnapshotDataInfo)keyObj).getSnapshotGroupInfo().getStrSnapshotSetName();
				ret = ssGrpName1.compareTo(ssGrpName2);
			}
		}
		return ret;
	}	
	
	@Override
	public String toString() {
		// The string form is the index key, so it is identical for entries with the same volume
		// and set index.
		return getIndexKey();
	}
	
	
	@Override
	public String getIndexKey() {
		if(indexKey.length() == 0) {	
			// The suffix is the snapshot set index formatted by toHexString to four digits, so
			// entries on one volume differ by set.
			indexKey = makeIndexKey()
					+ SJctrComUtility.toHexString(snapshotGrpInfo.getIndex(), 4, false);

		}
		return indexKey;
	}
	
	
	
}
