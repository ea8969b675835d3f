/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;


public class AddHostgroup implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private short sHostgroupID;

	private short sPort;

	private String strHostgroupNickName;

	public void setSHostgroupID(short sHostgroupID) {
		this.sHostgroupID = sHostgroupID;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public void setStrHostgroupNickName(String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}

	public short getSHostgroupID() {
		return sHostgroupID;
	}

	public short getSPort() {
		return sPort;
	}

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}
}
