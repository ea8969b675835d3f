/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetDisconnectPath_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDsetPhysicalPath[] allPathOperation;

	public EXDsetDisconnectPath_OUT() {
	}

	public EXDsetDisconnectPath_OUT(lanvivan.serverux.dataimpl.EXDsetPhysicalPath[] allPathOperation) {
		this.allPathOperation = allPathOperation;
	}

	public lanvivan.serverux.dataimpl.EXDsetPhysicalPath[] getAllPathOperation() {
		return allPathOperation;
	}

	public void setAllPathOperation(lanvivan.serverux.dataimpl.EXDsetPhysicalPath[] allPathOperation) {
		this.allPathOperation = allPathOperation;
	}
}
