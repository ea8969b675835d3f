/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDLogicalPath implements Serializable {

	private static final long serialVersionUID = 1L;

	private byte asymmetricAccessState;

	private int physicalPathID;

	private byte priority;

	public EXDLogicalPath() {
	}

	public EXDLogicalPath(EXDLogicalPath src) {
		this.asymmetricAccessState = src.asymmetricAccessState;
		this.physicalPathID = src.physicalPathID;
		this.priority = src.priority;
	}

	public byte getAsymmetricAccessState() {
		return asymmetricAccessState;
	}

	public int referPhysicalPathID() {
		return physicalPathID;
	}

	public void setPhysicalPathID(int physicalPathID) {
		this.physicalPathID = physicalPathID;
	}

	public void setPhysicalpathID(int physicalPathID) {
		this.physicalPathID = physicalPathID;
	}

	public void setPriority(byte priority) {
		this.priority = priority;
	}

	public void setAsymmetricAccessState(byte asymmetricAccessState) {
		this.asymmetricAccessState = asymmetricAccessState;
	}

	public byte getPriority() {
		return priority;
	}
}
