/*
 * Binds the logged-in user's name to a read-only label in the password-change wizard. The
 * constructor registers one text-label child model under COM_USER_ID. makeDataObject later looks
 * that child up and fills it. Its input is the first select entry that the data controller has
 * cached under the change-password select key. If that input is rejected, has no user detail or
 * has no user name, the method throws instead of leaving the label unset.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrTextLabelDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/*************************************************************************/
/**           データモデルクラス									    **/
/*************************************************************************/
public class SJctrChangePwdUserIDDataModel extends SJctrSimpleDataModel {

	/*****************/
	/*** 定数  ***/
	/*****************/
	/** ＵＩ生成用オブジェクトのキー **/
	public	static	final	String	COM_USER_ID	= "COM_USER_ID";

	/*****************/
	/*** コンストラクタ ***/
	/*****************/
	public	SJctrChangePwdUserIDDataModel()	{
		super();
        // Runs right after the base constructor, so the COM_USER_ID child already exists whenever
        // makeDataObject fetches and casts it.
        initDataModel();
	}

	/*****************/
	/*** インスタンス初期化 ***/
	/*****************/
	protected	void	initDataModel()	{
		// The key must match the lookup in makeDataObject; a missing or differently typed child
		// would make that lookup or its cast fail.
		addDataModel(COM_USER_ID, new SJctrTextLabelDataModel());
	}

	/***********************************/
	/***         業務ロジック（オブジェクト生成）     ***/
	/**   ユーザー情報詳細より、ユーザー名を取得して		   **/
	/**   ユーザIDラベルに設定する	   **/
	/***********************************/
	@Override
	protected	void	makeDataObject()	{

		String	strLogSubTitle = "makeDataObject";
		getLogUty().putlog(strLogSubTitle,"start");
		/*** 詳細情報データモデルの取得  ***/
		SJctrTextLabelDataModel userIDtextLabel = (SJctrTextLabelDataModel)getDataModel(COM_USER_ID);//ユーザID

		/*** 連絡データの取得     ***/
		SJctrChangePwdDC	dc = (SJctrChangePwdDC)getDataController();
		// This cache key is the same macro the item-select listener in this package uses, by name,
		// to key the single-entry list it sends to the wizard.
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_SELECT_DATA);

		// The list is validated before anything is read, because only element 0 is used below.
		if (!(dc.checkContactData(dat))) {
			/*** セレクト情報が存在しない場合は論理エラー	***/
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw	exception;
		}
		/*** 選択データの取得 	***/
		SJctrChangePwdSelectData changePwdSelectData = (SJctrChangePwdSelectData)dat.get(0);
		/*** ユーザ情報詳細の取得	***/
		SJctrUserInfoDetail userInfoDetail = changePwdSelectData.getUserInfoDetail();
		// All three failures raise the same error (2, 22, 107010), so only the log line tells them
		// apart; the first failure logs nothing.
		if (userInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName()+") is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw	exception;
		}
		/*** UserIDの取得	***/
		String userID = userInfoDetail.getUserName();
		if (userID == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw	exception;
		}
		/*** UserIDの設定	***/
		userIDtextLabel.setLabel(userID);
		getLogUty().putlog(strLogSubTitle,"end");
	}
}
