/*
 * Builds an SJmoLdevIndex from an MRCFgetTiPvolMu by copying the mu value and the LDKC, CU and
 * LDEV parts of its P-VOL. SJmoTiSnapshotPair creates one of these for each non-null source entry.
 */
package lanvivan.sn2.model.data.replication.local;

import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * このクラスはTI Snapshot の PVOL Mu フィールドを処理する MRCFgetTiPvolMu の
 * サーバ・クライアント・アクセス機能をもつモデルクラスです。<BR>
 * 
 * @see MRCFgetTiPvolMu, SJmoLdevIndex
 */
public class SJmoTiPvolMu extends SJmoLdevIndex {

	private static final long serialVersionUID = -3451009380409071010L;

	private short mu = -1;

	/**
	 * A null source throws. The P-VOL is fetched again for each of its three parts.
	 */
	public SJmoTiPvolMu(MRCFgetTiPvolMu rmiTiPvolMu) {
		
		if (null != rmiTiPvolMu) {
			
			this.setMu(rmiTiPvolMu.getMu());
			this.setSLdkc(rmiTiPvolMu.getPvol().getSLDKC());
			this.setSCu(rmiTiPvolMu.getPvol().getSCU());
			this.setSLdev(rmiTiPvolMu.getPvol().getSLDEV());
			
		} else {
			throw SJmoUtility.getException(201, 23, 107000,
					getClass().getSimpleName(), "SJmoTiPvolMu constructor.");
		}
	}
	
	public short getMu() {
		return mu;
	}
	
	public void setMu(short mu) {
		this.mu = mu;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
