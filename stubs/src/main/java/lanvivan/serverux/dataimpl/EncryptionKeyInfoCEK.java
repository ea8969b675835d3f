/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EncryptionKeyInfoCEK implements Serializable {

	private static final long serialVersionUID = 1L;

	private int iKeyCEKinDKA;

	private int iKeyDKAID;

	public int getIKeyCEKinDKA() {
		return iKeyCEKinDKA;
	}

	public int getIKeyDKAID() {
		return iKeyDKAID;
	}

	public void setIKeyCEKinDKA(int iKeyCEKinDKA) {
		this.iKeyCEKinDKA = iKeyCEKinDKA;
	}

	public void setIKeyDKAID(int iKeyDKAID) {
		this.iKeyDKAID = iKeyDKAID;
	}
}
