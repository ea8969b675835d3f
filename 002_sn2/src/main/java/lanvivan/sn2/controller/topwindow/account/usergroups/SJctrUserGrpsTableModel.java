/*
 * Builds the rows of the user-group table. makeModelDirect registers a single request for all
 * resource groups, with no range and an empty filter list. getBasicDataList reads that request's
 * result from the base class's data map, fetches the user-group names and their detail records,
 * and stores in each record the resource-group count to display. initTable defines six columns,
 * the primary column and the ascending-or-descending sort on the group name. A lookup that fails
 * with an SJcException is logged, and the method returns an empty row list rather than throwing.
 */
package lanvivan.sn2.controller.topwindow.account.usergroups;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.com.utility.account.exception.SJcCommunicationErrorException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrUserGrpLinkAction;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserGrpTypeColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.SJctrUserNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrALLRSGColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrRoleNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.column.account.SJctrRscGrpNumColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountInfoUty;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 *@brief ユーザグループ画面のテーブル制御クラス
 *（SJctrUserGrpsTableModel.java）
 * 
 */
public class SJctrUserGrpsTableModel extends SJctrTableDataModel {

	/** 列名：「ユーザグループ名」*/
	public static final String COM_COL_USER_GRP_NAME = "COM_COL_USER_GRP_NAME";
	/** 列名：「用途」*/
	public static final String COM_COL_USER_GRP_TYPE = "COM_COL_USER_GRP_TYPE";
	/** 列名：「ユーザ人数」*/
	public static final String COM_COL_USER_NUM = "COM_COL_USER_NUM";
	/** 列名：「役割人数」*/
	public static final String COM_COL_ROLE_NUM = "COM_COL_ROLE_NUM";
	/** 列名：「リソースグループ」*/
	public static final String COM_COL_RSG_NUM = "COM_COL_RSG_NUM";
	/** 列名：「全リソースグループ」*/
	public static final String COM_COL_ALL_RSG = "COM_COL_ALL_RSG";
	
	
	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelFilter(java.lang.Class)
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends SJmoGetKind_IF> kindClass ){
		// A fresh empty list is returned for every kind class, so no search term narrows any
		// request built from this model.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	

	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#createModelRange(java.lang.Class)
	 */
	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends SJmoGetKind_IF> kindClass ){
		// No range is given for any kind; makeModelDirect likewise passes a null range to
		// SJmoGetDirect.
		return null;
	}
	
	
	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#makeModelDirect()
	 */
	@Override
	protected void makeModelDirect() {

		// Only one request is made: it fetches every resource group so that getBasicDataList can
		// count them. Its result is later looked up in getBasicDataMap under
		// SJmoGetRSGgetAllRsgs.class.
		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		// Appending to the inherited directList is how the request reaches the base class, wrapped
		// in the form that list holds.
		directList.add(new SJctrGetDirectWrapper(direct));
	}

	
	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#getBasicDataList(java.lang.Class)
	 */
	@Override
	public List<?> getBasicDataList( Class<?> cls ){

		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog( strLogSubTitle, "start");
		
		// Each early return hands back this list while it is still empty, so callers get an empty
		// table rather than null.
		List<SJctrUserGrpInfoDetail> ret = new ArrayList<SJctrUserGrpInfoDetail>();
		
		// RSG数の取得
		@SuppressWarnings("unchecked")
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getBasicDataMap().get(SJmoGetRSGgetAllRsgs.class);
		if(null == allRsgsList){
			logUty.putlog(strLogSubTitle , "Information of SJmoRSGgetAllRsgs is null.");
			return ret;
		}
		
		// The null and empty checks log and return an empty list. Otherwise execution carries on
		// to the get(0) call below.
		if(0 == allRsgsList.size()){
			logUty.putlog(strLogSubTitle , "Size of SJmoRSGgetAllRsgs data list is zero.");
			return ret;
		}

		// Only the first entry is read; the size of its resource-group list is taken as the total
		// count.
		SJmoRSGgetAllRsgs allRsgs = allRsgsList.get(0);
		if(null == allRsgs){
			logUty.putlog(strLogSubTitle , "Information of SJmoRSGgetRsg is null.");
		}
		// rsgCount is the total number of resource groups, for example 12 when the first entry
		// lists 12 groups; it is shown for groups flagged as covering all resource groups.
		int rsgCount =  allRsgs.getRsgs().size();
		
		
		// ユーザグループ一覧の取得
		String[] userGrpNames = null;
		// SJcCommunicationErrorException is caught first and logged at level 40000, and any other
		// SJcException at level 30000. Either way userGrpNames stays null and no rows are added.
		try {
			userGrpNames = SJcUserGroupInfoUty.getUserGroupList();
		} catch (SJcCommunicationErrorException e) {
			getLogUty().putlog( strLogSubTitle, "[Communication Error]getUserInfo() is failed(" + e.getClass().getSimpleName() + ")", null , 40000 );
		} catch (SJcException e) {
			getLogUty().putlog( strLogSubTitle, "[Logic Error]getUserGroupList() is failed (" + e.getClass().getSimpleName() + ")", null , 30000 );
		}
		
		if(null != userGrpNames) {
			Map<String,SJctrUserGrpInfoDetail> userGrpInfoDetailMap = null;
			try{
				// The details for all names are fetched in one call and returned as a map keyed by
				// group name. A failure leaves the map null, so the table stays empty.
				userGrpInfoDetailMap = SJctrAccountInfoUty.getUserGrpInfoDetailList(userGrpNames);
			} catch (SJcCommunicationErrorException e) {
				getLogUty().putlog( strLogSubTitle, "[Communication Error]getUserInfo() is failed(" + e.getClass().getSimpleName() + ")", null , 40000 );
			} catch (SJcException e) {
				getLogUty().putlog( strLogSubTitle, "[Logic Error]getUserGrpInfoDetailList() is failed (" + e.getClass().getSimpleName() + ")", null , 30000 );
			}

			if(null != userGrpInfoDetailMap) {
		        // Rows are added in the order of userGrpNames, not the map's order; the sort set
		        // in initTable decides the displayed order.
		        for (String userGrpName : userGrpNames) {
		        	SJctrUserGrpInfoDetail userGrpInfoDetail = userGrpInfoDetailMap.get(userGrpName);
		        	// [RSG_Count]
		        	if(userGrpInfoDetail.getAllRsrcGroup()){
		        		userGrpInfoDetail.setRSGNumforDisp(rsgCount);
		        	}else{
		        		userGrpInfoDetail.setRSGNumforDisp(userGrpInfoDetail.getRSGNum());
		        	}
					// The detail object taken from the map becomes the row itself and is modified
					// in place.
					ret.add(userGrpInfoDetail);
	        	}
		    } 
		}
	    	
		getLogUty().putlog( strLogSubTitle, "end");
	
		return ret;
	
	}

	
	/**
	 * @see lanvivan.sn2.controller.com.model.SJctrTableDataModel#initTable()
	 */
	@Override
	protected void initTable() {

		// The name column is the only one given a cell object, a selection mode and a link action.
		SJctrUserGrpNameColumnFromUserGrpInfoDetail userGrpName = new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME);
		SJctrUserGrpNameColumnCellObject cellObj = new SJctrUserGrpNameColumnCellObject();
		SJctrUserGrpLinkAction linkAction = new SJctrUserGrpLinkAction();
		userGrpName.setCellObj(cellObj);
		userGrpName.setItemInfo(3);	// 複数選択可能（ドラッグが出来ない）
		userGrpName.setLinkAction(linkAction);
		
		// Columns are added in this order, which puts the role count before the user count, unlike
		// the order of the constants.
		addColumn(userGrpName);																	// ユーザグループ名
		addColumn(new SJctrUserGrpTypeColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_TYPE));		// 用途
		addColumn(new SJctrRoleNumColumnFromUserGrpInfoDetail(COM_COL_ROLE_NUM));				// 役割人数
		addColumn(new SJctrRscGrpNumColumnFromUserGrpInfoDetail(COM_COL_RSG_NUM));				// リソースグループ
		addColumn(new SJctrUserNumColumnFromUserGrpInfoDetail(COM_COL_USER_NUM));				// ユーザ人数
		addColumn(new SJctrALLRSGColumnFromUserGrpInfoDetail(COM_COL_ALL_RSG));					// 全リソースグループ
		
		// 代表カラムの設定
		setPrimaryColumn(COM_COL_USER_GRP_NAME);
		
		// 代表クラスの設定
		setPrimaryClass(SJctrAccountDataMacro.CLASS_USER_GRP_INFO_DETAIL);
		
		// テーブルのキーソート
		setSortColumn(COM_COL_USER_GRP_NAME, false);
	}
}
