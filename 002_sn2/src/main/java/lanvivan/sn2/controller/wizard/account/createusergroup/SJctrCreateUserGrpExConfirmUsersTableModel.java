/*
 * Table model for the confirm screen's user list: it builds one row key per cached user and
 * defines the four columns shown. getBasicDataList reaches the cache through its data controller,
 * which must be an SJctrCreateUserGrpExConfirmDC for the cast to hold. It reuses that controller's
 * checkContactData, so the rows rest on the same validated cache entry. No search filter or range
 * object is supplied.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrAccountColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.SJctrAuthServColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.SJctrUserIDColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.account.SJctrUserGrpNumColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrCreateUserGrpExConfirmUsersTableModel extends
		SJctrTableDataModel {
	
	/** 列名：ユーザID */
	public static final String COM_COL_USER_ID = "COM_COL_USER";
	/** 列名：アカウント */
	public static final String COM_COL_ACC = "COM_COL_ACC";
	/** 列名：認証サーバ */
	public static final String COM_COL_AUTH = "COM_COL_AUTH";
	/** 列名：ユーザグループ数 */
	public static final String COM_COL_USER_GRP_NUM = "COM_COL_USER_GRP_NUM";

	
	/**
	 * Throws the shared error when the cache entry is missing, fails the controller's checks, or
	 * holds no users. Otherwise it returns keys in the same order as the cached user list.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Log Table Title
		String strLogSubTitle = "getBasicDataList";
		// Log Start
		getLogUty().putlog(strLogSubTitle, "start");
		
		// コントローラ
		SJctrCreateUserGrpExConfirmDC dc = 
		(SJctrCreateUserGrpExConfirmDC) getDataController();
		// キャッシュ取得
		List<?> dat = dc
		.getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);

		
		/*----------------------------------*/
		/* Contact Data ControllerClassCheck */
		/*----------------------------------*/
		if (dat != null) {
			// データチェック
			if (!dc.checkContactData(dat,
					SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA)) {
				// エラーオブジェクト生成
				SJctrError err = new SJctrError(2, 22, 107010);

				// SJcException Throw
				SJcException exception = err.createException();
				throw exception;
			}
		} else {
			// エラーオブジェクト生成
			SJctrError err = new SJctrError(2, 22, 107010);

			// SJcException Throw
			SJcException exception = err.createException();
			throw exception;
		}
		
		// 情報退避
		SJctrAddUsersData addUsersData = (SJctrAddUsersData) dat.get(0);
		// A non-null list with at least one user is required here; null and empty are treated
		// alike.
		List<SJctrUserInfoDetail> userInfoDetailList = addUsersData
				.getUserInfoDetailList();
		
		/*-------------------------*/
		/* ユーザリストがNULL or Empty */
		/*-------------------------*/
		if ((userInfoDetailList == null) || (userInfoDetailList.isEmpty())) {
			/* 事後処理 */
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]Contact Data (User Info Detail List) is Empty",
					null, 40000);

			// エラーオブジェクト生成
			SJctrError err = new SJctrError(2, 22, 107010);

			// SJcException Throw
			SJcException exception = err.createException();
			throw exception;

		}
		
		// データ作成
		List<SJctrChangeUserGrpTableKey> tableKeyList = new ArrayList<SJctrChangeUserGrpTableKey>();
		// Each user becomes one SJctrChangeUserGrpTableKey, so row count and order match the
		// cached list; for example, two cached users give two keys in the same order.
		for (SJctrUserInfoDetail userInfoDetail : userInfoDetailList) {
			SJctrChangeUserGrpTableKey tableKey = new SJctrChangeUserGrpTableKey();
			tableKey.setUserInfoDetail(userInfoDetail);

			tableKeyList.add(tableKey);
		}
		
		
		// Log End
		getLogUty().putlog(strLogSubTitle, "end");

		return tableKeyList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are built; the list returned is always empty.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is built; this method always returns null.
		SJmoGetRange_IF ret = null;

		return ret;

	}

	@Override
	protected void initTable() {
		// Columns are added in this order: user ID, account, authentication server, user-group
		// count, each under its COM_COL name constant.
		this.addColumn(new SJctrUserIDColumnFromChangeUserGrpTableKey(
				COM_COL_USER_ID));
		this.addColumn(new SJctrAccountColumnFromChangeUserGrpTableKey(
				COM_COL_ACC));
		this.addColumn(new SJctrAuthServColumnFromChangeUserGrpTableKey(
				COM_COL_AUTH));
		this.addColumn(new SJctrUserGrpNumColumnFromChangeUserGrpTableKey(
				COM_COL_USER_GRP_NUM));
	
	}
	
	
}
