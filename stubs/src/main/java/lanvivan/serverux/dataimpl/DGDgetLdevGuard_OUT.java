/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DGDgetLdevGuard_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard[] ldevGuard;

	public DGDgetLdevGuard_OUT() {
	}

	public DGDgetLdevGuard_OUT(lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard[] ldevGuard) {
		this.ldevGuard = ldevGuard;
	}

	public lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard[] getLdevGuard() {
		return ldevGuard;
	}

	public void setLdevGuard(lanvivan.serverux.dataimpl.DGD_ODGDgetLdevGuard[] ldevGuard) {
		this.ldevGuard = ldevGuard;
	}
}
