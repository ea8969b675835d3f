package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Fetch kind for the operation history of remote replication pairs, read directly from the
 * storage system (never cached).
 * <p>
 * The device method is named after the copy type ({@link #METHOD_TC}, {@link #METHOD_UR},
 * {@link #METHOD_HA}) and takes the copy kind (0 TC-MF, 1 TC, 2 UR, 3 UR-MF, 4 GAD), the
 * zero-based page index and the refresh flag (1: read from the top again).
 */
public class SJctrGetRemoteHistory extends SJmoGetThroughRmiData {

	/** TrueCopy / TrueCopy MF history. */
	public static final String METHOD_TC = "RMCPgetHistory";
	/** Universal Replicator / UR MF history. */
	public static final String METHOD_UR = "HURgetHistory";
	/** global-active device history. */
	public static final String METHOD_HA = "RJiHAgetHistory";

	/**
	 * The request values are kept so they can be read back; the device only receives them through
	 * the superclass arguments.
	 */
	private final int copyKind;
	private final int page;
	private final boolean refresh;

	/**
	 * @param method device method, one of the METHOD_ constants
	 * @param copyKind copy kind
	 * @param page zero-based page index
	 * @param refresh true to read the history from the top again
	 */
	public SJctrGetRemoteHistory(String method, int copyKind, int page, boolean refresh) {
		// The device method takes three ints in the order copy kind, page, flag; the refresh
		// boolean is sent as 1 for true and 0 for false.
		super(method, new Class<?>[] { int.class, int.class, int.class },
				new Object[] { Integer.valueOf(copyKind), Integer.valueOf(page), Integer.valueOf(refresh ? 1 : 0) });
		this.copyKind = copyKind;
		this.page = page;
		this.refresh = refresh;
	}

	public int getCopyKind() {
		return copyKind;
	}

	public int getPage() {
		return page;
	}

	public boolean isRefresh() {
		return refresh;
	}
}
