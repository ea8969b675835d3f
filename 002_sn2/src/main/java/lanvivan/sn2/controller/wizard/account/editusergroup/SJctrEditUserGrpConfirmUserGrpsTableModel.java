/*
 * Builds the single row shown in the edit confirmation table. getBasicDataList merges the new
 * group name from the cached name data with the counts of the first selected group. initTable
 * declares the five columns that read from that row. Rows come from the wizard cache through the
 * owning SJctrEditUserGrpConfirmDC, so the filter and range hooks return an empty list and null.
 */
package lanvivan.sn2.controller.wizard.account.editusergroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrALLRSGColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrRoleNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrRscGrpNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.controller.wizard.account.createusergroup.SJctrCreateUserGrpData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * ユーザグループ名テーブルモデル。
 * <pre>
 *  ユーザグループ編集テーブル用。
 * </pre>
 *
 */
public class SJctrEditUserGrpConfirmUserGrpsTableModel extends SJctrTableDataModel {

	/** カラムID */
	public static final String COM_COL_USER_GRP_NAME        = "COM_COL_USER_GRP_NAME";
	public static final String COM_COL_ROLE_NUM             = "COM_COL_ROLE_NUM";
	public static final String COM_COL_RSG_NUM              = "COM_COL_RSG_NUM";
	public static final String COM_COL_USER_NUM             = "COM_COL_USER_NUM";
	public static final String COM_COL_ALL_RSG              = "COM_COL_ALL_RSG";
	
	/**
	 * コンストラクタ。
	 */
	public SJctrEditUserGrpConfirmUserGrpsTableModel() {
		super();
	}

	/**
	 * 一覧を取得するクラスのインスタンスを作成して返します。
	 * @param cls 取得するインスタンスのクラス名
	 * @return インスタンス
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");
		// The owning data controller must be an SJctrEditUserGrpConfirmDC, since its cache and
		// checkContactData are used directly; the cls argument does not affect the result.
		SJctrEditUserGrpConfirmDC dc = (SJctrEditUserGrpConfirmDC) getDataController();		

		List<?> dat = null;
		dat = dc.getCache(SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
		// Every failed check in this method throws the generic error 2/22/107010, so no list is
		// returned on any failure.
		if( ! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA) ) {

			// 汎用エラー
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrCreateUserGrpData createUserGroupData = (SJctrCreateUserGrpData) dat.get(0);
		SJctrUserGrpInfoDetail paramUserGrpInfoDetail = createUserGroupData.getUserGrpInfoDetail();

		// DataクラスからデータListを取得する
		if (paramUserGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail) is Empty",null,40000);
			
			// 主機能障害発生
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// The edited name comes from the name data cached when the edit step ended, not from the
		// selected group.
		String groupName = paramUserGrpInfoDetail.getGroupName();

		dat = dc.getCache(SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA);
		if( ! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_EDITUSERGRP_SELECT_DATA) ) {

			// 汎用エラー
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrUserGrpsSelectData userGrpsSelectData = (SJctrUserGrpsSelectData) dat.get(0);
	
		// Only the first selected group is used. The selection list must be non-empty, since
		// get(0) on an empty list throws IndexOutOfBoundsException.
		SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpsSelectData.getUserGrpInfoDetailList().get(0);

		// Dataクラスからデータを取得する
		if (userGrpInfoDetail == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (UserGrp Info Detail) is Empty",null,40000);

			// 汎用エラー
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}
		
		// The row is a new detail built from the selected group, with the RSG and user counts
		// copied explicitly and the group name replaced by the edited one. For example, selecting
		// group "A" and entering "B" shows "B" with the counts of "A".
		SJctrUserGrpInfoDetail tableKey = new SJctrUserGrpInfoDetail(userGrpInfoDetail);
		tableKey.setRSGNumforDisp(userGrpInfoDetail.getRSGNumforDisp());
		tableKey.setUserNum(userGrpInfoDetail.getUserNum());
		tableKey.setGroupName(groupName);

		// dataをリストに格納する。
		List<SJctrUserGrpInfoDetail> tableKeyList = new ArrayList<SJctrUserGrpInfoDetail>();
		tableKeyList.add(tableKey);
		getLogUty().putlog(strLogSubTitle, "end");

		return tableKeyList;
	}

	/**
	 * フィルタ条件をセットする
	 * @param kindClass 取得するインスタンスのクラス
	 * @return フィルタ条件リスト
	 */

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		// An empty filter list is returned because the row is not fetched by search.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * 取得範囲の指定をする。
	 * @param kindClass 取得するインスタンスのクラス
	 * @return 取得範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
		// No range is given, so null is returned as the range.
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * テーブルの初期化を行う。
	 */
	@Override
	protected void initTable() {
		// Columns are registered in this order, each keyed by one of the COM_COL_ IDs above.
		addColumn(new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME));
		addColumn(new SJctrRoleNumColumnFromUserGrpInfoDetail(COM_COL_ROLE_NUM));
		addColumn(new SJctrRscGrpNumColumnFromUserGrpInfoDetail(COM_COL_RSG_NUM));
		addColumn(new SJctrUserNumColumnFromUserGrpInfoDetail(COM_COL_USER_NUM));
		addColumn(new SJctrALLRSGColumnFromUserGrpInfoDetail(COM_COL_ALL_RSG));
	}
}
