/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PRMsetSendClass_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.SetPRMSendClass param;

	public void setParam(lanvivan.serverux.dataimpl.SetPRMSendClass param) {
		this.param = param;
	}
}
