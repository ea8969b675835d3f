/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class HURget1JNLGinECTG implements Serializable {

	private static final long serialVersionUID = 1L;

	public int attribute;

	public int jnlg;

	public int ldkc;

	public int mirrorID;

	public int modelID;

	public int rcmdDev;

	public int register;

	public String sn;

	public int status;
}
