/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RSGsetMigrate_1Rsg implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetHostGroup> hostGrps;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetLdev> ldevs;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetPort> ports;

	private lanvivan.serverux.dataimpl.RSGIndex rsgTo;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetPg> vdevs;

	public void setHostGrps(java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetHostGroup> hostGrps) {
		this.hostGrps = hostGrps;
	}

	public void setLdevs(java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetLdev> ldevs) {
		this.ldevs = ldevs;
	}

	public void setPorts(java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetPort> ports) {
		this.ports = ports;
	}

	public void setRsgTo(lanvivan.serverux.dataimpl.RSGIndex rsgTo) {
		this.rsgTo = rsgTo;
	}

	public void setVdevs(java.util.ArrayList<lanvivan.serverux.dataimpl.RSGsetPg> vdevs) {
		this.vdevs = vdevs;
	}
}
