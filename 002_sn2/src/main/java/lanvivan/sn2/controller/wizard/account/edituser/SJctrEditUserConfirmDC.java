/*
 * Data controller for the edit-user confirmation screen, built with screen ID 17828175 and one
 * table model. checkStartData verifies that the cached WIZARD_EDITUSER_DATA holds an
 * SJctrEditUserData with user details and a change list. If not, it throws the SJcException from
 * error (2, 22, 107010). getConfirmData hands the same cached list on after mapkeyClassToString
 * converts its class key.
 */
package lanvivan.sn2.controller.wizard.account.edituser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

/**
 * ユーザ編集 確認画面 データコントローラ
 */
public class SJctrEditUserConfirmDC extends SJctrConfirmDataController {

	//画面ID
	protected static final int DISP_ID = 17828175;

	// テーブルモデルのキー
	private static final String COM_TABLE_SEL_USER_94C = "COM_TABLE_SEL_USER_94C";

	/**
	 * コンストラクタ
	 */
	public SJctrEditUserConfirmDC() {
		super( DISP_ID );
		initDataModel();
	}

	@Override
	public boolean checkStartData() {
		String strLogSubTitle = "checkStartData";
		// ログ出力(開始)
		this.getLogUty().putlog(strLogSubTitle, "start");

		// データセットに付加されたデータを取り出す
		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA);
		// checkContactData covers null, empty and wrongly typed lists, and the user details and
		// change list are checked here after it.
		if(!checkContactData(dat)){
			// エラー終了
			SJctrError err = new SJctrError(2,
											22,
											107010);
			  SJcException exception = err.createException();
			  throw exception;
		}else{
			// キャッシュされたデータを取得
			SJctrEditUserData editUserData = (SJctrEditUserData)dat.get(0);
			// ユーザの詳細情報を取得
			SJctrUserInfoDetail userInfoDetail = editUserData.getUserInfoDetail();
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
			// 変更に関するデータの存在確認
			List<String> changeList = editUserData.getChangeList();
			if(changeList==null){
				// ログ出力
				this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Change List) is Empty" , null, 40000 );
				// エラー
				SJctrError err = new SJctrError(2,
													22,
													107010);
				  SJcException exception = err.createException();
				  throw exception;
		  	}
		}

		// ログ出力(終了)
		getLogUty().putlog(strLogSubTitle, "end");

		// Every failure throws instead of returning, so whenever this method returns, the result
		// is true.
		return true;
	}

	/**
	 * モデル生成
	 */
	private void initDataModel() {
		// -----------------------------------
		// テーブル用
		// -----------------------------------
		addDataObjectModel(COM_TABLE_SEL_USER_94C, new SJctrEditUserConfirmTableModel());
	}

	/**
	 * キャッシュされた確認データを返却
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

		List<?> confirmDataList = (List<?>)getCache(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA);
		// ユーザ編集ウィザードが保持しているDBデータとして、
		// DCで保持しているキャッシュデータを格納
		map.put(SJctrAccountDataMacro.WIZARD_EDITUSER_DATA, confirmDataList);

		// The cached list is passed on as it is, and a null cache entry is still put into the map.
		Map<String, List<?>> result = SJctrConfirmDataController.mapkeyClassToString(map);
		return result;
	}

	public boolean checkContactData(List<?> dat){
		String strLogSubTitle = "checkContactData";
		// ログ出力(開始)
		this.getLogUty().putlog(strLogSubTitle, "start");
		// Only the first element is inspected, and later elements are neither checked nor read by
		// the callers in this class.
		if(dat!=null && !dat.isEmpty()){
			Object obj = dat.get(0);
			if(obj==null){
				// ログ出力
				this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + SJctrAccountDataMacro.WIZARD_EDITUSER_DATA.getSimpleName() + ") is Empty",
								null, 40000 );
				// エラー
				return false;
			}
			if(!(obj instanceof SJctrEditUserData)){
				// ログ出力
				this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class"
																		,null, 40000 );
				// エラー
				return false;
			}
		}else{
			// ログ出力
			this.getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty" , null ,40000 );
			// エラー
			return false;
		}
		// ログ出力(終了)
		this.getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}

}
