/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class AddHostgroup implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private short sHostgroupID;

	private short sPort;

	private java.lang.String strHostgroupNickName;

	public void setSHostgroupID(short sHostgroupID) {
		this.sHostgroupID = sHostgroupID;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setStrHostgroupNickName(java.lang.String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}

	public short getSHostgroupID() {
		return sHostgroupID;
	}

	public short getSPort() {
		return sPort;
	}

	public java.lang.String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}
}
