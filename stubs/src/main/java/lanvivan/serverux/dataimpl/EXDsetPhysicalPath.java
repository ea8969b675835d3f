/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetPhysicalPath implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDPhysicalPath physicalPath;

	private int result;

	public EXDsetPhysicalPath() {
	}

	public EXDsetPhysicalPath(EXDPhysicalPath physicalPath) {
		this.physicalPath = physicalPath;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
