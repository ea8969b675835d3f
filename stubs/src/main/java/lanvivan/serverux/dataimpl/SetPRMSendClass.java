/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetPRMSendClass implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.List<lanvivan.serverux.dataimpl.PRMIDClass> PRMIDClass;

	private java.util.List list;

	private java.util.List list1;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.SetPRMClass> setPRMClass;

	public SetPRMSendClass() {
	}

	public SetPRMSendClass(java.util.List list, java.util.List list1, java.util.ArrayList<lanvivan.serverux.dataimpl.SetPRMClass> setPRMClass) {
		this.list = list;
		this.list1 = list1;
		this.setPRMClass = setPRMClass;
	}

	public SetPRMSendClass(java.util.List list, java.util.List<lanvivan.serverux.dataimpl.PRMIDClass> PRMIDClass, java.util.List list1) {
		this.list = list;
		this.PRMIDClass = PRMIDClass;
		this.list1 = list1;
	}
}
