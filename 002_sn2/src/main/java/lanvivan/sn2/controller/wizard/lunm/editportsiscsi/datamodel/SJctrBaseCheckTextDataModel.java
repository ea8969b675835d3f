/*
 * Pairs a check box with a text box under one simple data model; the text box is stored under the
 * key given to the constructor. Each selection change of the check box calls setChangeCheck on the
 * text box with the new selection. The getters and setters reach both children through their keys.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * 変更するかのチェックボックスと、値のテキストボックスの組(iSCSI ポート編集の各項目)。<br>
 * チェックボックスが選択されているときだけ、テキストボックスの入力を確認対象にします。
 */
public class SJctrBaseCheckTextDataModel extends SJctrSimpleDataModel {

	private static final long serialVersionUID = 1L;

	/** チェックボックスのキー */
	public static final String KEY_CHECKBOX = "COM_CHECKBOX";

	/** テキストボックスのキー */
	private final String keyTextBox;

	/**
	 * コンストラクタ
	 * @param keyTextBox テキストボックスのキー
	 */
	public SJctrBaseCheckTextDataModel(String keyTextBox) {
		// The key has to be set first, because getTextBoxDataModel below looks the text box up by
		// it.
		this.keyTextBox = keyTextBox;
		addDataModel(KEY_CHECKBOX, new SJctrCheckBoxDataModel());
		addDataModel(keyTextBox, new SJctrTextBoxDataModel());
		final SJctrCheckBoxDataModel checkBox = getCheckBoxDataModel();
		final SJctrTextBoxDataModel textBox = getTextBoxDataModel();
		// The listener reacts only to selection changes, so before the first change the text box
		// keeps whatever change-check state it started with.
		checkBox.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> e) {
				textBox.setChangeCheck(checkBox.isSelect());
			}
		});
	}

	public SJctrCheckBoxDataModel getCheckBoxDataModel() {
		return (SJctrCheckBoxDataModel) getDataModel(KEY_CHECKBOX);
	}

	public SJctrTextBoxDataModel getTextBoxDataModel() {
		return (SJctrTextBoxDataModel) getDataModel(keyTextBox);
	}

	/**
	 * チェックボックスが選択中か。
	 */
	public boolean isSelectCheckBox() {
		return getCheckBoxDataModel().isSelect();
	}

	/**
	 * Reads and writes go only to the text box under keyTextBox. Subclasses that add more text
	 * boxes must reach those through their own keys.
	 */
	public String getTextboxValue() {
		return getTextBoxDataModel().getValue();
	}

	public void setTextboxValue(String value) {
		getTextBoxDataModel().setValue(value);
	}
}
