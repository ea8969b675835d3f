/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiRESOURCEsetName_OUT implements java.io.Serializable, lanvivan.common.Robj_interface_RJiSetResourceName_OUT {

	private static final long serialVersionUID = 1L;

	private lanvivan.serverux.dataimpl.RJiSetResourceNameResult[] dataObject;

	public lanvivan.common.Robj_interface_RJiSetResourceNameResult[] result;

	public lanvivan.serverux.dataimpl.RJiSetResourceNameResult[] getDataObject() {
		return dataObject;
	}

	public lanvivan.common.Robj_interface_RJiSetResourceNameResult[] getResult() {
		return result;
	}
}
