/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class EXDgetDiscoveryDevice_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private java.util.List<java.lang.Short> portIdList = new java.util.ArrayList<java.lang.Short>();

	private java.util.List<java.lang.String> wwnList = new java.util.ArrayList<java.lang.String>();

	public java.util.List<java.lang.Short> getPortIdList() {
		return portIdList;
	}

	public java.util.List<java.lang.String> getWwnList() {
		return wwnList;
	}

	public void setPhysicalPath(short portId, java.lang.String wwn) {
		portIdList.add(portId);
		wwnList.add(wwn);
	}
}
