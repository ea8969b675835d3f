/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetProfile_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Object allProfile;

	public EXDgetProfile_OUT() {
	}

	public EXDgetProfile_OUT(java.lang.Object allProfile) {
		this.allProfile = allProfile;
	}

	public java.lang.Object getAllProfile() {
		return allProfile;
	}

	public void setAllProfile(java.lang.Object allProfile) {
		this.allProfile = allProfile;
	}
}
