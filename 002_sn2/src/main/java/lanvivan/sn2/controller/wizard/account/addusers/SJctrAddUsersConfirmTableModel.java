/*
 * Supplies the rows and columns of the confirmation table for the users being added.
 * getBasicDataList reads the SJctrAddUsersData cached by the owning SJctrAddUsersConfirmDC and
 * runs the same validation as its checkStartData. It then emits one SJctrChangeUserGrpTableKey per
 * user, each paired with the first user group. initTable registers four columns that each take
 * their value from that key. No search filter or range is built for this table.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrAccountColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.SJctrAuthServColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.SJctrUserIDColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.column.account.SJctrUserGrpNumColumnFromChangeUserGrpTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrAddUsersConfirmTableModel extends SJctrTableDataModel{
	
	/**
	 * Column ID
	 */
	/** ユーザID */
	public static final String COM_COL_USER_ID =
		"COM_COL_USER_ID";
	/** アカウント */
	public static final String COM_COL_ACC =
		"COM_COL_ACC";
	/** 認証サーバ */
	public static final String COM_COL_AUTH =
			"COM_COL_AUTH";
	/** ユーザグループ番号 */
	public static final String COM_COL_USER_GRP_NUM =
			"COM_COL_USER_GRP_NUM";
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		// Assumes the owning controller is an SJctrAddUsersConfirmDC; it reuses that controller's
		// cache access and checkContactData.
		SJctrAddUsersConfirmDC dc = (SJctrAddUsersConfirmDC)getDataController();
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);

		if (!dc.checkContactData(dat)){
			SJctrError err = new SJctrError(2,
					22,
					107010);
			SJcException exception = err.createException();
			throw exception;
		}

		SJctrAddUsersData addUsersData = (SJctrAddUsersData)dat.get(0);

		List<SJctrUserInfoDetail> userInfoDetailList = addUsersData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = addUsersData.getUserGrpInfoDetailList();

		// Repeats the controller's emptiness checks, because this method can be called after
		// getConfirmWithStatus has rewritten the cached user list.
		if(userInfoDetailList == null || userInfoDetailList.isEmpty()){
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]" + "Contact Data ("
					+ "User Info Detail List" + ") is Empty",
					null,40000);
			SJctrError err = new SJctrError(2,
					22,
					107010);
			SJcException exception = err.createException();
			throw exception;
		}

		if(userGrpInfoDetailList == null || userGrpInfoDetailList.isEmpty()){
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]" + "Contact Data ("
					+ "UserGrp Info Detail List" + ") is Empty",
					null,40000);
			SJctrError err = new SJctrError(2,
					22,
					107010);
			SJcException exception = err.createException();
			throw exception;
		}

		ArrayList<SJctrChangeUserGrpTableKey> tableKeyList = new ArrayList<SJctrChangeUserGrpTableKey>();
		// Only the first group is used; every row shares it, and any other groups in the list are
		// ignored.
		SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpInfoDetailList.get(0);
		// One key per user in list order. For example, two users and groups [G1,G2] give two rows,
		// both paired with G1.
		for(SJctrUserInfoDetail userInfoDetail:userInfoDetailList){
			SJctrChangeUserGrpTableKey tableKey = new SJctrChangeUserGrpTableKey();
			tableKey.setUserInfoDetail(userInfoDetail);
			tableKey.setUserGrpInfoDetail(userGrpInfoDetail);
			tableKeyList.add(tableKey);
		}

		getLogUty().putlog(strLogSubTitle, "end");

		return tableKeyList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns an empty list, so no search terms are applied to this table.
		List<SJmoSearchTerm_IF> retList =
			new ArrayList<SJmoSearchTerm_IF>();
		
		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// Returns null, so no range object is supplied.
		SJmoGetRange_IF ret = null;
		
		return ret;
	}

	@Override
	protected void initTable() {
		// Column order follows the addColumn calls: user ID, account, auth server, then user group
		// number.
		addColumn(new SJctrUserIDColumnFromChangeUserGrpTableKey(COM_COL_USER_ID));
		addColumn(new SJctrAccountColumnFromChangeUserGrpTableKey(COM_COL_ACC));
		addColumn(new SJctrAuthServColumnFromChangeUserGrpTableKey(COM_COL_AUTH));
		addColumn(new SJctrUserGrpNumColumnFromChangeUserGrpTableKey(COM_COL_USER_GRP_NUM));
	}
}
