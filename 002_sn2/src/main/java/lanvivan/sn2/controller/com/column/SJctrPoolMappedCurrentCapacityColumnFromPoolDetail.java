/*
 * Behaves as the current capacity column, but once the parent has set up its guidance, it replaces
 * the label with the MAPPED_PER guidance text.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * 【概要】
 * Current Capacity(%)列
 *
 */
public class SJctrPoolMappedCurrentCapacityColumnFromPoolDetail extends SJctrPoolCurrentCapacityColumnFromPoolDetail {

	public SJctrPoolMappedCurrentCapacityColumnFromPoolDetail(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		this.setLabel(util.getGuidance("MAPPED_PER"));
	}
}
