/*
 * Supplies the rows and the single column of a confirmation table that lists the roles chosen
 * earlier in the user-group creation wizard. getBasicDataList takes the roles contact data from
 * the confirm data controller's cache, checks it, and returns its role details as the row keys.
 * initTable declares one role column, which renders those rows. The filter and range hooks return
 * an empty list and null, so no search terms or range narrow the rows.
 */
package lanvivan.sn2.controller.wizard.account.createusergroup;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrRoleColumnFromRoleInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.addroles.SJctrAddRolesData;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

public class SJctrCreateUserGrpConfirmRolesTableModel extends SJctrTableDataModel{

	//COLUMN定義
	public static final String COM_COL_ROLE				=  "COM_COL_ROLE";

	/*
	 * WIZARD_ADDROLES_DATAの基本データを取得する
	 *
	 * [説明]
	 * 基本データを取得する。
	 * 基本データ：SJctrRoleInfoDetailのリスト
	 *
	 * [引数]　cls
	 *
	 * [戻り値]　SJctrRoleInfoDetailのリスト
	 *
	 */
	public List<?> getBasicDataList(Class<?> cls){
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle,"start");
		SJctrCreateUserGrpConfirmDC dc = (SJctrCreateUserGrpConfirmDC)getDataController();
		// The cache holds a list whose first element should be the SJctrAddRolesData stored by the
		// roles step; when the check below rejects it, error 107010 is thrown.
		List<?> dat = (List<?>)dc.getCache( SJctrAccountDataMacro.WIZARD_ADDROLES_DATA );
		if (!dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDROLES_DATA)) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータ(SJctrAddRolesData)が不正です
			//-----------------------------------------------
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		
		//----------------------------------------------
		//ロール表データ一覧作成
		//----------------------------------------------
		SJctrAddRolesData addRolesData = (SJctrAddRolesData)dat.get(0);
		//RoleInfoDetail情報をTableKeyListに格納
		List<SJctrRoleInfoDetail> roleInfoDetailList = addRolesData.getRoleInfoDetailList();
		// A valid contact object whose role list is null or empty is also a logic error, so the
		// table never shows zero rows; this case is logged before the throw.
		if (roleInfoDetailList == null || roleInfoDetailList.isEmpty()) {
			//-----------------------------------------------
			//[Logic Error]コンタクトデータが不正です
			//-----------------------------------------------
			getLogUty().putlog(strLogSubTitle,"[Logic Error]Contact Data (Role Info Detail List) is Empty",null,40000);
			SJctrError err = new SJctrError(2,22,107010);
			SJcException exception = err.createException();
			throw exception;
		}
		// The rows go into a new list, so the table has its own list object, but its elements are
		// the same role detail instances held by the contact data.
		List<SJctrRoleInfoDetail> tableKeyList = new ArrayList<SJctrRoleInfoDetail>();
		for (SJctrRoleInfoDetail roleInfoDetail :roleInfoDetailList){
			tableKeyList.add(roleInfoDetail);
		}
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
		SJmoGetRange_IF ret = null;
		return ret;
	}

	
	/*
	 * 表設定情報設定
	 */
	@Override
	protected void initTable() {
		// Only one column is registered, keyed by COM_COL_ROLE; it renders the SJctrRoleInfoDetail
		// objects that getBasicDataList returns.
		addColumn( new SJctrRoleColumnFromRoleInfoDetail(COM_COL_ROLE) );
	}
}
