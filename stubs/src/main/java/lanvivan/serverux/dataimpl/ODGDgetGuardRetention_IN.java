/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ODGDgetGuardRetention_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private byte byLDKC;

	private int[] cuBitmap;

	public void setParameter(byte byLDKC, int[] cuBitmap) {
		this.byLDKC = byLDKC;
		this.cuBitmap = cuBitmap;
	}
}
