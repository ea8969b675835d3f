package lanvivan.sn2.controller.wizard.pool.stopshrinkingpools;

import lanvivan.sn2.controller.wizard.pool.stoprelocatingpools.SJctrStopRelocatingPoolsConfirmDC;

/**
 * Confirm-screen data controller; it builds the pool table from cached data and then replaces it
 * with an error table wrapping that pool table. The stop-relocating confirm screen under its own
 * dialog id and table model.
 */
public class SJctrStopShrinkingPoolsConfirmDC extends SJctrStopRelocatingPoolsConfirmDC{

	/**
	 * The DISP_ID.
	 */
	public static final int DISP_ID = 17826366;

	/**
	 * The constructor.
	 */
	public SJctrStopShrinkingPoolsConfirmDC() {
		// Each instance gets its own table model, passed with this screen's DISP_ID to the
		// stop-relocating constructor.
		super(DISP_ID, new SJctrStopShrinkingPoolsTableModel());
	}
}
