/*
 * Data controller for the create-user confirmation screen, which registers its table model under
 * COM_TABLE_SEL_USER_91C at construction. checkStartData validates the cached
 * WIZARD_CREATEUSER_DATA list before the screen starts. checkContactData requires a non-empty list
 * whose first element is an SJctrCreateUserData, and that object must hold both the user info
 * detail and the user group info detail. Any failure is logged and thrown as the SJcException
 * built from error 2/22/107010. getConfirmData passes the same cached list to the confirmation
 * step, keyed through mapkeyClassToString.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザ作成 確認画面用データコントローラ
 *
 */
public class SJctrCreateUserConfirmDC extends SJctrConfirmDataController {
	/** ディスプレイID */
	protected static final int DISP_ID = 0x0110091F;

	/** セットアップウィザード確認画面 : ユーザ作成 */
	private static final String COM_TABLE_SEL_USER_91C = "COM_TABLE_SEL_USER_91C";

	public SJctrCreateUserConfirmDC() {
		super(DISP_ID);
		initDataModel();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean checkStartData() {
		//ログ用
		final String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle, "start");

		//コンテントからデータの取り出し
		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA);
		if(checkContactData(dat) == false) {
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			// The SJcException is thrown without a throws clause, so it is unchecked; broken
			// wizard data reaches the caller as an exception rather than a false return.
			throw exception;	//コンテントデータが壊れていた場合
		}

		// The cast holds because checkContactData confirmed the type of the first element; any
		// further elements are ignored.
		SJctrCreateUserData createUserData = (SJctrCreateUserData)dat.get(0);

		SJctrUserInfoDetail userInfoDetail = createUserData.getUserInfoDetail();
		if(userInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000);

			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;	//コンテントデータが壊れていた場合
		}

		SJctrUserGrpInfoDetail userGrpInfoDetail = createUserData.getUserGrpInfoDetail();
		if(userGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000);

			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;	//コンテントデータが壊れていた場合
		}

		getLogUty().putlog(strLogSubTitle, "end");
		// true is the only return value, since every failure leaves by exception.
		return true;
	}

	/**
	 * データモデル初期化
	 */
	private void initDataModel() {

		//一覧
		addDataObjectModel(COM_TABLE_SEL_USER_91C, new SJctrCreateUserConfirmTableModel());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<Class< ? >, List< ? >> map = new HashMap<Class< ? >, List< ? >>();

		List< ? > confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA);
		// The map is keyed by the class constant, and mapkeyClassToString converts it to String
		// keys before it is returned.
		map.put(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA, confirmDataList);

		Map<String, List< ? >> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}

	/**
	 * データ存在チェック
	 * @param dat 取り出したデータリスト
	 * @return true:存在する false:存在しない（エラー）
	 */
	public boolean checkContactData(List<?> dat) {
		//ログ用
		final String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle, "start");

		// A null or empty list fails. Only the first element is checked below, so extra entries
		// never affect the result.
		if(dat == null || dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null, 40000);
			return false;
		}

		Object obj = dat.get(0);
		if(obj == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA.getSimpleName() + ") is Empty", null, 40000);
			return false;
		} else if(! (obj instanceof SJctrCreateUserData)) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null, 40000);
			return false;
		}

		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}
}
