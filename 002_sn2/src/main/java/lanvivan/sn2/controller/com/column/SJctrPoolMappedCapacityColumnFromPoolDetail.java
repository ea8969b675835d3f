/*
 * Uses the used-capacity column as it is and only replaces its label with the MAPPED guidance
 * text, after the parent has set up its guidance.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 【概要】
 * Mapped列
 *
 */
public class SJctrPoolMappedCapacityColumnFromPoolDetail extends SJctrPoolUsedCapacityColumnFromPoolDetail {

	public SJctrPoolMappedCapacityColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("MAPPED"));
	}
}
