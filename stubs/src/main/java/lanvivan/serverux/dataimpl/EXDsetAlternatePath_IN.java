/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

public class EXDsetAlternatePath_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	/** The paths of each external volume: one per setAlternatePath call. */
	private List<EXDAlternatePath> alternatePathList = new ArrayList<EXDAlternatePath>();

	public void setAlternatePath(EXDAlternatePath alternatePath) {
		alternatePathList.add(alternatePath);
	}

	public List<EXDAlternatePath> getAlternatePathList() {
		return alternatePathList;
	}
}
