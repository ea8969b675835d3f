/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetReconnectPath_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private EXDsetPhysicalPath pathOperation;

	public void setPathOperation(EXDsetPhysicalPath pathOperation) {
		this.pathOperation = pathOperation;
	}

	public EXDsetPhysicalPath getPathOperation() {
		return pathOperation;
	}
}
