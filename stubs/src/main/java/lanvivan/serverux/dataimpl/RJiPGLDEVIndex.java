/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiPGLDEVIndex implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPGLDEVIndex, lanvivan.common.Robj_interface_RJiPGIndex {

	private static final long serialVersionUID = 1L;

	private int IFB4;

	private int IPG;

	private lanvivan.common.Robj_interface_RJiLDEVIndex[] objLDEVInfo;

	public int getIFB4() {
		return IFB4;
	}

	public int getIPG() {
		return IPG;
	}

	public lanvivan.common.Robj_interface_RJiLDEVIndex[] getObjLDEVInfo() {
		return objLDEVInfo;
	}
}
