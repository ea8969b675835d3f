/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class SetPRMSendClass implements lanvivan.serverux.dataimpl.SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private java.util.List<?> addList;

	private java.util.List<?> deleteList;

	private java.util.List<?> setList;

	public SetPRMSendClass() {
	}

	public SetPRMSendClass(java.util.List<?> addList, java.util.List<?> deleteList, java.util.List<?> setList) {
		this.addList = addList;
		this.deleteList = deleteList;
		this.setList = setList;
	}
}
