/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class HUVMsetVDKC implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.RSGsetRSG> rsgs;

	public java.util.List<lanvivan.serverux.dataimpl.RSGsetRSG> getRsgs() {
		return rsgs;
	}

	public void setRsgs(java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetRSG> rsgs) {
		this.rsgs = rsgs;
	}
}
