/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetDisconnectPath_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDsetPhysicalPath pathOperation;

	public void setPathOperation(lanvivan.serverux.dataimpl.EXDsetPhysicalPath arg0) {
		this.pathOperation = arg0;
	}
}
