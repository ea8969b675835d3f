/*
 * Pairs a check box that marks an item for change with a combo box that holds the item's value;
 * both are registered as child models of one simple data model. A listener on the check box passes
 * its selection to the combo box's setChangeCheck on every selection change. The getters reach
 * both children through their keys.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 変更するかのチェックボックスと、値のコンボボックスの組(iSCSI ポート編集の各項目)。
 */
public class SJctrBaseCheckComboDataModel extends SJctrSimpleDataModel {

	private static final long serialVersionUID = 1L;

	/** チェックボックスのキー */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/** コンボボックスのキー */
	private final String keyComboBox;

	/**
	 * コンストラクタ
	 * @param keyComboBox コンボボックスのキー
	 */
	public SJctrBaseCheckComboDataModel(String keyComboBox) {
		// The key has to be set first, because getComboBoxDataModel below looks the combo box up
		// by it.
		this.keyComboBox = keyComboBox;
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(keyComboBox, new SJctrComboBoxDataModel());
		// Both children are fetched only after they are registered, since the getters look them up
		// by key. The listener then captures these exact instances.
		final SJctrCheckBoxDataModel checkBox = getCheckBoxDataModel();
		final SJctrComboBoxDataModel comboBox = getComboBoxDataModel();
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				comboBox.setChangeCheck(checkBox.isSelect());
			}
		});
	}

	public SJctrCheckBoxDataModel getCheckBoxDataModel() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	public SJctrComboBoxDataModel getComboBoxDataModel() {
		return (SJctrComboBoxDataModel) getDataModel(keyComboBox);
	}

	public boolean isSelectCheckBox() {
		return getCheckBoxDataModel().isSelect();
	}

	/**
	 * 選択中の項目のキー。
	 */
	public String getSelectionComboBox() {
		return getComboBoxDataModel().getSelection();
	}
}
