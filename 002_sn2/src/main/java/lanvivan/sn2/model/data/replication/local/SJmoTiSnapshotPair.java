/*
 * Converts an MRCFgetTiSnapshotPair into a snapshot id plus an array of SJmoTiPvolMu. One
 * SJmoTiPvolMu is built for each non-null entry of the source's P-VOL mu array, in source order.
 * Null entries are logged and dropped, so the result can be shorter than the source.
 */
package lanvivan.sn2.model.data.replication.local;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiSnapshotPair;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * このクラスはTI Snapshot情報を保持するモデルクラスです。<BR>
 *
 * @see MRCFgetTiSnapshotPair, SJmoTiPvolMu
 */
public class SJmoTiSnapshotPair extends SJmoModelData_Base {

	private static final long serialVersionUID = 6451245409969432258L;

	private long snapshotID = -1;

	private SJmoTiPvolMu[] pvolMu = new SJmoTiPvolMu[0];

	/**
	 * A null source throws the SJmoUtility.getException exception. If any SJmoTiPvolMu constructor
	 * throws, this constructor throws too and sets nothing.
	 */
	public SJmoTiSnapshotPair(MRCFgetTiSnapshotPair rmiTiSnapshotPair) {
		if (null != rmiTiSnapshotPair) {
			MRCFgetTiPvolMu[] rmiTiPvolMu = rmiTiSnapshotPair.getPvolMu();
			ArrayList<SJmoTiPvolMu> alTiPvolMu = new ArrayList<SJmoTiPvolMu>();
			int iCnt = 0;
			// Walks the slots by index so the log can name the position of a null one. For
			// example, slots [a, null, b] keep two entries and log "rmiTiPvolMu[1] is null".
			while(iCnt < rmiTiPvolMu.length) {
				if (null != rmiTiPvolMu[iCnt]) {
					alTiPvolMu.add(new SJmoTiPvolMu(rmiTiPvolMu[iCnt]));
				} else {
					SJmoUtility.putLogDetail(SJmoTiSnapshotPair.class.getSimpleName(), "SJmoTiSnapshotPair constructor",
					"rmiTiPvolMu[" + iCnt + "] is null");
				}
				iCnt = iCnt + 1;
			}
			// Copies the list into an array of exactly the kept size, preserving order.
			SJmoTiPvolMu[] moTiPvolMu = new SJmoTiPvolMu[alTiPvolMu.size()];
			for (int iLpCnt = 0; iLpCnt < alTiPvolMu.size(); iLpCnt++) {
				moTiPvolMu[iLpCnt] = alTiPvolMu.get(iLpCnt);
			}

			this.setSnapshotID(rmiTiSnapshotPair.getSnapshotID());
			this.setPvolMu(moTiPvolMu);
		} else {
			throw SJmoUtility.getException(201, 23, 107000,
					getClass().getSimpleName(), "SJmoTiSnapshotPair constructor.");
		}
	}

	public long getSnapshotID() {
		return snapshotID;
	}

	public void setSnapshotID(long snapshotID) {
		this.snapshotID = snapshotID;
	}

	public SJmoTiPvolMu[] getPvolMu() {
		return pvolMu;
	}

	public void setPvolMu(SJmoTiPvolMu[] pvolMu) {
		this.pvolMu = pvolMu;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
