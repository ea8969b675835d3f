/*
 * Builds the data model for the re-entered password field with the same shape as the password
 * model: a title sub-model with a checkbox label and display state 1, plus a text box under
 * COM_PW_RE. Unlike the password model it sets no length label, and makeDataObject only resets the
 * box to an empty string.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;

/**
 * 確認用パスワードのデータモデル
 * 
 */
public class SJctrEditUserReEntPwdDataModel extends SJctrSimpleDataModel {
    //--------------------------------------------------------------------------
    // 項目定数
    //--------------------------------------------------------------------------
    /** 確認用パスワード */
    public static final String COM_PW_RE = "COM_PW_RE";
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
    public SJctrEditUserReEntPwdDataModel() {
        // Builds the child models here so that makeDataObject can find COM_PW_RE.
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
        SJctrSimpleDataModel titleDataModel =
                (SJctrSimpleDataModel)getDataModel(COM_TITLE);
        // The checkbox label hangs under the title model returned by getDataModel, which is the
        // one just registered under COM_TITLE.
        titleDataModel.addDataModel(COM_CHECKBOX, new SJctrTextLabelDataModel());
        SJctrDataObject dataObject = titleDataModel.getManageData();
        dataObject.setData(COM_DISPSTATE, 1);
        this.addDataModel(COM_PW_RE, new SJctrTextBoxDataModel());
    }

    //--------------------------------------------------------------------------
    // データ作成処理
    //--------------------------------------------------------------------------
    /** {@inheritDoc} */
    @Override
    protected void makeDataObject() {
        SJctrTextBoxDataModel reEntPwdTextBox =
            (SJctrTextBoxDataModel)this.getDataModel(COM_PW_RE);
        // The re-entry box starts empty each time its data is made, so the confirmation value has
        // to be typed again.
        reEntPwdTextBox.setValue("");
    }
}
