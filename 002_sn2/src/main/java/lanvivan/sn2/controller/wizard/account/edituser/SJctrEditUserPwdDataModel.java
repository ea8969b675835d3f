/*
 * Builds the data model for the password field of the user edit screen. It holds a title
 * sub-model, which carries a checkbox label and a display state value, plus a text box for the
 * password itself. The constructor builds this tree once. initGuidance then labels the text box
 * with the allowed length range read from environment properties. makeDataObject empties the box
 * each time the data is made.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;

/**
 * パスワードのデータモデル
 * 
 */
public class SJctrEditUserPwdDataModel extends SJctrSimpleDataModel {
    //--------------------------------------------------------------------------
    // 項目定数
    //--------------------------------------------------------------------------
    /** パスワード */
    public static final String COM_PW = "COM_PW";
    /** タイトル表示 */
    public static final String COM_TITLE = "COM_TITLE";
    /** チェックボックス */
    public static final String COM_CHECKBOX = "COM_CHECKBOX";
    /** 表示状態 */
    public static final String COM_DISPSTATE = "COM_DISPSTATE";

    //--------------------------------------------------------------------------
    // コンストラクタ
    //--------------------------------------------------------------------------
    /**
     * コンストラクタ
     */
    public SJctrEditUserPwdDataModel() {
        // initDataModel must run before initGuidance or makeDataObject, because both look up
        // COM_PW and cast it to a text box model; without this call nothing would be registered
        // under that key.
        initDataModel();
    }

    //--------------------------------------------------------------------------
    // 初期化処理
    //--------------------------------------------------------------------------
    /**
     * データモデルの初期化
     */
    protected void initDataModel() {
        // 初期化処理
        this.addDataModel(COM_TITLE, new SJctrSimpleDataModel());
        // The title model is fetched back by key right after it is added, so the checkbox child
        // and the display state attach to the instance registered under COM_TITLE.
        SJctrSimpleDataModel titleDataModel =
                (SJctrSimpleDataModel)getDataModel(COM_TITLE);
        titleDataModel.addDataModel(COM_CHECKBOX, new SJctrTextLabelDataModel());
        SJctrDataObject dataObject = titleDataModel.getManageData();
        // The display state lives in the title model's managed data object rather than as a child
        // model, and it starts at 1.
        dataObject.setData(COM_DISPSTATE, 1);
        this.addDataModel(COM_PW, new SJctrTextBoxDataModel());
    }

    //--------------------------------------------------------------------------
    // ガイダンス初期化処理
    //--------------------------------------------------------------------------
    /**
     * ガイダンスの初期化
     * 
     * @param util SJctrComUtility ユーティリティクラス
     */
    @Override
    public void initGuidance(SJctrComUtility util) {
        // 親クラスの処理
        super.initGuidance(util);

        // パスワードのラベルを設定
        String pwdLabel = util.getGuidance("BRACKET_LEFT")
                          + SJcEnvUty.getProperty("SN_ACCOUNT_PASSWORD_MIN_STR")
                          + " " + util.getGuidance("BAR") + " "
                          + SJcEnvUty.getProperty("SN_ACCOUNT_PASSWORD_MAX_STR") + " "
                          + util.getGuidance("ACCOUNT", "CHARACTERS")
                          + util.getGuidance("BRACKET_RIGHT");
        // The label is joined in this order: left bracket, minimum, space, bar, space, maximum,
        // space, the characters word, right bracket; for example, a minimum of 8, a maximum of 32,
        // a bar of "-" and brackets "(" and ")" give "(8 - 32 X)", where X is the
        // ACCOUNT/CHARACTERS guidance.
        SJctrTextBoxDataModel pwdTextBox =
                (SJctrTextBoxDataModel)getDataModel(COM_PW);
        pwdTextBox.setLabel(pwdLabel);
    }

    //--------------------------------------------------------------------------
    // データ作成処理
    //--------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    protected void makeDataObject() {
        SJctrTextBoxDataModel pwdTextBox =
            (SJctrTextBoxDataModel)this.getDataModel(COM_PW);
        // Resetting to an empty string means the field never shows an earlier value when the data
        // is rebuilt.
        pwdTextBox.setValue("");
    }
}
