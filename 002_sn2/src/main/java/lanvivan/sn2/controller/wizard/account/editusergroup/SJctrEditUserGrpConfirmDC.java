/*
 * Backs the edit wizard's confirmation screen with display ID 17830255. The constructor registers
 * the one-row user group table model. checkStartData verifies that the new name entered earlier is
 * in the cache, and getConfirmData hands back the cached selection and edit lists.
 * checkContactData is shared with the table model to validate a cached list before its first
 * element is cast.
 */
package lanvivan.sn2.controller.wizard.account.editusergroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpData;

/**
 * ユーザグループ編集の確認データコントローラ。
 *<pre>
 * 　ユーザグループ編集の確認データコントローラ。 
 *</pre>
 *
 */
public class SJctrEditUserGrpConfirmDC extends SJctrConfirmDataController{

	/** 表示ID */
	protected static final int DISP_ID   = 17830255;
	
	/** ユーザグループテーブル */
	private static final String COM_TABLE_USERGRP = "COM_TABLE";

	/**
	 * コンストラクタ。
	 */
	public SJctrEditUserGrpConfirmDC() {
		super(DISP_ID);
		// The table model is registered under the key COM_TABLE during construction, so it exists
		// before any other method of this controller runs.
		initDataModel();
	}

	/**
	 * テーブルの追加を行います。
	 */
	private void initDataModel() {
		addDataObjectModel(COM_TABLE_USERGRP,
				   new SJctrEditUserGrpConfirmUserGrpsTableModel());
	}

	/**
	 * 開始時の確認処理
	 */
	@Override
	public boolean checkStartData() {

		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle,"start");

		List<?> dat = null;
		dat = getCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
		// A missing or wrong-typed entry is not reported by returning false; instead the generic
		// error 2/22/107010 is thrown as an SJcException.
		if( ! checkContactData(dat, SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA) ) {

			// 汎用エラー
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrCreateUserGrpData namedata = (SJctrCreateUserGrpData) dat.get(0);

		SJctrUserGrpInfoDetail userGrpInfoDetail = namedata.getUserGrpInfoDetail();
		// The name data must also carry a detail object; the detail's contents, such as the group
		// name, are not checked here.
		if (userGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail List) is Empty",null,40000);
			
			// 汎用エラー
			// 主機能障害発生
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;

	}

	/**
	 * 確認データを返す。<br>
	 * @return 確認用のデータのリスト
	 */
	@Override
	public Map<String, List<?>> getConfirmData() {

		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();

		// ユーザグループテーブルの確認データ
		List<?> confirmDataList = (List<?>)getCache(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA);
		// Each list is stored under its data class as key, and mapkeyClassToString then converts
		// the keys. A list absent from the cache is stored as null.
		map.put(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA, confirmDataList);

		confirmDataList = (List<?>)getCache(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_DATA);
		map.put(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_DATA, confirmDataList);

		Map<String, List<?>> result = mapkeyClassToString(map);

		return result;

	}

	/**
	 * Dataデータのチェック処理。<br>
	 * 取得した対象は1つのみの想定。
	 * @param dat データ
	 * @param cls Dataデータのクラスパス
	 * @return true：チェックOK、false：チェックNG
	 */
	public boolean checkContactData(List<?> dat,Class<?> cls) {

		String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle,"start");

		// Only the first element is examined. For example, [null, data] fails on the null, while
		// [data, null] passes.
		if (dat == null || dat.isEmpty()) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data List is Empty",null,40000);
			return false;
		}

		Object obj = dat.get(0);
		if (obj == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (" + cls.getSimpleName() + ") is Empty",null,40000);
			return false;
		}

		// The class must match exactly, so an instance of a subclass of cls is rejected.
		if (!obj.getClass().equals(cls)) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class",null,40000);
			return false;
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}
}
