/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class MRCFgetTiPairInfo implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private boolean cascade;

	private boolean clone;

	private short mu;

	private lanvivan.serversx.data.RJiLDEVIndex pvol;

	private lanvivan.serversx.data.RJiLDEVIndex rootLdev;

	private java.util.Date snapshotDate;

	private int sts;

	private lanvivan.serversx.data.RJiLDEVIndex svol;

	private int volflg;

	public boolean getCascade() {
		return cascade;
	}

	public boolean getClone() {
		return clone;
	}

	public short getMu() {
		return mu;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getPvol() {
		return pvol;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getRootLdev() {
		return rootLdev;
	}

	public java.util.Date getSnapshotDate() {
		return snapshotDate;
	}

	public int getSts() {
		return sts;
	}

	public lanvivan.serversx.data.RJiLDEVIndex getSvol() {
		return svol;
	}

	public int getVolflg() {
		return volflg;
	}
}
