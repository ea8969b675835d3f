/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ChangeHostgroup implements Serializable {

	private static final long serialVersionUID = 1L;

	private String strHostgroupNickName;

	public void setStrHostgroupNickName(String strHostgroupNickName) {
		this.strHostgroupNickName = strHostgroupNickName;
	}

	public String getStrHostgroupNickName() {
		return strHostgroupNickName;
	}
}
