/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiWWN implements java.io.Serializable, lanvivan.common.Robj_interface_RJiWWN {

	private static final long serialVersionUID = 1L;

	private byte[] byWWN;

	private String strWWNNickName;

	public byte[] getByWWN() {
		return byWWN;
	}

	public String getStrWWNNickName() {
		return strWWNNickName;
	}

	public void setByWWN(byte[] byWWN) {
		this.byWWN = byWWN;
	}

	public void setStrWWNNickName(String strWWNNickName) {
		this.strWWNNickName = strWWNNickName;
	}
}
