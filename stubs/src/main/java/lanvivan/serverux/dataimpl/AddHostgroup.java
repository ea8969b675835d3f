/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AddHostgroup implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short sHostgroupID;

	private short sPort;

	private java.lang.String strHostgroupNickName;

	public void setSHostgroupID(short arg0) {
		this.sHostgroupID = arg0;
	}

	public void setSPort(short arg0) {
		this.sPort = arg0;
	}

	public void setStrHostgroupNickName(java.lang.String arg0) {
		this.strHostgroupNickName = arg0;
	}
}
