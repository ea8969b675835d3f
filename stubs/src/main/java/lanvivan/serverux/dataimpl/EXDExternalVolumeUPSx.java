/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_EXDExternalVolumeSx;

public class EXDExternalVolumeUPSx implements Serializable, Robj_interface_EXDExternalVolumeSx {

	private static final long serialVersionUID = 1L;

	private int fB4;

	private int pG;

	private String product;

	private String serialNumber;

	private String vendor;

	public int getFB4() {
		return fB4;
	}

	public int getPG() {
		return pG;
	}

	public String getProduct() {
		return product;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getVendor() {
		return vendor;
	}

	public void setFB4(int fB4) {
		this.fB4 = fB4;
	}

	public void setPG(int pG) {
		this.pG = pG;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
}
