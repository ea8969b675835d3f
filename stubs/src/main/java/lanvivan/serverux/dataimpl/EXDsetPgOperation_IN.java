/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

/**
 * Request on parity groups of external volumes: one entry per setPG call.
 */
public class EXDsetPgOperation_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int option;

	private java.util.List<lanvivan.serverux.dataimpl.EXDPGOperation> pgList = new java.util.ArrayList<lanvivan.serverux.dataimpl.EXDPGOperation>();

	public int getOption() {
		return option;
	}

	public java.util.List<lanvivan.serverux.dataimpl.EXDPGOperation> getPGList() {
		return pgList;
	}

	public int getSize() {
		return pgList.size();
	}

	public void setOption(int option) {
		this.option = option;
	}

	public void setPG(lanvivan.serverux.dataimpl.EXDPGOperation pg) {
		pgList.add(pg);
	}
}
