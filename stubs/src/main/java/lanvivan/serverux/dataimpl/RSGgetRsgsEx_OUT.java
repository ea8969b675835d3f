/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGgetRsgsEx_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private boolean BHfbInstall;

	private lanvivan.serverux.dataimpl.RSGsetRSG[] rsgs;

	public lanvivan.serverux.dataimpl.RSGsetRSG[] getRsgs() {
		return rsgs;
	}

	public boolean isBHfbInstall() {
		return BHfbInstall;
	}
}
