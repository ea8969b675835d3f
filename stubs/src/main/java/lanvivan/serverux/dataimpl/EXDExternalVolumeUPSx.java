/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDExternalVolumeUPSx implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int fB4;

	private int pG;

	private java.lang.String product;

	private java.lang.String serialNumber;

	private java.lang.String vendor;

	public int getFB4() {
		return fB4;
	}

	public int getPG() {
		return pG;
	}

	public java.lang.String getProduct() {
		return product;
	}

	public java.lang.String getSerialNumber() {
		return serialNumber;
	}

	public java.lang.String getVendor() {
		return vendor;
	}

	public void setFB4(int fB4) {
		this.fB4 = fB4;
	}

	public void setPG(int pG) {
		this.pG = pG;
	}

	public void setProduct(java.lang.String product) {
		this.product = product;
	}

	public void setSerialNumber(java.lang.String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setVendor(java.lang.String vendor) {
		this.vendor = vendor;
	}
}
