/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HURsetJNLVols implements Serializable, SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int flag;

	private ArrayList<HURset1JNLVol> jnlVol;

	private int operation;

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setJnlVol(ArrayList<HURset1JNLVol> jnlVol) {
		this.jnlVol = jnlVol;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public int getFlag() {
		return flag;
	}

	public ArrayList<HURset1JNLVol> getJnlVol() {
		return jnlVol;
	}

	public int getOperation() {
		return operation;
	}
}
