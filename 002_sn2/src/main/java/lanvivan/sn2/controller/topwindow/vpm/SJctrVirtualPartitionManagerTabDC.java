/*
 * Defines the tab controller for display id 1062913, which adds one tab whose label comes from the
 * "CACHE_PARTITIONS" guidance text and whose content is SJctrVirtualPartitionManagerDC.
 */
package lanvivan.sn2.controller.topwindow.vpm;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;

public class SJctrVirtualPartitionManagerTabDC extends SJctrTabDataController {

	private static final int DISP_ID = 1062913;
	
	public SJctrVirtualPartitionManagerTabDC() throws SJcException {
		super(DISP_ID);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent's guidance setup runs before the tab is added.
		super.initGuidance(util);
		final String label = util.getGuidance("CACHE_PARTITIONS");
		this.addTab("TAB_VPM", label, SJctrVirtualPartitionManagerDC.class);
	}
	
}
