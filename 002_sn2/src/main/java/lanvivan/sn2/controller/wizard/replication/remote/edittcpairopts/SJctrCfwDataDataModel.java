/*
 * A composite data model that holds a checkbox model under KEY_CHECKBOX and a combo box model
 * under KEY_CFW_DATA_COMBOBOX. A change in either one calls setFinishChangeCheck on the source's
 * data controller with true. The constructor only registers the two models. The combo choices are
 * added later by createCfwDataItem, which finds the combo by its key, so it needs initDataModel to
 * have run first.
 */
package lanvivan.sn2.controller.wizard.replication.remote.edittcpairopts;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

public class SJctrCfwDataDataModel extends SJctrSimpleDataModel {


	/** チェックボックス  */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";
	/** CFWデータ コンボボックス */
	public static final String KEY_CFW_DATA_COMBOBOX = "COM_CFW_DATA_COMBOBOX";

	/**
	 * The key of the blank entry, "-1", is kept apart from the real choice keys "1" and "0".
	 */
	protected static final String KEY_NO_SELECT = "-1";

	/**
	 * コンストラクター
	 */
	public SJctrCfwDataDataModel() {
		initDataModel();
	}

	/**
	 * チェックボックスとコンボボックスのデータモデルを登録する
	 */
	protected void initDataModel() {

		SJctrCheckBoxDataModel cfwDataCheckBox = new SJctrCheckBoxDataModel();
		addDataModel(KEY_CHECKBOX, cfwDataCheckBox);

		// チェックボックスの状態変化をDCに通知する
		cfwDataCheckBox.addItemSelectListener(new SJctrItemSelectListener(){

			// The listener does not check whether the item was selected or cleared, so any change
			// sets the flag.
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// フィニッシュボタン抑制フラグ変更
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}});

		// The listener is attached before the model is registered, so changes are reported from
		// the start.
		SJctrComboBoxDataModel cfwData = new SJctrComboBoxDataModel();
		cfwData.addItemSelectListener(new SJctrItemSelectListener() {

			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				// フィニッシュボタン抑制フラグ変更
				SJctrRemoteReplicationUtility.setFinishChangeCheck(event.getSource().getDataController(), true);
			}
		});
		addDataModel(KEY_CFW_DATA_COMBOBOX, cfwData);
	}

	/**
	 *
	 * TrueCopyデータ資料設定コンボボックスにデータを設定する
	 *
	 */
	protected void createCfwDataItem(){
		// This cast works only because initDataModel stored a SJctrComboBoxDataModel under this
		// key.
		SJctrComboBoxDataModel cfwData = (SJctrComboBoxDataModel) getDataModel(KEY_CFW_DATA_COMBOBOX);

		// 未選択のキー：-1
		cfwData.addItem(KEY_NO_SELECT, "");
		// The entries go in the order blank, then key 1, then key 0. The first entry has an empty
		// label, so it shows as nothing selected.
		cfwData.addItem(String.valueOf(1), getComUtility().getGuidance("CFW_PVOL_ONLY"));
		cfwData.addItem(String.valueOf(0), getComUtility().getGuidance("CFW_SVOL_COPY"));
	}

}
