/*
 * Current-status variant of the MON STATUS column. It only swaps the guidance key for
 * CURRENT_STATUS and fixes the filter type at 3, and it inherits everything else from
 * SJctrMonStatusColumnFromMonitorPortWWNStatusMon.
 */
package lanvivan.sn2.controller.com.column.monitor;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorGuidance;

/**
 * 現在のモニタリング状況の「MON STATUS」用カラムクラス<br>
 * 
 *
 */
public class SJctrCorMonStatusColumnFromMonitorPortWWNStatusMon extends SJctrMonStatusColumnFromMonitorPortWWNStatusMon{

	/**
	 * コンストラクタ。
	 * @param key(String):このカラムのキー
	 */
	public SJctrCorMonStatusColumnFromMonitorPortWWNStatusMon(String key) {
		super(key);
	}

	@Override
	public String[] getGuidanceKey(SJctrComUtility util) {
		return SJctrOptionMonitorGuidance.CURRENT_STATUS;
	}

	@Override
	public int getFilterType() {
		return 3;
	}

}
