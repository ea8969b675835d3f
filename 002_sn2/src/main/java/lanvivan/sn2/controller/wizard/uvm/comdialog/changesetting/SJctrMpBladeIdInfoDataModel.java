/*
 * Pairs a checkbox with an MP blade ID combo box, both registered by the constructor under fixed
 * keys. Callers read the checkbox state, read or set the selected blade item by its string, remove
 * items by string, and enable or disable both controls together through setActiv.
 */
package lanvivan.sn2.controller.wizard.uvm.comdialog.changesetting;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.uvm.addextvols.SJctrMpBladeIdDataModel;

public class SJctrMpBladeIdInfoDataModel extends SJctrSimpleDataModel {
    private static final String KEY_CHKBOX="COM_CHECKBOX";
    private static final String KEY_MPPKG="COM_MPPKG";

    public SJctrMpBladeIdInfoDataModel() {
        // Models are registered as soon as the object is built, so every accessor below can find
        // its key.
        initDataModel();
    }

    /**
     * 機能概要：チェックボックス、MP Blade ID項目を使えるようにデータモデルの初期化をする。
     */
    protected void initDataModel() {
        addDataModel(KEY_CHKBOX, new SJctrCheckBoxDataModel());
        SJctrMpBladeIdDataModel mpBlade = new SJctrMpBladeIdDataModel();
        // A blank item is added to the blade list before it is registered, giving the combo box an
        // empty choice.
        mpBlade.addItem("");
        addDataModel(KEY_MPPKG, mpBlade);
    }

    /**
     * 機能概要：チェックボックスの選択状態の取得
     * @return チェックボックスの選択状態 true：選択 false：選択されていない
     */
    public boolean isSelectCheckBox() {
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHKBOX);

        return checkBox.isSelect();
    }

    public String getSelectMpBladeIDItem() {
        // The entry under KEY_MPPKG is the SJctrMpBladeIdDataModel added in initDataModel, read
        // here through the combo box type.
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel(KEY_MPPKG);

        return comboBox.getSelection();
    }

    public void setSelectMpBladeIDItem(String name) {
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel(KEY_MPPKG);

        comboBox.setSelection(name);
    }

    public void removeMpBladeIDItem(String name){
        // Items are removed by their string value; the blank item added in initDataModel can be
        // removed this way too.
        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel(KEY_MPPKG);

        comboBox.removeItem(name);
    }

    public void setActiv(boolean flg){
        SJctrCheckBoxDataModel checkBox = (SJctrCheckBoxDataModel) getDataModel(KEY_CHKBOX);
        checkBox.setEnable(flg);

        SJctrComboBoxDataModel comboBox = (SJctrComboBoxDataModel) getDataModel(KEY_MPPKG);
        comboBox.setEnable(flg);

    }

}
