/*
 * Supplies the rows of the available-roles table from role details cached by the add-roles data
 * controller. getBasicDataList takes the first cached entry under CLASS_ROLE_INFO_DETAIL, which is
 * itself a list. It checks that each element is a non-null SJctrRoleInfoDetail and copies the
 * elements into the returned list, and any bad element aborts the call with an exception. The
 * table has a single role column, which is also its primary column and its sort column.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrRoleColumnFromRoleInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrRoleInfoDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * 選択可能なロールテーブルを作成するためのデータモデル
 */
public class SJctrAddRolesAvailableTableModel extends SJctrTableDataModel{

	/** ＜テーブルカラム＞ロール */
	public static final String COM_COL_ROLE = "COM_COL_ROLE";

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<?> getBasicDataList(Class<?> dsId) {
		String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		List<SJctrRoleInfoDetail> retList = new ArrayList<SJctrRoleInfoDetail>();

		// The owning data controller must be an SJctrAddRolesDC, or this cast throws
		// ClassCastException.
		SJctrAddRolesDC dc = (SJctrAddRolesDC)this.getDataController();
		List<?> dat;
		// The cache entry is a list whose first element is the role list itself, hence the second
		// cast.
		dat = (List<?>)dc.getCache(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL).get(0);
		
		if (dat == null){
			getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty.", null, 40000 );
			SJctrError err = new SJctrError(2, 22, 107010);
			SJcException exception = err.createException();
			throw exception;
		}

		// One null or wrongly typed element rejects the whole list rather than being skipped.
		for (Object obj : dat){
			if (obj == null){
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is Empty.", null, 40000 );
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}
			
			if(!(obj instanceof SJctrRoleInfoDetail)){
				getLogUty().putlog(strLogSubTitle, "[Logic Error]Contact Data is illegal Class.", null, 40000 );
				SJctrError err = new SJctrError(2, 22, 107010);
				SJcException exception = err.createException();
				throw exception;
			}
			SJctrRoleInfoDetail roleInfoDetail = (SJctrRoleInfoDetail)obj;
			retList.add(roleInfoDetail);
		}
		getLogUty().putlog(strLogSubTitle, "end");
		return retList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// No search terms are given here, and the range below is null.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void initTable() {
		addColumn(new SJctrRoleColumnFromRoleInfoDetail(COM_COL_ROLE));
		setPrimaryColumn(COM_COL_ROLE);
		setPrimaryClass(SJctrAccountDataMacro.CLASS_ROLE_INFO_DETAIL);
		setSortColumn(COM_COL_ROLE, false);
	}
}
