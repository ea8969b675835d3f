/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPortIndex implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPortIndex {

	private static final long serialVersionUID = 1L;

	private short SPort;

	public short getSPort() {
		return SPort;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
