/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

public class RJiHURgetJNLGrps implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private java.util.ArrayList<lanvivan.serverux.dataimpl.RJiHURget1JNLG> jnlGroups;

	public java.util.ArrayList<lanvivan.serverux.dataimpl.RJiHURget1JNLG> getJnlGroups() {
		return jnlGroups;
	}
}
