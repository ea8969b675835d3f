/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetWWNParameter_IN implements java.io.Serializable, lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDsetTargetPort wWNParameter;

	public void setWWNParameter(lanvivan.serverux.dataimpl.EXDsetTargetPort arg0) {
		this.wWNParameter = arg0;
	}
}
