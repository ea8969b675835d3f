/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiRESOURCEsetName_IN implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private lanvivan.common.Robj_interface_RJiResourceName[] resourceName;

	public lanvivan.common.Robj_interface_RJiResourceName[] resourceNames;

	public void setResourceName(lanvivan.common.Robj_interface_RJiResourceName[] resourceName) {
		this.resourceName = resourceName;
	}

	public void setResourceName(lanvivan.serverux.dataimpl.RJiResourceName[] resourceName) {
		this.resourceName = resourceName;
	}
}
