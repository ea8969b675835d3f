/*
 * Tab container for the VPM resource view, built with a fixed display ID. initGuidance keeps the
 * base guidance setup and then adds two tabs, each labelled from guidance text: the parity-group
 * tab backed by SJctrVPMParityGroupsDC and the VVOL tab backed by SJctrVPMVirtualVolumesDC.
 */
package lanvivan.sn2.controller.topwindow.vpm.paritygroups;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTabDataController;
import lanvivan.sn2.controller.topwindow.vpm.vitualvolumes.SJctrVPMVirtualVolumesDC;

public class SJctrVPMResourcesTabDC extends SJctrTabDataController {

	private static final int DISP_ID = 1062914;

	public SJctrVPMResourcesTabDC() throws SJcException  {
		super(DISP_ID);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// 親PG
		String label = util.getGuidance("ARRAY_GROUPS");
		this.addTab("TAB_VPM_PG", label, SJctrVPMParityGroupsDC.class);
		// 子VVOL
		label = util.getGuidance("VVOL");
		this.addTab("TAB_VPM_VVOL", label, SJctrVPMVirtualVolumesDC.class);
	}

}
