/*
 * Virtual device name column for pair volume rows. It inherits all behaviour from the parent and
 * only sets its label from the VIRTUAL_DEVICE_NAME guidance key.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;

public class SJctrSVolDeviceNameColumnFromPairVolInfo extends SJctrVssDeviceNameColumnFromVirtualLdev {

	public SJctrSVolDeviceNameColumnFromPairVolInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_DEVICE_NAME"));
	}
}
