/*
 * Data controller for the deletion confirmation screen. The constructor registers a non-paged
 * resource group table under KEY_TABLE_DELETE_RSGS. checkStartData requires a cached
 * SJctrDeleteRsgsConfirmData, which the sub-wizard stores. checkConstructData fills the table with
 * the groups to delete, and getConfirmData exposes the cached list. After an apply,
 * getConfirmWithStatus rebuilds the table and puts an error table under the same key, pairing each
 * reported error with its group row.
 */
package lanvivan.sn2.controller.wizard.account.rsg.deletersgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorTableModel;
import lanvivan.sn2.controller.com.comparator.SJctrErrorColumnDataComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgInfo;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgOperationError;
import lanvivan.sn2.controller.wizard.account.rsg.com.SJctrRsgsTableModel;

public class SJctrDeleteRsgsConfirmDC extends SJctrConfirmDataController {
	private static final int DISP_ID = 16822390;
	private static final String KEY_TABLE_DELETE_RSGS = "COM_TABLE_DELETE_RSGS";

	public SJctrDeleteRsgsConfirmDC() throws SJcException {
		super(DISP_ID);
		// The table must be registered here, because every later method fetches it by
		// KEY_TABLE_DELETE_RSGS.
		initDataModel();
	}

	protected void initDataModel(){
		SJctrRsgsTableModel confirmTable = new SJctrRsgsTableModel();
		confirmTable.setPaging(false);
		addDataObjectModel(KEY_TABLE_DELETE_RSGS, confirmTable);
	}

	@Override
	public boolean checkStartData() {
		boolean ret = true;
		SJctrDeleteRsgsConfirmData confirmData = null;
		
		List<?> confirmDataList = getCache(SJctrDeleteRsgsConfirmData.class);
		// A null list, an empty list, and a null first element all raise the same error, 107005.
		// Only element 0 is ever used.
		if(confirmDataList == null){
			logUty.putlog("checkStartData", "Confirmation data list is null.");
			SJctrError err = new SJctrError(207,
					22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}
		
		if(confirmDataList.size() == 0){
			logUty.putlog("checkStartData", "Size of confirmation data list is zero.");
			SJctrError err = new SJctrError(207,
					22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		confirmData = (SJctrDeleteRsgsConfirmData)confirmDataList.get(0);
		if(null == confirmData){
			logUty.putlog("checkStartData", "Confirmation data is null.");
			SJctrError err = new SJctrError(207,
					22, 107005);
			SJcException exp = err.createException();
			throw exp;
		}

		return ret;
	}

	@Override
	public boolean checkConstructData() {
		
		SJctrTableDataModel confirmTable = (SJctrTableDataModel)getDataObjectModel(KEY_TABLE_DELETE_RSGS);
		// The key may instead hold the SJctrErrorTableModel stored by getConfirmWithStatus. In
		// that case this check stops the cast and the refill.
		if(confirmTable instanceof SJctrRsgsTableModel){
			// This reads element 0 without checks, so it depends on checkStartData having passed.
			SJctrDeleteRsgsConfirmData confirmData = (SJctrDeleteRsgsConfirmData)getProxy().getCache(SJctrDeleteRsgsConfirmData.class).get(0);
			((SJctrRsgsTableModel)confirmTable).setBasicDataList(confirmData.getDeleteRsgsInfo());
		}
		
		return true;
	}

	@Override
	public Map<String, List<?>> getConfirmData() {
		Map<String, List<?>> retMap = new HashMap<String, List<?>>();
		List<?> confirmDataList = getCache(SJctrDeleteRsgsConfirmData.class);
		// Keyed by the fully qualified class name of the confirm data.
		retMap.put(SJctrDeleteRsgsConfirmData.class.getName(), confirmDataList);
		return retMap;
	}

	@Override
	public void getConfirmWithStatus(List<Object> result) throws SJcException {
		SJctrDeleteRsgsConfirmData confirmData = (SJctrDeleteRsgsConfirmData)getProxy().getCache(SJctrDeleteRsgsConfirmData.class).get(0);
		SJctrRsgsTableModel confirmTable = (SJctrRsgsTableModel)getDataObjectModel(KEY_TABLE_DELETE_RSGS);
		confirmTable.setBasicDataList(confirmData.getDeleteRsgsInfo());
		confirmTable.makeDataModel();

		@SuppressWarnings("unchecked")
		List<List<SJctrRsgOperationError>> tempList = (List<List<SJctrRsgOperationError>>) result.get(0);
		List<SJctrRsgOperationError> errorList = tempList.get(0);
		List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(errorList.size());

		List<?> rowDataList = confirmData.getDeleteRsgsInfo();
		// Each error is matched to a selected group by resource group ID. An error whose ID
		// matches no selection is dropped, and the break keeps one row per error. For example,
		// errors for IDs 4 and 9 against selections 4 and 7 give one row, for 4.
		for(SJctrRsgOperationError error : errorList){
			for(SJctrRsgInfo rsgInfo : (List<SJctrRsgInfo>)rowDataList){
				if(rsgInfo.getRsgInfo().getRsgInfo().getRsgId() == error.getRsgId()){
					SJctrErrorColumnData errColumn
						= new SJctrErrorColumnData(rsgInfo, error);
					errColumnList.add(errColumn);
					break;
				}
			}
		}

		SJctrErrorTableModel errTable = new SJctrErrorTableModel();
		// This replaces the plain table under the same key, so later lookups get the error table.
		// The error table is initialized from the freshly rebuilt confirmTable.
		addDataObjectModel(KEY_TABLE_DELETE_RSGS, errTable);
		errTable.initialize(confirmTable, errColumnList, new SJctrErrorColumnDataComparator());
	}
}
