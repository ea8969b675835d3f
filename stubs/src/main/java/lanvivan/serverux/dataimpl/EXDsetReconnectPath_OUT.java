/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetReconnectPath_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDsetPhysicalPath[] allPathOperation;

	public EXDsetReconnectPath_OUT() {
	}

	public EXDsetReconnectPath_OUT(EXDsetPhysicalPath[] allPathOperation) {
		this.allPathOperation = allPathOperation;
	}

	public EXDsetPhysicalPath[] getAllPathOperation() {
		return allPathOperation;
	}

	public void setAllPathOperation(EXDsetPhysicalPath[] allPathOperation) {
		this.allPathOperation = allPathOperation;
	}
}
