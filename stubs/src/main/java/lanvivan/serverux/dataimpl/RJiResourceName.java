/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiResourceName implements lanvivan.serverux.dataimpl.SanRmiInputInterface, lanvivan.common.Robj_interface_RJiResourceName {

	private static final long serialVersionUID = 1L;

	private String name;

	private int number;

	private int type;

	public String getName() {
		return name;
	}

	public int getNumber() {
		return number;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setType(int type) {
		this.type = type;
	}
}
