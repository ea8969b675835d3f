package lanvivan.sn2.controller.wizard.account.createuser;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * ユーザアカウント情報(ユーザID)のdatamodelクラス
 * <p>
 *
 */
public class SJctrCreateUserUserIDDataModel extends SJctrSimpleDataModel {

	  /**
	   * Key of the user ID text box, shared by initGuidance and makeDataObject.
	   */
	  public static final String COM_USER_ID = "COM_USER_ID"; //$NON-NLS-1$

	  /**
	    * コンストラクタ
	    * <p>
	    *
	    */
	  public SJctrCreateUserUserIDDataModel() {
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
	    * ユーザID属性フィールド情報　SJctrTextBoxDataModel
	    * </dd>
	    * </dl>
	    * <p>
	    *
	    */
	protected void initDataModel() {

	    addDataModel( COM_USER_ID, new SJctrTextBoxDataModel() );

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


	    // Builds a label such as "(max 20 characters)" when the property holds 20.
	    String strLabelUserID = util.getGuidance("BRACKET_LEFT") //$NON-NLS-1$
	    + util.getGuidance("ACCOUNT", "MAX") + " " //$NON-NLS-1$ //$NON-NLS-2$
            + SJcEnvUty.getProperty("SN_ACCOUNT_USER_ID_MAX_STR") + " " //$NON-NLS-1$ //$NON-NLS-2$
			+ util.getGuidance("ACCOUNT", "CHARACTERS") //$NON-NLS-1$ //$NON-NLS-2$
			+ util.getGuidance("BRACKET_RIGHT"); //$NON-NLS-1$

		SJctrTextBoxDataModel userIDtextBox = (SJctrTextBoxDataModel)getDataModel( COM_USER_ID );
		userIDtextBox.setLabel(strLabelUserID);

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

		SJctrTextBoxDataModel userIDtextBox = (SJctrTextBoxDataModel)getDataModel( COM_USER_ID );
		// The user ID box is emptied each time data objects are made.
		userIDtextBox.setValue("");

	  }

}
