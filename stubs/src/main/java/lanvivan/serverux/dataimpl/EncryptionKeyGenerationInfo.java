/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EncryptionKeyGenerationInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iEncKeyGenerationInfo;

	public int getIEncKeyGenerationInfo() {
		return iEncKeyGenerationInfo;
	}

	public void setIEncKeyGenerationInfo(int iEncKeyGenerationInfo) {
		this.iEncKeyGenerationInfo = iEncKeyGenerationInfo;
	}
}
