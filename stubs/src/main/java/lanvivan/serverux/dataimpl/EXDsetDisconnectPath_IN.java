/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

public class EXDsetDisconnectPath_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	/** The physical paths to disconnect: one per setPathOperation call. */
	private List<EXDsetPhysicalPath> pathOperationList = new ArrayList<EXDsetPhysicalPath>();

	public void setPathOperation(EXDsetPhysicalPath pathOperation) {
		pathOperationList.add(pathOperation);
	}

	public List<EXDsetPhysicalPath> getPathOperationList() {
		return pathOperationList;
	}
}
