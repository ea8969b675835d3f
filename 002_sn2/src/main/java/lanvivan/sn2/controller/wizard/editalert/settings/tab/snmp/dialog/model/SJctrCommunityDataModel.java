/*
 * Holds the single text box of the rename-community dialog. The controller puts the old name in
 * with setText before display. Afterwards it reads the edited name with getText and checks it with
 * chkData, which returns the community validator's result for that text.
 */
package lanvivan.sn2.controller.wizard.editalert.settings.tab.snmp.dialog.model;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertDef;
import lanvivan.sn2.controller.wizard.editalert.com.SJctrEditAlertValidator;

/**
 * <p>
 * class名: SJctrCommunityDataModel<br>
 * 説明 :
 * SnmpTrapsのCheckDialog画面コミュニティ名変更でコミュニティを保持するデータモデル<br>
 * </p>
 */
public class SJctrCommunityDataModel extends SJctrSimpleDataModel implements SJctrEditAlertDef {

    /**
     * Registered under "COM_TEXT"; setText and getText go straight to its value.
     */
    private SJctrTextBoxDataModel textModel;

    /**
     * コンストラクタ
     */
    public SJctrCommunityDataModel() {
        initDataModel();
    }

    /**
     * データモデルの初期化<br>
     */
    private void initDataModel() {
        textModel = new SJctrTextBoxDataModel();
        addDataModel("COM_TEXT", textModel);
    }

    /**
     * 初期コミュニティ文字列表示
     * @param text
     */
    public void setText(String text) {
        textModel.setValue(text);
    }

    /**
     * コミュニティ文字列を取得
     * @return
     */
    public String getText() {
        return textModel.getValue();
    }

    /**
     * データチェック
     * @return true:正常、false:異常
     */
    public boolean chkData() {
        return SJctrEditAlertValidator.validateCommunity(getText());
    }
}
