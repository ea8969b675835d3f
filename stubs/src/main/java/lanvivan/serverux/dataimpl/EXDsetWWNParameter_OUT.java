/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDsetWWNParameter_OUT implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.EXDsetTargetPort[] allWWNParameter;

	public EXDsetWWNParameter_OUT() {
	}

	public EXDsetWWNParameter_OUT(lanvivan.serverux.dataimpl.EXDsetTargetPort[] allWWNParameter) {
		this.allWWNParameter = allWWNParameter;
	}

	public lanvivan.serverux.dataimpl.EXDsetTargetPort[] getAllWWNParameter() {
		return allWWNParameter;
	}

	public void setAllWWNParameter(lanvivan.serverux.dataimpl.EXDsetTargetPort[] allWWNParameter) {
		this.allWWNParameter = allWWNParameter;
	}
}
