/*
 * Reuses the inherited total-capacity column for PG detail rows and changes only its header label
 * to the CAPACITY guidance text.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgTotalCapacityColumnPgDetail;

public class SJctrCapacityColumnFromPgDetail 
	extends SJctrPgTotalCapacityColumnPgDetail{

	public SJctrCapacityColumnFromPgDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// super.initGuidance is not called, so this label is the only guidance setup done here.
		setLabel(util.getGuidance("CAPACITY"));
	}
}
