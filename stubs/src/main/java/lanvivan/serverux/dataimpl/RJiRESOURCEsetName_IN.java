/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiRESOURCEsetName_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public lanvivan.common.Robj_interface_RJiResourceName[] resourceNames;

	public void setResourceName(lanvivan.common.Robj_interface_RJiResourceName[] resourceNames) {
		this.resourceNames = resourceNames;
	}

	public void setResourceName(lanvivan.serverux.dataimpl.RJiResourceName[] resourceNames) {
		this.resourceNames = resourceNames;
	}
}
