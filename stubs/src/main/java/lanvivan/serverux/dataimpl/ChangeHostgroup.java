/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class ChangeHostgroup implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.String strHostgroupNickName;

	public void setStrHostgroupNickName(java.lang.String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}

	public java.lang.String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}
}
