/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetWWNParameter_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDsetTargetPort wWNParameter;

	public void setWWNParameter(lanvivan.serverux.dataimpl.EXDsetTargetPort wWNParameter) {
		this.wWNParameter = wWNParameter;
	}

	public lanvivan.serverux.dataimpl.EXDsetTargetPort getWWNParameter() {
		return wWNParameter;
	}
}
