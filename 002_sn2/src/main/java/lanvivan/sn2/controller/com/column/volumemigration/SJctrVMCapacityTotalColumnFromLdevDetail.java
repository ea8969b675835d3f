/*
 * Reuses the LDEV-detail capacity column unchanged and only relabels it with the TOTAL guidance
 * text.
 */
package lanvivan.sn2.controller.com.column.volumemigration;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;

public class SJctrVMCapacityTotalColumnFromLdevDetail extends SJctrCapacityColumnFromLdevDetail {

	public SJctrVMCapacityTotalColumnFromLdevDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent sets its label first, so the label set after it wins.
		super.initGuidance(util);
		setLabel(util.getGuidance("TOTAL"));
	}
}
