/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

public class EXDgetDiscoveryDevice_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private List<Short> portIdList = new ArrayList<Short>();

	private List<String> wwnList = new ArrayList<String>();

	public List<Short> getPortIdList() {
		return portIdList;
	}

	public List<String> getWwnList() {
		return wwnList;
	}

	public void setPhysicalPath(short portId, String wwn) {
		portIdList.add(portId);
		wwnList.add(wwn);
	}
}
