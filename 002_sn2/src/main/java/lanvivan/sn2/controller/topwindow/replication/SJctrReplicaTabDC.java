package lanvivan.sn2.controller.topwindow.replication;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;

/**
 * Data controller for the replication top-window tab. It registers the replication LDEVs list tab
 * under a fixed control ID.
 */
public class SJctrReplicaTabDC extends SJctrTabDataController {
	/** ControlID. */
	private static final int DISP_ID = 1061633;

	/** [Replication LDEVs] Name of the tabs. */
	private static final String TAB_REPLICA = "TAB_REPLICA_LDEVS"; //$NON-NLS-1$

	/**
	 * Constructor.
	 */
	public SJctrReplicaTabDC() throws SJcException {
		// The control ID is handed to the base controller and is fixed for this screen.
		super(DISP_ID);
	}

	// [Tab]============================================================================================
	/**
	 * Registers the tabs with their guidance labels.
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);

		String tabLabel;

		// [Replication LDEVs]
		tabLabel = util.getGuidance("REPLICA_LDEVS"); //$NON-NLS-1$
		// The tab key, the guidance text and the list-view controller are tied together here. The
		// key is a fixed constant, while the visible label comes from guidance lookup.
		this.addTab(TAB_REPLICA, tabLabel, SJctrReplicationDataMacro.LISTVIEW_REPLICA_LDEVS_DC);

	}

}
