/* Stand-in for the storage device's client library (outside code we can't have): written from its callers. */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

public class HURdeletePairs implements Serializable, SanRmiInputInterface {

	private static final long serialVersionUID = 1L;

	public int flag;

	public ArrayList<HURdelete1Pair> pairInfo;
}
