/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiLUPathIndexByPort_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiPortIndex[] portIndexArray;

	public RJiLUPathIndexByPort_IN() {
	}

	public RJiLUPathIndexByPort_IN(lanvivan.common.Robj_interface_RJiPortIndex[] portIndexArray) {
		this.portIndexArray = portIndexArray;
	}
}
