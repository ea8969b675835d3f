/*
 * Combo box of cache partitions. Each item's name is the CLPR number as hex text from
 * SJctrComUtility.toHexString, and the label comes from the LDEV utility. A side map turns the
 * selected name back into the number.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

/**
 * [PG設定変更]のCLPR選択コンボボックス. 項目名はCLPR番号の16進文字列、ラベルは "番号:名前".
 */
public class SJctrCreatePGsCachePartitionModel extends SJctrComboBoxDataModel {

	/** 項目名とCLPR番号の対応 */
	private final Map<String, Short> clprMap = new HashMap<String, Short>();

	/**
	 * CLPR一覧から項目を作り直す. 選択は解除される.
	 * @param clprs CLPR情報の一覧
	 */
	public void refreshData(List<SJmoClprInfo> clprs) {
		removeAllItems();
		// Items and the map are cleared together, so a null list leaves an empty combo and
		// getInputClpr returns -1.
		clprMap.clear();
		if (clprs == null) {
			return;
		}
		for (SJmoClprInfo clpr : clprs) {
			String name = SJctrComUtility.toHexString(clpr.getSClpr(), 2, true);
			String label = getComUtility().getLdevUtility().toClprDisplay(clpr);
			addItem(name, label);
			// If two entries share a number, they make the same name, and the later one overwrites
			// the map entry.
			clprMap.put(name, clpr.getSClpr());
		}
	}

	/**
	 * @return 選択中のCLPR番号、未選択は-1
	 */
	public short getInputClpr() {
		String name = getSelection();
		// Returns -1 both when nothing is selected and when the selected name did not come from
		// the latest refreshData.
		if (name == null || !clprMap.containsKey(name)) {
			return -1;
		}
		return clprMap.get(name);
	}

	/**
	 * CLPR番号の項目を選択する. 項目にない番号なら選択は変わらない.
	 * @param clpr CLPR番号
	 */
	public void setInputClpr(short clpr) {
		// Uses the same hex conversion as refreshData so that the name matches an existing item.
		setSelection(SJctrComUtility.toHexString(clpr, 2, true));
	}
}
