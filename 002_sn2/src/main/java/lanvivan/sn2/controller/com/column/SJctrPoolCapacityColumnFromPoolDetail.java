/*
 * Reuses the total-capacity column unchanged except for the header. initGuidance sets the header
 * from key "CAPACITY" after the parent has run, so this label is the one that remains.
 */
package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Poolの容量のカラム
 *
 */
public class SJctrPoolCapacityColumnFromPoolDetail extends SJctrPoolTotalCapacityColumnFromPoolDetail {
	/**
	 * コンストラクタ
	 * @param key
	 */
	public SJctrPoolCapacityColumnFromPoolDetail(String key) {
		super(key);
	}


	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#initGuidance(lanvivan.sn2.controller.com.SJctrComUtility)
	 */
	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("CAPACITY"));
	}
}
