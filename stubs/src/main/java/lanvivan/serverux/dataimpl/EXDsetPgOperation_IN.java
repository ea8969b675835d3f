/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetPgOperation_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int option;

	private lanvivan.serverux.dataimpl.EXDPGOperation pG;

	public void setOption(int arg0) {
		this.option = arg0;
	}

	public void setPG(lanvivan.serverux.dataimpl.EXDPGOperation arg0) {
		this.pG = arg0;
	}
}
