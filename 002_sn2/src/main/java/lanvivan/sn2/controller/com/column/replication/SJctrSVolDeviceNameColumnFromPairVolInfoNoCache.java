/*
 * Relabels the parent virtual device name column with the VIRTUAL_DEVICE_NAME guidance key, like
 * the cached variant. Unlike it, this class overrides getNeedModelKind to return an empty list, so
 * it names no model kinds.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

public class SJctrSVolDeviceNameColumnFromPairVolInfoNoCache extends SJctrVssDeviceNameColumnFromVirtualLdev {

	public SJctrSVolDeviceNameColumnFromPairVolInfoNoCache(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("VIRTUAL_DEVICE_NAME"));
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {

		// A new list is built on each call, so a caller that changes it does not affect later
		// calls.
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		return list;
	}

}
