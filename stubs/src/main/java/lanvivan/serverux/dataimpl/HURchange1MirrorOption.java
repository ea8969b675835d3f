/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURchange1MirrorOption implements Serializable {

	private static final long serialVersionUID = 1L;

	public int failure;

	public int forward;

	public int jnlg;

	public int jnlgLdkc;

	public int lineSpeed;

	public int mirrorID;

	public int pathBlockWatchTime;

	public int transferRate;
}
