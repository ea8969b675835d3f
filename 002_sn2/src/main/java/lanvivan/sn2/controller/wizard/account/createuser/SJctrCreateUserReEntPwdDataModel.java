/*
 * Builds the form model for re-entering a password on the create-user screen. It holds two child
 * models: a title model, which carries a checkbox label model and a display state of 1 in its
 * managed data, and a text box model under COM_PW_RE. The constructor registers these children
 * through initDataModel. makeDataObject then looks up the text box by its key and empties it.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;

/**
 * ユーザアカウント情報(パスワード再入力)のdatamodelクラス
 * <p>
 *
 */
public class SJctrCreateUserReEntPwdDataModel extends SJctrSimpleDataModel {

    public static final String COM_PW_RE = "COM_PW_RE"; //$NON-NLS-1$

    public static final String COM_TITLE = "COM_TITLE"; //$NON-NLS-1$

    public static final String COM_CHECKBOX = "COM_CHECKBOX"; //$NON-NLS-1$

    public static final String COM_DISPSTATE = "COM_DISPSTATE"; //$NON-NLS-1$

	  /**
	    * コンストラクタ
	    * <p>
	    *
	    */
	  public SJctrCreateUserReEntPwdDataModel() {
	    // The superclass is set up first, so addDataModel and getDataModel have working storage
	    // when initDataModel runs just after.
	    super();
	    initDataModel();
	  }

	  /**
	    * データ定義初期化処理
	    * <dl>
	    * <dt>
	    * データモデル持ち
	    * </dt>
	    * <dd>
	    * パスワード再入力ラベル情報　SJctrSimpleDataModel<br>
	    * パスワード再入力属性フィールド情報　SJctrTextBoxDataModel
	    * </dd>
	    * </dl>
	    * <p>
	    *
	    */
	protected void initDataModel() {

	    // ---------------------------------------------------------
	    // PW(再)
	    // ---------------------------------------------------------

	    // ---------------------------------------------------------
	    // ラベル(チェックボックス・ラベル付き)
	    // ---------------------------------------------------------

	    addDataModel( COM_TITLE, new SJctrSimpleDataModel() );
	    // The title model is fetched back by key so the checkbox label and display state go onto
	    // the same instance that was just registered.
	    SJctrSimpleDataModel titleDataModel = (SJctrSimpleDataModel) getDataModel( COM_TITLE );
	    titleDataModel.addDataModel( COM_CHECKBOX, new SJctrTextLabelDataModel() );

	    /* 表示状態の初期値を設定する */
	    SJctrDataObject dataObject = titleDataModel.getManageData();

	    // The display state is stored on the title model's managed data object, not on this model,
	    // under the key COM_DISPSTATE.
	    dataObject.setData(COM_DISPSTATE, 1);

	    addDataModel( COM_PW_RE, new SJctrTextBoxDataModel() );

	  }

	  /**
	    * データオブジェクトの生成
	    * <p>
	    * <dl>
	    * <dt>
	    * 概要
	    * </dt>
	    * <dd>
	    * 各データモデルからデータオブジェクトを作成します。
	    * </dd>
	    * </dl>
	    * <p>
	    *
	    */
	  @Override
	  protected void makeDataObject() {

	    // The cast holds only because initDataModel registered a SJctrTextBoxDataModel under
	    // COM_PW_RE.
	    SJctrTextBoxDataModel pwReTextBox = (SJctrTextBoxDataModel) getDataModel(COM_PW_RE);
	    pwReTextBox.setValue("");

	  }

}
