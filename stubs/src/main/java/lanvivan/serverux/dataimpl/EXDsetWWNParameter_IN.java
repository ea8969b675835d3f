/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetWWNParameter_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private EXDsetTargetPort wWNParameter;

	public void setWWNParameter(EXDsetTargetPort wWNParameter) {
		this.wWNParameter = wWNParameter;
	}

	public EXDsetTargetPort getWWNParameter() {
		return wWNParameter;
	}
}
