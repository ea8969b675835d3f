/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class DGDgetLdevGuard_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private byte byLDKC;

	private int[] cuBitmap;

	public byte getByLDKC() {
		return byLDKC;
	}

	public int[] getCuBitmap() {
		return cuBitmap;
	}

	public void setParameter(byte ldkc, int[] cuBitmap) {
		this.byLDKC = ldkc;
		this.cuBitmap = cuBitmap;
	}
}
