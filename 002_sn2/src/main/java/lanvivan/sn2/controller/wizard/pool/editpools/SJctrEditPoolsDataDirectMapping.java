/*
 * Keeps the Enable/Disable radio group for data direct mapping under KEY_RADIO_BUTTON. The page
 * sets the selection and whether the choices can be changed through initRadioButton, and callers
 * read the choice back with isDMEnable or isSelectDisable.
 */
package lanvivan.sn2.controller.wizard.pool.editpools;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * 「プール編集」ウィザードのデータダイレクトマッピング設定エリアです。
 * Enable/Disable のラジオボタン（button）を持ちます。
 */
public class SJctrEditPoolsDataDirectMapping extends SJctrSimpleDataModel {

    public static final String KEY_RADIO_BUTTON = "COM_RADIO_BUTTON";

    /** Enable/Disable ラジオボタン（他のエリアから直接操作される） */
    SJctrRadioButtonGroupDataModel button = new SJctrRadioButtonGroupDataModel();

    public SJctrEditPoolsDataDirectMapping() {
        button.add("COM_ENABLE");
        button.add("COM_DISABLE");
        addDataModel(KEY_RADIO_BUTTON, button);
    }

    /**
     * 編集対象プールの状態からラジオボタンを初期化します。
     * @param bDmEnable 全プールでダイレクトマッピングが有効なら true
     * @param bEditable 変更できるなら true
     */
    public void initRadioButton(boolean bDmEnable, boolean bEditable) {
        button.setEnable("COM_ENABLE", bEditable);
        button.setEnable("COM_DISABLE", bEditable);
        // Enable is selected when bDmEnable is true, otherwise Disable; bEditable applies to both
        // choices alike.
        button.setSelect(bDmEnable ? "COM_ENABLE" : "COM_DISABLE");
    }

    /**
     * Disable が選択されているか判定します。
     * @return true : Disable選択
     */
    public boolean isSelectDisable() {
        return button.isSelect("COM_DISABLE");
    }

    /**
     * ダイレクトマッピングが有効か判定します。
     * @return true : 有効
     */
    public boolean isDMEnable() {
        return button.isSelect("COM_ENABLE");
    }
}
