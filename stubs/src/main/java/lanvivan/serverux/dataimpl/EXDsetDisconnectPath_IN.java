/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetDisconnectPath_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDsetPhysicalPath pathOperation;

	public void setPathOperation(lanvivan.serverux.dataimpl.EXDsetPhysicalPath pathOperation) {
		this.pathOperation = pathOperation;
	}

	public lanvivan.serverux.dataimpl.EXDsetPhysicalPath getPathOperation() {
		return pathOperation;
	}
}
