/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDgetProfile_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private Object allProfile;

	public EXDgetProfile_OUT() {
	}

	public EXDgetProfile_OUT(Object allProfile) {
		this.allProfile = allProfile;
	}

	public Object getAllProfile() {
		return allProfile;
	}

	public void setAllProfile(Object allProfile) {
		this.allProfile = allProfile;
	}
}
