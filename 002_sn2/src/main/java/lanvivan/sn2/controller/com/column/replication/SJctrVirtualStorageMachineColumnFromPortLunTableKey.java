/*
 * Keeps the parent column's port/LUN based behaviour and only replaces the label with the
 * V_STORAGE_SYSTEM guidance text.
 */
package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVirtualStorageSystemColumnFromPortLunTableKey;

public class SJctrVirtualStorageMachineColumnFromPortLunTableKey extends SJctrVirtualStorageSystemColumnFromPortLunTableKey {

	public SJctrVirtualStorageMachineColumnFromPortLunTableKey(String key) {
		super(key);
	}
	
	@Override
	public void initGuidance(SJctrComUtility util)
	{
		super.initGuidance(util);
		// Set after the parent's initGuidance, so this label is the one that remains.
		setLabel(util.getGuidance("V_STORAGE_SYSTEM"));
	}

}
