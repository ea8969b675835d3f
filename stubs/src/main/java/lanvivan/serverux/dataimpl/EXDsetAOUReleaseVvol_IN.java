/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetAOUReleaseVvol_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDPGOperation pG;

	private int size;

	public int getSize() {
		return size;
	}

	public void setPG(lanvivan.serverux.dataimpl.EXDPGOperation arg0) {
		this.pG = arg0;
	}
}
