/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

public class EXDsetWWNParameter_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	/** The target ports to set: one per setWWNParameter call. */
	private List<EXDsetTargetPort> wWNParameterList = new ArrayList<EXDsetTargetPort>();

	public void setWWNParameter(EXDsetTargetPort wWNParameter) {
		wWNParameterList.add(wWNParameter);
	}

	public List<EXDsetTargetPort> getWWNParameterList() {
		return wWNParameterList;
	}
}
