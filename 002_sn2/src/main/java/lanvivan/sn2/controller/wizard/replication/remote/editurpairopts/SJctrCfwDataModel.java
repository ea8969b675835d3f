/*
 * Holds the data models behind a CFW setting row: a check box and a CFW combo box, registered
 * under public keys. Changing the selection of either one flags the data controller via
 * setFinishChangeCheck. The combo box items come from createCfwItem, which the constructor does
 * not call.
 */
package lanvivan.sn2.controller.wizard.replication.remote.editurpairopts;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCfwDataModel extends SJctrSimpleDataModel {

	// グリッドのキー
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	public static final String KEY_CFW_COMBOBOX = "COM_CFW_COMBOBOX";

	// 未選択項目のキー
	protected static final String KEY_NO_SELECT = "-1";

	//コンストラクタ
	public SJctrCfwDataModel() {
		// Both sub-models are registered here so createCfwItem can fetch the combo box by key.
		this.initDataModel();
	}

	/**
	 * コンポーネントデータモデルの準備です。
	 */
	protected void initDataModel() {
		SJctrCheckBoxDataModel cfwCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, cfwCheckBox);
		cfwCheckBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
				
		SJctrComboBoxDataModel cfw = new SJctrComboBoxDataModel();
		cfw.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_CFW_COMBOBOX, cfw);
	}

	/**
	 * コンポーネントアイテムの準備です。
	 */
	protected void createCfwItem() {
		SJctrComboBoxDataModel cfw = (SJctrComboBoxDataModel) getDataModel(KEY_CFW_COMBOBOX);
		// Key -1 with an empty label is the unselected entry; keys 0 and 1 carry the two guidance
		// texts, in that order.
		cfw.addItem(KEY_NO_SELECT, "");
		cfw.addItem(String.valueOf(0), getComUtility()
				.getGuidance("CFW_PVOL_ONLY"));
		cfw.addItem(String.valueOf(1), getComUtility()
				.getGuidance("CFW_SVOL_COPY"));
	}
}
