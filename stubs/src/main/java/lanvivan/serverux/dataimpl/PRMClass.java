/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class PRMClass implements java.io.Serializable, lanvivan.common.Robj_interface_RJiPRMClass {

	private static final long serialVersionUID = 1L;

	private Object[] objCLPRClass;

	public Object getObjCLPRClass(int index) {
		return objCLPRClass[index];
	}
}
