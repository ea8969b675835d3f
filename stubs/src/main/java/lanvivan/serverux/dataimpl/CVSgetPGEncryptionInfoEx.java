/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;

public class CVSgetPGEncryptionInfoEx implements Serializable, Robj_interface_CVSgetPGEncryptionInfoEx {

	private static final long serialVersionUID = 1L;

	private byte byEncKeyNumber;

	private int iEncrypt;

	private int iFB4;

	private int iPG;

	public byte getByEncKeyNumber() {
		return byEncKeyNumber;
	}

	public int getIEncrypt() {
		return iEncrypt;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public void setByEncKeyNumber(byte byEncKeyNumber) {
		this.byEncKeyNumber = byEncKeyNumber;
	}

	public void setIEncrypt(int iEncrypt) {
		this.iEncrypt = iEncrypt;
	}

	public void setIFB4(int iFB4) {
		this.iFB4 = iFB4;
	}

	public void setIPG(int iPG) {
		this.iPG = iPG;
	}
}
