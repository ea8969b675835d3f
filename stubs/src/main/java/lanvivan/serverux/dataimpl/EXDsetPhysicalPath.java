/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetPhysicalPath implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDPhysicalPath physicalPath;

	private int result;

	public EXDsetPhysicalPath() {
	}

	public EXDsetPhysicalPath(lanvivan.serverux.dataimpl.EXDPhysicalPath physicalPath) {
		this.physicalPath = physicalPath;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
