/*
 * Holds the authentication service section of the edit-user screen: a title model with a checkbox
 * and display state 0, plus a radio group choosing local or external authentication. When the
 * selection changes, the group fires SELECT_LOCAL or SELECT_EXTERNAL as a message event.
 * makeDataObject first disables the password and re-entered password fields held by the same data
 * controller. It then selects the radio item matching the cached user's auth pattern, logging and
 * throwing the SJcException from error (2, 22, 107010) when the cached data is missing or the
 * pattern is neither value.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/******************************************************************************************************************************
 * ユーザ編集画面
 * 認証サービス情報の表のデータモデル
 *
 ******************************************************************************************************************************
 */
public class SJctrEditUserAuthServDataModel extends SJctrSimpleDataModel{

	public static final String COM_CHECKBOX = "COM_CHECKBOX";
	public static final String COM_AUTH = "COM_AUTH";

	public static final String COM_LOCAL = "COM_LOCAL";
	public static final String COM_EXTERNAL = "COM_EXTERNAL";

	/**
	 * These keys name models registered with the data controller and also children inside those
	 * models, so they must match the strings the password models register under.
	 */
	private static final String COM_PW = "COM_PW";
	private static final String COM_PW_RE = "COM_PW_RE";

	/**
	 * Used both for this model's own title child and to reach the title child inside each password
	 * model.
	 */
	private static final String COM_TITLE = "COM_TITLE";
	public static final String COM_DISPSTATE = "COM_DISPSTATE";

	/**
	 * コンストラクタ
	 */
	public SJctrEditUserAuthServDataModel() {
		super();
		initDataModel();
	}

	/**
	 * 初期化
	 */
	protected void initDataModel() {
		// 認証サービス用データを取得
		addDataModel(COM_TITLE, new SJctrSimpleDataModel());
		SJctrSimpleDataModel titleDataModel = (SJctrSimpleDataModel)this.getDataModel(COM_TITLE);
		// 認証サービスのチェックボックス
		titleDataModel.addDataModel(COM_CHECKBOX, new SJctrCheckBoxDataModel());

		// 管理項目を取得
		SJctrDataObject dataObject = titleDataModel.getManageData();
		// 表示状態を設定
		dataObject.setData(COM_DISPSTATE, 0);

		//ラジオボタンの作成
		addDataModel(COM_AUTH, createAuthRadioButtonGroup());
	}

	 private SJctrRadioButtonGroupDataModel createAuthRadioButtonGroup() {
	        // An anonymous subclass whose instance initializer registers the listener, so the
	        // listener is attached before any item is added or selected.
	        SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel() {
	        	{
		        	//イベント時の処理
		        	this.addItemSelectListener(new SJctrItemSelectListener() {
						@Override
						public void selectChanged(SJctrItemSelectEvent<?> event) {
							// Only the currently selected item decides the message, and if neither
							// item is selected nothing is fired.
							if(isSelect(COM_LOCAL)){
								// ユーザーDCに通知 (ローカル認証)
								// メッセージ機構
								fireMessageEvent(SJctrEditUserDC.EDIT_USER_NOTIFY_STATE.SELECT_LOCAL);
							} else if(isSelect(COM_EXTERNAL)){
								// ユーザーDCに通知 (外部サービス認証)
								// メッセージ機構
								fireMessageEvent(SJctrEditUserDC.EDIT_USER_NOTIFY_STATE.SELECT_EXTERNAL);
							}
						}
					});
	        	}
	        };
	        radio.add(COM_LOCAL);
	        radio.add(COM_EXTERNAL);
	        return radio;
	    }

	@Override
	protected void makeDataObject(){

		String strLogSubTitle = "makeDataObject";
		// ログ出力(開始)
		this.getLogUty().putlog(strLogSubTitle, "start");

		// 認証サービスコンポーネントを取得
		SJctrCheckBoxDataModel authServCheckBox = (SJctrCheckBoxDataModel)this.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
		SJctrRadioButtonGroupDataModel authServRadioButton = (SJctrRadioButtonGroupDataModel)this.getDataModel(COM_AUTH);
		// パスワードコンポーネント取得
		SJctrEditUserDC dc = (SJctrEditUserDC)this.getDataController();
		// Both password models are fetched from the controller by key, so they must be registered
		// there before this makeDataObject runs.
		SJctrEditUserPwdDataModel pwdDataModel = (SJctrEditUserPwdDataModel)dc.getDataObjectModel(COM_PW);
		SJctrTextLabelDataModel pwdTitleSelectable = (SJctrTextLabelDataModel)pwdDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
		SJctrTextBoxDataModel pwdTextBox = (SJctrTextBoxDataModel)pwdDataModel.getDataModel(COM_PW);
		// 再入力パスワードコンポーネント取得
		SJctrEditUserReEntPwdDataModel reEntPwdDataModel = (SJctrEditUserReEntPwdDataModel)dc.getDataObjectModel(COM_PW_RE);
		SJctrTextLabelDataModel reEntPwdTitleSelectable = (SJctrTextLabelDataModel)reEntPwdDataModel.getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
		SJctrTextBoxDataModel reEntPwdTextBox = (SJctrTextBoxDataModel)reEntPwdDataModel.getDataModel(COM_PW_RE);
		// チェックボックスの初期状態
		authServCheckBox.setSelect(false);
		// パスワード項目およびそのチェックボックスは、
		// ラジオボタンが何も押下されていないときはデータ入力不可
		pwdTitleSelectable.setEnable(false);
		pwdTextBox.setEnable(false);
		reEntPwdTitleSelectable.setEnable(false);
		reEntPwdTextBox.setEnable(false);

        // キャッシュされたデータを取得
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_SELECT_DATA);
		// データが正しいかチェック
		if(dc.checkContactData(dat)==false){
			// エラー終了
			SJctrError err = new SJctrError(2,
												22,
												107010);
			  SJcException exception = err.createException();
			  throw exception;
		}
		// ユーザ一覧画面からのユーザ選択データに変更
		SJctrEditUserSelectData editUserSelectData = (SJctrEditUserSelectData)dat.get(0);
		// ユーザの詳細情報を取得
		SJctrUserInfoDetail userInfoDetail = editUserSelectData.getUserInfoDetail();
		if(userInfoDetail==null){
			// ログ出力
			this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("
													+ SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000 );
			// エラー終了
			SJctrError err = new SJctrError(2,
												22,
												107010);
			  SJcException exception = err.createException();
			  throw exception;
		}
		// 選択された行の認証サービスを取得
		if(userInfoDetail.getAuthPtn()==SJcAccountConst.INT_AUTHPTN_LOCAL){
			authServRadioButton.setSelect(COM_LOCAL);
		}
		else if(userInfoDetail.getAuthPtn()==SJcAccountConst.INT_AUTHPTN_EXTERNAL){
			authServRadioButton.setSelect(COM_EXTERNAL);
		}
		else{
			// ログ出力
			this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Auth Pattern is illegal num ("
													+ userInfoDetail.getAuthPtn() + ") is Empty", null, 40000 );
			// エラー終了
			SJctrError err = new SJctrError(2,
												22,
												107010);
			  SJcException exception = err.createException();
			  throw exception;
		}
		// ログ出力(終了)
		this.getLogUty().putlog(strLogSubTitle, "end");
	}
}
