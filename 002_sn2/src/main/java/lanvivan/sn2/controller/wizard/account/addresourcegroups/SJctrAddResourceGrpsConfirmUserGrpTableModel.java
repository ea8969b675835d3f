package lanvivan.sn2.controller.wizard.account.addresourcegroups;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.column.SJctrUserGrpNameColumnFromUserGrpInfoDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.account.com.SJctrAccountDataMacro;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * The data model representing table that confirmation screen for resource groups assignment process.
 * <br>[Inherit information]
 * <dd>SJctrTableDataModel
 */
public class SJctrAddResourceGrpsConfirmUserGrpTableModel extends SJctrTableDataModel{
	
	//ID for {@link SJctrUserGrpNameColumnFromUserGrpInfoDetail}
	public static final String COM_COL_USER_GRP_NAME = "COM_COL_USER_GRP_NAME";
	
	/**
	 * Generate a List containing a single element.<br>
	 * Generate user group data (assign target) from Cache data that is data of select usergrps data .<br>
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		final String strLogSubTitle = "getBasicDataList";
		getLogUty().putlog(strLogSubTitle, "start");

		SJctrAddResourceGrpsConfirmDC dc = (SJctrAddResourceGrpsConfirmDC)getDataController();
		
		/* Get select usergrps data from cache*/
		List<?> dat = dc.getCache( SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA );
		
		/* check usergrps data */
		if( ! dc.checkContactData(dat, SJctrAccountDataMacro.WIZARD_ADDRESOURCEGRPS_SELECT_DATA) ){
			SJctrError err = new SJctrError(2, 22, 107010);
			throw err.createException();
		}
	
		/* set usergrps data */
		SJctrUserGrpsSelectData createUserGroupData = (SJctrUserGrpsSelectData)dat.get(0);
		// Only the first user group is shown; an empty detail list throws
		// IndexOutOfBoundsException here.
		SJctrUserGrpInfoDetail userGrpInfoDetail = (SJctrUserGrpInfoDetail)createUserGroupData.getUserGrpInfoDetailList().get(0);
		ArrayList<SJctrUserGrpInfoDetail> tableKeyList = new ArrayList<SJctrUserGrpInfoDetail>();
		tableKeyList.add(userGrpInfoDetail);

		getLogUty().putlog(strLogSubTitle, "end");
		
		return tableKeyList;
	}
	
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No filter terms: the single row comes from the cache.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		return retList;
	}
	
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetRange_IF ret = null;
		return ret;
	}
	
	@Override
	protected void initTable() {
		// Only the name column is shown and no primary column is set.
		addColumn( new SJctrUserGrpNameColumnFromUserGrpInfoDetail(COM_COL_USER_GRP_NAME) );
	}

}
