/*
 * Supplies the confirm screen's table of roles to be added. It reads the SJctrAddRolesExData held
 * first in the WIZARD_ADDROLES_DATA cache and returns a copy of its assigned role list. The single
 * role column comes from SJctrAddRolesConfirmRolesTableModel.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;

/**
 * 追加されるロールテーブルを作成するためのデータモデル
 */
public class SJctrAddRolesConfirmAssignedRolesTableModel extends SJctrAddRolesConfirmRolesTableModel{

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<?> getBasicDataList(Class<?> dsId) {

		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		SJctrAddRolesConfirmDC dc = (SJctrAddRolesConfirmDC)this.getDataController();
		List<?> dat = dc.getCache(SJctrAccountDataMacro.WIZARD_ADDROLES_DATA);
		// checkContactData requires the first element to be exactly SJctrAddRolesExData, which is
		// what makes the cast below succeed.
		if (!dc.checkContactData(dat,  SJctrAccountDataMacro.WIZARD_ADDROLESEX_DATA)) {
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		SJctrAddRolesExData addRolesData = (SJctrAddRolesExData) dat.get(0);
		List<SJctrRoleInfoDetail> roleInfoDetailList = addRolesData.getAssignedRoleInfoDetailList();
		
		// A null list is an error, but an empty one just yields an empty table.
		if (roleInfoDetailList == null) {
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data (Role Info Detail List) is Null", null, 40000 );
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		
		// Rows go into a fresh list, so changes to the returned list don't touch the list held in
		// the cached data.
		ArrayList<SJctrRoleInfoDetail> tableKeyList = new ArrayList<SJctrRoleInfoDetail>();
		for (SJctrRoleInfoDetail roleInfoDetail : roleInfoDetailList) {
			tableKeyList.add(roleInfoDetail);
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return tableKeyList;
	}
}
