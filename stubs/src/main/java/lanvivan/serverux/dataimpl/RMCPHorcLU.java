/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RMCPHorcLU implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public short GroupNo;

	public int LUN;

	public short PortNo;

	public short getGroupNo() {
		return GroupNo;
	}

	public int getLUN() {
		return LUN;
	}

	public short getPortNo() {
		return PortNo;
	}
}
