/*
 * Reuses its parent column unchanged, except that after the parent's guidance setup the label is
 * replaced with the "CAPACITY" guidance text.
 */
package lanvivan.sn2.controller.wizard.pool.com;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrVVolTotalCapacityColumnFromLdevDetailColumn;

public class SJctrFptCapacityFromLdevDetailColumn extends SJctrVVolTotalCapacityColumnFromLdevDetailColumn {

	/**
	 * コンストラクタ
	 * @param key カラム参照キー
	 */
	public SJctrFptCapacityFromLdevDetailColumn(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		// The parent runs first, so the label set below overrides any label the parent assigned.
		super.initGuidance(util);
		// 容量のラベルをセット
		setLabel(util.getGuidance("CAPACITY"));
	}
	
}
