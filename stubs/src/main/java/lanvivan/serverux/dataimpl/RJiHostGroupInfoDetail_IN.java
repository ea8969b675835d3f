/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHostGroupInfoDetail_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiPortIndex[] portIndexArray;

	public RJiHostGroupInfoDetail_IN() {
	}

	public RJiHostGroupInfoDetail_IN(lanvivan.common.Robj_interface_RJiPortIndex[] portIndexArray) {
		this.portIndexArray = portIndexArray;
	}
}
