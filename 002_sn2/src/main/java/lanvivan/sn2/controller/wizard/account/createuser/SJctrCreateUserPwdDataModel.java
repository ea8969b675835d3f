package lanvivan.sn2.controller.wizard.account.createuser;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;

/**
 * ユーザアカウント情報(パスワード)のdatamodelクラス
 * <p>
 *
 */
public class SJctrCreateUserPwdDataModel extends SJctrSimpleDataModel {

	  /**
	   * Key of the password text box in this model; makeDataObject and initGuidance look it up by
	   * this key, so the three uses must stay in step.
	   */
	  public static final String COM_PW = "COM_PW"; //$NON-NLS-1$

	  public static final String COM_TITLE = "COM_TITLE"; //$NON-NLS-1$

	  public static final String COM_CHECKBOX = "COM_CHECKBOX"; //$NON-NLS-1$

	  public static final String COM_DISPSTATE = "COM_DISPSTATE"; //$NON-NLS-1$

	  /**
	    * コンストラクタ
	    * <p>
	    *
	    */
	  public SJctrCreateUserPwdDataModel() {
	    super();
	    // The child models must exist before any later call that looks them up by key, so they are
	    // built here rather than on first use.
	    initDataModel();
	  }

	  /**
	    * データ定義初期化処理
	    * <dl>
	    * <dt>
	    * データモデル持ち
	    * </dt>
	    * <dd>
	    * パスワードラベル情報　SJctrSimpleDataModel<br>
	    * パスワード属性フィールド情報　SJctrTextBoxDataModel
	    * </dd>
	    * </dl>
	    * <p>
	    *
	    */
	protected void initDataModel() {

	    // ---------------------------------------------------------
	    // PW
	    // ---------------------------------------------------------

	    // ---------------------------------------------------------
	    // ラベル(チェックボックス・ラベル付き)
	    // ---------------------------------------------------------

	    addDataModel( COM_TITLE, new SJctrSimpleDataModel() );
	    // Fetched back by key rather than kept in a local so the checkbox label is attached to the
	    // instance actually stored under COM_TITLE.
	    SJctrSimpleDataModel titleDataModel = (SJctrSimpleDataModel) getDataModel( COM_TITLE );
	    titleDataModel.addDataModel( COM_CHECKBOX, new SJctrTextLabelDataModel() );

	    /* 表示状態の初期値を設定する */
	    SJctrDataObject dataObject = titleDataModel.getManageData();

	    // The title starts in display state 1; the re-entry model sets the same initial value, so
	    // change both together.
	    dataObject.setData(COM_DISPSTATE, 1);


        addDataModel( COM_PW, new SJctrTextBoxDataModel() );

	  }

	  /**
	    * ガイダンス情報 初期化処理
	    * <dl>
	    * <dt>
	    * 概要
	    * </dt>
	    * <dd>
	    * 各データを設定する。
	    * </dd>
	    * </dl>
	    * <p>
	    *
	    * @param util
	    */
	  @Override
	public void initGuidance(SJctrComUtility util) {

		    super.initGuidance(util);


		    // Builds a label such as "(8 - 32 characters)" when the two properties hold 8 and 32;
		    // the numbers come from environment properties, not from this class.
		    String strLabelPW = util.getGuidance("BRACKET_LEFT") //$NON-NLS-1$
		    + SJcEnvUty.getProperty("SN_ACCOUNT_PASSWORD_MIN_STR") + " " //$NON-NLS-1$ //$NON-NLS-2$
			+ util.getGuidance("BAR") //$NON-NLS-1$
			+ " " + SJcEnvUty.getProperty("SN_ACCOUNT_PASSWORD_MAX_STR") + " " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			+ util.getGuidance("ACCOUNT", "CHARACTERS") //$NON-NLS-1$ //$NON-NLS-2$
			+ util.getGuidance("BRACKET_RIGHT"); //$NON-NLS-1$

			// initDataModel must have run first, or this cast would fail on a missing child.
			SJctrTextBoxDataModel pwTextBox = (SJctrTextBoxDataModel)getDataModel( COM_PW );
		    pwTextBox.setLabel(strLabelPW);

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

	    SJctrTextBoxDataModel pwTextBox = (SJctrTextBoxDataModel) getDataModel(COM_PW);
	    // The password box is always emptied when data objects are made, so a typed password is
	    // never carried back into the screen.
	    pwTextBox.setValue("");

	  }

}
