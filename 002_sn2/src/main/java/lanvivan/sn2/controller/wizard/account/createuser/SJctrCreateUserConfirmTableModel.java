/*
 * Builds the two-column item/value rows shown on the user-creation confirmation step.
 * getBasicDataList reads the SJctrCreateUserData cached under WIZARD_CREATEUSER_DATA, checks it
 * through the data controller, and turns its user and user-group details into five rows. Each
 * row's label comes from guidance text and its value from the detail utilities. initTable declares
 * the item and value columns that those rows fill. The filter and range hooks contribute nothing,
 * so the table's content comes only from that cached object.
 */
package lanvivan.sn2.controller.wizard.account.createuser;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.account.SJcAccountConst;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrUserGrpInfoDetailUtility;
import lanvivan.sn2.controller.com.SJctrUserInfoDetailUtility;
import lanvivan.sn2.controller.com.column.SJctrItemColumnFromItemValueTableKey;
import lanvivan.sn2.controller.com.column.SJctrValueColumnFromItemValueTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrItemValueTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/* **************************************************************** */
/* 機能概要		:ユーザ作成・確認画面の表データクラス							        */
/* ************************************************************** */
public class SJctrCreateUserConfirmTableModel extends SJctrTableDataModel {

	/* ************************************************************ */
	/* 列名称														*/
	/* ************************************************************ */
	public static final String	COM_COL_ITEM			= "COM_COL_ITEM";	//カラム：項目
	public static final String	COM_COL_VALUE			= "COM_COL_VALUE";	//カラム：値

	/* ************************************************************ */
	/* 項目順番														*/
	/* ************************************************************ */
	public static final int 	INDEX_USER_ID			= 0;	//表示順位(ユーザID)
	public static final int 	INDEX_ACCOUNT			= 1;	//表示順位(アカウント)
	public static final int 	INDEX_AUTH_SERV			= 2;	//表示順位(認証サーバ)
	public static final int 	INDEX_PWD				= 3;	//表示順位(パスワード)
	/**
	 * INDEX_GRP_NAME is the last position, and the Items and Values arrays in getBasicDataList are
	 * sized 5 to match, so adding a row needs a new index constant and both array sizes raised.
	 */
	public static final int 	INDEX_GRP_NAME			= 4;	//表示順位(ユーザグループ名)

	/**
	 * 表データ取得(基底メソッドオーバライド)
	 * @param cls 表部品
	 * @return List<?> 表データ
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");
		List<Object> retList = new ArrayList<Object>();
		// The cast requires this table model to be attached to a SJctrCreateUserConfirmDC, because
		// getDataController returning any other controller type fails here with
		// ClassCastException.
		SJctrCreateUserConfirmDC 	dc	= (SJctrCreateUserConfirmDC)getDataController();
		List<?>						dat	= dc.getCache(SJctrAccountDataMacro.WIZARD_CREATEUSER_DATA);
		// An unusable cache ends the step with the same error code as the two null checks below
		// rather than showing an empty table, and only the first list element is used afterwards.
		if (!dc.checkContactData(dat)) {
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// The first element is taken as the SJctrCreateUserData that
		// SJctrCreateUserDC.checkEndData stores under this same cache key.
		SJctrCreateUserData 	createUserData	= (SJctrCreateUserData)dat.get(0);

		SJctrUserInfoDetail userInfoDetail	= createUserData.getUserInfoDetail();
		if (userInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.CLASS_USER_INFO_DETAIL.getSimpleName()+") is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrUserGrpInfoDetail 	userGrpInfoDetail	= createUserData.getUserGrpInfoDetail();
		if (userGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data ("+SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL.getSimpleName()+") is Empty", null, 40000);
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// 項目・値の詳細設定
		String[]	Items	= new String[5];
		// Labels and values share the INDEX_ constants as positions, so Items[i] and Values[i]
		// describe the same field when they are paired in the loop below.
		Items[INDEX_USER_ID]	= getComUtility().getGuidance("USER_ID");
		Items[INDEX_ACCOUNT]	= getComUtility().getGuidance("ACCOUNT", "ACCOUNT");
		Items[INDEX_AUTH_SERV]	= getComUtility().getGuidance("AUTHEN_SERVER");
		Items[INDEX_PWD]		= getComUtility().getGuidance("ACCOUNT", "PWD");
		Items[INDEX_GRP_NAME]	= getComUtility().getGuidance("UG_NAME");

		String[]	Values	= new String[5];
		SJctrUserInfoDetailUtility		userInfoDetailUty	= getComUtility().getUserInfoDetailUtility();
		SJctrUserGrpInfoDetailUtility	userGrpInfoDetailUty	= getComUtility().getUserGrpInfoDetailUtility();

		Values[INDEX_USER_ID]	= userInfoDetailUty.toUserIDDisplay(userInfoDetail);
		Values[INDEX_ACCOUNT]	= userInfoDetailUty.toUserAccountDisplay(userInfoDetail);
		Values[INDEX_AUTH_SERV]	= userInfoDetailUty.toUserAuthDisplay(userInfoDetail);
		// Only local authentication carries a password of its own, shown masked through
		// toHidePasswordDisplay; every other pattern, external included, shows the guidance text
		// for key BAR instead of a value.
		if (userInfoDetail.getAuthPtn() == SJcAccountConst.INT_AUTHPTN_LOCAL) {
			Values[INDEX_PWD]	= userInfoDetailUty.toHidePasswordDisplay(userInfoDetail);
		} else {
			Values[INDEX_PWD]	= getComUtility().getGuidance("BAR");
		}
		Values[INDEX_GRP_NAME]	= userGrpInfoDetailUty.toUserGrpNameDisplay(userGrpInfoDetail);


		// Rows are emitted in index order, so the table reads user ID, account, authentication
		// server, password, then group name, each row held in one SJctrItemValueTableKey.
		for (int i = 0; i < Items.length; i++) {
			SJctrItemValueTableKey itemValue = new SJctrItemValueTableKey();
			itemValue.setItem(Items[i]);
			itemValue.setValue(Values[i]);
			retList.add(itemValue);
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return retList;
	}

	/**
	 * 表の基本フィルタを作成(基底メソッドオーバライド)
	 * @param kindClass 表データ取得の種類
	 * @return List<SJmoSearchTerm_IF> 基本フィルタ
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// There are no search terms, because the rows are built from the wizard cache in
		// getBasicDataList rather than fetched with a filter.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * 表の基本取得範囲を作成(基底メソッドオーバライド)
	 * @param kindClass 表データ取得の種類
	 * @return SJmoGetRange_IF 基本範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range object is supplied; the method returns null.
		SJmoGetRange_IF	ret = null;
		return ret;
	}

	/**
	 * 表(SJtrv変換前)の設定
	 */
	@Override
	protected void initTable() {
		// The order of registration fixes the column order on screen: item label first, value
		// second.
		addColumn(new SJctrItemColumnFromItemValueTableKey(COM_COL_ITEM));			//カラム：項目
		addColumn(new SJctrValueColumnFromItemValueTableKey(COM_COL_VALUE));		//カラム：値
	}

}
