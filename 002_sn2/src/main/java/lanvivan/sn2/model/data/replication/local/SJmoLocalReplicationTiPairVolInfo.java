/*
 * Describes one pair volume entry on top of SJmoReplicationPairVolInfo, adding an sVolIndex,
 * status and grouping numbers, snapshot details, cascade and clone flags, and a root LDEV index.
 * setPvolIndex is the bridge to the inherited fields: it writes the primary index both as this
 * entry's own LDEV index and as the inherited P-VOL list. toString builds its text from the
 * inherited index key and mu.
 */
package lanvivan.sn2.model.data.replication.local;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJmoLocalReplicationTiPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = -6492411556176548909L;

	private SJmoLdevIndex sVolIndex;

	/**
	 * pairStatus, ctgId and mu use -1 to mean unset. sVolPoolId has no such marker and starts at
	 * 0.
	 */
	private long pairStatus = -1;

	private long ctgId = -1;

	private short mu = -1;

	private Date snapshotDate;

	private int sVolPoolId;

	private int iSnapshotSetId = -1;

	private boolean bCascade = false;

	private boolean bClone = false;
	
	private SJmoLdevIndex rootLdev = null;
	
	
	/**
	 * Copies the LDKC, CU and LDEV parts into the inherited LDEV index. It then replaces the
	 * inherited P-VOL list with a new list holding only pVolIndex. A null argument throws
	 * NullPointerException at the first getter, before anything is set.
	 */
	public void setPvolIndex(SJmoLdevIndex pVolIndex) {
		this.setLdevIndex(pVolIndex.getSLdkc(), pVolIndex.getSCu(), pVolIndex.getSLdev());
		ArrayList<SJmoLdevIndex> pVolIndexList = new ArrayList<SJmoLdevIndex>();
		pVolIndexList.add(pVolIndex);
		this.setAlPVolIndex(pVolIndexList);
	}

	public SJmoLdevIndex getsVolIndex() {
		return sVolIndex;
	}
	
	public void setsVolIndex(SJmoLdevIndex sVolIndex) {
		this.sVolIndex = sVolIndex;
	}
	
	public long getPairStatus() {
		return pairStatus;
	}

	public void setPairStatus(long pairStatus) {
		this.pairStatus = pairStatus;
	}

	public long getCtgId() {
		return ctgId;
	}

	public void setCtgId(long ctgId) {
		this.ctgId = ctgId;
	}

	public short getMu() {
		return mu;
	}
	
	public void setMu(short mu) {
		this.mu = mu;
	}

	public Date getSnapshotDate() {
		return snapshotDate;
	}

	public void setSnapshotDate(Date snapshotDate) {
		this.snapshotDate = snapshotDate;
	}

	public int getsVolPoolId() {
		return sVolPoolId;
	}

	public void setsVolPoolId(int sVolPoolId) {
		this.sVolPoolId = sVolPoolId;
	}

	public int getiSnapshotSetId() {
		return iSnapshotSetId;
	}

	public void setiSnapshotSetId(int iSnapshotSetId) {
		this.iSnapshotSetId = iSnapshotSetId;
	}
	
	@Override
	public String toString() {
		// Joins the inherited index key and mu with a colon, so an entry whose mu was never set
		// prints its key followed by ":-1".
		return this.getIndexKey() + ":" + this.getMu();
	}
	
	public boolean isBCascade() {
		return bCascade;
	}

	public void setBCascade(boolean cascade) {
		bCascade = cascade;
	}

	public boolean isBClone() {
		return bClone;
	}

	public void setBClone(boolean clone) {
		bClone = clone;
	}

	public SJmoLdevIndex getRootLdev() {
		return rootLdev;
	}

	public void setRootLdev(SJmoLdevIndex rootLdev) {
		this.rootLdev = rootLdev;
	}



}
