/*
 * Holds the community panel of the change-trap dialog: a check box and a combo box of existing
 * communities. The dialog controller fills the combo with updateComboList and setComboSelection.
 * It disables the panel with setEnableAll when only the address may change. After the dialog
 * closes, it reads isChecked and getComboSelection to choose and run the table update. chkData
 * skips validation while the check box is selected.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * <p>
 * Class name: SJctrChangeSNMPTrapCommunityModel<br>
 * Description: SnmpTrapsのCheckDialog画面コミュニティ変更の入力データを保持する<br>
 * </p>
 */
public class SJctrChangeSNMPTrapCommunityModel extends SJctrSimpleDataModel
    implements SJctrEditAlertDef, SJctrAlertDataModel {

    private SJctrComboBoxDataModel combo;
    private SJctrCheckBoxDataModel check;

    /**
     * コンストラクタ
     */
    public SJctrChangeSNMPTrapCommunityModel() {
        initDataModel();
    }

    /**
     * データモデルの初期化<br>
     */
    private void initDataModel() {
        // The check box model holds a nested check box under the same key "COM_CHECKBOX";
        // isChecked and setCheck use only the outer one, while setEnableAll switches both.
        check = new SJctrCheckBoxDataModel();
        check.addDataModel("COM_CHECKBOX", new SJctrCheckBoxDataModel());
        addDataModel("COM_CHECKBOX", check);

        combo = new SJctrComboBoxDataModel();
        addDataModel("COM_COMBO", combo);
    }

    /**
     * ENABLEの切り替え<br>
     * @param flag 設定データ
     */
    @Override
    public void setEnableAll(boolean flag) {
        check.setEnable(flag);
        ((SJctrCheckBoxDataModel) check.getDataModel("COM_CHECKBOX")).setEnable(flag);
        combo.setEnable(flag);
    }

    /**
     * データチェック<br>
     */
    public boolean chkData() {
        // While selected, returns true without calling validateCommunity.
        if (isChecked()) {
            return true;
        }
        return SJctrEditAlertValidator.validateCommunity(getComboSelection());
    }

    /**
     * チェック設定を取得<br>
     * @return
     */
    public boolean isChecked() {
        return check.isSelect();
    }

    /**
     * チェックを設定<br>
     * @param chk
     */
    public void setCheck(boolean chk) {
        check.setSelect(chk);
    }

    /**
     * コミュニティの選択リストを更新するメソッド
     * @param list コミュニティ文字列リスト
     */
    public void updateComboList(List<String> list) {
        if (list != null) {
            // Sorts the caller's list in place and then appends each value; existing items are not
            // removed first, so each call adds to what is already there.
            Collections.sort(list); // 選択リストをソートしておく
            for(String value : list){
                combo.addItem(value, value);
            }
        }
    }

    /**
     * コミュニティの選択リスト
     * @param name 選択するコミュニティ名
     */
    public void setComboSelection(String name) {
        combo.setSelection(name);
    }

    /**
     * コンボボックスの選択値を取得する<br>
     * @return 選択されたコミュニティ文字列
     */
    public String getComboSelection() {
        String selection = combo.getSelection();
        // A null selection is treated as "" and then goes through the same fallback to the item
        // keyed "".
        if (selection == null) {
            selection = "";
        }

        // 選択値が空の場合は、空文字の項目のラベルを取得する
        if (selection.length() == 0) {
            final Map<String, Object> item = combo.getItem(selection);
            if (item != null) {
                selection = (String) item.get("label");
                if (selection == null) {
                    selection = "";
                }
            }
        }

        return selection;
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
     */
    @Override
    public void updateDataModel() {
        // 必要な処理なし
    }

}
