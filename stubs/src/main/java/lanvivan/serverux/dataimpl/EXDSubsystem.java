/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDSubsystem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int profileId;

	private String serialId;

	public EXDSubsystem() {
	}

	public EXDSubsystem(int id, int profileId, String serialId) {
		this.id = id;
		this.profileId = profileId;
		this.serialId = serialId;
	}

	public int getId() {
		return id;
	}

	public String getSerialId() {
		return serialId;
	}

	public int referProfileId() {
		return profileId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProfileId(int profileId) {
		this.profileId = profileId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}
}
