/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Request on parity groups of external volumes: one entry per setPG call.
 */
public class EXDsetPgOperation_IN implements SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	private int option;

	private List<EXDPGOperation> pgList = new ArrayList<EXDPGOperation>();

	public int getOption() {
		return option;
	}

	public List<EXDPGOperation> getPGList() {
		return pgList;
	}

	public int getSize() {
		return pgList.size();
	}

	public void setOption(int option) {
		this.option = option;
	}

	public void setPG(EXDPGOperation pg) {
		pgList.add(pg);
	}
}
