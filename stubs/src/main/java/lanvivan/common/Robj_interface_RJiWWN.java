/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.common;

public interface Robj_interface_RJiWWN extends java.io.Serializable {

	void setByWWN(byte[] byWWN);

	void setStrWWNNickName(String strWWNNickName);
}
