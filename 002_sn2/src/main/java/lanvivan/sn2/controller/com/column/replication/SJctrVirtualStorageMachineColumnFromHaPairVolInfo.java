/*
 * Reuses the parent's HA pair to virtual DKC lookup and display unchanged; only the column label
 * differs, taken from the V_STORAGE_SYSTEM guidance key.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrVirtualStorageMachineColumnFromHaPairVolInfo extends SJctrVirtualModelSNoColumnFromHaPairVolInfo {

	public SJctrVirtualStorageMachineColumnFromHaPairVolInfo(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
	}
}
