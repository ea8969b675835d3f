/*
 * Holds the account section of the edit-user screen: a title model with a checkbox and a display
 * state of 0, plus a two-item radio group for active or locked. makeDataObject fills it from the
 * cached user selection. It selects the radio item from the user's enable flag and decides whether
 * the controls can be changed. Missing or invalid cached data makes it log and throw the
 * SJcException built from error (2, 22, 107010).
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrEditUserAccountDataModel extends SJctrSimpleDataModel{

	public static final String COM_TITLE = "COM_TITLE";
	public static final String COM_CHECKBOX = "COM_CHECKBOX";
	public static final String COM_DISPSTATE = "COM_DISPSTATE";

	public static final String COM_ACC = "COM_ACC";
	public static final String COM_ACTIVE = "COM_ACTIVE";
	public static final String COM_LOCKED = "COM_LOCKED";

	/**
	 * コンストラクタ
	 */
	public SJctrEditUserAccountDataModel() {
		super();
		// Building the children in the constructor makes sure the COM_TITLE, COM_CHECKBOX and
		// COM_ACC lookups in makeDataObject find their models.
		initDataModel();
	}

	/**
	 * 初期化
	 */
	protected void initDataModel() {
		// アカウントタイトル
		this.addDataModel(COM_TITLE, new SJctrSimpleDataModel());

		SJctrSimpleDataModel titleDataModel = (SJctrSimpleDataModel)this.getDataModel(COM_TITLE);
		// アカウントのチェックボックス
		titleDataModel.addDataModel(COM_CHECKBOX, new SJctrCheckBoxDataModel());

		// 管理項目を取得
		SJctrDataObject dataObject = titleDataModel.getManageData();
		// 表示状態を設定
		dataObject.setData(COM_DISPSTATE, 0);

		//ラジオボタンの作成
		addDataModel(COM_ACC, createAccountRadioButtonGroup());
	}
	 /**
	  * The item keys COM_ACTIVE and COM_LOCKED are the same strings that makeDataObject later
	  * passes to setSelect.
	  */
	 private SJctrRadioButtonGroupDataModel createAccountRadioButtonGroup() {
	        SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel();
	        radio.add(COM_ACTIVE);
	        radio.add(COM_LOCKED);
	        return radio;
	    }

	@Override
	protected void makeDataObject(){

		String strLogSubTitle = "makeDataObject";
		// ログ出力(開始)
		this.getLogUty().putlog(strLogSubTitle, "start");

		// アカウントコンポーネント取得
		SJctrCheckBoxDataModel accountCheckBox = (SJctrCheckBoxDataModel)getDataModel(COM_TITLE).getDataModel(COM_CHECKBOX);
		SJctrRadioButtonGroupDataModel accountRadioButton = (SJctrRadioButtonGroupDataModel)getDataModel(COM_ACC);
		// チェックボックスの初期状態
        accountCheckBox.setSelect(false);
        // キャッシュされたデータを取得
		SJctrEditUserDC dc = (SJctrEditUserDC)this.getDataController();
		// The first element is cast to the selection data only after the controller's
		// checkContactData accepts this list.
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
		// An enable flag of true selects COM_ACTIVE, and false selects COM_LOCKED.
		boolean bAccount = userInfoDetail.getEnable();
		if(bAccount){
			accountRadioButton.setSelect(COM_ACTIVE);
		}else{
			accountRadioButton.setSelect(COM_LOCKED);
		}

		//自分自身の場合は無効選択不可
		SJctrUserController uc = this.getDataController().getOwner();
		String myUserID = uc.getUserSession().getUserName();
		String selectUserID = userInfoDetail.getUserName();
		// A user may not lock their own active account. If session user "admin" edits "admin" and
		// that account is enabled, the radio group and checkbox are disabled. If that account is
		// already locked, or another user is selected, both stay editable. A null name on either
		// side is handled as a logic error.
		if(!(myUserID==null || selectUserID==null)){
			if(myUserID.equals(selectUserID)){
				if(bAccount){
					accountRadioButton.setEnable(false);
					accountCheckBox.setEnable(false);
				}else{
					accountRadioButton.setEnable(true);
					accountCheckBox.setEnable(true);
				}
			}else{
				accountRadioButton.setEnable(true);
				accountCheckBox.setEnable(true);
			}
		}else{
			// ログ出力
			this.getLogUty().putlog(strLogSubTitle, "[Logic Error]userID is Empty", null, 40000 );
			// エラー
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
