/*
 * Reuses the inherited total LDEV-count column for PG detail rows and changes only its header
 * label to the NUM_OF_LDEV guidance text.
 */
package lanvivan.sn2.controller.wizard.arraygroup.deletepgs.column;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.topwindow.arraygroup.column.SJctrPgNumLdevsTotalColumnPgDetail;

public class SJctrNumOfLdevsColumnFromPgDetail
	extends SJctrPgNumLdevsTotalColumnPgDetail {

	public SJctrNumOfLdevsColumnFromPgDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// super.initGuidance is not called, so this label is the only guidance setup done here.
		setLabel(util.getGuidance("NUM_OF_LDEV"));
	}
}
