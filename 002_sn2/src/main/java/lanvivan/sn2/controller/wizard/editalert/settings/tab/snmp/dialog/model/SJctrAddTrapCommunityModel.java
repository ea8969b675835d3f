/*
 * Holds the community combo box for the add-trap dialog. updateComboList rebuilds the items from a
 * sorted community list, keeping the current text as the first item and selecting it again.
 * getCommunityText reads the selection, chkData returns the community validator's verdict on that
 * text, and setEnableAll switches the combo on or off.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;
import lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel;

/**
 * <p>
 * Class name: SJctrAddTrapCommunityModel<br>
 * Description: コミュニティの選択リストパネルのデータモデル<br>
 * </p>
 */
public class SJctrAddTrapCommunityModel extends SJctrSimpleDataModel implements
        SJctrEditAlertDef, SJctrAlertDataModel {

    private SJctrComboBoxDataModel combo;
    /**
     * The last list passed to updateComboList, kept so that a call with null rebuilds from it
     * again.
     */
    private List<String> comboList;

    /**
     * コンストラクタ
     */
    public SJctrAddTrapCommunityModel() {
        initDataModel();
        initListener();
    }

    /**
     * データモデルの初期化<br>
     */
    private void initDataModel() {
        // コンボボックス
        combo = new SJctrComboBoxDataModel();
        addDataModel("COM_COMBO", combo);
    }

    /**
     * リスナーの登録<br>
     */
    private void initListener() {
    }

    /**
     * ENABLEの切り替え<br>
     * @param flag 設定データ
     */
    @Override
    public void setEnableAll(boolean flag) {
        combo.setEnable(flag);
    }

    /**
     * コミュニティの選択リストを更新<br>
     * @param list コミュニティの選択リスト
     */
    public void updateComboList(List<String> list) {
        // A null list keeps the previous comboList; if none was ever given, the combo is left as
        // it is.
        if (list != null) {
            comboList = list;
            // 選択リストをソートしておく
            Collections.sort(comboList);
        }
        // Read before removeAllItems clears the combo, so the value survives the rebuild.
        final String current = getCommunityText();
        // 選択リスト更新
        if (comboList != null) {
            // The combo listener is off while items are removed and added again, and comes back on
            // only after the selection is restored.
            combo.setEnableListener(false);
            combo.removeAllItems();

            // The current text becomes the first item, so it stays selectable even if it is not in
            // the list. Example: current "abc" with list [b, a] gives items abc, a, b.
            combo.addItem(current, current);

            for (String listData : comboList) {
                combo.addItem(listData, listData);
            }

            combo.setSelection(current);
            combo.setEnableListener(true);
        }
    }

    /**
     * コミュニティのテキストを取得する<br>
     * コミュニティの選択リストから選択されたコミュニティのテキストを取得する。<br>
     * @return コミュニティのテキスト
     */
    public String getCommunityText() {
        String text = combo.getSelection();
        // An empty selection falls back to the label of the item keyed "", and to "" if that item
        // or its label is missing.
        if (text == null || text.length() == 0) {
            // 選択値が空の場合は、空文字の項目のラベルを取得する
            text = "";
            Map<String, Object> item = combo.getItem(text);
            if (item != null) {
                text = (String) item.get("label");
                if (text == null) {
                    text = "";
                }
            }
        }
        return text;
    }

    /**
     * データチェック
     * @return true:正常、false:異常
     */
    public boolean chkData() {
        return SJctrEditAlertValidator.validateCommunity(getCommunityText());
    }

    /* (non-Javadoc)
     * @see lanvivan.sn2.controller.wizard.editalert.settings.com.SJctrAlertDataModel#updateDataModel()
     */
    @Override
    public void updateDataModel() {
        // 必要な処理なし
    }
}
