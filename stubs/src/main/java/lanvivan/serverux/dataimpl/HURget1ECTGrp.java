/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HURget1ECTGrp implements Serializable {

	private static final long serialVersionUID = 1L;

	public int attr;

	public int consistency;

	public String ct;

	public int ectg;

	public ArrayList<HURget1JNLGinECTG> jnlgInfo;

	public int ldkcNo;

	public int used;
}
