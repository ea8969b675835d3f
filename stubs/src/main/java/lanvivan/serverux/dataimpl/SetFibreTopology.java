/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetFibreTopology implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short SFibreTopology;

	private short SPort;

	public void setSFibreTopology(short SFibreTopology) {
		this.SFibreTopology = SFibreTopology;
	}

	public void setSPort(short SPort) {
		this.SPort = SPort;
	}
}
