/*
 * Builds the two-column item/value table shown on the password-change confirm screen.
 * getBasicDataList reads the same cached SJctrChangePwdData as the confirm controller and
 * re-checks it through that controller, throwing on missing data. It then turns user ID, current
 * password and new password into three rows in INDEX order. The current password row shows the
 * masked value only when users change their own password; otherwise it shows the "BAR" guidance
 * text.
 */
package lanvivan.sn2.controller.wizard.account.changepwd;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrItemColumnFromItemValueTableKey;
import lanvivan.sn2.controller.com.column.SJctrValueColumnFromItemValueTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrItemValueTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrChangePwdConfirmTableModel extends SJctrTableDataModel {
	/** 項目列 */
	public static final String COM_COL_ITEM = "COM_COL_ITEM";
	/** 値列 */
	public static final String COM_COL_VALUE = "COM_COL_VALUE";

	/** ユーザーID フィールドインデックス */
	public static final int INDEX_USER_ID = 0;

	/** 現在のパスワード フィールドインデックス */
	public static final int INDEX_CURRENT_PWD = 1;

	/** 新しいパスワード フィールドインデックス */
	public static final int INDEX_NEW_PWD = 2;

	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		String strLogSubTitle = "getBasicDataList";

		// ログ出力
		getLogUty().putlog(strLogSubTitle, "start");

		// データリスト生成
		List<Object> retList = new ArrayList<Object>();
		// DCの取得
		SJctrChangePwdConfirmDC dc = (SJctrChangePwdConfirmDC) getDataController();
		// キャッシュよりデータ取得
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_CHANGEPASSWORD_DATA);
		// dat存在チェック(キャッシュに人データがあるか)
		if (!dc.checkContactData(dat)) {
			SJctrError err = new SJctrError(
					2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		SJctrChangePwdData changePwdData = (SJctrChangePwdData) dat.get(0);
		SJctrUserInfoDetail beforeUserInfoDetail = changePwdData.getBeforeUserInfoDetail();
		SJctrUserInfoDetail afterUserInfoDetail = changePwdData.getAfterUserInfoDetail();

		if (beforeUserInfoDetail == null) {
			// userInfoがnullの場合エラーとする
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

		// Both arrays are sized 3 to match the three INDEX constants; adding a row needs a new
		// index and a larger size for both arrays.
		String[] Items = new String[3];
		Items[INDEX_USER_ID] = getComUtility().getGuidance("USER_ID");
		Items[INDEX_CURRENT_PWD] = getComUtility().getGuidance("ACCOUNT", "CURRENT_PWD");
		Items[INDEX_NEW_PWD] = getComUtility().getGuidance("ACCOUNT", "NEW_PWD");

		String[] Values = new String[3];
		SJctrUserInfoDetailUtility userInfoDetailUty = getComUtility().getUserInfoDetailUtility();
		Values[INDEX_USER_ID] = userInfoDetailUty.toUserIDDisplay(beforeUserInfoDetail);
		// When another user's password is changed, no current password is shown, because that step
		// does not collect one.
		if (changePwdData.isTargetUser()) {
			// 自身のパスワードを変更する場合のみ現在のパスワードを設定
			Values[INDEX_CURRENT_PWD] = userInfoDetailUty.toHidePasswordDisplay(beforeUserInfoDetail);
		} else {
			Values[INDEX_CURRENT_PWD] = getComUtility().getGuidance("BAR");
		}
		// The new password always comes from the after detail, while the user ID and current
		// password come from the before detail.
		Values[INDEX_NEW_PWD] = userInfoDetailUty.toHidePasswordDisplay(afterUserInfoDetail);

		// 各項目でリストの要素を生成
		for (int i = 0; i < Items.length; i++) {
			SJctrItemValueTableKey itemValue = new SJctrItemValueTableKey();
			itemValue.setItem(Items[i]);
			itemValue.setValue(Values[i]);
			// listにセット
			retList.add(itemValue);
		}

		// ログ出力
		getLogUty().putlog(strLogSubTitle, "end");

		return retList;
	}

	/**
	 * フィルタ条件生成
	 *
	 * @param kindClass 生成するゲット種別のクラス
	 * @return モデルに指定するフィルタ条件群
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are given; the rows come from the cache in getBasicDataList.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * Columns are added item first, then value, and each reads the matching side of an
	 * SJctrItemValueTableKey row.
	 */
	@Override
	protected void initTable() {

		// 項目列
		addColumn(new SJctrItemColumnFromItemValueTableKey(
				SJctrChangePwdConfirmTableModel.COM_COL_ITEM));

		// 値列
		addColumn(new SJctrValueColumnFromItemValueTableKey(
				SJctrChangePwdConfirmTableModel.COM_COL_VALUE));
	};
}
