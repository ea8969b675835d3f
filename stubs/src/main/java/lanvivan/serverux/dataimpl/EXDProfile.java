/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	private int devidvalid1;

	private byte pathMode;

	private String product;

	private int profileID;

	private boolean supportOwnerRight;

	private String vender;

	public EXDProfile() {
	}

	public EXDProfile(int profileID, String vender, String product, byte pathMode, boolean supportOwnerRight) {
		this.profileID = profileID;
		this.vender = vender;
		this.product = product;
		this.pathMode = pathMode;
		this.supportOwnerRight = supportOwnerRight;
	}

	public int getDevidvalid1() {
		return devidvalid1;
	}

	public byte getPathMode() {
		return pathMode;
	}

	public String getProduct() {
		return product;
	}

	public int getProfileID() {
		return profileID;
	}

	public String getVender() {
		return vender;
	}

	public boolean isSupportOwnerRight() {
		return supportOwnerRight;
	}

	public void setDevidvalid1(int devidvalid1) {
		this.devidvalid1 = devidvalid1;
	}

	public void setPathMode(byte pathMode) {
		this.pathMode = pathMode;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setProfileID(int profileID) {
		this.profileID = profileID;
	}

	public void setSupportOwnerRight(boolean supportOwnerRight) {
		this.supportOwnerRight = supportOwnerRight;
	}

	public void setVender(String vender) {
		this.vender = vender;
	}
}
