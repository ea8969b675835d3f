/*
 * Pool capacity column that only swaps the label to the PHYSICAL_POOL_CAPA guidance text; all
 * other behaviour comes from the pool capacity column.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.com.SJctrComUtility;

public class SJctrVMPoolBasicCapacityColumn extends SJctrVMPoolCapacityColumn {

	public SJctrVMPoolBasicCapacityColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("PHYSICAL_POOL_CAPA"));
	}
}
