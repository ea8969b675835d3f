/*
 * Controls the confirm step of the password-change wizard. The constructor registers the user
 * table model and a "COM_CHILD" model that hands out a self-password warning once. checkStartData
 * validates the cached SJctrChangePwdData and throws on missing before or after user details. When
 * the change targets the current user, it prepares a warning dialog that the COM_CHILD model
 * returns on its next request and then clears. getConfirmData returns the same cached list, keyed
 * by its data class converted to a string key.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrChangePwdConfirmDC extends SJctrConfirmDataController {

	/** 表示ID */
	protected static final int DISP_ID = 17828143;

	/** ユーザー選択テーブルモデル */
	private static final String COM_TABLE_SEL_USER_92C = "COM_TABLE_SEL_USER_92C";

	/** 自身のパスワード変更時警告メッセージ用 */
	private SJctrRelatedDispDataObject _WarningMsg = null;

	/**
	 * コンストラクター
	 */
	public SJctrChangePwdConfirmDC() {
		super(DISP_ID);
		initDataModel();

		// ログイン中のユーザーが自身のパスワード変更する場合の警告メッセージ
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				// The warning is one-shot. The first request after checkStartData returns it in a
				// one-element list, and later requests get an empty list until checkStartData sets
				// it again.
				if (_WarningMsg != null) {
					retList.add(_WarningMsg);
					_WarningMsg = null;
				}
				return retList;
			}
		});
	}

	@Override
	public boolean checkStartData() {
		String strLogSubTitle = "checkStartData";

		// ログ出力
		getLogUty().putlog(strLogSubTitle, "start");

		// キャッシュより所定のListを取得
		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA);
		// Only the first list element is validated, so any further elements are ignored here and
		// in the table model.
		if (!checkContactData(dat)) {
			SJctrError err = new SJctrError(
					2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		SJctrChangePwdData changePwdData = (SJctrChangePwdData) dat.get(0);
		SJctrUserInfoDetail beforeUserInfoDetail = changePwdData.getBeforeUserInfoDetail();
		SJctrUserInfoDetail afterUserInfoDetail = changePwdData.getAfterUserInfoDetail();

		if (beforeUserInfoDetail == null) {
			// beforeのユーザー情報がnullの場合エラーとする
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ((Before)"
					+ SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000);
			SJctrError err = new SJctrError(
					2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		if (afterUserInfoDetail == null) {
			// afterのユーザー情報がnullの場合エラーとする
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ((After)"
					+ SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName() + ") is Empty", null, 40000);
			SJctrError err = new SJctrError(
					2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// A warning-level entry (20000) is logged instead of an error, and the step still returns
		// true so the wizard can go on.
		if (changePwdData.isTargetUser()) {
			// 自身のパスワードを変更する場合
			logUty.putlog(strLogSubTitle,
					"Current user password will be changed.", null, 20000);
			SJctrError err = new SJctrError(
					201, 22,
					206520);
			// The exception is built only to get its message for the dialog and is never thrown.
			_WarningMsg = createMsgDialog(err.createException().getMsg());
		}

		// ログ出力
		getLogUty().putlog(strLogSubTitle, "end");

		return true;
	}

	/**
	 * データモデルの初期化
	 */
	private void initDataModel() {
		addDataObjectModel(COM_TABLE_SEL_USER_92C, new SJctrChangePwdConfirmTableModel());
	}

	/*
	 * (非 Javadoc)
	 *
	 * @see lanvivan.sn2.controller.wizard.SJctrConfirmDataController#getConfirmData(
	 * )
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {
		// 表示対象のデータ
		Map<Class<?>, List<?>> map = new HashMap<>();

		// キャッシュからデータ取得
		List<?> confirmDataList
				= getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA);
		map.put(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA, confirmDataList);

		// The base class helper turns the class keys into the string keys that the return type
		// needs.
		Map<String, List<?>> result = mapkeyClassToString(map);

		return result;
	}

	/**
	 * キャッシュからListを取得し、値のチェック
	 *
	 * @param dat
	 *            ListからInstanceを取得
	 * @return true (値が存在する場合)
	 */
	public boolean checkContactData(List<?> dat) {
		// Returns false, after logging, when the list is null or empty, when its first element is
		// null, or when the first element is not an SJctrChangePwdData; otherwise true. The table
		// model also calls it before casting.
		String strLogSubTitle = "checkContactData";

		// ログ出力
		getLogUty().putlog(strLogSubTitle, "start");

		// dat存在チェック
		if (dat != null && !dat.isEmpty()) {
			Object obj = dat.get(0);
			// Instance存在チェック
			if ((obj != null)) {
				// 適切なクラスかをチェック
				if (!(obj instanceof SJctrChangePwdData)) {
					// リストの中身が不正の場合エラーとする
					getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class", null,
							40000);
					return false;
				}
			} else {
				// データをInstanceへ渡すことが出来ない場合エラーとする
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("
						+ SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA.getSimpleName() + ") is Empty", null,
						40000);
				return false;
			}
		} else {
			// キャッシュより取得したListがnullの場合エラーとする
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty", null,
					40000);
			return false;
		}

		// ログ出力
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

}
