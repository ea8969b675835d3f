/*
 * Builds a one-row summary table for the confirm step of the user-group wizard. getBasicDataList
 * reads four contact-data caches in turn (group name, roles, resource groups, users) and checks
 * each through the confirm data controller. It folds the parts it needs into a single
 * SJctrUserGrpInfoDetail, and the five columns registered in initTable all render that one object.
 * The first three caches are required, and any rejected one aborts with error 107010; the users
 * cache may be absent. No filter or range is applied.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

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
import lanvivan.sn2.controller.wizard.account.addresourcegroups.SJctrAddResourceGrpsData;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.addusers.SJctrAddUsersData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrCreateUserGrpConfirmUserGrpTableModel extends SJctrTableDataModel{

	//COLUMN定義
	public static final String COM_COL_USER_GRP_NAME	=  "COM_COL_USER_GRP_NAME";
	/**
	 * Column keys; initTable passes each one to exactly one column.
	 */
	public static final String COM_COL_ROLE_NUM			=  "COM_COL_ROLE_NUM";
	public static final String COM_COL_RSG_NUM			=  "COM_COL_RSG_NUM";
	public static final String COM_COL_USER_NUM			=  "COM_COL_USER_NUM";
	public static final String COM_COL_ALL_RSG			=  "COM_COL_ALL_RSG";


	/*
	 * WIZARD_CREATEUSERGRP_NAME_DATA,WIZARD_ADDROLES_DATA
	 * WIZARD_ADDRESOURCEGRPS_DATA,WIZARD_ADDUSERS_DATAの基本データを取得する
	 *
	 * [説明]
	 * 基本データを取得する。
	 * 基本データ：SJctrUserGrpInfoDetailのリスト
	 *
	 * [引数]　cls
	 *
	 * [戻り値]　SJctrUserGrpInfoDetailのリスト
	 *
	 */
	public List<?> getBasicDataList(Class<?> cls){
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle,"start");
		// This single summary object is filled step by step below and is returned as the only row.
		SJctrUserGrpInfoDetail userGrpInfoDetail = new SJctrUserGrpInfoDetail();

		//----------------------------------------------
		//WIZARD_CREATEUSERGRP_NAME_DATAのデータ取得
		//----------------------------------------------
		SJctrCreateUserGrpConfirmDC dc = (SJctrCreateUserGrpConfirmDC)getDataController();
		List<?> dat = (List<?>)dc.getCache( SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA);
		if(!dc.checkContactData(dat,SJctrAccountDataMacro.WIZARD_CREATEUSERGRP_NAME_DATA)) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータ(SJctrCreateUserGrpData)が不正です
			//-----------------------------------------------
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// Only the group name is copied from the name step's detail object; none of its other
		// fields are carried over.
		SJctrCreateUserGrpData data = (SJctrCreateUserGrpData)dat.get(0);
		userGrpInfoDetail.setGroupName(data.getUserGrpInfoDetail().getGroupName());
		
		//----------------------------------------------
		//WIZARD_ADDROLES_DATAのデータ取得
		//----------------------------------------------
		List<?> dat1 = (List<?>)dc.getCache( SJctrAccountDataMacro.WIZARD_ADDROLES_DATA );
		if(!dc.checkContactData(dat1, SJctrAccountDataMacro.WIZARD_ADDROLES_DATA)) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータ(SJctrAddRolesData)が不正です
			//-----------------------------------------------
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrAddRolesData data1 = (SJctrAddRolesData)dat1.get(0);
		// The role names are flattened into an array in list order; for example, roles A, B and C
		// give {"A","B","C"}.
		String roleNames[] = new String[data1.getRoleInfoDetailList().size()];
		for(int i=0 ; i < data1.getRoleInfoDetailList().size();i++){
			roleNames[i] = data1.getRoleInfoDetailList().get(i).getRoleName();
		}
		userGrpInfoDetail.setRoleName(roleNames);
		// The all-resource-groups flag comes from the roles data, not the resource group data, so
		// it is set here in the roles step.
		userGrpInfoDetail.setAllRsrcGroup(data1.getAllResourceGrp());

		//----------------------------------------------
		//WIZARD_ADDRESOURCEGRPS_DATAのデータ取得
		//----------------------------------------------
		List<?> dat2 = (List<?>)dc.getCache( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA );
		if(!dc.checkContactData(dat2, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_DATA)) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータ(SJctrAddResourceGrpsData)が不正です
			//-----------------------------------------------
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		SJctrAddResourceGrpsData data2 = (SJctrAddResourceGrpsData)dat2.get(0);
		// Only the number of resource group entries is kept, not the entries themselves; an empty
		// list gives 0.
		userGrpInfoDetail.setRSGNumforDisp(data2.getRsgUserInfoList().size());

		//----------------------------------------------
		//WIZARD_ADDUSERS_DATAのデータ取得
		//----------------------------------------------
		List<?> dat3 = (List<?>)dc.getCache( SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA );
		// A null users cache is treated as no users and gives a count of 0 instead of an error,
		// unlike the three caches above.
		if(dat3 == null){
			userGrpInfoDetail.setUserNum(0);
		}
		else{
			if(!dc.checkContactData(dat3, SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA)) {
				//-----------------------------------------------
				//[Logic Error]コンタクトデータ(SJctrAddUsersData)が不正です
				//-----------------------------------------------
				SJctrError err = new SJctrError(2,22,107010);
				SJcException exception = err.createException();
				throw exception;
			}
			SJctrAddUsersData data3 = (SJctrAddUsersData)dat3.get(0);
			// The user count is the size of the user list held in the first element of that cache.
			userGrpInfoDetail.setUserNum(data3.getUserInfoDetailList().size());
		}

		List<SJctrUserGrpInfoDetail> tableKeyList = new ArrayList<SJctrUserGrpInfoDetail>();
		// Exactly one row is returned, so when no error is thrown the table shows a single summary
		// line.
		tableKeyList.add(userGrpInfoDetail);
		getLogUty().putlog(strLogSubTitle,"end");
		return tableKeyList;
	}

	/*
	 *抽象メソッドのオーバーライド
	 *空のフィルタリストを返す
	 * 
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> cls) {
		// An empty, non-null list means no search terms for this table.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	/*
	 *抽象メソッドのオーバーライド
	 *範囲指定なし(null)を返す
	 * 
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> cls) {
		// Null means no range is requested for this table.
		SJmoGetRange_IF ret = null;
		return ret;
	}

	
	/*
	 * 表設定情報設定
	 */
	@Override
	protected void initTable() {
		// Five columns are registered in this order, and all of them render the single
		// SJctrUserGrpInfoDetail row built above.
		addColumn( new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME) );
		addColumn( new SJctrRoleNumColumnFromUserGrpInfoDetail(COM_COL_ROLE_NUM) );
		addColumn( new SJctrRscGrpNumColumnFromUserGrpInfoDetail(COM_COL_RSG_NUM) );
		addColumn( new SJctrUserNumColumnFromUserGrpInfoDetail(COM_COL_USER_NUM) );
		addColumn( new SJctrALLRSGColumnFromUserGrpInfoDetail(COM_COL_ALL_RSG) );
	}
}
