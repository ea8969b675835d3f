/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURset1UCPath implements Serializable {

	private static final long serialVersionUID = 1L;

	public int culdev;

	public int jnlg;

	public int ldkc;

	public int mirrorID;

	public int operation;

	public int rcmdDev;
}
