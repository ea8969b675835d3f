/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetPhysicalPath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int result;

	private lanvivan.serverux.dataimpl.EXDPhysicalPath rmiExdPhysicalPathInfo;

	public EXDsetPhysicalPath() {
	}

	public EXDsetPhysicalPath(lanvivan.serverux.dataimpl.EXDPhysicalPath rmiExdPhysicalPathInfo) {
		this.rmiExdPhysicalPathInfo = rmiExdPhysicalPathInfo;
	}

	public int getResult() {
		return result;
	}
}
