/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDLogicalPath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private byte asymmetricAccessState;

	private int physicalPathID;

	private int physicalpathID;

	private byte priority;

	public byte getAsymmetricAccessState() {
		return asymmetricAccessState;
	}

	public int referPhysicalPathID() {
		return physicalPathID;
	}

	public void setPhysicalpathID(int arg0) {
		this.physicalpathID = arg0;
	}

	public void setPriority(byte arg0) {
		this.priority = arg0;
	}
}
