/*
 * Fills a combo box with one label per CLPR entry, then selects the first item; refInit returns to
 * that first item later.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.base.model;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.model.data.system.SJmoClprInfo;

public class SJctrCreateLDEVsClprModel extends SJctrComboBoxDataModel implements SJctrCreateLDEVsDef {

	public SJctrCreateLDEVsClprModel() {
		super();
	}

	/**
	 * CLPR一覧からコンボボックスの項目を設定します。
	 * @param CLPRList CLPR情報のリスト
	 */
	@SuppressWarnings("unchecked")
	public void refData (List CLPRList) {
		for (int i = 0; i < CLPRList.size(); i++) {
			SJmoClprInfo clpr = (SJmoClprInfo)CLPRList.get(i);
			// The label is the s_iCLPR result for getSClpr, a colon, then getStrClprName; items
			// are appended to any already present, since nothing is removed first.
			String label = SJctrCVSUtility.s_iCLPR(clpr.getSClpr()) + ":" + clpr.getStrClprName();
			addItem(label);
		}
		setSelectedIndex(0);
	}

	public void refInit() {
		// Moves the selection back to the first item and leaves the item list as it is.
		setSelectedIndex(0);
	}
}
