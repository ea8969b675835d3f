/*
 * Builds the confirmation step of the add-users wizard from the SJctrAddUsersData held in the
 * cache under SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA. The constructor registers a user-group
 * table model and a selected-user table model under fixed keys. checkStartData and
 * checkContactData reject a missing, null or wrongly typed cache entry, and also reject an empty
 * user or group list. After the apply result arrives, getConfirmWithStatus cuts the cached user
 * list down to the users whose result code is non-zero. It then replaces the user table with an
 * error table that wraps it.
 */
package lanvivan.sn2.controller.wizard.account.addusers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrChangeUserGrpTableKey;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserInfoDetail;

public class SJctrAddUsersConfirmDC extends SJctrConfirmDataController{
	protected static final int DISP_ID = 17828191;
	/**
	 * Keys for the two table models; the user table key is reused in getConfirmWithStatus to swap
	 * in the error table.
	 */
	private static final String COM_TABLE_USERGRP_95C = "COM_TABLE_UG";
	private static final String COM_TABLE_SEL_USER_95C = "COM_TABLE_SEL_USER_95C";
	
	public SJctrAddUsersConfirmDC() {
		super(DISP_ID);
		
		// Registers both models at construction, so lookups by key later in the wizard find them.
		initDataModel();
	}
	
	@Override
	public boolean checkStartData(){
		String strLogSubTitle = "checkStartData";
		getLogUty().putlog(strLogSubTitle, "start");
		
		List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
				
		// checkContactData only logs and returns false; this turns that failure into an
		// SJcException.
		if (!checkContactData(dat)){	
			SJctrError err = new SJctrError(2,
					22,
					107010);
			SJcException exception = err.createException();
			throw exception;
		}
		
		// checkContactData has confirmed that element 0 exists and is an SJctrAddUsersData, so
		// this cast holds.
		SJctrAddUsersData addUsersData = (SJctrAddUsersData)dat.get(0);

		List<SJctrUserInfoDetail> userInfoDetailList = addUsersData.getUserInfoDetailList();
		List<SJctrUserGrpInfoDetail> userGrpInfoDetailList = addUsersData.getUserGrpInfoDetailList();
		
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
		
		// Only the first group is read later, but an empty or null list is still rejected here.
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
		
		getLogUty().putlog(strLogSubTitle, "end");
		// Never returns false; every failed check throws instead.
		return true;
	}
	
	private void initDataModel(){
		//add user group table
		addDataObjectModel(
				COM_TABLE_USERGRP_95C, new SJctrAddUsersUserGrpTableModel());
		//add user table
		addDataObjectModel(COM_TABLE_SEL_USER_95C, new SJctrAddUsersConfirmTableModel());
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		// The cached list is keyed by its class here, and mapkeyClassToString then turns those
		// keys into strings for the caller.
		Map<Class<?>, List<?>> map = new HashMap<Class<?>, List<?>>();
		List<?> confirmDataList = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
		
		map.put(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA, confirmDataList);
		Map<String, List<?>> result = mapkeyClassToString(map);
		
		return result;		
	}

	public boolean checkContactData(List<?> dat){
		String strLogSubTitle = "checkContactData";
		getLogUty().putlog(strLogSubTitle, "start");
		
		// Each failure logs its own reason before returning false, so callers only have to decide
		// whether to throw.
		if(dat == null || dat.isEmpty()){
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]" + "Contact Data List is Empty",
					null,40000);
			return false;			
		}
		
		// Only element 0 is checked; any later elements are ignored.
		Object obj = dat.get(0);
		
		if(obj == null){
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]" + "Contact Data ("
					+ SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA.getSimpleName() + ") " + "is Empty",
					null,40000);
			return false;	
		}
		
		if(!(obj instanceof SJctrAddUsersData)){
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]" + "Contact Data is illegal Class",
					null,40000);
			return false;			
		}
		
		getLogUty().putlog(strLogSubTitle, "end");
		return true;
	}
	
	@Override
	public void getConfirmWithStatus(List<Object> destErrorList) throws
	SJcException {
		String strLogSubTitle = "getConfirmWithStatus";
		try{
			getLogUty().putlog(strLogSubTitle, "start");
			// Takes the apply results from the first element of destErrorList; a cast or index
			// failure here falls through to the catch below.
			List<Map<String,SJctrError>> cfrmErrorList =
				(List<Map<String,SJctrError>>) destErrorList.get(0);
			
			List<SJctrError> applyErrorList = (List<SJctrError>)
			cfrmErrorList.get(0);
			
			List<?> dat = getCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA);
			// No checkContactData call guards this read, so a bad cache entry fails here and is
			// rethrown as SJcException.
			SJctrAddUsersData addUsersData = (SJctrAddUsersData)dat.get(0);
			List<SJctrUserInfoDetail> userInfoDetailList = 
				addUsersData.getUserInfoDetailList();//ユーザ情報
			SJctrUserGrpInfoDetail userGrpInfoDetail = 
				addUsersData.getUserGrpInfoDetailList().get(0);//ユーザグループ情報
			List<SJctrUserInfoDetail> err_userInfoList = new ArrayList<SJctrUserInfoDetail>();
			List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>();
			// Users and results are paired by index, so applyErrorList needs at least as many
			// entries as there are users. For example, users [A,B,C] with codes [0,5,0] keep only
			// B in err_userInfoList, plus one error row keyed by B and the first group.
			for(int i=0; i<userInfoDetailList.size(); i++){
				if(applyErrorList.get(i).getError() != 0){
					SJctrUserInfoDetail userInfoDetail = userInfoDetailList.get(i);
					err_userInfoList.add(userInfoDetail);
					
					SJctrChangeUserGrpTableKey tableKey = new SJctrChangeUserGrpTableKey();
					tableKey.setUserInfoDetail(userInfoDetail);
					tableKey.setUserGrpInfoDetail(userGrpInfoDetail);
					
					SJctrError err = new SJctrError(applyErrorList.get(i).getFunc(),
							applyErrorList.get(i).getModule(),
							applyErrorList.get(i).getError());
					
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(tableKey, err);
					errList.add(errColumn);
				}
			}
			// The cached data object gets its user list replaced by the failing users only, and it
			// is put back under the same cache key.
			addUsersData.setUserInfoDetailList(err_userInfoList);
			List<Object> list = new ArrayList<Object>();
			list.add(addUsersData);
			getProxy().putCache(SJctrAccountDataMacro.WIZARD_ADDUSERS_DATA, list);
			
			//ユーザにエラー番号をセット
			SJctrAddUsersConfirmTableModel table = 
					(SJctrAddUsersConfirmTableModel)getDataObjectModel(COM_TABLE_SEL_USER_95C);
			// Rebuilds the user table from the cache just written, so it now lists only the
			// failing users.
			table.makeDataModel();
			
			SJctrErrorTableModel errTable = new SJctrErrorTableModel();
			
			// Overwrites the user table registration under the same key, so later lookups of
			// COM_TABLE_SEL_USER_95C get the error table.
			addDataObjectModel(COM_TABLE_SEL_USER_95C, errTable);
			// The error table wraps the rebuilt user table and matches each errList entry to a row
			// through the given comparator.
			errTable.initialize(table, errList, new SJctrErrorColumnDataComparator());
			
			getLogUty().putlog(strLogSubTitle, "end");
		}
		catch(Exception e){
			getLogUty().putlog(strLogSubTitle,
					"[Logic Error]" + "getConfirmWithStatus is failed",
					e,40000);
			throw new SJcException();
		}
	}
}
