/*
 * Tab model with two tabs, VVOL and TI root volumes, labelled from guidance text; initData adds
 * both tabs and selects VVOL, and makeModelDirect does nothing.
 */
package lanvivan.sn2.controller.wizard.pool.comdialog.viewpoolmanagementstatus;

import lanvivan.sn2.controller.com.model.SJctrNestedListDataModel;

public class SJctrViewPoolManagementStatusTabModel extends SJctrNestedListDataModel {

	public static final String TAB_VVOL = "VVOL";
	public static final String TAB_TI_ROOT_VOLUMES = "TI_ROOT_VOLUMES";

	public SJctrViewPoolManagementStatusTabModel() {
		super();
	}

	public void initData() {
		addItem(TAB_VVOL, getComUtility().getGuidance("VVOL"));
		addItem(TAB_TI_ROOT_VOLUMES, getComUtility().getGuidance("TI_ROOT_VOLUMES"));

		// 選択処理
		setSelection(TAB_VVOL);
	}

	@Override
	protected void makeModelDirect() {
		// 利用しない
	}

}
