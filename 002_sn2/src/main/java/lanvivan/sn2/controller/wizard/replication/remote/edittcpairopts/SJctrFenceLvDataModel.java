/*
 * Holds the data models behind a fence-level setting row: a check box and a fence-level combo box,
 * stored under public keys so other code can fetch them. Each model gets a listener that flags the
 * owning data controller through SJctrRemoteReplicationUtility.setFinishChangeCheck whenever its
 * selection changes. The combo box items are filled separately by createFenceLevelItem, which the
 * constructor does not call.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrFenceLvDataModel extends SJctrSimpleDataModel {

	// グリッドのキー
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_FENCE_LEVEL_COMBOBOX = "COM_FENCE_LEVEL_COMBOBOX";

	// 未選択項目のキー
	protected static final String KEY_NO_SELECT = "-1";

	//コンストラクタ
	public SJctrFenceLvDataModel() {
		// Registers both sub-models at construction so later lookups by key, such as the one in
		// createFenceLevelItem, find them.
		this.initDataModel();
	}

	protected void initDataModel() {
		SJctrCheckBoxDataModel fenceLevelCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, fenceLevelCheckBox);
		fenceLevelCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
				
		SJctrComboBoxDataModel fenceLevel = new SJctrComboBoxDataModel();
		fenceLevel.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_FENCE_LEVEL_COMBOBOX, fenceLevel);
	}

	/**
	 * FenceLevelコンボボックスのアイテムを作成します。
	 */
	protected void createFenceLevelItem() {
		SJctrComboBoxDataModel fenceLevelComboBox = (SJctrComboBoxDataModel) getDataModel(KEY_FENCE_LEVEL_COMBOBOX);
		// Key -1 with an empty label stands for no choice; the keys 0, 1 and 2 follow, each
		// labeled by a guidance text.
		fenceLevelComboBox.addItem(KEY_NO_SELECT, "");
		fenceLevelComboBox.addItem(String.valueOf(0), getComUtility()
				.getGuidance("FENCE_LV_NEVER"));
		fenceLevelComboBox.addItem(String.valueOf(1), getComUtility()
				.getGuidance("FENCE_LV_DATA"));
		fenceLevelComboBox.addItem(String.valueOf(2), getComUtility()
				.getGuidance("FENCE_LV_STATUS"));
	}
}
