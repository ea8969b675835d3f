/*
 * Fills a combo box with two guidance strings, looked up by the keys THP and DYNAMIC_SNAPSHOT,
 * using the utility that initGuidance stored earlier.
 */
package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;

public class SJctrCreatePoolsAttribute extends SJctrComboBoxDataModel {

	private SJctrComUtility comUtil = null;

	/**
	 * guidanceを初期化
	 * @param util
	 */
	public void initGuidance(SJctrComUtility util) {
		comUtil = util;
	}
	/**
	 * Must run after initGuidance; it clears the existing items first so that repeated calls do
	 * not duplicate entries, then selects the first (THP) entry.
	 */
	public void initComboBox() {
		if(comUtil == null) {
			SJctrLogUty.warn(getClass().getSimpleName(),"initComboBox","comUtility null");
			SJctrPoolUtility.SJctrErrorDialog(107007);
		}
		this.removeAllItems();

		String strDp = comUtil.getGuidance("THP");
		String strTi = comUtil.getGuidance("DYNAMIC_SNAPSHOT");
		this.addItem(strDp);
		this.addItem(strTi);
		this.setSelectedIndex(0);

	}
}
