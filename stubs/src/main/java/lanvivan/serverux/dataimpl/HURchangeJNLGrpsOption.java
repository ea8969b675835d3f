/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HURchangeJNLGrpsOption implements Serializable, SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int flag;

	public ArrayList<HURchange1JNLGrpOption> jnlOptions;

	public ArrayList<HURchange1JNLGrpOption> getJnlOptions() {
		return jnlOptions;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setJnlOptions(ArrayList<HURchange1JNLGrpOption> jnlOptions) {
		this.jnlOptions = jnlOptions;
	}

	public int getFlag() {
		return flag;
	}
}
