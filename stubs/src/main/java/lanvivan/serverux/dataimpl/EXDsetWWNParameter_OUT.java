/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class EXDsetWWNParameter_OUT implements Serializable {

	private static final long serialVersionUID = 1L;

	private EXDsetTargetPort[] allWWNParameter;

	public EXDsetWWNParameter_OUT() {
	}

	public EXDsetWWNParameter_OUT(EXDsetTargetPort[] allWWNParameter) {
		this.allWWNParameter = allWWNParameter;
	}

	public EXDsetTargetPort[] getAllWWNParameter() {
		return allWWNParameter;
	}

	public void setAllWWNParameter(EXDsetTargetPort[] allWWNParameter) {
		this.allWWNParameter = allWWNParameter;
	}
}
