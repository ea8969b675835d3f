/*
 * Holds the SJmoTiSnapshotPair array given to the constructor, stored as given, and rejects null.
 * It also reports a fixed maximum snapshot group count.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * このクラスは、TI Snapshot情報のリストを保持するモデルクラスです。
 *
 * @see SJmoTiSnapshotPair, SJmoTiPvolMu
 */
public class SJmoTiSnapshotPairList extends SJmoModelData_Base {

	private static final long serialVersionUID = -2500902799019406404L;

	/**
	 * Starts as an empty array. The constructor replaces it with the caller's array, which is the
	 * same array getSnapshotPair later returns.
	 */
	private SJmoTiSnapshotPair[] snapshotPair = new SJmoTiSnapshotPair[0];

	public SJmoTiSnapshotPairList(SJmoTiSnapshotPair[] tiSnapshotPair) {
		if (null != tiSnapshotPair) {
			this.setSnapshotPair(tiSnapshotPair);
		} else {
			throw SJmoUtility.getException(201, 23, 107000,
					getClass().getSimpleName(), "SJmoTiSnapshotPairList constructor.");
		}

	}

	public SJmoTiSnapshotPair[] getSnapshotPair() {
		return snapshotPair;
	}

	public void setSnapshotPair(SJmoTiSnapshotPair[] snapshotPair) {
		this.snapshotPair = snapshotPair;
	}

	/**
	 * この StorageSystem がサポートするSnapshot Group（First Level カスケードグループすなわち、Snapshot ツリー）の最大数を返します。
	 *
	 * @return 2048
	 */
	public int getMaxSnapshotGroup() {
		// A constant, independent of how many pairs are stored.
		return 2048;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
