/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPGInfoDetail2 implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPGInfoDetail2, lanvivan.common.Robj_interface_RJiPGIndex {

	private static final long serialVersionUID = 1L;

	private int IFB4;

	private int IPG;

	public int getIFB4() {
		return IFB4;
	}

	public int getIPG() {
		return IPG;
	}
}
